/*
 * Converts input to output with FFmpeg's default codecs for the output name. It runs synchronously
 * when there is no callback and asynchronously when there is one.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import android.annotation.SuppressLint;

public class MediaConvertTask extends FFmpegCommand {

    @SuppressLint("DefaultLocale")
    public MediaConvertTask(String input, String output, DownloadListener callback) {
        command = String.format(" -i \"%s\" -threads 5 -y \"%s\"", input, output);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> notifyResult(callback, output, returnCode, result), command);
        }
    }

    /**
     * Return code 0 reports success with the output path. Any other code reports an error with a
     * fixed message, and the result text is not passed on.
     */
    private static void notifyResult(DownloadListener listener, String path, int returnCode, String result) {
        if(returnCode == 0) {
            listener.onSuccess(returnCode, path);
        } else {
            listener.onError(returnCode, "失败");
        }
    }
}
