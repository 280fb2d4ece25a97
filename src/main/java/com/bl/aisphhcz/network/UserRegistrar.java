/*
 * Registers an account by sending request code 1066 on a new thread. The account string is used as
 * authname and telephone, and the other profile fields come from the UserSession singleton. A
 * status of "0" stores the returned telephone in UserSession and passes descinfo to onSuccess.
 * Status "100027" gives a fixed permission or upgrade message, and any other status gives the
 * server's descinfo. JSON errors and exceptions thrown by sendRequest both report the localised
 * network_error string.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.bl.app.manager.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册用户
 */
public class UserRegistrar {
    Context context;

    public UserRegistrar(Context context) {
        this.context = context;
    }

    public interface RegisterCallback {
        void onSuccess(String result);

        void onFailed(String error);
    }

    public void register(final RegisterCallback callback, final String account, final String authType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("authtype", authType);
                    map.put("authname", account);
                    map.put("authpassword", account + "andsphhcz");
                    map.put("name", UserSession.getInstance().userName);
                    // Concatenating with "" turns gender into its string form.
                    map.put("sex", "" + UserSession.getInstance().gender);
                    // Gson leaves out map entries whose value is null by default, so any unset
                    // UserSession field is omitted instead of being sent as null.
                    map.put("qq", UserSession.getInstance().qq);
                    map.put("telephone", account);
                    map.put("weixin", UserSession.getInstance().weixin);
                    map.put("email", UserSession.getInstance().email);
                    map.put("photo", UserSession.getInstance().photo);
                    // Location fields are always sent as empty strings.
                    map.put("province", "");
                    map.put("city", "");
                    map.put("area", "");
                    HttpClient.sendRequest(context, "1066", new Gson().toJson(map), new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String info) {
                            callback.onFailed(info);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0")) {
                                    // The shared session is updated on this background thread
                                    // before the callback runs, so the callback already sees the
                                    // new telephone.
                                    UserSession.getInstance().telephone = jsonObject.getString("telephone");
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that fails to parse is reported with the same
                                // network_error text as a failed send.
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
