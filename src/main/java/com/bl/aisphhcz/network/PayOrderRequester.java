/*
 * Requests a payment order from the server with command "1152" on a new thread and hands the
 * returned prepay fields to PayCallback.onPrepay. The amounts are formatted with the "#.##"
 * pattern through Utils.setFormat before sending, and "neednotifyadd" is always "1". After
 * onPrepay, the order number from out_trade_no is passed to PaymentReporter along with the fee and
 * product name.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.app.manager.PaymentReporter;
import androidx.annotation.NonNull;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/** 支付下单（1152）封装 */
public class PayOrderRequester {
    /**
     * Loads the network_error string and is passed to HttpClient.
     */
    Context context;

    public PayOrderRequester(Context context) {
        this.context = context;
    }

    public void createOrder(@NonNull final PayCallback callback,
                            final double fee,
                            final double originPrice,
                            String type,
                            String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("type", type);
                    // The double is turned into text by concatenation, such as 9.9 into "9.9",
                    // before setFormat applies "#.##".
                    map.put("fee", Utils.setFormat("#.##", "" + fee));
                    map.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
                    map.put("neednotifyadd", "1");
                    map.put("productName", productName);
                    HttpClient.sendRequest(context, "1152", new Gson().toJson(map),
                            new NetCallbacks.ResponseCallback() {
                                @Override
                                public void onFailed(String descinfo) {
                                    callback.onFailed(descinfo);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    // Seven values go to onPrepay in a fixed order, with an empty
                                    // string in the extra slot. onPrepay runs before out_trade_no
                                    // is read, so a response lacking out_trade_no still delivers
                                    // the prepay fields and only skips the payment report.
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        callback.onPrepay(
                                                json.getString("partnerid"),
                                                json.getString("prepayid"),
                                                json.getString("noncestr"),
                                                json.getString("timestamp"),
                                                json.getString("packagevalue"),
                                                "",
                                                json.getString("sign"));
                                        String out_trade_no = json.getString("out_trade_no");
                                        // The report gets the unformatted fee text, not the "#.##"
                                        // form sent to the server.
                                        PaymentReporter.getInstance().reportPayment(BaseApplication.getInstance(), "" + fee, out_trade_no, productName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Only exceptions thrown while building the map or calling sendRequest reach
                    // this catch.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * onFailed receives either the message HttpClient reports or the localized network_error text.
     */
    public interface PayCallback {
        void onFailed(String message);

        void onPrepay(String partnerid, String prepayid, String noncestr, String timestamp, String packagevalue, String extra, String sign);
    }
}
