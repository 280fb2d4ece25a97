/*
 * Keeps an access token in SPUtils. refreshToken asks the server for a new one unless a non-forced
 * check finds the stored expiry more than an hour away, then stores the token and its expiry in
 * seconds. startTokenTimer runs a non-forced check at once and then every 30 minutes.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {

    private static volatile TokenManager instance;

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void refreshToken(boolean isForce) {
        if (!isForce) {
            Long expiresTime = (Long) SPUtils.get("token_expires_time", 0L);
            long nowTimeSec = System.currentTimeMillis() / 1000;
            long time = expiresTime - nowTimeSec;
            // Example: expiry 10000 and now 7000 leave 3000 seconds, not over 3600, so a refresh
            // is sent; now 6000 leaves 4000 and returns. With no stored expiry the default 0
            // always triggers a request.
            if (time > 60 * 60) {
                return;
            }
        }

        HttpClient.sendRequest(BaseApplication.getInstance(), "1164", "", new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    String access_token = json.getString("access_token");
                    // Divided by 1000 so the expiry is kept in the same seconds unit as nowTimeSec
                    // above.
                    SPUtils.put("token_expires_time", json.getLong("expires_time") / 1000);
                    SPUtils.put("access_token", access_token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the next timer tick tries again.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void startTokenTimer() {
        // Each call creates its own Timer, so calling this twice runs two schedules.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                refreshToken(false);
            }
        }, 0, 60 * 1000 * 30);


    }
}
