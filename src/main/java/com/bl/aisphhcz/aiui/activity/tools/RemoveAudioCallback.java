/*
 * Handles the result of the audio-removal job started by RemoveAudioTask and reports back through
 * that task's activity. Both outcomes dismiss the loading dialog and show a toast. A failure
 * records a UmengUtil event with the error message, and a success publishes the output file to the
 * MediaStore as video/mp4.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import app.download.DownloadListener;

import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;

class RemoveAudioCallback implements DownloadListener {

    final RemoveAudioTask task;

    /**
     * Output path chosen by RemoveAudioTask; onSuccess publishes this exact file.
     */
    final String savePath;

    RemoveAudioCallback(RemoveAudioTask removeAudioTask, String savePath) {

        this.task = removeAudioTask;
        this.savePath = savePath;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        task.videoActivity.dismissLoading();
        task.videoActivity.showToast("视频去音频失败");

        UmengUtil.useEventMapUserUse("-1", UserSession.userId, errorMessage, "视频去音频");
    }

    @Override
    public void onSuccess(int statusCode, String responseReason) {

        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "视频去音频");

        task.videoActivity.dismissLoading();

        FileUtil.saveToMediaStore(task.videoActivity, savePath, "video/mp4");

        Utils.toolUsedSuccessfully();
        task.videoActivity.showToast("视频去音频成功(已保存到相册)");
    }
}
