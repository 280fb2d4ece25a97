package com.fenvero.record.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The invisible fragment that records: once added it records 16-bit stereo pcm at 44100 Hz from
 * the microphone into the record folder, and RecordingThread converts it to mp3 when stopped.
 * "KEY_INTERNAL_RECORDING" asks for the device's own sound; capturing that needs a screen-capture
 * grant this fragment is never given, so it records from the microphone as well.
 */
public class ConfirmDialog extends Fragment {

    public static final int ERROR_NO_PERMISSION = -2;
    public static final int ERROR_INIT_FAILED = -3;

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private String recordPath;
    private RecordCallback listener;
    private RecordingThread thread;
    private boolean stopped;

    public static ConfirmDialog newInstance(Bundle args) {
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setRecordListener(RecordCallback listener) {
        this.listener = listener;
        if (thread != null) {
            thread.setRecordListener(listener);
        }
    }

    public boolean isRecording() {
        return thread != null && thread.isAlive() && !stopped;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started after the current main-thread task, so the record path and listener the caller
        // sets right after adding this fragment are in place.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && thread == null) {
                startRecording();
            }
        });
    }

    private void startRecording() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onError(ERROR_NO_PERMISSION);
            }
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNELS, ENCODING);
        if (bufferSize <= 0) {
            bufferSize = 4096;
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNELS, ENCODING, bufferSize * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            if (listener != null) {
                listener.onError(ERROR_INIT_FAILED);
            }
            return;
        }
        File dir = new File(recordPath != null ? recordPath : requireContext().getFilesDir().getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String outputPath = new File(dir, System.currentTimeMillis() + ".pcm").getAbsolutePath();
        thread = new RecordingThread(audioRecord, outputPath, bufferSize);
        if (listener != null) {
            thread.setRecordListener(listener);
        }
        stopped = false;
        thread.start();
    }

    /**
     * Ends the recording; the mp3 is reported through onRecordSaved.
     */
    public void stopRecording() {
        if (thread != null && !stopped) {
            stopped = true;
            thread.stopRecording();
        }
    }

    public void resumeRecording() {
        if (thread != null) {
            thread.resumeRecording();
            if (listener != null) {
                listener.onRecordResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
