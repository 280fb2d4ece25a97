/*
 * Tracks the user's coin balance, which lives in UserSession's net coin field. Reads clamp
 * negative balances to zero, deductions are skipped for VIP users and refused when the balance
 * would go below zero, and a deduction can optionally be reported to the server through
 * ConsumeNetwork.
 */
package com.bl.app.manager;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.network.ConsumeNetwork;

import callback.ChatCallback;
import callback.ContextProvider;

public class CoinManager implements ContextProvider, ChatCallback {

    
    private static volatile CoinManager instance;

    private CoinManager() {

    }

    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Input that does not parse as an int stores 0; for example "12" stores 12 and "abc" stores 0.
     */
    public void updateCoin(String newCoin) {
        try {
            int coinValue = Integer.parseInt(newCoin);
            saveCoins(coinValue);
        } catch (Exception e) {
            saveCoins(0);
        }
    }

    public void consumeOne() {
        deductCoins(1, false);
    }

    public void consumeOne(boolean shouldSync) {
        deductCoins(1, shouldSync);
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * A negative stored value reads as 0.
     */
    public int getCoinCount() {
        return Math.max(UserSession.getInstance().getNetCoins(), 0);
    }

    /**
     * Example: a balance of 3 minus 1 saves 2; a balance of 0 minus 1 gives -1, so nothing is
     * saved and no sync is sent. The sync call always reports a fixed amount of 1.
     */
    public void deductCoins(int deductionAmount, boolean triggerSync) {
        if (ChargeManager.getInstance().isVip())
            return;
        int remainingCoins = getCoinCount() - deductionAmount;
        if (remainingCoins >= 0) {
            saveCoins(remainingCoins);
            if (triggerSync) {
                ConsumeNetwork consumeNetwork = new ConsumeNetwork(BaseApplication.getInstance());
                consumeNetwork.consume(1, true);
            }
        }
    }


    public void saveCoins(int newCoinValue) {
        UserSession.getInstance().setNetCoins(newCoinValue);
    }
}
