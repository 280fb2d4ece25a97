/*
 * One template entry with getters only. The number, name, template url, cover url and title are
 * strings, and duration is an int that reads 0 when unset.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 豪车配音模板
 */
public class LuxuryCar implements Serializable {
    private String templateNo;
    private String templateName;
    private String templateUrl;
    private String coverURL;
    private String title;
    private int duration;

    public String getTemplateNo() {
        return templateNo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
