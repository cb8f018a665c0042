package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.galtenor.kxqp.zjh.cgsjsw.core.common.ComponentType;
import com.galtenor.kxqp.zjh.cgsjsw.core.common.ErrorReporter;
import com.galtenor.kxqp.zjh.cgsjsw.plugin.launch.PluginLauncher;
import com.galtenor.kxqp.zjh.cgsjsw.util.text.StringCodec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntentRouter {

	private ManifestParser manifestParser;
	private ActivityInfoCache activityCache;
	private Context context;
	private Map entries; // value: IntentRecord
	public IntentRouter(ManifestParser mParser, ActivityInfoCache aCache, Context ctx) {
		
		entries = new HashMap();
		manifestParser = mParser;
		activityCache = aCache;
		context = ctx;
	}
	
	private String resolveActionTarget(Intent intent) {
		String category = null;
		Set targetCategories = intent.getCategories();
		if (targetCategories != null) {
			Object[] categories = targetCategories.toArray();
			category = (String) categories[0];
		}

		Uri data = intent.getData();
		return manifestParser.getTargetClass(intent.getAction(),
				category, data);
	}
	
	private static void attachOriginalIntent(Intent target, Intent intent) {
		target.addFlags(intent.getFlags());
		target.putExtra(StringCodec.decode("",
				""), intent);
	}
	
	private static String resolveActivityName(List list, Context context){
		String name = null;
		if (list.size() == 1) {
			name = ((ResolveInfo) list.get(0)).activityInfo.name;
		} else if (list.size() >= 2) {
			int alen = list.size();
			for (int i = 0; i < alen; i++) {
				ResolveInfo info = (ResolveInfo) list.get(i);
				if (info.activityInfo.packageName.equals(context.getPackageName()))
					name = info.activityInfo.name;
			}
		} else {
			ErrorReporter.logError();
		}
		
		return name;
	}
	
	private static String resolveServiceName(List list, Context context) {
		String name = null;
		if (list.size() == 1) {
			name = ((ResolveInfo) list.get(0)).serviceInfo.name;
		} else if (list.size() > 1) {
			int alen = list.size();
			for (int i = 0; i < alen; i++) {
				ResolveInfo info = (ResolveInfo) list.get(i);
				if (info.serviceInfo.packageName.equals(context.getPackageName()))
					name = info.serviceInfo.name;
			}
		} else {
			ErrorReporter.logError();
		}
		
		return name;
	}
	
	public final void register(String uri, Intent cached, Context context) {
		if (ApkRunIntent.parse(uri) == null) {
			return;
		}
		
		String key = cached.getStringExtra(StringCodec.decode("",
				""));
		IntentRecord record = (IntentRecord) entries.get(key);
		if (record == null) {
			record = new IntentRecord();
			
			record.intent = cached;
			if (context != null) {
				record.sourceClass = context.getClass().getName();
			}
			record.className = cached.getStringExtra(StringCodec.decode("",
					""));
			entries.put(key, record);
		}
		record.contexts.add(context);
	}
	
	public final void unregister(String uri, Context context) {
		if (ApkRunIntent.parse(uri) == null) {
			return;
		}

		IntentRecord record = (IntentRecord) entries.get(uri);
		if (record == null) {
			ErrorReporter.logError();
		} else {
			record.contexts.remove(context);
			if (record.contexts.isEmpty()) {
				entries.remove(uri);
			}
		}
	}
	
	public final Intent findCachedIntent(Intent intent) {
		String targetClass = null;
		if (intent.getComponent() != null) {
			targetClass = intent.getComponent().getClassName();
		} else {
			targetClass = resolveActionTarget(intent);
		}

		if (targetClass != null) {
			Iterator itor = entries.values().iterator();
			while (itor.hasNext()) {
				IntentRecord r = (IntentRecord) itor.next();
				if (r.className.equals(targetClass)) {
					return r.intent;
				}
			}
		}

		return null;
	}
	
	/**
	 * 路由Intent
	 * 
	 * @param intent
	 *            原始 Intent
	 * @param type
	 *            组件类型
	 */
	public final Intent routeIntent(Intent intent, ComponentType type) {
		Intent cached = findCachedIntent(intent);
		if (cached != null) {
			attachOriginalIntent(cached, intent);
			ErrorReporter.logDebug();
			return cached;
		}
		
		ComponentName componentName = intent.getComponent();
		String action = intent.getAction();
		String targetClass = null;
		if (componentName == null) {
			if (action == null) {
				ErrorReporter.logDebug();
				return intent;
			}
			targetClass = resolveActionTarget(intent);
			if (targetClass == null) {				
				ErrorReporter.logDebug();
				return intent;
			}
		} else {
			targetClass = componentName.getClassName();
			if (!manifestParser.isExported(targetClass)) {
				ErrorReporter.logDebug();
				return intent;
			}
		}	
		
		ApkRunIntent aRunIntent = new ApkRunIntent(type.type);
		String aRunAction = ApkRunIntent.toAction(aRunIntent); //empty_apkrun_intent.type
		if (aRunAction == null) {
			ErrorReporter.logError();
			return null;
		}
		
		Context ctx = context;
		Intent target = new Intent(aRunAction);
		
		String destClass = null;
		{
			List list = null;
			PackageManager packageManager = ctx.getPackageManager();
			if (type == ComponentType.ACTIVITY) {
				list = packageManager.queryIntentActivities(target, PackageManager.GET_INTENT_FILTERS);
			} else if (type == ComponentType.SERVICE) {
				list = packageManager.queryIntentServices(target, PackageManager.GET_INTENT_FILTERS);
			} else {
				ErrorReporter.logError();
			}

			if (list == null) {
				ErrorReporter.logError();
			} else if (type == ComponentType.SERVICE) {
				destClass = resolveServiceName(list, ctx);
			} else {
				destClass = resolveActivityName(list, ctx);
			}
		}
		if(destClass == null) {
			ErrorReporter.logError();
			return null;
		}
		
		
		ComponentName destComponent = new ComponentName(context, destClass);
		target = new Intent();
		target.setComponent(destComponent);
		ActivityInfo activityInfo = activityCache.getActivityInfo(targetClass);
		int flags = 0;
		if (activityInfo != null) {
			if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
				flags |= Intent.FLAG_ACTIVITY_SINGLE_TOP;
			}

			if ((activityInfo.flags & ActivityInfo.FLAG_NO_HISTORY) != 0) {
				flags |= Intent.FLAG_ACTIVITY_NO_HISTORY;
			}

			if ((activityInfo.flags & ActivityInfo.FLAG_CLEAR_TASK_ON_LAUNCH) != 0) {
				flags = flags | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
			}

		}
		target.addFlags(flags);
		target.putExtra(StringCodec.decode("",
				""), targetClass);
		target.putExtra(StringCodec.decode("",
				""), true);
		target.putExtra(StringCodec.decode("",
				""), aRunAction);
		
		cached = target;
		PluginLauncher.putLaunchData(cached);
		attachOriginalIntent(cached, intent);
		
		ErrorReporter.logDebug();
		return cached;
	}
	
	public final void finishAll() {
		Iterator records = entries.values().iterator();
		while (records.hasNext()) {
			IntentRecord r = (IntentRecord) records.next();
			Iterator itor = r.contexts.iterator();
			while (itor.hasNext()) {
				Object context = itor.next();
				if (context != null) {
					if (context instanceof Activity)
						((Activity) context).finish();
					else if (context instanceof Service)
						((Service) context).stopSelf();
				}
			}
		}
	}
}
