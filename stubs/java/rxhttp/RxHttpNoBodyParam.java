// Stand-in for RxHttp (not served): a GET whose parameters go into the query string.
package rxhttp;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import rxhttp.wrapper.param.Param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam.NoBodyParam, RxHttpNoBodyParam> {

    public static class NoBodyParam extends Param<NoBodyParam> {
        public NoBodyParam(String url) {
            super(url);
        }
    }

    RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }

    @Override
    protected Request buildRequest(String url) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
            if (entry.getValue() instanceof String || entry.getValue() instanceof Number || entry.getValue() instanceof Boolean) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
