package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 流式对话的一段: data is the piece of text.
 */
public class StreamChatStrInfo implements Serializable {
    public int code;
    public String message;
    private String data;

    public String getChatInfo() {
        return data;
    }
}
