/*
 * Second stage of an audio-into-video step. Once the preceding job succeeds, it mixes the audio at
 * mp3Path into the video at workTaskBean's zoom-and-black-box path and writes the result to
 * saveMp4Path; the preceding result string is not used. An error from the preceding job ends the
 * compose timing stage as failed and fails the task, passing the caller's callback on.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.ffmpeg.FfmpegTaskFactory;

/**
 * 上一步成功后，把音频合入缩放/黑框视频
 */
public class AudioMixCallback implements DownloadListener {

    public AudioMixCallback(HttpClient client, DBWorkInfo workTaskBean, String mp3Path, String saveMp4Path, DownloadListener callback) {
        this.client = client;
        this.workTaskBean = workTaskBean;
        this.mp3Path = mp3Path;
        this.saveMp4Path = saveMp4Path;
        this.callback = callback;
    }

    /**
     * VideoMergeResultCallback keeps this object as its parent and reads these fields.
     */
    final HttpClient client;
    final DBWorkInfo workTaskBean;
    final String mp3Path;
    final String saveMp4Path;
    final DownloadListener callback;

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "视频合成失败", client.currentWorkInfo);
        client.onTaskFailed(workTaskBean, callback, code, errorMessage);
    }

    @Override
    public void onSuccess(int code, String resultStr) {
        // The mixed file goes to saveMp4Path. Success continues in VideoMergeResultCallback, which
        // runs finishCompose.
        FfmpegTaskFactory.mergeAudio(workTaskBean.getZoomAndBlackBoxVideoMp4Path(), mp3Path, saveMp4Path,2, new VideoMergeResultCallback(this));
    }
}
