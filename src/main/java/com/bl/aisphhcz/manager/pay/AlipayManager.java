package com.bl.aisphhcz.manager.pay;

import android.app.Activity;

import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;

/**
 * Stand-in for Alipay. There is no Alipay service here, so every payment ends unpaid: the
 * listener hears the failure code -4000 on the main thread.
 */
public class AlipayManager {

    public static final int PAY_FAILED = -4000;

    private static AlipayManager instance;

    private Activity activity;

    public static synchronized AlipayManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AlipayManager();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * @param type product kind ("2" VIP, "7" top-up pack); the prices are in yuan
     */
    public void pay(String productId, String type, double payFee, double originPrice, int quantity,
                    OnPayProcessListener listener) {
        activity.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, "支付宝支付不可用"));
    }
}
