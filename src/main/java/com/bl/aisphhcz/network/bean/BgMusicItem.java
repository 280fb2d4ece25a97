/*
 * One background music entry, with every field a public String, including score and size. Getters
 * cover five of the eight fields; md5, provider and type are read directly.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 一首背景音乐
 */
public class BgMusicItem implements Serializable {
    public String id;
    public String name;
    public String url;
    public String score;
    public String size;
    public String md5;
    public String provider;
    public String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }
}
