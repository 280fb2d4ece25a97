/*
 * Wraps two server calls on HttpClient: 1007 returns the coin balance and VIP state, parsed with
 * Gson into ConsumeInfo, and 1043 deducts coins. consume and refresh push the new balance into
 * CoinManager and can post a "refresh" event on RxBus so pages showing user info redraw.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.aisphhcz.network.bean.ConsumeInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.app.manager.CoinManager;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 点数消费与账户状态: 1043 spends coins, 1007 reads the coins and the VIP state.
 */
public class ConsumeNetwork {
    Context context;

    public ConsumeNetwork(Context context) {
        this.context = context;
    }

    public interface ConsumeCallback {
        void onSuccess3(ConsumeInfo info);

        void onFailed(String msg);
    }

    /**
     * 读取点数和会员状态
     */
    public void fetchConsumeInfo(final ConsumeCallback callback) {
        // An empty body is sent, and the whole reply text is handed to Gson as one ConsumeInfo.
        HttpClient.sendRequest(context, "1007", "", new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                ConsumeInfo info = new Gson().fromJson(result, ConsumeInfo.class);
                callback.onSuccess3(info);
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }

    /**
     * 扣除点数; the server's balance replaces the local one, and with refresh the pages showing it
     * are told.
     */
    public void consume(int coins, final boolean refresh) {
        // The amount goes as text, so 5 becomes "5", next to a fixed description and consume type
        // "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("consumecoins", "" + coins);
        map.put("descinfo", "消费");
        map.put("consumetype", "1");
        // Only onSuccess is given, so a failed request falls to the callback's empty defaults and
        // the local balance stays as it was.
        HttpClient.sendRequest(context, "1043", new Gson().toJson(map), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply without a "coins" field throws here and is caught below, so neither
                    // the balance nor the event is updated.
                    CoinManager.getInstance().updateCoin(new JSONObject(result).getString("coins"));
                    if (refresh) {
                        RxBus.get().post("refresh", new CustomDialog("userinfo"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 使用后刷新点数: type is what was used (1 chat, 4 drawing).
     */
    public void refresh(int type) {
        fetchConsumeInfo(new ConsumeCallback() {
            @Override
            public void onSuccess3(ConsumeInfo info) {
                CoinManager.getInstance().updateCoin(info.coins);
                RxBus.get().post("refresh", new CustomDialog("userinfo"));
            }

            // Failures are ignored: the shown balance is left unchanged.
            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
