/*
 * A material category, given as an id and a name, both strings read through getters.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 素材分类
 */
public class MaterialTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
