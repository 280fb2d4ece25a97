package com.bl.aisphhcz.network;

import app.log.DebugLogger;

/**
 * Log of the network layer.
 */
public class AppLogger {

    /**
     * 请求日志: urls, bodies and stream events go to the error log.
     */
    public static class ErrorLogWriter {
        public static void write(String msg) {
            DebugLogger.e(msg);
        }
    }
}
