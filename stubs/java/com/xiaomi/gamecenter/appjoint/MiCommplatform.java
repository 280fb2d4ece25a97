// Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.MiCommplatform): there is no
// Xiaomi game service or account here, so initialisation and sign-in report failure and a payment
// always answers that nothing was paid. Results arrive on the main thread, as the SDK's do.
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

public final class MiCommplatform {

    /** Initialisation failed (the app treats every code but -2001 as a failure). */
    private static final int INIT_FAILED = -2002;
    /** Sign-in failed. */
    private static final int LOGIN_FAILED = -102;
    /** Payment failed: nothing was paid. */
    private static final int PAY_FAILED = -4000;

    private static final MiCommplatform instance = new MiCommplatform();
    private static Application application;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean toastDisplay = true;
    private boolean alertDialogDisplay = true;
    private OnAlertListener onAlertListener;

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        if (listener != null) {
            instance.mainHandler.post(() -> listener.finishInitProcess(INIT_FAILED, "no Xiaomi game service"));
        }
    }

    /** No one is ever signed in. */
    public MiAccountInfo getLoginInfo() {
        return null;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int loginType, String accountType, String extra) {
        if (listener != null) {
            mainHandler.post(() -> listener.finishLoginProcess(LOGIN_FAILED, null));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener, String payType, String extra) {
        if (listener != null) {
            mainHandler.post(() -> listener.finishPayProcess(PAY_FAILED, "no payment service"));
        }
    }

    public void setToastDisplay(boolean display) {
        toastDisplay = display;
    }

    public void setAlertDialogDisplay(boolean display) {
        alertDialogDisplay = display;
    }

    public void setOnAlertListener(OnAlertListener listener) {
        onAlertListener = listener;
    }
}
