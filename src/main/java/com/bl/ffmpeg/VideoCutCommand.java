/*
 * Writes part of a video to a new file on construction. One constructor cuts a time range by
 * stream copy; the other crops a frame region and re-encodes. Both report savePath when FFmpeg
 * returns 0.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import android.annotation.SuppressLint;

import java.util.Locale;

/**
 * 提取（剪裁）视频局部片段
 */
public class VideoCutCommand extends FFmpegCommand {

    /**
     * @param videoPath 视频路径
     * @param startTime 开始剪裁的时间点
     * @param duration 剪裁的时长
     * @param savePath 保存的路径
     * @param callback 回调
     */
    @SuppressLint("DefaultLocale")
    public VideoCutCommand(String videoPath, String startTime, float duration,
                           String savePath, DownloadListener callback) {
        // -ss before -i seeks the input; with -c copy the cut starts at a keyframe, so the start
        // can land slightly earlier than startTime.
        String command = "-ss %s -t %.3f -i \"%s\" -c copy -y \"%s\"";
        // Locale.US keeps the decimal point; for example, duration 2.5f prints as 2.500, not 2,500
        // under a comma locale.
        command = String.format(Locale.US, command, startTime, duration,videoPath, savePath);
        this.command = command;
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> {
                if (returnCode == 0) {
                    callback.onSuccess(returnCode, savePath);
                } else {
                    callback.onError(returnCode, "提取失败");
                }
            }, this.command);
        }
    }

    @SuppressLint("DefaultLocale")
    public VideoCutCommand(String videoPath, float width, float height, float x, float y, String savePath, DownloadListener callback) {
        // %.0f rounds each float to a whole pixel; for example, 719.6 becomes 720.
        String command = "-i \"%s\" -vf \"crop=%.0f:%.0f:%.0f:%.0f\" -c:v libx264 -preset veryfast -crf 23 -c:a aac -b:a 128k -y \"%s\"";
        command = String.format(command, videoPath, width, height, x, y, savePath);
        this.command = command;
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((returnCode, result) -> {
                if (returnCode == 0) {
                    callback.onSuccess(returnCode, savePath);
                } else {
                    callback.onError(returnCode, "提取失败");
                }
            }, this.command);
        }
    }
}
