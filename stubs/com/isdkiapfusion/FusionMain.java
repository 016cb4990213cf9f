// Stand-in for the carrier billing SDK: no carrier is reached. init reports the channel set by
// the system property fusion.channel (1, a carrier channel, when unset); every order answers
// unpaid (status 2).
package com.isdkiapfusion;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class FusionMain {
    private static final String TAG = "FusionMain";
    private static FusionMain instance;

    public static FusionMain getInstance() {
        if (instance == null) {
            instance = new FusionMain();
        }
        return instance;
    }

    public void initApplication(Context context) {
        Log.i(TAG, "initApplication");
    }

    public void init(Activity activity, String cpId, String channelId, String appId, boolean debug,
                     OnFusionInitListener listener) {
        int channel = Integer.getInteger("fusion.channel", 1);
        Log.i(TAG, "init: channel " + channel);
        listener.setOnListener(channel, new HashMap<String, String>());
    }

    public void order(Activity activity, String payCode, String exData, OnPurchaseListener listener) {
        Log.i(TAG, "order " + payCode + ": unpaid");
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("paycode", payCode);
        listener.setOnListener(2, result);
    }
}
