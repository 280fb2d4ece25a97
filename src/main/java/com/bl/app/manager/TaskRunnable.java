package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;

import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    public final HttpClient owner;
    public final String type;
    public final int count;
    public final int flags;
    public final String label;
    public final Integer id;
    public final CountDownLatch latch;

    public TaskRunnable(HttpClient owner, String type, int count, int flags, String label, Integer id, CountDownLatch latch) {
        this.owner = owner;
        this.type = type;
        this.count = count;
        this.flags = flags;
        this.label = label;
        this.id = id;
        this.latch = latch;
    }

    @Override
    public final void run() {
        HttpClient.runCropImage(owner, type, count, flags, label, id, latch);
    }
}
