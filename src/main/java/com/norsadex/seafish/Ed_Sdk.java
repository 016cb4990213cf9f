/*
 * Purchases come in through orderSuccess and go out through orderCallback, coded 1 for success and
 * 2 for failure. onCreate must run first: FusionMain's init listener records the channel in the
 * static PTChannel, and only channel 101 sets up Dorrevik. orderSuccess picks the PayCodeOperator
 * table that matches PTChannel, maps the pay id to a code and starts payment on the UI thread.
 * Until the init listener fires, PTChannel stays 0 and every order takes the FusionMain path.
 */
package com.norsadex.seafish;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dorrevik.Dorrevik;
import com.dorrevik.OnPayResultListener;
import com.dorrevik.data.to.PayTo;
import com.isdkiapfusion.FusionMain;
import com.isdkiapfusion.OnFusionInitListener;
import com.isdkiapfusion.OnPurchaseListener;

import java.util.HashMap;

/**
 * Static bridge that routes purchases either to Dorrevik or to FusionMain, depending on the channel
 * reported when FusionMain finishes initialising.
 */
public class Ed_Sdk {
    private static String channelId = "YOUR_CHANNEL_ID";
    private static String appid = "YOUR_APP_ID";
    private static String cpid = "YOUR_CP_ID";
    /**
     * Set by onCreate and reused by orderSuccess for non-101 orders; it is null before onCreate
     * runs.
     */
    static FusionMain mFusionMain;
    /**
     * Written by the FusionMain init listener; orderSuccess reads it on every order.
     */
    public static int PTChannel = 0;//表示渠道 通过这个值 判断支付通道

    public static final String DCN_MERCHAT_ID = "YOUR_DCN_MERCHANT_ID";
    public static final String DCN_APP_ID = "YOUR_DCN_APP_ID";
    public static final String DCN_APP_KEY = "YOUR_DCN_APP_KEY";

    public static boolean isshowActiveUI = true;

    public static void onAppCreate(Application application) {

    }

    public static void onCreate(Activity activity) {
        mFusionMain = FusionMain.getInstance();
        // The listener runs when FusionMain finishes initialising, not during this call, so orders
        // placed right after onCreate still see the earlier PTChannel.
        mFusionMain.init(activity, cpid, channelId, appid, false,
                new OnFusionInitListener() {
                    @Override
                    public void setOnListener(int channel, HashMap info) {
                        Log.i("YY", "arg---0:" + channel
                                + " \n arg1:" + info);
                        // Channel 101 is the only value that initialises Dorrevik. It passes
                        // MyApplication.mApplication, which is set only once
                        // MyApplication.onCreate has run.
                        PTChannel = channel;
                        if (PTChannel == 101) {
                            //初始化豆趣
                            Dorrevik.init(MyApplication.mApplication, DCN_APP_ID, DCN_APP_KEY, DCN_MERCHAT_ID);
                        }
                    }
                });
    }

    public static void onRestart(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static void onPause(Activity activity) {

    }

    public static void onNewIntent(Intent intent) {

    }

    public static void onStop(Activity activity) {

    }

    public static void onDestroy(Activity activity) {

    }

    public static void exitGame(Activity activity) {

    }

    public static void orderRequire(String timeStamp, String goodName, int price,
                                    String netType) {

    }

    //游戏中调用方法
    public static void orderSuccess(final Activity activity, final String pay_id, final orderCallback callback) {
        // A pay_id missing from DcnHashMap gives a null paycode, which is passed to PayTo
        // unchanged.
        if (PTChannel == 101) {
            //通过传入的计费点，从渠道计费字典中获取初始化时的paycode
            final String paycode = PayCodeOperator.DcnHashMap.get(pay_id);
            Log.i("YY", "paycode:" + paycode);
            // The lookup happens on the calling thread; only building PayTo and calling pay run on
            // the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PayTo payTo = new PayTo();
                        // The current time in milliseconds, as decimal text, serves as the
                        // transaction number.
                        payTo.setTransNo(System.currentTimeMillis() + "");
                        payTo.setDcnPayCode(paycode);
                        Dorrevik.getInstance().pay(activity, payTo, new OnPayResultListener() {

                            @Override
                            public void payFailed(PayTo orderInfo, String errorHint) {
                                // A non-null errorHint replaces the default toast text; the
                                // failure is reported to the callback as 2 before the toast shows.
                                String errMsg = "购买失败";
                                if (errorHint != null)
                                    errMsg = errorHint;
                                callback.orderCallback(2);
                                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPaySms(Activity activity, PayTo orderInfo, String mark, int code) {

                            }

                            @Override
                            public void paySuccess(PayTo payTo) {
                                // Success shows a toast and then reports 1.
                                Toast.makeText(activity, "购买成功", Toast.LENGTH_SHORT).show();
                                callback.orderCallback(1);

                            }

                        });
                    } catch (Exception e) {
                        // An exception while starting payment is only logged, and callback is
                        // never invoked for that order.
                        e.printStackTrace();
                    }
                }
            });
        }
        //电信，联通计费
        else {
            // Same lookup against iSdkHashMap; an unknown pay_id yields null here too.
            final String paycode = PayCodeOperator.iSdkHashMap.get(pay_id);
            activity.runOnUiThread(new Runnable() {
                @SuppressWarnings(value = {"unchecked", "deprecation"})
                @Override
                public void run() {
                    try {
                        //调用汇潮支付
                        mFusionMain.order(activity, paycode, "exdata",
                                new OnPurchaseListener() {
                                    @Override
                                    public void setOnListener(int status, HashMap result)//支付状态判定
                                    {
                                        // FusionMain status 1 maps to callback 1 and every other
                                        // status maps to 2; the result map is logged only for
                                        // status 1.
                                        Log.i("YY", "arg0:" + status);
                                        if (status == 1)//返回信息
                                            Log.i("YY", "arg1:" + result.toString());
                                        //结果处理 参考类 OnPurchaseListener
                                        if (status == 1)
                                            callback.orderCallback(1);
                                        else
                                            callback.orderCallback(2);
                                    }
                                });
                    } catch (Exception e) {
                        // As above, a failure to start the order leaves callback uncalled.
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    //回调接口
    interface orderCallback {
        /**
         * Package-private, so only classes in this package can implement it; type is 1 on success
         * and 2 on failure.
         */
        public void orderCallback(int type);
    }
}
