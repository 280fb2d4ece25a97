/*
 * Loads the user's bills by sending request code 1030 with an empty payload through HttpClient on
 * a new thread. The reply's status picks the outcome. "0" parses the whole reply into Bills,
 * "100027" gives a fixed permission or upgrade message, and any other status passes on the
 * server's descinfo. A reply that cannot be parsed reports an empty message, and an exception
 * thrown by sendRequest itself reports the localised network_error string.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.Bills;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 获取账单信息
 */
public class BillsFetcher {

    public interface BillsCallback {
        void onBillsLoaded(Bills bills);

        void onBillsError(String error);
    }

    Context context;

    public BillsFetcher(Context context) {
        this.context = context;
    }

    public void fetchBills(final BillsCallback callback) {
        // Each call starts its own thread, so sendRequest can block without holding up the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient.sendRequest(context, "1030", "", new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String status = object.getString("status");
                                if (status.equals("0")) {
                                    // Gson maps the entire reply, not a nested field, onto Bills.
                                    Bills bills = new Gson().fromJson(result, Bills.class);
                                    callback.onBillsLoaded(bills);
                                } else if (status.equals("100027")) {
                                    callback.onBillsError("请检查权限或升级版本");
                                } else {
                                    callback.onBillsError(object.getString("descinfo"));
                                }
                            } catch (Exception e) {
                                // This covers malformed JSON as well as a missing status or
                                // descinfo, in every case with an empty message.
                                callback.onBillsError("");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String info) {
                            callback.onBillsError(info);
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown by sendRequest before it returns reach this catch;
                    // failures it reports itself arrive through onFailed.
                    callback.onBillsError(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

}
