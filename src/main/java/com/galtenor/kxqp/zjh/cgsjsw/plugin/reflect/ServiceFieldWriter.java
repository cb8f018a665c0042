package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class ServiceFieldWriter extends Reflector
{
	private Object target = null;

	public ServiceFieldWriter(Object obj)
	{
		initFromObject(obj);
		target = obj;
	}

	public final void setField(String name, Object value)
	{
		setFieldValue(target, name, value);
	}
}
