package com.bl.aisphhcz.aiui.activity;

/**
 * Runs on the UI thread and removes the deleted record's row, if the list still shows it.
 */
class DeleteItemRunnable implements Runnable    {
    final DeleteItemTask task;

    DeleteItemRunnable(DeleteItemTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.adapter.remove(task.record);
    }
}
