package com.bl.app.manager;

import app.download.DownloadListener;
import app.log.DebugLogger;

/**
 * Success goes straight to finishCompose. Failure ends the stage and fails the task through
 * the original callback.
 */
class Mp3MixCallback implements DownloadListener {

    Mp3MixCallback(Mp3MergeStep parent) {
        this.parent = parent;
    }

    private final Mp3MergeStep parent;

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "视频合成失败", parent.client.currentWorkInfo);
        parent.client.onTaskFailed(parent.workTaskBean, parent.callback, code, errorMessage);
    }

    @Override
    public void onSuccess(int code, String path) {
        DebugLogger.d("addSrt");
        parent.client.finishCompose(parent.workTaskBean, parent.callback, code);
    }
}
