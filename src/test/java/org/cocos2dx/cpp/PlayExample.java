package org.cocos2dx.cpp;

import android.app.Activity;

import com.cyvelix.billing.Cmbilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (see the README): launches the app, pays -Dorder with -Dcode, answers the billing dialog
 * with -Danswer (ok or cancel), runs the GL queue and, when -Dexit is given, answers the exit dialog likewise.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {

    @Test
    public void play() throws Exception {
        Activity activity = Game.launch().get();
        Cmbilling.getInstances().showPaymentDialog(activity, System.getProperty("order"), System.getProperty("code"));
        System.out.println("SDK dialog: " + Game.dialogText());
        Game.answer("ok".equals(System.getProperty("answer")));
        Game.runGlQueue();
        String exit = System.getProperty("exit");
        if (exit != null) {
            Cmbilling.getInstances().exitGame(activity);
            System.out.println("SDK dialog: " + Game.dialogText());
            Game.answer("ok".equals(exit));
        }
        for (String line : Game.told()) {
            System.out.println("AppActivity: " + line);
        }
        System.out.println("AppActivity finishing: " + activity.isFinishing());
    }
}
