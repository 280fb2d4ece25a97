/*
 * Holds the signed-in user's profile as one in-memory session and persists it as DES-encrypted
 * JSON in the app's internal files folder. The constructor loads that file, first moving in a copy
 * found in the config folder if the internal one is missing. save writes every field back, and
 * both setNetCoins and logout call it. userId and sessionId are static, so they outlive any one
 * instance; reset and isLoggedIn drop the instance so the next getInstance rebuilds it from disk.
 * Music ids live in a list that is stored as one "|"-joined string.
 */
package com.bl.app.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.DESEncrypter;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.EncodeUtil;
import com.fenvero.common.CommonManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import app.log.DebugLogger;

public class UserSession {
    /**
     * The same key both encrypts and decrypts, so changing it leaves files written earlier
     * unreadable.
     */
    private static final String encryptionKey = "tts%2016";
    private static UserSession instance = null;
    /**
     * Static, so these survive the instance being dropped; a new instance whose file has no
     * "userid" or "sid" key keeps the previous values.
     */
    public static String userId = "";
    public static String sessionId = "";

    public String userName = "";

    /**
     * Stored under the key "sex"; 2 is also the value that reset and logout restore.
     */
    public int gender = 2;

    public String qq = "";

    public String telephone = "";

    public String weixin = "";

    public String email = "";

    public String photo = "";

    public int netCoins = 0;

    public String authType = "";

    public String authName = "";

    public String authPassword = "";

    public String authUnionid = "";

    public String province = "";

    public String deviceId = "";

    public String city = "";

    public String area = "";

    /**
     * Stored under the key "serverupdateindexinclient"; it starts at "0", but reset and logout set
     * it to an empty string.
     */
    public String serverUpdateIndex = "0";

    public boolean enabled = false;
    public ArrayList<String> musicIds = new ArrayList<>();

