/*
 * A Room entity for one history record. Room assigns recordID on insert, and timeStamp holds the
 * construction time in milliseconds.
 */
package com.bl.aisphhcz.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 历史记录 (table HistoryRecords)
 */
@Entity(tableName = "HistoryRecords")
public class DBHistoryRecords implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int recordID;
    public long timeStamp = System.currentTimeMillis();
    public String record;
}
