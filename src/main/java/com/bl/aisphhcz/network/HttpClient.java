/*
 * Sends the app's command requests as JSON POSTs through RxHttp and turns each reply into calls on
 * a NetCallbacks.ResponseCallback, delivered on the Android main thread. The public request
 * methods first check for a network, a login, VIP status or remaining video time, and whether the
 * text is one the server last flagged. They then build a path from the command id and, on most
 * endpoints, the current server time, and map the id to a command name through ApiConfig. Private
 * handlers parse the reply, update BanManager's stored sensitive word, may open ban, login or
 * membership screens and dialogs, and finally report success or failure. The static lastParams
 * field is shared by several request methods to drop an identical request repeated within 800 ms.
 * The retry helpers clear it before re-issuing a failed request with a higher attempt count.
 */
package com.bl.aisphhcz.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bl.painting.AppConstants;
import com.bl.painting.AppInfo;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.fragment.MineFragment;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.manager.bean.BanInfo;
import com.bl.aisphhcz.network.bean.ChatInfo;
import com.bl.aisphhcz.network.bean.IllegalBean;
import com.bl.aisphhcz.network.bean.NetBean;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.RxHttpJsonParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so lastParams holds a single value shared by all callers and by every
 * request method that reads it.
 */
public class HttpClient {
    /**
     * Params of the most recent request that passed the duplicate check in requestChat,
     * requestApiWithRetry, requestTtsDeprecated or requestChatDisposableWithRetry. While it is
     * empty no request counts as a duplicate, which is why retryChatRequest and retryApiRequest
     * reset it to empty.
     */
    private static String lastParams = "";
    /**
     * Retries allowed after the first attempt. A call that starts at times 0 and keeps failing
     * runs with times 0, 1, 2, 3, 4 and 5, six attempts in all, before the final failure callbacks
     * fire.
     */
    private static final int MAX_RETRIES = 5;

    /**
     * Starts an api.php request at attempt 0. Despite its name, the url argument is parsed from
     * JSON into a HashMap and sent as the param object.
     */
    public static void sendRequest(Context context, String cmdId, String url, final NetCallbacks.ResponseCallback callback) {
        requestApiWithRetry(context, cmdId, url, 0, callback);
    }

