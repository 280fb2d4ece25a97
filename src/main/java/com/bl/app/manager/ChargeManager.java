/*
 * Keeps the list of ChargeInfo entries in memory and in an encrypted file, choosing between a
 * network fetch, the saved file and the "charge.data" content read through FileUtil.readJson.
 * onPathReady drives refreshCharge, which compares the server version from ConfigManager with the
 * stored local version and a two-hour fetch timestamp to decide whether to fetch again or read
 * what is saved. fetchChargeList falls back to the saved file, then to charge.data, when there is
 * no network or the request fails. A successful fetch and saveChargeList write the list back
 * encrypted with CHARGE_KEY and record serverVersion as the local version. chargeFilePath and
 * serverVersion are assigned only in refreshCharge, so the other paths depend on it having run
 * first. The class also answers VIP checks from CommonSetting and SPUtils.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.Data;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ChargeManager extends PathCallback {


    /**
     * Key for Base64DES on both the saved file and charge.data; the same key must decrypt whatever
     * was written with it.
     */
    private static final String CHARGE_KEY = "charge";
    private Context context;
    /**
     * Replaced as a whole by each fetch, file read or saveChargeList, and can become null when
     * Gson decodes nothing.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    /**
     * Copied from ConfigManager in refreshCharge and stored as the local charge version after each
     * successful load.
     */
    private int serverVersion = 0;
    private int localVersion = 0;
    /**
     * Set only in refreshCharge; before that, fetch and save calls have no file path.
     */
    private String chargeFilePath;
    private List<ChargeInfo> cachedList = new ArrayList<>();
    private List<ChargeInfo> pendingList = new ArrayList<>();
    private static ChargeManager instance;

    public ChargeManager(Context mContext) {
        context = mContext;
    }

    public static ChargeManager getInstance() {
        if (instance == null) {
            synchronized (ChargeManager.class) {
                if (instance == null) {
                    instance = new ChargeManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Each line of the file is decoded as its own encrypted JSON array and replaces chargeList, so
     * the last line read wins. A decode to null, or a first element that Gson writes back as "{}"
     * (no serialized fields), discards the file and starts a fresh fetch. Any exception is
     * swallowed and chargeList keeps its last assignment.
     */
    private void readChargeFile(File saveFile) {
        try {
            InputStream instream = new FileInputStream(saveFile);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;
            while ((line = buffreader.readLine()) != null) {
                Gson gson = new Gson();
                String data = Base64DES.decrypt(line, CHARGE_KEY);
                chargeList = gson.fromJson(data,
                        new TypeToken<List<ChargeInfo>>() {
                        }.getType());
                if (chargeList != null) {
                    // An empty decoded list makes get(0) throw, and the catch below leaves that
                    // empty list in place.
                    if(gson.toJson(chargeList.get(0)).equals("{}")){
                        saveFile.deleteOnExit();
                        fetchChargeList();
                        return;
                    }
                } else {
                    saveFile.delete();
                    fetchChargeList();
                    return;
                }
            }
            // Reached only when every line gave a usable list, so the file is recorded as matching
            // serverVersion.
            CommonSetting.instance().setChargeVersion(serverVersion);
            instream.close();
        } catch (Exception e) {
        }
    }


    private void refreshCharge() {
        chargeFilePath = CommonConfig.getChargeFilePath();
        localVersion = CommonSetting.instance().getChargeVersion();
        serverVersion = ConfigManager.getInstance().getVersion();
        File saveFile = new File(chargeFilePath);

        // Example: server version 5 against local 4 drops the file and fetches; equal versions
        // fall through to the time check.
        if (serverVersion > localVersion) {
            saveFile.delete();
            fetchChargeList();
        } else {
            long charge_time = (long) SPUtils.get("charge_time", 0L);
            long currentTime = System.currentTimeMillis() / 1000;
            // 60 * 60 * 2 is 7200 seconds, compared against the seconds value fetchChargeList
            // stores. For example, charge_time 1000 and now 8300 give 7300 > 7200, so the list is
            // fetched again.
            if (currentTime - charge_time > 60 * 60 * 2) {
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                fetchChargeList();
            } else {
                // Within the two-hour window nothing is reloaded while a non-empty list is already
                // in memory.
                if (chargeList == null || chargeList.size() == 0) {
                    if (saveFile.exists()) {
                        readChargeFile(saveFile);
                    } else {
                        fetchChargeList();
                    }
                }
            }
        }
    }


    private void fetchChargeList() {
        if (Utils.isHasNet(context)) {
            // The timestamp is written before the request, so a failed attempt also starts the
            // two-hour window.
            SPUtils.put("charge_time", System.currentTimeMillis() / 1000);
            HttpClient.sendRequest(context, "1041", "", new NetCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(String msg) {
                    Gson gson = new Gson();
                    Data data = gson.fromJson(msg, Data.class);
                    chargeList = data.product;
                    // The version is recorded before the file is written, from the serverVersion
                    // read in refreshCharge.
                    CommonSetting.instance().setChargeVersion(serverVersion);
                    FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(gson.toJson(chargeList), CHARGE_KEY), false);
                }

                @Override
                public void onFailed(String msg) {
                    // On a failed request the saved file is preferred, and charge.data is used
                    // only when no file exists.
                    File saveFile = new File(chargeFilePath);
                    if (saveFile.exists()) {
                        readChargeFile(saveFile);
                    } else {
                        String data = FileUtil.readJson(context, "charge.data");
                        data = Base64DES.decrypt(data, CHARGE_KEY);
                        Gson gson = new Gson();
                        chargeList = gson.fromJson(data,
                                new TypeToken<List<ChargeInfo>>() {
                                }.getType());
                    }
                }
            });
        } else {
            // Without a network the same fallback order applies as for a failed request.
            File saveFile = new File(chargeFilePath);
            if (saveFile.exists()) {
                readChargeFile(saveFile);
            } else {
                String data = FileUtil.readJson(context, "charge.data");
                data = Base64DES.decrypt(data, CHARGE_KEY);
                Gson gson = new Gson();
                chargeList = gson.fromJson(data,
                        new TypeToken<List<ChargeInfo>>() {
                        }.getType());
            }
        }
    }

    /**
     * Returns the field itself, which may be null or empty until a load has completed.
     */
    public List<ChargeInfo> getChargeList() {
        return chargeList;
    }


    @Override
    public void onPathReady(String message) {
        refreshCharge();
    }

    public List<ChargeInfo> getCachedList() {
        if (cachedList == null || cachedList.size() == 0) {
            String data = FileUtil.readJson(context, "charge.data");
            data = Base64DES.decrypt(data, CHARGE_KEY);
            Gson gson = new Gson();
            chargeList = gson.fromJson(data,
                    new TypeToken<List<ChargeInfo>>() {
                    }.getType());
        }
        return cachedList;
    }

    /**
     * Replaces the in-memory list, marks it as serverVersion and rewrites the encrypted file at
     * chargeFilePath.
     */
    public void saveChargeList(List<ChargeInfo> chargeList) {
        this.chargeList = chargeList;
        CommonSetting.instance().setChargeVersion(serverVersion);
        Gson gson = new Gson();
        FileUtil.saveFile(chargeFilePath, Base64DES.encrypt(gson.toJson(chargeList), CHARGE_KEY), false);
    }


    public boolean isVip() {
        String vipStatus = CommonSetting.instance().getVipStatus();
        // Only the exact status "1" counts as VIP; empty or any other value does not.
        if (StringUtil.isEmpty(vipStatus) || !"1".equals(vipStatus)) {
            return false;
        }
        return true;
    }

    /**
     * VIP_TYPE is sticky: once stored as true it is returned without asking isVip again; a false
     * flag is promoted to true when isVip currently holds.
     */
    public boolean checkVipFlag() {
        boolean vip_type = (boolean) SPUtils.get("VIP_TYPE", false);
        if (!vip_type) {
            if (isVip()) {
                vip_type = true;
                SPUtils.put("VIP_TYPE", true);
            }
        }
        return vip_type;
    }


}
