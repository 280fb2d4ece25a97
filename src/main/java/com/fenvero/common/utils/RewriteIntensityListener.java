package com.fenvero.common.utils;

import android.text.TextUtils;

/**
 * Android ID check: whether a device id can identify the device.
 */
public class RewriteIntensityListener {

    /**
     * The id old emulators and some broken builds all report.
     */
    private static final String SHARED_BROKEN_ID = "9774d56d682e549c";

    /**
     * Valid: not empty, not the shared broken id and not only zeros.
     */
    public static boolean isValid(String androidId) {
        if (TextUtils.isEmpty(androidId) || SHARED_BROKEN_ID.equalsIgnoreCase(androidId)) {
            return false;
        }
        for (int i = 0; i < androidId.length(); i++) {
            if (androidId.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }

    public static boolean isInvalid(String androidId) {
        return !isValid(androidId);
    }
}
