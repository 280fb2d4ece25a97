/*
 * A status-form reply whose items list holds music categories, each one a BgMusicItems group.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 在线音乐列表返回
 */
public class BgmMusicResult implements Serializable {
    public String status;
    public String descinfo;
    public ArrayList<BgMusicItems> items;
}
