/*
 * Static string checks; the private constructor keeps the class from being instantiated.
 */
package com.taldenex.sdk.core.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或空串返回 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
