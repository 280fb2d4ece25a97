/*
 * A Room entity for one material item. The server's fields are public strings, some with getters
 * and setters, and localPath stays null until the caller sets it.
 */
package com.bl.aisphhcz.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 素材 (table MaterialBean): the server's material, and once downloaded its localPath.
 */
@Entity(tableName = "MaterialBean")
public class DBMaterialBean implements Serializable {
    /**
     * The Java field id is stored in the column recordID, so queries written against the table
     * must use recordID, not id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int id;
    public String type;
    public String title;
    public String videourl;
    public String corverurl;
    /**
     * duration is a string, so any numeric use needs parsing.
     */
    public String duration;
    public String sampleurl;
    /**
     * fontsize has no accessor and is read as a public field.
     */
    public String fontsize;
    /**
     * There is no default here, unlike the record tables, so this is 0 until set.
     */
    public long timeStamp;
    public String localPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setCorverurl(String corverurl) {
        this.corverurl = corverurl;
    }

    public String getCorverurl() {
        return corverurl;
    }

    public String getDuration() {
        return duration;
    }

    public String getSampleurl() {
        return sampleurl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
