package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import com.bl.aisphhcz.network.ServerInfoApi;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.log.DebugLogger;

/**
 * 云端配置: the app settings the server sends for command 1104 (limits, switches, versions,
 * addresses). The answer's "data" object (or the answer itself when it has none) is kept in
 * preferences, so the last known values hold while offline; a key the server leaves out reads
 * as the default written next to its getter. Keys are the getter names without "get"/"is",
 * first letter lowercased ("maxTextLength", "bannerEnabled", ...).
 */
public class ConfigManager {

    private static final String SP_KEY = "server_config";

    private static ConfigManager instance;

    private JSONObject config;

    public interface Callback {
        /**
         * Called once the server answered or failed; the values are ready either way.
         */
        void finish();
    }

    private ConfigManager() {
        config = parse((String) SPUtils.get(SP_KEY, "{}"));
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Fetches the configuration, then calls back.
     */
    public void init(final Callback callback) {
        new ServerInfoApi().fetchConfig(new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                store(result);
                // The config carries the price list's version: the charge manager takes it from here.
                ChargeManager.getInstance().onPathReady(CommonConfig.getChargeFilePath());
                if (callback != null) {
                    callback.finish();
                }
            }

            @Override
            public void onFailed(String message) {
                DebugLogger.e("config: " + message);
                if (callback != null) {
                    callback.finish();
                }
            }
        });
    }

    /**
     * Fetches the configuration again in the background.
     */
    public void refresh() {
        init(null);
    }

    private synchronized void store(String result) {
        JSONObject answer = parse(result);
        JSONObject data = answer.optJSONObject("data");
        config = data != null ? data : answer;
        SPUtils.put(SP_KEY, config.toString());
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(StringUtil.isEmpty(json) ? "{}" : json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private synchronized int intOf(String key, int def) {
        return config.optInt(key, def);
    }

    private synchronized long longOf(String key, long def) {
        return config.optLong(key, def);
    }

    private synchronized boolean boolOf(String key, boolean def) {
        Object value = config.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value != null) {
            return "1".equals(String.valueOf(value)) || "true".equalsIgnoreCase(String.valueOf(value));
        }
        return def;
    }

    private synchronized String stringOf(String key, String def) {
        return config.has(key) && !config.isNull(key) ? config.optString(key, def) : def;
    }

    private synchronized List<String> stringsOf(String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = config.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    // ---- versions ----

    /**
     * Version of the anchor data files.
     */
    public int getConfigVersion() {
        return intOf("configVersion", 0);
    }

    /**
     * Version of the charge (product) list.
     */
    public int getVersion() {
        return intOf("version", 0);
    }

    /**
     * Version of the tools page data.
     */
    public int getDataVersion() {
        return intOf("dataVersion", 0);
    }

    public int getMusicVersion() {
        return intOf("musicVersion", 0);
    }

    public String getLatestVersion() {
        return stringOf("latestVersion", "0");
    }

    /**
     * Versions up to this one must update; "0" when no update is forced.
     */
    public String getForceUpdateVersion() {
        return stringOf("forceUpdateVersion", "0");
    }

    public String getUpdateDesc() {
        return stringOf("updateDesc", "");
    }

    public String getDownloadUrl() {
        return stringOf("downloadUrl", "");
    }

    // ---- addresses ----

    public String getAnchorsUrl() {
        return stringOf("anchorsUrl", ApiConfig.bizUrl + "/data/anchors.data");
    }

    public String getAdUrl() {
        return stringOf("adUrl", "");
    }

    /**
     * Where usage events are posted.
     */
    public String getServerUrl() {
        return stringOf("serverUrl", ApiConfig.bizUrl + "/api/event");
    }

    public String getImageUrl() {
        return stringOf("imageUrl", "");
    }

    public String getPicUrl() {
        return stringOf("picUrl", "");
    }

    public String getPcLink() {
        return stringOf("pcLink", "");
    }

    public String getServicePhone() {
        return stringOf("servicePhone", "");
    }

    public String getServiceEmail() {
        return stringOf("serviceEmail", "");
    }

    /**
     * Channels whose users see the extra customer service entry.
     */
    public List<String> getServiceUserIds() {
        return stringsOf("serviceUserIds");
    }

    public List<String> optionalPlugins() {
        return stringsOf("optionalPlugins");
    }

    // ---- speech recognition account ----

    public String getAppId() {
        return stringOf("appId", "");
    }

    public String getSecretId() {
        return stringOf("secretId", "");
    }

    public String getSecretKey() {
        return stringOf("secretKey", "");
    }

    // ---- limits ----

    public int getMaxTextLength() {
        return intOf("maxTextLength", 5000);
    }

    public int getMaxLength() {
        return intOf("maxLength", 2000);
    }

    public int getMaxInputLength() {
        return intOf("maxInputLength", 2000);
    }

    /**
     * Longest year-end template text.
     */
    public int getTextLimit() {
        return intOf("textLimit", 2000);
    }

    /**
     * Largest file to pick, in bytes.
     */
    public long getMaxFileSize() {
        return longOf("maxFileSize", 200L * 1024 * 1024);
    }

    /**
     * Largest video for second creation, in bytes.
     */
    public long getMaxVideoSize() {
        return longOf("maxVideoSize", 200L * 1024 * 1024);
    }

    /**
     * Longest audio to import, in milliseconds.
     */
    public long getMaxDuration() {
        return longOf("maxDuration", 10 * 60 * 1000L);
    }

    /**
     * Longest video for subtitle removal in seconds: [0] up to 720p, [1] above.
     */
    public Long[] getMaxDurations() {
        JSONArray array;
        synchronized (this) {
            array = config.optJSONArray("maxDurations");
        }
        if (array != null && array.length() >= 2) {
            return new Long[]{array.optLong(0), array.optLong(1)};
        }
        return new Long[]{300L, 180L};
    }

    /**
     * Seconds each picture of a slideshow stays on screen.
     */
    public double getImageDuration() {
        synchronized (this) {
            return config.optDouble("imageDuration", 3.0);
        }
    }

    /**
     * Length in seconds of a still chat picture video.
     */
    public int getVideoDuration() {
        return intOf("videoDuration", 20);
    }

    public int getMaxImageCount() {
        return intOf("maxImageCount", 20);
    }

    public int getMaxPictureCount() {
        return intOf("maxPictureCount", 20);
    }

    public int getMaxHistoryCount() {
        return intOf("maxHistoryCount", 20);
    }

    public int getMaxLinkHistory() {
        return intOf("maxLinkHistory", 20);
    }

    public int getLinkLimit() {
        return intOf("linkLimit", 20);
    }

    /**
     * Free camera recognitions for a user without VIP.
     */
    public int getCameraFreeLimit() {
        return intOf("cameraFreeLimit", 3);
    }

    public int getCopyExtractionLimit() {
        return intOf("copyExtractionLimit", 3);
    }

    public int getRemoveWatermarkLimit() {
        return intOf("removeWatermarkLimit", 3);
    }

    public int getDailyToolLimit() {
        return intOf("dailyToolLimit", 3);
    }

    /**
     * Violations before the account is banned.
     */
    public int getViolationLimit() {
        return intOf("violationLimit", 3);
    }

    /**
     * Reports needed before a ban takes effect.
     */
    public int getBanThreshold() {
        return intOf("banThreshold", 3);
    }

    /**
     * How long a new coupon lasts, in seconds.
     */
    public int getCouponTime() {
        return intOf("couponTime", 24 * 60 * 60);
    }

    /**
     * Price of a paid anchor, in coins.
     */
    public int getDefaultPrice() {
        return intOf("defaultPrice", 1);
    }

    /**
     * Time in the background after which the app counts as idle, in milliseconds.
     */
    public long getIdleTimeout() {
        return longOf("idleTimeout", 5 * 60 * 1000L);
    }

    // ---- switches ----

    public boolean isBannerEnabled() {
        return boolOf("bannerEnabled", false);
    }

    public boolean isYearEndEnabled() {
        return boolOf("yearEndEnabled", false);
    }

    public boolean isServiceOpen() {
        return boolOf("serviceOpen", false);
    }

    public boolean isWechatPayEnabled() {
        return boolOf("wechatPayEnabled", true);
    }

    public boolean isCouponDialogV2() {
        return boolOf("couponDialogV2", false);
    }

    public boolean isMarkdownEnabled() {
        return boolOf("markdownEnabled", true);
    }
}
