package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;

import com.galtenor.kxqp.zjh.cgsjsw.core.common.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class ActivityInfoCache {

	private Map activityMap;
	private Resources resources;
	
	public ActivityInfoCache(Resources res , PackageInfo packageInfo) {
		
	    activityMap = new HashMap();
	    resources = res;
	    loadActivities(packageInfo);
	}
	
	private void loadActivities(PackageInfo pInfo)
	{
		ActivityInfo[] activities = pInfo.activities;
		if(activities == null) {
			ErrorReporter.logError();
			return;
		}
		
		ActivityInfo info;
		for(int i = 0; i < activities.length; i++)
		{
			info = activities[i];
			
			if(null == info.applicationInfo.processName) {
				info.applicationInfo.processName = info.applicationInfo.packageName;
			}
			if(null == info.processName) {
				info.processName = info.applicationInfo.processName;
			}
			
			String activityName = info.name;
			ActivityRecord aRecord = new ActivityRecord();
			aRecord.activityInfo = info;
			activityMap.put(activityName, aRecord);
		}
	}
	
	public final ActivityInfo getActivityInfo(String activityName)
    {
    	ActivityRecord aRecord = (ActivityRecord)activityMap.get(activityName);
    	if(aRecord == null) {
    		return null;
    	}
    	
    	return aRecord.activityInfo;
    }
	
	public final void setExtras(String activityName, Bundle extras) {
		ActivityRecord aRecord = (ActivityRecord) activityMap.get(activityName);
		if (aRecord != null) {
			aRecord.extras = extras;
		}
	}
	
	public final Bundle getExtras(String activityName) {
		ActivityRecord aRecord = (ActivityRecord) activityMap.get(activityName);
		if (aRecord == null) {
			return null;
		}

		return aRecord.extras;
	}
	
	public final String getLabel(String activityName)
    {
		String label = null;
		ActivityRecord aRecord = (ActivityRecord)activityMap.get(activityName);
		if(aRecord == null) {
			ErrorReporter.logError();
			label = "";
		}else {
			if(aRecord.activityInfo.labelRes != 0) {
				label = resources.getString(aRecord.activityInfo.labelRes);
			}else {
				label = (String) aRecord.activityInfo.nonLocalizedLabel;
			}
		}
		
		return label;
    }
	
	public final int getThemeResource(String activityName)
    {
		int themeId = 0;
		ActivityRecord aRecord = (ActivityRecord)activityMap.get(activityName);
		if(aRecord == null) {
			ErrorReporter.logError();
			themeId = 0;
		}else {
			themeId = aRecord.activityInfo.getThemeResource();
		}
		
		return themeId;
    }
	
	public final int getScreenOrientation(String activityName) {
		ActivityRecord aRecord = (ActivityRecord) activityMap.get(activityName);
    	if(aRecord == null){
    		return -100;
    	}
    	
    	return aRecord.activityInfo.screenOrientation;
	}
	
	public final int getSoftInputMode(String activityName) {
		ActivityRecord record = (ActivityRecord) activityMap.get(activityName);
		if (record == null) {
			return 0;
		}

		return record.activityInfo.softInputMode;
	}
}
