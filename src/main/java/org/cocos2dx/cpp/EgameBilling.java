/*
 * Wraps the Egame payment and analytics SDK for a Cocos2d-x game through a lazily created
 * singleton. The activity calls init, forwards pause and resume to the SDK agent, and opens
 * purchases, the exit prompt and the more-games page through it. Payment results go back to
 * AppActivity on the GL thread via queueEvent, carrying the order id and pay code captured when
 * the purchase started.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EgameBilling {

    public static EgameBilling mBilling;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static EgameBilling getInstance() {
        if (mBilling == null)
            mBilling = new EgameBilling();
        return mBilling;
    }

    private EgameBilling() {
    }

    public void init(Activity pActivity) {
        EgamePay.init(pActivity);
    }

    public void onPause(Activity pActivity) {
        EgameAgent.onPause(pActivity);
    }

    public void onResume(Activity pActivity) {
        EgameAgent.onResume(pActivity);
    }

    /**
     * The pay code is sent to the SDK under the toolsAlias key; the order id is not sent and is
     * only kept by the listener for the success callback.
     */
    public void showPayMentDialog(Activity pActivity, String pOrderId, String pPayCode) {
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", pPayCode);
        EgamePay.pay(pActivity, payParams, getEgamePayListener(pOrderId, pPayCode));
    }


    private EgamePayListener getEgamePayListener(final String pOrderId, final String pPayCode) {
        return new EgamePayListener() {

            @Override
            public void paySuccess(Map<String, String> params) {
                // Queued onto the GL thread so the game's native side gets the result on its
                // render thread, not on whichever thread the SDK calls back on.
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.payMentSuccess(pOrderId, pPayCode);
                    }
                });
            }

            @Override
            public void payFailed(Map<String, String> params, final int result) {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // Failure reports the pay code and the SDK's result code, but not the
                        // order id.
                        AppActivity.payMentFaild(pPayCode, result);
                    }
                });
            }

            // Cancellation sends nothing back to the game.
            @Override
            public void payCancel(Map<String, String> params) {
            }
        };

    }

    public void ExitGame(final Activity pActivity) {
        // The SDK exit dialog is shown on the UI thread; only its exit callback ends the game, and
        // cancel leaves it running.
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EgamePay.exit(pActivity, new EgameExitListener() {
                    @Override
                    public void exit() {
                        AppActivity.exitGame();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });

    }

    public void moreGame(final Activity pActivity) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EgamePay.moreGame(pActivity);
            }
        });
    }
}
