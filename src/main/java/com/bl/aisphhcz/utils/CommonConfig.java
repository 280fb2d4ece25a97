package com.bl.aisphhcz.utils;

import android.util.Log;

import com.bl.painting.BaseApplication;

import java.io.File;

/**
 * 公共路径配置. Every folder lives under one root, the app's external files folder (its files
 * folder when there is no external storage). Folder getters end with a separator, so callers
 * append file names directly; the file getters name one file in those folders.
 */
public class CommonConfig {

    private static String rootPath;

    /**
     * Picks the root folder and creates it. Getters call it themselves when no root is set yet.
     */
    public static synchronized void initRootPath() {
        File root = BaseApplication.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = BaseApplication.getInstance().getFilesDir();
        }
        if (!root.exists() && !root.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        rootPath = root.getAbsolutePath() + File.separator;
    }

    public static synchronized String getRootPath() {
        if (rootPath == null) {
            initRootPath();
        }
        return rootPath;
    }

    /**
     * 语音合成数据 (pcm, lrc, databases)
     */
    public static String getVoiceDataPath() {
        return getRootPath() + "voicedata/";
    }

    public static String getMusicPath() {
        return getRootPath() + "music/";
    }

    /**
     * 配置与用户文件; its files are sent along with feedback.
     */
    public static String getConfPath() {
        return getRootPath() + "conf/";
    }

    /**
     * Downloaded data files (anchors, anchor types, charge list), kept apart from getConfPath().
     */
    public static String getConfPath2() {
        return getRootPath() + "data/";
    }

    public static String getLogPath() {
        return getRootPath() + "log/";
    }

    public static String getTmpPath() {
        return getRootPath() + "tmp/";
    }

    public static String getTmpPath2() {
        return getRootPath() + "tmp2/";
    }

    public static String getWorksPath() {
        return getRootPath() + "works/";
    }

    public static String getImagePath() {
        return getRootPath() + "image/";
    }

    public static String getSignPath() {
        return getRootPath() + "sign/";
    }

    /**
     * Silent delay clips named by tenths of a second, "15.mp3" for 1.5 s.
     */
    public static String getDelayPath() {
        return getSignPath() + ".delay/";
    }

    public static String getFontPath() {
        return getRootPath() + "font/";
    }

    public static String getMaterialPath() {
        return getRootPath() + "material/";
    }

    /**
     * Made when asked for: the backdrop crop is written here before any backdrop is downloaded.
     */
    public static String getCacheTempImageBackgroundVideoPath() {
        File dir = new File(getRootPath() + "backdrop/");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "backdrop folder fail！");
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Folder of the audio mix outputs, one sub folder per template.
     */
    public static String getFilesAudioMixPath() {
        return getRootPath() + "audiomix/";
    }

    /**
     * 录音根目录
     */
    public static String getFilesRecordPath() {
        return getRootPath() + "record/";
    }

    /**
     * HTTP response cache, in the app's cache folder.
     */
    public static String getCachePath() {
        return BaseApplication.getInstance().getCacheDir().getAbsolutePath() + "/http/";
    }

    public static String getAnchorsFilePath() {
        return getConfPath2() + "anchors.data";
    }

    public static String getAnchorsTypesFilePath() {
        return getConfPath2() + "type.data";
    }

    public static String getChargeFilePath() {
        return getConfPath2() + "charge.data";
    }

    public static String getDevicePath() {
        return getConfPath() + "device.data";
    }

    public static String getTmpPathAIDraw() {
        return getTmpPath2() + "aidraw.png";
    }

    public static String getMp3TmpPath() {
        return getTmpPath() + "cut.mp3";
    }

    public static String getCropPath() {
        return getImagePath() + "crop.jpg";
    }

    public static String getRoleLeftImagePath() {
        return getImagePath() + "role_left.png";
    }

    public static String getRoleRightImagePath() {
        return getImagePath() + "role_right.png";
    }

    public static String getChatTweetImagePath() {
        return getImagePath() + "chat_tweet.png";
    }

    public static String getChatTweetImageBgPath() {
        return getImagePath() + "chat_tweet_bg.png";
    }

    public static String getCacheTempImageBackgroundVideoFilePath() {
        return getCacheTempImageBackgroundVideoPath() + "backdrop.mp4";
    }

    public static String getCacheTempImageBackgroundVideoCutFilePath() {
        return getCacheTempImageBackgroundVideoPath() + "backdrop_cut.mp4";
    }
}
