package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import java.lang.reflect.Array;

public class PathListReflector extends Reflector {
    private Object target = null;

    public PathListReflector(Object obj) {
        initFromObject(obj);
        target = obj;
    }

    public final Object getElement(int index) {
        Object fromObj = getFieldValue(target, "dexElements");
        if (fromObj != null && fromObj.getClass().isArray()) {
            return Array.get(fromObj, index);
        }
        return null;
    }
}
