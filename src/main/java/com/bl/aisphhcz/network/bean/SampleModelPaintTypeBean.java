/*
 * A painting model category with an id and a type name, both read-only here.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * AI绘图大模型类别
 */
public class SampleModelPaintTypeBean implements Serializable {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
