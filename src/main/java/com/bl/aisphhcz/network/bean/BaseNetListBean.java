package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表返回: data holds one page.
 */
public class BaseNetListBean<T> implements Serializable {
    private int code;
    private String message;
    private PageBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageBean<T> getData() {
        return data;
    }

    public static class PageBean<T> implements Serializable {
        private int total;
        private String prefixUrl;
        private List<T> list;

        public int getTotal() {
            return total;
        }

        /**
         * What the relative urls of the items (e.g. a font's fontUrl) are put after.
         */
        public String getPrefixUrl() {
            return prefixUrl;
        }

        public List<T> getList() {
            return list;
        }
    }
}
