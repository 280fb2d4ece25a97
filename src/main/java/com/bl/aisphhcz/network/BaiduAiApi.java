/*
 * Wraps REST calls to the AI platform at ApiConfig.aipUrl. Two methods fetch OAuth
 * client-credentials tokens, and four services (text censoring, image censoring, news summaries
 * and keyword extraction) each take such a token as the access_token query parameter. The class
 * stores no token, so a caller first runs fetchToken or fetchSecondaryToken and passes the string
 * it receives to the other methods. Every method except checkTextCensor starts a new thread and
 * builds a fresh OkHttpClient per call, and its callback runs on that thread. Replies come back as
 * raw strings, and failures call onFailed with an empty string.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.aisphhcz.utils.HttpUtil;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaiduAiApi {
    Context context;

    public BaiduAiApi(Context context) {
        this.context = context;
    }

    /**
     * 获取令牌
     */
    public void fetchToken(final NetCallbacks.ResponseCallback callback) {
        // A new thread is started for each call, so the callback fires on that thread, not on the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaType mediaType = MediaType.parse("application/json");
                // The token request has an empty body; grant type and client credentials travel in
                // the query string.
                RequestBody body = RequestBody.create(mediaType, "");
                Request request = new Request.Builder()
                        .url(ApiConfig.aipUrl + "/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
                        .header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String res = response.body().string();
                    response.close();
                    // Only access_token is read. If the reply is valid JSON without that key,
                    // getString yields null and onSuccess receives null. A reply that is not JSON
                    // throws and reaches onFailed.
                    JSONObject jo=JSON.parseObject(res);
                    String token=jo.getString("access_token");
                    callback.onSuccess(token);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 文本反垃圾
     * POST
     */
    public void checkTextCensor(final String token,final String text,final NetCallbacks.ResponseCallback listener) {
        // Unlike the other methods, this one runs synchronously on the calling thread and blocks
        // until HttpUtil.post returns. It must not be called on the Android main thread, where
        // network calls throw.
        try {
            // The text is sent as a URL-encoded form field, so for example "a b&c" becomes
            // "a+b%26c" and cannot split the form body.
            String param = "text=" + URLEncoder.encode(text, "utf-8");
        String result = HttpUtil.post(ApiConfig.aipUrl + "/rest/2.0/solution/v1/text_censor/v2/user_defined?access_token=" + token, token, param);
        listener.onSuccess(result);
        } catch (Exception e) {
            listener.onFailed("");
            e.printStackTrace();
        }
    }

    /**
     * 文本摘要
     */
    public void summarizeNews(final String token,final String text,final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token and a UTF-8 charset are given as query parameters, and the text goes
                // in a JSON body.
                String url=ApiConfig.aipUrl + "/rpc/2.0/nlp/v1/news_summary?access_token="+token+"&charset=UTF-8";
                HashMap<String,Object> map=new HashMap<>();
                map.put("content",text);
                // The requested summary length is fixed at 400.
                map.put("max_summary_len",400);
                // Gson escapes quotes and control characters in the text, so the body stays valid
                // JSON whatever the input.
                String json=new Gson().toJson(map);
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, json);
                Request request = new Request.Builder()
                        .url(url).header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String res = response.body().string();
                    response.close();
                    callback.onSuccess(res);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取第二组令牌
     */
    public void fetchSecondaryToken(final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaType mediaType = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(mediaType, "");
                // This matches fetchToken except for the client credentials in the query, so it
                // yields a separate token.
                Request request = new Request.Builder()
                        .url(ApiConfig.aipUrl + "/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_SECOND_CLIENT_ID&client_secret=YOUR_SECOND_CLIENT_SECRET")
                        .header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String res = response.body().string();
                    response.close();
                    JSONObject jo=JSON.parseObject(res);
                    String token=jo.getString("access_token");
                    callback.onSuccess(token);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 图像反垃圾
     * POST
     */
    public void checkImageCensor(final String token,final String base64ImgData,final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url=ApiConfig.aipUrl + "/rest/2.0/solution/v1/img_censor/v2/user_defined?access_token="+token;
                // The body is form-encoded and built by concatenation. The image data is inserted
                // as given, so any URL encoding it needs is up to the caller.
                MediaType JSON = MediaType.parse("application/x-www-form-urlencoded");
                RequestBody body = RequestBody.create(JSON,"image="+base64ImgData+"&imgType=0");
                Request request = new Request.Builder()
                        .url(url).method("POST", body)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();
                try {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    String res = response.body().string();
                    response.close();
                    callback.onSuccess(res);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 关键词提取
     */
    public void extractKeywords(final String token,final String text,final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url=ApiConfig.aipUrl + "/rpc/2.0/nlp/v1/txt_keywords_extraction?access_token="+token;
                // The JSON is built by hand. Gson.toJson(text) gives a quoted, escaped literal, so
                // He said "hi" becomes "He said \"hi\"" inside a one-element array, and a null
                // text becomes [null]. The num value is fixed at 20.
                String json="{\"text\":["+new Gson().toJson(text)+"],\"num\":20 }";
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, json);
                Request request = new Request.Builder()
                        .url(url).header("Content-Type", "application/json; charset=utf-8").post(body).build();
                try {
                    OkHttpClient client = new OkHttpClient();
                    Response response = client.newCall(request).execute();
                    response.header("Content-Type");
                    String res = response.body().string();
                    response.close();
                    callback.onSuccess(res);
                } catch (Exception e) {
                    callback.onFailed("");
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
