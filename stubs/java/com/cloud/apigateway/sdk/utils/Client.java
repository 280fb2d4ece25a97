// Stand-in for the API gateway signing SDK's Client (com.cloud.apigateway.sdk.utils): signs a
// Request with HMAC-SHA256 ("SDK-HMAC-SHA256") and returns it as an Apache HttpClient request that
// carries the X-Sdk-Date, Host and Authorization headers.
//   canonical request = METHOD \n path (ending in /) \n sorted query \n "name:value\n" per header
//                       (lower-case names, sorted) \n signed header names joined by ";" \n
//                       hex(SHA-256(body))
//   string to sign    = algorithm \n X-Sdk-Date \n hex(SHA-256(canonical request))
//   Authorization     = algorithm Access=key, SignedHeaders=names, Signature=hex(HMAC-SHA256(secret, string to sign))
package com.cloud.apigateway.sdk.utils;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a Request by lower-casing its header names and trimming their values into a sorted map.
 * When X-Sdk-Date (UTC now) or Host is absent, it is first added to the Request itself, so the
 * headers signed and sent agree. It then hashes the canonical request and HMACs the string to sign
 * with the secret. It returns a new HttpClient request of the method's type, where any
 * unrecognized method becomes a GET, carrying the Request's headers plus Authorization. The body
 * is attached only for POST, PUT or PATCH when non-empty, though its hash is always signed. Path
 * segments and query parts are decoded, then re-encoded with spaces as %20, * as %2A and ~ bare.
 */
public class Client {

    private static final String DATE_HEADER = "X-Sdk-Date";

    public static HttpRequestBase sign(Request request, String algorithm) throws Exception {
        URI uri = new URI(request.getUrl());
        TreeMap<String, String> headers = new TreeMap<>();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().trim());
        }
        if (!headers.containsKey(DATE_HEADER.toLowerCase(Locale.ROOT))) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            request.addHeader(DATE_HEADER, format.format(new Date()));
            headers.put(DATE_HEADER.toLowerCase(Locale.ROOT), request.getHeaders().get(DATE_HEADER));
        }
        if (!headers.containsKey("host")) {
            String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            request.addHeader("Host", host);
            headers.put("host", host);
        }

        StringBuilder canonicalHeaders = new StringBuilder();
        List<String> names = new ArrayList<>(headers.keySet());
        for (String name : names) {
            canonicalHeaders.append(name).append(':').append(headers.get(name)).append('\n');
        }
        String signedHeaders = String.join(";", names);
        String canonicalRequest = request.getMethod() + "\n"
                + canonicalPath(uri.getRawPath()) + "\n"
                + canonicalQuery(uri.getRawQuery()) + "\n"
                + canonicalHeaders + "\n"
                + signedHeaders + "\n"
                + hex(sha256(request.getBody().getBytes(StandardCharsets.UTF_8)));
        String stringToSign = algorithm + "\n" + headers.get(DATE_HEADER.toLowerCase(Locale.ROOT)) + "\n"
                + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(request.getSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = hex(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        String authorization = algorithm + " Access=" + request.getKey() + ", SignedHeaders=" + signedHeaders
                + ", Signature=" + signature;

        HttpRequestBase httpRequest = newRequest(request.getMethod(), uri);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            httpRequest.addHeader(header.getKey(), header.getValue());
        }
        httpRequest.addHeader("Authorization", authorization);
        if (httpRequest instanceof HttpEntityEnclosingRequestBase && !request.getBody().isEmpty()) {
            ((HttpEntityEnclosingRequestBase) httpRequest).setEntity(new StringEntity(request.getBody(), StandardCharsets.UTF_8));
        }
        return httpRequest;
    }

    private static HttpRequestBase newRequest(String method, URI uri) {
        switch (method) {
            case "POST":
                return new HttpPost(uri);
            case "PUT":
                return new HttpPut(uri);
            case "PATCH":
                return new HttpPatch(uri);
            case "DELETE":
                return new HttpDelete(uri);
            case "HEAD":
                return new HttpHead(uri);
            case "OPTIONS":
                return new HttpOptions(uri);
            default:
                return new HttpGet(uri);
        }
    }

    /** Each path segment percent-encoded; the path ends with "/". */
    private static String canonicalPath(String rawPath) throws Exception {
        StringBuilder path = new StringBuilder();
        if (rawPath != null) {
            for (String segment : rawPath.split("/")) {
                if (!segment.isEmpty()) {
                    path.append('/').append(encode(URLDecoder.decode(segment, "UTF-8")));
                }
            }
        }
        return path.append('/').toString();
    }

    /** Parameters sorted by name, names and values percent-encoded, joined by "&". */
    private static String canonicalQuery(String rawQuery) throws Exception {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return "";
        }
        TreeMap<String, List<String>> parameters = new TreeMap<>();
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            parameters.computeIfAbsent(encode(name), k -> new ArrayList<>()).add(encode(value));
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, List<String>> parameter : parameters.entrySet()) {
            List<String> values = parameter.getValue();
            values.sort(null);
            for (String value : values) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(parameter.getKey()).append('=').append(value);
            }
        }
        return query.toString();
    }

    private static String encode(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
