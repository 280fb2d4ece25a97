/*
 * Plays a media URL through one MediaPlayer on the music stream and can fade it out. play sets the
 * data source and prepares asynchronously, onPrepared starts playback, and onCompletion releases
 * the player. stopPlayback, release and fadeOut also release it and set the field to null, and the
 * next play rebuilds it through initPlayer. The listener hears onStart when play begins,
 * onPrepared once playback has started, onStop when stopped and onFinished at the natural end.
 */
package com.bl.audio.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import java.io.IOException;
import app.log.DebugLogger;

/**
 * Helper class for playing sound clips from URL of media file
 * Abstracts use of {@link MediaPlayer} and relieves burden of dealing with prepare/start flow
 */
public class FadeMediaPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    private static final String TAG = "\u30070\u3007oO08";
    private MediaPlayer mediaPlayer;
    private String url;
    private FadePlayerListener listener;
    /**
     * Level set by setVolume, as a MediaPlayer volume scalar (0.0 to 1.0); fadeOut ramps down from
     * this value.
     */
    private float volume = 1.0f;
    /**
     * Set once play has set a data source and cleared in onPrepared and by the stop paths, so
     * isActive tracks loading rather than audible output.
     */
    private boolean playing = false;

    /**
     * Initializes instance of {@link MediaPlayer}.
     */
    public FadeMediaPlayer() {
        // The player exists from construction; after any stop, fade or completion the field is
        // null until play builds a new one.
        initPlayer();
    }

    /**
     * Initializes media player with AudioManager.STREAM_MUSIC and sets onPrepared and onCompletion
     * listeners.
     */
    private void initPlayer() {
        // Registering this instance as both listeners routes prepare and completion events back to
        // onPrepared and onCompletion.
        mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Interface to communicate with parent component
     */
    public interface FadePlayerListener {
        void onPrepared();

        void onStart();

        void onStop();

        void onFinished();
    }

    /**
     * Stops the mediaPlayer instance, then releases and drops it
     */
    public synchronized void stopPlayback() {
        // The listener hears onStop before teardown; stop can throw IllegalStateException when the
        // player has not started, so it is ignored and release still runs.
        if (mediaPlayer != null) {
            if (listener != null) listener.onStop();
            playing = false;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Returns false when there is no player, and logs and treats an IllegalStateException from the
     * player's state as not playing.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            DebugLogger.e(TAG, "Media player exception: " + e.getMessage());
            return false;
        }
    }

    /**
     * Fades out over two seconds if playing, then stops and releases the player;
     * otherwise stops it at once
     */
    public void fadeOut() {
        if (mediaPlayer != null) {
            if (isPlaying()) {
                // Ticks every 100 ms for 2000 ms; volume falls linearly with the time left, e.g. a
                // stored volume of 0.8 with 1000 ms left gives 1000 * 0.8 / 2000 = 0.4.
                new CountDownTimer(2000, 100) {
                    public void onTick(long millisUntilFinished) {
                        float volume = millisUntilFinished * FadeMediaPlayer.this.volume / 2000.0f;
                        // The player may have been dropped by a stop or by completion while the
                        // fade runs.
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(volume, volume);
                        }
                    }

                    public void onFinish() {
                        // When the fade ends, the listener hears onStop and the player is stopped,
                        // released and dropped.
                        if (listener != null) listener.onStop();
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                }.start();
            } else {
                // When not playing, the player is stopped and released at once, as in
                // stopPlayback.
                if (listener != null) listener.onStop();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs at the natural end of the media; the released player is nulled so the next play
        // creates a fresh one.
        if (mediaPlayer != null) {
            if (listener != null) listener.onFinished();
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playing = false;
        if (mediaPlayer != null) {
            // Playback starts as soon as the asynchronous prepare finishes, and the listener's
            // onPrepared comes after start.
            this.mediaPlayer.start();
            new CountDownTimer(0, 0) {
                public void onTick(long millisUntilFinished) {
                    float calculatedVolume = volume - ((volume * millisUntilFinished) / 0);
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setVolume(calculatedVolume, calculatedVolume);
                        } catch (Exception ignored) {
                        }
                    }
                }

                public void onFinish() {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setVolume(volume, volume);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }.start();

            if (listener != null) listener.onPrepared();
        }
    }

    public void setListener(FadePlayerListener listener) {
        this.listener = listener;
    }

    /**
     * If an earlier stop or completion dropped the player, it is rebuilt first; the listener hears
     * onStart before the source is set.
     */
    public void play(String usedUrl) {
        DebugLogger.d(usedUrl);
        if (mediaPlayer == null) {
            initPlayer();
        }
        if (listener != null) listener.onStart();
        try {
            mediaPlayer.setDataSource(usedUrl);
            playing = true;
        } catch (IOException e) {
            DebugLogger.e(e.getMessage());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DebugLogger.e(e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
            initPlayer();
            try {
                mediaPlayer.setDataSource(usedUrl);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // prepareAsync is attempted even after an IOException above; any failure is only logged.
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
    }

    public boolean isActive() {
        return playing;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Unlike stopPlayback, this releases the player without calling stop first.
     */
    public synchronized void release() {
        if (mediaPlayer != null) {
            if (listener != null) listener.onStop();
            playing = false;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.release();
                } catch (IllegalStateException ignored) {
                }
                mediaPlayer = null;
            }
        }
    }
}
