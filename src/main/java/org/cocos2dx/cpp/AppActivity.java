/*
 * Starts the game: onCreate keeps this instance in sActivity and initialises the SMS (Cmbilling)
 * and Egame billing paths, and resume and pause are passed on to EgameBilling after the engine's
 * own handling. The static payMent methods only log under the AppActivity tag, and the tests read
 * those lines back as what the game was told.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.cyvelix.billing.Cmbilling;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the program's start. The game itself is the engine's native side, which is not in
 * this project: each payment result is logged as what the game is told.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = "AppActivity";

    private static AppActivity sActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        Cmbilling.getInstances().init(this);
        EgameBilling.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EgameBilling.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EgameBilling.getInstance().onPause(this);
    }

    /**
     * Tests compare these lines word for word. The String failure carries the SMS path's message
     * and the int failure carries Egame's result code.
     */
    public static void payMentSuccess(String orderId, String payCode) {
        Log.i(TAG, "payMentSuccess orderId=" + orderId + " payCode=" + payCode);
    }

    public static void payMentFaild(String payCode, String msg) {
        Log.i(TAG, "payMentFaild payCode=" + payCode + " msg=" + msg);
    }

    public static void payMentFaild(String payCode, int result) {
        Log.i(TAG, "payMentFaild payCode=" + payCode + " result=" + result);
    }

    public static void payMentCancle(String payCode) {
        Log.i(TAG, "payMentCancle payCode=" + payCode);
    }

    /**
     * Needs onCreate to have run first, because until then sActivity is null.
     */
    public static void exitGame() {
        sActivity.finish();
    }
}
