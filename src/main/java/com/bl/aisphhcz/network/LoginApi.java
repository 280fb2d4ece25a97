package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.AppConstants;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.UserProfile;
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
                    if (authType.equals("xiaomi") || authType.equals("weixin") || authType.equals("qq")
                            || telephone.equals(PhoneUtils.getPhoneNumber()))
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
                                    UserProfile.getInstance().userId = jsonObject.getString("userid");
                                    UserProfile.getInstance().sessionId = jsonObject.getString("sid");

                                    UserProfile.getInstance().userName = jsonObject.getString("name");
                                    if (StringUtil.isEmpty(UserProfile.getInstance().deviceId))
                                    {
                                        UserProfile.getInstance().deviceId = Utils.getDeviceId(context);
                                    }
                                    String gender = jsonObject.getString("sex").toLowerCase();
                                    if (StringUtil.isEmpty(gender))
                                    {
                                        gender = "0";
                                    }
                                    if (StringUtil.isNumeric(gender))
                                    {
                                        UserProfile.getInstance().gender = Integer.parseInt(gender);
                                    }
                                    else if (gender.equals("m") || gender.equals("man"))
                                    {
                                        UserProfile.getInstance().gender = 0;
                                    }
                                    else
                                    {
                                        UserProfile.getInstance().gender = 1;
                                    }
                                    UserProfile.getInstance().qq = jsonObject.getString("qq");
                                    UserProfile.getInstance().weixin = jsonObject.getString("weixin");
                                    UserProfile.getInstance().telephone = jsonObject.getString("telephone");
                                    UserProfile.getInstance().email = jsonObject.getString("email");
                                    UserProfile.getInstance().photo = jsonObject.getString("photo");

                                    UserProfile.getInstance().authType = authType;
                                    UserProfile.getInstance().authName = authName;
                                    UserProfile.getInstance().authPassword = authPassword;
                                    UserProfile.getInstance().authUnionid = hashMap.get("authunionid");
                                    UserProfile.getInstance().enabled = jsonObject.getBoolean("isFirstLogin");

                                    UserProfile.getInstance().save();

                                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserProfile.getInstance().userId);
                                    AppConstants.initialized = false;
                                    if (banInfo != null)
                                    {
                                        BanManager.getInstance().removeBan(UserProfile.getInstance().userId);
                                    }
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
