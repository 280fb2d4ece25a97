/*
 * Keeps app settings and counters in one private SharedPreferences file behind a lazily created
 * singleton. Every getter reads its key with a default that applies until the matching setter has
 * run. Every setter goes through one of three private put helpers that apply a single-key edit. A
 * few getters derive a value instead of reading their own key: the volume ratio, the subtitle
 * colour with its "#", and the voice name, which reads the voice id key. Each key is a string
 * literal repeated in its getter and setter, so both must change together.
 */
package com.bl.aisphhcz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.painting.BaseApplication;

/**
 * 用户设置: the choices and counters the app keeps between launches (video, subtitle and music
 * settings, data versions, VIP state, daily flags), stored in their own SharedPreferences file.
 */
public class CommonSetting {

    /**
     * Name of the preferences file; values written under one name are not seen under another, so
     * changing it makes every getter return its default.
     */
    private static final String FILE_NAME = "common_setting";

    /**
     * Set by the first instance() call and then handed to every later caller for the life of the
     * process.
     */
    private static CommonSetting instance;

    private final SharedPreferences sp;

    private CommonSetting() {
        // Reads the file through the object BaseApplication.getInstance() returns, so the first
        // instance() call needs that object to exist.
        sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling it first
     * at once still get the same object.
     */
    public static synchronized CommonSetting instance() {
        if (instance == null) {
            instance = new CommonSetting();
        }
        return instance;
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory values at once, so the next getter sees the new value; the
        // file is written in the background and write errors are not reported.
        sp.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    // ---- 数据版本 ----

    public int getAnchorDetailVersion() {
        // Each data version reads 0 until its setter has stored one.
        return sp.getInt("anchorDetailVersion", 0);
    }

    public void setAnchorDetailVersion(int version) {
        putInt("anchorDetailVersion", version);
    }

    public int getAnchorTypeDetailVersion() {
        return sp.getInt("anchorTypeDetailVersion", 0);
    }

    public void setAnchorTypeDetailVersion(int version) {
        putInt("anchorTypeDetailVersion", version);
    }

    public int getChargeVersion() {
        return sp.getInt("chargeVersion", 0);
    }

    public void setChargeVersion(int version) {
        putInt("chargeVersion", version);
    }

    public int getBackgroundMusicVersion() {
        return sp.getInt("backgroundMusicVersion", 0);
    }

    public void setBackgroundMusicVersion(int version) {
        putInt("backgroundMusicVersion", version);
    }

    // ---- 背景音乐 ----

    public boolean getIsBackgroundMusic() {
        return sp.getBoolean("isBackgroundMusic", false);
    }

    public void setIsBackgroundMusic(boolean isBackgroundMusic) {
        putBoolean("isBackgroundMusic", isBackgroundMusic);
    }

    public String getBackgroundMusicName() {
        return sp.getString("backgroundMusicName", "");
    }

    public void setBackgroundMusicName(String name) {
        putString("backgroundMusicName", name);
    }

    /**
     * "title;local path" of the chosen music.
     */
    public String getBackgroundMusicPath() {
        return sp.getString("backgroundMusicPath", "");
    }

    public void setBackgroundMusicPath(String titleAndPath) {
        putString("backgroundMusicPath", titleAndPath);
    }

    /**
     * Online address of the chosen music.
     */
    public String getBackgroundMusicPath2() {
        return sp.getString("backgroundMusicPath2", "");
    }

    public void setBackgroundMusicPath2(String url) {
        putString("backgroundMusicPath2", url);
    }

    public String getBackgroundMusicUrl() {
        return sp.getString("backgroundMusicUrl", "");
    }

    public void setBackgroundMusicUrl(String url) {
        putString("backgroundMusicUrl", url);
    }

    /**
     * 背景音量 0-100.
     */
    public int getBackgroundMusicVolume() {
        // Reads 50 until set; setBackgroundMusicVolume stores any int unchanged, so the 0-100
        // range is kept only by callers.
        return sp.getInt("backgroundMusicVolume", 50);
    }

    public void setBackgroundMusicVolume(int volume) {
        putInt("backgroundMusicVolume", volume);
    }

    /**
     * The music volume as the ratio the server takes, 0.0-1.0 (50 gives 0.5).
     */
    public float getBackgroundMusicVolumeBackstage() {
        // Float division keeps fractions, so 75 gives 0.75 where integer division would give 0; a
        // stored 150 gives 1.5, since nothing here clamps.
        return getBackgroundMusicVolume() / 100f;
    }

    // ---- 视频与字幕 ----

    public boolean getIsSrt() {
        return sp.getBoolean("isSrt", true);
    }

    public void setIsSrt(boolean isSrt) {
        putBoolean("isSrt", isSrt);
    }

    public int getSrtSize() {
        return sp.getInt("srtSize", 30);
    }

    public void setSrtSize(int size) {
        putInt("srtSize", size);
    }

    /**
     * Subtitle colour as the colour picker's hex text, "#FFFFFF" until one is picked.
     */
    public String getSrtColor() {
        return sp.getString("srtColor", "#FFFFFF");
    }

    public void setSrtColor(String color) {
        putString("srtColor", color);
    }

    /**
     * The subtitle colour for Color.parseColor, with its "#".
     */
    public String getSrtColor2() {
        String color = getSrtColor();
        // Adds the "#" only when it is missing: a stored "FF0000" gives "#FF0000", and the default
        // "#FFFFFF" comes back as is.
        return color.startsWith("#") ? color : "#" + color;
    }

    /**
     * Index of the chosen subtitle font.
     */
    public int getSrtPosition() {
        return sp.getInt("srtPosition", 0);
    }

    public void setSrtPosition(int position) {
        putInt("srtPosition", position);
    }

    /**
     * Index of the chosen ratio in DataManager's ratio list.
     */
    public int getVideoRadioPosition() {
        // Reads 0, the first entry, until a ratio is chosen.
        return sp.getInt("videoRadioPosition", 0);
    }

    public void setVideoRadioPosition(int position) {
        putInt("videoRadioPosition", position);
    }

    public boolean getIsPaintingSettingsLocal() {
        return sp.getBoolean("isPaintingSettingsLocal", false);
    }

    public void setIsPaintingSettingsLocal(boolean isLocal) {
        putBoolean("isPaintingSettingsLocal", isLocal);
    }

    public void setVideoUrl(String url) {
        putString("videoUrl", url);
    }

    public String getFeedBackUrl() {
        return sp.getString("feedBackUrl", "");
    }

    public void setFeedBackUrl(String url) {
        putString("feedBackUrl", url);
    }

    // ---- 配音 ----

    public String getVoicePersonId() {
        return sp.getString("voicePersonId", "");
    }

    public void setVoicePersonId(String id) {
        putString("voicePersonId", id);
    }

    /**
     * The chosen voice's name; the voice id stands for it.
     */
    public String getVoicePersonName() {
        // There is no separate name key, so setVoicePersonId also changes what this returns.
        return getVoicePersonId();
    }

    // ---- 会员与次数 ----

    public String getVipStatus() {
        // Reads "-1" until a status is stored; the status is kept as text, not as a number.
        return sp.getString("vipStatus", "-1");
    }

    public void setVipStatus(String status) {
        putString("vipStatus", status);
    }

    public String getVipEndTime() {
        return sp.getString("vipEndTime", "");
    }

    public void setVipEndTime(String endTime) {
        putString("vipEndTime", endTime);
    }

    public int getConsumeNums() {
        // Both counters read 0 until set, and their setters store the value given without any
        // range check.
        return sp.getInt("consumeNums", 0);
    }

    public void setConsumeNums(int nums) {
        putInt("consumeNums", nums);
    }

    public int getCameraFreeNums() {
        return sp.getInt("cameraFreeNums", 0);
    }

    public void setCameraFreeNums(int nums) {
        putInt("cameraFreeNums", nums);
    }

    // ---- 提示与每日标记 ----

    public boolean getISShowNextTip() {
        // The tip counts as shown until it is turned off.
        return sp.getBoolean("isShowNextTip", true);
    }

    public void setISShowNextTip(boolean show) {
        putBoolean("isShowNextTip", show);
    }

    /**
     * The day ("yyyy-MM-dd") of the last first launch, "" before the first one.
     */
    public String getIsTodayFirst() {
        return sp.getString("isTodayFirst", "");
    }

    public void setIsTodayFirst(String day) {
        putString("isTodayFirst", day);
    }

    /**
     * The day of the last retention report, "0" before the first launch.
     */
    public String getIsRetainFirst() {
        // Its default is "0", not "" as in getIsTodayFirst, so a first-run check on this key must
        // compare against "0".
        return sp.getString("isRetainFirst", "0");
    }

    public void setIsRetainFirst(String day) {
        putString("isRetainFirst", day);
    }
}
