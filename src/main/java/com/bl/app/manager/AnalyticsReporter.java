package com.bl.app.manager;

import app.log.DebugLogger;

/**
 * Stand-in for the ad-attribution tracker SDK the app reports payments and activations to. No
 * tracker runs here, so each report is only written to the log.
 */
public class AnalyticsReporter {

    public static class Tracker {

        /**
         * A purchase: content type, name and id, quantity, payment channel, currency, success and
         * amount.
         */
        public static void reportPay(String contentType, String contentName, String contentId, int contentNumber,
                                     String paymentChannel, String currency, boolean success, int amount) {
            DebugLogger.d("tracker pay: " + contentType + " " + contentName + " " + contentId + " x" + contentNumber
                    + " " + paymentChannel + " " + currency + amount + " success=" + success);
        }

        /**
         * App activation for the app id.
         */
        public static void reportApp(String appId, boolean success) {
            DebugLogger.d("tracker app: " + appId + " success=" + success);
        }
    }
}
