package com.bl.aisphhcz.network;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 短视频链接解析 (1108): the reply is a VideoParseInfo with the video's own url.
 */
public class UrlRequest {
    Context context;

    public UrlRequest(Context context) {
        this.context = context;
    }

    public void fetchUrl(String url, final NetCallbacks.ResponseCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        HttpClient.sendRequest(context, "1108", new Gson().toJson(map), callback);
    }
}
