/*
 * Sends chat requests to a streaming endpoint over server-sent events and relays each event to a
 * NetCallbacks.ChatCompleteCallback. Each request method follows the same steps. It builds a
 * common envelope with buildBaseParams and sets a command name and the caller's params. It
 * serializes the envelope with Gson, encrypts it with Base64DES.encrypt2 keyed by that method's
 * app id, calls ensureClient, then calls openStream. openStream posts the encrypted body and keeps
 * the new EventSource in currentEventSource so cancelStream can stop it. The BanManager
 * sensitive-word cache is shared across requests: a rejected request stores its serialized
 * envelope, an accepted JSON event clears it, and requestBdStream refuses to resend an envelope
 * equal to the cached one.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ChatInfo;
import com.bl.aisphhcz.network.bean.IllegalBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 通过 SSE（EventSource）发起流式对话请求
 */
public class ChatStreamApi implements ChatApi.ChatApiContract {
    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ChatStreamApi instance;
    /**
     * Request methods append the pairs c=<appId>, v=4 and a directly to this prefix.
     */
    public static final String chatBaseUrl = ApiConfig.streamUrl + "/chat/api/";

    Context context;
    /**
     * Created lazily by ensureClient and shared by every stream; cancelStream cancels all calls on
     * its dispatcher.
     */
    private OkHttpClient client;//okhttp客户端
    /**
     * Holds only the most recently opened stream, because openStream overwrites it on each call.
     */
    private EventSource currentEventSource;//当前流式连接引用

    private ChatStreamApi() {}

    /**
     * getInstance passes the application object, so the stored context lives as long as the app.
     */
    private ChatStreamApi(Context mContext) {
        context = mContext;
    }

