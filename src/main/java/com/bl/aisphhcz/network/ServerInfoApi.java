/*
 * Requests server configuration with code "1104" and settings with code "1113", both with an empty
 * body and the same reply handling. Status "0" passes the whole raw reply to onSuccess and
 * "100027" gives a fixed message. Any other status passes descinfo, and an unparseable reply gives
 * network_error. No thread is started here, so the request begins on the caller's thread.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerInfoApi
{
    /**
     * Taken from the application when the object is built; it is used both for sending and for
     * reading the error string.
     */
    Context context = BaseApplication.getInstance();

    public void fetchConfig(final NetCallbacks.ResponseCallback callback)
    {
        try
        {
            // On success the caller receives the full JSON text, not only its data.
            HttpClient.sendRequest(context, "1104", "", new NetCallbacks.ResponseCallback() {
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
                        if (status.equals("0"))
                        {
                            callback.onSuccess(result);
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
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        }
        catch (Exception ex)
        {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    public void fetchSettings(final NetCallbacks.ResponseCallback callback)
    {
        try
        {
            // Same status handling as fetchConfig; only the request code differs.
            HttpClient.sendRequest(context, "1113", "", new NetCallbacks.ResponseCallback() {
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
                        if (status.equals("0"))
                        {
                            callback.onSuccess(result);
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
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        }
        catch (Exception ex)
        {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
