/*
 * Sends two encrypted commands to the stream server, one asking for an AI image and one asking for
 * the free-use count, and hands the raw reply to a callback. Each method wraps a command name,
 * Utils.getBaseInfo() and a parameter map in one JSON envelope, encrypts it with
 * Base64DES.encrypt2 and POSTs the ciphertext. The request code in the URL's c= value is also the
 * encryption key. All the work runs on TaskExecutor2, so both methods return at once, and
 * onSuccess or onFailed is called later on an executor thread, not on the caller's thread.
 */
package com.bl.aisphhcz.network;

import com.alibaba.fastjson.JSONObject;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AiImageService {

    /**
     * 请求AI画图
     */
    public void requestAiImage(final HashMap<String, Object> param, final NetCallbacks.ResponseCallback callback) {
        // The network call blocks, so it runs on the shared executor. Any UI work in the callback
        // has to be moved to the main thread by the caller.
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The code 1013 appears both here as c=1013 and below as the key passed to
                // encrypt2.
                String url = ApiConfig.streamUrl + "/chat/api3/c=1013&v=4&a=andsphhcz";
                JSONObject obj = new JSONObject();
                obj.put("cmd", "aiImage");
                obj.put("base", Utils.getBaseInfo());
                obj.put("param", param);
                String content = obj.toJSONString();
                // The body sent is this ciphertext, not the JSON text, even though it is labelled
                // application/json.
                String params = Base64DES.encrypt2(content, "1013");
                // The URL, the plain JSON, the ciphertext and later the reply are all written to
                // the error log.
                AppLogger.ErrorLogWriter.write(url);
                AppLogger.ErrorLogWriter.write(content);
                AppLogger.ErrorLogWriter.write(params);
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, params);
                Request request = new Request.Builder().url(url).header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    // A new client with its own pool is built on every call. The 180-second
                    // connect, read and write timeouts give a slow image generation time to finish
                    // before the call fails.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    // The HTTP status is not inspected, so any body that is received, whatever its
                    // status, goes to onSuccess. Only an exception reaches onFailed.
                    Response response = client.newCall(request).execute();
                    String res = response.body().string();
                    response.close();
                    AppLogger.ErrorLogWriter.write(res);
                    callback.onSuccess(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The caller gets only a fixed message; the exception's detail goes only to
                    // the stack trace.
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    /**
     * 请求免费次数
     */
    public void requestFreeTimes(final NetCallbacks.ResponseCallback callback) {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This is the same pipeline as requestAiImage, with code 1016 used both in the URL
                // and as the key.
                String url = ApiConfig.streamUrl + "/chat/api3/c=1016&v=4&a=andsphhcz";
                JSONObject obj = new JSONObject();
                obj.put("cmd", "getFreeTimes");
                obj.put("base", Utils.getBaseInfo());
                // An empty map still serialises as {}, so the envelope keeps the same three keys
                // as the image request.
                obj.put("param", new HashMap<>());
                String content = obj.toJSONString();
                String params = Base64DES.encrypt2(content, "1016");
                AppLogger.ErrorLogWriter.write(url);
                AppLogger.ErrorLogWriter.write(content);
                AppLogger.ErrorLogWriter.write(params);
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, params);
                Request request = new Request.Builder().url(url).header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    Response response = client.newCall(request).execute();
                    String res = response.body().string();
                    response.close();
                    AppLogger.ErrorLogWriter.write(res);
                    callback.onSuccess(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

}
