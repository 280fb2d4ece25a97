/*
 * Maps DBWorkInfo objects to and from rows of the WorkInfo table in a Room database. Writes
 * (insert, update, delete, deleteById) each run inside their own transaction on a background
 * executor and report back through a ListenableFuture. Reads (getAll, getById, getLatest,
 * getRange, getPage) return LiveData that runs the SQL again whenever the WorkInfo table changes.
 * The statement holders built in the constructor are shared by every call on one instance. The
 * insert and update SQL, both binders and the five cursor readers all use the same 35-column
 * mapping, in which the keyField column carries the key field, so a new column has to be added in
 * each of those places.
 */
package com.bl.aisphhcz.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so the database passed in and the four
 * statement holders are the only state. Each public method either wraps one of those holders in a
 * future or builds a fresh query for a LiveData.
 */
public final class WorkInfoDaoImpl implements WorkInfoDao {
  /**
   * Every statement, transaction and invalidation listener in this class goes through this
   * database. The readers register with its invalidation tracker to learn when WorkInfo is
   * written.
   */
  private final RoomDatabase __db;

  /**
   * Used only by `insert`. The compiled insert statement is reused across calls.
   */
  private final EntityInsertionAdapter<DBWorkInfo> __insertionAdapterOfDBWorkInfo;

