/*
 * Implements the app's Room database over five tables: FavoriteRecords, HistoryRecords, WorkInfo,
 * MaterialBean and MusicInfo. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates these tables at schema version 7, and the open helper calls these hooks as the
 * database is created, migrated and opened. The DAO getters build one DAO per type on first use
 * and keep it in a volatile field guarded by this object's monitor. clearAllTables wipes every row
 * in one transaction and then compacts the file, and createInvalidationTracker registers the same
 * five tables for change tracking.
 */
package com.bl.aisphhcz.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bl.aisphhcz.db.dao.FavoriteRecordsDao;
import com.bl.aisphhcz.db.dao.FavoriteRecordsDaoImpl;
import com.bl.aisphhcz.db.dao.HistoryRecordsDao;
import com.bl.aisphhcz.db.dao.HistoryRecordsDaoImpl;
import com.bl.aisphhcz.db.dao.MaterialDao;
import com.bl.aisphhcz.db.dao.MaterialBeanDaoImpl;
import com.bl.aisphhcz.db.dao.MusicInfoDao;
import com.bl.aisphhcz.db.dao.MusicInfoDaoImpl;
import com.bl.aisphhcz.db.dao.WorkInfoDao;
import com.bl.aisphhcz.db.dao.WorkInfoDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

/**
 * Holds no schema state of its own beyond the DAO caches; the SQL table definitions in
 * createAllTables and the expected columns in onValidateSchema must be changed together, or
 * opening an existing file fails validation.
 */
public final class DBManager_Impl extends DBManager {
    /**
     * Each DAO field starts null and is set at most once by its getter; volatile lets the unlocked
     * first read in the getter see a fully built DAO published by another thread.
     */
    private volatile HistoryRecordsDao historyRecordsDao;

    private volatile FavoriteRecordsDao favoriteRecordsDao;

    private volatile WorkInfoDao workInfoDao;

    private volatile MusicInfoDao musicInfoDao;

