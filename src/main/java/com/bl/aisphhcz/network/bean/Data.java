/*
 * A status-form reply with the product list as ChargeInfo entries in product.
 */
package com.bl.aisphhcz.network.bean;

import com.bl.aisphhcz.manager.bean.ChargeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表返回
 */
public class Data implements Serializable {
    public String status;
    public String descinfo;
    public List<ChargeInfo> product;
}
