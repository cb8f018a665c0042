/*
 * Drives the SMS billing path through its SDK dialogs and checks what AppActivity logs. Each test
 * launches a fresh activity, and afterwards the static paid flag is reset so payments answer
 * unpaid again. Results reach the game only after runGlQueue, which shows they are queued for the
 * GL view rather than told from the dialog click.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import billingSDK.billingDemo.SmsPayFactory;

import com.cyvelix.billing.Cmbilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CmbillingTest {

    private Activity activity;

    @Before
    public void startGame() throws Exception {
        activity = Game.launch().get();
    }

    @After
    public void unpay() {
        // The paid flag is static and outlives the test, so without this reset a paid test would
        // make the next one succeed.
        SmsPayFactory.setPaid(false);
    }

    @Test
    public void payOkWhileUnpaidTellsTheGameItFailedOnceTheGlQueueRuns() {
        Cmbilling.getInstances().showPaymentDialog(activity, "A1", "005");
        // The SDK gets item 4 for pay code 005; the dialog text is how the test sees that index.
        assertEquals("Pay for item 4?", Game.dialogText());
        Game.answer(true);
        // Nothing is logged at the click itself, because the result waits in the queue.
        assertEquals(emptyList(), Game.told());
        Game.runGlQueue();
        assertEquals(asList("payMentFaild payCode=005 msg=not paid"), Game.told());
    }

    @Test
    public void unknownPayCodeReachesTheSdkAsItemZero() {
        Cmbilling.getInstances().showPaymentDialog(activity, "A1", "011");
        // A pay code the mapping does not know, here 011, gives index 0.
        assertEquals("Pay for item 0?", Game.dialogText());
    }

    @Test
    public void paidTellsTheGameTheOrderAndPayCodeOnceTheGlQueueRuns() {
        SmsPayFactory.setPaid(true);
        Cmbilling.getInstances().showPaymentDialog(activity, "A2", "010");
        Game.answer(true);
        assertEquals(emptyList(), Game.told());
        Game.runGlQueue();
        assertEquals(asList("payMentSuccess orderId=A2 payCode=010"), Game.told());
    }

    @Test
    public void cancelTellsTheGameThePayCodeOnceTheGlQueueRuns() {
        Cmbilling.getInstances().showPaymentDialog(activity, "A3", "002");
        Game.answer(false);
        assertEquals(emptyList(), Game.told());
        Game.runGlQueue();
        assertEquals(asList("payMentCancle payCode=002"), Game.told());
    }

    @Test
    public void exitConfirmedFinishesTheGame() {
        Cmbilling.getInstances().exitGame(activity);
        Game.answer(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelledLeavesTheGameRunning() {
        Cmbilling.getInstances().exitGame(activity);
        Game.answer(false);
        assertFalse(activity.isFinishing());
    }
}
