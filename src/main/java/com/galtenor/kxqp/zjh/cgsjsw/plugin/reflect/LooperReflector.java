package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class LooperReflector extends Reflector
{
	public LooperReflector()
	{
		super();
		initFromClassName("android.os.Looper");
	}
}
