/*
 * Finishes the no-music branch of BgmStepCallback after the transfer file is copied. The copy
 * result is ignored: the task succeeds with the code captured from the earlier step, and the
 * optional listener gets the cache path.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;

class TransferCopyCallback implements NetCallbacks.ResponseCallback {

    TransferCopyCallback(BgmStepCallback bgmStepCallback, int code) {
        this.parent = bgmStepCallback;
        this.code = code;
    }

    private final BgmStepCallback parent;
    private final int code;

    @Override
    public void onSuccess(String result) {
        TaskTimeStats.getInstance().endStage("视频合成", "聊天/滚动推文", parent.client.currentWorkInfo);
        parent.client.onTaskSuccess(parent.workTaskBean, null, code);
        if (parent.listener != null) {
            parent.listener.onSuccess(parent.workTaskBean.getWorksCachePath());
        }
    }
}
