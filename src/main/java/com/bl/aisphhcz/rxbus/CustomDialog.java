/*
 * Holds the data for one dialog event: a required type string set at construction, a public state
 * int, and optional coupon, audio info and trade number payloads that are set and read only
 * through plain setters and getters.
 */
package com.bl.aisphhcz.rxbus;

import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.network.bean.Mp3Info;

public class CustomDialog {
    private CouponInfos coupon;
    Mp3Info mp3Info;

    private String tradeNo;

    public int state;
    public String type;

    public CustomDialog(String type) {
        this.type = type;
    }

    public void setCoupon(CouponInfos info) {
        coupon = info;
    }

    public CouponInfos getCoupon() {
        return coupon;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    public void setTradeNo(String s){
        tradeNo = s;
    }

    public String getTradeNo(){
        return tradeNo;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }
}
