/*
 * Posts the given text as a JSON request on a new background thread and passes the raw response
 * body to ResponseCallback.onSuccess, or a localized network-error string to onFailed if any
 * exception is thrown.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bl.painting.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OriginalTextClient {
    Context context;
    public OriginalTextClient(Context context) {
        this.context = context;
    }

    /**
     * Returns at once with no result, and both callback methods run on the worker thread, so
     * callers must switch threads themselves before touching UI.
     */
    public void fetchOriginal(String content, final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json =new JSONObject();
                json.put("v",1);
                json.put("token","YOUR_API_TOKEN");
                json.put("type","txt");
                json.put("content",content);
                String requestBody = json.toJSONString();
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
                Request request = new Request.Builder().url("https://www.text-origin.example/api/getOriginal")
                        .header("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();
                try {
                    // A new OkHttpClient is built on every call, so calls share no connection pool
                    // or dispatcher.
                    OkHttpClient okhttpclient=new OkHttpClient();
                    Response response = okhttpclient.newCall(request).execute();
                    // OkHttp does not throw on an HTTP error status, so an error body still
                    // reaches onSuccess; the body is read fully before the response is closed.
                    String resStr = response.body().string();
                    response.close();
                    callback.onSuccess(resStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();

    }
}
