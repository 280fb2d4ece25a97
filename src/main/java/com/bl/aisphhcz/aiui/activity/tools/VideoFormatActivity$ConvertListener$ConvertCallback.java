/*
 * Handles the result of the ffmpeg conversion that the convert listener starts. On error it
 * records a failure event with the error message, hides the loading dialog and shows a failure
 * toast. On success it records a success event, hides the loading dialog, registers the output
 * file with the media store using a MIME type taken from its extension, and tells the user it was
 * saved.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import app.download.DownloadListener;

class VideoFormatActivity$ConvertListener$ConvertCallback implements DownloadListener {

    final VideoFormatActivity$ConvertListener convertListener;

    final String savePath;


    VideoFormatActivity$ConvertListener$ConvertCallback(VideoFormatActivity$ConvertListener videoFormatActivity$ConvertListener, String str) {
        this.convertListener = videoFormatActivity$ConvertListener;
        this.savePath = str;
    }

    @Override
    public void onError(int code, String errorMessage) {
        UmengUtil.useEventMapUserUse("-1", UserSession.userId, errorMessage, "视频格式转换");
        convertListener.activity.dismissLoading();
        convertListener.activity.showToast("视频格式转换失败");
    }

    @Override
    public void onSuccess(int n, String data) {
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "视频格式转换");
        convertListener.activity.dismissLoading();
        FileUtil.saveToMediaStore(convertListener.activity, savePath, mimeTypeOf(savePath));
        Utils.toolUsedSuccessfully();
        convertListener.activity.showToast("已保存到相册");
    }

    /**
     * Gives the MIME type for the file extension, or "video/mp4" when there is none or the type
     * map does not know it; for "/w/a.b/clip" the last dot (4) is before the last slash (6), so
     * there is no extension.
     */
    private static String mimeTypeOf(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String type = dot <= path.lastIndexOf('/') ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "video/mp4";
    }
}
