package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class DexElementReflector extends Reflector {
    private Object target = null;

    public DexElementReflector(Object elem) {
        initFromObject(elem);
        target = elem;
    }

    public final Object getField(String name) {
        return getFieldValue(target, name);
    }
}
