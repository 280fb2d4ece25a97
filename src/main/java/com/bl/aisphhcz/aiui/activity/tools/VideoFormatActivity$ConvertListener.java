/*
 * Runs once Utils.userTools reports success through onLoginSuccess. It shows a loading dialog and
 * starts an ffmpeg conversion of the selected video into the works directory, naming the file with
 * a timestamp and the extension chosen in the adapter. The task is kept on the activity, and the
 * same path goes to ConvertCallback so the result can be saved.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.baseutils.utils.DateUtil;

import callback.ApiCallbacks;

class VideoFormatActivity$ConvertListener implements ApiCallbacks.LoginSuccessListener {
    final VideoFormatActivity activity;

    VideoFormatActivity$ConvertListener(VideoFormatActivity videoFormatActivity) {
        this.activity = videoFormatActivity;
    }

    @Override
    public void onLoginSuccess() {
        activity.showLoading("正在转换中...");
        final String str = CommonConfig.getWorksPath() + DateUtil.getTimestamp() + activity.adapter.getSelectedExtension();
        activity.ffmpegPlayer = FfmpegTaskFactory.convertVideo(activity.selectedMedia.path, str, new VideoFormatActivity$ConvertListener$ConvertCallback(this, str));
    }
}
