/*
 * Opens server-sent-event chat streams through one shared instance. Each request method builds a
 * ParamsInfos envelope (command, user and device base fields, content param), serializes it with
 * Gson, encrypts it with Base64DES.encrypt2 using the same code as the URL's c parameter, and
 * posts the result through an OkHttp EventSource. Stream events then reach the
 * ChatCompleteCallback: data lines starting with "{" go to onMessage, a normal close to
 * onComplete, and a failure to onError, all on OkHttp's threads. Both methods share one lazily
 * built OkHttpClient and store only the latest EventSource, which cancel() stops together with
 * every call on that client.
 */
package com.bl.aisphhcz.network;

import android.content.Context;

import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class StreamClient {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static StreamClient instance;


    private StreamClient() {
    }

    private StreamClient(Context mContext) {
        context = mContext;
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads from both creating one. The instance
     * keeps BaseApplication.getInstance() as its context.
     */
    public static StreamClient getInstance() {
        if (instance == null) {
            synchronized (StreamClient.class) {
                if (instance == null) {
                    instance = new StreamClient(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    Context context;

    /**
     * Returns once the stream is opened; replies arrive later through the callback. Unlike
     * requestStreamNew, the base block carries no timestamp and the param carries only the
     * content.
     */
    public void requestStream(String content, NetCallbacks.ChatCompleteCallback callback) {
        String url = ChatStreamApi.chatBaseUrl + "c=1012&v=4&a=andsphhcz";
        AppLogger.ErrorLogWriter.write(url);
        String accessId = "";
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStream";
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "03d9f6fda0937555908ba6fabf0f7daf969fa419";
        paramsInfos.base.userid = UserSession.getInstance().userId;
        String deviceId = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().deviceId
                : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
        paramsInfos.base.sid = accessId;
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppInfo.getInstance().deviceDescription;
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "andsphhcz";

        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = content;

        Gson gson = new Gson();
        String json = gson.toJson(paramsInfos);
        // The code "1012" matches c=1012 in the URL; the body sent is this encrypted string, not
        // the plain JSON, even though it is labelled application/json.
        String encrypt = Base64DES.encrypt2(json,"1012");
        AppLogger.ErrorLogWriter.write(json);
        AppLogger.ErrorLogWriter.write(encrypt);
        // Must run before the factory is created below, because client stays null until the first
        // request builds it.
        initClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypt);
        Request request=null;

            request = new Request.Builder().url(url).post(body).build();


        try {
            // Overwrites eventSource, so only the most recent stream is reachable by cancel(); an
            // earlier one can still be stopped through the dispatcher's cancelAll.
            eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(final EventSource eventSource, final Response response) {
                    AppLogger.ErrorLogWriter.write("onOpen");
                }

                @Override
                public void onClosed(final EventSource eventSource) {
                    AppLogger.ErrorLogWriter.write("onClosed");
                    if(callback!=null){
                        // onClosed marks a normal end of the stream, as opposed to onFailure.
                        callback.onComplete();
                    }
                }

                @Override
                public void onFailure(final EventSource eventSource, final Throwable t, final Response response) {
                    AppLogger.ErrorLogWriter.write("onFailure");
                    if(t!=null){
                        AppLogger.ErrorLogWriter.write("onFailure " + " " + t.getMessage());
                    }
                    
                    if(response!=null){
                        AppLogger.ErrorLogWriter.write("onFailure " + " " + response.message());
                    }
                    // The callback gets no error details; the throwable message and HTTP status
                    // message exist only in the log written above.
                    callback.onError();
                }

                @Override
                public void onEvent(final EventSource eventSource, final String id, final String type, final String data) {
                    AppLogger.ErrorLogWriter.write(data);
                    // Only data that looks like a JSON object is forwarded, so a plain-text data
                    // line is dropped; the original prompt is passed back so the receiver can
                    // relate each chunk to its request.
                    if(data.startsWith("{")){
                        callback.onMessage(eventSource, content, id, data);
                    }
                }
            });
        } catch (Exception e) {
            // newEventSource connects asynchronously, so network and HTTP failures arrive through
            // onFailure, not through this catch.
            e.printStackTrace();
        }
    }

    /**
     * Builds the client once and reuses it; a read timeout of 180 seconds means a stream that
     * stays silent that long ends in onFailure, and the pool keeps up to 20 idle connections for 5
     * minutes.
     */
    private void initClient() {
        if(client==null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(180, TimeUnit.SECONDS);
            clientBuilder.readTimeout(180, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(180, TimeUnit.SECONDS);
            clientBuilder.connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES));
            client = clientBuilder.build();
        }
    }
    // 支持新API格式的请求
    public void requestStreamNew(String content, String system, NetCallbacks.ChatCompleteCallback callback) {
        String url = ChatStreamApi.chatBaseUrl + "c=1013&v=4&a=andsphhcz";
        AppLogger.ErrorLogWriter.write(url);
        String accessId = "";

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStreamNew"; // 使用新的命令
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = "03d9f6fda0937555908ba6fabf0f7daf969fa419";
        paramsInfos.base.userid = UserSession.getInstance().userId;
        paramsInfos.base.deviceid = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().deviceId
                : Utils.getDeviceId(context);
        // Milliseconds since the epoch written as a decimal string, e.g. 1234567 ms gives
        // "1234567".
        paramsInfos.base.timestamp = "" +  System.currentTimeMillis();

        paramsInfos.base.sid = accessId;
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel(); // 使用appChannel作为df
        paramsInfos.base.version = Utils.getVersionName(); // 使用appVersion作为version
        paramsInfos.base.ua = AppInfo.getInstance().deviceDescription;
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "andsphhcz";
        // 新格式参数
        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = content;
        paramsInfos.param.system = system;
        paramsInfos.param.isNewFormat = true; // 标识新格式
        paramsInfos.param.appid = "andsphhcz"; // 添加appid到param中
        
        Gson gson = new Gson();
        String json = gson.toJson(paramsInfos);
        // The code "1013" again matches the c parameter of this method's URL.
        String encrypt = Base64DES.encrypt2(json,"1013");
        AppLogger.ErrorLogWriter.write(json);
        AppLogger.ErrorLogWriter.write(encrypt);
        initClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypt);
        Request request = new Request.Builder().url(url).post(body).build();

        try {
            // The listener behaves exactly like the one in requestStream, so changes to event
            // handling must be made in both places.
            eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(final EventSource eventSource, final Response response) {
                    AppLogger.ErrorLogWriter.write("onOpen");
                }

                @Override
                public void onClosed(final EventSource eventSource) {
                    AppLogger.ErrorLogWriter.write("onClosed");
                    if(callback!=null){
                        callback.onComplete();
                    }
                }

                @Override
                public void onFailure(final EventSource eventSource, final Throwable t, final Response response) {
                    AppLogger.ErrorLogWriter.write("onFailure");
                    if(t!=null){
                        AppLogger.ErrorLogWriter.write("onFailure " + " " + t.getMessage());
                    }
                    if(response!=null){
                        AppLogger.ErrorLogWriter.write("onFailure " + " " + response.message());
                    }
                    callback.onError();
                }

                @Override
                public void onEvent(final EventSource eventSource, final String id, final String type, final String data) {
                    AppLogger.ErrorLogWriter.write(data);
                    if(data.startsWith("{")){
                        callback.onMessage(eventSource, content, id, data);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Holds only the last stream opened by either request method.
     */
    private EventSource eventSource;
    private OkHttpClient client;

    /**
     * Can be called before any request, since both fields are null-checked; cancelAll stops every
     * queued and running call on the shared client, not only the tracked stream.
     */
    public void cancel() {
        if(eventSource!=null){
            eventSource.cancel();
        }
        if(client!=null){
            client.dispatcher().cancelAll();
        }
    }
}
