/*
 * Holds a work task response with a code, a message, a progress rate as text, and a data part
 * carrying mp3, subtitle and picture urls.
 */
package com.bl.aisphhcz.network.bean;

import com.bl.aisphhcz.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class WorkTaskBean {

    /**
     * code : 0
     * message : 成功
     * rate : 1%
     */

    private int code;
    private String message;
    private DataBean data;
    private String rate;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Splits picUrl on commas: a.jpg,b.jpg gives two entries, and a trailing comma adds none
     * because String.split drops trailing empty strings. A null or empty picUrl returns null, not
     * an empty list, and data itself must be non-null. The list from Arrays.asList has a fixed
     * size, so callers cannot add or remove items.
     */
    public List<String> getImages() {
        if (StringUtil.isEmpty(data.picUrl)) return null;
        return Arrays.asList(data.picUrl.split(","));
    }

    public String getMessage() {
        return message;
    }

    public String getRate() {
        return rate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public static class DataBean {

        private String mp3Url;
        private String srtUrl;
        private String picUrl;

        /**
         * Only the mp3 and subtitle urls are set at construction; picUrl stays null until
         * setPicUrl is called.
         */
        public DataBean(String mp3Url, String srtUrl) {
            this.mp3Url = mp3Url;
            this.srtUrl = srtUrl;
        }

        public String getMp3Url() {
            return mp3Url;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSrtUrl() {
            return srtUrl;
        }

        public void setMp3Url(String mp3Url) {
            this.mp3Url = mp3Url;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSrtUrl(String srtUrl) {
            this.srtUrl = srtUrl;
        }
    }
}
