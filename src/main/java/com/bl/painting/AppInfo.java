/*
 * Holds request metadata in one process-wide instance. getInstance creates that instance lazily
 * under a lock and re-reads the access token from preferences on every call, so a new token shows
 * up without collecting again. The other instance fields stay empty strings until
 * collectDeviceInfo runs. That method reads the package info, hashes the first signing certificate
 * with SHA-1 and MD5, and then fills the device, system and language fields. md5Signature is
 * static while the others are per instance.
 */
package com.bl.painting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.bl.aisphhcz.utils.SPUtils;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 设备与应用信息 sent with every request: signing certificate digests, device id, system,
 * language, version, device model and user agent. collectDeviceInfo fills them; the access token
 * is read from preferences, where TokenManager keeps it, each time the holder is fetched.
 */
public class AppInfo {

    private static AppInfo instance;

    /**
     * MD5 of the signing certificate, filled by collectDeviceInfo.
     */
    public static String md5Signature = "";

    public String sha1Signature = "";
    public String deviceId = "";
    public String platform = "";
    public String language = "";
    public String versionName = "";
    public String deviceDescription = "";
    public String userAgent = "";
    public String accessToken = "";

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        // This runs on every call, not only when the instance is created.
        instance.accessToken = (String) SPUtils.get("access_token", "");
        return instance;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public void collectDeviceInfo() {
        Context context = BaseApplication.getInstance();
        try {
            PackageInfo info;
            // From API 28 the signing certificates flag is used; earlier releases get the older
            // signatures flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
            versionName = info.versionName == null ? "" : info.versionName;
            Signature[] signatures = null;
            // When signingInfo is null, the code falls back to the legacy signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && info.signingInfo != null) {
                signatures = info.signingInfo.getApkContentsSigners();
            } else if (info.signatures != null) {
                signatures = info.signatures;
            }
            // Only the first signer is hashed.
            if (signatures != null && signatures.length > 0) {
                byte[] cert = signatures[0].toByteArray();
                sha1Signature = digest("SHA1", cert);
                md5Signature = digest("MD5", cert);
            }
        } catch (Exception e) {
            // On failure the version and signature fields keep their earlier values, empty at
            // first, and the device fields below are still filled.
            e.printStackTrace();
        }
        deviceId = BaseApplication.getAppDeviceId() == null ? "" : BaseApplication.getAppDeviceId();
        platform = "android" + Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        // For example, "zh_CN". An empty country gives "zh_".
        language = locale.getLanguage() + "_" + locale.getCountry();
        deviceDescription = Build.MANUFACTURER + " " + Build.MODEL;
        String agent = System.getProperty("http.agent");
        userAgent = agent == null ? "" : agent;
    }

    /**
     * Now in seconds, the time the requests are stamped with.
     */
    public long getCurrentServerTime() {
        // Integer division drops the milliseconds; 12345 ms becomes 12.
        return System.currentTimeMillis() / 1000L;
    }

    private static String digest(String algorithm, byte[] data) throws Exception {
        byte[] bytes = MessageDigest.getInstance(algorithm).digest(data);
        StringBuilder hex = new StringBuilder();
        // Masking with 0xff and formatting with "%02X" gives two uppercase hex digits per byte,
        // e.g. -1 gives "FF". SHA-1 yields 40 characters and MD5 yields 32.
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
