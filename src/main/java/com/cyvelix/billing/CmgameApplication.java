/*
 * Loads the native library "megjb" and then notifies the billing SDK when the application process
 * is created.
 */
package com.cyvelix.billing;

import android.app.Application;

import billingSDK.billingDemo.SmsPayFactory;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

        try
        {
            System.loadLibrary("megjb");
            SmsPayFactory.onApplicationCreated(this);
        }
		catch(Exception e)
		{ 
			
		}

	}
}
