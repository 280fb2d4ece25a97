package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账单
 */
public class Bills implements Serializable {
    private String status;
    private String descinfo;
    private List<HistoryBean> history;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<HistoryBean> list;

        public List<HistoryBean> getList() {
            return list;
        }
    }

    public static class HistoryBean implements Serializable {
        private String bill_id;
        private String type;
        private String state;

        public String getBill_id() {
            return bill_id;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }
    }
}
