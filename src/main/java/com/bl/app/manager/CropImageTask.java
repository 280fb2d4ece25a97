/*
 * Runnable that carries one image-crop job's arguments so it can be run on another thread. run
 * hands every field unchanged to the static HttpClient.runCropImageJob, with owner as the client.
 * The CountDownLatch is passed through as is; this class never counts it down itself.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import java.util.concurrent.CountDownLatch;

public final class CropImageTask implements Runnable {
    public final HttpClient owner;
    public final String imagePath;
    public final int frameSum;
    public final int startIndex;
    public final String outPath;
    public final Integer cropType;
    public final CountDownLatch doneLatch;

    public CropImageTask(HttpClient owner, String imagePath, int frameSum, int startIndex, String outPath, Integer cropType, CountDownLatch doneLatch) {
        this.owner = owner;
        this.imagePath = imagePath;
        this.frameSum = frameSum;
        this.startIndex = startIndex;
        this.outPath = outPath;
        this.cropType = cropType;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        HttpClient.runCropImageJob(owner, imagePath, frameSum, startIndex, outPath, cropType, doneLatch);
    }
}
