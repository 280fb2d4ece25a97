/*
 * Keeps the user's font choice in SPUtils, fetches the font list once and holds it in memory, and
 * downloads font files into CommonConfig.getFontPath(). After each successful download it
 * re-registers the system and app font folders with FFmpegKit before telling the caller, so FFmpeg
 * can see a newly saved font straight away. The singleton holds only the cached list, and the
 * string settings live in SPUtils.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.content.Context;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.network.bean.FontBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import app.log.DebugLogger;

public class FontManager {
    private static FontManager instance;
    /**
     * Public and not final, so stored keys are built at call time, e.g. "DataManager_fontCode";
     * changing the prefix makes values saved earlier unreachable.
     */
    public static String keyPrefix = "DataManager";

    /**
     * Null until the first successful list request; once set, loadFontList serves it without a
     * request.
     */
    private BaseNetListBean<FontBean> fontList = null;

    private FontManager() {}

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    public void setFontCode(String fontCode) {
        SPUtils.put(keyPrefix + "_fontCode", fontCode);
    }

    public String getFontCode() {
        // Returns "" when nothing has been saved; the cast needs the stored value to be a String.
        return (String) SPUtils.get(keyPrefix + "_fontCode", "");
    }

    public void setFontName(String name) {
        SPUtils.put(keyPrefix + "_fontName", name);
    }

    public String getFontName() {
        return (String) SPUtils.get(keyPrefix + "_fontName", "");
    }

    public void setName(String name) {
        SPUtils.put(keyPrefix + "_name", name);
    }

    public String getName() {
        return (String) SPUtils.get(keyPrefix + "_name", "");
    }

    public void loadFontList(Context context, Callbacks.ListCallback<BaseNetListBean<FontBean>> callback) {
        // With a cached list and a callback, the result is delivered synchronously, before this
        // method returns; a null callback skips the cache and refetches, still refreshing
        // fontList.
        if (callback != null && fontList != null) {
            callback.onSuccess(fontList);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        // One page of 999 items is requested so the whole list arrives in a single response; fonts
        // past the 999th would not be included.
        params.put("pageSize", 999);
        HttpClient.requestTools(context, "1077", params, new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only onSuccess is overridden, so a failed request leaves fontList unchanged and
                // this method makes no call to callback.
                fontList = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<FontBean>>() {
                }.getType());
                if (callback != null) {
                    callback.onSuccess(fontList);
                }
            }
        });
    }


    public void downloadFont(String url, String name, FileExporter.ExportCallback callback) {
        // downloadFile adds the url's extension to the name it is given: "1.ttf" is saved as 1.ttf, where the
        // caller then looks for it, not as 1.ttf.ttf
        DownloadManager.getInstance().downloadFile(url, CommonConfig.getFontPath(), FileUtil.getFileNameNoEx(name), new FileExporter.ExportCallback() {
            @Override
            public void onSuccess(String localPath) {
                DebugLogger.d("字体下载成功： " + localPath);
                registerFonts();
                if (callback != null) {
                    callback.onSuccess(localPath);
                }
            }

            @Override
            public void onError(String error) {
                DebugLogger.d("下载失败：" + url);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void registerFonts() {
        DebugLogger.d("initRegisterFonts: from raw's ttf resource file");
        try {
            // Exceptions are logged and swallowed so the download callback still runs; the empty
            // map adds no font name mappings.
            FFmpegKitConfig.setFontDirectoryList(BaseApplication.getInstance(), Arrays.asList(
                    "/system/fonts",
                    CommonConfig.getFontPath()
            ), Collections.emptyMap());

        } catch (Exception e) {
            DebugLogger.e("registerFonts: exception:" + e);
        }
    }
}
