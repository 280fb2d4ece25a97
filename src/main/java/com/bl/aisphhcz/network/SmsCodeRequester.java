/*
 * Requests an SMS verification code for a phone number with command "1057" on a new thread,
 * sending the number and a fixed sign name. The auth code from the response reaches the caller's
 * callback as text, and other failures become the localized network_error message.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 短信验证码请求封装 */
public class SmsCodeRequester {
    Context context;

    public SmsCodeRequester(Context context) {
        this.context = context;
    }

    public void requestSmsCode(final NetCallbacks.ResponseCallback callback, final String telephone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When Utils.isFastDoubleClick(800) returns true, the thread ends without
                    // calling callback at all, so a caller cannot count on a reply for every call.
                    if (Utils.isFastDoubleClick(800)) {
                        return;
                    }
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("telephone", telephone);
                    map.put("signname", "示例公司");
                    // Failures reported by HttpClient are forwarded with their own message.
                    HttpClient.sendRequest(context, "1057",
                            new Gson().toJson(map),
                            new NetCallbacks.ResponseCallback() {
                                @Override
                                public void onFailed(String descinfo) {
                                    callback.onFailed(descinfo);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    // Unlike the feedback calls, no status field is checked, so
                                    // success depends only on authcode being present as an int.
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        // authcode is read as an int and passed on as text. If the
                                        // response does not parse, the exception is printed
                                        // and callback receives onFailed.
                                        callback.onSuccess("" + json.getInt("authcode"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Catches exceptions from the double-click check, building the map or calling
                    // sendRequest.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
