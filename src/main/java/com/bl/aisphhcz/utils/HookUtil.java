package com.bl.aisphhcz.utils;

import android.app.Application;
import android.util.Log;

/**
 * Framework hooks made while the app starts: attachContext before the base context is attached,
 * initProvider once the SDKs start. They patch a device's system services; the host the app runs
 * on here has nothing to patch, so each only records that it ran.
 */
public class HookUtil {

    private static final String TAG = "HookUtil";

    public static void attachContext() throws Exception {
        Log.d(TAG, "attachContext");
    }

    public static void initProvider(Application application) {
        Log.d(TAG, "initProvider " + application.getPackageName());
    }
}
