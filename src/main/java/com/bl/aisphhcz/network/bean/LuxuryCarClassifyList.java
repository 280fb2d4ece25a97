/*
 * Wraps the category list, held in the field named record, behind a single getter.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 豪车模板分类列表
 */
public class LuxuryCarClassifyList implements Serializable {
    private List<LuxuryCarClassify> record;

    public List<LuxuryCarClassify> getRecord() {
        return record;
    }
}
