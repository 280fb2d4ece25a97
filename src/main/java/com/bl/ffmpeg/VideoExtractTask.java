/*
 * Copies a file's streams without re-encoding while -an drops the audio, giving a silent copy. It
 * runs synchronously without a callback and asynchronously with one.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import android.annotation.SuppressLint;

/**
 * 视频提取任务
 *
 */
public class VideoExtractTask extends FFmpegCommand {

    /**
     * 构造函数
     * @param input 输入文件路径
     * @param output 输出文件路径
     */
    @SuppressLint("DefaultLocale")
    public VideoExtractTask(String input, String output, DownloadListener callback) {
        command = " -i \"" + input + "\" -an -c copy -y \"" + output + "\"";
        if(callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> notifyResult(callback, output, returnCode, result), command);
        }
    }

    /**
     * Only return code 0 counts as success and passes the output path; the result text is not
     * forwarded.
     */
    private static void notifyResult(DownloadListener listener, String path, int returnCode, String result) {
        if(returnCode == 0) {
            listener.onSuccess(returnCode, path);
        } else {
            listener.onError(returnCode, "失败");
        }
    }
}
