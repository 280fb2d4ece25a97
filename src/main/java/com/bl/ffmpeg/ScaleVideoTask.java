/*
 * Builds and starts an FFmpeg command that fits a video inside a target size and pads the rest
 * with black.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import com.bl.aisphhcz.utils.StringUtil;

public class ScaleVideoTask extends FFmpegCommand {

    public ScaleVideoTask(String inputVideoPath, String limit, String output, final DownloadListener listener) {
        if (StringUtil.isEmpty(limit)) {
            limit = "720:1280";
        } else {
            limit = limit.replace("x", ":");
        }
        // For example, 1920x1080 into 720:1280 scales to 720x405 and then pads to 720x1280,
        // centred; audio is copied.
        command = String.format("-i \"%s\" -vf \"scale=%s:force_original_aspect_ratio=decrease,pad=%s:(ow-iw)/2:(oh-ih)/2:black\" -c:a copy -pix_fmt yuvj420p -c:v libx264 -y \"%s\"",
                inputVideoPath, limit, limit, output);
        if (listener == null) {
            execute(null, command);
        } else {
            executeAsync(listener, command);
        }
    }
}
