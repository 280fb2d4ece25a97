/*
 * Receives a task-status reply whose pictures arrive as a list and converts it into a
 * WorkTaskBean, so later code can handle a single type.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务状态 (picUrl as a list): the same reply as WorkTaskBean with the pictures in an array.
 */
public class WorkTaskBean2 implements Serializable {
    private int code;
    private String message;
    private String rate;
    private DataBean data;

    /**
     * Copies code, message and rate, then builds the data part only when data exists, passing the
     * mp3 and srt URLs to the new DataBean.
     */
    public WorkTaskBean toWorkTaskBean() {
        WorkTaskBean bean = new WorkTaskBean();
        bean.setCode(code);
        bean.setMessage(message);
        bean.setRate(rate);
        if (data != null) {
            WorkTaskBean.DataBean dataBean = new WorkTaskBean.DataBean(data.mp3Url, data.srtUrl);
            if (data.picUrl != null) {
                // Joins the list with commas, so [a.png, b.png] becomes "a.png,b.png"; a null list
                // leaves picUrl unset.
                dataBean.setPicUrl(String.join(",", data.picUrl));
            }
            bean.setData(dataBean);
        }
        return bean;
    }

    public static class DataBean implements Serializable {
        private String mp3Url;
        private String srtUrl;
        private List<String> picUrl;
    }
}
