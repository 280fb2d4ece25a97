/*
 * Starts the audio conversion when the login-success callback fires, builds the output path and
 * stores the resulting ffmpeg task on the activity.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.baseutils.utils.DateUtil;

import callback.ApiCallbacks.LoginSuccessListener;

class ConvertStarter implements LoginSuccessListener {
    final AudioFormatActivity owner;

    ConvertStarter(final AudioFormatActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess() {
        owner.showLoading("正在转换中...");
        // Assumes selectedAudio is set, which onConvertClick checks before creating this starter.
        String worksName = com.bl.aisphhcz.utils.FileUtil.extractFileNameByPath(owner.selectedAudio.getUrl());

        // Keeps at most five characters: "ab.mp3" becomes "ab.mp", and "a" stays "a".
        String baseName = worksName.substring(0, Math.min(5, worksName.length()));

        // The timestamp keeps repeated conversions of the same file apart, and the extension comes
        // from the grid selection.
        String outWorksPath = CommonConfig.getWorksPath() + baseName + DateUtil.getTimestamp() + owner.adapter.getSelectedExtension();

        owner.ffmpegPlayer = FfmpegTaskFactory.convertAudio(owner.selectedAudio.getUrl(), outWorksPath, new ConvertResultListener(ConvertStarter.this));


    }
}
