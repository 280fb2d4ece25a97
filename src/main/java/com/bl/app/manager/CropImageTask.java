package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import java.util.concurrent.CountDownLatch;

/**
 * A Runnable, so a crop job can be handed to a thread or executor. The work happens in
 * HttpClient.runCropImageJob, which also receives doneLatch.
 */
public final class CropImageTask implements Runnable {
    public final HttpClient owner;
    public final String path;
    public final int startIndex;
    public final int endIndex;
    public final String text;
    /**
     * Boxed, so it may be null. It is passed through unchanged.
     */
    public final Integer timeout;
    public final CountDownLatch doneLatch;

    public CropImageTask(HttpClient owner, String path, int startIndex, int endIndex, String text, Integer timeout, CountDownLatch doneLatch) {
        this.owner = owner;
        this.path = path;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.text = text;
        this.timeout = timeout;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void run() {
        HttpClient.runCropImageJob(owner, path, startIndex, endIndex, text, timeout, doneLatch);
    }
}
