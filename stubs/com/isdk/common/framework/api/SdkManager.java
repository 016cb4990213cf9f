// Stand-in for the carrier billing SDK's installer: there is nothing to install here.
package com.isdk.common.framework.api;

import android.content.Context;
import android.util.Log;

public class SdkManager {
    public static void install(Context context) {
        Log.i("SdkManager", "install");
    }
}
