package com.galtenor.kxqp.zjh.cgsjsw.plugin.launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galtenor.kxqp.zjh.cgsjsw.common.crypto.CipherUtil;
import com.galtenor.kxqp.zjh.cgsjsw.apkrun.ApkRunIntent;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.launch.process.ProcessCleaner;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.ComponentInfo;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.ComponentType;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.ErrorReporter;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.LaunchConfig;

public class PluginLauncher
{
	private static RunData current = null;

	private static LaunchData lastLaunch;

	private Context context;

	private PluginInfo pluginInfo;

	public PluginLauncher(Context context, PluginInfo pluginInfo)
	{
		super();
		this.context = context;
		this.pluginInfo = pluginInfo;
		ApkRunIntent.setPrefix(pluginInfo.prefix);
	}

	public synchronized static RunData getCurrent()
	{
		return current;
	}

	private static void launch(Context context, PluginInfo pluginInfo, LaunchConfig launchInfo)
	{
		RunData info = new RunData(context, pluginInfo);
		info.setLaunchParams(launchInfo.firstParam, launchInfo.secondParam, launchInfo.thirdParam);
		setCurrent(info);
		info.prepare();
		info.load();
		info.start();
	}

	public static void putLaunchData(Intent intent)
	{
		LaunchData.putExtras(intent, lastLaunch);
	}

	private synchronized static void setCurrent(RunData info)
	{
		current = info;
	}
	
	public static boolean launchFromIntent(Context context, Intent intent)
	{
		boolean handled = true;
		
		if (current != null)
		{
			LaunchData.clearExtras(intent);
		}
		else
		{
			if (!intent.hasExtra(CipherUtil.decrypt("",
					"")))
			{
				ErrorReporter.reportError();
				handled = false;
			}
			else
			{
				ErrorReporter.reportInfo();
				
				LaunchData data = new LaunchData();
				LaunchData.getExtras(intent, data);
				ApkRunIntent.setPrefix(data.pluginInfo.prefix);
				launch(context, data.pluginInfo, data.info);
				LaunchData.clearExtras(intent);
			}
		}
		return handled;
	}

	public static void resetReflector()
	{
		RunData.reset();
	}

	public static void cleanProcesses()
	{
		ProcessCleaner.cleanAll();
	}

	public static void release()
	{
		if (current != null)
		{
			current.stop();
			current.destroy();
			current = null;
			System.gc();
		}
	}

	public static void releaseCurrent()
	{
		if (current != null)
			current.stop();
	}

	public final PackageInfo getPackageInfo(String source)
	{
		PackageInfo packageInfo;
		try {
            PackageManager packageManager = this.context.getPackageManager();
            packageInfo = packageManager.getPackageArchiveInfo(source, PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES | PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA
                    | PackageManager.GET_CONFIGURATIONS);
        } catch (Exception ex) {
            ErrorReporter.reportError();
            packageInfo = null;
        }

        return packageInfo;
	}

	public final void startPlugin(LaunchConfig launchInfo, Intent intent)
	{
		ErrorReporter.reportInfo();
		release();
        LaunchData launch = new LaunchData();
        launch.info = launchInfo;
        launch.pluginInfo = this.pluginInfo;
        lastLaunch = launch;
        launch(this.context, this.pluginInfo, launchInfo);
        ComponentInfo component = current.findComponent("android.intent.action.MAIN", "android.intent.category.LAUNCHER");
        Intent launcherIntent = new Intent();
        launcherIntent.setClassName(current.getPackageInfo().packageName, component.className);
        Intent proxyIntent = current.createProxyIntent(launcherIntent, component.type);
        proxyIntent.putExtra(CipherUtil.decrypt("", ""), intent);
        if (component.type == ComponentType.ACTIVITY) {
            this.context.startActivity(proxyIntent);
        } else if (component.type == ComponentType.SERVICE) {
            this.context.startService(proxyIntent);
        } else {
            ErrorReporter.reportError();
        }
	}

	public final void close()
	{
		release();
	}
}
