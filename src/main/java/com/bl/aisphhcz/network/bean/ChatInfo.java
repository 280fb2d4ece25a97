package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 对话/工具接口返回: code, message and the data with the flagged words if any.
 */
public class ChatInfo implements Serializable {
    public int code;
    public String message;
    public ChatInfo data;
    public String outputContent;
    private List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
