/*
 * A page of templates. recordList holds the entries, and total is an int that stays 0 when unset.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 豪车模板列表的一页
 */
public class LuxuryCarList implements Serializable {
    private int total;
    private List<LuxuryCar> recordList;

    public int getTotal() {
        return total;
    }

    public List<LuxuryCar> getRecordList() {
        return recordList;
    }
}
