package com.taldenex.sdk.core;

/**
 * 客户端配置，签名器绑定区域时使用
 */
public class ClientConfig {
}
