package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文章类型: a type with its icons and its sub types.
 */
public class ArticleTypeBean implements Serializable {
    private int id;
    private String name;
    private String content;
    private String selectIcon;
    private String unSelectIcon;
    private List<TextBean> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public List<TextBean> getList() {
        return list;
    }
}
