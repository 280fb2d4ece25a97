package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 示例: a sample text with its title, and for forms the values per prompt index.
 */
public class ExampleBean implements Serializable {
    public int type;
    public String title;
    public String subtitle;
    public String content;
    public String mark;
    public String target;
    public String size;
    public String degree;
    public int promptIndex;
    public List<ExampleBean> examples;
}
