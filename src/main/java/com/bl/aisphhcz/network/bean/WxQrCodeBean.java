package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 企业微信二维码: expire_time in epoch milliseconds.
 */
public class WxQrCodeBean implements Serializable {
    private String qr_code;
    private long expire_time;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }
}
