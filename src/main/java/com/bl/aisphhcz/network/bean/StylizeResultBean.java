package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 头像风格化结果: status 1 when the picture is made.
 */
public class StylizeResultBean implements Serializable {
    private int status;
    private String picUrl;

    public int getStatus() {
        return status;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
