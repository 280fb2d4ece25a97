// Stand-in for RxHttp (not served): the parameters of one request, gathered before it is sent.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class Param<P extends Param<P>> {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Param(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public P add(String key, Object value) {
        params.put(key, value);
        return (P) this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
