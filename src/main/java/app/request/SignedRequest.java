package app.request;

import java.net.URL;
import java.util.Map;

/**
 * A request after signing: its URL and the headers the signature added.
 */
public class SignedRequest {
    private URL url;
    private Map<String, String> headers;

    public void setUrl(URL url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
