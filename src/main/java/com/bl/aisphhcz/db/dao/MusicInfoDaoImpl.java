/*
 * Stores, removes and reads DBMusicInfo rows in the MusicInfo table of a Room database,
 * implementing MusicInfoDao. The constructor builds four reusable statement holders against one
 * RoomDatabase: an insert-or-replace adapter, a delete adapter, an update adapter and a shared
 * delete keyed by a bare recordID. Each write method returns a Guava ListenableFuture whose
 * callable runs one statement inside its own transaction and commits only when that statement
 * returns without throwing. Each read method binds its arguments once, then returns LiveData from
 * the database's invalidation tracker. That LiveData reruns the query when MusicInfo is reported
 * changed and copies every cursor row, column by column, into a new DBMusicInfo. getRange,
 * getLatest and getPage order rows by timeStamp, newest first, while getAll and getById set no
 * order.
 */
package com.bl.aisphhcz.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bl.aisphhcz.network.bean.DBMusicInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and the statements built from it. Every method goes through __db, so all
 * reads and writes share that database's transactions and change tracking.
 */
public final class MusicInfoDaoImpl implements MusicInfoDao {
  /**
   * The database every adapter, statement and query below runs against. The constructor hands this
   * same instance to each holder, so their transactions and change notices stay consistent.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity, all twelve columns, with INSERT OR REPLACE. Only insert uses it.
   */
  private final EntityInsertionAdapter<DBMusicInfo> __insertionAdapterOfDBMusicInfo;

  /**
   * Deletes the row whose recordID equals the entity's recordID and ignores every other field.
   * Only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DBMusicInfo> __deletionAdapterOfDBMusicInfo;

  /**
   * Rewrites all twelve columns of the row whose recordID equals the entity's recordID. Only
   * update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DBMusicInfo> __updateAdapterOfDBMusicInfo;

  /**
   * A reusable DELETE for callers that hold only a recordID. Callers must acquire it, bind it, run
   * it and release it, in that order, as deleteById does.
   */
  private final SharedSQLiteStatement __deleteStatement;

