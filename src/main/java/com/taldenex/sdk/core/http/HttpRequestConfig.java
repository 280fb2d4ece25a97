package com.taldenex.sdk.core.http;

/**
 * 单个 http 请求的配置
 */
public class HttpRequestConfig {
}
