/*
 * Builds and starts an FFmpeg command that joins several audio inputs into one MP3 file.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import java.util.ArrayList;

public class ConcatAudioTask extends FFmpegCommand {

    public ConcatAudioTask(ArrayList<String> input, String output, DownloadListener listener) {
        int i;
        for (i = 0; i < input.size(); i++) {
            command += " -i \"" + input.get(i) + "\"";
        }
        // After the loop i equals the input count, so three inputs give concat=n=3, audio only.
        command += " -filter_complex [0:0]concat=n=" + i + ":v=0:a=1[out] -map [out]  -c:a libmp3lame -q:a 2 \"" + output + "\"";
        if (listener == null) {
            execute(null, command);
        } else {
            executeAsync(listener, command);
        }
    }

}