  /**
   * Used by `delete`. It deletes by `workID` and reports the number of rows affected.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __deletionAdapterOfDBWorkInfo;

  /**
   * Used by update. Its SQL sets all 35 columns from the entity, so an update rewrites every
   * field, including any the caller left null, and finds the row by the entity's own workID.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __updateAdapterOfDBWorkInfo;

  /**
   * Shared by deleteById. Each call acquires it, binds the id and must release it afterwards, and
   * the nested finally in deleteById is what guarantees the release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the four statement holders and runs no SQL. Each holder compiles its query the
   * first time it is acquired and keeps it for later calls.
   */
  public WorkInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that a new row colliding with an existing row on a unique constraint
    // replaces that row instead of failing. This makes insert act as an upsert for a workID that
    // is already stored.
    this.__insertionAdapterOfDBWorkInfo = new EntityInsertionAdapter<DBWorkInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names and placeholders are positional: the Nth column name pairs with the Nth '?', and
        // bind fills it through index N. nullif(?, 0) passes NULL instead of 0 for workID, and for
        // an INTEGER PRIMARY KEY column SQLite then assigns the next rowid. Example: workID 0
        // inserts a fresh row under a new key, while workID 7 writes row 7 or replaces the row
        // already stored under 7.
        return "INSERT OR REPLACE INTO `WorkInfo` (`workID`,`timeStamp`,`field`,`keyField`,`imagesUrl`,`imageLocal`,`videoLocal`,`mp3Url`,`mp4Url`,`srtUrl`,`txt`,`mainIdea`,`title`,`userId`,`status`,`imageSavePath`,`ttsSavePath`,`anchorId`,`anchorName`,`anchorSpeed`,`anchorVolume`,`bgmPath`,`bgmVolume`,`videoRatio`,`resolution`,`videoSubtitle`,`videoSubtitlePosition`,`videoSubtitleColor`,`videoSubtitleSize`,`mp4CachePath`,`mp4ExportPath`,`frameRate`,`type`,`error`,`bgmTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 35 in the same order as the column list above. Most columns are
      // text, so an index that is off by one would put a value into the neighbouring column
      // without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBWorkInfo entity) {
        // Bound as a long into the nullif placeholder. The SQL, not this line, turns 0 into NULL.
        statement.bindLong(1, entity.workID);
        statement.bindLong(2, entity.timeStamp);
        // Each nullable string has an explicit null branch, because bindString does not accept
        // null. A null field is stored as SQL NULL, not as an empty string.
        if (entity.field == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.field);
        }
        // The entity field is key but its column is named keyField. Every reader below looks up
        // keyField to fill key, so a rename must be made on both sides.
        if (entity.key == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.key);
        }
        if (entity.imagesUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.imagesUrl);
        }
        if (entity.imageLocal == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.imageLocal);
        }
        if (entity.videoLocal == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.videoLocal);
        }
        if (entity.mp3Url == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.mp3Url);
        }
        if (entity.mp4Url == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.mp4Url);
        }
        if (entity.srtUrl == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.srtUrl);
        }
        if (entity.txt == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.txt);
        }
        if (entity.mainIdea == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.mainIdea);
        }
        if (entity.title == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.title);
        }
        if (entity.userId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.userId);
        }
        if (entity.status == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.status);
        }
        if (entity.imageSavePath == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.imageSavePath);
        }
        if (entity.ttsSavePath == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.ttsSavePath);
        }
        if (entity.anchorId == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.anchorId);
        }
        if (entity.anchorName == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.anchorName);
        }
        if (entity.anchorSpeed == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.anchorSpeed);
        }
        if (entity.anchorVolume == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.anchorVolume);
        }
        if (entity.bgmPath == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.bgmPath);
        }
        if (entity.bgmVolume == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.bgmVolume);
        }
        // videoRatio has no null branch and is written as a double. The readers take it back with
        // getFloat.
        statement.bindDouble(24, entity.videoRatio);
        if (entity.resolution == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.resolution);
        }
        if (entity.videoSubtitle == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.videoSubtitle);
        }
        if (entity.videoSubtitlePosition == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.videoSubtitlePosition);
        }
        if (entity.videoSubtitleColor == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.videoSubtitleColor);
        }
        if (entity.videoSubtitleSize == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.videoSubtitleSize);
        }
        if (entity.mp4CachePath == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.mp4CachePath);
        }
        if (entity.mp4ExportPath == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.mp4ExportPath);
        }
        // frameRate and type are bound as integers with no null branch, unlike the text columns
        // around them.
        statement.bindLong(32, entity.frameRate);
        statement.bindLong(33, entity.type);
        if (entity.error == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.error);
        }
        // Placeholder 35 is the last one in the INSERT. The update binder uses the same indices 1
        // to 35 and adds index 36 for its WHERE clause.
        if (entity.bgmTemplate == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.bgmTemplate);
        }
      }
    };
    // Only the workID value matters to this adapter. Every other field of the entity is ignored,
    // so a stale copy of the row still deletes the right one.
    this.__deletionAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes every row whose workID equals the bound value. When nothing matches, the table
        // is unchanged and the count handed back is 0.
        return "DELETE FROM `WorkInfo` WHERE `workID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBWorkInfo entity) {
        // entity is dereferenced here with no null check, so passing null to delete fails when the
        // statement is bound, inside the future.
        statement.bindLong(1, entity.workID);
      }
    };
    // Under OR ABORT, a constraint violation undoes this statement and throws. The transaction in
    // update then rolls back, and the future fails with that exception.
    this.__updateAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 36 placeholders: 35 for the SET list, in the same order as the INSERT, plus
        // the workID in the WHERE clause. Placeholders 1 and 36 both receive entity.workID, so the
        // SET of workID always writes the value the row already has. A row can only be updated
        // under the key it already has.
        return "UPDATE OR ABORT `WorkInfo` SET `workID` = ?,`timeStamp` = ?,`field` = ?,`keyField` = ?,`imagesUrl` = ?,`imageLocal` = ?,`videoLocal` = ?,`mp3Url` = ?,`mp4Url` = ?,`srtUrl` = ?,`txt` = ?,`mainIdea` = ?,`title` = ?,`userId` = ?,`status` = ?,`imageSavePath` = ?,`ttsSavePath` = ?,`anchorId` = ?,`anchorName` = ?,`anchorSpeed` = ?,`anchorVolume` = ?,`bgmPath` = ?,`bgmVolume` = ?,`videoRatio` = ?,`resolution` = ?,`videoSubtitle` = ?,`videoSubtitlePosition` = ?,`videoSubtitleColor` = ?,`videoSubtitleSize` = ?,`mp4CachePath` = ?,`mp4ExportPath` = ?,`frameRate` = ?,`type` = ?,`error` = ?,`bgmTemplate` = ? WHERE `workID` = ?";
      }

      // Binds indices 1 to 35 the same way as the insert binder. This SQL has no nullif, so a
      // workID of 0 is bound as a plain 0 and matches only a row whose workID really is 0.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DBWorkInfo entity) {
        // workID fills placeholder 1 here and placeholder 36 at the end of bind. Both must come
        // from the same field, or the update would move the row to a different key.
        statement.bindLong(1, entity.workID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.field == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.field);
        }
        // keyField receives entity.key, the same renaming as in the insert binder.
        if (entity.key == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.key);
        }
        if (entity.imagesUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.imagesUrl);
        }
        if (entity.imageLocal == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.imageLocal);
        }
        if (entity.videoLocal == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.videoLocal);
        }
        if (entity.mp3Url == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.mp3Url);
        }
        if (entity.mp4Url == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.mp4Url);
        }
        if (entity.srtUrl == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.srtUrl);
        }
        if (entity.txt == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.txt);
        }
        if (entity.mainIdea == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.mainIdea);
        }
        if (entity.title == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.title);
        }
        if (entity.userId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.userId);
        }
        if (entity.status == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.status);
        }
        if (entity.imageSavePath == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.imageSavePath);
        }
        if (entity.ttsSavePath == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.ttsSavePath);
        }
        if (entity.anchorId == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.anchorId);
        }
        if (entity.anchorName == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.anchorName);
        }
        if (entity.anchorSpeed == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.anchorSpeed);
        }
        if (entity.anchorVolume == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.anchorVolume);
        }
        if (entity.bgmPath == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.bgmPath);
        }
        if (entity.bgmVolume == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.bgmVolume);
        }
        // As in the insert binder, videoRatio, frameRate and type are bound without a null branch.
        statement.bindDouble(24, entity.videoRatio);
        if (entity.resolution == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.resolution);
        }
        if (entity.videoSubtitle == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.videoSubtitle);
        }
        if (entity.videoSubtitlePosition == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.videoSubtitlePosition);
        }
        if (entity.videoSubtitleColor == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.videoSubtitleColor);
        }
        if (entity.videoSubtitleSize == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.videoSubtitleSize);
        }
        if (entity.mp4CachePath == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.mp4CachePath);
        }
        if (entity.mp4ExportPath == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.mp4ExportPath);
        }
        // frameRate and type go to placeholders 32 and 33 as integers, matching the column order
        // in the UPDATE text.
        statement.bindLong(32, entity.frameRate);
        statement.bindLong(33, entity.type);
        if (entity.error == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.error);
        }
        if (entity.bgmTemplate == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.bgmTemplate);
        }
        // Placeholder 36 is the WHERE workID = ?. Example: an entity with workID 12 and a new
        // title rewrites all columns of row 12, and handle reports 1; an entity with workID 99
        // when no row 99 exists changes nothing and reports 0.
        statement.bindLong(36, entity.workID);
      }
    };
    // Deletes by a bare id, so callers do not need a full DBWorkInfo. Unlike the deletion adapter,
    // this holder leaves the binding to deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the same filter as the deletion adapter's SQL, so deleteById(x) and delete of an
        // entity with workID x remove the same rows.
        final String _query = "delete from WorkInfo where workID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here maps directly to a string, integer or real
   * value, and this DAO names no converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the given row by its primary key.
  @Override
  public ListenableFuture<Integer> delete(final DBWorkInfo entity) {
    // The true flag runs the callable on the database's transaction executor. The future completes
    // with the number of rows deleted, or fails with whatever the callable throws.
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // setTransactionSuccessful is reached only when handle returns normally. endTransaction in
        // the finally then commits; if handle threw, it rolls back instead.
        __db.beginTransaction();
        try {
          // handle binds the entity's workID, runs the DELETE and returns how many rows it
          // removed. That count becomes the future's value.
          int _result = __deletionAdapterOfDBWorkInfo.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits every row of WorkInfo. There is no ORDER BY, so the order of the list is whatever SQLite
   * returns and should not be relied on. An empty table yields an empty list, not null.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getAll() {
    final String _sql = "select * from WorkInfo";
    // Acquired from the shared query pool with zero arguments. The callable below holds it for the
    // whole life of the LiveData, and it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the WorkInfo table. Each time a write touches that table while the LiveData is
    // active, the callable runs again on a background executor and posts the new list. The false
    // flag keeps the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      @Nullable
      public List<DBWorkInfo> call() throws Exception {
        // Opens a cursor on the held statement. The false argument asks for no in-memory copy of
        // the cursor, and null supplies no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so 'select *' works whatever
          // order the table stores its columns in. A missing column throws
          // IllegalArgumentException, and that run posts nothing.
          final int _cursorIndexOfWorkID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          // The keyField column is read into the key field, the mirror of the binders.
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfSrtUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Sized to the cursor's row count, so the list does not have to grow while rows are
          // added.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row once and the
          // loop body never runs on an empty result.
          while (_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // workID and timeStamp are read without an isNull check, unlike the text columns that
            // follow.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Each nullable text column is checked with isNull first, so that a SQL NULL becomes a
            // Java null rather than depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // getFloat narrows the stored REAL to float, so a ratio written with bindDouble comes
            // back at float precision. Example: 1.7777777777777777 is read back as about
            // 1.7777778.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read with getInt and have no null branch, matching how the
            // binders write them.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Each row becomes a new DBWorkInfo. No object is reused between rows or between
            // emissions, so observers can keep the items they receive.
            _result.add(_item);
          }
          // A new list is built on each run, so observers get a fresh list object after every
          // change to WorkInfo, even when its contents are the same.
          return _result;
        } finally {
          // Closed on both the normal and the exception path, because the statement behind the
          // cursor is used again on the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the statement back to the pool only when the callable is garbage collected, that
        // is after the LiveData is no longer referenced. Until then the statement's bound
        // arguments stay fixed.
        _statement.release();
      }
    });
  }

  /**
   * Returns one page of rows, newest timeStamp first, after skipping start rows and taking at most
   * queryQuantity. Example: start 20 and queryQuantity 10 give the 21st to 30th newest rows. A
   * start past the last row gives an empty list.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getRange(final long start, final long queryQuantity) {
    // In SQLite's 'LIMIT a, b' form the first value is the offset and the second is the count.
    // That is why start goes to placeholder 1 and queryQuantity to placeholder 2. A negative count
    // removes the upper limit.
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once, here and outside the callable, so every run after a table change
    // uses the same start and queryQuantity. Moving to another page needs a new call and a new
    // LiveData.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    // Uses the same invalidation setup as getAll. Rows are ordered by timeStamp, so inserting a
    // row with a later timeStamp pushes every row of this page down by one on the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      @Nullable
      public List<DBWorkInfo> call() throws Exception {
        // The cursor reuses the statement bound above, so its two arguments are the same on every
        // run.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on every run, the same way as in getAll.
          final int _cursorIndexOfWorkID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          // keyField fills key here as well.
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfSrtUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Holds at most queryQuantity items, because the LIMIT caps how many rows the cursor
          // returns.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // Rows arrive already sorted by timeStamp in descending order, and the loop keeps that
          // order. Rows that share a timeStamp have no defined order among themselves, so at a
          // page boundary they may move between pages from one query to the next.
          while (_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // Same narrowing to float as in getAll.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // Read with getInt and no null branch, as in the other readers.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Appended in cursor order, which keeps the newest-first order of the page.
            _result.add(_item);
          }
          // The list is empty when start skips past all rows or queryQuantity is 0.
          return _result;
        } finally {
          // Closed even when building a row throws, because the held statement is used again on
          // the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the page's statement only once the LiveData and its callable have been
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Removes every row whose workID equals id and completes with the number of rows removed, 0 when
   * none matched. It takes a raw id, so the row does not have to be loaded first.
   */
  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    // Runs on the transaction executor, like delete.
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally below returns it to
        // the holder whether the DELETE succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The only placeholder is the workID in the WHERE clause.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows this DELETE changed. The count is boxed
            // into the Integer the future completes with.
            final Integer _result = _stmt.executeUpdateDelete();
            // Marks success only after the DELETE has returned. If it threw, endTransaction rolls
            // back instead of committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release comes after endTransaction, so the statement is not handed to another caller
          // while this transaction is still open.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the row with the given workID, or null when no such row exists. The tracker works per
   * table, so the query runs again after any write to WorkInfo, even one to a different row.
   */
  @Override
  public LiveData<DBWorkInfo> getById(final long workID) {
    final String _sql = "select  * from WorkInfo where workID = ?";
    // A one-argument statement. It stays bound to this workID for the life of the returned
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // workID is bound as a long to the single placeholder.
    _statement.bindLong(_argIndex, workID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<DBWorkInfo>() {
      @Override
      @Nullable
      public DBWorkInfo call() throws Exception {
        // Runs the held statement on each invalidation. An empty cursor is a normal result here
        // and ends in a null emission.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, as in the list readers, even though at most one row is
          // read.
          final int _cursorIndexOfWorkID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfSrtUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Declared final and assigned in exactly one of the two branches below.
          final DBWorkInfo _result;
          // moveToFirst is false on an empty cursor, which sends control to the null branch. Only
          // the first row is read, so any further rows with the same workID would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new DBWorkInfo();
            // Applies the same column-to-field mapping as the list readers, to the single row.
            _result.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _result.field = null;
            } else {
              _result.field = _cursor.getString(_cursorIndexOfField);
            }
            // keyField fills key, as everywhere else.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.key = null;
            } else {
              _result.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _result.imagesUrl = null;
            } else {
              _result.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _result.imageLocal = null;
            } else {
              _result.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _result.videoLocal = null;
            } else {
              _result.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _result.mp3Url = null;
            } else {
              _result.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _result.mp4Url = null;
            } else {
              _result.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _result.srtUrl = null;
            } else {
              _result.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _result.txt = null;
            } else {
              _result.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _result.mainIdea = null;
            } else {
              _result.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _result.imageSavePath = null;
            } else {
              _result.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _result.ttsSavePath = null;
            } else {
              _result.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _result.anchorId = null;
            } else {
              _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _result.anchorName = null;
            } else {
              _result.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _result.anchorSpeed = null;
            } else {
              _result.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _result.anchorVolume = null;
            } else {
              _result.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _result.bgmPath = null;
            } else {
              _result.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _result.bgmVolume = null;
            } else {
              _result.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // getFloat narrows videoRatio here too.
            _result.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _result.resolution = null;
            } else {
              _result.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _result.videoSubtitle = null;
            } else {
              _result.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _result.videoSubtitlePosition = null;
            } else {
              _result.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _result.videoSubtitleColor = null;
            } else {
              _result.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _result.videoSubtitleSize = null;
            } else {
              _result.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _result.mp4CachePath = null;
            } else {
              _result.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _result.mp4ExportPath = null;
            } else {
              _result.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read as ints, as in the list readers.
            _result.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _result.error = null;
            } else {
              _result.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _result.bgmTemplate = null;
            } else {
              _result.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
          } else {
            // No row matched, so observers receive null. They must handle a missing row or one
            // that has just been deleted.
            _result = null;
          }
          // Either a fully filled object or null. A partly filled object is never returned,
          // because an exception in the mapping skips this line.
          return _result;
        } finally {
          // The cursor is closed before the value is posted, on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeps the id-bound statement out of the pool until the LiveData is gone.
        _statement.release();
      }
    });
  }

  /**
   * Emits the queryQuantity rows with the largest timeStamp, newest first. It gives the same rows
   * as getRange(0, queryQuantity) and getPage(0, queryQuantity). A value of 0 yields an empty
   * list, and a negative value removes the limit.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getLatest(final long queryQuantity) {
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?";
    // One placeholder, the LIMIT count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count is fixed at call time. Asking for more rows later means calling again to get a new
    // LiveData.
    _statement.bindLong(_argIndex, queryQuantity);
    // Runs again after every write to WorkInfo, so a newly inserted row with the newest timeStamp
    // appears at the head and pushes the oldest one out of the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      @Nullable
      public List<DBWorkInfo> call() throws Exception {
        // Opens a cursor the same way as the other readers: no copy and no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfSrtUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Sized to the capped row count, at most queryQuantity.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // Walks the rows newest first and keeps that order in the list.
          while (_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // Same narrowing to float as in the other readers.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // Integer columns are read without null checks here too.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Each row becomes its own new object.
            _result.add(_item);
          }
          // The list is newest first and has between 0 and queryQuantity entries.
          return _result;
        } finally {
          // Closed on every path before the held statement is used again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the count-bound statement once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Writes the entity as a new row, or replaces a row it conflicts with, and completes with the
   * row id that SQLite reports for the inserted row. With workID 0 the key is left to the database
   * through nullif, and the returned id is how the caller learns it, because this code does not
   * write the id back into the entity.
   */
  @Override
  public ListenableFuture<Long> insert(final DBWorkInfo entity) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction makes a REPLACE, which removes the old row and then inserts the new one,
        // commit or roll back as one step.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter's bind and returns the rowid
          // from executeInsert. The Long is handed to the future unchanged.
          Long _result = __insertionAdapterOfDBWorkInfo.insertAndReturnId(entity);
          // Reached only if the insert did not throw. Otherwise endTransaction rolls back and the
          // future fails with the error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Rewrites every column of the rows whose workID equals entity.workID and completes with the
   * number of rows changed, 0 when none matched. Unlike insert, a 0 result creates no row.
   */
  @Override
  public ListenableFuture<Integer> update(final DBWorkInfo entity) {
    return androidx.room.guava.GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the UPDATE in its own transaction, so a constraint failure leaves the table as it
        // was.
        __db.beginTransaction();
        try {
          // handle binds all 36 placeholders and runs the UPDATE. A constraint failure throws
          // here, and the finally rolls the transaction back.
          int _result = __updateAdapterOfDBWorkInfo.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns the same page as getRange for the same arguments, but written with LIMIT ... OFFSET.
   * Example: start 0 and queryQuantity 15 give the 15 newest rows, and start 15 gives the next 15.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getPage(final long start, final long queryQuantity) {
    // In this form the count comes first and the offset second, the reverse of getRange's 'LIMIT
    // a, b'. So queryQuantity is bound to placeholder 1 and start to placeholder 2; swapping them
    // would take start rows after skipping queryQuantity.
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // Re-runs on every write to WorkInfo with the page bounds fixed at call time. An insert with a
    // later timeStamp pushes one row of this page onto the next page.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      @Nullable
      public List<DBWorkInfo> call() throws Exception {
        // Runs the held two-argument statement. The cursor holds at most queryQuantity rows.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfSrtUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Sized to the page's row count.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // Keeps the newest-first order of the cursor. Rows that share a timeStamp may fall on
          // either side of a page boundary, as in getRange.
          while (_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // Same narrowing to float of videoRatio as in the other readers.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read as ints with no null branch.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Appended in cursor order.
            _result.add(_item);
          }
          // The list is empty when start is at or past the row count.
          return _result;
        } finally {
          // Closed whether or not the mapping threw, before any later run reuses the statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the page statement back to the pool only when this callable is garbage collected.
        _statement.release();
      }
    });
  }
}
