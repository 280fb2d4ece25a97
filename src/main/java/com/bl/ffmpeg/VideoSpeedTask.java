/*
 * Changes playback speed by scaling video timestamps and audio tempo, then re-encodes to H.264 and
 * AAC.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import android.annotation.SuppressLint;

public class VideoSpeedTask extends FFmpegCommand {

    @SuppressLint("DefaultLocale")
    public VideoSpeedTask(String input, String speed, String output, DownloadListener callback) {
        // For speed 2, setpts gets 0.5*PTS, which halves the duration, and atempo gets 2 as
        // passed. speed must parse as a float, or parseFloat throws before anything runs.
        String cmd = " -i \"" + input + "\" -filter_complex \"[0:v]setpts=" + 1.0f/Float.parseFloat(speed) +
                "*PTS[v];[0:a]atempo=" + speed + "[a]\"  -map \"[v]\" -map \"[a]\"  -c:v libx264 " +
                " -preset veryfast  -crf 23  -c:a aac  -b:a 128k  -y \"" + output + "\"";

        if(callback == null) {
            execute(null, cmd);
        } else {
            executeAsync((returnCode, result) -> notifyResult(callback, output, returnCode, result), cmd);
        }
    }

    /**
     * Return code 0 reports the output path; any other code reports an error with a fixed message.
     */
    private static void notifyResult(DownloadListener listener, String path, int returnCode, String result) {
        if(returnCode == 0) {
            listener.onSuccess(returnCode, path);
        } else {
            listener.onError(returnCode, "提取失败");
        }
    }
}
