package com.galtenor.kxqp.zjh.cgsjsw.plugin.launch;

import android.content.Intent;

import com.galtenor.kxqp.zjh.cgsjsw.common.crypto.CipherUtil;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.util.LaunchConfig;

public class LaunchData
{
	public LaunchConfig info;

	public PluginInfo pluginInfo;

	public LaunchData()
	{
		info = new LaunchConfig();
		pluginInfo = new PluginInfo();
	}

	public static void clearExtras(Intent intent)
	{
		intent.removeExtra(CipherUtil.decrypt("",
				""));
		intent.removeExtra(CipherUtil.decrypt("",
				""));

		intent.removeExtra(CipherUtil.decrypt("",
				""));
		intent.removeExtra(CipherUtil.decrypt("",
				""));
		intent.removeExtra(CipherUtil.decrypt("",
				""));
	}

	public static void putExtras(Intent intent, LaunchData data)
	{
		if (data != null)
		{
			intent.putExtra(CipherUtil.decrypt("",
					""), true);
			intent.putExtra(CipherUtil.decrypt("",
					""), data.info.firstParam);
			intent.putExtra(CipherUtil.decrypt("",
					""), data.info.secondParam);
			intent.putExtra(CipherUtil.decrypt("",
					""), data.info.thirdParam);
			intent.putExtra(CipherUtil.decrypt("",
					""), data.pluginInfo);
		}
	}

	public static void getExtras(Intent intent, LaunchData data)
	{
		data.info.firstParam = intent.getStringExtra(CipherUtil.decrypt("",
				""));
		data.info.secondParam = intent.getStringExtra(CipherUtil.decrypt("",
				""));
		data.info.thirdParam = intent.getStringExtra(CipherUtil.decrypt("",
				""));
		data.pluginInfo = intent.getParcelableExtra(CipherUtil.decrypt("",
				""));
	}
}
