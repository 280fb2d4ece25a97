/*
 * A mutable record for one local audio or video file: its id, display title, file name, artist,
 * location, length, byte size and creation time. Each field is read and written through a plain
 * getter and setter pair. It implements Serializable, so the whole record can be passed between
 * screens or stored, and every field is a primitive or a String.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 本地音视频文件
 */
public class Mp3Info implements Serializable {
    private long id;
    private String title;
    private String fileName;
    private String artist;
    private String url;
    /**
     * Duration and size are longs with no unit fixed here, while createTime is kept as text rather
     * than as a number.
     */
    private long duration;
    private long size;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
