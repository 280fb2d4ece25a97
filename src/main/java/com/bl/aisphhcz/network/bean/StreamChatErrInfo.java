/*
 * Holds a whole non-streamed answer: a code, a message, and a data block whose results list
 * carries the text. Everything is read-only once deserialized.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 流式对话的整段回答 (非流式返回): data.results holds the answer.
 */
public class StreamChatErrInfo implements Serializable {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> results;

        /**
         * May be null when the reply had no results, so check it before use.
         */
        public List<String> getResults() {
            return results;
        }
    }
}
