/*
 * Encrypts outgoing request bodies and decrypts incoming response bodies for calls whose URL
 * carries a c= command code, choosing the Base64DES routine by which configured server URL the
 * request goes to. intercept splits the URL into the part before c= and the command. It passes
 * both to encryptRequest before the call proceeds and to decryptResponse after it, and each
 * Base64DES routine receives the command as its second argument. Calls without a command go
 * through with request and response unchanged.
 */
package com.bl.aisphhcz.network.rxhttp;

import app.log.DebugLogger;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataEncryptInterceptor implements Interceptor {
    private static final String TAG = "DataEncryptInterceptor";

    /**
     * Only successful responses are rewritten; other responses are returned as they are. The whole
     * body is buffered and read as text in the declared charset, or the platform default if none
     * is declared. The first matching URL decides the routine: bizUrl, then tweetUrl or ttsUrl,
     * then streamUrl.
     */
    private Response decryptResponse(Response response, String cmd, String bizUrlNow) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String responseStr = buffer.clone().readString(charset);
            DebugLogger.d("decrypt  cmd11==" + cmd + "    decryptStr==" + responseStr);
            String decryptStr = responseStr;
            if (cmd != null) {
                if (bizUrlNow.contains(ApiConfig.bizUrl)) {
                    decryptStr = Base64DES.decryptPY(decryptStr, cmd);
                } else if (bizUrlNow.contains(ApiConfig.tweetUrl) || bizUrlNow.contains(ApiConfig.ttsUrl)) {
                    try {
                        JSONObject jObj = new JSONObject(decryptStr);
                        String code = jObj.getString("code");
                        String data = jObj.getString("data");
                        if ("200".equals(code) || "400".equals(code) || "417".equals(code)) {
                            if (!bizUrlNow.startsWith(ApiConfig.directUrl)) {
                                data = Base64DES.decrypt2(data, cmd);
                            }
                            // Decrypted text that starts with { or [ is parsed and nested as an
                            // object or array. So {"code":"200","data":"<cipher>"} becomes
                            // {"code":"200","data":{...}} instead of holding data as a string.
                            if (StringUtil.isNotEmpty(data) && data.startsWith("{")) {
                                jObj.put("data", new JSONObject(data));
                            } else if (StringUtil.isNotEmpty(data) && data.startsWith("[")) {
                                jObj.put("data", new JSONArray(data));
                            } else {
                                jObj.put("data", data);
                            }
                        }
                        decryptStr = jObj.toString();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else if (bizUrlNow.contains(ApiConfig.streamUrl)) {
                    decryptStr = Base64DES.decrypt2(decryptStr, cmd);
                }
            }

            DebugLogger.d("cmd22==" + cmd + "  decryptStr==" + decryptStr);
            // A null result from a decrypt routine falls back to the original text, so the new
            // body is never built from null. The original content type is kept.
            if (decryptStr != null) {
                ResponseBody body = ResponseBody.create(contentType, decryptStr);
                response = response.newBuilder().body(body).build();
            } else {
                ResponseBody body = ResponseBody.create(contentType, responseStr);
                response = response.newBuilder().body(body).build();
            }
        }
        return response;
    }

    /**
     * Reads the whole body as text (UTF-8 unless the content type names a charset), encrypts it
     * for the matching server, and rebuilds the request as a POST with the same content type. A
     * URL that matches no configured server still has its body re-sent as a POST, unencrypted.
     */
    private Request encryptRequest(Request request, String cmd, String bizUrlNow) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String requestStr = buffer.readString(charset);

            DebugLogger.d("encrypt  cmd==" + cmd + " string==" + requestStr);
            String encryptStr = requestStr;
            if (bizUrlNow.contains(ApiConfig.bizUrl)) {
                encryptStr = Base64DES.encryptPY(requestStr, cmd);
            } else if (bizUrlNow.contains(ApiConfig.tweetUrl) || bizUrlNow.contains(ApiConfig.ttsUrl) || bizUrlNow.contains(ApiConfig.streamUrl)) {
                encryptStr = Base64DES.encrypt2(requestStr, cmd);
            }
            DebugLogger.d("encrypt  encryptStr==" + encryptStr);

            RequestBody body = RequestBody.create(contentType, encryptStr);
            request = request.newBuilder().post(body).build();
            return request;
        }
        // 无请求体时原样发送
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        DebugLogger.d("Url path: " + request.url());
        String bizUrlNow = url.split("c=")[0];
        String cmd = null;
        if (url.split("c=").length > 1) {
            cmd = request.url().queryParameter("c");
            if (StringUtil.isEmpty(cmd)) {
                cmd = stripQuery(url.split("c=")[1]);
            }
        }
        DebugLogger.d("cmd: " + cmd);
        // directUrl requests are sent unencrypted, but their responses still pass through
        // decryptResponse.
        if (cmd != null && !url.startsWith(ApiConfig.directUrl)) {
            request = encryptRequest(request, cmd, bizUrlNow);
        }

        Response response = chain.proceed(request);

        if (cmd != null) {
            response = decryptResponse(response, cmd, bizUrlNow);
        }

        response.body();
        return response;
    }

    /**
     * 删除&之后的内容
     */
    public String stripQuery(String url) {
        // Returns the text before the first &, e.g. 1004&x=1 gives 1004, or the whole input when
        // it has no &.
        try {
            return url.split("&")[0];
        } catch (Exception e) {
        }
        return "";
    }
}
