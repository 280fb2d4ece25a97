/*
 * On the UI thread, empties the favorites adapter's backing list and redraws every row once a
 * clear-all delete has finished.
 */
package com.bl.aisphhcz.aiui.activity;

import android.annotation.SuppressLint;

class ClearAllRunnable implements Runnable {
    final ClearAllTask task;

    ClearAllRunnable(ClearAllTask task) {
        this.task = task;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void run() {
        task.activity.adapter.getData().clear();
        task.activity.adapter.notifyDataSetChanged();
    }
}