  /**
   * Builds each statement holder once per DAO instance. Each createQuery below supplies the SQL
   * that its holder prepares and reuses across calls.
   */
  public MusicInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBMusicInfo = new EntityInsertionAdapter<DBMusicInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a clash on an existing key into a replacement of that row rather than
        // an error. nullif(?, 0) sends NULL in place of a recordID of 0, so SQLite picks the key
        // for a new entity, while any other recordID is written as given. For example, recordID 0
        // adds a new row, and recordID 7 overwrites row 7 if one exists.
        return "INSERT OR REPLACE INTO `MusicInfo` (`recordID`,`timeStamp`,`url`,`typeid`,`typename`,`name`,`md5`,`score`,`size`,`provider`,`id`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBMusicInfo entity) {
        // Bind positions follow the column list in createQuery, from recordID at 1 to type at 12.
        // Reordering one side without the other writes values into the wrong columns.
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        // Each nullable String field binds SQL NULL when it is null instead of passing null to
        // bindString. The same pattern repeats for positions 3 through 12.
        if (entity.url == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.url);
        }
        if (entity.typeid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.typeid);
        }
        if (entity.typename == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.typename);
        }
        if (entity.name == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.name);
        }
        if (entity.md5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.md5);
        }
        if (entity.score == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.score);
        }
        if (entity.size == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.size);
        }
        if (entity.provider == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.provider);
        }
        if (entity.id == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.id);
        }
        if (entity.type == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.type);
        }
      }
    };
    // Only the key is bound, so other fields of the passed entity may differ from the stored row
    // without affecting the delete.
    this.__deletionAdapterOfDBMusicInfo = new EntityDeletionOrUpdateAdapter<DBMusicInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If the recordID matches no row, nothing is deleted and handle reports 0.
        return "DELETE FROM `MusicInfo` WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBMusicInfo entity) {
        statement.bindLong(1, entity.recordID);
      }
    };
    // handle runs this UPDATE for a single entity and returns the number of rows it changed.
    // update adds that number to its result.
    this.__updateAdapterOfDBMusicInfo = new EntityDeletionOrUpdateAdapter<DBMusicInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause matches on the entity's own recordID, which is also written back as the
        // first SET value, so an update never moves a row to another key. OR ABORT stops the
        // statement on a constraint clash, and the exception skips setTransactionSuccessful in
        // update, so the transaction rolls back.
        return "UPDATE OR ABORT `MusicInfo` SET `recordID` = ?,`timeStamp` = ?,`url` = ?,`typeid` = ?,`typename` = ?,`name` = ?,`md5` = ?,`score` = ?,`size` = ?,`provider` = ?,`id` = ?,`type` = ? WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBMusicInfo entity) {
        // Positions 1 to 12 follow the SET list in order, which is the same layout the insert
        // adapter binds.
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.url == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.url);
        }
        if (entity.typeid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.typeid);
        }
        if (entity.typename == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.typename);
        }
        if (entity.name == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.name);
        }
        if (entity.md5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.md5);
        }
        if (entity.score == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.score);
        }
        if (entity.size == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.size);
        }
        if (entity.provider == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.provider);
        }
        if (entity.id == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.id);
        }
        if (entity.type == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.type);
        }
        // This must carry the same recordID as position 1. A recordID that matches no row updates
        // nothing, and update then returns 0.
        statement.bindLong(13, entity.recordID);
      }
    };
    // Shares its pool slot across calls, so only one caller at a time may hold the acquired
    // statement, and each must release it.
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This has the same effect as the delete adapter's SQL, but the value comes from a bare
        // long rather than from an entity.
        final String _query = "delete from MusicInfo where recordID = ?";
        return _query;
      }
    };
  }

  @Override
  public ListenableFuture<Long> insert(final DBMusicInfo musicInfo) {
    // The true flag marks the callable as transactional, and Room runs it on one of its executors
    // rather than on the caller's thread. An exception thrown inside fails the returned future.
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction begins before the write and ends in finally. A throw from
        // insertAndReturnId skips setTransactionSuccessful, so endTransaction rolls the insert
        // back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the row just written. For a zero recordID, this
          // is the key SQLite picked.
          Long _result = __insertionAdapterOfDBMusicInfo.insertAndReturnId(musicInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final DBMusicInfo musicInfo) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the count that handle returns. The future therefore yields
        // 0 when no row had that recordID and otherwise the number of rows removed.
        int _total = 0;
        // Without setTransactionSuccessful before endTransaction, the delete would be rolled back.
        // An exception from handle causes exactly that.
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfDBMusicInfo.handle(musicInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final DBMusicInfo musicInfo) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A result of 0 here means no row had the entity's recordID, and the table is left
          // unchanged.
          _total += __updateAdapterOfDBMusicInfo.handle(musicInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long recordID) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // releases it even if the delete throws, so the next call can reuse the shared statement.
        final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
        _stmt.bindLong(1, recordID);
        try {
          // The transaction is nested inside the release block so that endTransaction always runs
          // before the statement is handed back.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows deleted, which is 0 when recordID
            // matches nothing.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<DBMusicInfo>> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "select * from MusicInfo";
    // The query is acquired once and reused by every rerun of call. The finalize override below
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's changes trigger a rerun. false makes
    // each rerun read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MusicInfo"}, false, new Callable<List<DBMusicInfo>>() {
      @Override
      @Nullable
      public List<DBMusicInfo> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first, and null means
        // no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow throws if the
          // result lacks a column, for example after a schema change removes one.
          final int _cursorIndexOfRecordID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProvider = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // getCount sizes the list up front. An empty table yields an empty list, not null.
          final List<DBMusicInfo> _result = new ArrayList<DBMusicInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBMusicInfo _item;
            _item = new DBMusicInfo();
            // recordID and timeStamp have no isNull branch, unlike the String columns that follow.
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Each String column is checked with isNull first, so a NULL column leaves the entity
            // field null rather than holding a string.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _item.typeid = null;
            } else {
              _item.typeid = _cursor.getString(_cursorIndexOfTypeid);
            }
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _item.typename = null;
            } else {
              _item.typename = _cursor.getString(_cursorIndexOfTypename);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _item.md5 = null;
            } else {
              _item.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _item.score = null;
            } else {
              _item.score = _cursor.getString(_cursorIndexOfScore);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getString(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure during mapping does not leave it open.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is garbage collected, because every
      // rerun of call still needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DBMusicInfo>> getRange(final long start, final long queryQuantity) {
    // SQLite's LIMIT a, b form takes the offset first and the count second. For example, start 20
    // with queryQuantity 10 returns the 21st to 30th newest rows by timeStamp.
    final String _sql = "select  * from MusicInfo order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start goes to position 1 as the offset and queryQuantity to position 2 as the count. Both
    // are fixed for the life of this LiveData.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[] {"MusicInfo"}, false, new Callable<List<DBMusicInfo>>() {
      @Override
      @Nullable
      public List<DBMusicInfo> call() throws Exception {
        // The query runs again on each table change, so a row inserted with a newer timeStamp
        // shifts which rows fall inside the window.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProvider = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // When the offset is past the end of the table, the cursor is empty and the list stays
          // empty.
          final List<DBMusicInfo> _result = new ArrayList<DBMusicInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBMusicInfo _item;
            _item = new DBMusicInfo();
            // Mapping here matches getAll column for column, so a new column must be added to
            // every read method.
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _item.typeid = null;
            } else {
              _item.typeid = _cursor.getString(_cursorIndexOfTypeid);
            }
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _item.typename = null;
            } else {
              _item.typename = _cursor.getString(_cursorIndexOfTypename);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _item.md5 = null;
            } else {
              _item.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _item.score = null;
            } else {
              _item.score = _cursor.getString(_cursorIndexOfScore);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getString(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor on every run keeps rereads from leaking cursors while the LiveData
          // stays active.
          _cursor.close();
        }
      }

      // Releasing in finalize keeps the bound start and queryQuantity alive as long as the
      // LiveData can still rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DBMusicInfo>> getLatest(final long queryQuantity) {
    // Returns the newest rows by timeStamp. queryQuantity 5 gives at most five rows, and fewer
    // when the table holds fewer. In SQLite, a negative LIMIT means no limit, so -1 returns every
    // row.
    final String _sql = "select  * from MusicInfo order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This is the only argument, bound once. A different count needs a new call, which returns a
    // new LiveData.
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[] {"MusicInfo"}, false, new Callable<List<DBMusicInfo>>() {
      @Override
      @Nullable
      public List<DBMusicInfo> call() throws Exception {
        // Each rerun reads the current top rows, so the list refreshes when a newer row arrives.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProvider = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // An empty table yields an empty list.
          final List<DBMusicInfo> _result = new ArrayList<DBMusicInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBMusicInfo _item;
            _item = new DBMusicInfo();
            // recordID and timeStamp are copied directly, as in the other list queries.
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _item.typeid = null;
            } else {
              _item.typeid = _cursor.getString(_cursorIndexOfTypeid);
            }
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _item.typename = null;
            } else {
              _item.typename = _cursor.getString(_cursorIndexOfTypename);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _item.md5 = null;
            } else {
              _item.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _item.score = null;
            } else {
              _item.score = _cursor.getString(_cursorIndexOfScore);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getString(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close();
        }
      }

      // The bound count stays held until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DBMusicInfo> getById(final long recordID) {
    // Matches on the key column, so the cursor holds at most one row.
    final String _sql = "select  * from MusicInfo where recordID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once. Observers of this LiveData always track that same recordID.
    _statement.bindLong(_argIndex, recordID);
    return __db.getInvalidationTracker().createLiveData(new String[] {"MusicInfo"}, false, new Callable<DBMusicInfo>() {
      @Override
      @Nullable
      public DBMusicInfo call() throws Exception {
        // Reruns on any change to MusicInfo, not only changes to this row, so observers may see
        // the same value emitted again.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProvider = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final DBMusicInfo _result;
          // When moveToFirst returns false, no row has that recordID and the LiveData emits null.
          // Because the query reruns on table changes, the value becomes non-null once the row is
          // inserted, and turns null again after it is deleted.
          if(_cursor.moveToFirst()) {
            _result = new DBMusicInfo();
            // Only the first row is mapped. Any further rows, if present, are ignored.
            _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _result.url = null;
            } else {
              _result.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _result.typeid = null;
            } else {
              _result.typeid = _cursor.getString(_cursorIndexOfTypeid);
            }
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _result.typename = null;
            } else {
              _result.typename = _cursor.getString(_cursorIndexOfTypename);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _result.md5 = null;
            } else {
              _result.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _result.score = null;
            } else {
              _result.score = _cursor.getString(_cursorIndexOfScore);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _result.size = null;
            } else {
              _result.size = _cursor.getString(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _result.provider = null;
            } else {
              _result.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
          } else {
            // Callers must handle null both before the row exists and after it is removed.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found or not.
          _cursor.close();
        }
      }

      // The bound recordID must stay valid for every rerun, so the query is released only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DBMusicInfo>> getPage(final long start, final long queryQuantity) {
    // LIMIT ? OFFSET ? puts the count first, the reverse of getRange. With equal start and
    // queryQuantity, both methods select the same rows. For example, start 0 with queryQuantity 20
    // gives the 20 newest rows.
    final String _sql = "select  * from MusicInfo order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // queryQuantity goes to position 1 and start to position 2. Swapping them would treat the
    // offset as the page size.
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return __db.getInvalidationTracker().createLiveData(new String[] {"MusicInfo"}, false, new Callable<List<DBMusicInfo>>() {
      @Override
      @Nullable
      public List<DBMusicInfo> call() throws Exception {
        // The page is read again on each table change, so rows can shift between pages as new
        // timeStamps arrive.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recordID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTypeid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
          final int _cursorIndexOfTypename = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMd5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProvider = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // A start beyond the row count yields an empty list rather than null.
          final List<DBMusicInfo> _result = new ArrayList<DBMusicInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBMusicInfo _item;
            _item = new DBMusicInfo();
            // Mapping matches the other list queries field for field.
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTypeid)) {
              _item.typeid = null;
            } else {
              _item.typeid = _cursor.getString(_cursorIndexOfTypeid);
            }
            if (_cursor.isNull(_cursorIndexOfTypename)) {
              _item.typename = null;
            } else {
              _item.typename = _cursor.getString(_cursorIndexOfTypename);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _item.md5 = null;
            } else {
              _item.md5 = _cursor.getString(_cursorIndexOfMd5);
            }
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _item.score = null;
            } else {
              _item.score = _cursor.getString(_cursorIndexOfScore);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getString(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including failed ones.
          _cursor.close();
        }
      }

      // Releases the two bound arguments only once this LiveData's callable can no longer run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps to an int, a long or a String, none of
   * which needs a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
