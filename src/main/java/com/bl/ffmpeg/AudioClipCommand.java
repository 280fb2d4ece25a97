/*
 * Cuts a startTime/sumTime section out of an MP3 when constructed, running FFmpeg asynchronously
 * and mapping return code 0 to onSuccess and anything else to onFailed.
 */
package com.bl.ffmpeg;

import com.bl.aisphhcz.utils.CommonConfig;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import app.log.DebugLogger;

/**
 * 音频剪裁 MP3
 */
public class AudioClipCommand extends FFmpegCommand {

    /**
     * @param mp3Path MP3路径
     * @param startTime 剪辑开始时间
     * @param sumTime 剪辑时长
     * @param callback 回调
     */
    public AudioClipCommand(String mp3Path, String startTime, String sumTime, ResponseCallback callback) {
        this.command = " -y -i \""+mp3Path + "\" -ss "+startTime+" -t "+sumTime+" "+ CommonConfig.getMp3TmpPath();
        DebugLogger.d(this.command);
        executeAsync((returnCode, result) -> {
            if (returnCode == 0) {
                // No path is passed back; the clip is always at CommonConfig.getMp3TmpPath(),
                // overwritten each time because of -y.
                callback.onSuccess("");
            } else {
                callback.onFailed("裁剪失败");
            }
        }, this.command);
    }

}
