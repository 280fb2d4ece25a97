/*
 * A binder that lets bound clients report progress: it logs each call and then passes it to
 * MyForegroundService.updateProgress on the owning service.
 */
package com.bl.aisphhcz.service;

import android.os.Binder;

import app.log.DebugLogger;

public class ServiceBinder extends Binder {
    private final MyForegroundService service;

    public ServiceBinder(MyForegroundService service) {
        this.service = service;
    }

    public void updateProgress(String title, int progress) {
        DebugLogger.d("updateProgress title:" + title + " progress:" + progress);
        service.updateProgress(title, progress);
    }

}
