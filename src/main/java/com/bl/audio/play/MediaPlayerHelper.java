/*
 * Plays a URL through one MediaPlayer on the music stream, reusing it across calls by resetting
 * it. play sets the source and prepares asynchronously, and onPrepared starts playback and applies
 * the stored volume. Completion, error, stop and release each release the player and set it to
 * null, and the next play builds a fresh one. The listener hears onStart once prepare is
 * requested, onPrepared after start, onFinished at the natural end and onStop when stopped, failed
 * or released.
 */
package com.bl.audio.play;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerHelper implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;
    private String currentUrl;
    private PlayerListener listener;
    /**
     * Stored so setVolume can be called without a player; onPrepared applies it.
     */
    private float volume = 1.0f;
    private boolean playing = false;

    public MediaPlayerHelper() {
        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void play(String url) {
        this.currentUrl = url;
        this.playing = true;
        try {
            if (this.mediaPlayer == null) {
                initPlayer();
            } else {
                try {
                    // reset returns the player to its idle state so a new data source can be set;
                    // if reset throws, the player is released and rebuilt.
                    this.mediaPlayer.reset();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                    initPlayer();
                }
            }
            this.mediaPlayer.setDataSource(url);
            this.mediaPlayer.prepareAsync();
            if (listener != null) {
                listener.onStart();
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
        playing = false;
        if (listener != null) {
            listener.onStop();
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public interface PlayerListener {
        void onPrepared();

        void onStart();

        void onStop();

        void onFinished();
    }


    public boolean isActive() {
        return playing;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playing = false;
        if (listener != null) {
            listener.onFinished();
        }
        // release also calls onStop, so after a natural end the listener receives onFinished
        // followed by onStop.
        release();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playing = false;
        if (listener != null) {
            listener.onStop();
        }
        release();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playing = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // Volume is applied after start so a level stored while no player existed or during
            // preparing takes effect.
            this.mediaPlayer.setVolume(volume, volume);
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    public synchronized void stop() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player is not in a stoppable state;
                // it is ignored so release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        if (listener != null) {
            listener.onStop();
        }
    }

    public boolean isMediaPlaying() {
        return (mediaPlayer != null) && mediaPlayer.isPlaying();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // Without a player, the value is only stored and is applied at the next onPrepared.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException ignored) {
            }
        }
    }
}
