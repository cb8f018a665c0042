/*
 * Stand-in for the SMS billing SDK's SmsPayFactory, with only the members the app calls. It charges nothing:
 * its dialogs are plain, and a payment answers unpaid unless a test's own call to setPaid says otherwise.
 */
package billingSDK.billingDemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

public class SmsPayFactory {

    public interface SmsPurchaseListener {
        void onPurchaseSucceed();

        void onPurchaseFailed(String msg);

        void onPurchaseCanceld();

        void onPurchaseInfo(String msg);
    }

    public interface SmsExitGameListener {
        void onExitGameConfirmExit();

        void onExitGameCancelExit();
    }

    private static SmsPayFactory sInstance;
    private static boolean sPaid;

    private SmsPayFactory() {
    }

    public static void onApplicationCreated(Application application) {
        // The stand-in keeps nothing from the Application.
    }

    /** The SDK is ready for getInstance() once the game's activity has initialised it. */
    public static void init(Activity activity) {
        sInstance = new SmsPayFactory();
    }

    public static SmsPayFactory getInstance() {
        return sInstance;
    }

    /** For tests only: whether the next payments are paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public void pay(Context context, int index, final SmsPurchaseListener listener, boolean flag) {
        confirm(context, "Pay for item " + index + "?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sPaid) {
                    listener.onPurchaseSucceed();
                } else {
                    listener.onPurchaseFailed("not paid");
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPurchaseCanceld();
            }
        });
    }

    public void exitGame(Activity activity, final SmsExitGameListener listener) {
        confirm(activity, "Exit the game?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onExitGameConfirmExit();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onExitGameCancelExit();
            }
        });
    }

    private static void confirm(Context context, String message, DialogInterface.OnClickListener ok,
            DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", ok)
                .setNegativeButton("Cancel", cancel)
                .show();
    }
}
