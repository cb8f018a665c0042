package com.galtenor.kxqp.zjh.cgsjsw.plugin.reflect;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import com.galtenor.kxqp.zjh.cgsjsw.plugin.launch.RunData;

public class ActivityThreadReflector extends Reflector
{
	private Object target = null;

	public ActivityThreadReflector(ClassLoader classLoader)
	{
		super(classLoader);
	}

	public ActivityThreadReflector(Object activity)
	{
		initFromObject(activity);
		target = activity;
	}

	public final Object getField(String name)
	{
		return getFieldValue(target, name);
	}

	public final void init()
	{
		target = newInstance((Class[]) null, (Object[]) null);
	}

	public final void attach(Context context, Object activityThread, String className, IBinder token, Application application, Object intent)
	{
		Class[] parameterTypes = {Context.class, ActivityThread.class, String.class, IBinder.class, Application.class, Object.class};
		Object[] args = {context, activityThread, className, token, application, intent};
		invokeMethod(target, "attach", parameterTypes, args);
	}

	public final void attachRunData(RunData info, ActivityThreadReflector activityThreadReflector, Context context)
	{
		Class[] parameterTypes = {RunData.class, ActivityThreadReflector.class, Context.class};
		Object[] args = {info, activityThreadReflector, context};
		invokeMethod(target, "attachRunData", parameterTypes, args);
	}

	public final void setField(String name, Object value)
	{
		setFieldValue(target, name, value);
	}

	public final Service getService()
	{
		return (Service) target;
	}
}
