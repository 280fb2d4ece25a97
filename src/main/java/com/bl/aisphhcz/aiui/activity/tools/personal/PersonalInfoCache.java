/*
 * Saves and reads lists of PersonalInfo under string keys using Hawk, stored in SharedPreferences
 * with MEDIUM encryption. Hawk is built lazily before each read or write. A lazily created shared
 * instance's constructor places the application context in a static field, which initStorage needs
 * before its first build. Public static fields pair storage keys with Chinese display labels; the
 * AndroidID, SN and OAID key pairs hold equal strings, so each pair addresses one stored entry.
 */
package com.bl.aisphhcz.aiui.activity.tools.personal;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for caching personal information and system data
 */
public class PersonalInfoCache {
    /**
     * Static and reassigned by every constructor call; the constructor is public, so any new
     * PersonalInfoCache also sets it.
     */
    private static Context appContext;

    /**
     * Created on first getInstance call, under a lock on the class so that concurrent first calls
     * build only one instance.
     */
    private static PersonalInfoCache instance;

    public static String systemLogKey = "system_log";
    public static String systemLogLabel = "系统日志";
    public static String userinfoPhoneKey = "userinfo_phone";
    public static String phoneLoginLabel = "手机号登录";
    public static String userinfoThirdKey = "userinfo_third";
    public static String thirdPartyLoginLabel = "三方登录";
    public static String ipInfoKey = "ip_info";
    public static String loginIpLabel = "登录IP信息";
    public static String wifiStatusKey = "wifi_status";
    public static String carrierLabel = "运营商";
    public static String clipboardKey = "clipboard";
    public static String clipboardLabel = "剪切板";
    public static String packageInfoKey = "package_info";
    public static String appInstallInfoLabel = "App安装信息";
    public static String androidIdKey = "AndroidID";
    /**
     * Same string as androidIdKey, so reads and writes through either name hit the same Hawk
     * entry.
     */
    public static String androidIdLegacyKey = "AndroidID";
    public static String snKey = "SN";
    public static String snLegacyKey = "SN";
    public static String oaidKey = "OAID";
    public static String oaidLegacyKey = "OAID";
    public static String modelKey = "model";
    public static String hardwareModelLabel = "硬件型号(Model)";
    public static String systemVersionKey = "system_version";
    public static String osVersionLabel = "操作系统版本";
    public static String screenDisplayKey = "screen_display";
    public static String resolutionLabel = "分辨率";

    public PersonalInfoCache() {
        appContext = BaseApplication.getInstance();
    }

    /**
     * Singleton pattern
     */
    public static PersonalInfoCache getInstance() {
        if (instance == null) {
            synchronized (PersonalInfoCache.class) {
                if (instance == null) {
                    instance = new PersonalInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Save personal information list to cache
     */
    public void saveInfoList(String key, List<PersonalInfo> personalInfoList) {
        // Builds Hawk on demand, so callers need not call initStorage before saving.
        initStorage();
        Hawk.put(key, personalInfoList);
    }

    /**
     * Initialize storage
     */
    public void initStorage() {
        // The isBuilt check keeps the first configuration and makes later calls cheap; appContext
        // must already be set by the constructor for the first build.
        if (!Hawk.isBuilt()) {
            Hawk.init(appContext)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                    .setStorage(HawkBuilder.newSharedPrefStorage(appContext))
                    .setLogLevel(LogLevel.NONE)
                    .build();
        }
    }

    /**
     * Retrieve personal information list from cache
     */
    public List<PersonalInfo> getInfoList(String key) {
        initStorage();
        // An absent key returns a new empty list rather than null; the unchecked cast assumes the
        // key was written by saveInfoList.
        return Hawk.contains(key)
                ? (List<PersonalInfo>) Hawk.get(key)
                : new ArrayList<>();
    }
}
