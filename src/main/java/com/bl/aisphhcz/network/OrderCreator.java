/*
 * Creates a payment order by sending request code 1175 on a new thread, with product name, type
 * and both prices formatted as "#.##". The reply's data field goes to the caller's onSuccess. Then
 * the order number from out_trade_no is reported, with the fee and product name, to
 * PaymentReporter.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.app.manager.PaymentReporter;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单并上报订单在服务器端
 */
public class OrderCreator {
    Context context;

    public OrderCreator(Context context) {
        this.context = context;
    }

    public interface OrderCallback {
        void onSuccess(String result);

        void onFailed(String error);
    }

    public void createOrder(final OrderCallback callback, final double fee, final double originPrice, final String type, final String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", type);
                    map.put("productName", productName);
                    // The double is first turned into Java's string form, for example 9.9 becomes
                    // "9.9", and then passed to Utils.setFormat with the pattern "#.##".
                    map.put("fee", Utils.setFormat("#.##", (fee + "")));
                    map.put("originPrice", Utils.setFormat("#.##", (originPrice + "")));
                    map.put("neednotifyadd", "1");
                    // The subject is the same as productName.
                    map.put("subject", productName);
                    HttpClient.sendRequest(context, "1175", new Gson().toJson(map), new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String info) {
                            callback.onFailed(info);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                // No status field is checked here. Any reply that parses and has a
                                // data field counts as success.
                                JSONObject jsonObject = new JSONObject(result);
                                // The caller is notified before the payment report, and the report
                                // uses fee's plain Java string rather than the formatted value
                                // sent to the server.
                                callback.onSuccess(jsonObject.getString("data"));
                                String out_trade_no = jsonObject.getString("out_trade_no");
                                PaymentReporter.getInstance().reportPayment(BaseApplication.getInstance(), fee + "", out_trade_no, productName);
                            } catch (JSONException e) {
                                e.printStackTrace();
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
