/*
 * One page of a paged list: the total count, the page number and size, and the records of type T
 * on that page, read through getters only.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果: one page of a task list.
 */
public class BaseDataResultBean2<T> implements Serializable {
    private int total;
    private int pageNum;
    private int pageSize;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getRecords() {
        return records;
    }
}
