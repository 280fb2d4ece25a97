/*
 * Sends a coin-consumption request under code "1043" from a new background thread and turns the
 * JSON reply into a ConsumeCallback result. The class is marked deprecated.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.R;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已弃用。
 */
@Deprecated
public class CoinConsumeApi
{
    Context context;

    public CoinConsumeApi(Context context)
    {
        this.context = context;
    }

    /**
     * Runs on its own thread, so callback methods may arrive off the main thread.
     */
    public void consumeCoins(final ConsumeCallback callback, final String coins, final String description, final String consumeType)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The three arguments are sent as a JSON object of strings.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("consumecoins", coins);
                    hashMap.put("descinfo", description);
                    hashMap.put("consumetype", consumeType);
                    HttpClient.sendRequest(context, "1043", new Gson().toJson(hashMap), new NetCallbacks.ResponseCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String result) {
                            try
                            {
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                // Status "0" passes the coins field. Status "100027" gives a fixed
                                // message, and any other status passes the server's descinfo.
                                if (status.equals("0"))
                                {
                                    callback.onSuccess(jsonObject.getString("coins"));
                                }
                                else if (status.equals("100027"))
                                {
                                    callback.onFailed("请检查权限或升级版本");
                                }
                                else
                                {
                                    callback.onFailed(jsonObject.getString("descinfo"));
                                }
                            }
                            catch (JSONException ex)
                            {
                                ex.printStackTrace();
                                // A reply that is not valid JSON or lacks a key is reported as the
                                // network_error string.
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                }
                catch (Exception ex)
                {
                    // Exceptions thrown while sending are also reported as network_error.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface ConsumeCallback
    {
        void onFailed(String message);
        void onSuccess(String message);
    }
}
