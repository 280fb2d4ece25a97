/*
 * A Room entity for a locally kept music track. recordID is the generated key, separate from id,
 * and no uniqueness is declared, so one server track can occupy several rows. timeStamp reads 0
 * unless set.
 */
package com.bl.aisphhcz.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 已下载的音乐 (table MusicInfo); id is the music's id on the server.
 */
@Entity(tableName = "MusicInfo")
public class DBMusicInfo implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int recordID;
    public long timeStamp;
    public String url;
    public String typeid;
    public String typename;
    public String name;
    public String md5;
    public String score;
    public String size;
    public String provider;
    public String id;
    public String type;
}
