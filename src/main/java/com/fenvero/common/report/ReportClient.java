package com.fenvero.common.report;

import android.content.Context;

import app.log.DebugLogger;

/**
 * Stand-in for the ad-attribution report service (activation, launch, session and payment
 * reports for the app stores' ad channels). There is no such service here, so each report is
 * only logged and the callback, when given, hears success.
 */
public class ReportClient {

    private static ReportClient instance;

    public interface ReportCallback {
        void onResult(boolean success);
    }

    public static synchronized ReportClient getInstance() {
        if (instance == null) {
            instance = new ReportClient();
        }
        return instance;
    }

    private void report(String event, ReportCallback callback) {
        DebugLogger.d("report: " + event);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public void reportActive(Context context, ReportCallback callback) {
        report("active", callback);
    }

    public void reportActivation(Context context, ReportCallback callback) {
        report("activation", callback);
    }

    public void reportLaunch(Context context, ReportCallback callback) {
        report("launch", callback);
    }

    public void reportSession(Context context, ReportCallback callback) {
        report("session", callback);
    }

    public void reportPayment(Context context, String price, String orderNum, String type, ReportCallback callback) {
        report("payment " + type + " " + orderNum + " " + price, callback);
    }
}
