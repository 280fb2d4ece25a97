/*
 * Queries the FavoriteRecords table and reads each row back as a model.HistoryRecord. Each read
 * returns LiveData, which re-runs when the table changes. Deletes remove one row by id or clear
 * the whole table, and their futures yield the number of rows removed.
 */
package com.bl.aisphhcz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface FavoriteRecordsDao extends BaseDao<DBFavoriteRecords> {

    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<model.HistoryRecord>> getAll();

    /**
     * In SQLite's "limit a, b" form the offset comes first. So getRange(start, n) selects the same
     * rows as getPage(start, n): start 20 with n 10 gives the 21st to 30th newest by timeStamp.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<model.HistoryRecord>> getRange(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<model.HistoryRecord>> getPage(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<model.HistoryRecord>> getLatest(long queryQuantity);

    @Query("delete from FavoriteRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * Removes every favorite in one statement, and the future reports how many rows were removed.
     */
    @Query("delete from FavoriteRecords")
    ListenableFuture<Integer> deleteAll();

}
