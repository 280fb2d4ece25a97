/*
 * One streamed chunk in the new format. getChatInfo unwraps data.result and returns null when data
 * is missing.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 流式对话的一段 (新格式): data.result is the piece of text.
 */
public class StreamChatInfo implements Serializable {
    public int code;
    public String message;
    private DataBean data;

    public String getChatInfo() {
        return data == null ? null : data.result;
    }

    public static class DataBean implements Serializable {
        private String result;
    }
}
