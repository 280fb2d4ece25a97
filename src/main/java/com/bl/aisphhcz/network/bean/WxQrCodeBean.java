package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 企业微信二维码: the server says how many seconds the code lasts; expire_time is the epoch
 * milliseconds it runs out at, fixed by initExpireTime when the reply arrives.
 */
public class WxQrCodeBean implements Serializable {
    private String qr_code;
    private long expire_seconds;
    private long expire_time;

    public void initExpireTime() {
        if (expire_time == 0) {
            expire_time = System.currentTimeMillis() + expire_seconds * 1000L;
        }
    }

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }
}
