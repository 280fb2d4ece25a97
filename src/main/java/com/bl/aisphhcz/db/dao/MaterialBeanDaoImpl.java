/*
 * Stores and reads rows of the `MaterialBean` table for `DBMaterialBean` objects through Room.
 * Writes (`insert`, `update`, `delete`, `deleteById`) each run their statement inside a
 * transaction on Room's background executor and hand back a Guava `ListenableFuture` with a row id
 * or affected-row count. Reads (`getAll`, `getRange`, `getPage`, `getLatest`, `getById`) return
 * `LiveData` whose query Room re-runs whenever the `MaterialBean` table changes while the data is
 * observed. Every read turns cursor rows into beans with the same ten-column mapping, and every
 * write binds the same column order, so a schema change must be made in all of them together.
 */
package com.bl.aisphhcz.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each statement object is built once in the constructor and reused by every call on this
 * instance.
 */
public final class MaterialBeanDaoImpl implements MaterialDao {
    /**
     * The database every statement, transaction and invalidation observer in this class runs
     * against.
     */
    private final RoomDatabase db;

    /**
     * Compiles the INSERT OR REPLACE once and binds a bean's ten fields into it for each `insert`.
     */
    private final EntityInsertionAdapter<DBMaterialBean> insertionAdapter;

    /**
     * Deletes the row whose `recordID` equals the bean's `id`; used by `delete`.
     */
    private final EntityDeletionOrUpdateAdapter<DBMaterialBean> deleteAdapter;

    /**
     * Rewrites every column of the row matching the bean's `id`; used by `update`.
     */
    private final EntityDeletionOrUpdateAdapter<DBMaterialBean> updateAdapter;

