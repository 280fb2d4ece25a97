/*
 * Mixes a looping music track with a second audio file into one stereo 44.1 kHz MP3 on
 * construction. Both constructors build the same filter graph; the second only lets the caller
 * choose whether amix stops with the shorter or the longer input.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;
import app.log.DebugLogger;

/**
 * 混音
 */
public class MusicMixCommand extends FFmpegCommand {
    /**
     * @param mp3Path 音乐文件
     * @param combinePath 合成音频
     * @param mixPath 输出文件
     * @param callback 回调
     */
    public MusicMixCommand(String mp3Path, String combinePath, String totalTime,
                           String musicVol, String txtVol, String mixPath,
                           DownloadListener callback) {
        // 音乐循环后截取到 totalTime，第二路音频延时后与之混音
        String command = "-i \"" + mp3Path + "\" " + "-vn " + "-i \"" + combinePath + "\" " + "-vn " +
                "-y -filter_complex \"[0:a]volume=1.0[d0];[d0]aloop=loop=-1:size=2e+09[aconcat];" +
                "[aconcat]atrim=0:" + totalTime + ",volume=" + musicVol + ":eval=frame[acut];[1]adelay=" +
                ((Float.parseFloat(totalTime) - 1)) + "|" + ((Float.parseFloat(totalTime) - 1)) + ",volume=" + txtVol + "[del1];" +
                "[acut][del1]amix=2:duration=longest\"" + " -c:a libmp3lame -ar 44100 -ac 2 -q:a 0 \"" + mixPath + "\"";
        // totalTime goes through Float.parseFloat while the string is built, so a non-numeric
        // value throws NumberFormatException before anything runs.
        DebugLogger.d("cmd:: " + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }


    /**
     * @param mp3Path 音乐文件
     * @param combinePath 合成音频
     * @param mixPath 输出文件
     * @param isShortest 是否按最短的音轨结束混音
     * @param callback 回调
     */
    public MusicMixCommand(String mp3Path, String combinePath, String totalTime,
                           String musicVol, String txtVol, String mixPath,
                           boolean isShortest, DownloadListener callback) {
        // true ends the mix with the shorter input; false matches the first constructor.
        String shortest = isShortest ? "shortest" : "longest";
        // Input 0 repeats endlessly, is trimmed to totalTime seconds and is scaled by musicVol.
        // Input 1 is scaled by txtVol after an adelay of totalTime minus 1, read as milliseconds
        // for its first two channels; for example, totalTime "10" gives atrim=0:10 and
        // adelay=9.0|9.0.
        String command = "-i \"" + mp3Path + "\" " + "-vn " + "-i \"" + combinePath + "\" " + "-vn " +
                "-y -filter_complex \"[0:a]volume=1.0[d0];[d0]aloop=loop=-1:size=2e+09[aconcat];" +
                "[aconcat]atrim=0:" + totalTime + ",volume=" + musicVol + ":eval=frame[acut];[1]adelay=" +
                ((Float.parseFloat(totalTime) - 1)) + "|" + ((Float.parseFloat(totalTime) - 1)) + ",volume=" + txtVol + "[del1];" +
                "[acut][del1]amix=2:duration=" + shortest + "\"" + " -c:a libmp3lame -ar 44100 -ac 2 -q:a 0 \"" + mixPath + "\"";
        DebugLogger.d("cmd:: " + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }

    }

}
