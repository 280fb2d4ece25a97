/*
 * A short-video parse reply: a code and a message, plus a data block with the video URL, cover and
 * title, all read-only. data stays null when the reply has none, so check it before calling
 * getUrl.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 短视频解析结果: data.url is the video without watermark.
 */
public class VideoParseInfo implements Serializable {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String url;
        private String cover;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }
    }
}
