package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回: data is the list itself.
 */
public class BaseNetListBean2<T> implements Serializable {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