    private volatile MaterialDao materialDao;


    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, because the deletes and the VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so a failure partway leaves every table as
            // it was rather than some emptied and some not.
            super.beginTransaction();
            // The tables have no foreign keys, since every foreign-key set in onValidateSchema is
            // empty, so the delete order does not matter. DELETE keeps the AUTOINCREMENT counters
            // in sqlite_sequence, so a row inserted after clearing gets an id above the old
            // highest, not 1.
            _db.execSQL("DELETE FROM `FavoriteRecords`");
            _db.execSQL("DELETE FROM `HistoryRecords`");
            _db.execSQL("DELETE FROM `WorkInfo`");
            _db.execSQL("DELETE FROM `MaterialBean`");
            _db.execSQL("DELETE FROM `MusicInfo`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws; without setTransactionSuccessful having been
            // reached, ending the transaction rolls the deletes back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deleted pages are written into the
            // main file before it is compacted; the cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped when a caller's
            // outer transaction is still open, and the rows are still gone.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns an empty list, so no automatic migrations run; moving past version 7 needs
        // migrations supplied through the database builder.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 7 passed to the delegate is the schema version compared with the version stored in
        // the file to decide between create, migrate or plain open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
            }

            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // Each primary key is INTEGER PRIMARY KEY AUTOINCREMENT, so ids are never reused
                // within a table while its sqlite_sequence entry is kept.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
                // Only workID, timeStamp, videoRatio, frameRate and type are NOT NULL; every other
                // WorkInfo column may hold null, matching the notNull flags checked in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkInfo` (`workID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `field` TEXT, `keyField` TEXT, `imagesUrl` TEXT, `imageLocal` TEXT, `videoLocal` TEXT, `mp3Url` TEXT, `mp4Url` TEXT, `srtUrl` TEXT, `txt` TEXT, `mainIdea` TEXT, `title` TEXT, `userId` TEXT, `status` TEXT, `imageSavePath` TEXT, `ttsSavePath` TEXT, `anchorId` TEXT, `anchorName` TEXT, `anchorSpeed` TEXT, `anchorVolume` TEXT, `bgmPath` TEXT, `bgmVolume` TEXT, `videoRatio` REAL NOT NULL, `resolution` TEXT, `videoSubtitle` TEXT, `videoSubtitlePosition` TEXT, `videoSubtitleColor` TEXT, `videoSubtitleSize` TEXT, `mp4CachePath` TEXT, `mp4ExportPath` TEXT, `frameRate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error` TEXT, `bgmTemplate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialBean` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `videourl` TEXT, `corverurl` TEXT, `duration` TEXT, `sampleurl` TEXT, `fontsize` TEXT, `timeStamp` INTEGER NOT NULL, `localPath` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInfo` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `url` TEXT, `typeid` TEXT, `typename` TEXT, `name` TEXT, `md5` TEXT, `score` TEXT, `size` TEXT, `provider` TEXT, `id` TEXT, `type` TEXT)");
                // The metadata table stores the schema identity, and RoomOpenHelper compares it
                // with the expected hash on later opens to detect a schema change without a
                // version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single metadata row even if table
                // creation runs again over an existing file; the hash here must stay equal to the
                // first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab86b353e90c4b2f8b0fa7466df8a45d')");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                // mCallbacks may be null when the builder registered no callbacks; each registered
                // callback gets onCreate once, only when the file is first created.
                if (DBManager_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DBManager_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DBManager_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // The field is assigned before internalInitInvalidationTracker and the callbacks run, so all of them
                // already see it set.
                DBManager_Impl.this.mDatabase = _db;
                // The tracker is bound to this connection before user callbacks run, so changes
                // those callbacks make are already tracked.
                DBManager_Impl.this.internalInitInvalidationTracker(_db);
                if (DBManager_Impl.this.mCallbacks != null) {
                    for (final RoomDatabase.Callback _callback : DBManager_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration alters tables, so
                // stale triggers do not fire against changed tables; none of the tables here are
                // full-text tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // Used for destructive migration: the five data tables are dropped but
                // room_master_table is kept, and createAllTables runs afterwards to rebuild them
                // empty.
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteRecords`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryRecords`");
                _db.execSQL("DROP TABLE IF EXISTS `WorkInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `MaterialBean`");
                _db.execSQL("DROP TABLE IF EXISTS `MusicInfo`");
                if (DBManager_Impl.this.mCallbacks != null) {
                    for (final RoomDatabase.Callback _callback : DBManager_Impl.this.mCallbacks) {
                        // Callbacks get onDestructiveMigration after the drops, which is their
                        // only signal that all stored data was discarded.
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
                // Validation checks one table at a time and returns at the first mismatch, so a
                // message only ever names a single table even when several differ.
                final HashMap<String, TableInfo.Column> _columnsFavoriteRecords = new HashMap<String, TableInfo.Column>(3);
                // The arguments are name, declared type, notNull, primary-key position, default
                // value and how the column was created. Here recordID has notNull true and
                // position 1, while record, a plain nullable TEXT column, has false and 0.
                _columnsFavoriteRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
                _columnsFavoriteRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsFavoriteRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRecords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteRecords = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteRecords = new TableInfo("FavoriteRecords", _columnsFavoriteRecords, _foreignKeysFavoriteRecords, _indicesFavoriteRecords);
                // TableInfo.read inspects the live table; if the table is missing it yields no
                // columns, so the equality check fails and opening reports the mismatch instead of
                // failing on a later query.
                final TableInfo _existingFavoriteRecords = TableInfo.read(_db, "FavoriteRecords");
                if (! _infoFavoriteRecords.equals(_existingFavoriteRecords)) {
                    // The failure message prints both the expected and the found layout, so a
                    // differing column type or nullability can be read straight from the error.
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteRecords(com.bl.aisphhcz.network.bean.DBFavoriteRecords).\n"
                            + " Expected:\n" + _infoFavoriteRecords + "\n"
                            + " Found:\n" + _existingFavoriteRecords);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryRecords = new HashMap<String, TableInfo.Column>(3);
                _columnsHistoryRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
                _columnsHistoryRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsHistoryRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRecords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryRecords = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryRecords = new TableInfo("HistoryRecords", _columnsHistoryRecords, _foreignKeysHistoryRecords, _indicesHistoryRecords);
                final TableInfo _existingHistoryRecords = TableInfo.read(_db, "HistoryRecords");
                if (! _infoHistoryRecords.equals(_existingHistoryRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryRecords(com.bl.aisphhcz.network.bean.DBHistoryRecords).\n"
                            + " Expected:\n" + _infoHistoryRecords + "\n"
                            + " Found:\n" + _existingHistoryRecords);
                }
                // The capacity of 35 equals the number of WorkInfo columns put below, so the map
                // holds them all without resizing.
                final HashMap<String, TableInfo.Column> _columnsWorkInfo = new HashMap<String, TableInfo.Column>(35);
                _columnsWorkInfo.put("workID", new TableInfo.Column("workID", "INTEGER", true, 1, null, 1));
                _columnsWorkInfo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("field", new TableInfo.Column("field", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("keyField", new TableInfo.Column("keyField", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imagesUrl", new TableInfo.Column("imagesUrl", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imageLocal", new TableInfo.Column("imageLocal", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoLocal", new TableInfo.Column("videoLocal", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp3Url", new TableInfo.Column("mp3Url", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4Url", new TableInfo.Column("mp4Url", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("srtUrl", new TableInfo.Column("srtUrl", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("txt", new TableInfo.Column("txt", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mainIdea", new TableInfo.Column("mainIdea", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imageSavePath", new TableInfo.Column("imageSavePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("ttsSavePath", new TableInfo.Column("ttsSavePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorName", new TableInfo.Column("anchorName", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorSpeed", new TableInfo.Column("anchorSpeed", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorVolume", new TableInfo.Column("anchorVolume", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmPath", new TableInfo.Column("bgmPath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmVolume", new TableInfo.Column("bgmVolume", "TEXT", false, 0, null, 1));
                // videoRatio is the only REAL column, and it is NOT NULL, so a file where it was
                // declared nullable or as another type fails validation.
                _columnsWorkInfo.put("videoRatio", new TableInfo.Column("videoRatio", "REAL", true, 0, null, 1));
                _columnsWorkInfo.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitle", new TableInfo.Column("videoSubtitle", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitlePosition", new TableInfo.Column("videoSubtitlePosition", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitleColor", new TableInfo.Column("videoSubtitleColor", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitleSize", new TableInfo.Column("videoSubtitleSize", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4CachePath", new TableInfo.Column("mp4CachePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4ExportPath", new TableInfo.Column("mp4ExportPath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("frameRate", new TableInfo.Column("frameRate", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmTemplate", new TableInfo.Column("bgmTemplate", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkInfo = new TableInfo("WorkInfo", _columnsWorkInfo, _foreignKeysWorkInfo, _indicesWorkInfo);
                final TableInfo _existingWorkInfo = TableInfo.read(_db, "WorkInfo");
                if (! _infoWorkInfo.equals(_existingWorkInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkInfo(com.bl.aisphhcz.network.bean.DBWorkInfo).\n"
                            + " Expected:\n" + _infoWorkInfo + "\n"
                            + " Found:\n" + _existingWorkInfo);
                }
                // MaterialBean puts timeStamp after the text columns rather than second, but
                // column order does not affect the comparison because columns are matched by name
                // through the map.
                final HashMap<String, TableInfo.Column> _columnsMaterialBean = new HashMap<String, TableInfo.Column>(10);
                _columnsMaterialBean.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
                _columnsMaterialBean.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("videourl", new TableInfo.Column("videourl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("corverurl", new TableInfo.Column("corverurl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("sampleurl", new TableInfo.Column("sampleurl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("fontsize", new TableInfo.Column("fontsize", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsMaterialBean.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaterialBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaterialBean = new TableInfo("MaterialBean", _columnsMaterialBean, _foreignKeysMaterialBean, _indicesMaterialBean);
                final TableInfo _existingMaterialBean = TableInfo.read(_db, "MaterialBean");
                if (! _infoMaterialBean.equals(_existingMaterialBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "MaterialBean(com.bl.aisphhcz.network.bean.DBMaterialBean).\n"
                            + " Expected:\n" + _infoMaterialBean + "\n"
                            + " Found:\n" + _existingMaterialBean);
                }
                // MusicInfo has its own text column named id next to the recordID primary key;
                // only recordID has a primary-key position.
                final HashMap<String, TableInfo.Column> _columnsMusicInfo = new HashMap<String, TableInfo.Column>(12);
                _columnsMusicInfo.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
                _columnsMusicInfo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsMusicInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("typeid", new TableInfo.Column("typeid", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusicInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusicInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusicInfo = new TableInfo("MusicInfo", _columnsMusicInfo, _foreignKeysMusicInfo, _indicesMusicInfo);
                final TableInfo _existingMusicInfo = TableInfo.read(_db, "MusicInfo");
                if (! _infoMusicInfo.equals(_existingMusicInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "MusicInfo(com.bl.aisphhcz.network.bean.DBMusicInfo).\n"
                            + " Expected:\n" + _infoMusicInfo + "\n"
                            + " Found:\n" + _existingMusicInfo);
                }
                // Reached only when all five tables match; a null message accompanies success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ab86b353e90c4b2f8b0fa7466df8a45d", "4347f9522074f4ef926305074f3b473a");
        // The file name comes from the builder configuration; a null name makes the helper open an
        // in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory in the configuration chooses the concrete SQLite helper; RoomOpenHelper
        // receives its callbacks, so the create, migrate and validate hooks above run through it.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no full-text shadow tables and no views; the
        // tracker watches only the five named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // A table left out of this list would still work for queries, but observers would not be
        // told when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteRecords", "HistoryRecords", "WorkInfo", "MaterialBean", "MusicInfo");
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces, and each value is the list of converter classes that DAO
        // requires; the lists come from static methods, so no DAO instance is created here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteRecordsDao.class, FavoriteRecordsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HistoryRecordsDao.class, HistoryRecordsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(WorkInfoDao.class, WorkInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MusicInfoDao.class, MusicInfoDaoImpl.getRequiredConverters());
        // MaterialDao is served by MaterialBeanDaoImpl, the same class materialDao() instantiates,
        // so the key and the getter stay paired.
        _typeConvertersMap.put(MaterialDao.class, MaterialBeanDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    HistoryRecordsDao historyRecordsDao() {
        // Unlocked fast path: once set, the field never returns to null, so later calls skip the
        // lock entirely.
        if (historyRecordsDao != null) {
            return historyRecordsDao;
        } else {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both passed the first test from building two DAOs.
            synchronized(this) {
                if(historyRecordsDao == null) {
                    historyRecordsDao = new HistoryRecordsDaoImpl(this);
                }
                // Returns from inside the lock so the caller gets the instance that is actually
                // stored, whichever thread built it.
                return historyRecordsDao;
            }
        }
    }

    @Override
    FavoriteRecordsDao favoriteRecordsDao() {
        // Same lazy pattern as historyRecordsDao, and all five getters share this object's lock,
        // so concurrent first calls for different DAOs wait on each other briefly.
        if (favoriteRecordsDao != null) {
            return favoriteRecordsDao;
        } else {
            synchronized(this) {
                if(favoriteRecordsDao == null) {
                    favoriteRecordsDao = new FavoriteRecordsDaoImpl(this);
                }
                return favoriteRecordsDao;
            }
        }
    }

    @Override
    WorkInfoDao workInfoDao() {
        // The WorkInfo DAO is built only when first requested, so opening the database does not
        // create it.
        if (workInfoDao != null) {
            return workInfoDao;
        } else {
            synchronized(this) {
                if(workInfoDao == null) {
                    workInfoDao = new WorkInfoDaoImpl(this);
                }
                return workInfoDao;
            }
        }
    }

    @Override
    MusicInfoDao musicInfoDao() {
        // Each DAO is handed this database, through which it reaches the open helper and the
        // invalidation tracker set up above.
        if (musicInfoDao != null) {
            return musicInfoDao;
        } else {
            synchronized(this) {
                if(musicInfoDao == null) {
                    musicInfoDao = new MusicInfoDaoImpl(this);
                }
                return musicInfoDao;
            }
        }
    }

    @Override
    MaterialDao materialDao() {
        // Caches a MaterialBeanDaoImpl behind the MaterialDao type; the other getters return an
        // implementation named after their own interface.
        if (materialDao != null) {
            return materialDao;
        } else {
            synchronized(this) {
                if(materialDao == null) {
                    materialDao = new MaterialBeanDaoImpl(this);
                }
                return materialDao;
            }
        }
    }
}
