package com.bl.aisphhcz.manager.pay;

import android.app.Activity;

import com.bl.aisphhcz.network.PayOrderRequester;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;

/**
 * WeChat Pay: places the order on the app server ("1152", PayOrderRequester), then hands the
 * prepay data to WeChat. There is no WeChat app here (its stand-in), so nothing is paid: the
 * listener hears the failure code -4000 on the main thread, with the server's message when the
 * order itself failed.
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
        final Activity host = activity;
        new PayOrderRequester(host).createOrder(new PayOrderRequester.PayCallback() {
            @Override
            public void onFailed(String message) {
                host.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, message));
            }

            @Override
            public void onPrepay(String partnerid, String prepayid, String noncestr, String timestamp,
                                 String packagevalue, String extra, String sign) {
                // WeChat's stand-in: no WeChat app to take the prepay order, so it is not paid.
                host.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, "微信支付不可用"));
            }
        }, payFee, originPrice, type, productId);
    }
}
