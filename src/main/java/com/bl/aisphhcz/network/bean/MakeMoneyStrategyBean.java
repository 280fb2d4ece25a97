/*
 * One task entry, all strings with getters only: id, name, desc, icon, qrcode and tips_text.
 * Nothing in the class fills or checks them.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 赚钱攻略任务
 */
public class MakeMoneyStrategyBean implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String icon;
    private String qrcode;
    private String tips_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTips_text() {
        return tips_text;
    }
}
