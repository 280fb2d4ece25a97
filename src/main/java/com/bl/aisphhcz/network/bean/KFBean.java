/*
 * One key, label and value entry. The two-argument constructor leaves label null and index at -1,
 * the field's default.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 客服用户信息的一项
 */
public class KFBean implements Serializable {
    public int index = -1;
    public String key;
    public String label;
    public String value;

    public KFBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KFBean(int index, String key, String label, String value) {
        this.index = index;
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
