package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 原创度对比: a word and how much it matches (0..1).
 */
public class CompareInfos implements Serializable {
    public String word;
    public float score;
}
