/*
 * Extracts the audio of a video into a mono 128 kbit/s MP3 with -vn dropping the picture. It runs
 * synchronously without a callback and asynchronously with one.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * 视频转音频
 *
 */
public class VideoConvertTask extends FFmpegCommand {

    /**
     * 视频转音频
     * @param videoPath 视频地址
     * @param savePath 转换音频地址
     */
    public VideoConvertTask(String videoPath, String savePath, DownloadListener callback) {
        command = " -i \"" + videoPath + "\"  -vn -b:a 128k -c:a mp3 -ac 1 -y \"" + savePath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> notifyResult(callback, savePath, returnCode, result), command);
        }
    }

    /**
     * Return code 0 reports success with savePath. Any other code reports an error with a fixed
     * message.
     */
    private static void notifyResult(DownloadListener listener, String path, int returnCode, String result) {
        if(returnCode == 0) {
            listener.onSuccess(returnCode, path);
        } else {
            listener.onError(returnCode, "提取失败");
        }
    }
}
