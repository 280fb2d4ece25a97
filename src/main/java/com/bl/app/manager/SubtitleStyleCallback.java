/*
 * Adds the subtitle file to the video at worksCachePath once the video size is known, then hands
 * off to BackdropCheckCallback. Font size and bottom margin come from the task's resolution ratio
 * and from the width and height in videoSize.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.ffmpeg.FfmpegTaskFactory;
import app.log.DebugLogger;
import callback.ApiCallbacks;

public class SubtitleStyleCallback implements ApiCallbacks.LoginSuccessListener {

    public SubtitleStyleCallback(HttpClient client, DBWorkInfo workTaskBean, String worksCachePath, DownloadListener callback) {
        this.client = client;
        this.workTaskBean = workTaskBean;
        this.worksCachePath = worksCachePath;
        this.callback = callback;
    }

    final HttpClient client;
    final DBWorkInfo workTaskBean;
    final String worksCachePath;
    final DownloadListener callback;

    @Override
    public void onResult(int[] videoSize) {
        // Any earlier output at the subtitle path is removed before addSubtitles writes it again.
        com.bl.aisphhcz.utils.FileUtil.delFile(workTaskBean.getWorksCacheSrtMp4Path());
        int ratioId = DataManager.getInstance().findRatioByResolution(workTaskBean.resolution).id;
        int fontSize;
        try {
            fontSize = Integer.parseInt(workTaskBean.videoSubtitleSize);
        } catch (Exception e) {
            DebugLogger.d("font size is err");
            // A missing or non-numeric videoSubtitleSize falls back to 30.
            fontSize = 30;
        }
        int marginV = 80;
        if (ratioId == 1) {
            marginV = 70;
        } else if (ratioId == 2) {
            marginV = 45;
        } else if (ratioId == 3) {
            marginV = 50;
        } else if (ratioId == 4) {
            marginV = 40;
        }
        int width = videoSize[0];
        int height = videoSize[1];
        // 比例 4 且宽不小于高时，字号不按宽高比缩放
        if (ratioId != 4 || width < height) {
            // Integer scaling by width over height, multiplying first: size 30 at 720x1280 gives
            // 21600 / 1280 = 16. Ratio 4 with a width not below the height keeps the size as is.
            fontSize = (fontSize * width) / height;
        }
        DebugLogger.d("compositeVideoAddSrt fontSize = " + fontSize);
        FfmpegTaskFactory.addSubtitles(worksCachePath, workTaskBean.getSaveTtsSrtPath(), workTaskBean.videoSubtitle, workTaskBean.videoSubtitleColor, fontSize + "", marginV + "", workTaskBean.getWorksCacheSrtMp4Path(), new BackdropCheckCallback(this));
    }

}
