/*
 * Joins several audio files, given as one '|'-separated string, into a single MP3 when
 * constructed; it runs synchronously without a callback and asynchronously with one.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

/**
 * mp3音频合并
 */
public class AudioConcatCommand extends FFmpegCommand {

    /**
     * @param combineStr 以 | 分隔的多个音频路径
     * @param combineMp3 合并后的 mp3 路径
     * @param callback 回调
     */
    public AudioConcatCommand(String combineStr, String combineMp3, DownloadListener callback){
        // split takes a regex, hence the escaped bar; an empty string still yields one empty path.
        String[] audioItems = combineStr.split("\\|");
        int i = 0;
        for (String audioItem: audioItems) {
            this.command = this.command+" -i \""+audioItem+"\"";
            i++;
        }
        this.command =this.command+" -filter_complex [0:0]concat=n="+i+":v=0:a=1[out] -map [out]  -c:a libmp3lame -q:a 2 -y \""+combineMp3+"\"";
        if (callback == null) {
            execute(null, this.command);
        } else {
            executeAsync(callback, this.command);
        }
    }

}
