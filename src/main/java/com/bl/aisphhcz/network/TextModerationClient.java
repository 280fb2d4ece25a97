/*
 * Sends text to a cloud moderation API on a new background thread. The text is Base64-encoded into
 * a JSON body, signStr signs that exact body with the current Unix time in seconds, and the
 * request is posted over HttpURLConnection with the action, timestamp, version and region headers.
 * The response lines are joined into one string for onSuccess; any exception instead gives
 * onFailed a localized network-error message.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.TencentUtils;
import com.bl.baseutils.utils.Base64Util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TextModerationClient {
    Context context;

    public TextModerationClient(Context context) {
        this.context = context;
    }

    public void moderateText(String content, NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Seconds, not milliseconds: 12,345,678 ms becomes "12345". The same string is
                    // signed and sent as X-TC-Timestamp, so the two must not diverge.
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    URL url = new URL("https://cvm.tencentcloudapi.com");
                    // 拼接请求包
                   JSONObject jsonObject=new JSONObject();
                   // getBytes() uses the platform default charset, which is UTF-8 on Android.
                   jsonObject.put("Content", Base64Util.encode(content.getBytes()));
                    String requestPacket = jsonObject.toString();

                    // 计算 Authorization
                    String authorization = TencentUtils.signStr(time, requestPacket);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set; reading the response has no explicit limit
                    // here.
                    connection.setConnectTimeout(20000);
                    //使用POST方式
                    connection.setRequestMethod("POST");
                    //允许写入
                    connection.setDoOutput(true);
                    //允许读取
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("host", "tms.tencentcloudapi.com");
                    connection.setRequestProperty("Authorization", authorization);
                    connection.setRequestProperty("X-TC-Action", "TextModeration");
                    connection. setRequestProperty("X-TC-Timestamp", time);
                    connection. setRequestProperty("X-TC-Version","2020-12-29");
                    connection. setRequestProperty("X-TC-Region","ap-shanghai");
                    connection.connect();
                    String result = "";
                    try {
                        try (OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8")) {
                            out.write(requestPacket);
                            out.flush();
                        }
                        // getInputStream throws on an HTTP error status of 400 or above, so such
                        // responses go to onFailed instead of onSuccess.
                        InputStream inputStream = connection.getInputStream();
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                            String line = "";
                            while ((line = reader.readLine()) != null) {
                                // Lines are joined without separators; this is harmless for JSON
                                // but removes line breaks from the text.
                                result += line;
                            }
                        }
                    } finally {
                        // Runs whether writing or reading succeeded or threw, so the connection is
                        // always released before either callback fires.
                        connection.disconnect();
                    }
                    callback.onSuccess(result);
                } catch (Exception e) {
                    // The exception is dropped here, so the caller sees only the generic message.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
