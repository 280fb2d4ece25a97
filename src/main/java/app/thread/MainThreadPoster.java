/*
 * Mixin that lets an implementing object post Runnables to one shared main-looper Handler. Each
 * timed post is tagged with the implementing object as its token, so cancelAll removes only that
 * object's pending callbacks and messages. post and postDelayed both pass through postAtTime.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface MainThreadPoster {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this single
     * Handler, which is created when the interface is initialized.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return mainHandler.postAtTime(runnable, this, uptimeMillis);
    }

    default Handler getHandler() {
        return mainHandler;
    }

    default void cancelAll() {
        mainHandler.removeCallbacksAndMessages(this);
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            // A negative delay is clamped, so -50 runs as soon as possible instead of being
            // scheduled in the past.
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    default void removeCallback(Runnable runnable){
        // Without a token, this removes the runnable's pending posts no matter which poster queued
        // them.
        mainHandler.removeCallbacks(runnable);
    }
}
