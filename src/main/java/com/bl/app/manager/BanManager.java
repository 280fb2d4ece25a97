/*
 * Keeps each user's violation count and ban state in Hawk storage, as one HashMap of BanInfo under
 * banKey, and holds a sensitive word in memory. Every write loads the whole map, changes it and
 * puts it back. showBanDialog counts one more violation, marks the user banned once the count
 * reaches the threshold from ConfigManager, saves the record, posts a "refresh" event over RxBus
 * and shows a NoticeDialog with the count. ensureStorage builds Hawk on demand with the
 * application context captured when the manager is constructed.
 */
package com.bl.app.manager;

import android.app.Activity;
import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.ui.dialog.NoticeDialog;
import com.bl.aisphhcz.manager.bean.BanInfo;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.bl.aisphhcz.network.NetCallbacks;

public class BanManager {
    private static BanManager instance;
    private String sensitiveWord = null;

    /**
     * Static but assigned in the constructor, so ensureStorage and fetchUserStatus depend on an
     * instance having been created.
     */
    private static Context  appContext;
    public static String banKey = "banAccount";

    public BanManager() {
        appContext = BaseApplication.getInstance();
    }


    /**
     * The first call creates the manager and so captures the application context.
     */
    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null) {
                    instance = new BanManager();

                }
            }
        }


        return instance;
    }

    /**
     * 去掉禁言
     */
    public void removeBan(String userId) {
        // Builds storage before reading; removing a user who has no record leaves storage
        // unwritten.
        ensureStorage();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> map = Hawk.get(banKey);
            if (map.containsKey(userId)) {
                map.remove(userId);
                Hawk.put(banKey, map);
            }
        }

    }

    /**
     * 获取禁言信息
     */
    public BanInfo getBanInfo(String userId) {
        // Returns null when no map is stored or the user has no record.
        ensureStorage();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banMap = Hawk.get(banKey);
            if (banMap.containsKey(userId)) {
                return banMap.get(userId);
            }
        }
        return null;
    }

    /**
     * 获取禁言集合
     */
    public HashMap<String, BanInfo> getBanMap() {
        // Returns null when nothing is stored under banKey; showBanDialog treats that as an empty
        // map.
        return Hawk.get(banKey);
    }

    /**
     * 保存禁言人信息
     *
     * @param info   禁言信息
     */
    public void saveBanInfo(String userId, BanInfo info) {
        // A record already stored for the same user is replaced.
        ensureStorage();
        if (Hawk.contains(banKey)) {
            HashMap<String, BanInfo> banMap = Hawk.get(banKey);
            banMap.put(userId, info);
            Hawk.put(banKey, banMap);
        } else {
            HashMap<String, BanInfo> banMap = new HashMap<>();
            banMap.put(userId, info);
            Hawk.put(banKey, banMap);
        }
    }



    public void clearBans() {
        ensureStorage();
        Hawk.remove(banKey);
    }

    /**
     * Stays true after removeBan empties the map, since the empty map is still stored; only
     * clearBans makes it false.
     */
    public boolean hasBans() {
        ensureStorage();
        return Hawk.contains(banKey);
    }

    /**
     * 获取敏感词
     */
    public String getSensitiveWord() {
        return sensitiveWord;
    }


    private void fetchUserStatus() {
        // Sends request "1104" with an empty body. Status "0" posts the same "refresh"/"userinfo"
        // event that showBanDialog posts, any other status shows descinfo as a toast, and a reply
        // that is not valid JSON is only printed.
        HttpClient.sendRequest(appContext, "1104", "", new NetCallbacks.ResponseCallback() {

            @Override
            public void onFailed(String err) {
                ToastUtil.show(appContext, err);


            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("status").equals("0")) {
                        RxBus.get().post("refresh", new CustomDialog("userinfo"));

                    } else {
                        ToastUtil.show(appContext, json.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The count is kept as a string. The first violation stores "1" and each later one adds one.
     * Example with a threshold of 3: counts 1 and 2 set state "0", and count 3 sets state "1".
     */
    public void showBanDialog(Activity activity, String userid) {
        HashMap<String, BanInfo> banMap = getBanMap();
        BanInfo banInfo;
        if (banMap == null) {
            banInfo = new BanInfo();
            banInfo.userid = userid;
            banInfo.number = "1";
        } else {
            banInfo = banMap.get(userid);
            if (banInfo == null) {
                banInfo = new BanInfo();
                banInfo.userid = userid;
                banInfo.number = "1";

            } else {
                // Integer.parseInt throws NumberFormatException if the stored number is not
                // numeric.
                int clickNumber = Integer.parseInt(banInfo.number) + 1;
                banInfo.number = clickNumber + "";

            }

        }
        // 达到警告上限时标记为封禁状态
        if (Integer.parseInt(banInfo.number) < ConfigManager.getInstance().getBanThreshold()) {
            banInfo.state = "0";

        } else {
            banInfo.state = "1";

        }
        saveBanInfo(userid, banInfo);
        RxBus.get().post("refresh", new CustomDialog("userinfo"));

        NoticeDialog noticeDialog = new NoticeDialog(activity);
        noticeDialog.setType(2);
        noticeDialog.setViolationCount(Integer.parseInt(banInfo.number));
        noticeDialog.show();
    }


    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public boolean hasSensitiveWord() {
        return !StringUtil.isEmpty(getSensitiveWord());
    }

    /**
     * Builds Hawk once per process with MEDIUM encryption over SharedPreferences storage; later
     * calls see isBuilt and do nothing.
     */
    public void ensureStorage() {
        if (!Hawk.isBuilt()) {
            HawkBuilder builder = Hawk
                    .init(appContext)
                    .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM);
            builder.setStorage(HawkBuilder.newSharedPrefStorage(appContext));
            builder.setLogLevel(LogLevel.NONE).build();
        }
    }
}
