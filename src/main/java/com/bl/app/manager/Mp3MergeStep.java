/*
 * Once the prior job succeeds, mixes the mp3 at mp3Path into the transfer video of
 * client.currentWorkInfo and writes to saveMp4Path; Mp3MixCallback then calls finishCompose or
 * fails the task. Only onSuccess is overridden, so errors from the prior job go to
 * DownloadListener's own onError.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.ffmpeg.FfmpegTaskFactory;
import app.log.DebugLogger;

public class Mp3MergeStep implements DownloadListener {

    public Mp3MergeStep(HttpClient client, String mp3Path, String saveMp4Path, DBWorkInfo workTaskBean, DownloadListener callback) {
        this.client = client;
        this.mp3Path = mp3Path;
        this.saveMp4Path = saveMp4Path;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    final HttpClient client;
    final String mp3Path;
    final String saveMp4Path;
    final DBWorkInfo workTaskBean;
    final DownloadListener callback;

    @Override
    public void onSuccess(int code, String resultStr) {
        DebugLogger.d("compositeVideoAddMP3");
        FfmpegTaskFactory.mergeAudio(client.currentWorkInfo.getWorksCacheTransferPath(), mp3Path, saveMp4Path,2 , new Mp3MixCallback(this));
    }
}
