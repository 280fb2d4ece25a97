/*
 * Embeds an image as cover art in a video without re-encoding, starting on construction and
 * reporting savePath on return code 0.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * 视频添加封面
 */
public class VideoCoverCommand extends FFmpegCommand {

    /**
     * @param videoPath 视频路径
     * @param coverPath 封面图片路径
     * @param savePath 保存路径
     * @param callback 回调
     */
    public VideoCoverCommand(String videoPath, String coverPath, String savePath, DownloadListener callback) {
        // -map 0 keeps every stream of the video; the image's first stream becomes output video
        // stream 1, flagged attached_pic so it serves as cover art.
        this.command = " -i \"" + videoPath + "\" -i \"" + coverPath + "\" -map 0 -map 1:0 -c copy -disposition:v:1 attached_pic -y \""+savePath+"\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> {
                if (returnCode == 0) {
                    callback.onSuccess(returnCode, savePath);
                } else {
                    callback.onError(returnCode, "视频增加封面失败");
                }
            }, this.command);
        }
    }
}