    /**
     * Prefers the internal file. Only when that is missing does it copy the config-folder file
     * inside, delete the original and read the copy, so the move happens once. With neither file
     * present, every field keeps its default.
     */
    private UserSession() {
        File file = new File(getInternalFilePath());
        if (file.exists()) {
            readFile(file);
        } else {
            file = new File(getConfigFilePath());
            if (file.exists()) {
                try {
                    FileUtil.copyFile(file, new File(getInternalFilePath()));
                    file.delete();
                    file = new File(getInternalFilePath());
                    readFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole file into one buffer, decrypts it and parses the JSON. Each known key that
     * is present overwrites its field, and absent keys leave the current value. Any failure in
     * reading, decrypting or parsing is caught and printed, and fields already assigned by then
     * stay set.
     */
    private void readFile(File file) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            JSONObject json = JSON.parseObject(new String(DESEncrypter.desDecrypt(buffer, encryptionKey.getBytes())));
            if (json.containsKey("name")) {
                this.userName = json.getString("name");
            }
            if (json.containsKey("sex")) {
                this.gender = json.getIntValue("sex");
            }
            if (json.containsKey("qq")) {
                this.qq = json.getString("qq");
            }
            if (json.containsKey("telephone")) {
                this.telephone = json.getString("telephone");
            }
            if (json.containsKey("weixin")) {
                this.weixin = json.getString("weixin");
            }
            if (json.containsKey("email")) {
                this.email = json.getString("email");
            }
            if (json.containsKey("photo")) {
                this.photo = json.getString("photo");
            }
            if (json.containsKey("netCoins")) {
                this.netCoins = json.getIntValue("netCoins");
            }
            if (json.containsKey("authType")) {
                this.authType = json.getString("authType");
            }
            if (json.containsKey("authName")) {
                this.authName = json.getString("authName");
            }
            if (json.containsKey("authPassword")) {
                this.authPassword = json.getString("authPassword");
            }
            if (json.containsKey("province")) {
                this.province = json.getString("province");
            }
            if (json.containsKey("city")) {
                this.city = json.getString("city");
            }
            if (json.containsKey("area")) {
                this.area = json.getString("area");
            }
            if (json.containsKey("serverupdateindexinclient")) {
                this.serverUpdateIndex = json.getString("serverupdateindexinclient");
            }
            if (json.containsKey("userid")) {
                userId = json.getString("userid");
            }
            if (json.containsKey("deviceId")) {
                this.deviceId = json.getString("deviceId");
            }

            if (json.containsKey("sid")) {
                sessionId = json.getString("sid");
            }
            if (json.containsKey("authUnionid")) {
                this.authUnionid = json.getString("authUnionid");
            }
            if (json.containsKey("musicids")) {
                setMusicIds(json.getString("musicids"));
            }
           inputStream.close();
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * The file name is derived from the device id, so each device id maps to its own file; with no
     * device id, every session uses the name "default".
     */
    public static String getUserFileName() {
        String deviceId = Utils.getDeviceId(BaseApplication.getInstance());
        if (StringUtil.isEmpty(deviceId)) {
            return "default";
        }
        return EncodeUtil.encode(deviceId + "userinfo");
    }

    private static String getInternalFilePath() {
        return BaseApplication.getInstance().getFilesDir().getAbsolutePath() + getUserFileName();
    }

    private static String getConfigFilePath() {
        return CommonConfig.getConfPath() + getUserFileName();
    }

    /**
     * Splits on a literal '|', escaped because split takes a regex, and replaces the whole list:
     * "a|b|c" gives [a, b, c]. An empty string returns early and leaves the current list
     * untouched.
     */
    public void setMusicIds(String joined) {
        if (joined.length() == 0) {
            return;
        }
        String[] split = joined.split("\\|");
        this.musicIds = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            this.musicIds.add(split[i]);
        }
    }

    /**
     * Deletes both the internal and the config copy before writing the encrypted content to the
     * internal path, so a later constructor cannot fall back to the old config file.
     */
    private void writeFile(String content) {
        try {
            File file = new File(getInternalFilePath());
            File configFile = new File(getConfigFilePath());
            DebugLogger.d(getInternalFilePath());
            DebugLogger.d(file.exists());
            if (file.exists()) {
                file.delete();
            }
            if (configFile.exists()) {
                configFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(DESEncrypter.desEncrypt(content.getBytes(), encryptionKey.getBytes()));
            fileOutputStream.close();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one load from disk.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Appends musicId only if no equal entry exists; the loop stops at the first match, and
     * reaching the end means there is none. The change stays in memory until save runs.
     */
    public void addMusicId(String musicId) {
        int i = 0;
        while (i < this.musicIds.size() && !this.musicIds.get(i).equals(musicId)) {
            i++;
        }
        if (i == this.musicIds.size()) {
            this.musicIds.add(musicId);
        }
    }

    /**
     * Clears the profile, including deviceId but not authType or authUnionid, and resets the VIP
     * settings. It then overwrites the stored file with encrypted empty content instead of calling
     * save.
     */
    public void reset() {
        this.userName = "";
        this.email = "";
        this.gender = 2;
        this.qq = "";
        this.telephone = "";
        this.weixin = "";
        this.photo = "";
        this.netCoins = 0;
        this.authName = "";
        this.province = "";
        this.city = "";
        this.area = "";
        this.serverUpdateIndex = "";
        this.authPassword = "";
        userId = "";
        this.deviceId = "";
        sessionId = "";
        this.musicIds = new ArrayList<>();
        this.serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        writeFile("");
        // Dropped only once the file is empty: a request thread calling getInstance() meanwhile
        // must not rebuild the session from the old file.
        instance = null;
    }

    /**
     * Persists at once, so the coin count on disk follows every change.
     */
    public void setNetCoins(int netCoins) {
        this.netCoins = netCoins;
        save();
    }

    public boolean containsMusicId(String id) {
        for (int i = 0; i < this.musicIds.size(); i++) {
            if (this.musicIds.get(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    public int getNetCoins() {
        return this.netCoins;
    }

    /**
     * Unlike reset, this keeps deviceId, also clears authType and authUnionid, and ends the
     * analytics profile. It calls save, so the file holds the cleared fields and this instance
     * stays in use.
     */
    public void logout(Context context) {
        this.userName = "";
        this.email = "";
        this.gender = 2;
        this.qq = "";
        this.telephone = "";
        this.weixin = "";
        this.photo = "";
        this.netCoins = 0;
        this.authName = "";
        this.province = "";
        this.city = "";
        this.area = "";
        this.serverUpdateIndex = "";
        this.authPassword = "";
        userId = "";
        sessionId = "";
        this.musicIds = new ArrayList<>();
        this.serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        this.authType = "";
        this.authUnionid = "";
        MobclickAgent.onProfileSignOff();
        save();
    }

    /**
     * Inverse of setMusicIds: [a, b] gives "a|b" and an empty list gives "". An id containing '|'
     * would come back as two ids after a save and reload.
     */
    public String joinMusicIds() {
        String joined = "";
        for (int i = 0; i < this.musicIds.size(); i++) {
            String musicId = this.musicIds.get(i);
            if (joined.length() != 0) {
                joined = joined + "|";
            }
            joined = joined + musicId;
        }
        return joined;
    }

    /**
     * Writes every field under the same keys that readFile reads, so the two must change together.
     * userId and sessionId are also pushed into CommonManager's config before the file is
     * replaced. Any exception, including a failed write, is only printed.
     */
    public void save() {
        JSONObject json = new JSONObject();
        json.put("name", this.userName);
        json.put("sex", Integer.valueOf(this.gender));
        json.put("qq", this.qq);
        json.put("telephone", this.telephone);
        json.put("weixin", this.weixin);
        json.put("email", this.email);
        json.put("photo", this.photo);
        json.put("netCoins", Integer.valueOf(this.netCoins));
        json.put("authType", this.authType);
        json.put("authName", this.authName);
        json.put("authPassword", this.authPassword);
        json.put("authUnionid", this.authUnionid);
        json.put("province", this.province);
        json.put("city", this.city);
        json.put("area", this.area);
        json.put("serverupdateindexinclient", this.serverUpdateIndex);
        json.put("userid", userId);
        json.put("sid", sessionId);
        json.put("musicids", joinMusicIds());
        json.put("deviceId", this.deviceId);
        try {
            CommonManager.getInstance().getConfig().setUserid(userId);
            CommonManager.getInstance().getConfig().setSid(sessionId);
            String jsonString = json.toString();
            File file = new File(getInternalFilePath());
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(DESEncrypter.desEncrypt(jsonString.getBytes(), encryptionKey.getBytes()));
            fileOutputStream.close();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both static ids are non-empty. Otherwise it also drops the shared
     * instance, so the next getInstance reloads from the file, while references already held keep
     * the old object.
     */
    public boolean isLoggedIn() {
        if (StringUtil.isNotEmpty(sessionId) && StringUtil.isNotEmpty(userId)) {
            if (sessionId.length() > 0 && userId.length() > 0) {
                return true;
            }
            return false;
        }
        instance = null;
        return false;
    }
}
