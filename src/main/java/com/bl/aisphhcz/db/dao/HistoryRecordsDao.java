/*
 * Declares queries on the HistoryRecords table on top of BaseDao<DBHistoryRecords>. List and
 * single-row reads come back as LiveData mapped into HistoryRecord, while deleteById and
 * existsByRecord return ListenableFutures.
 */
package com.bl.aisphhcz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import model.HistoryRecord;

@Dao
public interface HistoryRecordsDao extends BaseDao<DBHistoryRecords> {
    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<HistoryRecord>> getAll();

    /**
     * LIMIT :start, :queryQuantity means offset start and count queryQuantity, which are the same
     * rows getPage returns.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecord>> getRange(long start, long queryQuantity);

    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<HistoryRecord> getById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecord>> getLatest(long queryQuantity);

    /**
     * EXISTS yields 1 or 0, read as true or false; matching uses exact equality on record, so a
     * null record never matches and gives false.
     */
    @Query("select exists (select 1 from HistoryRecords where record = :record)")
    ListenableFuture<Boolean> existsByRecord(String record);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecord>> getPage(long start, long queryQuantity);
}
