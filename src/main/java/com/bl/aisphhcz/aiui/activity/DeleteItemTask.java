/*
 * Delete listener that keeps the activity and deleted record and, when run, posts a
 * DeleteItemRunnable to the UI thread.
 */
package com.bl.aisphhcz.aiui.activity;

class DeleteItemTask implements Runnable   {
    final FavoriteRecordsActivity activity;
    final model.HistoryRecord record;

    DeleteItemTask(FavoriteRecordsActivity activity, model.HistoryRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DeleteItemRunnable(this));
    }
}
