/*
 * Final step of the backdrop branch. It reaches the shared client, task and callback through two
 * parent links, BackdropCheckCallback and then SubtitleStyleCallback, ends the compose timing
 * stage, and reports the task as succeeded or failed; the merged file path is not used.
 */
package com.bl.app.manager;

import app.download.DownloadListener;

class BackdropMergeCallback implements DownloadListener {
    private final BackdropCheckCallback parent;

    BackdropMergeCallback(BackdropCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "视频合成失败", parent.parent.client.currentWorkInfo);
        parent.parent.client.onTaskFailed(parent.parent.workTaskBean, parent.parent.callback, code, errorMessage);
    }

    @Override
    public void onSuccess(int code, String path) {
        TaskTimeStats.getInstance().endStage("视频合成", "", parent.parent.client.currentWorkInfo);
        parent.parent.client.onTaskSuccess(parent.parent.workTaskBean, parent.parent.callback, code);
    }
}
