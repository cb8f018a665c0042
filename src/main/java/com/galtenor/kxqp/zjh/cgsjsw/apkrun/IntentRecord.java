package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import android.content.Intent;

import java.util.List;
import java.util.Vector;

/**
 * 存入 IntentRouter
 *
 */
class IntentRecord {

	public String className; //目标组件
	public Intent intent; //处理后的Intent
	public String sourceClass; //源组件类名
	public List contexts;
	
	public IntentRecord() {
		contexts = new Vector();
	}
}
