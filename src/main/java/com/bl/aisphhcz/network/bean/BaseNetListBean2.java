/*
 * An envelope for replies whose data is a bare list. code and message work as in the other
 * envelopes, and data is an ArrayList of T that stays null when unset.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表返回: data is the list itself.
 */
public class BaseNetListBean2<T> implements Serializable {
    private int code;
    private String message;
    private ArrayList<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
