package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import android.content.Context;
import android.view.LayoutInflater;

public class PolicyManagerReflector extends Reflector
{

	public PolicyManagerReflector()
	{
		super();
		initFromClassName("com.android.internal.policy.PolicyManager");
	}

	public final LayoutInflater makeLayoutInflater(Context context)
	{
		Class[] parameterTypes = {Context.class};
		Object[] args = {context};
		return (LayoutInflater) invokeMethod(null, "makeNewLayoutInflater", parameterTypes, args);
	}

}
