// Stand-in for Tencent Cloud ASR's QCloudFileRecognizer (com.tencent.cloud.qcloudasrsdk.recognizer):
// recognises the speech in an audio file at a URL. Tencent's service cannot be reached here, so the
// request goes to the app's backend stand-in instead:
//   base URL: the system property "app.backend" (e.g. http://127.0.0.1:PORT); when it is not set
//             the recognition fails with an exception, as without a network.
//   request:  POST <base>/asr/file, JSON {"appId": ..., "url": ..., "sourceType": "QCloudSourceTypeUrl",
//             "filterDirty": 0, "filterModal": 0, "filterPunc": 0, "convertNumMode": 1, "resTextFormat": 1}
//   answer:   the task-status JSON Tencent's service gives,
//             {"Response":{"Data":{"TaskId":1,"Status":2,"StatusStr":"success","Result":"<text>"}}}
//             (Status 2 done, 3 failed), passed to the listener as it is.
// The listener is called on the main thread.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public class QCloudFileRecognizer {

    static final String BACKEND_PROPERTY = "app.backend";
    static final String PATH = "/asr/file";

    private static final AtomicLong requestIds = new AtomicLong(1);

    private final String appId;
    private final String secretId;
    private final String secretKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private QCloudFileRecognizerListener callback;

    public QCloudFileRecognizer(String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public void setCallback(QCloudFileRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudFileRecognitionParams params) {
        final long requestId = requestIds.getAndIncrement();
        final JsonObject body = new Gson().toJsonTree(params).getAsJsonObject();
        body.addProperty("appId", appId);
        new Thread(() -> {
            String result = null;
            int status = 0;
            Exception error = null;
            try {
                result = post(body.toString());
                status = statusOf(result);
            } catch (Exception e) {
                error = e;
            }
            deliver(requestId, result, status, error);
        }, "qcloud-asr").start();
    }

    private void deliver(long requestId, String result, int status, Exception error) {
        QCloudFileRecognizerListener listener = callback;
        if (listener != null) {
            mainHandler.post(() -> listener.recognizeResult(this, requestId, result, status, error));
        }
    }

    private static String post(String json) throws IOException {
        String base = System.getProperty(BACKEND_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("no recognition service (" + BACKEND_PROPERTY + " is not set)");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + PATH).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("recognition service answered HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Response.Data.Status of the answer; a malformed answer is an error. */
    private static int statusOf(String answer) throws IOException {
        try {
            JsonElement data = JsonParser.parseString(answer).getAsJsonObject()
                    .getAsJsonObject("Response").get("Data");
            return data.getAsJsonObject().get("Status").getAsInt();
        } catch (RuntimeException e) {
            throw new IOException("unexpected answer from the recognition service: " + answer, e);
        }
    }
}
