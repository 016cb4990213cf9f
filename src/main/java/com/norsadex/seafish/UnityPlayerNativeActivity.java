/*
 * Hosts the UnityPlayer view inside a NativeActivity and forwards lifecycle, configuration, focus
 * and input events to it, and onCreate also starts Ed_Sdk. A purchase enters through payinandroid
 * with an item index, which getPaycode turns into a three-digit pay id for Ed_Sdk.orderSuccess. On
 * success, onSuccess sends a message to Unity's GUI object, choosing the method from the index
 * that payinandroid saved in payid.
 */
package com.norsadex.seafish;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity
{
    protected UnityPlayer mUnityPlayer; // don't change the name of this

    String TAG = "sea";
    /**
     * Shared between payinandroid and the later success callback, so it holds the index of the
     * most recent request when onSuccess reads it.
     */
    int payid = 0;//这个payid直接是支付的解锁武器类型

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Window features must be requested before content is added, hence before super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Releases the window surface from NativeActivity so the UnityPlayer view can render into
        // it.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Runs after the player view exists; the payment channel is known only once FusionMain's
        // init listener fires.
        Ed_Sdk.onCreate(this);
    }

    @Override protected void onDestroy ()
    {
        // Shuts the player down before the activity itself is torn down.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    public void payinandroid(int paynum)//调用接口，根据参数进行支付
    {
        Log.d(TAG, "paynum:" + paynum);
        payid = paynum;//获取是哪个武器，之后返回回调方法会用到
        /**获取对应武器的支付点**/
        final String paycode = getPaycode(payid);
        // Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    Ed_Sdk.orderSuccess(UnityPlayerNativeActivity.this, paycode, new Ed_Sdk.orderCallback() {
                        @Override
                        public void orderCallback(int type) {//此处支付回调Unity渠道回调接口
                            // Only type 1 reaches Unity; a failure (2) is dropped here, so the
                            // game gets no message for it.
                            switch (type) {
                                case 1:
                                    Log.i("YY", "orderCallback:1");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onSuccess();   //通知Unity支付成功
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void onSuccess()//通知Unity支付成功
    {
        // A payid below 10 calls getPayReturnMsg and any other calls getAndroidMsg; for example
        // payid 3 takes the first and 12 the second.
        if (payid < 10) {
            UnityPlayer.UnitySendMessage("GUI", "getPayReturnMsg", "success");//调用Unity的GUI脚本中的getPayReturnMsg方法
        } else {
            UnityPlayer.UnitySendMessage("GUI", "getAndroidMsg", "success");
        }

    }

    //获取对应武器的支付点
    private String getPaycode(int payIndex) {
        String paycode;
        // Maps the index to a pay id number: 1–9 become 7–15 and 10–15 become 1–6. Slot 0 keeps
        // Java's default 0, and payIndex must be within 0–15.
        int[] sourcepaycode = new int[16];//根据unity内定的顺序排列
        sourcepaycode[1] = 7;
        sourcepaycode[2] = 8;
        sourcepaycode[3] = 9;
        sourcepaycode[4] = 10;
        sourcepaycode[5] = 11;
        sourcepaycode[6] = 12;
        sourcepaycode[7] = 13;
        sourcepaycode[8] = 14;
        sourcepaycode[9] = 15;
        sourcepaycode[10] = 1;
        sourcepaycode[11] = 2;
        sourcepaycode[12] = 3;
        sourcepaycode[13] = 4;
        sourcepaycode[14] = 5;
        sourcepaycode[15] = 6;
        // Pads to three digits: index 3 gives 9 and "009", index 9 gives 15 and "015"; index 0
        // gives "000", which neither PayCodeOperator table holds.
        if (sourcepaycode[payIndex] < 10) {
            paycode = "00" + sourcepaycode[payIndex];
        } else {
            paycode = "0" + sourcepaycode[payIndex];
        }
        Log.d(TAG, "paycode=" + paycode);
        return paycode;
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // This ensures the layout will be correct.
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events go straight to Unity; the rest take normal dispatch, which
        // reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // onKeyDown and onKeyUp are being called directly by the Android Runtime
    // so returning true or false here won't have an effect.
    // For special keys like Volume- or Volume+ it depends on your application
    // logic if you want to forward the events to Unity or not.
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
}
