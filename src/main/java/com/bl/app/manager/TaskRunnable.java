/*
 * Wraps one call to HttpClient.runCropImage, holding all its arguments from construction, so the
 * crop can be handed to a thread or executor. The latch is passed straight through; whether it is
 * counted down is decided inside runCropImage.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;

import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    /**
     * Passed as the first argument to the static runCropImage rather than used as a receiver.
     */
    public final HttpClient owner;
    public final String imagePath;
    public final int frameSum;
    public final int startIndex;
    public final String outPath;
    public final Integer cropType;
    public final CountDownLatch latch;

    public TaskRunnable(HttpClient owner, String imagePath, int frameSum, int startIndex, String outPath, Integer cropType, CountDownLatch latch) {
        this.owner = owner;
        this.imagePath = imagePath;
        this.frameSum = frameSum;
        this.startIndex = startIndex;
        this.outPath = outPath;
        this.cropType = cropType;
        this.latch = latch;
    }

    @Override
    public final void run() {
        HttpClient.runCropImage(owner, imagePath, frameSum, startIndex, outPath, cropType, latch);
    }
}
