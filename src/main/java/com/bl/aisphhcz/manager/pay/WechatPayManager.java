package com.bl.aisphhcz.manager.pay;

import android.app.Activity;

import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;

/**
 * Stand-in for WeChat Pay. There is no WeChat app or payment service here, so every payment
 * ends unpaid: the listener hears the failure code -4000 on the main thread.
 */
public class WechatPayManager {

    public static final int PAY_FAILED = -4000;

    private static WechatPayManager instance;

    private Activity activity;

    public static synchronized WechatPayManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * @param type product kind ("1" VIP, "7" top-up pack); the prices are in yuan
     */
    public void pay(String productId, String type, double payFee, double originPrice, int quantity,
                    OnPayProcessListener listener) {
        activity.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, "微信支付不可用"));
    }
}
