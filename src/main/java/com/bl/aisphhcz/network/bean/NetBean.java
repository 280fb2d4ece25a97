package com.bl.aisphhcz.network.bean;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 返回里只取 data (句子改写模板): data as text, whether the server sent a string or JSON.
 */
public class NetBean implements Serializable {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        if (data == null || data.isJsonNull()) return null;
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
