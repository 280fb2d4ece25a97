package com.bl.backend;

/**
 * For tests: the switches of the configuration the backend stand-in sends (command 1104), which
 * only the server's operators change, never a request.
 */
public final class Config {
    private Config() {
    }

    public static void couponDialogV2(boolean on) {
        Catalog.couponDialogV2 = on;
    }
}
