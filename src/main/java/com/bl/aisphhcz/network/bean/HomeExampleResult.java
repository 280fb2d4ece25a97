/*
 * One group of home examples: the category id and name, with its entries in list, each a
 * HomeExampleBean.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页样例分组
 */
public class HomeExampleResult implements Serializable {
    private String cat_id;
    private String cat_name;
    private List<HomeExampleBean> list;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public List<HomeExampleBean> getList() {
        return list;
    }
}
