package com.taldenex.sdk.core.auth;

import com.taldenex.sdk.core.ClientConfig;
import com.taldenex.sdk.core.http.HttpRequest;
import com.taldenex.sdk.core.http.HttpRequestConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * HttpRequest signer
 *
 * 服务请求签名器
 *
 */
public interface RequestSigner {

    /**
     * signer copy
     *
     * @return signer copy
     */
    RequestSigner copy();

    /**
     * sign http request, and returns a new request with signed
     *
     * 签名http请求，并返回进行了签名的请求
     *
     * @param request       http request
     * @param requestConfig request config
     * @return CompletableFuture HttpRequest  异步返回了进行了签名的请求
     */
    CompletableFuture<HttpRequest> signRequestAsync(HttpRequest request, HttpRequestConfig requestConfig);

    /**
     * bind region to signer
     *
     * @param clientConfig client config
     * @param region       region
     * @return signer with region
     */
    CompletableFuture<RequestSigner> bindRegionAsync(ClientConfig clientConfig, String region);

    /**
     * sign http request, and returns a new request with signed
     *
     * 签名http请求，并返回进行了签名的请求
     *
     * @param request       http request
     * @param requestConfig request config
     * @return HttpRequest  进行了签名的请求
     */
    default HttpRequest signRequest(HttpRequest request, HttpRequestConfig requestConfig) {
        try {
            // Blocks the calling thread until the asynchronous signing finishes; this synchronous
            // form adds no signing logic of its own.
            return this.signRequestAsync(request, requestConfig).get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and any failure inside the async signing both surface unchecked; for
            // ExecutionException the real cause sits one level deeper.
            throw new Exceptions.SdkException(e);
        }
    }
}
