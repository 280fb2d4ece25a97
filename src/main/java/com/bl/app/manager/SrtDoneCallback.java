package com.bl.app.manager;

import com.bl.aisphhcz.manager.HttpClient;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.bean.DBWorkInfo;

/**
 * Overrides only onSuccess. It goes straight to finishCompose with the code from the subtitle
 * step.
 */
public class SrtDoneCallback implements DownloadListener {

    public SrtDoneCallback(HttpClient client, DBWorkInfo workTaskBean, DownloadListener callback) {
        this.client = client;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    private final HttpClient client;
    private final DBWorkInfo workTaskBean;
    private final DownloadListener callback;

    @Override
    public void onSuccess(int code, String path) {
        client.finishCompose(workTaskBean, callback, code);
    }
}
