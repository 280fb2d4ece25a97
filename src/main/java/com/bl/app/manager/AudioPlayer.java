/*
 * Plays one audio source at a time through a single shared MediaPlayer held in static state, plus
 * helpers that read a file's length with MediaMetadataRetriever. load creates the player on first
 * use or resets it, sets the source and starts asynchronous preparation, so the caller's prepared
 * listener decides when playback starts. pause and resumePlayer work together through the paused
 * flag, so resumePlayer restarts only playback that pause stopped. release drops the player;
 * isIdle then reports true and the next load builds a new one.
 */
package com.bl.app.manager;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

public class AudioPlayer {

    private static MediaPlayer player;
    /**
     * Set only by pause and cleared by load and resumePlayer; resumeFrom and seekAndPlay start
     * playback without clearing it.
     */
    private static boolean paused;

    /**
     * Path given to the latest load; getCurrentDuration reads the file's metadata from it rather
     * than asking the player.
     */
    static String currentPath;

    // 播放
    public static void load(String path, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        currentPath = path;
        paused = false;
        if (player == null) {
            // The error listener is attached once, when the player is created; resetting returns
            // the player to idle so a later load can set a new source, and returning false lets
            // MediaPlayer also call the completion listener.
            player = new MediaPlayer();  // 创建一个MediaPlayer对象来播放音频。
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //指示 MediaPlayer 已遇到错误，并且描述错误的消息已传递到 OnErrorListener。
                    player.reset();
                    return false;
                }
            });
        } else {
            // setDataSource works only in the idle state, so a reused player must be reset first.
            player.reset();
        }

        try {

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置应用程序使用的音频流类型
            player.setOnCompletionListener(completionListener);
            player.setDataSource(path); //设置数据源:功能用于设置要播放的音频文件的位置
            // Returns at once; nothing plays until the prepared listener or a later start call
            // runs.
            player.prepareAsync(); // 准备播放音频
            player.setVolume(1f, 1f);//设置音量
            player.setOnPreparedListener(preparedListener);

        } catch (Exception e) {
            // As in onError: back to idle, and the caller hears the end through its completion listener.
            player.reset();
            if (completionListener != null) {
                completionListener.onCompletion(player);
            }
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;// 生命结束，要注意置player为null，重用时
        }
    }

    public static boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public static void resumePlayer() {
        if (player == null) {
            return;
        }

        if (paused) {
            player.start();
            paused = false;
        }
    }

    public static void startPlayer() {
        player.start();
    }

    public static void pause() {
        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resumeFrom(int startTimeMills) {
        // A start time of zero or below plays from the current position without seeking.
        if (startTimeMills > 0) {
            player.seekTo(startTimeMills);
        }
        player.start();
    }

    public static void seekAndPlay(int millis) {
        if (player != null) {
            player.seekTo(millis);
            player.start();
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isIdle() {
        return player == null;
    }

    /**
     * 获取音频总时长
     */
    public static int getCurrentDuration() {
        // Works before preparation finishes because it reads metadata; it gives 0 when no path has
        // been loaded.
        return (int) getDuration(currentPath).longValue();
    }

    /**
     * A null or empty path returns 0 without opening a retriever; a source that cannot be read, or
     * a missing duration key that makes parseLong fail, also returns 0 through the empty catch;
     * release runs on both paths.
     */
    public static Long getDuration(String path) {
        long duration = 0;
        if (path == null || path.isEmpty())
            return duration;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(durationText); //Total duration in milliseconds.
            return duration;
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }

    public static int getCurrentPosition() {
        // Reports 0 rather than failing when no player exists.
        if (player == null) {
            return 0;
        }

        return player.getCurrentPosition();
    }
}
