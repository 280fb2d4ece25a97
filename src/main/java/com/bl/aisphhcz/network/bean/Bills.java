/*
 * A bill reply: status, descinfo, and the entries either directly in history or nested one level
 * down in data.list, both lists of HistoryBean. Each HistoryBean is one entry with its amount,
 * time and trade number kept as strings, plus the invoice fields. Only getters are shown, so the
 * values are set from outside the class.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账单
 */
public class Bills implements Serializable {
    private String status;
    private String descinfo;
    /**
     * Holds the same entry type as data.list, so code reading bills can handle either list the
     * same way.
     */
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

    /**
     * Wraps the entries one level down, for replies that put them under data.
     */
    public static class DataBean implements Serializable {
        private List<HistoryBean> list;

        public List<HistoryBean> getList() {
            return list;
        }
    }

    /**
     * 一条账单: the spending or payment, and for a payment its invoice details.
     */
    public static class HistoryBean implements Serializable {
        private String bill_id;
        private String type;
        private String state;
        /**
         * fee and time are strings, so any sum or sort needs parsing first.
         */
        private String fee;
        private String time;
        private String tradeno;
        private String description;
        private String state_msg;
        /**
         * A primitive int, so it reads 0 when unset, which is neither of the documented values 1
         * and 2.
         */
        private int invoiceType;
        /**
         * The invoice header and buyer details, which stay null for an entry that has no invoice.
         */
        private String header_type;
        private String header_title;
        private String tax_id;
        private String email;
        private String phone;
        private String enterprise_phone;
        private String enterprise_address;
        private String open_bank;
        private String bank_account;
        private String id_card;

        public String getBill_id() {
            return bill_id;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getFee() {
            return fee;
        }

        public String getTime() {
            return time;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getDescription() {
            return description;
        }

        public String getState_msg() {
            return state_msg;
        }

        /**
         * 1 ordinary invoice, 2 special.
         */
        public int getInvoiceType() {
            return invoiceType;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
