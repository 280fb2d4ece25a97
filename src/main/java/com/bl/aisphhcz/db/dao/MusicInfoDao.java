package com.bl.aisphhcz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.bl.aisphhcz.network.bean.DBMusicInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Room DAO for the MusicInfo table. Read queries return LiveData, which runs the query again
 * whenever the table changes.
 */
@Dao
public interface MusicInfoDao extends BaseDao<DBMusicInfo> {
    /**
     * 获取音乐子表中所有数据
     *
     * @return 音乐子表中所有数据列表
     */
    @Query("select * from MusicInfo")
    LiveData<List<DBMusicInfo>> getAll();

    /**
     * SQLite reads "limit a, b" as offset a and count b. For example, (20, 10) returns the 21st to
     * 30th newest rows, the same rows as getPage(20, 10).
     */
    @Query("select  * from MusicInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMusicInfo>> getRange(long start, long queryQuantity);

    /**
     * 根据 recordId 到音乐子表里面删除相应的数据
     *
     * @param recordID recordId
     */
    @Query("delete from MusicInfo where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * 根据 recordId 到音乐子表里面查找相应的数据
     *
     * @param recordID recordId
     * @return 原始数据或 null
     */
    @Query("select  * from MusicInfo where recordID = :recordID")
    LiveData<DBMusicInfo> getById(long recordID);

    /**
     * 到音乐子表里面根据时间递减顺序获取前 N 条数据
     *
     * @param queryQuantity 查询的项目数量
     * @return 前 N 条数据
     */
    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMusicInfo>> getLatest(long queryQuantity);

    /**
     * 到音乐子表里面根据时间递减顺序按偏移量从中获取一页项目
     *
     * @param start         偏移量
     * @param queryQuantity 查询的项目数量
     * @return 偏移量后的 N 条数据
     */
    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMusicInfo>> getPage(long start, long queryQuantity);
}
