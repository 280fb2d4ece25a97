/*
 * Reports the end of an ffmpeg cover job back to the activity. Both outcomes dismiss the loading
 * dialog and show a toast. Only success also records tool usage and adds the output file to the
 * media store.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import app.download.DownloadListener;

import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.Utils;

class ResultCallback implements DownloadListener {
    final VideoCoverActivity activity;
    ResultCallback(final VideoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int type, String msg) {
        activity.dismissLoading();
        activity.showToast("设置失败");
    }

    @Override
    public void onSuccess(int type, String outputPath) {
        activity.dismissLoading();
        activity.showToast("设置成功:" + outputPath);
        Utils.toolUsedSuccessfully();
        // The output is always registered as video/mp4, whatever extension the output name was
        // given.
        FileUtil.saveToMediaStore(activity, outputPath, "video/mp4");
    }
}
