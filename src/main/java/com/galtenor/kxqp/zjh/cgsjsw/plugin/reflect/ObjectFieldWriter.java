package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class ObjectFieldWriter extends Reflector
{
	private Object target = null;

	public ObjectFieldWriter(Object obj)
	{
		initFromObject(obj);
		target = obj;
	}

	public final void setField(String name, Object value)
	{
		setFieldValue(target, name, value);
	}
}
