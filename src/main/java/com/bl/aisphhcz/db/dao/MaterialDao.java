package com.bl.aisphhcz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Room DAO for the MaterialBean table. Read queries return LiveData, which runs the query again
 * whenever the table changes.
 */
@Dao
public interface MaterialDao extends BaseDao<DBMaterialBean> {
    /**
     * 获取素材子表中所有数据
     *
     * @return 素材子表中所有数据列表
     */
    @Query("select * from MaterialBean")
    LiveData<List<DBMaterialBean>> getAll();

    /**
     * SQLite reads "limit a, b" as offset a and count b, so start is the number of rows skipped.
     * For example, (20, 10) returns the 21st to 30th newest rows, the same rows as getPage(20,
     * 10).
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMaterialBean>> getRange(long start, long queryQuantity);

    /**
     * 根据 recordId 到素材子表里面删除相应的数据
     *
     * @param recordID recordId
     */
    @Query("delete from MaterialBean where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * 根据 recordId 到素材子表里面查找相应的数据
     *
     * @param recordID recordId
     * @return 原始数据或 null
     */
    @Query("select  * from MaterialBean where recordID = :recordID")
    LiveData<DBMaterialBean> getById(long recordID);

    /**
     * 到素材子表里面根据时间递减顺序获取前 N 条数据
     *
     * @param queryQuantity 查询的项目数量
     * @return 前 N 条数据
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMaterialBean>> getLatest(long queryQuantity);

    /**
     * 到素材子表里面根据时间递减顺序按偏移量从中获取一页项目
     *
     * @param start         偏移量
     * @param queryQuantity 查询的项目数量
     * @return 偏移量后的 N 条数据
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMaterialBean>> getPage(long start, long queryQuantity);
}
