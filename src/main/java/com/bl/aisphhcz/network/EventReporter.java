/*
 * Builds a JSON event report from app, device and session values and POSTs it to the server URL
 * from ConfigManager, delivering the outcome through EventCallback. reportEvent hands the work to
 * TaskExecutor2, so the request and every callback call happen inside that task rather than
 * directly in the caller. buildBaseParams supplies the shared "base" object. reportEvent wraps it
 * with cmd, appid, vendor and event objects, sends it, and maps the response's status field to
 * onSuccess or onFailed. It also fills AppConstants.cachedUserName on first use, so later reports
 * reuse the stored value.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.AppConstants;
import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.AdUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.Md5Util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import app.log.DebugLogger;

/** 事件上报封装 */
public class EventReporter {

    /**
     * Used only to load the network_error string when a report fails.
     */
    Context context;

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * Reads shared singletons on each call, asking AppInfo to collect device info first while the
     * SHA-1 signature is empty. An exception stops filling, and the partly built object is still
     * returned, never null.
     */
    public JSONObject buildBaseParams() {
        JSONObject base = new JSONObject();
        try {
            if (StringUtil.isEmpty(AppInfo.getInstance().sha1Signature)) {
                AppInfo.getInstance().collectDeviceInfo();
            }
            base.put("sha1", AppInfo.getInstance().sha1Signature);
            base.put("df", AppConstants.cachedUserId);
            base.put("userid", UserSession.getInstance().userId);
            base.put("sid", UserSession.getInstance().sessionId);
            base.put("deviceid", AppInfo.getInstance().deviceId);
            base.put("osid", AppInfo.getInstance().platform);
            base.put("lg", AppInfo.getInstance().language);
            base.put("version", AppInfo.getInstance().versionName);
            base.put("ua", AppInfo.getInstance().deviceDescription);
            base.put("model", AppInfo.getInstance().deviceDescription);
            // These keys carry fixed values, and "imei", "ip" and "idfa" are sent as empty
            // strings.
            base.put("ap", "wifi");
            base.put("appid", "andsphhcz");
            base.put("uag", AppInfo.getInstance().userAgent);
            base.put("imei", "");
            base.put("oaid", BaseApplication.getInstance().getOaid());
            // Both raw and MD5 forms of the OAID and the Android ID are sent.
            base.put("oaidmd5", Md5Util.md5(BaseApplication.getInstance().getOaid()));
            base.put("androidid", Utils.getAndroidId());
            base.put("androididmd5", Md5Util.md5(Utils.getAndroidId()));
            base.put("ip", "");
            base.put("idfa", "");
        } catch (Exception e) {
        }
        return base;
    }

    /**
     * Returns at once, with the POST run later by TaskExecutor2. callback must be non-null, since
     * both the success path and the catch call it.
     */
    public void reportEvent(final String type,
                            final String value,
                            final EventCallback callback) {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String url = ConfigManager.getInstance().getServerUrl();
                    URL u = new URL(url);

                    JSONObject main = new JSONObject();
                    main.put("cmd", "eventCall");
                    main.put("appid", "andsphhcz");
                    JSONObject base = buildBaseParams();
                    main.put("base", base);

                    JSONObject vendor = new JSONObject();
                    JSONObject event = new JSONObject();
                    // The track id is looked up only while the cached value is empty; when the
                    // lookup yields nothing, vendor is sent without "trackid".
                    if (StringUtil.isEmpty(AppConstants.cachedUserName)) {
                        AppConstants.cachedUserName = AdUtils.getTrackId(BaseApplication.getInstance(), "com.bl.aisphhcz");
                    }
                    if (StringUtil.isNotEmpty(AppConstants.cachedUserName)) {
                        vendor.put("trackid", AppConstants.cachedUserName);
                    }
                    event.put("type", type);
                    // "value" is omitted when empty, so the event then carries only "type".
                    if (StringUtil.isNotEmpty(value)) {
                        event.put("value", value);
                    }
                    main.put("vendor", vendor);
                    main.put("event", event);

                    DebugLogger.d(url);
                    DebugLogger.d(main.toString());

                    conn = (HttpURLConnection) u.openConnection();
                    conn.setConnectTimeout(20 * 1000);
                    conn.setRequestMethod("POST");
                    // The body is written and its stream closed before getInputStream, which waits
                    // for and reads the response.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String param = main.toString();
                    DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                    try {
                        outputStream.write(param.getBytes("utf8"));
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }

                    InputStream inputStream = conn.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    // Lines are joined without separators; raw newlines cannot occur inside JSON
                    // strings, so the parser loses nothing.
                    String res = "", line = "";
                    try {
                        while ((line = bufferedReader.readLine()) != null) {
                            res += line;
                        }
                    } finally {
                        bufferedReader.close();
                    }

                    DebugLogger.d(res);
                    JSONObject json = new JSONObject(res);
                    // A missing status, a non-JSON body or an HTTP error status throws into the
                    // catch. Status "0" passes the raw response body to onSuccess.
                    String status = json.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(res);
                    } else if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                    } else {
                        callback.onFailed(json.getString("descinfo"));
                    }
                } catch (Exception e) {
                    // Any failure in building, sending or parsing ends here with the localized
                    // network_error text rather than the exception message.
                    DebugLogger.d("requestUnifyEvent==" + e);
                    callback.onFailed(context.getString(R.string.network_error));
                } finally {
                    // Disconnect runs on every path once a connection has been opened.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Both methods are called from within the task run by TaskExecutor2, not directly from
     * reportEvent's caller.
     */
    public interface EventCallback {
        void onSuccess(String response);

        void onFailed(String error);
    }
}
