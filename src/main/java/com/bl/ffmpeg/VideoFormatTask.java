/*
 * Re-encodes a video at a 2 Mbit/s video bitrate target into the container named by savePath. The
 * optional callback hears only success with savePath or a fixed error.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * 视频格式转换任务
 *
 */
public class VideoFormatTask extends FFmpegCommand {

    /**
     * 视频格式转换
     * @param videoPath 视频地址
     * @param savePath 保存地址
     */
    public VideoFormatTask(String videoPath, String savePath, DownloadListener callback) {
        command = " -i \"" + videoPath + "\" -b:v 2M -max_muxing_queue_size 1024 -c:v libx264 -y \"" + savePath + "\"";
        // Any savePath containing .mpeg switches to MPEG-2 video with MP2 audio for the MPEG
        // container; otherwise H.264 is used. The larger muxing queue lets more packets wait
        // before the muxer fails.
        if(savePath.contains(".mpeg")) {
            command = "-i \"" + videoPath + "\" -b:v 2M -c:v mpeg2video -c:a mp2 -max_muxing_queue_size 1024 -y \"" + savePath + "\"";
        }
        if(callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> notifyResult(callback, savePath, returnCode, result), command);
        }
    }
    /**
     * Return code 0 reports savePath; any other code reports an error.
     */
    private static void notifyResult(DownloadListener listener, String path, int returnCode, String result) {
        if(returnCode == 0) {
            listener.onSuccess(returnCode, path);
        } else {
            listener.onError(returnCode, "格式化失败");
        }
    }
}
