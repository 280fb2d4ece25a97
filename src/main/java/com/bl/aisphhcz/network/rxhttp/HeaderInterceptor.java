package com.bl.aisphhcz.network.rxhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request headers common to every call: the body is JSON, and the client names itself.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json; charset=utf-8")
                .header("appid", "andsphhcz")
                .build();
        return chain.proceed(request);
    }
}
