package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 创作表单的一项: type 1 is a choice among infos, else a text input.
 */
public class CreaterInfo implements Serializable {
    public int type;
    public String title;
    public String hintStr;
    public String[] infos;
    public int promptIndex;
    public int limit;
    public int inputHeight;
    public boolean isNumber;
    public boolean isLimitNumber;
    public boolean isShowStar;
}
