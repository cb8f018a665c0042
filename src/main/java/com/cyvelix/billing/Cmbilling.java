/*
 * Connects the game to an SMS carrier billing SDK through one lazily created instance. It passes
 * the activity to the SDK and opens a payment dialog for a SKU code. It also shows the SDK's exit
 * prompt. Purchase results come back through a listener that calls static AppActivity methods on
 * the Cocos2d-x GL thread.
 */
package com.cyvelix.billing;

import android.app.Activity;
import android.content.Context;

import billingSDK.billingDemo.SmsPayFactory;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * 移动 计金平台
 *
 */
public class Cmbilling {

    private String TAG="Cmbilling";

    private static Cmbilling mCmbilling;

    private Cmbilling(){

    }

    public static Cmbilling getInstances(){

        // Created on the first call; every later call returns the same object.
        if(mCmbilling == null){
            mCmbilling = new Cmbilling();
        }

        return mCmbilling;

    }

    /**
     * 初始化移动计金参数
     * @param activity 当前Activity
     */
    public  void init(Activity activity){

        SmsPayFactory.init(activity);

    }



    /**
     * 计金回调
     * @param pOrderId 订单ID
     * @param pPayCode 计费代码
     * @return 支付结果监听
     */
    private SmsPayFactory.SmsPurchaseListener getPayResultListner(final String pOrderId, final String pPayCode){
        // Each payment gets its own listener, which keeps the order id and pay code so that
        // results can name the purchase.
        return new SmsPayFactory.SmsPurchaseListener() {
            @Override
            public void onPurchaseSucceed() {
                // 计费成功,在GL线程通知游戏
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        // Success reports both the order id and the pay code, while failure and
                        // cancel below pass only the pay code.
                        AppActivity.payMentSuccess(pOrderId,pPayCode);

                    }
                });


            }

            @Override
            public void onPurchaseFailed (final String msg) {
                // 计费失败
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        AppActivity.payMentFaild(pPayCode,msg);

                    }
                });

            }
            @Override
            public void onPurchaseCanceld () {
                // 计费过程中取消
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        AppActivity.payMentCancle(pPayCode);

                    }
                });


            }
            @Override
            public void onPurchaseInfo (String msg) {
                // 计费过程中的提示信息,不做处理

            }
        };
    }


    /**
     * 显示手机支付弹框
     * @param context  当前上下文
     * @param cpOrderId 订单ID
     * @param skuId     计费代码
     */
    public  void showPaymentDialog(Context context, String cpOrderId, String skuId){

        // Maps the string code to the SDK's zero-based item index, for example "003" becomes 2.
        int skuNumber = getSKUNumber(skuId);
		SmsPayFactory.getInstance().pay(context,skuNumber,this.getPayResultListner(cpOrderId, skuId), true);
    }


    /**
     * 把skuId 转化成为skuNumber
     * @param skuId 计费代码
     * @return number
     */
    private int getSKUNumber(String skuId) {
        // Any code outside "001" to "010" keeps this default and is billed as item 0, the same as
        // "001". A null skuId throws NullPointerException at the first equals call.
        int number = 0;
       if(skuId.equals("001")){
           number = 0;
       }else if(skuId.equals("002")){
           number = 1;
       }else if(skuId.equals("003")){
           number = 2;
       }else if(skuId.equals("004")){
           number = 3;
       }else if(skuId.equals("005")){
           number = 4;
       }else if(skuId.equals("006")){
           number = 5;
       }else if(skuId.equals("007")){
           number = 6;
       }else if(skuId.equals("008")){
           number = 7;
       }else if(skuId.equals("009")){
           number = 8;
       }else if(skuId.equals("010")){
           number = 9;
       }


        return number;
    }


    public  void exitGame(Activity activity){

        // Only a confirmed exit reaches AppActivity.exitGame. Cancelling does nothing, so the game
        // keeps running.
        SmsPayFactory.getInstance().exitGame(activity, new SmsPayFactory.SmsExitGameListener() {

			@Override
			public void onExitGameConfirmExit() {

                AppActivity.exitGame();

			}

			@Override
			public void onExitGameCancelExit() {

			}
		});
    }
}
