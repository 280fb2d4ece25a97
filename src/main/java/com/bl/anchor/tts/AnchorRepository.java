/*
 * Keeps the app's list of TTS voice anchors and their category types. It loads them from an
 * encrypted local cache, from server requests "1178" (details) and "1179" (types), or from bundled
 * assets as a fallback. The singleton's constructor starts initAnchors on a background executor.
 * That method loads types, then details, each choosing cache or network by comparing a stored
 * version with the config version. Valid details become the volatile anchorList that search,
 * lookups, type filtering and pricing read. The loading and loaded flags tell callers whether a
 * load is in progress, and the current anchor and speed persist through SPUtils.
 */
package com.bl.anchor.tts;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bl.painting.BaseApplication;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.AnchorDetail;
import com.bl.aisphhcz.network.bean.AnchorDetails;
import com.bl.aisphhcz.network.bean.AnchorTypes;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import com.bl.aisphhcz.network.NetCallbacks;
import app.log.DebugLogger;

public class AnchorRepository {
    private static final String TAG = "\u30070\u3007oO08";
    /**
     * Key for Base64DES on each line of the anchors cache file. fetchAnchorDetails and
     * loadAssetAnchors encrypt with it and parseAnchorDetails decrypts with it, so a cache written
     * under one key cannot be read under another.
     */
    private static final String DES_KEY = "iioo00_^";
    private static volatile AnchorRepository instance;
    /**
     * Null until a load succeeds, then replaced as a whole and never edited in place. Readers that
     * loop over it should take a local copy of the reference first, as searchAnchors does.
     */
    private volatile List<TtsVoiceConfig> anchorList;
    private Map<String, Integer> anchorIndexMap;
    /**
     * Last parsed types, set by fetchAnchorTypes or parseAnchorTypes. getAnchorTypes serves this
     * value directly while it has at least one item.
     */
    private AnchorTypes anchorTypes;
    private final Application app;
    private TtsVoiceConfig currentAnchor;
    /**
     * Set during each details load from the valid flag of the "al_sijia" entry. getAnchorNameById
     * reads it to pick its fallback voice.
     */
    public boolean sijiaValid = true;
    private volatile boolean loaded = false;
    /**
     * True while initAnchors is running. filterAnchorsByType checks it so it does not start a
     * second load.
     */
    private volatile boolean loading = false;
    private volatile boolean disabled = false;
    /**
     * Zero means the speed has not been read from SPUtils yet. getAnchorSpeed fills it in on first
     * use.
     */
    private int anchorSpeed = 0;

