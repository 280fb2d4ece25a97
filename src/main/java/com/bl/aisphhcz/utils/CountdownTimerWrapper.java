/*
 * Runs one Android CountDownTimer at a time, with the duration and tick interval fixed at
 * construction, so each start counts the full time again. startTimer cancels any running count,
 * then builds a timer that forwards each tick and the end to the listener.
 */
package com.bl.aisphhcz.utils;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * 倒计时: counts down the given time, ticking at the interval. Starting again cancels the
 * running count first.
 */
public class CountdownTimerWrapper {

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public interface CountdownListener {
        void onProgress(long millisecondsLeft);

        void onCountdownEnd();
    }

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * @param tag names the count in the log
     */
    public void startTimer(final CountdownListener listener, final String tag) {
        // Cancelling first stops the old timer from ticking and finishing into its own listener
        // alongside the new one.
        cancelTimer();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.d("CountdownTimer", tag + " finished");
                listener.onCountdownEnd();
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
