/*
 * Runs one scripted session from system properties. It prints each SDK dialog's text, what
 * AppActivity told the game, and whether the activity is finishing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.cyvelix.billing.Cmbilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (see the README): launches the app, pays -Dorder with -Dcode through SMS billing (or China
 * Telecom billing with -Dbilling=egame), answers the billing dialog with -Danswer (ok or cancel), runs the GL
 * queue, opens more games with -Dmore=true and, when -Dexit is given, answers the exit dialog likewise.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {

    @Test
    public void play() throws Exception {
        Activity activity = Game.launch().get();
        // Any billing value other than egame, or none, chooses SMS billing.
        boolean egame = "egame".equals(System.getProperty("billing"));
        if (egame) {
            // A missing order or code is passed on as null.
            EgameBilling.getInstance().showPayMentDialog(activity, System.getProperty("order"), System.getProperty("code"));
        } else {
            Cmbilling.getInstances().showPaymentDialog(activity, System.getProperty("order"), System.getProperty("code"));
        }
        System.out.println("SDK dialog: " + Game.dialogText());
        // Any answer but ok, including a missing one, presses Cancel.
        Game.answer("ok".equals(System.getProperty("answer")));
        Game.runGlQueue();
        // Boolean.getBoolean is true only when the property reads true, ignoring case.
        if (Boolean.getBoolean("more")) {
            // More games always goes through the Egame SDK, whichever billing was chosen.
            EgameBilling.getInstance().moreGame(activity);
            System.out.println("SDK dialog: " + Game.dialogText());
        }
        String exit = System.getProperty("exit");
        if (exit != null) {
            if (egame) {
                EgameBilling.getInstance().ExitGame(activity);
            } else {
                Cmbilling.getInstances().exitGame(activity);
            }
            System.out.println("SDK dialog: " + Game.dialogText());
            // Any -Dexit value but ok cancels the exit, so the game keeps running.
            Game.answer("ok".equals(exit));
        }
        for (String line : Game.told()) {
            System.out.println("AppActivity: " + line);
        }
        System.out.println("AppActivity finishing: " + activity.isFinishing());
    }
}
