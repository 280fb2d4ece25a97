/*
 * A read-only holder for one result string; nothing here sets it.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 流式错误信息里的结果文本
 */
public class MessageResultBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }
}
