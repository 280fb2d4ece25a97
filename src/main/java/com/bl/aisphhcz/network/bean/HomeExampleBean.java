package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 首页样例: a tab (id, name) or a sample video of a tab.
 */
public class HomeExampleBean implements Serializable {
    private String id;
    private String name;
    private String cat_id;
    private String belong_type;
    private String resource_name;
    private String cover_url;
    private String video_url;
    private String example_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getBelong_type() {
        return belong_type;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getExample_text() {
        return example_text;
    }
}
