/*
 * Prepares the SDKs at process start: SdkManager is installed in attachBaseContext, before
 * onCreate, then onCreate initialises FusionMain with the application context and stores this
 * instance in mApplication.
 */
package com.norsadex.seafish;

import android.app.Application;
import android.content.Context;

import com.isdk.common.framework.api.SdkManager;
import com.isdkiapfusion.FusionMain;

public class MyApplication extends Application {
    protected static Application mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkManager.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FusionMain.getInstance().initApplication(getApplicationContext());
        // Ed_Sdk passes this field to Dorrevik.init.
        mApplication = this;
    }
}
