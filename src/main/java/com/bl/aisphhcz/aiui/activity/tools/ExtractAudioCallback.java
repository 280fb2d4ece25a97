/*
 * Handles the outcome of the audio extraction started by ExtractAudioTask, reaching the activity
 * through this$1.this$0 to hide the loading indicator and toast the result. On success it also
 * copies the MP3 into the media store as audio/mpeg and records tool use; on failure it reports
 * the message with the user id.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import app.download.DownloadListener;

import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;

class ExtractAudioCallback implements DownloadListener {
    final ExtractAudioTask this$1;

    ExtractAudioCallback(final ExtractAudioTask this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onError(int code, String msg) {
        this$1.this$0.dismissLoading();
        this$1.this$0.showToast("提取失败");
        UmengUtil.useEventMapUserUse("-1", UserSession.userId, msg, "音频提取");
    }

    @Override
    public void onSuccess(int code, String path) {
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "音频提取");
        this$1.this$0.dismissLoading();
        // 保存到公共目录
        FileUtil.saveToMediaStore(this$1.this$0, path, "audio/mpeg");
        Utils.toolUsedSuccessfully();
        this$1.this$0.showToast("提取成功:" + path);
    }
}
