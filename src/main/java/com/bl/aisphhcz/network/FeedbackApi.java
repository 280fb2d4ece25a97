/*
 * Sends feedback and bill submissions to the server as command "1088" through
 * HttpClient.sendRequest, with the fields serialized by Gson into a flat JSON object of strings.
 * Both methods wrap the caller's callback. Status "0" yields the response's descinfo text, status
 * "100027" yields a fixed message asking to check permissions or upgrade, and any other status
 * yields descinfo as the failure. submitBill calls sendRequest on the caller's thread, while
 * submitFeedback starts a new Thread for it. Unparseable responses and exceptions thrown while
 * building or sending the request report the localized network_error string.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** 意见反馈相关接口封装（1088） */
public class FeedbackApi {

    /**
     * Resolves the network_error string on failure and is passed to HttpClient.
     */
    Context context;

    public FeedbackApi(Context context) {
        this.context = context;
    }

    /**
     * Calls sendRequest directly on the calling thread, unlike submitFeedback.
     */
    public void submitBill(String appname, String bills, String code, String email, String fee,
                           String phone, String title, String type,
                           final NetCallbacks.ResponseCallback callback) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("appname", appname);
            map.put("bills", bills);
            map.put("code", code);
            map.put("email", email);
            map.put("fee", fee);
            map.put("phone", phone);
            map.put("title", title);
            map.put("type", type);
            // The outer catch covers only exceptions thrown before sendRequest returns; failures
            // reported later arrive through the wrapper's onFailed.
            HttpClient.sendRequest(context, "1088", new Gson().toJson(map),
                    new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String descinfo) {
                            callback.onFailed(descinfo);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // Reaching onSuccess means the transport succeeded, but the status
                            // field still decides which caller method runs. A missing status or
                            // descinfo raises JSONException and becomes the network_error message.
                            try {
                                JSONObject json = new JSONObject(result);
                                String status = json.getString("status");
                                if (status.equals("0")) {
                                    callback.onSuccess(json.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(json.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * Starts a new Thread on every call, so the request is issued away from the caller's thread,
     * with the parameters captured by the anonymous Runnable.
     */
    public void submitFeedback(String title, String type, String advice, String contact, String url,
                               final NetCallbacks.ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("title", title);
                    map.put("type", type);
                    map.put("advice", advice);
                    map.put("contact", contact);
                    map.put("url", url);
                    // Uses the same command as submitBill with a different set of fields, and the
                    // response is handled the same way.
                    HttpClient.sendRequest(context, "1088",
                            new Gson().toJson(map),
                            new NetCallbacks.ResponseCallback() {
                                @Override
                                public void onFailed(String descinfo) {
                                    callback.onFailed(descinfo);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        String status = json.getString("status");
                                        if (status.equals("0")) {
                                            callback.onSuccess(json.getString("descinfo"));
                                        } else if (status.equals("100027")) {
                                            callback.onFailed("请检查权限或升级版本");
                                        } else {
                                            callback.onFailed(json.getString("descinfo"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                            });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
