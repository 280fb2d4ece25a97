/*
 * Syncs VIP state and coins from the server. consumeVipPayment checks login and network, fetches
 * ConsumeInfo, updates the coin balance, then hands the VIP end time and status to applyVipState,
 * which saves them, posts three "refresh" events on RxBus and notifies the listener. With the
 * "payVip" flag it keeps polling while the end time is unchanged, counting polls in CommonSetting
 * to cap them. consumeCoins spends coins through CoinConsumeApi. The static context is set once by
 * the first getInstance call and used by every later request.
 */
package com.bl.app.manager;

import android.content.Context;

import com.bl.aisphhcz.network.CoinConsumeApi;
import com.bl.aisphhcz.network.ConsumeNetwork;
import com.bl.aisphhcz.network.bean.ConsumeInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import callback.ChatCallback;

public class VipManager implements ChatCallback {
    
    private static VipManager instance;
    private static Context context;

    private VipManager(Context con) {
        context = con;
    }

    public interface PayVipListener {
        default void onSuccess() {
        }

        default void onResult(int resultState, String message) {
        }
    }

    public interface ConsumeCallback {
        void onSuccess();

        void onFailed(String msg);
    }

    /**
     * An empty status is stored as "-1", and status "1" resets charge_num to 0.
     */
    private void applyVipState(PayVipListener payVipListener, String vipEndTime, String vipStatus) {
        UserSession.getInstance().save();
        if (StringUtil.isEmpty(vipStatus)) {
            vipStatus = "-1";
        }
        CommonSetting.instance().setVipEndTime(vipEndTime);
        CommonSetting.instance().setVipStatus(vipStatus);
        RxBus.get().post("refresh", new CustomDialog("userinfo"));
        RxBus.get().post("refresh", new CustomDialog("vip"));
        RxBus.get().post("refresh", new CustomDialog("export"));
        if(vipStatus.equals("1")) {
            SPUtils.put("charge_num",0);
        }
        if (payVipListener != null) {
            payVipListener.onSuccess();
        }
    }


    public void consumeVipPayment(String flagType, PayVipListener payVipListener) {
        // When logged out, VIP state is cleared and refresh events are posted without calling the
        // listener.
        if (!UserSession.getInstance().isLoggedIn()) {
            CommonSetting.instance().setVipEndTime("");
            CommonSetting.instance().setVipStatus("-1");
            RxBus.get().post("refresh", new CustomDialog("vip"));
            RxBus.get().post("refresh", new CustomDialog("userinfo"));
            return;
        }
        if (!Utils.isHasNet(context)) {
            if (payVipListener != null) {
                payVipListener.onResult(400, "请检查网络");
            }
            return;
        }
        // The counter is reset to 0 only here in this class. From 0, up to 21 fetches happen; the
        // call that sees 21 resets it and returns without calling the listener.
        if (CommonSetting.instance().getConsumeNums() > 20) {
            CommonSetting.instance().setConsumeNums(0);
            return;
        }
        ConsumeNetwork consumeNetwork = new ConsumeNetwork(context);
        consumeNetwork.fetchConsumeInfo(new ConsumeNetwork.ConsumeCallback() {
            @Override
            public void onSuccess3(ConsumeInfo info) {
                CoinManager.getInstance().updateCoin(info.coins);
                if (!flagType.equals("payVip")) {
                    applyVipState(payVipListener, info.vipendtime, info.vipStatus);
                } else {
                    String lastVipEndTime = CommonSetting.instance().getVipEndTime();
                    // An unchanged end time means the purchase is not visible yet, so the count is
                    // raised and the request repeats at once, with no delay.
                    if (lastVipEndTime.equals(info.vipendtime)) {
                        int value = CommonSetting.instance().getConsumeNums() + 1;
                        CommonSetting.instance().setConsumeNums(value);
                        consumeVipPayment(flagType, payVipListener);
                    } else {
                        applyVipState(payVipListener, info.vipendtime, info.vipStatus);
                    }
                }
                // The token is force-refreshed after every successful fetch, including the
                // repeated polls.
                TokenManager.getInstance().refreshToken(true);
            }

            @Override
            public void onFailed(String msg) {
                if (payVipListener != null) {
                    payVipListener.onResult(400, "请求失败");
                }
            }
        });


    }


    /**
     * Synchronized lazy singleton; the context given on later calls is ignored.
     */
    public synchronized static VipManager getInstance(Context con) {

        if (instance == null) {
            instance = new VipManager(con);
        }
        return instance;
    }


    public void refreshVip(final ConsumeCallback callBack) {
        // Runs a non-payVip sync with no listener, so the fetched state is applied without
        // polling.
        consumeVipPayment("", null);
    }

    public interface ChargeCallback {
        void onSuccess2();

        void onFailed3();
    }

    /**
     * Does nothing when logged out, not even the callback. On success the balance from the
     * response is written straight into UserSession, and a remaining-count toast is shown only
     * when it is above zero.
     */
    public void consumeCoins(final ChargeCallback chargeCallback, final String coins, String reson, String description) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        CoinConsumeApi consumeNetwork = new CoinConsumeApi(context);
        consumeNetwork.consumeCoins(new CoinConsumeApi.ConsumeCallback() {
            @Override
            public void onSuccess(String coins) {
                if (chargeCallback != null)
                    chargeCallback.onSuccess2();
                UserSession.getInstance().netCoins = Integer.parseInt(coins);
                RxBus.get().post("refresh", new CustomDialog("userinfo"));
                if (UserSession.getInstance().netCoins > 0) {
                    showToast("剩余试用次数" + UserSession.getInstance().netCoins);
                }
            }

            @Override
            public void onFailed(String msg) {
                RxBus.get().post("refresh", new CustomDialog("userinfo"));
                if (chargeCallback != null)
                    chargeCallback.onFailed3();
            }
        }, coins, reson, description);
    }
}
