/* Stand-in for the China Telecom SDK's EgameAgent: it only logs (tag "EgameAgent") that it was called. */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public final class EgameAgent {

    private static final String TAG = "EgameAgent";

    private EgameAgent() {
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }
}
