package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * mp4导出mp3
 */
public class Mp4ToMp3Command extends FFmpegCommand {

    /**
     * @param mp4Url mp4文件路径
     * @param mp3Url 导出mp3文件路径
     * @param callback 回调监听
     */
    public Mp4ToMp3Command(String mp4Url, String mp3Url, DownloadListener callback) {
        this.command = " -i \""+mp4Url
                + "\"" + " -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y " + "\"" + mp3Url + "\"";
        // This always runs asynchronously, and the callback receives FFmpeg's output rather than
        // mp3Url.
        executeAsync(callback, this.command);
    }
}
