package com.bl.baseutils.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text into a name safe for files and URLs.
 */
public class EncodeUtil {

    /**
     * URL-safe Base64 of the UTF-8 text, without padding or line breaks, so it has only
     * letters, digits, "-" and "_".
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
