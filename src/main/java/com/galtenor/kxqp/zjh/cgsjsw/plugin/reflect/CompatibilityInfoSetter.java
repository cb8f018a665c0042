package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import android.content.res.CompatibilityInfo;

public class CompatibilityInfoSetter extends Reflector
{
	private Object target = null;

	public CompatibilityInfoSetter(Object obj)
	{
		initFromObject(obj);
		target = obj;
	}

	public final void setCompatibilityInfo(CompatibilityInfo info)
	{
		if (hasField("mCompatibilityInfo"))
		{
			Object compatHolder = getFieldValue(target, "mCompatibilityInfo");
			Reflector ref = new Reflector();
			ref.initFromObject(compatHolder);
			if (ref.getClassName().equals("android.view.CompatibilityInfoHolder"))
			{
				Class[] parameterTypes = {CompatibilityInfo.class};
				Object[] args = {info};
				ref.invokeMethod(compatHolder, "set", parameterTypes, args);
			}
			else
			{
				setFieldValue(target, "mCompatibilityInfo", info);
			}
		}
		else
		{
			Class[] parameterTypes = {CompatibilityInfo.class};
			if (hasMethod("setCompatibilityInfo", parameterTypes))
			{
				Object[] args = {info};
				invokeMethod(target, "setCompatibilityInfo", parameterTypes, args);
			}
		}
	}
}