    private AnchorRepository() {
        app = BaseApplication.getInstance();
        loaded = false;
        // loading is set before the task is submitted, so a filterAnchorsByType call that arrives
        // before the task runs does not call initAnchors again.
        loading = true;
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initAnchors();
            }
        });
    }

    /**
     * Sends request "1179" with an empty body. On success it parses the reply with Gson, saves it
     * as JSON to filePath and notifies the listener. On failure it reports onFailed, then falls
     * back to the bundled type.data asset.
     */
    private void fetchAnchorTypes(final String filePath, final AnchorTypesListener<AnchorTypes> typeListener) {
        HttpClient.sendRequest(BaseApplication.getInstance(), "1179", "", new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {

                Log.e("################", "1179 result==" + result);
                Gson gson = new Gson();

                anchorTypes = gson.fromJson(result, AnchorTypes.class);

                FileUtil.saveFile(filePath, JSON.toJSONString(anchorTypes), false);

                if (typeListener != null) {
                    typeListener.onSuccess(anchorTypes);
                    typeListener.onFinished();
                }
                // Storing the current config version makes the next loadAnchorTypes read the saved
                // file instead of requesting again.
                CommonSetting.instance().setAnchorTypeDetailVersion(ConfigManager.getInstance().getConfigVersion());
            }

            @Override
            public void onFailed(String info) {
                if (typeListener != null) {
                    typeListener.onFailed();
                }
                try {
                    // The listener has already received onFailed here, and it may then receive
                    // onSuccess and onFinished from the asset parse.
                    parseAnchorTypes(app.getAssets().open("type.data"), typeListener);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parses every line as a whole AnchorTypes, so the last line wins. A blank last line gives
     * null from Gson and counts as empty. Returns true only when the result was empty and a reload
     * was started. A null stream returns false and never calls the listener.
     */
    private boolean parseAnchorTypes(InputStream inputStream, AnchorTypesListener<AnchorTypes> typeListener) {
        // 解析anchor数据
        if (inputStream != null) {
            try {
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                String lineStr = null;
                while ((lineStr = reader.readLine()) != null) {
                    anchorTypes = new Gson().fromJson(lineStr, AnchorTypes.class);
                }
                inputStream.close();
                if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().size() == 0) {
                    // 加载1179 数据
                    FileUtil.delFile(CommonConfig.getAnchorsTypesFilePath());
                    // The cached file has just been deleted, so loadAnchorTypes reaches the "1179"
                    // request on both of its branches.
                    loadAnchorTypes(typeListener);

                    return true;
                }
                if (typeListener != null) {
                    typeListener.onSuccess(anchorTypes);
                    typeListener.onFinished();
                }
            } catch (Exception e) {
                // On any parse or read error the stream is closed, and the listener gets onFailed
                // followed by onFinished.
                Log.e(TAG, "Read anchor file error: " + e.getMessage());
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                if (typeListener != null) {
                    typeListener.onFailed();
                    typeListener.onFinished();
                }
            }
        }
        return false;
    }

    /**
     * 解析从文件中或assets读取的数据
     */
    private void parseAnchorDetails(final DetailsListener anchorListener, InputStream inputStream, boolean decrypt) {

        // Each line is one AnchorDetail, DES-decrypted first when decrypt is true. Lines that
        // parse to null are skipped. With a null stream nothing is reported and the loading flags
        // stay as they were.
        ArrayList<AnchorDetail> anchorDetailList = new ArrayList<>();
        try {
            DebugLogger.i("time " + System.currentTimeMillis());
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                String lineStr = null;
                while ((lineStr = reader.readLine()) != null) {
                    String jsonStr = lineStr;
                    if (decrypt) {
                        jsonStr = Base64DES.decrypt(lineStr, DES_KEY);
                    }
                    AnchorDetail anchorDetail = new Gson().fromJson(jsonStr, AnchorDetail.class);
                    if (anchorDetail != null) {
                        anchorDetailList.add(anchorDetail);
                    }
                }
                inputStream.close();
                DebugLogger.i("details.size() = " + anchorDetailList.size());
                // An empty result from a cache or download is replaced by the bundled
                // anchors.data. That file holds plain JSON lines, so decrypt is false for it.
                if (anchorDetailList.size() > 0) {
                    anchorListener.onSuccess(anchorDetailList);
                } else {
                    parseAnchorDetails(anchorListener, app.getAssets().open("anchors.data"), false);
                }
            }
            DebugLogger.d("time " + System.currentTimeMillis());
        } catch (Exception e) {
            Log.e(TAG, "Read anchor file error: " + e.getMessage());
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (anchorListener != null) {
                anchorListener.onFailed();
            }
            // Clearing both flags lets a later filterAnchorsByType start a fresh initAnchors.
            loaded = false;
            loading = false;
        }
    }

    /**
     * If the stored type version is at least the config version, it uses the cached file or
     * requests "1179" when the file is missing. Otherwise it deletes the stale file and requests.
     * For example, stored 3 against config 4 gives delete then request. If opening the file fails,
     * the listener gets onFailed before the request is sent.
     */
    private void loadAnchorTypes(AnchorTypesListener<AnchorTypes> typeListener) {
        String filePath = CommonConfig.getAnchorsTypesFilePath();
        File file = new File(filePath);
        if (CommonSetting.instance().getAnchorTypeDetailVersion() >= ConfigManager.getInstance().getConfigVersion()) {
            try {
                if (file.exists()) {
                    parseAnchorTypes(new FileInputStream(file), typeListener);
                } else {
                    fetchAnchorTypes(filePath, typeListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (typeListener != null) {
                    typeListener.onFailed();
                }
                // 加载1179 数据
                fetchAnchorTypes(filePath, typeListener);
            }

        } else {
            file.delete();
            fetchAnchorTypes(filePath, typeListener);
        }
    }

    /**
     * Deletes the cache, then downloads anchors.data from the configured URL into the conf path.
     * On success it records the given version and parses the file as encrypted lines. On failure
     * it parses the bundled asset. An exception thrown while starting the download is only
     * printed, and the listener is not told.
     */
    private void downloadAnchors(int version, final DetailsListener anchorListener) {
        FileUtil.delFile(CommonConfig.getAnchorsFilePath());
        DebugLogger.d("开始下载 " + CommonConfig.getAnchorsFilePath());
        String url = ConfigManager.getInstance().getAnchorsUrl();
        try {
            DownloadUtil.get().download(new URL(url), CommonConfig.getConfPath2(), "anchors.data", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    DebugLogger.d("下载成功 " + CommonConfig.getAnchorsFilePath());
                    DebugLogger.d("下载成功 " + FileUtil.isExist(CommonConfig.getAnchorsFilePath()));
                    // The version is recorded before parsing, so a later loadAnchorDetails treats
                    // the downloaded file as current.
                    CommonSetting.instance().setAnchorDetailVersion(version);
                    try {
                        parseAnchorDetails(anchorListener, new FileInputStream(file), true);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    DebugLogger.d("onDownloadFailed = " + e.getMessage());
                    DebugLogger.d("onDownloadFailed = " + e.getMessage());
                    try {
                        parseAnchorDetails(anchorListener, app.getAssets().open("anchors.data"), false);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    DebugLogger.d("progress = " + progress);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking on the volatile field creates one instance. Creating it also starts
     * the background load.
     */
    public static AnchorRepository getInstance() {
        if (instance == null) {
            synchronized (AnchorRepository.class) {
                if (instance == null) {
                    instance = new AnchorRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Requests "1178". On failure it parses the bundled asset instead. The listener is called
     * without a null check on success, so it must be non-null.
     */
    public void fetchAnchorDetails(final DetailsListener anchorListener) {
        DebugLogger.d("开始请求 " + CommonConfig.getAnchorsFilePath());
        Map<String, Object> param = new HashMap<>();
        HttpClient.sendRequest(BaseApplication.getInstance(), "1178", GsonUtils.beanToJson(param), new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String info) {
                Log.d(TAG, "Anchor details download error");
                try {
                    parseAnchorDetails(anchorListener, app.getAssets().open("anchors.data"), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                String filePath = CommonConfig.getAnchorsFilePath();
                AnchorDetails anchorDetailsInfo = GsonUtils.jsonToBean(result, AnchorDetails.class);
                // The cache is deleted first because saveFile below appends. Each bean is written
                // as one encrypted line ending in a newline, which is the one-line-per-detail
                // format parseAnchorDetails reads back.
                FileUtil.delFile(filePath);
                ArrayList<AnchorDetail> anchorDetailList = new ArrayList<>();
                Gson gson = new Gson();
                for (AnchorDetails.AnchorsBean theAnchor : anchorDetailsInfo.getAnchors()) {
                    String anchorJsonString = gson.toJson(theAnchor);
                    DebugLogger.d(anchorJsonString);
                    // The bean is round-tripped through JSON to turn the response shape into an
                    // AnchorDetail.
                    AnchorDetail anchorDetail = gson.fromJson(anchorJsonString, AnchorDetail.class);
                    anchorDetailList.add(anchorDetail);
                    anchorJsonString = Base64DES.encrypt(anchorJsonString, DES_KEY);
                    FileUtil.saveFile(filePath, anchorJsonString + "\n", true);
                }
                // Recording the config version makes loadAnchorDetails read this cache next time.
                CommonSetting.instance().setAnchorDetailVersion(ConfigManager.getInstance().getConfigVersion());
                anchorListener.onSuccess(anchorDetailList);
            }
        });
    }

    /**
     * Returns the live list reference, or null before any successful load.
     */
    public List<TtsVoiceConfig> getAnchorList() {
        if (anchorList != null) {
            return anchorList;
        }
        return null;
    }

    /**
     * Matches anchor names against the key as a regular expression, using find so a match anywhere
     * counts. Backslashes are stripped first, so the key cannot carry regex escapes. A key that
     * still fails to compile is matched literally. For example, "a+" finds names containing one or
     * more "a", while "(" is quoted and matches a literal "(". A null or empty key matches every
     * anchor.
     */
    public List<TtsVoiceConfig> searchAnchors(String key) {
        if (!StringUtil.isEmpty(key)) {
            key = key.replaceAll("\\\\", "");
        }
        List<TtsVoiceConfig> searchAnchorList = new ArrayList<>();
        // Taking one copy of the volatile reference keeps the loop on a single list even if a load
        // replaces anchorList meanwhile.
        List<TtsVoiceConfig> list = anchorList;
        if (list == null) {
            return searchAnchorList;
        }
        if (key == null) {
            key = "";
        }

        Pattern pattern;
        try {
            pattern = Pattern.compile(key);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(key));
        }
        for (int i = 0; i < list.size(); i++) {
            if (pattern.matcher(list.get(i).getAnchorDetail().getAnchor().getName()).find()) {
                searchAnchorList.add(list.get(i));
            }
        }
        return searchAnchorList;
    }

    /**
     * Types load with no listener, so only the anchorTypes field is updated. Details then go
     * through loadAnchorDetails, and this listener keeps only entries whose valid flag is "1".
     */
    public void initAnchors() {
        loading = true;
        loadAnchorTypes(null);
        DetailsListener detailsListener = new DetailsListener() {
            @Override
            public void onSuccess(List<AnchorDetail> anchorDetailsList) {
                List<TtsVoiceConfig> newList = new ArrayList<>();
                for (AnchorDetail detail : anchorDetailsList) {
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        sijiaValid = "1".equals(detail.getAnchor().getVaild()) ? true : false;
                    }
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        TtsVoiceConfig ttsVoiceConfig = new TtsVoiceConfig(detail);
                        newList.add(ttsVoiceConfig);
                    }
                }
                // A new list is published before the flags change, so a caller that sees loaded
                // true also sees the list.
                anchorList = newList;
                loaded = true;
                loading = false;

            }

            @Override
            public void onFailed() {
                loaded = false;
                loading = false;
            }
        };
        loadAnchorDetails(detailsListener);
    }

    /**
     * On the cached path the listener is called directly, so it must be non-null there. On the
     * load path it receives the same callbacks as loadAnchorTypes.
     */
    public void getAnchorTypes(AnchorTypesListener<AnchorTypes> listener) {
        if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().isEmpty()) {
            loadAnchorTypes(listener);
        } else {
            listener.onSuccess(anchorTypes);
        }
    }

    /**
     * Returns the anchors listed under the given type. A type of "-1" returns the whole list.
     */
    public List<TtsVoiceConfig> getAnchorsByType(String type) {
        List<TtsVoiceConfig> ttsVoiceConfigList = filterAnchorsByType(type);
        // The asset reload runs only when the filter came back empty, no load is in progress, and
        // the list is still null or empty.
        if (ttsVoiceConfigList.size() == 0 && !loading && (anchorList == null || anchorList.isEmpty())) {
            // A finished load that gave no anchors deletes the cache before reloading from assets,
            // because loadAssetAnchors appends to that file. The reload runs on the calling thread.
            new File(CommonConfig.getAnchorsFilePath()).delete();
            loadAssetAnchors();
            ttsVoiceConfigList = filterAnchorsByType(type);
        } else if (ttsVoiceConfigList.size() == 0 && anchorList != null) {
            // The call above may have just loaded the list; a type with no anchors stays empty.
            ttsVoiceConfigList = filterAnchorsByType(type);
        }
        return ttsVoiceConfigList;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Reads the bundled anchors.data as plain JSON lines. Every entry, valid or not, is appended
     * to the cache encrypted. Only valid entries are published to anchorList. The loading flags
     * and the stored version are not touched. On an error the exception is printed and the list
     * stays as it was.
     */
    public void loadAssetAnchors() {
        ArrayList<AnchorDetail> anchorDetailList = new ArrayList<>();
        try {
            //read from asset resource
            AssetManager.AssetInputStream inputStream = (AssetManager.AssetInputStream) app.getAssets().open("anchors.data");
            if (inputStream != null) {
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                String lineStr = null;
                while ((lineStr = reader.readLine()) != null) {
                    AnchorDetail anchorDetail = new Gson().fromJson(lineStr, AnchorDetail.class);
                    if (anchorDetail != null) {
                        anchorDetailList.add(anchorDetail);
                    }
                }
                inputStream.close();
                List<TtsVoiceConfig> newList = new ArrayList<>();
                for (AnchorDetail detail : anchorDetailList) {
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        sijiaValid = "1".equals(detail.getAnchor().getVaild()) ? true : false;
                    }
                    // Because this appends, the cache file must be removed beforehand, as
                    // getAnchorsByType does, or entries would be duplicated.
                    FileUtil.saveFile(CommonConfig.getAnchorsFilePath(), Base64DES.encrypt(new Gson().toJson(detail), DES_KEY) + "\n", true);
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        TtsVoiceConfig ttsVoiceConfig = new TtsVoiceConfig(detail);
                        newList.add(ttsVoiceConfig);
                    }
                }
                anchorList = newList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The anchor is persisted as JSON so getCurrentAnchor can restore it after a restart.
     */
    public void setCurrentAnchor(TtsVoiceConfig currentAnchor) {
        this.currentAnchor = currentAnchor;
        SPUtils.putCurrentAnchor(GsonUtils.beanToJson(this.currentAnchor));
    }

    /**
     * Returns the first anchor with an equal id, or null. Ids starting with "yzs" have every "yzs"
     * replaced by "xzs", so "yzs_a" is looked up as "xzs_a".
     */
    public TtsVoiceConfig findAnchorById(String anchorId) {
        if (anchorList != null) {
            for (TtsVoiceConfig ttsVoiceConfig : anchorList) {
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }
                if (ttsVoiceConfig.getAnchorDetail().getAnchor().getId().equals(anchorId)) {
                    return ttsVoiceConfig;
                }
            }
        }
        return null;
    }

    /**
     * Returns {price, tier limit} for a text length, with the tiers read from the anchor's price
     * string in the form "limit,price|limit,price". An unknown anchor name gives {default price,
     * 1}. With "20,40|50,80|100,160": length 30 gives {80, 50}, length 150 is beyond every tier
     * and gives {160, 100}, and length 0 matches no tier, leaving the default.
     */
    public int[] calculatePrice(String anchorName, int input_length) {
        int[] prices = new int[2];
        prices[0] = ConfigManager.getInstance().getDefaultPrice();
        prices[1] = 1;
        TtsVoiceConfig tvc = findAnchorByName(anchorName);

        if (tvc != null) {
            String thePriceData = "";
            // When the anchor object is missing, it uses the first anchor's price string, and
            // otherwise the built-in tier table.
            if (tvc.getAnchorDetail().getAnchor() != null) {
                thePriceData = tvc.getAnchorDetail().getAnchor().getPrice();
            } else {
                if (anchorList.size() > 0) {
                    TtsVoiceConfig tvc0 = anchorList.get(0);

                    if (tvc0.getAnchorDetail().getAnchor() != null) {
                        thePriceData = tvc0.getAnchorDetail().getAnchor().getPrice();
                    } else {
                        thePriceData = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
                    }
                } else {
                    thePriceData = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
                }
            }


            String[] priceArray = thePriceData.split("\\|");
            String pre_limit_string = "0";
            int last_price = 0, last_limit = 0;
            for (String price : priceArray) {
                String[] price_arr = price.split(",");
                String limit_string = price_arr[0];
                // Each tier covers lengths above the previous limit and up to its own limit
                // inclusive. Limits therefore need to ascend for the tiers to join up.
                if (input_length > Integer.parseInt(pre_limit_string) && input_length <= Integer.parseInt(limit_string)) {
                    prices[0] = Integer.parseInt(price_arr[1]);
                    prices[1] = Integer.parseInt(limit_string);
                    return prices;
                }
                // Tracks the highest limit and its price for lengths past the last tier.
                if (Integer.parseInt(limit_string) > last_limit) {
                    last_limit = Integer.parseInt(limit_string);
                    last_price = Integer.parseInt(price_arr[1]);
                }
                pre_limit_string = limit_string;
            }

            if (input_length > last_limit) {
                prices[0] = last_price;
                prices[1] = last_limit;
            }
        }
        return prices;
    }

    /**
     * Builds a types object with a single item whose type is "-1". filterAnchorsByType treats that
     * type as every anchor.
     */
    public AnchorTypes defaultAnchorTypes() {
        String defaultTypes = "{\n" +
                "  \"status\": \"0\",\n" +
                "  \"descinfo\": \"success\",\n" +
                "  \"items\": [\n" +
                "    {\n" +
                "      \"id\": \"9999\",\n" +
                "      \"name\": \"全部\",\n" +
                "      \"type\": \"-1\",\n" +
                "      \"tag\": null\n" +
                "    }\n" +
                "  ]\n" +
                "}";

        return new Gson().fromJson(defaultTypes, AnchorTypes.class);
    }

    public void setDisabled(boolean disable) {
        this.disabled = disable;
    }

    /**
     * Tries in order: the in-memory value, the persisted JSON, "al_siyue", "al_sijia", then the
     * first anchor. A value with no anchor detail counts as missing. The result can still be null
     * when no anchors are loaded.
     */
    public TtsVoiceConfig getCurrentAnchor() {
        if (currentAnchor == null) {
            currentAnchor = GsonUtils.jsonToBean(SPUtils.getCurrentAnchor(), TtsVoiceConfig.class);
        }
        if (currentAnchor == null || currentAnchor.getAnchorDetail() == null) {
            currentAnchor = findAnchorById("al_siyue");
        }
        if (currentAnchor == null || currentAnchor.getAnchorDetail() == null) {
            currentAnchor = findAnchorById("al_sijia");
        }
        if ((currentAnchor == null || currentAnchor.getAnchorDetail() == null) && getAnchorList() != null && !getAnchorList().isEmpty()) {
            currentAnchor = getAnchorList().get(0);
        }
        return currentAnchor;
    }

    /**
     * The speed is persisted so getAnchorSpeed can read it back after a restart.
     */
    public void setAnchorSpeed(int anchorSpeed) {
        this.anchorSpeed = anchorSpeed;
        SPUtils.putAnchorSpeed(anchorSpeed);
    }

    /**
     * Exact, case-sensitive name match, returning the first hit or null.
     */
    public TtsVoiceConfig findAnchorByName(String anchorName) {
        if (anchorList != null) {
            for (TtsVoiceConfig ttsVoiceConfig : anchorList) {
                if (ttsVoiceConfig.getAnchorDetail().getAnchor().getName().equals(anchorName)) {
                    return ttsVoiceConfig;
                }
            }
        }
        return null;
    }

    /**
     * Type "-1" returns anchorList itself rather than a copy. Any other type builds a new list.
     */
    public List<TtsVoiceConfig> filterAnchorsByType(String type) {
        List<TtsVoiceConfig> filterAnchorList = new ArrayList<>();
        // With no list yet, this starts a full load on the calling thread unless one is already
        // running, and returns an empty result for now.
        if (anchorList == null) {
            if (!loading) {
                initAnchors();
            }
            return filterAnchorList;
        }

        if ("-1".equals(type)) {
            return anchorList;
        }

        for (TtsVoiceConfig ttsVoiceConfig : anchorList) {
            // An anchor's type field is a comma-separated list, so "1,3" matches type "3". The
            // break adds each anchor at most once.
            String types[] = ttsVoiceConfig.getAnchorDetail().getAnchor().getType().split(",");
            for (String anchorType : types) {
                if (anchorType.equals(type)) {
                    filterAnchorList.add(ttsVoiceConfig);
                    break;
                }
            }
        }
        return filterAnchorList;
    }

    /**
     * Every callback has an empty default, so callers override only what they need. The parse
     * paths follow onSuccess or onFailed with onFinished, but the "1179" failure path sends
     * onFailed alone.
     */
    public interface AnchorTypesListener<T> {
        default void onSuccess(T value) {
        }

        default void onFailed() {
        }

        default void onFinished() {
        }
    }

    /**
     * Receives the parsed details or a failure from the details load paths.
     */
    interface DetailsListener {
        default void onSuccess(List<AnchorDetail> anchorDetailsList) {
        }

        default void onFailed() {
        }
    }

    /**
     * A stored speed of zero is indistinguishable from unset, so in that case SPUtils is read on
     * every call.
     */
    public int getAnchorSpeed() {
        if (anchorSpeed == 0) {
            anchorSpeed = SPUtils.getAnchorSpeed();
        }
        return anchorSpeed;
    }

    /**
     * Uses the same version check as loadAnchorTypes, but against the details version. If opening
     * the cache fails it does not fall back to the network: it reports onFailed and clears both
     * flags.
     */
    public void loadAnchorDetails(final DetailsListener anchorListener) {
        String filePath = CommonConfig.getAnchorsFilePath();
        File file = new File(filePath);
        if (CommonSetting.instance().getAnchorDetailVersion() >= ConfigManager.getInstance().getConfigVersion()) {
            try {
                if (file.exists()) {
                    parseAnchorDetails(anchorListener, new FileInputStream(file), true);
                } else {
                    fetchAnchorDetails(anchorListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (anchorListener != null) {
                    anchorListener.onFailed();
                }
                loaded = false;
                loading = false;
            }
        } else {

            file.delete();
            fetchAnchorDetails(anchorListener);
        }
    }

    /**
     * Returns the position of the first anchor with an equal id. No "yzs" mapping is applied here.
     * A missing id or a null list also gives 0, the same as a match on the first anchor.
     */
    public int indexOfAnchor(String anchorId) {
        if (anchorList != null) {
            for (int i = 0; i < anchorList.size(); i++) {
                if (anchorList.get(i).getAnchorDetail().getAnchor().getId().equals(anchorId)) {
                    return i;
                }
            }
        }
        return 0;
    }



    /**
     * Looks up a name by id, mapping "yzs" ids as findAnchorById does. When nothing matches, it
     * falls back and also overwrites the stored voice person id.
     */
    public String getAnchorNameById(String anchorId) {
        if (anchorList != null && anchorList.size() > 0) {
            for (TtsVoiceConfig ttsVoiceConfig : anchorList) {
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }
                if (ttsVoiceConfig.getAnchorDetail().getAnchor().getId().equals(anchorId)) {
                    return ttsVoiceConfig.getAnchorDetail().getAnchor().getName();
                }
            }
        }
        // fall back to the default voice when no anchor matches
        if (sijiaValid) {
            // After this, later lookups of the stored voice id use the fallback id.
            CommonSetting.instance().setVoicePersonId("al_sijia");
            return "思佳";
        } else {
            // This branch reads anchorList.get(0), so it needs a loaded, non-empty list.
            CommonSetting.instance().setVoicePersonId(anchorList.get(0).getAnchorDetail().getAnchor().getId());
            return anchorList.get(0).getAnchorDetail().getAnchor().getName();
        }
    }
}
