/*
 * A reply with a status, a description and a list of TextBean sample items, all public fields with
 * no logic.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 影视文案样例
 */
public class MovieTextSampleResult implements Serializable {
    public String status;
    public String descinfo;
    public List<TextBean> items;
}
