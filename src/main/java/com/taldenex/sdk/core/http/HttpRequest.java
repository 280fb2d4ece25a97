package com.taldenex.sdk.core.http;

/**
 * 待签名/已签名的 http 请求
 */
public class HttpRequest {
}
