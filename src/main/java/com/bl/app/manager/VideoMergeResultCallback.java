/*
 * Result handler for AudioMixCallback's mix. Success calls finishCompose with the parent's task
 * and callback and ignores the output path; an error ends the compose timing stage as failed and
 * fails the task through the same callback.
 */
package com.bl.app.manager;

import app.download.DownloadListener;
import app.log.DebugLogger;

class VideoMergeResultCallback implements DownloadListener {
    private final AudioMixCallback parent;

    VideoMergeResultCallback(AudioMixCallback parent) {
        this.parent = parent;
    }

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
