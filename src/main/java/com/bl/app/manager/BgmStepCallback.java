/*
 * Background-music step, run after an earlier job succeeds. With a bgmPath, it mixes that track
 * into the transfer video, writes to the works cache path, and BgmMixCallback finishes. Without
 * one, it copies the transfer file there unchanged, and TransferCopyCallback finishes with this
 * step's code.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.NetCallbacks;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.ffmpeg.FfmpegTaskFactory;
import app.log.DebugLogger;

public class BgmStepCallback implements DownloadListener {

    public BgmStepCallback(HttpClient client, DBWorkInfo workTaskBean, NetCallbacks.ResponseCallback listener) {
        this.client = client;
        this.workTaskBean = workTaskBean;
        this.listener = listener;
    }

    final HttpClient client;
    final DBWorkInfo workTaskBean;
    final NetCallbacks.ResponseCallback listener;

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "聊天/滚动推文失败", client.currentWorkInfo);
        // Errors from the earlier job reach only the client; the listener is not called on this
        // path, unlike in BgmMixCallback.
        client.onTaskFailed(workTaskBean, null, code, errorMessage);
    }

    @Override
    public void onSuccess(int code, String result) {
        DebugLogger.d("compositeVideoAddMP3");
        // 有背景音乐时混音，否则直接复制中转文件
        if (StringUtil.isNotEmpty(workTaskBean.bgmPath)) {
            FfmpegTaskFactory.mergeAudio(client.currentWorkInfo.getWorksCacheTransferPath(), workTaskBean.bgmPath, workTaskBean.getWorksCachePath(),1 , new BgmMixCallback(this));
        } else {
            FileUtil.copyFile(workTaskBean.getWorksCacheTransferPath(), workTaskBean.getWorksCachePath(), new TransferCopyCallback(this, code));
        }
    }
}
