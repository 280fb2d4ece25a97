/*
 * Re-encodes an audio file into a mono 16 kHz MP3 on construction; without a callback it blocks
 * until FFmpeg ends, otherwise success hands back localPath.
 */
package com.bl.ffmpeg;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

/**
 * 转码，格式转换为 mp3
 */
public class AudioConvertCommand extends FFmpegCommand {

    /**
     * @param newPath 需要转换的音频路径
     * @param localPath 转换后存储的路径，MP3格式
     * @param callback 回调
     */
    public AudioConvertCommand(String newPath, String localPath, ResponseCallback callback) {
        this.command = " -i \"" + newPath + "\" -f mp3 -ac 1 -ar 16000 -acodec libmp3lame -y \"" + localPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            // Only return code 0 counts as success; every other code, including cancellation, goes
            // to onFailed.
            executeAsync((returnCode, result) -> {
                if (returnCode == 0) {
                    callback.onSuccess(localPath);
                } else {
                    callback.onFailed("导出MP4文件失败");
                }
            }, this.command);
        }
    }

}