    /**
     * Disposes only a subscription that is still live and accepts null. This matters because
     * requestChatDisposable returns null whenever it refuses or fails a request before
     * subscribing.
     */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Sends a chat command to /chat/api on the stream domain. Command 1018 skips both the
     * duplicate check and the login check. A dropped duplicate is only written to the error log
     * and never reaches the callback, so the caller gets no answer for it. A transport error
     * re-sends the request through retryChatRequest with times + 1.
     */
    @SuppressLint({"CheckResult"})
    public static void requestChat(final Context context, final String cmd, final String param, final int times, final NetCallbacks.ResponseCallback callback) {
        // the same params sent again right after a click are dropped
        if (!"1018".equals(cmd) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParams) && lastParams.equals(param)) {
            AppLogger.ErrorLogWriter.write("系统繁忙：： " + param);
        } else {
            // Stored before the network, login and sensitive-word checks, so even a request
            // refused by those checks becomes the one that a repeat within 800 ms is compared
            // against.
            lastParams = param;
            if (Utils.isHasNet(context)) {
                if (!"1018".equals(cmd)) {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        callback.onFailed("");
                        // goLogin casts the Context to Activity, so a caller reaching this path
                        // has to pass an Activity.
                        Utils.goLogin((Activity) context);
                        return;
                    }
                }
                // BanManager holds the last text the server flagged as illegal; the result
                // handlers set it. Sending exactly that text again is refused here with a toast,
                // until a later reply with no illegal texts resets it to empty.
                if (BanManager.getInstance().hasSensitiveWord() && param.equals(BanManager.getInstance().getSensitiveWord())) {
                    Toaster.show("请调整文案后重试");
                    callback.onFailed("");
                    return;
                }
                // The chat path uses v=4 and sends no server time, unlike the other endpoints
                // here. The cmd body field comes from ApiConfig.getAltCmdName.
                RxHttpJsonParam rxRequest = RxHttp.postJson("/chat/api/c=" + cmd + "&v=4&a=andsphhcz").setDomainToStreamUrlIfAbsent().add("cmd", ApiConfig.getAltCmdName(cmd));
                // Encodes param in one of three ways: an empty string is sent as null, text
                // starting with '{' is parsed into a HashMap so it goes out as a nested JSON
                // object, and anything else is sent as a plain string. For example, {"a":1}
                // becomes the object a=1, while hello stays the string "hello".
                if (StringUtil.isEmpty(param)) {
                    rxRequest.add("param", null);
                } else if (param.startsWith("{")) {
                    rxRequest.add("param", GsonUtils.jsonToBean(param, HashMap.class));
                } else {
                    rxRequest.add("param", param);
                }
                // Results are observed on the main thread because the handlers show toasts and
                // dialogs and start screens. The Disposable that subscribe returns is not kept, so
                // this request cannot be cancelled.
                rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> handleChatResult(cmd, callback, context, param, result),
                        throwable -> retryChatRequest(times, context, cmd, param, callback, throwable));
                return;
            }
            // With no network, both failure overloads are invoked, the two-argument one with code
            // 500.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Posts an api.php command with no network, login, duplicate or sensitive-word check. The
     * param string is always parsed into a HashMap. Replies go to handleCodeResult, which accepts
     * only code 200. Transport errors retry through retryToolsRequest.
     */
    @SuppressLint({"CheckResult"})
    public static void requestApi(final Context context, final String cmd, final String param, final int times, final NetCallbacks.ResponseCallback callback) {
        RxHttp.postJson("/api/api.php?c=" + cmd + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz").add("cmd", ApiConfig.getUserCmdName(cmd)).add("param", GsonUtils.jsonToBean(param, HashMap.class)).toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> handleCodeResult(callback, result),
                throwable -> retryToolsRequest(times, context, cmd, param, callback, throwable));
    }

    /**
     * Main api.php entry, also reached from sendRequest. Nine command ids are exempt from the
     * duplicate check, and an empty param is never treated as a duplicate. There is no network or
     * login check here. Any error from the request, including one caused by having no connection,
     * goes to retryApiRequest until the attempts run out.
     */
    @SuppressLint({"CheckResult"})
    public static void requestApiWithRetry(final Context context, final String cmd, final String param, final int times, final NetCallbacks.ResponseCallback callback) {
        if (!"1180".equals(cmd) && !"1018".equals(cmd) && !"1184".equals(cmd) && !"1198".equals(cmd) && !"1202".equals(cmd) && !"1203".equals(cmd) && !"1205".equals(cmd) && !"1207".equals(cmd) && !"1197".equals(cmd) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParams) && !StringUtil.isEmpty(param) && lastParams.equals(param)) {
            AppLogger.ErrorLogWriter.write("系统繁忙：： " + param);
            return;
        }
        lastParams = param;
        // Retries come back through this method with the stored params cleared, so they pass the double-click check.
        RxHttp.postJson("/api/api.php?c=" + cmd + "&v=3.0&a=andsphhcz&t=" + AppInfo.getInstance().getCurrentServerTime()).add("cmd", ApiConfig.getUserCmdName(cmd)).add("param", GsonUtils.jsonToBean(param, HashMap.class)).toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> handleApiResult(cmd, callback, result),
                throwable -> retryApiRequest(times, context, cmd, param, callback, throwable));
    }

    /**
     * Older TTS request on the TTS domain. Unlike requestChat, no command is exempt from the
     * duplicate or login check, and an empty param gets no special case: the string is only tested
     * for a leading '{'. Replies go to handleLegacyResult. Transport errors are reported once
     * through onTtsFailure, with no retry.
     */
    @Deprecated
    @SuppressLint({"CheckResult"})
    public static void requestTtsDeprecated(final Context context, final String cmd, final String param, final NetCallbacks.ResponseCallback callback) {
        if (Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParams) && lastParams.equals(param)) {
            AppLogger.ErrorLogWriter.write("系统繁忙：： " + param);
            return;
        }
        lastParams = param;
        if (Utils.isHasNet(context)) {
            if (!UserSession.getInstance().isLoggedIn()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            } else if (BanManager.getInstance().hasSensitiveWord() && param.equals(BanManager.getInstance().getSensitiveWord())) {
                Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            } else {
                // Uses the TTS domain and getVoiceCmdName. requestTools,
                // requestChatDisposableWithRetry and requestTts post to the same /tuiwen/tts path,
                // but on the tweet domain with other name mappings.
                RxHttpJsonParam rxRequest = RxHttp.postJson("/tuiwen/tts/api/c=" + cmd + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz").setDomainToTtsIfAbsent().add("cmd", ApiConfig.getVoiceCmdName(cmd));
                if (param.startsWith("{")) {
                    rxRequest.add("param", GsonUtils.jsonToBean(param, HashMap.class));
                } else {
                    rxRequest.add("param", param);
                }
                rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> handleLegacyResult(param, callback, context, result),
                        throwable -> onTtsFailure(callback, throwable));
                return;
            }
        } else {
            // Same pair of no-network failures as requestChat: code 500 first, then the message
            // alone.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Sends a tool command with a ready-made parameter map and no duplicate check. The
     * sensitive-word check compares the map serialized back to JSON, and handleTtsResult stores
     * the flagged params in that same serialized form. Replies go to handleTtsResult, which can
     * call this method again with the same map when the user asks for a partial video.
     */
    @SuppressLint({"CheckResult"})
    public static void requestTools(final Context context, final String strcode, final Map<String, Object> params, final NetCallbacks.ResponseCallback callback) {
        if (Utils.isHasNet(context)) {
            if (!"1018".equals(strcode) && !"1077".equals(strcode)) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return;
                }
                // The paid commands need VIP status or at least 1 left of the video time in
                // MineFragment.remainVideoDuration. Otherwise the user is sent to the membership page and
                // the request is not made. Commands 1018 and 1077 skip both this and the login
                // check.
                if (("1036".equals(strcode) || "10361".equals(strcode) || "1041".equals(strcode) || "1042".equals(strcode) || "10421".equals(strcode)) && !ChargeManager.getInstance().isVip() && MineFragment.remainVideoDuration < 1) {
                    // Non-members are sent to the membership page with mode 0. The result handlers
                    // send VIP users who are short of quota there with mode 1.
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return;
                }
            }
            if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(params).equals(BanManager.getInstance().getSensitiveWord())) {
                Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            // All commands on this path use ApiConfig.getCmdName and the tweet domain, and the
            // server time goes into the query as t.
            RxHttpJsonParam rxRequest = RxHttp.postJson("/tuiwen/tts/api/c=" + strcode + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz").setDomainToTweetUrlIfAbsent().add("cmd", ApiConfig.getCmdName(strcode));
            rxRequest.add("param", params);
            // Transport errors are reported through onToolsFailure, with no retry.
            rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    result -> handleTtsResult(strcode, callback, context, params, result),
                    throwable -> onToolsFailure(callback, throwable));
            return;
        }
        callback.onFailed("500", "没有网络,请联网");
        callback.onFailed("没有网络,请联网");
    }

    /**
     * Returns the subscription so the caller can cancel it. Null means no request was started.
     */
    public static Disposable requestChatDisposable(Context context, String cmd, String url, final NetCallbacks.ResponseCallback callback) {
        return requestChatDisposableWithRetry(context, cmd, url, 0, callback);
    }

    /**
     * Variant of requestChat that posts to the /tuiwen/tts path on the tweet domain and returns
     * the Disposable. Commands 1018 and 1197 skip the duplicate check, and nine ids skip the login
     * and paid-command checks. Unlike in requestChat, a dropped duplicate is reported to the
     * callback as a busy failure. Transport errors go to onDefaultFailure, with no retry.
     */
    @SuppressLint({"CheckResult"})
    public static Disposable requestChatDisposableWithRetry(final Context context, final String cmd, final String url, final int retryCount, final NetCallbacks.ResponseCallback callback) {
        if (!"1018".equals(cmd) && !"1197".equals(cmd) && Utils.isFastDoubleClick(800) && !StringUtil.isEmpty(lastParams) && lastParams.equals(url)) {
            AppLogger.ErrorLogWriter.write("系统繁忙：： " + url);
            callback.onFailed("系统繁忙");
            return null;
        }
        // Recorded before the remaining checks, as in requestChat, so a refused request still sets
        // the value the next duplicate check compares against.
        lastParams = url;
        if (Utils.isHasNet(context)) {
            if (!"1018".equals(cmd) && !"1077".equals(cmd) && !"1086".equals(cmd) && !"1088".equals(cmd) && !"1069".equals(cmd) && !"1197".equals(cmd) && !"1093".equals(cmd) && !"1081".equals(cmd) && !"1076".equals(cmd)) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    callback.onFailed("");
                    Utils.goLogin((Activity) context);
                    return null;
                }
                // Same paid-command gate as requestTools. For example, a non-VIP user whose
                // remainVideoDuration is 0 and who asks for 1041 is sent to the membership page
                // and gets the "please open membership" failure. With a value of 1 or more the
                // request goes ahead.
                if (("1036".equals(cmd) || "10361".equals(cmd) || "1041".equals(cmd) || "1042".equals(cmd) || "10421".equals(cmd)) && !ChargeManager.getInstance().isVip() && MineFragment.remainVideoDuration < 1) {
                    Utils.goVipCenter(context, 0);
                    callback.onFailed("请开通会员");
                    return null;
                }
            }
            // Compares the raw param string, which is the same form handleChatPayload stores when
            // the server flags it.
            if (BanManager.getInstance().hasSensitiveWord() && url.equals(BanManager.getInstance().getSensitiveWord())) {
                Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            }
            RxHttpJsonParam rxRequest = RxHttp.postJson("/tuiwen/tts/api/c=" + cmd + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz").setDomainToTweetUrlIfAbsent().add("cmd", ApiConfig.getCmdName(cmd));
            // Same three-way param encoding as requestChat: empty as null, '{' text as a map,
            // anything else as a string.
            if (StringUtil.isEmpty(url)) {
                rxRequest.add("param", null);
            } else if (url.startsWith("{")) {
                rxRequest.add("param", GsonUtils.jsonToBean(url, HashMap.class));
            } else {
                rxRequest.add("param", url);
            }
            return rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    result -> handleChatPayload(cmd, callback, context, url, result),
                    throwable -> onDefaultFailure(callback, throwable));
        }
        callback.onFailed("500", "没有网络,请联网");
        callback.onFailed("没有网络,请联网");
        // Null is returned after the no-network failures, so callers must treat a null Disposable
        // as "no request sent".
        return null;
    }

    /**
     * Serializes the bean with Gson and sends it through the older TTS request. A bean that
     * serializes to a JSON object starts with '{', so it goes out as a nested map.
     */
    public static void requestTtsWithBean(Context context, String cmd, Object bean, final NetCallbacks.ResponseCallback callback) {
        requestTtsDeprecated(context, cmd, GsonUtils.beanToJson(bean), callback);
    }

    /**
     * Same serialization, routed to requestChat at attempt 0 so that its retries apply.
     */
    public static void requestChatWithBean(Context context, String cmd, Object bean, final NetCallbacks.ResponseCallback callback) {
        requestChat(context, cmd, GsonUtils.beanToJson(bean), 0, callback);
    }

    /**
     * Returns whatever requestChatDisposableWithRetry returns, including null when nothing was
     * sent.
     */
    public static Disposable requestChatDisposableWithBean(Context context, String cmd, Object bean, final NetCallbacks.ResponseCallback callback) {
        return requestChatDisposableWithRetry(context, cmd, GsonUtils.beanToJson(bean), 0, callback);
    }

    public static void requestChatSimple(Context context, String cmd, String url, final NetCallbacks.ResponseCallback callback) {
        requestChat(context, cmd, url, 0, callback);
    }

    /**
     * Parses a TTS reply in two tries. It first reads the envelope's code and message and decodes
     * its data string into ChatInfo. If any of that fails, for example when data is missing, it
     * decodes the whole body as ChatInfo and takes its code, message and data fields, or only code
     * when Gson yields null. If the fallback also fails, the callback gets an empty failure and
     * nothing else runs.
     */
    private static void handleLegacyResult(String param, NetCallbacks.ResponseCallback callback, Context context, String result) throws Throwable {
        int code = 0;
        String message = "";
        ChatInfo chatInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.getInt("code");
            message = jsonObject.getString("message");
            chatInfo = GsonUtils.jsonToBean(jsonObject.getString("data"), ChatInfo.class);
        } catch (Exception e) {
            try {
                ChatInfo bean = GsonUtils.jsonToBean(result, ChatInfo.class);
                if (bean != null) {
                    code = bean.code;
                    message = bean.message;
                    chatInfo = bean.data;
                } else {
                    code = new JSONObject(result).getInt("code");
                }
            } catch (Exception e2) {
                callback.onFailed("");
                e2.printStackTrace();
                return;
            }
        }
        try {
            // A message containing illegalTexts is itself JSON for IllegalBean. Whenever illegal
            // texts turn up, in the message or in data, the sent param is stored as the sensitive
            // word so that an identical resend is refused locally; a reply with none clears it.
            // This report is separate from the code check below, so one reply can produce this
            // failure and then also a success or a second failure.
            if (message != null && message.contains("illegalTexts")) {
                BanManager.getInstance().setSensitiveWord(param);
                callback.onFailed("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
            } else if (chatInfo == null || chatInfo.getIllegalTexts() == null || chatInfo.getIllegalTexts().isEmpty()) {
                BanManager.getInstance().setSensitiveWord("");
            } else {
                BanManager.getInstance().setSensitiveWord(param);
                callback.onFailed("200", chatInfo.getIllegalTexts());
            }
            // Code 406 reports an empty failure and opens BanManager's ban dialog for the current
            // user; the Context is cast to Activity.
            if (code == 406) {
                callback.onFailed("");
                BanManager.getInstance().showBanDialog((Activity) context, UserSession.getInstance().userId);
            } else if ("用户id不存在".equals(message)) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
            } else {
                // Only the first normal reply after AppConstants.initialized has been set runs
                // this step. It clears any stored ban for the current user and posts a userinfo
                // CustomDialog on the RxBus refresh tag. The flag is reset whether or not a ban
                // existed.
                if (AppConstants.initialized) {
                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                    AppConstants.initialized = false;
                    if (banInfo != null) {
                        BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                        RxBus.get().post("refresh", new CustomDialog("userinfo"));
                    }
                }
                // The success callback receives the raw response body, not the parsed data.
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(message);
                }
            }
        } catch (Exception e3) {
            callback.onFailed("");
            e3.printStackTrace();
        }
    }

    /**
     * Handles requestChat replies. For command 1018 the callback gets only NetBean's data field,
     * and for 1017 the raw body. Other commands go through the same envelope steps as
     * handleLegacyResult. Here the fallback parse is not wrapped in its own try, so a body that
     * fails both parses lands in the outer catch and reports an empty failure.
     */
    private static void handleChatResult(String cmd, NetCallbacks.ResponseCallback callback, Context context, String param, String str2) throws Throwable {
        try {
            if ("1018".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(str2, NetBean.class).getData());
                return;
            } else if ("1017".equals(cmd)) {
                callback.onSuccess(str2);
                return;
            } else {
                int code = 0;
                String message = "";
                ChatInfo chatInfo = null;
                try {
                    JSONObject jsonObject = new JSONObject(str2);
                    code = jsonObject.getInt("code");
                    message = jsonObject.getString("message");
                    chatInfo = GsonUtils.jsonToBean(jsonObject.getString("data"), ChatInfo.class);
                    // Code 405 and the two quota messages (not enough images left, not enough
                    // video time left) are reported at once, and the quota case also opens the
                    // membership page in mode 1. Processing then continues, so the same message
                    // can be reported again by the final non-200 branch.
                    if (405 == code) {
                        callback.onFailed(message);
                    }
                    if ("剩余图片张数不足".equals(message) || "剩余视频时长不足".equals(message)) {
                        Utils.goVipCenter(context, 1);
                        callback.onFailed(message);
                    }
                } catch (Exception e2) {
                    ChatInfo bean = GsonUtils.jsonToBean(str2, ChatInfo.class);
                    if (bean != null) {
                        code = bean.code;
                        message = bean.message;
                        chatInfo = bean.data;
                    } else {
                        code = new JSONObject(str2).getInt("code");
                    }
                }
                // Same sensitive-word bookkeeping as handleLegacyResult, keyed on the param string
                // that was sent.
                if (message != null && message.contains("illegalTexts")) {
                    BanManager.getInstance().setSensitiveWord(param);
                    callback.onFailed("200", GsonUtils.jsonToBean(message, IllegalBean.class).getIllegalTexts());
                } else if (chatInfo == null || chatInfo.getIllegalTexts() == null || chatInfo.getIllegalTexts().isEmpty()) {
                    BanManager.getInstance().setSensitiveWord("");
                } else {
                    BanManager.getInstance().setSensitiveWord(param);
                    callback.onFailed("200", chatInfo.getIllegalTexts());
                }
                if (code == 406) {
                    callback.onFailed("");
                    BanManager.getInstance().showBanDialog((Activity) context, UserSession.getInstance().userId);
                } else if ("用户id不存在".equals(message)) {
                    Utils.goLogin((Activity) context);
                    callback.onFailed("您尚未登录，请先登录!");
                } else {
                    if (AppConstants.initialized) {
                        BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                        AppConstants.initialized = false;
                        if (banInfo != null) {
                            BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                            RxBus.get().post("refresh", new CustomDialog("userinfo"));
                        }
                    }
                    if (code == 200) {
                        callback.onSuccess(str2);
                    } else {
                        callback.onFailed(message);
                    }
                }
            }
        } catch (Exception e3) {
            callback.onFailed("");
            e3.printStackTrace();
        }
    }

    /**
     * Handles requestChatDisposableWithRetry replies with the same structure as handleChatResult,
     * with two differences. Quota messages send VIP users to mode 1 with the server's message as a
     * toast, and everyone else to mode 0 with a not-a-member toast. A non-200 reply whose message
     * mentions an insufficient balance opens a confirm dialog instead of passing the message on.
     */
    private static void handleChatPayload(String cmd, NetCallbacks.ResponseCallback callback, Context context, String str, String str2) throws Throwable {
        try {
            if ("1018".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(str2, NetBean.class).getData());
            } else if ("1017".equals(cmd)) {
                callback.onSuccess(str2);
            } else {
                int code2 = 0;
                String message2 = "";
                ChatInfo data2 = null;
                try {
                    JSONObject jsonObject = new JSONObject(str2);
                    code2 = jsonObject.getInt("code");
                    message2 = jsonObject.getString("message");
                    data2 = GsonUtils.jsonToBean(jsonObject.getString("data"), ChatInfo.class);
                    if (405 == code2) {
                        callback.onFailed(message2);
                    }
                    if ("剩余图片张数不足".equals(message2) || "剩余视频时长不足".equals(message2)) {
                        if (ChargeManager.getInstance().isVip()) {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, message2, 0).show();
                            Utils.goVipCenter(context, 1);
                        } else {
                            Toast.makeText(context, "你还不是会员，请开通会员再使用", 0).show();
                            Utils.goVipCenter(context, 0);
                        }
                        callback.onFailed(message2);
                    }
                } catch (Exception e) {
                    ChatInfo bean = GsonUtils.jsonToBean(str2, ChatInfo.class);
                    if (bean != null) {
                        code2 = bean.code;
                        message2 = bean.message;
                        data2 = bean.data;
                    } else {
                        code2 = new JSONObject(str2).getInt("code");
                    }
                }
                if (message2 != null && message2.contains("illegalTexts")) {
                    BanManager.getInstance().setSensitiveWord(str);
                    callback.onFailed("200", GsonUtils.jsonToBean(message2, IllegalBean.class).getIllegalTexts());
                } else if (data2 == null || data2.getIllegalTexts() == null || data2.getIllegalTexts().isEmpty()) {
                    BanManager.getInstance().setSensitiveWord("");
                } else {
                    BanManager.getInstance().setSensitiveWord(str);
                    callback.onFailed("200", data2.getIllegalTexts());
                }
                if (code2 == 406) {
                    callback.onFailed("");
                    BanManager.getInstance().showBanDialog((Activity) context, UserSession.getInstance().userId);
                } else if ("用户id不存在".equals(message2)) {
                    Utils.goLogin((Activity) context);
                    callback.onFailed("您尚未登录，请先登录!");
                } else {
                    if (AppConstants.initialized) {
                        BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                        AppConstants.initialized = false;
                        if (banInfo != null) {
                            BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                            RxBus.get().post("refresh", new CustomDialog("userinfo"));
                        }
                    }
                    if (code2 == 200) {
                        callback.onSuccess(str2);
                    } else if (message2.contains("当前账户的余额不足")) {
                        if (ChargeManager.getInstance().isVip()) {
                            callback.onFailed("");
                            DialogUtils.showConfirmDialog(context, "提示", "当前账户的余额不足，可选择购买加油包生成完整视频", "购买加油包", "取消",
                                    new CommonTipsDialog.ButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    Utils.goVipCenter(context, 1);
                                }
                            });
                        } else {
                            callback.onFailed("");
                            DialogUtils.showConfirmDialog(context, "提示", "当前账户的余额不足，请开通会员再使用", "开通会员", "取消",
                                    new CommonTipsDialog.ButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    Utils.goVipCenter(context, 0);
                                }
                            });
                        }
                    } else {
                        callback.onFailed(message2);
                    }
                }
            }
        } catch (Exception e2) {
            callback.onFailed("");
            e2.printStackTrace();
        }
    }

    /**
     * Handles requestTools replies. Commands 1018 and 1017 short-circuit as in handleChatResult.
     * Otherwise the envelope code, or the decoded data's code, selects a quota dialog, and the
     * same sensitive-word, login and ban-reset steps follow. There is no 406 ban branch here,
     * since 406 is handled above as a quota code.
     */
    private static void handleTtsResult(String cmd, NetCallbacks.ResponseCallback callback, Context context, Map params, String str2) throws Throwable {
        ChatInfo chatInfo = null;
        String msg_info = "";
        try {
            if ("1018".equals(cmd)) {
                callback.onSuccess(GsonUtils.jsonToBean(str2, NetBean.class).getData());
                return;
            } else if ("1017".equals(cmd)) {
                callback.onSuccess(str2);
                return;
            }
        } catch (Exception e) {
            callback.onFailed("");
            e.printStackTrace();
            return;
        }
        int code = 0;
        // 406: not enough pictures, 407/409: picture resources short, 408: video duration short
        try {
            JSONObject jsonObject1 = new JSONObject(str2);
            code = jsonObject1.getInt("code");
            msg_info = jsonObject1.getString("message");
            chatInfo = GsonUtils.jsonToBean(jsonObject1.getString("data"), ChatInfo.class);
            if (405 == code) {
                callback.onFailed(msg_info);
            }
            // Checks both the envelope code and data.code. A reply with code 200 but data.code 406
            // still opens this dialog, and because the final check looks only at the top-level
            // code, it is then also reported as a success.
            if (406 == code || (chatInfo != null && chatInfo.code == 406)) {
                if (ChargeManager.getInstance().isVip()) {
                    DialogUtils.showConfirmDialog(context, "提示", "剩余图片张数不足，可选择购买加油包生成完整视频", "购买加油包", "取消", new CommonTipsDialog.ButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            Utils.goVipCenter(context, 1);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                } else {
                    DialogUtils.showConfirmDialog(context, "提示", "剩余图片张数不足，可选择开通会员生成完整视频", "开通会员", "取消",
                            new CommonTipsDialog.ButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            Utils.goVipCenter(context, 0);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
            } else if (407 == code || (chatInfo != null && chatInfo.code == 407) || 409 == code || (chatInfo != null && chatInfo.code == 409)) {
                if (ChargeManager.getInstance().isVip()) {
                    // VIP users get three choices. The first buys an add-on pack through mode 1,
                    // the second makes a partial video, and the third only closes the dialog.
                    DialogUtils.showThreeButtonDialog(context, "提示", "图片资源不足,建议购买加油包制作高质量视频，或使用现有图片制作部分视频(注:效果可能欠佳)。", "购买加油包", "制作部分视频", "取消",
                            (dialog, view) -> {
                                dialog.dismiss();
                                Utils.goVipCenter(context, 1);
                            }, new BaseDialog.DialogClickListener<View>() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dialog.dismiss();
                            // Adds createPortion to the caller's own map and sends it again
                            // through requestTools with the same callback, so that callback also
                            // receives the outcome of the partial request. The flag stays in the
                            // map afterwards.
                            params.put("createPortion", true);
                            requestTools(context, cmd, params, callback);
                        }
                    }, new BaseDialog.DialogClickListener<View>() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Non-members get no dialog for 407 and 409, only a toast and the membership
                    // page in mode 0.
                    Toast.makeText(context, "你还不是会员，请开通会员再使用", Toast.LENGTH_SHORT).show();
                    Utils.goVipCenter(context, 0);
                }
            } else if (408 == code || (chatInfo != null && chatInfo.code == 408)) {
                if (ChargeManager.getInstance().isVip()) {
                    DialogUtils.showConfirmDialog(context, "提示", "视频时长不足，可选择购买加油包生成完整视频", "购买加油包", "取消",
                            new CommonTipsDialog.ButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            Utils.goVipCenter(context, 1);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                } else {
                    DialogUtils.showConfirmDialog(context, "提示", "视频时长不足，可选择开通会员生成完整视频", "开通会员", "取消",
                            new CommonTipsDialog.ButtonClickListener() {
                        @Override
                        public void onRightClick() {
                            Utils.goVipCenter(context, 0);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
            }
        } catch (Exception e2) {
            // Quota dialogs are shown only when the envelope parse succeeds. On this fallback path
            // the quota codes just reach the final code check and are reported as failures.
            try {
                ChatInfo bean = GsonUtils.jsonToBean(str2, ChatInfo.class);
                if (bean != null) {
                    code = bean.code;
                    msg_info = bean.message;
                    chatInfo = bean.data;
                } else {
                    code = new JSONObject(str2).getInt("code");
                }
            } catch (Exception e3) {
                callback.onFailed("");
                e3.printStackTrace();
                return;
            }
        }
        try {
            if (msg_info != null && msg_info.contains("illegalTexts")) {
                // Stores the serialized map, which is the same form requestTools and
                // requestWithMap compare before sending.
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(params));
                callback.onFailed("200", GsonUtils.jsonToBean(msg_info, IllegalBean.class).getIllegalTexts());
            } else if (chatInfo == null || chatInfo.getIllegalTexts() == null || chatInfo.getIllegalTexts().isEmpty()) {
                BanManager.getInstance().setSensitiveWord("");
            } else {
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(params));
                callback.onFailed("200", chatInfo.getIllegalTexts());
            }
            if ("用户id不存在".equals(msg_info)) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
            } else {
                if (AppConstants.initialized) {
                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                    AppConstants.initialized = false;
                    if (banInfo != null) {
                        BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                        RxBus.get().post("refresh", new CustomDialog("userinfo"));
                    }
                }
                if (code == 200) {
                    callback.onSuccess(str2);
                } else {
                    callback.onFailed(msg_info);
                }
            }
        } catch (Exception e4) {
            callback.onFailed("");
            e4.printStackTrace();
        }
    }

    /**
     * Success only when code reads as "200"; getString turns a numeric 200 into that text. Any
     * other code fails with the whole raw body as the message. A missing code or a non-JSON body
     * fails with the parse-failure text.
     */
    private static void handleCodeResult(NetCallbacks.ResponseCallback callback, String result) throws Throwable {
        try {
            if (new JSONObject(result).getString("code").equals("200")) {
                callback.onSuccess(result);
                return;
            }
            callback.onFailed(result);
        } catch (JSONException e) {
            callback.onFailed("解析失败");
            e.printStackTrace();
        }
    }

    /**
     * Used by requestTts. A status of 0, as a number or a string, is success. Any other status
     * passes the whole body to onFailed, and a parse error gives an empty failure.
     */
    private static void handleStatusResult(NetCallbacks.ResponseCallback callback, String result) throws Throwable {
        try {
            if (new JSONObject(result).getString("status").equals("0")) {
                callback.onSuccess(result);
                return;
            }
            callback.onFailed(result);
        } catch (JSONException e) {
            callback.onFailed("");
            e.printStackTrace();
        }
    }

    /**
     * Command 1106 always gets the raw body. For other commands a status of 0 is success, and any
     * other status fails with the descinfo field. A missing descinfo, like a body that is not
     * JSON, ends in the outer catch with the data-fetch failure text.
     */
    private static void handleApiResult(String cmd, NetCallbacks.ResponseCallback callback, String result) throws Throwable {
        try {
            if (cmd.equals("1106")) {
                callback.onSuccess(result);
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            String status;
            try {
                status = jsonObject.getString("status");
            } catch (JSONException e) {
                // a response without a status counts as success
                callback.onSuccess(result);
                return;
            }
            if (status.equals("0")) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(jsonObject.getString("descinfo"));
            }
        } catch (JSONException e) {
            callback.onFailed("数据获取失败");
            e.printStackTrace();
        }
    }

    /**
     * Clearing lastParams first is required: otherwise requestChat would see the same params
     * within 800 ms and drop the retry without a callback. For example, if the attempt with times
     * 4 fails, 4 < 5, so times 5 is sent; if that one fails too, both failure overloads fire with
     * code 999.
     */
    private static void retryChatRequest(int times, Context context, String cmd, String params, NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        if (times < MAX_RETRIES) {
            lastParams = "";
            requestChat(context, cmd, params, times + 1, callback);
            return;
        }
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * requestApi has no duplicate check, so lastParams is left as it is.
     */
    private static void retryToolsRequest(int times, Context context, String cmd, String params, NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        if (times < MAX_RETRIES) {
            requestApi(context, cmd, params, times + 1, callback);
            return;
        }
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Same reset-and-resend as retryChatRequest, for requestApiWithRetry. Without the reset, an
     * identical param would be logged as busy and the callback would never hear back.
     */
    private static void retryApiRequest(int times, Context context, String cmd, String params, NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        if (times < MAX_RETRIES) {
            lastParams = "";
            requestApiWithRetry(context, cmd, params, times + 1, callback);
            return;
        }
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Re-sends through requestTts, which takes no Context and has no duplicate check, so no reset
     * is needed.
     */
    private static void retryTtsRequest(int times, String cmd, String params, NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        if (times < MAX_RETRIES) {
            requestTts(cmd, params, times + 1, callback);
            return;
        }
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * The four failure handlers behave the same: they report code 999 and the data-fetch failure
     * text through both overloads, without retry. This one serves requestChatDisposableWithRetry.
     */
    private static void onDefaultFailure(NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Serves requestWithMap.
     */
    private static void onChatFailure(NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Serves requestTools.
     */
    private static void onToolsFailure(NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Serves requestTtsDeprecated.
     */
    private static void onTtsFailure(NetCallbacks.ResponseCallback callback, Throwable throwable) throws Throwable {
        callback.onFailed("999", "数据获取失败");
        callback.onFailed("数据获取失败");
    }

    /**
     * Posts a parameter map to /tools/api on the tweet domain. It checks only the network and the
     * sensitive word, with no login, VIP or duplicate check. Replies go to handleTtsResponse and
     * transport errors to onChatFailure.
     */
    @SuppressLint({"CheckResult"})
    public static void requestWithMap(final Context context, final String cmd, final Map<String, ?> params, final NetCallbacks.ResponseCallback callback) {
        if (Utils.isHasNet(context)) {
            if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(params).equals(BanManager.getInstance().getSensitiveWord())) {
                Toaster.show("请调整文案后重试");
                callback.onFailed("");
                return;
            }
            RxHttpJsonParam rxRequest = RxHttp.postJson("/tools/api/c=" + cmd + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz")
                    .setDomainToTweetUrlIfAbsent().add("cmd", ApiConfig.getCmdName(cmd));
            rxRequest.add("param", params);
            rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    result -> handleTtsResponse(callback, params, context, result),
                    throwable -> onChatFailure(callback, throwable));
            return;
        }
        callback.onFailed("500", "没有网络,请联网");
        callback.onFailed("没有网络,请联网");
    }

    /**
     * Works like handleLegacyResult but stores the serialized map as the sensitive word. It has no
     * 1018 or 1017 shortcut and no ban dialog for 406. Code 405 is reported early and then again
     * by the final non-200 branch.
     */
    private static void handleTtsResponse(NetCallbacks.ResponseCallback callback, Map params, Context context, String result) throws Throwable {
        int code = 0;
        String msg_info = "";
        ChatInfo chatInfo = null;

        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.getInt("code");
            msg_info = jsonObject.getString("message");
            chatInfo = GsonUtils.jsonToBean(jsonObject.getString("data"), ChatInfo.class);
            if (405 == code) {
                callback.onFailed(msg_info);
            }
        } catch (Exception e) {
            try {
                ChatInfo bean = GsonUtils.jsonToBean(result, ChatInfo.class);
                if (bean != null) {
                    code = bean.code;
                    msg_info = bean.message;
                    chatInfo = bean.data;
                } else {
                    code = new JSONObject(result).getInt("code");
                }
            } catch (Exception e2) {
                callback.onFailed("");
                e2.printStackTrace();
                return;
            }
        }

        try {
            if (msg_info != null && msg_info.contains("illegalTexts")) {
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(params));
                callback.onFailed("200", GsonUtils.jsonToBean(msg_info, IllegalBean.class).getIllegalTexts());
            } else if (chatInfo != null && chatInfo.getIllegalTexts() != null && !chatInfo.getIllegalTexts().isEmpty()) {
                BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(params));
                callback.onFailed("200", chatInfo.getIllegalTexts());
            } else {
                BanManager.getInstance().setSensitiveWord("");
            }

            if ("用户id不存在".equals(msg_info)) {
                Utils.goLogin((Activity) context);
                callback.onFailed("您尚未登录，请先登录!");
            } else {
                if (AppConstants.initialized) {
                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                    AppConstants.initialized = false;
                    if (banInfo != null) {
                        BanManager.getInstance().removeBan(UserSession.getInstance().userId);
                        RxBus.get().post("refresh", new CustomDialog("userinfo"));
                    }
                }

                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(msg_info);
                }
            }
        } catch (Exception e3) {
            callback.onFailed("");
            e3.printStackTrace();
        }
    }

    /**
     * Has no network, login, duplicate or sensitive-word check and takes no Context, so nothing on
     * this path can open a screen. The param string is parsed into a HashMap, the reply is judged
     * by status in handleStatusResult, and transport errors retry through retryTtsRequest up to
     * MAX_RETRIES times.
     */
    @SuppressLint({"CheckResult"})
    public static void requestTts(String cmd, String params, final int retryCount, final NetCallbacks.ResponseCallback callback) {
        RxHttpJsonParam rxRequest = RxHttp.postJson("/tuiwen/tts/api/c=" + cmd + "&v=3.0&t=" + AppInfo.getInstance().getCurrentServerTime() + "&a=andsphhcz").setDomainToTweetUrlIfAbsent().add("cmd", ApiConfig.getUserCmdName(cmd)).add("param", GsonUtils.jsonToBean(params, HashMap.class));
        rxRequest.toObservableString().observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> handleStatusResult(callback, result),
                throwable -> retryTtsRequest(retryCount, cmd, params, callback, throwable));
    }
}
