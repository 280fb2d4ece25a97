/*
 * A Room entity for one favorite record. recordID is generated on insert, and timeStamp is taken
 * in milliseconds when the object is constructed.
 */
package com.bl.aisphhcz.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 收藏记录 (table FavoriteRecords)
 */
@Entity(tableName = "FavoriteRecords")
public class DBFavoriteRecords implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int recordID;
    public long timeStamp = System.currentTimeMillis();
    public String record;
}
