package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.CompatibilityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.ErrorReporter;

public class ResourcesLoader extends Reflector
{
	private Resources resources = null;

	public ResourcesLoader(Context context)
	{
		resources = context.getResources();
		initFromObject(resources);
	}

	public final Resources loadResources(Object assetManager, PackageInfo packageInfo)
	{
        Resources result;
        DisplayMetrics displayMetrics;
        Configuration configuration;
        CompatibilityInfo compatInfo;
        Class[] constructorTypes;
        Object[] constructorArgs;
        Class[] parameterTypes;
		Object[] args;
		Bitmap.setDefaultDensity(DisplayMetrics.DENSITY_DEFAULT);
        displayMetrics = this.resources.getDisplayMetrics();
        configuration = this.resources.getConfiguration();
        CompatibilityInfo defaultCompatInfo = this.resources.getCompatibilityInfo();
        compatInfo = new CompatibilityInfoReflector(defaultCompatInfo).createFor(packageInfo.applicationInfo, configuration);
        constructorTypes = new Class[]{assetManager.getClass(), displayMetrics.getClass(), configuration.getClass(), compatInfo.getClass()};
        constructorArgs = new Object[]{assetManager, displayMetrics, configuration, compatInfo};
        if(this.hasConstructor(constructorTypes)) {
            result = (Resources)this.newInstance(constructorTypes, constructorArgs);
        } else {
            // Some platform versions take an extra IBinder token
            parameterTypes = new Class[]{assetManager.getClass(), displayMetrics.getClass(), configuration.getClass(), compatInfo.getClass(), IBinder.class};
            if(this.hasConstructor(parameterTypes)) {
                args = new Object[]{assetManager, displayMetrics, configuration, compatInfo, null};
                result = (Resources)this.newInstance(parameterTypes, args);
            } else {
                ErrorReporter.reportError();
                result = null;
            }
        }

        return result;
	}
}
