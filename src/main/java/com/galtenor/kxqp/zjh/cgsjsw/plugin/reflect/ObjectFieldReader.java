package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class ObjectFieldReader extends Reflector
{
	private Object target = null;

	public ObjectFieldReader(Object obj)
	{
		initFromObject(obj);
		target = obj;
	}

	public final Object getField(String name)
	{
		return getFieldValue(target, name);
	}
}