    /**
     * Holds the compiled delete-by-key statement for `deleteById`; callers must pair `acquire()`
     * with `release()`.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Builds the adapters and the shared statement only; no SQL is compiled or run until a DAO
     * method first uses one of them.
     */
    public MaterialBeanDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        // Placeholder positions in `bind` follow the column list in `createQuery`: 1 is `recordID`
        // and 10 is `localPath`. Reordering either one alone puts values in the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<DBMaterialBean>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // `nullif(?, 0)` turns an id of 0 into NULL, so a new bean whose id is still 0 is
                // not stored under key 0. With OR REPLACE, a nonzero id that already exists
                // overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `MaterialBean` (`recordID`,`type`,`title`,`videourl`,`corverurl`,`duration`,`sampleurl`,`fontsize`,`timeStamp`,`localPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBMaterialBean entity) {
                // `id` and `timeStamp` are bound with `bindLong` and no null check, while each
                // string field binds NULL when it is null and its text otherwise.
                statement.bindLong(1, entity.id);
                if (entity.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.type);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.videourl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.videourl);
                }
                if (entity.corverurl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.corverurl);
                }
                if (entity.duration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.duration);
                }
                if (entity.sampleurl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.sampleurl);
                }
                if (entity.fontsize == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.fontsize);
                }
                // Position 9 is `timeStamp`, which all four ordered reads sort on in descending
                // order.
                statement.bindLong(9, entity.timeStamp);
                if (entity.localPath == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.localPath);
                }
            }
        };
        // Only the bean's `id` is used; the other fields may hold anything, and a bean with no
        // matching row deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DBMaterialBean>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Removes at most the rows whose `recordID` equals the bound id, and `handle`
                // reports how many went.
                return "DELETE FROM `MaterialBean` WHERE `recordID` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBMaterialBean entity) {
                // Binds the bean's `id` into the WHERE placeholder, the only one this statement
                // has.
                statement.bindLong(1, entity.id);
            }
        };
        // Matches rows on the bean's current `id`, so an update cannot move a row to a different
        // key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBMaterialBean>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // `recordID` is set to the same value the WHERE clause matches on, so the key
                // stays the same. OR ABORT undoes this statement if it breaks a constraint, and
                // the error reaches the future.
                return "UPDATE OR ABORT `MaterialBean` SET `recordID` = ?,`type` = ?,`title` = ?,`videourl` = ?,`corverurl` = ?,`duration` = ?,`sampleurl` = ?,`fontsize` = ?,`timeStamp` = ?,`localPath` = ? WHERE `recordID` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    final DBMaterialBean entity) {
                // Positions 1 to 10 follow the insert's order; position 11 is the WHERE key.
                statement.bindLong(1, entity.id);
                if (entity.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.type);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.videourl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.videourl);
                }
                if (entity.corverurl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.corverurl);
                }
                if (entity.duration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.duration);
                }
                if (entity.sampleurl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.sampleurl);
                }
                if (entity.fontsize == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.fontsize);
                }
                statement.bindLong(9, entity.timeStamp);
                if (entity.localPath == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.localPath);
                }
                // Binds `id` a second time, now for the WHERE clause. With id 7 both position 1
                // and position 11 hold 7, and row 7 is rewritten in place.
                statement.bindLong(11, entity.id);
            }
        };
        // A `SharedSQLiteStatement` keeps one compiled statement and hands it out through
        // `acquire()`, so `deleteById` does not recompile the SQL on every call.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletes by key alone, unlike `deleteAdapter`, which needs a whole bean.
                final String _query = "delete from MaterialBean where recordID = ?";
                return _query;
            }
        };
    }

    /**
     * Every column maps to a Java string or number, so this DAO needs no type converters and the
     * list is empty.
     */
    @NonNull
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns a future holding the number of rows removed: 1 if a row with the bean's id existed
     * and 0 if not.
     */
    @Override
    public ListenableFuture<Integer> delete(final DBMaterialBean bean) {
        // The `true` flag makes Room run the callable as a transaction on its query executor, so
        // the caller's thread does not wait for disk I/O.
        return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Between `beginTransaction` and `endTransaction`, the work commits only if
                // `setTransactionSuccessful` ran first.
                db.beginTransaction();
                try {
                    final Integer _result = deleteAdapter.handle(bean);
                    // This runs only when `handle` did not throw; an exception skips it, and
                    // `endTransaction` then rolls the delete back.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure alike, so the transaction opened above is
                    // always closed.
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns every row in the order SQLite reads them, since the query has no ORDER BY.
     */
    @Override
    public LiveData<List<DBMaterialBean>> getAll() {
        // Takes a query object from Room's pool with zero bind arguments; `finalize` below returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MaterialBean", 0);
        // Room re-runs the callable when it is first observed and whenever it sees a write to
        // `MaterialBean` while observed. The `false` flag means each run is not wrapped in a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"MaterialBean"}, false, new Callable<List<DBMaterialBean>>() {
            @Override
            @Nullable
            public List<DBMaterialBean> call() throws Exception {
                // Runs the query without cancellation support (`null` signal), and the cursor is
                // closed in `finally` whether mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run rather than for every
                    // row. A missing column throws, so a schema that drifts from the bean fails
                    // loudly instead of reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
                    final int _cursorIndexOfCorverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "corverurl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSampleurl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleurl");
                    final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    // The list is sized to the row count, so an empty table gives an empty list,
                    // never null.
                    final List<DBMaterialBean> _result = new ArrayList<DBMaterialBean>(_cursor.getCount());
                    // `moveToNext` starts before the first row, so it steps through each row
                    // exactly once.
                    while (_cursor.moveToNext()) {
                        final DBMaterialBean _item;
                        _item = new DBMaterialBean();
                        // A new bean is created for each row, so the list never shares objects
                        // across rows or across repeated runs.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // Each string column is checked for SQL NULL before reading, so a NULL
                        // reaches the bean as a Java null.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideourl)) {
                            _item.videourl = null;
                        } else {
                            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
                        }
                        if (_cursor.isNull(_cursorIndexOfCorverurl)) {
                            _item.corverurl = null;
                        } else {
                            _item.corverurl = _cursor.getString(_cursorIndexOfCorverurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _item.duration = null;
                        } else {
                            _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfSampleurl)) {
                            _item.sampleurl = null;
                        } else {
                            _item.sampleurl = _cursor.getString(_cursorIndexOfSampleurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfFontsize)) {
                            _item.fontsize = null;
                        } else {
                            _item.fontsize = _cursor.getString(_cursorIndexOfFontsize);
                        }
                        // `timeStamp` is read as a long with no null check, the same way it is
                        // bound on insert.
                        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _item.localPath = null;
                        } else {
                            _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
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
                // Hands the pooled query object back once the LiveData's callable is garbage
                // collected, so it is not returned while the LiveData can still re-run the query.
                _statement.release();
            }
        });
    }

    /**
     * Returns `queryQuantity` rows, newest `timeStamp` first, after skipping `start` rows.
     */
    @Override
    public LiveData<List<DBMaterialBean>> getRange(final long start, final long queryQuantity) {
        // SQLite's `LIMIT a, b` form reads `a` as the offset and `b` as the row count, the reverse
        // of `getPage`'s `LIMIT ? OFFSET ?`. Rows with equal `timeStamp` have no defined order
        // among themselves.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select  * from MaterialBean order by timeStamp desc limit ?, ?", 2);
        // Binds `start` as the offset and `queryQuantity` as the count. For example, start 20 and
        // queryQuantity 10 give the 21st to 30th newest rows.
        _statement.bindLong(1, start);
        _statement.bindLong(2, queryQuantity);
        // The arguments are bound once above, so every re-run of this LiveData uses the same
        // window. A new range needs a new call and a new LiveData.
        return db.getInvalidationTracker().createLiveData(new String[]{"MaterialBean"}, false, new Callable<List<DBMaterialBean>>() {
            @Override
            @Nullable
            public List<DBMaterialBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
                    final int _cursorIndexOfCorverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "corverurl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSampleurl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleurl");
                    final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final List<DBMaterialBean> _result = new ArrayList<DBMaterialBean>(_cursor.getCount());
                    // Maps rows in the cursor's order, so the list keeps the newest-first ordering
                    // of the query.
                    while (_cursor.moveToNext()) {
                        final DBMaterialBean _item;
                        _item = new DBMaterialBean();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideourl)) {
                            _item.videourl = null;
                        } else {
                            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
                        }
                        if (_cursor.isNull(_cursorIndexOfCorverurl)) {
                            _item.corverurl = null;
                        } else {
                            _item.corverurl = _cursor.getString(_cursorIndexOfCorverurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _item.duration = null;
                        } else {
                            _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfSampleurl)) {
                            _item.sampleurl = null;
                        } else {
                            _item.sampleurl = _cursor.getString(_cursorIndexOfSampleurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfFontsize)) {
                            _item.fontsize = null;
                        } else {
                            _item.fontsize = _cursor.getString(_cursorIndexOfFontsize);
                        }
                        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _item.localPath = null;
                        } else {
                            _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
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

    /**
     * Deletes by key without building a bean and returns a future with the affected-row count, 0
     * when no row has that id.
     */
    @Override
    public ListenableFuture<Integer> deleteById(final long recordID) {
        return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared compiled statement; the outer `finally` gives it back.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                _stmt.bindLong(1, recordID);
                // The transaction sits inside the `try`/`finally` that releases the statement, so
                // the statement is released even if the delete or the commit throws.
                try {
                    db.beginTransaction();
                    try {
                        // `executeUpdateDelete` returns how many rows the DELETE changed, which
                        // becomes the future's value.
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // Releasing is what lets a later `deleteById` reuse this compiled statement.
                    deleteStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits the matching bean, or null when no row has that `recordID`, and emits again after any
     * change to the table.
     */
    @Override
    public LiveData<DBMaterialBean> getById(final long recordID) {
        // The pooled query takes one argument, the key bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select  * from MaterialBean where recordID = ?", 1);
        _statement.bindLong(1, recordID);
        // Re-runs after any write to `MaterialBean`, not only writes to this row, so observers can
        // get the same value again.
        return db.getInvalidationTracker().createLiveData(new String[]{"MaterialBean"}, false, new Callable<DBMaterialBean>() {
            @Override
            @Nullable
            public DBMaterialBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
                    final int _cursorIndexOfCorverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "corverurl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSampleurl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleurl");
                    final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final DBMaterialBean _result;
                    // Only the first row is read; if the cursor is empty, `moveToFirst` returns
                    // false and the result is null.
                    if(_cursor.moveToFirst()) {
                        _result = new DBMaterialBean();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _result.type = null;
                        } else {
                            _result.type = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _result.title = null;
                        } else {
                            _result.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideourl)) {
                            _result.videourl = null;
                        } else {
                            _result.videourl = _cursor.getString(_cursorIndexOfVideourl);
                        }
                        if (_cursor.isNull(_cursorIndexOfCorverurl)) {
                            _result.corverurl = null;
                        } else {
                            _result.corverurl = _cursor.getString(_cursorIndexOfCorverurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _result.duration = null;
                        } else {
                            _result.duration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfSampleurl)) {
                            _result.sampleurl = null;
                        } else {
                            _result.sampleurl = _cursor.getString(_cursorIndexOfSampleurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfFontsize)) {
                            _result.fontsize = null;
                        } else {
                            _result.fontsize = _cursor.getString(_cursorIndexOfFontsize);
                        }
                        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _result.localPath = null;
                        } else {
                            _result.localPath = _cursor.getString(_cursorIndexOfLocalPath);
                        }
                    } else {
                        // An id that was never stored or has been deleted produces null, so
                        // observers must handle a null value.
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
     * Returns up to `queryQuantity` rows, newest `timeStamp` first.
     */
    @Override
    public LiveData<List<DBMaterialBean>> getLatest(final long queryQuantity) {
        // Same ordering as `getRange` and `getPage` with no offset, so `getLatest(10)` returns the
        // same rows as `getPage(0, 10)`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select  * from MaterialBean order by timeStamp desc limit ?", 1);
        // SQLite treats a negative LIMIT as no upper bound, so a negative `queryQuantity` returns
        // every row, and 0 returns an empty list.
        _statement.bindLong(1, queryQuantity);
        return db.getInvalidationTracker().createLiveData(new String[]{"MaterialBean"}, false, new Callable<List<DBMaterialBean>>() {
            @Override
            @Nullable
            public List<DBMaterialBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
                    final int _cursorIndexOfCorverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "corverurl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSampleurl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleurl");
                    final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final List<DBMaterialBean> _result = new ArrayList<DBMaterialBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DBMaterialBean _item;
                        _item = new DBMaterialBean();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideourl)) {
                            _item.videourl = null;
                        } else {
                            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
                        }
                        if (_cursor.isNull(_cursorIndexOfCorverurl)) {
                            _item.corverurl = null;
                        } else {
                            _item.corverurl = _cursor.getString(_cursorIndexOfCorverurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _item.duration = null;
                        } else {
                            _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfSampleurl)) {
                            _item.sampleurl = null;
                        } else {
                            _item.sampleurl = _cursor.getString(_cursorIndexOfSampleurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfFontsize)) {
                            _item.fontsize = null;
                        } else {
                            _item.fontsize = _cursor.getString(_cursorIndexOfFontsize);
                        }
                        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _item.localPath = null;
                        } else {
                            _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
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

    /**
     * Returns a future with the rowid SQLite reports for the written row; with a 0 id this is the
     * key the database assigned.
     */
    @Override
    public ListenableFuture<Long> insert(final DBMaterialBean bean) {
        return GuavaRoom.createListenableFuture(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    // `insertAndReturnId` binds the bean through `insertionAdapter` and runs it
                    // inside the transaction opened above.
                    final Long _result = insertionAdapter.insertAndReturnId(bean);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a future with the number of rows changed, 0 when no row has the bean's id, since
     * UPDATE never adds a row.
     */
    @Override
    public ListenableFuture<Integer> update(final DBMaterialBean bean) {
        return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                db.beginTransaction();
                try {
                    // `handle` binds all eleven placeholders from the bean and runs the UPDATE
                    // once.
                    final Integer _result = updateAdapter.handle(bean);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Same window as `getRange(start, queryQuantity)`, written with `LIMIT ? OFFSET ?` instead of
     * the comma form.
     */
    @Override
    public LiveData<List<DBMaterialBean>> getPage(final long start, final long queryQuantity) {
        // The first placeholder is the LIMIT count and the second the OFFSET, so the bind order
        // below is the reverse of `getRange`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select  * from MaterialBean order by timeStamp desc limit ? offset ?", 2);
        // For example, start 20 and queryQuantity 10 bind 10 then 20 and give the 21st to 30th
        // newest rows, the same as `getRange(20, 10)`.
        _statement.bindLong(1, queryQuantity);
        _statement.bindLong(2, start);
        // Like the other reads, the bound window is fixed for this LiveData's life, and Room
        // re-runs it after any write to the table.
        return db.getInvalidationTracker().createLiveData(new String[]{"MaterialBean"}, false, new Callable<List<DBMaterialBean>>() {
            @Override
            @Nullable
            public List<DBMaterialBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "videourl");
                    final int _cursorIndexOfCorverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "corverurl");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSampleurl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleurl");
                    final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
                    final List<DBMaterialBean> _result = new ArrayList<DBMaterialBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DBMaterialBean _item;
                        _item = new DBMaterialBean();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.type = null;
                        } else {
                            _item.type = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideourl)) {
                            _item.videourl = null;
                        } else {
                            _item.videourl = _cursor.getString(_cursorIndexOfVideourl);
                        }
                        if (_cursor.isNull(_cursorIndexOfCorverurl)) {
                            _item.corverurl = null;
                        } else {
                            _item.corverurl = _cursor.getString(_cursorIndexOfCorverurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _item.duration = null;
                        } else {
                            _item.duration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfSampleurl)) {
                            _item.sampleurl = null;
                        } else {
                            _item.sampleurl = _cursor.getString(_cursorIndexOfSampleurl);
                        }
                        if (_cursor.isNull(_cursorIndexOfFontsize)) {
                            _item.fontsize = null;
                        } else {
                            _item.fontsize = _cursor.getString(_cursorIndexOfFontsize);
                        }
                        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                            _item.localPath = null;
                        } else {
                            _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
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
                // Returns this page's pooled query object to Room once the LiveData's callable is
                // collected.
                _statement.release();
            }
        });
    }
}
