/*
 * A reply whose data is a plain int count. Because the field is a primitive, it reads 0 when
 * unset.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 免费次数
 */
public class FreeNumBean implements Serializable {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
