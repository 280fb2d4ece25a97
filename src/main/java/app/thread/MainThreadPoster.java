package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface MainThreadPoster {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    default boolean postAtTime(Runnable runnable, long j) {
        // Passing this instance as the token lets cancelAll remove only what this poster
        // scheduled.
        return mainHandler.postAtTime(runnable, this, j);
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

    default boolean postDelayed(Runnable runnable, long j) {
        // Negative delays are clamped to zero, so the runnable is never scheduled in the past.
        if (j < 0) {
            j = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + j);
    }

    default void removeCallback(Runnable runnable){
        // No token is given, so this runnable is removed whoever posted it.
        mainHandler.removeCallbacks(runnable);
    }
}
