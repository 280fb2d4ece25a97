package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 返回里只取 data 文本 (句子改写模板).
 */
public class NetBean implements Serializable {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
