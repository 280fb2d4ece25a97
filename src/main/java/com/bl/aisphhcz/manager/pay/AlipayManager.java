package com.bl.aisphhcz.manager.pay;

import android.app.Activity;

import com.bl.aisphhcz.network.OrderCreator;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;

/**
 * Alipay: places the order on the app server ("1175", OrderCreator), then hands the signed order
 * string to Alipay. There is no Alipay service here (its stand-in), so nothing is paid: the
 * listener hears the failure code -4000 on the main thread, with the server's message when the
 * order itself failed.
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
        final Activity host = activity;
        new OrderCreator(host).createOrder(new OrderCreator.OrderCallback() {
            @Override
            public void onSuccess(String orderInfo) {
                // Alipay's stand-in: no Alipay service to take the order, so it is not paid.
                host.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, "支付宝支付不可用"));
            }

            @Override
            public void onFailed(String error) {
                host.runOnUiThread(() -> listener.finishPayProcess(PAY_FAILED, error));
            }
        }, payFee, originPrice, type, productId);
    }
}
