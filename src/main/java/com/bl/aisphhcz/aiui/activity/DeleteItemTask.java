package com.bl.aisphhcz.aiui.activity;

/**
 * Completion listener for deleteById. It moves the adapter change onto the UI thread.
 */
class DeleteItemTask implements Runnable   {
    final FavoriteRecordsActivity activity;
    final int position;

    DeleteItemTask(FavoriteRecordsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DeleteItemRunnable(this));
    }
}
