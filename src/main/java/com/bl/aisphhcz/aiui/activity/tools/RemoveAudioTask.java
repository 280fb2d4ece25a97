/*
 * VideoRemoveAudioActivity passes this task to Utils.userTools as a login-success listener. When
 * it is invoked, it shows a loading dialog, builds an output path and starts the removal job. It
 * stores the returned handle in the activity's ffmpegPlayer.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;

import callback.ApiCallbacks.LoginSuccessListener;

class RemoveAudioTask implements LoginSuccessListener {

    final VideoRemoveAudioActivity videoActivity;

    RemoveAudioTask(VideoRemoveAudioActivity videoActivity) {

        this.videoActivity = videoActivity;
    }

    @Override
    public void onLoginSuccess() {

        videoActivity.showLoading("请稍后...");

        String saveFileName = FileUtil.extractFileNameByPath(videoActivity.selectedMedia.path);

        // The new name is the extracted source name plus "RemoveAudio." and the source extension,
        // placed in the works directory.
        String savePath = CommonConfig.getWorksPath() + saveFileName + "RemoveAudio." + FileUtil.getExtensionName(videoActivity.selectedMedia.path);
        videoActivity.ffmpegPlayer = FfmpegTaskFactory.removeAudio(videoActivity.selectedMedia.path, savePath, new RemoveAudioCallback(this, savePath));
    }
}
