package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import com.galtenor.kxqp.zjh.cgsjsw.core.common.ComponentType;

import java.util.List;

/**
 * 存储于 ManifestParser.activityFilters Vector 内
 */
class IntentFilterRecord {
    
    String action; // xml action name
    List categories; //xml category name
    UriFilter dataFilter; //xml data
    ComponentType type; //xml activity,service
    String targetClass; //xml component name attribute
}
