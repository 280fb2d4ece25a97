/*
 * Joins videos in list order through FFmpeg's concat demuxer. The constructor writes a list file,
 * then re-encodes everything to H.264 video and AAC audio at savePath.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;
import app.log.DebugLogger;

import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;

import java.util.List;

/**
 * 视频合并任务
 *
 */
public class VideoConcatTask extends FFmpegCommand {

    /**
     * The list file path is fixed, and each run deletes and rewrites it before FFmpeg reads it.
     */
    String joinListFilePath = CommonConfig.getTmpPath2() + "joint_video.txt";
    String lineFormat = "file '%s'\n";

    /**
     * 视频按顺序拼接
     * @param videoList 所有视频地址
     * @param savePath 保存地址
     */
    public VideoConcatTask(List<String> videoList, String savePath, DownloadListener callback) {
        StringBuilder videoBuilder = new StringBuilder();
        for (int i = 0; i < videoList.size(); i++) {
            // Single quotes are escaped as '\'' so that a name like it's.mp4 stays inside its file
            // '...' line.
            videoBuilder.append(String.format(lineFormat, videoList.get(i).replace("'", "'\\''")));
        }
        FileUtil.delFile(joinListFilePath);
        FileUtil.saveFileFromInternalStorage(joinListFilePath, videoBuilder.toString(), false);
        // -safe 0 allows absolute paths in the list, and the ? on each -map lets inputs without an
        // audio or video stream through.
        command = String.format("-f concat -safe 0 -i \"%s\" -c:v libx264 -preset veryfast -crf 23 -c:a aac -b:a 128k -fflags +genpts -map 0:v:0? -map 0:a? -threads 8 -vsync vfr -movflags +faststart -y \"%s\"", joinListFilePath, savePath);
        DebugLogger.d("command :: " + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

}
