/*
 * Drives the Egame billing path through its SDK dialogs and checks the AppActivity log lines. The
 * dialog shows the pay code as the tool alias, and a refusal passes on the SDK's result code. A
 * cancel tells the game nothing at all, unlike the SMS path.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EgameBillingTest {

    private Activity activity;

    @Before
    public void startGame() throws Exception {
        activity = Game.launch().get();
    }

    @After
    public void unpay() {
        // The paid flag is static, so it is reset after every test.
        EgamePay.setPaid(false);
    }

    @Test
    public void payOkWhileUnpaidTellsTheGameTheResultCodeOnceTheGlQueueRuns() {
        EgameBilling.getInstance().showPayMentDialog(activity, "B7", "tool3");
        assertEquals("Pay for tool3?", Game.dialogText());
        Game.answer(true);
        assertEquals(emptyList(), Game.told());
        Game.runGlQueue();
        // -1 is EgamePay's NOT_PAID code for a payment that was not made.
        assertEquals(asList("payMentFaild payCode=tool3 result=-1"), Game.told());
    }

    @Test
    public void paidTellsTheGameTheOrderAndPayCode() {
        EgamePay.setPaid(true);
        EgameBilling.getInstance().showPayMentDialog(activity, "B8", "tool1");
        Game.answer(true);
        Game.runGlQueue();
        assertEquals(asList("payMentSuccess orderId=B8 payCode=tool1"), Game.told());
    }

    @Test
    public void cancelTellsTheGameNothing() {
        EgameBilling.getInstance().showPayMentDialog(activity, "B9", "tool2");
        Game.answer(false);
        Game.runGlQueue();
        // Runs the queue anyway, so a cancel queued for the game would show up here.
        assertEquals(emptyList(), Game.told());
    }

    @Test
    public void exitConfirmedFinishesTheGame() {
        EgameBilling.getInstance().ExitGame(activity);
        Game.answer(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesOpensTheSdkDialog() {
        EgameBilling.getInstance().moreGame(activity);
        // moreGame needs no answer; the test only reads the dialog's message.
        assertEquals("More games", Game.dialogText());
    }
}
