/*
 * Logs the user in with request code "1096" from a background thread. On status "0" it copies the
 * reply fields into the UserSession singleton and saves the session. It then resets
 * AppConstants.initialized, removes any stored ban for the returned user id and reports descinfo
 * to LoginCallback. Other statuses and parse errors go to onFailed.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.AppConstants;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.manager.bean.BanInfo;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi
{
    Context context;

    public LoginApi(Context context)
    {
        this.context = context;
    }

    /**
     * authType must be non-null, and telephone too unless authType is one of the three social
     * types, because equals is called on them. A resulting exception is caught and reported as
     * "Exception".
     */
    public void login(final LoginApi.LoginCallback callback, final String authType, final String authName, final String authPassword,
                      final String name, final String sex, final String qq, final String telephone,
                      final String weixin, final String email, final String photo, final String unionId)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("authtype", authType);
                    hashMap.put("authname", authName);
                    hashMap.put("authpassword", authPassword);
                    hashMap.put("name", name);
                    hashMap.put("sex", sex);
                    hashMap.put("qq", qq);
                    hashMap.put("telephone", telephone);
                    hashMap.put("weixin", weixin);
                    hashMap.put("email", email);
                    hashMap.put("photo", photo);
                    // The unionId is sent unchanged for xiaomi, weixin or qq, or when the
                    // telephone matches the saved phone. SMS otherwise gets the suffix "bl", so
                    // "abc" becomes "abcbl". Other types send no authunionid.
                    if (authType.equals("xiaomi") || authType.equals("weixin") || authType.equals("qq")
                            || telephone.equals(PhoneUtils.getSavedPhone()))
                    {
                        hashMap.put("authunionid", unionId);
                    }
                    else if (authType.equals("SMS")) {
                        hashMap.put("authunionid", unionId + "bl");
                    }

                    HttpClient.sendRequest(context, "1096", new Gson().toJson(hashMap), new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try
                            {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equals("0"))
                                {
                                    // The session is filled field by field. A missing key throws a
                                    // JSONException partway through, leaving earlier fields
                                    // assigned and save not reached.
                                    UserSession.getInstance().userId = jsonObject.getString("userid");
                                    UserSession.getInstance().sessionId = jsonObject.getString("sid");

                                    UserSession.getInstance().userName = jsonObject.getString("name");
                                    // An existing device id is kept; it is computed only when
                                    // empty.
                                    if (StringUtil.isEmpty(UserSession.getInstance().deviceId))
                                    {
                                        UserSession.getInstance().deviceId = Utils.getDeviceId(context);
                                    }
                                    // The gender text is lowercased. Empty becomes "0", digits are
                                    // parsed, and "m" or "man" map to 0; anything else, such as
                                    // "F", maps to 1.
                                    String gender = jsonObject.getString("sex").toLowerCase();
                                    if (StringUtil.isEmpty(gender))
                                    {
                                        gender = "0";
                                    }
                                    if (StringUtil.isNumeric(gender))
                                    {
                                        UserSession.getInstance().gender = Integer.parseInt(gender);
                                    }
                                    else if (gender.equals("m") || gender.equals("man"))
                                    {
                                        UserSession.getInstance().gender = 0;
                                    }
                                    else
                                    {
                                        UserSession.getInstance().gender = 1;
                                    }
                                    UserSession.getInstance().qq = jsonObject.getString("qq");
                                    UserSession.getInstance().weixin = jsonObject.getString("weixin");
                                    UserSession.getInstance().telephone = jsonObject.getString("telephone");
                                    UserSession.getInstance().email = jsonObject.getString("email");
                                    UserSession.getInstance().photo = jsonObject.getString("photo");

                                    UserSession.getInstance().authType = authType;
                                    UserSession.getInstance().authName = authName;
                                    UserSession.getInstance().authPassword = authPassword;
                                    // Stores the value actually sent, including any suffix, or
                                    // null when no authunionid was put.
                                    UserSession.getInstance().authUnionid = hashMap.get("authunionid");
                                    // The enabled flag is taken from the reply's isFirstLogin
                                    // value.
                                    UserSession.getInstance().enabled = jsonObject.getBoolean("isFirstLogin");

                                    // Saved only after every field above has been assigned.
                                    UserSession.getInstance().save();

                                    // The ban is looked up by the new user id, so a stored ban for
                                    // this user is removed on login.
                                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                                    AppConstants.initialized = false;
                                    if (banInfo != null)
                                    {
                                        BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                                    }
                                    // Success reports the server's descinfo text, not the user
                                    // data.
                                    callback.onSuccess(jsonObject.getString("descinfo"));
                                }
                                else if (status.equals("100027"))
                                {
                                    callback.onFailed("请检查权限或升级版本");
                                }
                                else
                                {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            }
                            catch (JSONException ex)
                            {
                                ex.printStackTrace();
                                // Both JSON errors and send exceptions reach the caller as the
                                // plain text "Exception".
                                callback.onFailed("Exception");
                            }
                        }
                    });
                }
                catch (Exception ex)
                {
                    callback.onFailed("Exception");
                }
            }
        }).start();
    }

    public interface LoginCallback
    {
        void onFailed(String message);
        void onSuccess(String message);
    }
}
