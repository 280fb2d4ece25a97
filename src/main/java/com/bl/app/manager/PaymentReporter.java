/*
 * Forwards payment, activation, launch and session events to ReportClient through a lazily created
 * singleton that holds no state. Active payments and activations also go to
 * AnalyticsReporter.Tracker first. Every ReportClient call here passes null as its last argument.
 */
package com.bl.app.manager;

import android.content.Context;

import org.json.JSONException;

import com.fenvero.common.report.ReportClient;

public class PaymentReporter {
    private static PaymentReporter instance;

    public static PaymentReporter getInstance() {
        if (instance == null) {
            synchronized (PaymentReporter.class) {
                if (instance == null) {
                    instance = new PaymentReporter();
                }
            }
        }

        return instance;
    }


    /**
     * 付费回传
     */
    public void reportActivePay(Context context, String price) throws JSONException {
        // The price is truncated to whole units, so "29.9" gives 29; an unparsable price prints
        // the error and leaves num at 1.
        int num = 1;
        try {
            num = (int) Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsReporter.Tracker.reportPay("active_pay", "active_pay", "active_pay",  1, "", "¥", true, num);
        ReportClient.getInstance().reportActive(context, null);

    }

    /**
     * 付费回传
     */
    public void reportPayment(Context context, String price, String orderNum, String type) {
        ReportClient.getInstance().reportPayment(context, price, orderNum, type, null);

    }

    /**
     * 激活回传
     */
    public void reportActivation(Context context) throws JSONException {
        AnalyticsReporter.Tracker.reportApp("andsphhcz", true);
        ReportClient.getInstance().reportActivation(context, null);

    }

    /**
     * 启动回传
     */
    public void reportLaunch(Context context) {
        ReportClient.getInstance().reportLaunch(context, null);
    }

    /**
     * 启动回传
     */
    public void reportSession(Context context) {
        ReportClient.getInstance().reportSession(context, null);
    }
}
