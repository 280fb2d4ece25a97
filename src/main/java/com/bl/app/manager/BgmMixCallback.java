/*
 * Completes the background-music mix started by BgmStepCallback. The client is told of the outcome
 * with a null callback, so the only caller notice is the optional ResponseCallback listener. It
 * gets onFailed with a fixed message on error, or onSuccess with the works cache path, which is
 * where the mix was written.
 */
package com.bl.app.manager;

import app.download.DownloadListener;

class BgmMixCallback implements DownloadListener {

    BgmMixCallback(BgmStepCallback bgmStepCallback) {
        this.parent = bgmStepCallback;
    }

    private final BgmStepCallback parent;

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "聊天/滚动推文失败", parent.client.currentWorkInfo);
        parent.client.onTaskFailed(parent.workTaskBean, null, code, errorMessage);
        if (parent.listener != null) {
            parent.listener.onFailed("聊天/滚动推文失败");
        }
    }

    @Override
    public void onSuccess(int code, String result) {
        TaskTimeStats.getInstance().endStage("视频合成", "聊天/滚动推文", parent.client.currentWorkInfo);
        parent.client.onTaskSuccess(parent.workTaskBean, null, code);
        if (parent.listener != null) {
            parent.listener.onSuccess(parent.workTaskBean.getWorksCachePath());
        }
    }
}
