/*
 * The status-form envelope. status and descinfo are strings and the payload T is in data. Only
 * getters are offered, so nothing in this class fills the fields.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 素材接口返回: status "0" is success, descinfo the server's text.
 */
public class BaseNetBean2<T> implements Serializable {
    private String status;
    private String descinfo;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public T getData() {
        return data;
    }
}
