/*
 * Runs after the login check passes. It shows a loading message and starts an FFmpeg audio
 * extraction of the selected video, then stores the returned task in ffmpegPlayer. The output goes
 * to the works folder as the video's file name plus a timestamp plus ".mp3", and
 * ExtractAudioCallback receives the result.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import callback.ApiCallbacks.LoginSuccessListener;

import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.baseutils.utils.DateUtil;

class ExtractAudioTask implements LoginSuccessListener {
    final VideoAudioExtractionActivity this$0;

    ExtractAudioTask(final VideoAudioExtractionActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onLoginSuccess() {
        this$0.showLoading("正在转换中...");
        String videoName = FileUtil.extractFileNameByPath(this$0.selectedMedia.path);
        this$0.ffmpegPlayer = FfmpegTaskFactory.extractAudio(this$0.selectedMedia.path, CommonConfig.getWorksPath() + videoName + DateUtil.getTimestamp() + ".mp3",
                new ExtractAudioCallback(this));
    }
}
