/*
 * Runs two login paths, one by SMS phone number and one by third-party account data, each handing
 * its input to a Handler whose handleMessage calls LoginApi.login. On success it raises a per-path
 * login counter in SPUtils, posts an RxBus "refresh" event and calls VipManager.consumeVipPayment.
 * Both paths report through one shared callback field, so a call made before the previous login
 * finishes takes over that login's result.
 */
package com.bl.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bl.aisphhcz.aiui.activity.tools.personal.PersonalInfoCache;
import com.bl.aisphhcz.network.LoginApi;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;

import callback.ChatCallback;

public class LoginManager implements ChatCallback {
    private static LoginManager instance;
    private Context context;
    /**
     * Overwritten by every loginByParams or loginBySms call and read only when LoginApi answers,
     * so it must not be null at that point.
     */
    private LoginCallback callback;

    private LoginManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the instance's whole life and used for LoginApi and
     * VipManager; later contexts are ignored.
     */
    public synchronized static LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    public void loginByParams(ParamsInfos params, LoginCallback callBack) {
        this.callback = callBack;
        // Neither handler reads msg.what; the handler chosen decides the path, and obj carries its
        // input.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = params;
        loginHandler.sendMessage(msg);
    }


    public void loginBySms(String phone, LoginCallback callBack) {
        this.callback = callBack;
        Message msg = new Message();
        msg.what = 0;
        msg.obj = phone;
        smsHandler.sendMessage(msg);
    }

    /**
     * 短信验证后的登录
     */
    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        // Both handlers are created without a Looper argument while the instance is constructed,
        // so they run on the looper of the thread that first called getInstance.
        @Override
        public void handleMessage(Message msg) {
            String phone = (String) msg.obj;
            LoginApi loginApi = new LoginApi(context);
            loginApi.login(new LoginApi.LoginCallback() {
                @Override
                public void onSuccess(String token) {
                    callback.onSuccess();
                    // The counter defaults to 0, so a third SMS login turns 2 into 3, and the cast
                    // needs an Integer stored. This path tells the callback before updating the
                    // counter, unlike the third-party path.
                    int phoneLoginCount = (int) SPUtils.get(PersonalInfoCache.userinfoPhoneKey, 0);
                    SPUtils.put(PersonalInfoCache.userinfoPhoneKey, phoneLoginCount+1);
                    RxBus.get().post("refresh", new CustomDialog("login"));
                    // No callback is passed, so the result of consumeVipPayment does not come back
                    // to this class.
                    VipManager.getInstance(context).consumeVipPayment("", null);
                }

                @Override
                public void onFailed(String failedMsg) {
                    callback.onFailed(failedMsg);
                }
            }, "SMS", phone, phone + "PASSWORD_SUFFIX", phone, "", "", phone, "", "", "", phone);
        }
    };

    /**
     * 使用第三方参数登录
     */
    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ParamsInfos params = (ParamsInfos) msg.obj;

            LoginApi loginApi = new LoginApi(context);
            loginApi.login(new LoginApi.LoginCallback() {
                @Override
                public void onSuccess(String token) {
                    RxBus.get().post("refresh", new CustomDialog("login"));
                    int thirdLoginCount = (int) SPUtils.get(PersonalInfoCache.userinfoThirdKey, 0);
                    SPUtils.put(PersonalInfoCache.userinfoThirdKey, thirdLoginCount + 1);
                    VipManager.getInstance(context).consumeVipPayment("", null);
                    callback.onSuccess();
                }

                @Override
                public void onFailed(String failedMsg) {
                    callback.onFailed(failedMsg);
                    // Only this failure path posts "hide_logining"; SMS failures post no event.
                    RxBus.get().post("refresh", new CustomDialog("hide_logining"));
                }
            }, params.authtype, params.authname, params.authpassword, params.name, params.sex, "", "", "", "", params.photo, params.authunionid);
        }
    };


    public interface LoginCallback {
        void onFailed(String msg);

        void onSuccess();
    }
}
