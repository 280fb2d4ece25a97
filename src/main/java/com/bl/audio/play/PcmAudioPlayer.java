/*
 * Streams the bytes of a wav file to an AudioTrack on a worker thread, skipping a 44-byte header
 * and writing chunks of the track's minimum buffer size. play and playWithCallback share playing,
 * stopRequested, filePath and audioTrack; a request made while a playback runs sets stopRequested
 * and reposts itself through a main-looper handler every 500 ms until the worker clears playing.
 * The worker reports onPlayStart, then onStopped or onFinished through tellEnd, and onError when
 * the file cannot be opened or read. playWithCallback also passes every fifth chunk to a
 * PcmDataListener.
 */
package com.bl.audio.play;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays a 16 kHz mono 16-bit PCM wav file through {@link AudioTrack}, skipping the 44-byte header.
 */
public class PcmAudioPlayer {
    private final static String TAG = "Oo";
    private AudioTrack audioTrack;

    /**
     * The bytes are played as this fixed format; the header is skipped, not read, so the file's
     * data must already be 16 kHz mono 16-bit.
     */
    private int sampleRate = 16000;
    private int streamType = AudioManager.STREAM_MUSIC;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int transferMode = AudioTrack.MODE_STREAM;
    private PcmPlayListener listener;
    /**
     * Set by requestStop, release or a new play request; the worker checks it after writing each
     * chunk.
     */
    private boolean stopRequested = false;
    /**
     * Shared with the handler, which reads it when a deferred message arrives, so only the latest
     * requested path is played.
     */
    private String filePath;

    private static final int MSG_PLAY = 1;
    private static final int MSG_PLAY_CALLBACK = 2;

    /**
     * Re-issues deferred play requests on the main thread; the messages carry no data and read
     * filePath and dataCallback on delivery.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY:
                    play(filePath);
                    break;
                case MSG_PLAY_CALLBACK:
                    playWithCallback(filePath, dataCallback);
                    break;
            }
        }
    };

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Set when play starts its worker thread and cleared after the track is released or the file
     * cannot be opened.
     */
    private boolean playing = false;
    private PcmDataListener dataCallback;


    public PcmAudioPlayer(PcmPlayListener listener) {
        this.listener = listener;
    }

    public void requestStop() {
        stopRequested = true;
    }

