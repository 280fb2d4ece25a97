// Stand-in for the API gateway signing SDK's Request (com.cloud.apigateway.sdk.utils): a request to
// sign, with the access key and secret to sign it with.
package com.cloud.apigateway.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    private String key;
    private String secret;
    private String method = "GET";
    private String url;
    private String body = "";
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setKey(String key) {
        this.key = key;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setMethod(String method) {
        this.method = method.toUpperCase(java.util.Locale.ROOT);
    }

    /** The full URL, query included. */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    String getKey() {
        return key;
    }

    String getSecret() {
        return secret;
    }

    String getMethod() {
        return method;
    }

    String getUrl() {
        return url;
    }

    String getBody() {
        return body;
    }

    Map<String, String> getHeaders() {
        return headers;
    }
}
