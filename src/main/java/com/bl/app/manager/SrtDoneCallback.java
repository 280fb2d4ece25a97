package com.bl.app.manager;

import com.bl.aisphhcz.network.bean.DBWorkInfo;

/**
 * Overrides only onSuccess. It goes straight to composeFinalVideo with the code from the subtitle
 * step.
 */
class SrtDoneCallback implements ComposeCallbacks.DownloadListener {

    SrtDoneCallback(HttpClient client, DBWorkInfo workTaskBean, ComposeCallbacks.DownloadListener callback) {
        this.client = client;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    private final HttpClient client;
    private final DBWorkInfo workTaskBean;
    private final ComposeCallbacks.DownloadListener callback;

    @Override
    public void onSuccess(int code, String s) {
        client.composeFinalVideo(workTaskBean, callback, code);
    }
}
