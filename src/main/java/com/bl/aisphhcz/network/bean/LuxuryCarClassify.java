/*
 * A template category, given as a code and a display name, both strings with getters only.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 豪车模板分类
 */
public class LuxuryCarClassify implements Serializable {
    private String typeCode;
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
