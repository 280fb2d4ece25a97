/*
 * Implements HistoryRecordsDao directly on Room's runtime classes. Writes go through prepared
 * adapters or a shared delete statement inside a transaction, and run off the calling thread as
 * Guava futures. Reads bind a pooled query and wrap it in invalidation-tracker LiveData, so
 * observers get a freshly built result whenever HistoryRecords changes. Every reader maps cursor
 * columns 0 to 2 into recordID, timeStamp and record in the same way. Every SQL string names the
 * HistoryRecords table and those three columns directly, so the constructor's database must have
 * that schema.
 */
package com.bl.aisphhcz.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.HistoryRecord;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class HistoryRecordsDaoImpl implements HistoryRecordsDao {
    /**
     * Every adapter, statement and query below runs against this database, and its transactions
     * and invalidation tracker govern all of them.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor, then reused for every insert, with a fresh bind each time.
     */
    private final EntityInsertionAdapter<DBHistoryRecords> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DBHistoryRecords> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DBHistoryRecords> updateAdapter;

    /**
     * Reused by deleteById. acquire returns the cached compiled statement, or a new one if the
     * cached one is busy, so each acquire must be paired with release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public HistoryRecordsDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DBHistoryRecords>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns a recordID of 0 into NULL, which lets an integer primary key
                // be generated. An entity with recordID 0 gets a new row, while recordID 7
                // replaces any existing row 7.
                return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBHistoryRecords entity) {
                statement.bindLong(1, entity.recordID);
                statement.bindLong(2, entity.timeStamp);
                // record may be null, so it is bound as SQL NULL instead of being passed to
                // bindString.
                if (entity.record == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.record);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DBHistoryRecords>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Matches on the primary key only, so the entity's other fields have no effect on
                // which row is deleted.
                return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBHistoryRecords entity) {
                statement.bindLong(1, entity.recordID);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBHistoryRecords>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Rewrites all three columns of the row whose recordID equals the entity's own. OR
                // ABORT makes a constraint violation undo this statement and throw.
                return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBHistoryRecords entity) {
                statement.bindLong(1, entity.recordID);
                statement.bindLong(2, entity.timeStamp);
                if (entity.record == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.record);
                }
                // Slot 4 repeats recordID for the WHERE clause, so an entity whose id is not in
                // the table changes 0 rows.
                statement.bindLong(4, entity.recordID);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String query = "delete from HistoryRecords where recordID = ?";
                return query;
            }
        };
    }

    @Override
    public ListenableFuture<Long> insert(final DBHistoryRecords data) {
        // The true argument asks Room to run the callable on its transaction executor, so the
        // returned future completes off the caller's thread.
        return androidx.room.guava.GuavaRoom.createListenableFuture(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The begin and end calls sit in try/finally. If the insert throws,
                // setTransactionSuccessful is skipped, endTransaction rolls the insert back, and
                // the future fails with that exception.
                database.beginTransaction();
                try {
                    // Yields the row id that was written. For an entity with recordID 0, that is
                    // the newly generated id.
                    final Long _result = insertionAdapter.insertAndReturnId(data);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> update(final DBHistoryRecords data) {
        return androidx.room.guava.GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows it changed: 0 when no row has the entity's
                    // recordID, and 1 when one row matched.
                    final int _total = updateAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> delete(final DBHistoryRecords data) {
        return androidx.room.guava.GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns how many rows matched the entity's recordID and were deleted. A
                    // missing id gives 0.
                    final int _total = deletionAdapter.handle(data);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Integer> deleteById(final long recordID) {
        return androidx.room.guava.GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is bound before the transaction starts and released in the outer
                // finally. That way it returns to the shared slot even when the delete or the
                // commit throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                _stmt.bindLong(1, recordID);
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete reports the number of rows removed: 0 when no row
                        // has this recordID.
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * No order by clause, so rows come back in whatever order SQLite scans the table.
     */
    @Override
    public LiveData<List<HistoryRecord>> getAll() {
        final String _sql = "select recordID, timeStamp, record from HistoryRecords";
        // The query is taken from Room's pool and stays bound for the life of the returned
        // LiveData, because each re-run reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs each time HistoryRecords is invalidated while the LiveData has active
        // observers. Each run emits a newly built list, and false means the run is not wrapped in
        // a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<HistoryRecord>>() {
            @Override
            @Nullable
            public List<HistoryRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // getCount sizes the list up front. An empty table yields an empty list, never
                    // null.
                    final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryRecord _item;
                        _item = new HistoryRecord();
                        // Columns are read by position in select order: 0 is recordID, 1 is
                        // timeStamp, 2 is record.
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to the pool only when this callable is garbage-collected,
            // since it must stay bound for every re-run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HistoryRecord>> getRange(final long start, final long queryQuantity) {
        // In "limit ?, ?" the first slot is the offset and the second is the count. For example,
        // start 0 with queryQuantity 5 gives the five newest records, and a negative count means
        // no upper bound in SQLite.
        final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, queryQuantity);
        return database.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<HistoryRecord>>() {
            @Override
            @Nullable
            public List<HistoryRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryRecord _item;
                        _item = new HistoryRecord();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HistoryRecord>> getPage(final long start, final long queryQuantity) {
        // Returns the same rows as getRange. "limit ? offset ?" puts the count first, so the
        // binding order is reversed: queryQuantity goes to slot 1 and start to slot 2.
        final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, queryQuantity);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        return database.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<HistoryRecord>>() {
            @Override
            @Nullable
            public List<HistoryRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryRecord _item;
                        _item = new HistoryRecord();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HistoryRecord>> getLatest(final long queryQuantity) {
        // Behaves like getRange with start 0. For example, queryQuantity 3 emits the three records
        // with the largest timeStamp.
        final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, queryQuantity);
        return database.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<HistoryRecord>>() {
            @Override
            @Nullable
            public List<HistoryRecord> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryRecord _item;
                        _item = new HistoryRecord();
                        _item.recordID = _cursor.getInt(0);
                        _item.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _item.record = null;
                        } else {
                            _item.record = _cursor.getString(2);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public ListenableFuture<Boolean> existsByRecord(final String record) {
        // The exists subquery always yields one row holding 1 or 0. Because "record = NULL" is
        // never true in SQL, a null argument yields false even when rows with a null record exist.
        final String _sql = "select exists (select 1 from HistoryRecords where record = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (record == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, record);
        }
        // Lets cancelling the returned future interrupt the query while it runs.
        final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // false means a plain read outside a transaction. Passing _statement with true makes Room
        // return the pooled query once the future finishes.
        return androidx.room.guava.GuavaRoom.createListenableFuture(database, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final Boolean _result;
                    // The null branches cover a missing row or a NULL column. An exists query
                    // never returns either, so the result is always true or false.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Observers get null while no row has this recordID, then the record once it appears, because
     * the tracker re-runs the query on each change to HistoryRecords.
     */
    @Override
    public LiveData<HistoryRecord> getById(final long recordID) {
        final String _sql = "select recordID, timeStamp, record from HistoryRecords where recordID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordID);
        return database.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<HistoryRecord>() {
            @Override
            @Nullable
            public HistoryRecord call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final HistoryRecord _result;
                    // Only the first row is read, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new HistoryRecord();
                        _result.recordID = _cursor.getInt(0);
                        _result.timeStamp = _cursor.getLong(1);
                        if (_cursor.isNull(2)) {
                            _result.record = null;
                        } else {
                            _result.record = _cursor.getString(2);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed, because every column maps directly to a long, int or String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
