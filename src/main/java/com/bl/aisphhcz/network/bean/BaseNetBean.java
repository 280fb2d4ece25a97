/*
 * A generic reply envelope whose payload type T is chosen per call. The payload may come under
 * data or under list, and both fields have the same type T. Getters and setters are plain, with no
 * checks.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 接口通用返回: code 200 is success, message the server's text, data or list the payload.
 */
public class BaseNetBean<T> implements Serializable {
    /**
     * This is a primitive, so if nothing sets it, it reads 0, which is not the success value 200.
     */
    private int code;
    private String message;
    private T data;
    /**
     * Typed T like data, so a caller reads whichever of the two the reply filled; the other stays
     * null.
     */
    private T list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
