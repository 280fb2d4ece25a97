/*
 * Queries the WorkInfo table and returns whole DBWorkInfo rows. Reads return LiveData for all
 * rows, a single id, or the newest rows by timeStamp. Deleting by id returns a future with the
 * number of rows removed.
 */
package com.bl.aisphhcz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface WorkInfoDao extends BaseDao<DBWorkInfo> {

    @Query("select * from WorkInfo")
    LiveData<List<DBWorkInfo>> getAll();

    /**
     * The LiveData holds null while no row has this workID, and updates once one is inserted.
     */
    @Query("select  * from WorkInfo where workID = :workID")
    LiveData<DBWorkInfo> getById(long workID);

    @Query("delete from WorkInfo where workID = :workID")
    ListenableFuture<Integer> deleteById(long workID);

    /**
     * "limit a, b" puts the offset first, so getRange and getPage return the same slice. For
     * example, start 10 with quantity 5 yields the 11th to 15th newest rows.
     */
    @Query("select  * from WorkInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBWorkInfo>> getRange(long start, long queryQuantity);

    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBWorkInfo>> getPage(long start, long queryQuantity);

    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBWorkInfo>> getLatest(long queryQuantity);

}
