package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 写作工具: a prompt id with its form (creaters) and its examples.
 */
public class SortInfo implements Serializable {
    public int type;
    public String promptId;
    public String title;
    public String content;
    public List<CreaterInfo> creaters;
    public List<ExampleBean> example;
}
