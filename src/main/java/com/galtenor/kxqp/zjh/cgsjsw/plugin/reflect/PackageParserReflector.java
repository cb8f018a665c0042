package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

public class PackageParserReflector extends Reflector
{
	public PackageParserReflector(String archiveSourcePath)
	{
		super();
		initFromClassName("android.content.pm.PackageParser");
		Class[] parameterTypes = {String.class};
		Object[] args = {archiveSourcePath};
		newInstance(parameterTypes, args);
	}
}
