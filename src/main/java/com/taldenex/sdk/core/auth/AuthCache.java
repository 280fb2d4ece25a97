/*
 * Holds one process-wide string-to-string map shared through static methods; the ConcurrentHashMap
 * allows concurrent access and throws on null keys or values.
 */
package com.taldenex.sdk.core.auth;

import com.taldenex.sdk.core.utils.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthCache {
    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String get(String key) {
        // Keys that StringUtils.isEmpty flags return null here, so get never passes them to the
        // map.
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        return cache.get(key);
    }

    public static void remove(String key) {
        cache.remove(key);
    }

    public static void put(String key, String value) {
        cache.put(key, value);
    }
}
