// Stand-in for the analytics SDK's configuration entry (com.umeng.commonsdk.UMConfigure). The
// served SDK's bytecode fails verification once Robolectric instruments it, so this plain
// stand-in keeps what the app sets and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static boolean isInit;
    private static boolean logEnabled;
    private static boolean imeiCollection = true;
    private static boolean imsiCollection = true;
    private static Boolean policyGranted;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        isInit = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void enableImeiCollection(boolean enabled) {
        imeiCollection = enabled;
    }

    public static void enableImsiCollection(boolean enabled) {
        imsiCollection = enabled;
    }

    /** The device's advertising id stands on the Android id here; it is handed over at once. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onGetOaid(androidId == null ? "" : androidId);
    }
}
