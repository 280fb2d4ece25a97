/*
 * A status-form envelope for a bare list. status and descinfo are strings and data is a List of T.
 * Unlike the paged envelope, it carries no total and no url prefix.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回 (status form): data is the list itself.
 */
public class BaseNetListBean4<T> implements Serializable {
    private String status;
    private String descinfo;
    private List<T> data;

    public String getStatus() {
        return status;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public List<T> getData() {
        return data;
    }
}
