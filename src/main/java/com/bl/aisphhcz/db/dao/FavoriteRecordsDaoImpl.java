/*
 * Stores, removes and reads favourite records in the FavoriteRecords table. Writes go through
 * adapters and shared statements built once in the constructor, and each write runs in its own
 * transaction inside a ListenableFuture. Reads return LiveData that reruns its query whenever the
 * table is invalidated, and map each row into a HistoryRecord rather than the stored entity type.
 * Write statements are acquired and released on every call. Each read query is held until the
 * callable that owns it is finalized.
 */
package com.bl.aisphhcz.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import model.HistoryRecord;

public final class FavoriteRecordsDaoImpl implements FavoriteRecordsDao {
  /**
   * The single database that every adapter, shared statement and query in this class is bound to;
   * transactions, pooled statements and invalidation tracking all go through it.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DBFavoriteRecords> __insertionAdapterOfDBFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<DBFavoriteRecords> __deletionAdapterOfDBFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<DBFavoriteRecords> __updateAdapterOfDBFavoriteRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteRecordsDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    // Built once and reused by insert; bind fills the three placeholders from each entity in
    // column order.
    this.__insertionAdapterOfDBFavoriteRecords = new EntityInsertionAdapter<DBFavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL when recordID is 0 and the value itself otherwise, so 0 becomes
        // NULL and 7 stays 7; OR REPLACE overwrites a row whose key already exists instead of
        // failing.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBFavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        // A null record is written as SQL NULL through bindNull, and any other value is bound as
        // text.
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
      }
    };
    this.__deletionAdapterOfDBFavoriteRecords = new EntityDeletionOrUpdateAdapter<DBFavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only recordID identifies the row to delete; the timeStamp and record of the passed
        // entity are ignored.
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBFavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
      }
    };
    this.__updateAdapterOfDBFavoriteRecords = new EntityDeletionOrUpdateAdapter<DBFavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // recordID appears in both SET and WHERE, so the row whose key equals entity.recordID is
        // rewritten with the entity's values; OR ABORT stops the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBFavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
        // The fourth placeholder is the WHERE key, so an entity whose recordID matches no row
        // changes nothing.
        statement.bindLong(4, entity.recordID);
      }
    };
    // Shared statements are compiled against the database and handed out by acquire; every caller
    // must release them afterwards so that later calls can reuse them.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from FavoriteRecords";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column binds as a plain long or string.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Integer> delete(final DBFavoriteRecords record) {
    // The true flag runs the callable as a transaction on the database's executor, and the future
    // completes with the number of rows deleted.
    return androidx.room.guava.GuavaRoom.createListenableFuture(db, true,
        new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the entity's recordID and returns the count of rows removed, which is 0
          // when no row matches.
          final int _tmp = __deletionAdapterOfDBFavoriteRecords.handle(record);
          // Marking success before endTransaction makes the delete commit; an exception skips this
          // line, and endTransaction then rolls the delete back.
          db.setTransactionSuccessful();
          return _tmp;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteAll() {
    return androidx.room.guava.GuavaRoom.createListenableFuture(db, true,
        new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // This is the count of rows removed, which is 0 on an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecord>> getAll() {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    // The pooled query takes no arguments and is reused on every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes FavoriteRecords and reruns the callable whenever that table is
    // invalidated, for example after any insert, update or delete through this class.
    return db.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<HistoryRecord>>() {
      @Override
      @Nullable
      public List<HistoryRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          // These fixed indices follow the select list order recordID, timeStamp, record; changing
          // the column order in the SQL requires changing them.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // The list is pre-sized to the row count, so an empty table yields an empty list, not
          // null.
          final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecord _item;
            _item = new HistoryRecord();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // A NULL record column is kept as null rather than being read as a string.
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is held for all reruns and is released only when the garbage collector
      // finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecord>> getRange(final long start, final long queryQuantity) {
    // SQLite reads LIMIT a, b as offset a and count b, so start skips rows and queryQuantity caps
    // them; for example, start 20 and queryQuantity 10 return the 21st to 30th newest records.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    // The arguments are bound once here, and each rerun of the LiveData uses these same values.
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<HistoryRecord>>() {
      @Override
      @Nullable
      public List<HistoryRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecord _item;
            _item = new HistoryRecord();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
    // Rows come newest first by timeStamp; in SQLite a negative limit means no limit, so a
    // queryQuantity of -1 returns every row.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<HistoryRecord>>() {
      @Override
      @Nullable
      public List<HistoryRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecord _item;
            _item = new HistoryRecord();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public ListenableFuture<Long> insert(final DBFavoriteRecords record) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(db, true,
        new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the rowid that SQLite assigned to the inserted or replacing row.
          final Long _result = __insertionAdapterOfDBFavoriteRecords.insertAndReturnId(record);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecord>> getPage(final long start, final long queryQuantity) {
    // Returns the same rows as getRange, but this SQL puts the count before the offset, so
    // queryQuantity is bound first and start second; for example, start 10 and queryQuantity 5
    // yield the 11th to 15th newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return db.getInvalidationTracker().createLiveData(new String[] {"FavoriteRecords"}, false, new Callable<List<HistoryRecord>>() {
      @Override
      @Nullable
      public List<HistoryRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecord> _result = new ArrayList<HistoryRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecord _item;
            _item = new HistoryRecord();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public ListenableFuture<Integer> deleteById(final long recordId) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(db, true,
        new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        try {
          db.beginTransaction();
          try {
            // The result is the number of rows whose recordID equals recordId, which is 0 when no
            // such row exists.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final DBFavoriteRecords record) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(db, true,
        new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, so 0 tells the caller that no row had this
          // recordID.
          final int _tmp = __updateAdapterOfDBFavoriteRecords.handle(record);
          db.setTransactionSuccessful();
          return _tmp;
        } finally {
          db.endTransaction();
        }
      }
    });
  }
}
