/*
 * Shared thread pool, created lazily by the holder class on the first getInstance call.
 */
package com.bl.app.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final public class TaskExecutor extends ThreadPoolExecutor {


    private TaskExecutor() {

        // Five core threads, up to five per processor. Threads beyond the core five are added only
        // once the 1000-slot queue is full, and past that AbortPolicy rejects the task.
        super(5,
                Runtime.getRuntime().availableProcessors() * 5,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(1000),
                new ThreadPoolExecutor.AbortPolicy()
        );
    }

    private static class ExecutorHolder {
        private final static TaskExecutor instance = new TaskExecutor();

    }

    public static TaskExecutor getInstance() {

        return ExecutorHolder.instance;
    }
}
