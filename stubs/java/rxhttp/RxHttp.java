// Stand-in for RxHttp (not served): the request builder that rxhttp-compiler generates from the
// app's @DefaultDomain/@Domain fields in ApiConfig. Requests go out over the OkHttp client given to
// RxHttpPlugins.init.
package rxhttp;

import com.bl.aisphhcz.network.rxhttp.ApiConfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.utils.GsonUtil;

@SuppressWarnings("unchecked")
public abstract class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {
    protected final P param;
    private String domain;
    private long connectTimeout, readTimeout, writeTimeout;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new RxHttpNoBodyParam.NoBodyParam(url));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(new RxHttpJsonParam.JsonParam(url));
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R connectTimeout(long millis) {
        connectTimeout = millis;
        return (R) this;
    }

    public R readTimeout(long millis) {
        readTimeout = millis;
        return (R) this;
    }

    public R writeTimeout(long millis) {
        writeTimeout = millis;
        return (R) this;
    }

    public R setDomainToTtsIfAbsent() {
        return setDomainIfAbsent(ApiConfig.ttsUrl);
    }

    public R setDomainToRemoveWatermarkIfAbsent() {
        return setDomainIfAbsent(ApiConfig.removeWatermarkUrl);
    }

    public R setDomainToStreamUrlIfAbsent() {
        return setDomainIfAbsent(ApiConfig.streamUrl);
    }

    public R setDomainToTweetUrlIfAbsent() {
        return setDomainIfAbsent(ApiConfig.tweetUrl);
    }

    private R setDomainIfAbsent(String url) {
        if (domain == null) {
            domain = url;
        }
        return (R) this;
    }

    /**
     * The full url: a url with its own host is kept, any other is put after the domain chosen, else
     * after the default domain.
     */
    protected String getUrl() {
        String url = param.getUrl();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = domain != null ? domain : ApiConfig.bizUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            url = url.substring(1);
        } else if (!base.endsWith("/") && !url.startsWith("/")) {
            url = "/" + url;
        }
        return base + url;
    }

    protected abstract Request buildRequest(String url);

    protected OkHttpClient getClient() {
        OkHttpClient client = RxHttpPlugins.getOkHttpClient();
        if (connectTimeout == 0 && readTimeout == 0 && writeTimeout == 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeout != 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout != 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout != 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * Sends the request and gives the text of the answer, on an io thread. A failed request is
     * answered from the cache when the cache holds an answer for it.
     */
    public Observable<String> toObservableString() {
        return Observable.fromCallable(this::executeString).subscribeOn(Schedulers.io());
    }

    private String executeString() throws IOException {
        RxHttpPlugins.onParamAssembly(param);
        String url = getUrl();
        Request request = buildRequest(url);
        String cacheKey = cacheKey(url);
        RxHttpPlugins.log("--> " + request.method() + " " + url);
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            RxHttpPlugins.log("<-- " + response.code() + " " + text);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            RxHttpPlugins.putCache(cacheKey, text);
            return text;
        } catch (IOException e) {
            String cached = RxHttpPlugins.getCache(cacheKey);
            if (cached != null) {
                return cached;
            }
            throw e;
        }
    }

    /**
     * The url without its time stamp and the parameters without the common "base" ones, so the
     * same request finds its cached answer again.
     */
    private String cacheKey(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String keyUrl = httpUrl == null ? url : httpUrl.newBuilder().removeAllQueryParameters("t").build().toString();
        Map<String, Object> params = new LinkedHashMap<>(param.getParams());
        params.remove("base");
        return keyUrl + GsonUtil.buildGson().toJson(params);
    }

    /**
     * Downloads the file at the url to destPath; the observable gives destPath when done.
     */
    public ObservableDownload toDownloadObservable(String destPath) {
        return new ObservableDownload(this, destPath);
    }

    Response executeRaw() throws IOException {
        RxHttpPlugins.onParamAssembly(param);
        String url = getUrl();
        RxHttpPlugins.log("--> download " + url);
        Response response = getClient().newCall(buildRequest(url)).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response;
    }

    static RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.buildGson().toJson(params));
    }
}
