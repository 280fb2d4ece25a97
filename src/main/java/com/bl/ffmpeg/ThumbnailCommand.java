/*
 * Extracts one frame at the 1-second mark of a video into an image file, synchronously without a
 * callback and asynchronously with one.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * 提取缩略图
 */
public class ThumbnailCommand extends FFmpegCommand {
    /**
     * @param mp4Path mp4文件路径
     * @param savePath 缩略图保存路径
     * @param callback 回调监听
     */
    public ThumbnailCommand(String mp4Path, String savePath, DownloadListener callback) {
        // -t 0.001 keeps the output to a single frame.
        String command = "-i \"%s\" -y -ss 1 -t 0.001 \"%s\"";
        command = String.format(command, mp4Path, savePath);
this.command = command;
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

}
