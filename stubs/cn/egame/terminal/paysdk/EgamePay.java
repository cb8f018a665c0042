/*
 * Stand-in for the China Telecom billing SDK's EgamePay, with only the members EgameBilling calls. It charges
 * nothing: its dialogs are plain, and a payment answers unpaid unless a test's own call to setPaid says otherwise.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public final class EgamePay {

    /** The result code of a payment that was not paid. */
    private static final int NOT_PAID = -1;

    private static boolean sPaid;

    private EgamePay() {
    }

    public static void init(Activity activity) {
        // The stand-in needs no set-up.
    }

    /** For tests only: whether the next payments are paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
        confirm(activity, "Pay for " + params.get("toolsAlias") + "?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sPaid) {
                    listener.paySuccess(params);
                } else {
                    listener.payFailed(params, NOT_PAID);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.payCancel(params);
            }
        });
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        confirm(activity, "Exit the game?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.exit();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.cancel();
            }
        });
    }

    public static void moreGame(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("More games").setPositiveButton("OK", null).show();
    }

    private static void confirm(Activity activity, String message, DialogInterface.OnClickListener ok,
            DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", ok)
                .setNegativeButton("Cancel", cancel)
                .show();
    }
}
