/*
 * Namespace for one unchecked exception that wraps another throwable as its cause.
 */
package com.taldenex.sdk.core.auth;

/**
 * 签名过程中的异常
 */
public final class Exceptions {

    private Exceptions() {
    }

    /**
     * 包装签名时的受检异常
     */
    public static class SdkException extends RuntimeException {

        public SdkException(Throwable cause) {
            super(cause);
        }
    }
}
