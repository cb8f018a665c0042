package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import com.galtenor.kxqp.zjh.cgsjsw.core.common.ErrorReporter;

public class ApkRunIntent {

	private String type;
	private static String prefix = "empty_apkrun_intent";
	public ApkRunIntent(String type) {
		super();
		this.type = type;
	}
	
	/**
	 * 转化为action
	 */
	public static String toAction(ApkRunIntent intent) {
		return String.format("%s.%s", prefix, intent.type);
	}
	
	public static void setPrefix(String prefix) {
		ApkRunIntent.prefix = prefix;
	}
	
	/**
	 * 解析 action
	 */
	public static ApkRunIntent parse(String uri) {
		ErrorReporter.logDebug();
		String[] array = uri.split("\\.");
		if(!array[0].equals(prefix)) {
			ErrorReporter.logError();
			return null;
		}
		
		return new ApkRunIntent(array[1]);
	}
}