    public void play(String filePath) {
        this.filePath = filePath;
        // E.g. play("b") while "a" plays sets stopRequested and retries after 500 ms, repeating
        // until the worker for "a" has cleared playing.
        if (playing) {
            // retry once the current playback has stopped
            stopRequested = true;
            handler.sendEmptyMessageDelayed(MSG_PLAY, 500);
            return;
        }
        // Drops pending retries so a call that starts playback directly is not started a second
        // time later.
        handler.removeMessages(MSG_PLAY);
        playing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataInputStream dis;
                try {
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmAudioPlayer.this.filePath)));
                    dis.skip(44);
                } catch (Exception e) {
                    playing = false;
                    listener.onError(e.getMessage());
                    return;
                }
                // The same size serves as the track buffer and the read chunk size.
                int minBufferSize = AudioTrack
                        .getMinBufferSize(sampleRate, channelConfig, audioFormat);

                audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat,
                        minBufferSize, transferMode);
                byte[] pcmBuffer = new byte[minBufferSize];
                // If play throws, the track is stopped, released and rebuilt once; a second
                // IllegalStateException is not caught here.
                try {
                    audioTrack.play();
                } catch (IllegalStateException e) {
                    if (audioTrack != null) {
                        try {
                            audioTrack.stop();
                            audioTrack.release();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat,
                            minBufferSize, transferMode);
                    audioTrack.play();
                }
                if (listener != null) {
                    listener.onPlayStart();
                }
                // Reset here so the stop that ended the previous playback does not end this one at
                // once.
                stopRequested = false;
                while (true) {
                    int currentSize = 0;
                    try {
                        // Bytes are read one at a time until the chunk is full or nothing is
                        // available; e.g. with a 1280-byte buffer and 3000 data bytes the chunks
                        // are 1280, 1280 and 440, and the short last one ends the loop.
                        while (dis.available() > 0 && currentSize < minBufferSize) {
                            pcmBuffer[currentSize] = dis.readByte();
                            currentSize++;
                        }
                    } catch (IOException e) {
                        // After a read error the partial chunk is still written and, being short,
                        // ends the loop.
                        listener.onError(e.getMessage());
                    }
                    audioTrack.write(pcmBuffer, 0, currentSize);
                    if (currentSize != minBufferSize || stopRequested) {
                        break;
                    }
                }

                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Called before the track is stopped, while stopRequested still shows whether this
                // was a requested stop.
                tellEnd();
                audioTrack.stop();
                audioTrack.release();
                // Cleared only after the track is released, so a deferred request cannot start a
                // new track while this one is still open.
                playing = false;
                playing = false;
            }
        }).start();

    }


    /**
     * 设置pcm数据回调
     */
    public void playWithCallback(String filePath, final PcmDataListener callback) {
        this.dataCallback = callback;
        this.filePath = filePath;
        if (playing) {
            // retry once the current playback has stopped
            stopRequested = true;
            handler.sendEmptyMessageDelayed(MSG_PLAY_CALLBACK, 500);
            return;
        }
        handler.removeMessages(MSG_PLAY_CALLBACK);
        playing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataInputStream dis;
                try {
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmAudioPlayer.this.filePath)));
                    dis.skip(44);
                } catch (Exception e) {
                    playing = false;
                    listener.onError(e.getMessage());
                    return;
                }
                int minBufferSize = AudioTrack
                        .getMinBufferSize(sampleRate, channelConfig, audioFormat);

                audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat,
                        minBufferSize, transferMode);
                byte[] pcmBuffer = new byte[minBufferSize];
                try {
                    audioTrack.play();
                } catch (IllegalStateException e) {
                    if (audioTrack != null) {
                        try {
                            audioTrack.stop();
                            audioTrack.release();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat,
                            minBufferSize, transferMode);
                    audioTrack.play();
                }
                if (listener != null) {
                    listener.onPlayStart();
                }
                stopRequested = false;
                int sizeCount = 0;
                while (true) {
                    int currentSize = 0;
                    try {
                        while (dis.available() > 0 && currentSize < minBufferSize) {
                            pcmBuffer[currentSize] = dis.readByte();
                            currentSize++;
                        }
                    } catch (IOException e) {
                        listener.onError(e.getMessage());
                    }
                    // Counts chunks; onData receives the whole array, not only currentSize bytes,
                    // and is called before the chunk is written.
                    sizeCount++;
                    // hand every fifth buffer to the data callback
                    if (sizeCount % 5 == 0) {
                        callback.onData(pcmBuffer);
                    }
                    audioTrack.write(pcmBuffer, 0, currentSize);
                    if (currentSize != minBufferSize || stopRequested) {
                        break;
                    }
                }

                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                tellEnd();
                audioTrack.stop();
                audioTrack.release();
                playing = false;
                playing = false;
            }
        }).start();
    }

    /**
     * Tells the listener onStopped when a stop was requested, otherwise onFinished; nothing once
     * release() has cleared it.
     */
    private void tellEnd() {
        // The field is read once so the null check and the call use the same reference while
        // release may clear it from another thread.
        PcmPlayListener current = listener;
        if (current != null) {
            if (stopRequested) {
                current.onStopped();
            } else {
                current.onFinished();
            }
        }
    }

    /**
     * Stops the track, or asks a running playback to stop, and clears the listener only when a
     * track has been created.
     */
    public void release() {
        // With no track yet, nothing changes and the listener is kept; during playback only a stop
        // is requested and the worker releases its own track, hearing no end callback since the
        // listener is cleared here.
        if (audioTrack != null) {
            if (playing) {
                stopRequested = true;
            } else if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
                audioTrack.release();
            }
            listener = null;
        }

    }

    /**
     * All callbacks are made from the worker thread, not the main thread.
     */
    public interface PcmPlayListener {
        void onPlayStart();

        void onError(String msg);

        void onStopped();

        void onFinished();
    }

    public interface PcmDataListener {
        void onData(byte[] bytes);
    }
}
