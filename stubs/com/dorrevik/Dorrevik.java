// Stand-in for the Dorrevik payment SDK: no payment service is reached. init makes the instance
// that getInstance returns; every payment answers unpaid through payFailed, with no hint.
package com.dorrevik;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorrevik.data.to.PayTo;

public class Dorrevik {
    private static final String TAG = "Dorrevik";
    protected static Dorrevik instance;

    public static void init(Context context, String appId, String appKey, String merchantId) {
        instance = new Dorrevik();
        Log.i(TAG, "init " + appId);
    }

    public static Dorrevik getInstance() {
        return instance;
    }

    public void pay(Activity activity, PayTo payTo, OnPayResultListener listener) {
        Log.i(TAG, "pay " + payTo.getDcnPayCode() + " transNo " + payTo.getTransNo() + ": unpaid");
        listener.payFailed(payTo, null);
    }
}
