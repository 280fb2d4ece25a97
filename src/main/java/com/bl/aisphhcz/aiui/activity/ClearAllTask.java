/*
 * Listener for the clear-all database delete; when run, it posts a ClearAllRunnable to the
 * activity's UI thread.
 */
package com.bl.aisphhcz.aiui.activity;

class ClearAllTask implements Runnable  {
    final FavoriteRecordsActivity activity;

    ClearAllTask(FavoriteRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ClearAllRunnable(this));
    }
}
