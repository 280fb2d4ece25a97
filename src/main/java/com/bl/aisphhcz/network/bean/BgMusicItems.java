/*
 * Groups the music entries of one category, named by typeid and typename, in item.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一类背景音乐
 */
public class BgMusicItems implements Serializable {
    public String typeid;
    public String typename;
    public ArrayList<BgMusicItem> item;
}
