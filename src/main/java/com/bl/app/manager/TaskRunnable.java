package com.bl.app.manager;

import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    public final GenerateManager owner;
    public final String type;
    public final int count;
    public final int flags;
    public final String label;
    public final Integer id;
    public final CountDownLatch latch;

    public TaskRunnable(GenerateManager owner, String type, int count, int flags, String label, Integer id, CountDownLatch latch) {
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
        GenerateManager.runCropImage(owner, type, count, flags, label, id, latch);
    }
}
