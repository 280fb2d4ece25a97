package com.bl.aisphhcz.network;

import java.util.List;

import okhttp3.sse.EventSource;

/**
 * 网络请求回调
 */
public class NetCallbacks {

    /**
     * Answer of one request. Only onSuccess must be given; the failure forms default to nothing.
     */
    public interface ResponseCallback {
        void onSuccess(String result);

        default void onFailed(String message) {
        }

        /**
         * A failure with the server's code, e.g. "500" for no network or "999" after the retries.
         */
        default void onFailed(String code, String message) {
        }

        /**
         * The server flagged the text: the list holds the illegal words.
         */
        default void onFailed(String code, List<String> illegalTexts) {
        }
    }

    /**
     * 流式对话回调: one onMessage per event of the stream, then onComplete or onError. A listener
     * that only waits for the end (e.g. the typing of a reply) gives onComplete alone.
     */
    public interface ChatCompleteCallback {
        default void onMessage(EventSource eventSource, String content, String id, String data) {
        }

        default void onComplete() {
        }

        default void onError() {
        }

        /**
         * The prompt held illegal words: the stream is cancelled.
         */
        default void onIllegal(String code, List<String> illegalTexts, String result) {
        }
    }
}
