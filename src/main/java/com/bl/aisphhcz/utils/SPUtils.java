package com.bl.aisphhcz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.painting.BaseApplication;

/**
 * SharedPreferences 工具. Values keep the type they were put with (String, Integer, Boolean,
 * Float, Long); get answers the stored value or the default, whose type picks the getter.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    /**
     * Link and media history lists, kept apart so clearing the settings leaves them.
     */
    private static final String LINK_FILE_NAME = "link_data";

    private static final String KEY_REWRITE_INTENSITY = "rewrite_intensity";
    private static final String KEY_CURRENT_ANCHOR = "current_anchor";
    private static final String KEY_ANCHOR_SPEED = "anchor_speed";

    /**
     * 改写强度 when none was saved yet.
     */
    private static final int DEFAULT_REWRITE_INTENSITY = 50;

    private static SharedPreferences prefs(String name) {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(prefs(FILE_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(prefs(FILE_NAME), key, defaultValue);
    }

    public static void remove(String key) {
        prefs(FILE_NAME).edit().remove(key).apply();
    }

    /**
     * A value in the preferences file of the given name (the chat screen keeps each chat's
     * history in "chat_data" under the chat's title).
     */
    public static void put(String fileName, String key, Object value) {
        put(prefs(fileName), key, value);
    }

    public static Object get(String fileName, String key, Object defaultValue) {
        return get(prefs(fileName), key, defaultValue);
    }

    public static void putLink(String key, Object value) {
        put(prefs(LINK_FILE_NAME), key, value);
    }

    public static Object getLink(String key, Object defaultValue) {
        return get(prefs(LINK_FILE_NAME), key, defaultValue);
    }

    public static void putRewriteIntensity(int intensity) {
        put(KEY_REWRITE_INTENSITY, intensity);
    }

    public static int getRewriteIntensity() {
        return (int) get(KEY_REWRITE_INTENSITY, DEFAULT_REWRITE_INTENSITY);
    }

    /**
     * The selected TTS anchor as JSON.
     */
    public static void putCurrentAnchor(String anchorJson) {
        put(KEY_CURRENT_ANCHOR, anchorJson);
    }

    public static String getCurrentAnchor() {
        return (String) get(KEY_CURRENT_ANCHOR, "");
    }

    public static void putAnchorSpeed(int speed) {
        put(KEY_ANCHOR_SPEED, speed);
    }

    /**
     * 0 when no speed was saved.
     */
    public static int getAnchorSpeed() {
        return (int) get(KEY_ANCHOR_SPEED, 0);
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, null);
    }
}
