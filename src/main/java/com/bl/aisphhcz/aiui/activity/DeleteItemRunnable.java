package com.bl.aisphhcz.aiui.activity;

/**
 * Runs on the UI thread and removes the row at the stored position.
 */
class DeleteItemRunnable implements Runnable    {
    final DeleteItemTask task;

    DeleteItemRunnable(DeleteItemTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.adapter.removeAt(task.position);
    }
}
