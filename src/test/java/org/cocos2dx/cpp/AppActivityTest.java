/*
 * Checks the start through the manifest's launcher: the app runs as CmgameApplication, the
 * launcher is AppActivity, and starting it replaces the SMS SDK's instance. It also checks that
 * pause and resume reach EgameAgent.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import billingSDK.billingDemo.SmsPayFactory;

import com.cyvelix.billing.CmgameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsTheGameWithSmsBillingInitialised() throws Exception {
        // Taken before launch so assertNotSame can show that init made a fresh instance; it may be
        // null or one left by an earlier launch.
        SmsPayFactory before = SmsPayFactory.getInstance();
        Activity activity = Game.launch().get();
        assertTrue(activity.getApplication() instanceof CmgameApplication);
        assertTrue(activity instanceof AppActivity);
        assertNotNull(SmsPayFactory.getInstance());
        assertNotSame(before, SmsPayFactory.getInstance());
    }

    @Test
    public void pausingAndResumingReachEgameAgent() throws Exception {
        Game.launch().pause().resume();
        // setup() has already resumed once, so the expected log starts with onResume before the
        // pause.
        assertEquals(asList("onResume", "onPause", "onResume"), Game.logged("EgameAgent"));
    }
}
