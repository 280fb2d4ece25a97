package com.bl.painting;

/**
 * 全局缓存: values fetched once per process and shared by the screens and the network layer.
 */
public class AppConstants {

    /**
     * The app's distribution channel ("huawei", "xiaomi2", ...), sent as "df".
     */
    public static String cachedUserId = "";

    /**
     * The ad-attribution track id, once looked up.
     */
    public static String cachedUserName = "";

    /**
     * The Android ID, once read.
     */
    public static String cachedChannel = "";

    /**
     * The device's OAID, once it arrived.
     */
    public static String sharedValueA = "";

    /**
     * Whether the account's ban notice was already shown in this process.
     */
    public static boolean initialized = false;
}
