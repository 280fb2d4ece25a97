// Stand-in for RxHttp (not served): a POST whose body is the JSON object of its parameters.
package rxhttp;

import okhttp3.Request;
import rxhttp.wrapper.param.Param;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam.JsonParam, RxHttpJsonParam> {

    public static class JsonParam extends Param<JsonParam> {
        public JsonParam(String url) {
            super(url);
        }
    }

    RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    @Override
    protected Request buildRequest(String url) {
        return new Request.Builder().url(url).post(jsonBody(param.getParams())).build();
    }
}
