/*
 * Declares insert, update and delete for any entity type T, which Room runs off the calling thread
 * and exposes as Guava futures.
 */
package com.bl.aisphhcz.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

public interface BaseDao<T> {

    /**
     * With REPLACE, an insert whose key already exists replaces the old row, and the future yields
     * the row id that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T data);

    @Update
    ListenableFuture<Integer> update(T data);

    @Delete
    ListenableFuture<Integer> delete(T data);
}