    /**
     * Checks for null first without the lock, and takes the class lock only to create the instance
     * the first time.
     */
    public static ChatStreamApi getInstance() {
        if (instance == null) {
            synchronized (ChatStreamApi.class) {
                if (instance == null) {
                    instance = new ChatStreamApi(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a fresh envelope whose base part carries device, app and user metadata; callers fill
     * in cmd and param afterwards.
     */
    @androidx.annotation.NonNull
    private ParamsInfos buildBaseParams() {
        ParamsInfos paramsInfos = new ParamsInfos();
        ParamsInfos baseInfos = new ParamsInfos();
        paramsInfos.base = baseInfos;
        baseInfos.sha1 = "03d9f6fda0937555908ba6fabf0f7daf969fa419";
        baseInfos.userid = UserSession.getInstance().userId;
        String deviceId;
        // A logged-in session supplies its stored device id; otherwise the id is computed from the
        // context.
        if (UserSession.getInstance().isLoggedIn()) {
            deviceId = UserSession.getInstance().deviceId;
        } else {
            deviceId = Utils.getDeviceId(context);
        }
        paramsInfos.base.deviceid = deviceId;
        // The millisecond timestamp differs on every call, which is why isSameAsCachedSensitive
        // copies it before comparing envelopes.
        paramsInfos.base.timestamp = System.currentTimeMillis() + "";
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppInfo.getInstance().deviceDescription;
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "andsphhcz";
        paramsInfos.base.newFormat = true;
        return paramsInfos;
    }

    /**
     * 通用的流式请求方法
     */
    private void openStream(ParamsInfos params, NetCallbacks.ChatCompleteCallback callback,
                            String requestUrl, ParamsInfos paramsInfos, String base64EncryptedString) {
        // The body is the encrypted string, labelled as JSON.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                base64EncryptedString
        );
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(requestBody)
                .build();
        try {
            // The factory wraps the shared client; the returned source replaces any earlier
            // reference in currentEventSource.
            currentEventSource = EventSources
                    .createFactory(client)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onOpen(EventSource eventSource, Response response) {
                            AppLogger.ErrorLogWriter.write("onOpen");
                        }

                        @Override
                        public void onEvent(EventSource eventSource, String id, String type, String data) {
                            // Every raw event is logged, whether or not it is later parsed.
                            AppLogger.ErrorLogWriter.write(data); // 接收流式返回数据

                            // Only data starting with '{' is parsed and forwarded; any other event
                            // data is logged and then dropped.
                            if (data.startsWith("{")) {
                                ChatInfo chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                if (chatInfo != null) {
                                    String message = chatInfo.message;
                                    // The three rejection checks run in this order. In the first,
                                    // the message text itself is JSON that names illegalTexts, so
                                    // it is parsed again as an IllegalBean.
                                    if (message != null && message.contains("illegalTexts")) {// 非法文本错误
                                        // 前端缓存敏感词
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(paramsInfos));

                                        // Parses the message string itself rather than the data
                                        // field.
                                        IllegalBean illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                        List<String> illegalTexts = illegalBean.getIllegalTexts();
                                        // Every rejection branch reports the code "400" and caches
                                        // the serialized envelope so that requestBdStream can
                                        // detect an unchanged retry.
                                        callback.onIllegal("400", illegalTexts, illegalBean.getResult());

                                        // SSE：停止监听
                                        eventSource.cancel();
                                        // Returning after cancel keeps this event from reaching
                                        // onMessage and from clearing the cache just written.
                                        return;
                                    } else if (chatInfo.data != null &&
                                            chatInfo.data.getIllegalTexts() != null &&
                                            !chatInfo.data.getIllegalTexts().isEmpty()) {
                                        // 前端缓存敏感词
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(paramsInfos));

                                        // The second check takes effect when the data field
                                        // carries a non-empty illegalTexts list, and passes the
                                        // message as the result text.
                                        callback.onIllegal("400", chatInfo.data.getIllegalTexts(), chatInfo.message);

                                        // SSE：停止监听
                                        eventSource.cancel();
                                        return;
                                    } else if (chatInfo.code == 417 && StringUtil.isNotEmpty(chatInfo.message) && chatInfo.message.contains("敏感词")) {// 敏感词错误
                                        // 前端缓存敏感词
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(paramsInfos));

                                        // In the third case (code 417 with the keyword in the
                                        // message), data may be absent, so the list becomes null
                                        // and the message is used as the text.
                                        callback.onIllegal("400", chatInfo.data != null ? chatInfo.data.getIllegalTexts() : null,
                                                chatInfo.data != null ? chatInfo.data.outputContent : chatInfo.message);

                                        // SSE：停止监听
                                        eventSource.cancel();
                                        return;
                                    }
                                }

                                // 请求成功,清空缓存敏感词
                                BanManager.getInstance().setSensitiveWord("");
                                // Also reached when the parsed bean is null. The raw data string,
                                // not the bean, is passed on together with the content of the
                                // original params.
                                callback.onMessage(eventSource, params.content, id, data);
                            }
                        }

                        @Override
                        public void onClosed(EventSource eventSource) {
                            AppLogger.ErrorLogWriter.write("onClosed");
                            // Called when the server ends the stream; onComplete is then the last
                            // callback for this request.
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }

                        @Override
                        public void onFailure(EventSource eventSource, Throwable t, Response response) {
                            AppLogger.ErrorLogWriter.write("onFailure");
                            if (t != null) {
                                AppLogger.ErrorLogWriter.write("onFailure  " + t.getMessage());
                            }
                            if (response != null) {
                                AppLogger.ErrorLogWriter.write("onFailure  " + response.message());
                            }
                            // Logs the throwable and the HTTP message when each is present, then
                            // reports a single onError.
                            callback.onError();
                        }
                    });
        } catch (Exception e) {
            // An exception while creating the stream is only printed, and no callback method is
            // called for it.
            e.printStackTrace();
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread.
     */
    private void showToast(String msg) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show());
    }

    /**
     * Returns false when nothing usable is cached. Otherwise it copies the new timestamp into the
     * cached envelope and compares both as JSON. For example, a cached timestamp of 100 and a new
     * one of 250 with identical other fields gives true.
     */
    private boolean isSameAsCachedSensitive(ParamsInfos paramsInfos) {
        ParamsInfos cached = GsonUtils.jsonToBean(BanManager.getInstance().getSensitiveWord(), ParamsInfos.class);
        if (cached == null || cached.base == null) {
            return false;
        }
        cached.base.timestamp = paramsInfos.base.timestamp;
        return GsonUtils.beanToJson(paramsInfos).equals(GsonUtils.beanToJson(cached));
    }

    /**
     * Builds the long-lived client once; later calls reuse it.
     */
    private void ensureClient() {
        if (client == null) {
            client = ApiConfig.buildLongClient();
        }
    }

    /**
     * Uses app id 1038 and command magicChatStream, and sets plateform only when it is non-empty.
     * No sensitive-word check is made before sending.
     */
    @Override
    public void requestMagicChat(ParamsInfos params, String plateform,
                                 NetCallbacks.ChatCompleteCallback callback) {
        String appId = "1038";
        String requestUrl = chatBaseUrl + "c=" + appId + "&v=4&a=" + "andsphhcz";
        AppLogger.ErrorLogWriter.write(requestUrl);

        ParamsInfos paramsInfos = buildBaseParams();
        if (StringUtil.isNotEmpty(plateform)) {
            paramsInfos.base.plateform = plateform;
        }
        paramsInfos.cmd = "magicChatStream";
        paramsInfos.param = params;
        Gson gson = new Gson();
        String jsonString = gson.toJson(paramsInfos);
        // The same app id that goes into the URL's c parameter is passed to the encryption.
        String base64EncryptedString = Base64DES.encrypt2(jsonString, appId);

        AppLogger.ErrorLogWriter.write(jsonString);
        AppLogger.ErrorLogWriter.write(base64EncryptedString);

        // openStream builds its factory from client, so the client must exist first.
        ensureClient();
        openStream(params, callback, requestUrl, paramsInfos, base64EncryptedString);
    }

    @Override
    public void requestMagicChatWithoutPlatform(ParamsInfos params,
                                                NetCallbacks.ChatCompleteCallback callback) {
        // Passing null leaves base.plateform unset.
        requestMagicChat(params, null, callback);
    }

    /**
     * 手动停止当前流式请求连接
     */
    public void cancelStream() {
        // Cancels the latest stream and then every queued or running call on the shared client,
        // including other streams.
        if (currentEventSource != null) {
            currentEventSource.cancel();
        }
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    /**
     * cmd=pseudoBd 流式请求
     */
    public void requestPseudoBd(ParamsInfos params, NetCallbacks.ChatCompleteCallback callback) {
        // Uses app id 1020 and command pseudoBd, with no sensitive-word check.
        String appId = "1020";
        String requestUrl = chatBaseUrl + "c=" + appId + "&v=4&a=" + "andsphhcz";
        AppLogger.ErrorLogWriter.write(requestUrl);

        ParamsInfos paramsInfos = buildBaseParams();
        paramsInfos.cmd = "pseudoBd";
        paramsInfos.param = params;
        Gson gson = new Gson();
        String jsonString = gson.toJson(paramsInfos);
        String base64EncryptedString = Base64DES.encrypt2(jsonString, appId);

        AppLogger.ErrorLogWriter.write(jsonString);
        AppLogger.ErrorLogWriter.write(base64EncryptedString);

        ensureClient();
        openStream(params, callback, requestUrl, paramsInfos, base64EncryptedString);
    }

    /**
     * cmd=bdStream 流式请求
     */
    public void requestBdStream(ParamsInfos params, NetCallbacks.ChatCompleteCallback callback) {
        // Uses app id 1012 and command bdStream; it is the only request method here that checks
        // the sensitive-word cache first.
        String appId = "1012";
        String requestUrl = chatBaseUrl + "c=" + appId + "&v=4&a=" + "andsphhcz";
        AppLogger.ErrorLogWriter.write(requestUrl);

        ParamsInfos paramsInfos = buildBaseParams();
        paramsInfos.cmd = "bdStream";
        paramsInfos.param = params;
        Gson gson = new Gson();
        String jsonString = gson.toJson(paramsInfos);
        String base64EncryptedString = Base64DES.encrypt2(jsonString, appId);

        AppLogger.ErrorLogWriter.write(jsonString);
        AppLogger.ErrorLogWriter.write(base64EncryptedString);

        // When a cached rejection exists and the new envelope matches it apart from the timestamp,
        // the user gets a toast and onError, and no request is sent.
        if (BanManager.getInstance().hasSensitiveWord()
                && isSameAsCachedSensitive(paramsInfos)) { // 与缓存敏感词进行对比
            // 文案完全相同提示用户重新修改
            showToast("请调整文案后重试");
            callback.onError();
        } else {
            ensureClient();
            openStream(params, callback, requestUrl, paramsInfos, base64EncryptedString);
        }
    }

    /**
     * cmd=pseudoMaxBd 流式请求
     */
    public void requestPseudoMaxBd(ParamsInfos params, NetCallbacks.ChatCompleteCallback callback) {
        // Uses app id 1019 and command pseudoMaxBd, with no sensitive-word check.
        String appId = "1019";
        String requestUrl = chatBaseUrl + "c=" + appId + "&v=4&a=" + "andsphhcz";
        AppLogger.ErrorLogWriter.write(requestUrl);

        ParamsInfos paramsInfos = buildBaseParams();
        paramsInfos.cmd = "pseudoMaxBd";
        paramsInfos.param = params;
        Gson gson = new Gson();
        String jsonString = gson.toJson(paramsInfos);
        String base64EncryptedString = Base64DES.encrypt2(jsonString, appId);

        AppLogger.ErrorLogWriter.write(jsonString);
        AppLogger.ErrorLogWriter.write(base64EncryptedString);

        ensureClient();
        openStream(params, callback, requestUrl, paramsInfos, base64EncryptedString);
    }
}
