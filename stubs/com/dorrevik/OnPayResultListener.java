// Stand-in for the Dorrevik payment SDK: its payment callback.
package com.dorrevik;

import android.app.Activity;

import com.dorrevik.data.to.PayTo;

public interface OnPayResultListener {
    void payFailed(PayTo orderInfo, String errorHint);

    void onPaySms(Activity activity, PayTo orderInfo, String mark, int code);

    void paySuccess(PayTo payTo);
}
