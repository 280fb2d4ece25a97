/*
 * Receives the ffmpeg conversion result on behalf of ConvertStarter's activity. Both outcomes
 * dismiss the loading dialog. Success also records tool use and saves the output file to the
 * MediaStore.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.webkit.MimeTypeMap;

import app.download.DownloadListener;

import java.util.Locale;

import com.bl.aisphhcz.utils.Utils;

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

        com.bl.aisphhcz.utils.FileUtil.saveToMediaStore(starter.owner, message, mimeTypeOf(message));
        starter.owner.showToast("音频格式转换成功:" + message);

    }

    /**
     * For example, "x/out.MP3" yields the extension "mp3". A null path, a path with no dot, or an
     * extension MimeTypeMap does not know falls back to "audio/mpeg".
     */
    private static String mimeTypeOf(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "audio/mpeg";
    }
}
