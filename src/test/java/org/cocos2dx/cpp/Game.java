/*
 * Starts the app through the manifest's launcher, then plays the player by answering dialogs and
 * the game by reading AppActivity's log lines. Dialogs are found as the latest AlertDialog
 * Robolectric has seen. Everything queued on the main looper, including events the GL view queues,
 * runs only when a helper idles that looper.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would, and plays the parts that are not in this project: the game's native side and the player. */
final class Game {

    private Game() {
    }

    /** Starts the activity that the manifest names as the launcher. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class from the launch intent tests the manifest as well, rather than
        // naming AppActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** The text of the dialog shown last. */
    static String dialogText() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses OK or Cancel on the dialog shown last, and lets the dialog pass the answer on. */
    static void answer(boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Android delivers a dialog button's listener through a posted message, so one task is run
        // to reach the SDK's listener. Further work it queues, such as a GL event, stays queued
        // until runGlQueue.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** Runs the events queued for the GL thread. */
    static void runGlQueue() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What AppActivity has told the game, a line each. */
    static List<String> told() {
        return logged("AppActivity");
    }

    /** The lines logged under the tag. */
    static List<String> logged(String tag) {
        List<String> lines = new ArrayList<String>();
        // Lines come in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
