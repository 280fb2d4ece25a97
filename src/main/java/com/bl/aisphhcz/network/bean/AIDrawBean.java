/*
 * Reply of one drawing request: a numeric code and a message at the top, with the picture url
 * nested under data.results, read through getters only.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * AI绘画结果: data.results is the url of the drawn picture.
 */
public class AIDrawBean implements Serializable {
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
        private String results;

        public String getResults() {
            return results;
        }
    }
}
