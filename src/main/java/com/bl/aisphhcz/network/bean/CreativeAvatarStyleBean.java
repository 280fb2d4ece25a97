package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 头像风格 (a dictionary entry: its name and sample picture)
 */
public class CreativeAvatarStyleBean implements Serializable {
    private String dictCode;
    private String dictName;
    private String dictImg;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictImg() {
        return dictImg;
    }
}
