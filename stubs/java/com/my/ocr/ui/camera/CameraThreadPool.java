// Stand-in for the OCR camera UI's CameraThreadPool (com.my.ocr.ui.camera): runs camera and image
// work off the main thread.
package com.my.ocr.ui.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraThreadPool {

    private static final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(1, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "camera-pool");
                thread.setDaemon(true);
                return thread;
            });

    private CameraThreadPool() {
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
