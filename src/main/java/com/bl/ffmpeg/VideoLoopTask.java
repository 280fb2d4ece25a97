/*
 * Loops the input endlessly with -stream_loop -1, cuts it at loopTime seconds and re-encodes to
 * H.264.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;
import app.log.DebugLogger;

import java.util.Locale;

/**
 * 视频增加循环帧任务
 *
 */
public class VideoLoopTask extends FFmpegCommand {

    /**
     * 构造函数
     * @param inputPath 输入视频路径
     * @param outPath 输出文件路径
     * @param loopTime 视频长度
     */
    public VideoLoopTask(String inputPath, String outPath, float loopTime, boolean isAsync, DownloadListener callback) {
        // Locale.US keeps a decimal point in %f, so 12.5 becomes 12.500000, which FFmpeg reads as
        // seconds.
        this.command = String.format(Locale.US, "-stream_loop -1 -i \"%s\" -t %f -c:v libx264 -threads 10 \"%s\"", inputPath, loopTime, outPath);
        DebugLogger.d("cmd::" + command);
        // Both branches pass the callback, including the synchronous execute.
        if(isAsync) {
            executeAsync(callback, command);
        } else {
            execute(callback, command);
        }
    }

}
