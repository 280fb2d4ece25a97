/*
 * Sends the profile held in UserSession to the server as request 1005 and reports back the
 * telephone number the server returns.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.app.manager.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 上传用户信息 (1005): sends the profile, e.g. after a phone number was bound.
 */
public class UserInfoUpload {
    Context context;

    public UserInfoUpload(Context context) {
        this.context = context;
    }

    public interface UserInfoCallback {
        void onSuccess(String result);

        void onFailed(String message);
    }

    public void uploadUserInfo(final UserInfoCallback callback) {
        // Every field is read from the UserSession singleton at call time; gender is turned into
        // text by string concatenation.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", UserSession.getInstance().userName);
        map.put("sex", "" + UserSession.getInstance().gender);
        map.put("qq", UserSession.getInstance().qq);
        map.put("telephone", UserSession.getInstance().telephone);
        map.put("weixin", UserSession.getInstance().weixin);
        map.put("email", UserSession.getInstance().email);
        map.put("photo", UserSession.getInstance().photo);
        HttpClient.sendRequest(context, "1005", new Gson().toJson(map), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString gives an empty string when the reply has no "telephone" field, so
                    // a success can carry an empty number.
                    callback.onSuccess(jsonObject.optString("telephone"));
                } catch (Exception e) {
                    // A reply that is not a JSON object is reported as a failure with an empty
                    // message.
                    callback.onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
