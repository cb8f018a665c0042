package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class ObjectReflector extends Reflector
{
	private Object target = null;

	public ObjectReflector(Object obj)
	{
		initFromObject(obj);
		target = obj;
	}

	public final Object getField(String name)
	{
		return getFieldValue(target, name);
	}

	public final void setField(String name, Object value)
	{
		setFieldValue(target, name, value);
	}
}
