package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * 
 * 存储于 ActivityInfoCache , key 为Activity类名
 *
 */
class ActivityRecord {

    public ActivityInfo activityInfo;
    public Bundle extras;
    
    ActivityRecord() {
        super();
        extras = null;
    }
}
