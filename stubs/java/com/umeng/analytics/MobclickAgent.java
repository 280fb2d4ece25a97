// Stand-in for the analytics SDK's event API (com.umeng.analytics.MobclickAgent): events are only
// logged (see com.umeng.commonsdk.UMConfigure for why the served SDK is not used).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String id) {
        Log.d(TAG, "event " + id);
    }

    public static void onEvent(Context context, String id, String label) {
        Log.d(TAG, "event " + id + " " + label);
    }

    public static void onEvent(Context context, String id, Map<String, String> map) {
        Log.d(TAG, "event " + id + " " + map);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }
}
