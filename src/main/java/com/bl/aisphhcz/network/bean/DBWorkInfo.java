package com.bl.aisphhcz.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 作品 (table WorkInfo). status: "1" made on the server, "2" pictures to download, "3"/"4"
 * voice and subtitles to download, "5" to compose, "8" failed, "9" done.
 * Every file of a work lives in its own cache folder, named after workID.
 */
@Entity(tableName = "WorkInfo")
public class DBWorkInfo implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int workID;
    public long timeStamp;
    public String field;
    @ColumnInfo(name = "keyField")
    public String key;
    public String imagesUrl;
    public String imageLocal;
    public String videoLocal;
    public String mp3Url;
    public String mp4Url;
    public String srtUrl;
    public String txt;
    public String mainIdea;
    public String title;
    public String userId;
    public String status;
    public String imageSavePath;
    public String ttsSavePath;
    public String anchorId;
    public String anchorName;
    public String anchorSpeed;
    public String anchorVolume;
    public String bgmPath;
    public String bgmVolume;
    public float videoRatio;
    public String resolution;
    public String videoSubtitle;
    public String videoSubtitlePosition;
    public String videoSubtitleColor;
    public String videoSubtitleSize;
    public String mp4CachePath;
    public String mp4ExportPath;
    public int frameRate = 25;
    public int type;
    public String error;
    public String bgmTemplate;

    public String getTitle() {
        return title;
    }

    /**
     * True until the work has ended, done ("9") or failed ("8").
     */
    public boolean isNotGenerating() {
        return !"8".equals(status) && !"9".equals(status);
    }

    /**
     * The picture urls of imagesUrl ("a.jpg,b.jpg"), or null when there are none.
     */
    public List<String> getImages() {
        if (StringUtil.isEmpty(imagesUrl)) return null;
        return Arrays.asList(imagesUrl.split(","));
    }

    public int getImageCount() {
        List<String> images = getImages();
        return images == null ? 0 : images.size();
    }

    /**
     * 作品缓存目录, ending with "/".
     */
    private String getWorkDir() {
        return dir(CommonConfig.getCachePath() + "works/" + workID + "/");
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 下载的图片目录
     */
    public String getSaveImagePath() {
        return dir(getWorkDir() + "images/");
    }

    /**
     * The downloaded pictures, in the order of their names ("0.jpg", "1.jpg", ...).
     */
    public List<String> getSaveImagePathAsList() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(getSaveImagePath()).listFiles();
        if (files == null) return paths;
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> {
            String na = a.getName().replaceAll("\\..*$", "");
            String nb = b.getName().replaceAll("\\..*$", "");
            if (StringUtil.isNumeric(na) && StringUtil.isNumeric(nb)) {
                return Integer.compare(Integer.parseInt(na), Integer.parseInt(nb));
            }
            return na.compareTo(nb);
        });
        for (File file : list) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * 裁剪后的图片目录
     */
    public String getSaveImageTempPath() {
        return dir(getWorkDir() + "images_temp/");
    }

    /**
     * 配音和字幕的下载目录
     */
    public String getSaveTtsPath() {
        return dir(getWorkDir() + "tts/");
    }

    /**
     * 配音 (the first download of getSaveTtsPath)
     */
    public String getSaveTtsMp3Path() {
        return getSaveTtsPath() + "0.mp3";
    }

    /**
     * 字幕 (the second download of getSaveTtsPath)
     */
    public String getSaveTtsSrtPath() {
        return getSaveTtsPath() + "1.srt";
    }

    /**
     * 配音加上片头延迟后的音频
     */
    public String getSaveTtsMp3CombineStrPath() {
        return getSaveTtsPath() + "combine.mp3";
    }

    /**
     * 配音和背景音乐混合后的音频
     */
    public String getMixPath() {
        return getSaveTtsPath() + "mix.mp3";
    }

    /**
     * 每张图片的视频片段目录
     */
    public String getSaveVideoPath() {
        return dir(getWorkDir() + "video/");
    }

    public String getWorksCacheConcat() {
        return getWorkDir() + "concat.mp4";
    }

    public String getWorksCacheTTS() {
        return getWorkDir() + "tts.mp4";
    }

    public String getWorksCacheSrtMp4Path() {
        return getWorkDir() + "srt.mp4";
    }

    public String getWorksCacheMp4Path() {
        return getWorkDir() + "cache.mp4";
    }

    public String getWorksCacheVideoBackdropMp4Path() {
        return getWorkDir() + "backdrop.mp4";
    }

    public String getWorksCacheTransferPath() {
        return getWorkDir() + "transfer.mp4";
    }

    public String getZoomAndBlackBoxVideoMp4Path() {
        return getWorkDir() + "zoom.mp4";
    }

    /**
     * 成片
     */
    public String getWorksCachePath() {
        return getWorkDir() + "works.mp4";
    }

    /**
     * The first picture of the work: a downloaded one, else the first url.
     */
    public String getCoverUrl() {
        if (StringUtil.isNotEmpty(imageLocal) && new File(imageLocal).exists()) return imageLocal;
        List<String> local = getSaveImagePathAsList();
        if (!local.isEmpty()) return local.get(0);
        List<String> images = getImages();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    /**
     * Keeps the cover in imageLocal, so the work list shows it after the cache is cleared.
     */
    public String getCoverUrlAndSave() {
        String cover = getCoverUrl();
        if (StringUtil.isEmpty(imageLocal)) {
            imageLocal = cover;
        }
        return cover;
    }
}
