package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券: the reply holds the list in coupo, each entry one coupon.
 */
public class CouponInfos implements Serializable {
    public String status;
    public String descinfo;
    public List<CouponInfos> coupo;
    public String id;
    public String price;
    public String desc;
    public String endtime;
    public String start_time;
    public String end_time;
}
