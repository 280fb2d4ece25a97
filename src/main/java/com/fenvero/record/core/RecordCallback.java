package com.fenvero.record.core;

import androidx.annotation.NonNull;

/**
 * 录音状态监听.
 */
public interface RecordCallback {

    /**
     * Recording or conversion failed; code is the converter's or recorder's error code.
     */
    void onError(int code);

    /**
     * Recording ended normally; the pcm is about to be converted.
     */
    void onRecordFinish();

    void onRecordResume();

    /**
     * Recording was cancelled and its file deleted.
     */
    void onRecordStop();

    /**
     * The conversion was cancelled.
     */
    void onRecordCancel();

    /**
     * The recording was saved as mp3 at savePath.
     */
    void onRecordSaved(@NonNull String savePath);
}
