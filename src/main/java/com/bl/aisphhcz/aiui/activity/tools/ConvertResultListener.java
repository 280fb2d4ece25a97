package com.bl.aisphhcz.aiui.activity.tools;

import app.download.DownloadListener;

import com.bl.aisphhcz.utils.Utils;

/**
 * Both outcomes close the loading dialog opened in onLoginSuccess.
 */
class ConvertResultListener implements DownloadListener {
    final ConvertStarter starter;

    ConvertResultListener(final ConvertStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onError(int commandId, String errorMsg) {
        starter.owner.dismissLoading();
        starter.owner.showToast("音频格式转换失败");
    }

    @Override
    public void onSuccess(int commandId, String message) {
        starter.owner.dismissLoading();
        Utils.toolUsedSuccessfully();

        // message is used as the output file path.
        com.bl.aisphhcz.utils.FileUtil.saveToMediaStore(starter.owner, message, "audio/mpeg");
        starter.owner.showToast("音频格式转换成功:" + message);

    }
}
