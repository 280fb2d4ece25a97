/*
 * A shared thread pool, created once, on the first getInstance call, through the holder class.
 */
package com.bl.app.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor2 extends ThreadPoolExecutor {

    private TaskExecutor2() {
        // With 8 cores there are 16 core threads, then up to 1000 queued tasks, then extra threads
        // up to 400 that end after 60 idle seconds; past that, execute throws
        // RejectedExecutionException.
        super(Runtime.getRuntime().availableProcessors() * 2,
                Runtime.getRuntime().availableProcessors() * 50,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                new AbortPolicy());
    }

    private static class SingletonHolder {
        private static final TaskExecutor2 instance = new TaskExecutor2();
    }

    public static TaskExecutor2 getInstance() {
        return SingletonHolder.instance;
    }
}
