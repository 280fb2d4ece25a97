package com.bl.aisphhcz.db;

import androidx.room.o0oO0o0_2;
import androidx.room.oOoo0O8_2;
import androidx.room.u3007o8_2;
import androidx.room.u3007u3007O88u3007ou30078_2;

import com.bl.aisphhcz.db.dao.FavoriteRecordsDao;
import com.bl.aisphhcz.db.dao.FavoriteRecordsDao_Impl;
import com.bl.aisphhcz.db.dao.HistoryRecordsDao;
import com.bl.aisphhcz.db.dao.HistoryRecordsDao_Impl;
import com.bl.aisphhcz.db.dao.MaterialDao;
import com.bl.aisphhcz.db.dao.MaterialDao_Impl;
import com.bl.aisphhcz.db.dao.MusicInfoDao;
import com.bl.aisphhcz.db.dao.MusicInfoDao_Impl;
import com.bl.aisphhcz.db.dao.WorkInfoDao;
import com.bl.aisphhcz.db.dao.WorkInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

/**
 * Implementation of DBManager over five tables (FavoriteRecords, HistoryRecords, WorkInfo,
 * MaterialBean, MusicInfo). It creates each DAO lazily, one per instance.
 */
public final class DBManager_Impl extends DBManager {
    /**
     * The DAO fields are volatile so that a thread reading one outside the lock in the getters
     * below sees a fully built object, not a half-constructed one.
     */
    private volatile HistoryRecordsDao historyRecordsDao;

    private volatile FavoriteRecordsDao favoriteRecordsDao;

    private volatile WorkInfoDao workInfoDao;

    private volatile MusicInfoDao musicInfoDao;

    private volatile MaterialDao materialDao;


    /**
     * Removes every row from the five tables but keeps the tables themselves. room_master_table is
     * not touched, so the stored identity hash survives.
     */
    @Override
    public void O〇Oo〇0O00() {
        super.o8〇0〇();
        final O8Oo0o080.o8u30070u3007_2 _db = super.O0Oo0().getWritableDatabase();
        try {
            super.Oo0〇8();
            // The order of the DELETEs does not matter, because none of the five tables declares a
            // foreign key (all the foreign key sets below are empty).
            _db.o〇0("DELETE FROM `FavoriteRecords`");
            _db.o〇0("DELETE FROM `HistoryRecords`");
            // All five tables use AUTOINCREMENT, and DELETE FROM does not reset SQLite's sequence.
            // So if the highest WorkInfo workID was 57, the next insert after clearing still gets
            // 58.
            _db.o〇0("DELETE FROM `WorkInfo`");
            _db.o〇0("DELETE FROM `MaterialBean`");
            _db.o〇0("DELETE FROM `MusicInfo`");
            super.〇0O880OO();
        } finally {
            super.〇oOOo8();
            // A FULL checkpoint copies the write-ahead log back into the main database file. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.oOoo0O8("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.〇88O8〇o0o()) {
                // VACUUM rebuilds the file to give back the space freed by the deletes. SQLite
                // rejects VACUUM while a transaction is open, so it must stay after the calls
                // above.
                _db.o〇0("VACUUM");
            }
        }
    }

    /**
     * No auto migrations exist, so this always returns a new empty list and ignores the given
     * specs map.
     */
    @Override
    @NonNull
    public List<OO888ou3007.u30070u3007oO08_2> o0oO0o0(
            @NonNull final Map<Class<? extends OO888ou3007.Oo0_2>, OO888ou3007.Oo0_2> autoMigrationSpecsMap) {
        final List<OO888ou3007.u30070u3007oO08_2> _autoMigrations = new ArrayList<OO888ou3007.u30070u3007oO08_2>();
        return _autoMigrations;
    }

    /**
     * Builds the open helper. The callback below creates, checks and drops the schema, and it
     * carries the two hash strings passed at its end.
     */
    @Override
    @NonNull
    protected O8Oo0o080.Oo_2 oo(@NonNull final o0oO0o0_2 config) {
        final u3007u3007O88u3007ou30078_2 _openCallback = new u3007u3007O88u3007ou30078_2(config, new u3007u3007O88u3007ou30078_2.u30070u3007oO08_2(7) {
            @Override
            public void Oo0〇8(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
            }

            @Override
            public void Oo0(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                // Every CREATE statement here must match the column lists in the validation method
                // below. Changing one without the other makes the check fail for that table.
                _db.o〇0("CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
                _db.o〇0("CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
                _db.o〇0("CREATE TABLE IF NOT EXISTS `WorkInfo` (`workID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `field` TEXT, `keyField` TEXT, `imagesUrl` TEXT, `imageLocal` TEXT, `videoLocal` TEXT, `mp3Url` TEXT, `mp4Url` TEXT, `srtUrl` TEXT, `txt` TEXT, `mainIdea` TEXT, `title` TEXT, `userId` TEXT, `status` TEXT, `imageSavePath` TEXT, `ttsSavePath` TEXT, `anchorId` TEXT, `anchorName` TEXT, `anchorSpeed` TEXT, `anchorVolume` TEXT, `bgmPath` TEXT, `bgmVolume` TEXT, `videoRatio` REAL NOT NULL, `resolution` TEXT, `videoSubtitle` TEXT, `videoSubtitlePosition` TEXT, `videoSubtitleColor` TEXT, `videoSubtitleSize` TEXT, `mp4CachePath` TEXT, `mp4ExportPath` TEXT, `frameRate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error` TEXT, `bgmTemplate` TEXT)");
                _db.o〇0("CREATE TABLE IF NOT EXISTS `MaterialBean` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `videourl` TEXT, `corverurl` TEXT, `duration` TEXT, `sampleurl` TEXT, `fontsize` TEXT, `timeStamp` INTEGER NOT NULL, `localPath` TEXT)");
                _db.o〇0("CREATE TABLE IF NOT EXISTS `MusicInfo` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `url` TEXT, `typeid` TEXT, `typename` TEXT, `name` TEXT, `md5` TEXT, `score` TEXT, `size` TEXT, `provider` TEXT, `id` TEXT, `type` TEXT)");
                // IF NOT EXISTS lets this run again without failing when the table is already
                // present.
                _db.o〇0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id together with INSERT OR REPLACE keeps a single row, overwritten on
                // each run. The hash literal must equal the first hash string passed to the
                // callback at its end.
                _db.o〇0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab86b353e90c4b2f8b0fa7466df8a45d')");
            }

            @Override
            public void o8〇0〇(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                // This list may be null, so it is checked before the loop.
                if (DBManager_Impl.this.o〇0o != null) {
                    for (int _i = 0, _size = DBManager_Impl.this.o〇0o.size(); _i < _size; _i++) {
                        DBManager_Impl.this.o〇0o.get(_i).Oo0(_db);
                    }
                }
            }

            @Override
            public void Oo(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                // The field is assigned before OO888o〇 and the callbacks run, so all of them
                // already see it set.
                DBManager_Impl.this.Oo0 = _db;
                DBManager_Impl.this.OO888o〇(_db);
                if (DBManager_Impl.this.o〇0o != null) {
                    for (final oOoo0O8_2.u30070u3007oO08_2 _callback : DBManager_Impl.this.o〇0o) {
                        _callback.o8〇0〇(_db);
                    }
                }
            }

            @Override
            public void O〇Oo〇0O00(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                androidx.room.util.u30070u3007oO08_2.〇0〇oO08(_db);
            }

            // Drops exactly the five tables created above, but not room_master_table. IF EXISTS
            // keeps it from failing when a table is missing.
            @Override
            public void 〇0〇oO08(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                _db.o〇0("DROP TABLE IF EXISTS `FavoriteRecords`");
                _db.o〇0("DROP TABLE IF EXISTS `HistoryRecords`");
                _db.o〇0("DROP TABLE IF EXISTS `WorkInfo`");
                _db.o〇0("DROP TABLE IF EXISTS `MaterialBean`");
                _db.o〇0("DROP TABLE IF EXISTS `MusicInfo`");
                // The callbacks run only after all five tables are gone.
                if (DBManager_Impl.this.o〇0o != null) {
                    for (final oOoo0O8_2.u30070u3007oO08_2 _callback : DBManager_Impl.this.o〇0o) {
                        _callback.〇0〇oO08(_db);
                    }
                }
            }

            // Compares each table's expected shape with what is read from _db. It returns false
            // with an "Expected/Found" message at the first table that differs, so later tables
            // are not checked on that call. It returns true only if all five match.
            @Override
            @NonNull
            public u3007u3007O88u3007ou30078_2.o8u30070u3007_2 〇O88〇〇〇(@NonNull final O8Oo0o080.o8u30070u3007_2 _db) {
                // The capacity equals the column count. Java rounds 3 up to 4 buckets with a
                // threshold of 3, so the three puts below never trigger a resize.
                final HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2> _columnsFavoriteRecords = new HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2>(3);
                // The boolean is true exactly for the columns declared NOT NULL in the CREATE
                // statement. The fourth argument is 1 only for the primary key column and 0 for
                // all others.
                _columnsFavoriteRecords.put("recordID", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("recordID", "INTEGER", true, 1, null, 1));
                _columnsFavoriteRecords.put("timeStamp", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsFavoriteRecords.put("record", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("record", "TEXT", false, 0, null, 1));
                // Both sets are empty because the CREATE statement declares no foreign keys and no
                // indices. Adding an index to the SQL means adding it here too.
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2> _foreignKeysFavoriteRecords = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2>(0);
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2> _indicesFavoriteRecords = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2>(0);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _infoFavoriteRecords = new androidx.room.util.u3007O88u3007u3007u3007_2("FavoriteRecords", _columnsFavoriteRecords, _foreignKeysFavoriteRecords, _indicesFavoriteRecords);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _existingFavoriteRecords = androidx.room.util.u3007O88u3007u3007u3007_2.Oo0(_db, "FavoriteRecords");
                if (! _infoFavoriteRecords.equals(_existingFavoriteRecords)) {
                    // The message names the table and its entity class, followed by both shapes,
                    // so a mismatch can be read straight from the log.
                    return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(false, "FavoriteRecords(com.bl.aisphhcz.network.bean.DBFavoriteRecords).\n"
                            + " Expected:\n" + _infoFavoriteRecords + "\n"
                            + " Found:\n" + _existingFavoriteRecords);
                }
                final HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2> _columnsHistoryRecords = new HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2>(3);
                _columnsHistoryRecords.put("recordID", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("recordID", "INTEGER", true, 1, null, 1));
                _columnsHistoryRecords.put("timeStamp", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsHistoryRecords.put("record", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("record", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2> _foreignKeysHistoryRecords = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2>(0);
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2> _indicesHistoryRecords = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2>(0);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _infoHistoryRecords = new androidx.room.util.u3007O88u3007u3007u3007_2("HistoryRecords", _columnsHistoryRecords, _foreignKeysHistoryRecords, _indicesHistoryRecords);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _existingHistoryRecords = androidx.room.util.u3007O88u3007u3007u3007_2.Oo0(_db, "HistoryRecords");
                if (! _infoHistoryRecords.equals(_existingHistoryRecords)) {
                    return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(false, "HistoryRecords(com.bl.aisphhcz.network.bean.DBHistoryRecords).\n"
                            + " Expected:\n" + _infoHistoryRecords + "\n"
                            + " Found:\n" + _existingHistoryRecords);
                }
                // 35 matches the WorkInfo column count. Java rounds the capacity to 64 buckets
                // with a threshold of 48, so no resize happens.
                final HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2> _columnsWorkInfo = new HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2>(35);
                _columnsWorkInfo.put("workID", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("workID", "INTEGER", true, 1, null, 1));
                _columnsWorkInfo.put("timeStamp", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("field", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("field", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("keyField", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("keyField", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imagesUrl", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("imagesUrl", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imageLocal", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("imageLocal", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoLocal", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoLocal", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp3Url", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("mp3Url", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4Url", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("mp4Url", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("srtUrl", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("srtUrl", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("txt", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("txt", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mainIdea", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("mainIdea", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("title", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("title", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("userId", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("userId", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("status", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("status", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("imageSavePath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("imageSavePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("ttsSavePath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("ttsSavePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorId", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("anchorId", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorName", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("anchorName", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorSpeed", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("anchorSpeed", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("anchorVolume", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("anchorVolume", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmPath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("bgmPath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmVolume", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("bgmVolume", "TEXT", false, 0, null, 1));
                // videoRatio, frameRate and type are the only non-key WorkInfo columns marked
                // true, matching their NOT NULL declarations.
                _columnsWorkInfo.put("videoRatio", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoRatio", "REAL", true, 0, null, 1));
                _columnsWorkInfo.put("resolution", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("resolution", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitle", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoSubtitle", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitlePosition", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoSubtitlePosition", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitleColor", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoSubtitleColor", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("videoSubtitleSize", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videoSubtitleSize", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4CachePath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("mp4CachePath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("mp4ExportPath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("mp4ExportPath", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("frameRate", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("frameRate", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("type", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("type", "INTEGER", true, 0, null, 1));
                _columnsWorkInfo.put("error", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("error", "TEXT", false, 0, null, 1));
                _columnsWorkInfo.put("bgmTemplate", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("bgmTemplate", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2> _foreignKeysWorkInfo = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2>(0);
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2> _indicesWorkInfo = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2>(0);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _infoWorkInfo = new androidx.room.util.u3007O88u3007u3007u3007_2("WorkInfo", _columnsWorkInfo, _foreignKeysWorkInfo, _indicesWorkInfo);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _existingWorkInfo = androidx.room.util.u3007O88u3007u3007u3007_2.Oo0(_db, "WorkInfo");
                if (! _infoWorkInfo.equals(_existingWorkInfo)) {
                    return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(false, "WorkInfo(com.bl.aisphhcz.network.bean.DBWorkInfo).\n"
                            + " Expected:\n" + _infoWorkInfo + "\n"
                            + " Found:\n" + _existingWorkInfo);
                }
                // 10 matches the MaterialBean column count. The map key order does not need to
                // follow the CREATE column order.
                final HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2> _columnsMaterialBean = new HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2>(10);
                _columnsMaterialBean.put("recordID", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("recordID", "INTEGER", true, 1, null, 1));
                _columnsMaterialBean.put("type", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("type", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("title", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("title", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("videourl", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("videourl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("corverurl", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("corverurl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("duration", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("duration", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("sampleurl", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("sampleurl", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("fontsize", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("fontsize", "TEXT", false, 0, null, 1));
                _columnsMaterialBean.put("timeStamp", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsMaterialBean.put("localPath", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("localPath", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2> _foreignKeysMaterialBean = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2>(0);
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2> _indicesMaterialBean = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2>(0);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _infoMaterialBean = new androidx.room.util.u3007O88u3007u3007u3007_2("MaterialBean", _columnsMaterialBean, _foreignKeysMaterialBean, _indicesMaterialBean);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _existingMaterialBean = androidx.room.util.u3007O88u3007u3007u3007_2.Oo0(_db, "MaterialBean");
                if (! _infoMaterialBean.equals(_existingMaterialBean)) {
                    return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(false, "MaterialBean(com.bl.aisphhcz.network.bean.DBMaterialBean).\n"
                            + " Expected:\n" + _infoMaterialBean + "\n"
                            + " Found:\n" + _existingMaterialBean);
                }
                // 12 matches the MusicInfo column count. Its type column is TEXT here, while
                // WorkInfo's type is INTEGER, so each table's column must match its own CREATE
                // statement.
                final HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2> _columnsMusicInfo = new HashMap<String, androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2>(12);
                _columnsMusicInfo.put("recordID", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("recordID", "INTEGER", true, 1, null, 1));
                _columnsMusicInfo.put("timeStamp", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsMusicInfo.put("url", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("url", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("typeid", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("typeid", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("typename", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("typename", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("name", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("name", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("md5", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("md5", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("score", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("score", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("size", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("size", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("provider", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("provider", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("id", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("id", "TEXT", false, 0, null, 1));
                _columnsMusicInfo.put("type", new androidx.room.util.u3007O88u3007u3007u3007_2.Oo0_2("type", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2> _foreignKeysMusicInfo = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Oo_2>(0);
                final HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2> _indicesMusicInfo = new HashSet<androidx.room.util.u3007O88u3007u3007u3007_2.Ou3007Oou30070O00_2>(0);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _infoMusicInfo = new androidx.room.util.u3007O88u3007u3007u3007_2("MusicInfo", _columnsMusicInfo, _foreignKeysMusicInfo, _indicesMusicInfo);
                final androidx.room.util.u3007O88u3007u3007u3007_2 _existingMusicInfo = androidx.room.util.u3007O88u3007u3007u3007_2.Oo0(_db, "MusicInfo");
                if (! _infoMusicInfo.equals(_existingMusicInfo)) {
                    return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(false, "MusicInfo(com.bl.aisphhcz.network.bean.DBMusicInfo).\n"
                            + " Expected:\n" + _infoMusicInfo + "\n"
                            + " Found:\n" + _existingMusicInfo);
                }
                return new u3007u3007O88u3007ou30078_2.o8u30070u3007_2(true, null);
            }
        }, "ab86b353e90c4b2f8b0fa7466df8a45d", "4347f9522074f4ef926305074f3b473a");
        final O8Oo0o080.Oo_2.u30070u3007oO08_2 _sqliteConfig = O8Oo0o080.Oo_2.u30070u3007oO08_2.Oo0(config.Oo0)
                .Oo(config.〇0〇oO08).o8〇0〇(_openCallback).〇0〇oO08();
        final O8Oo0o080.Oo_2 _helper = config.o8〇0〇.Oo0(_sqliteConfig);
        return _helper;
    }

    /**
     * No shadow tables or views exist, so both maps are empty. The table names listed must be the
     * same five that are created above.
     */
    @Override
    @NonNull
    protected u3007o8_2 〇〇ooO80() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new u3007o8_2(this, _shadowTablesMap, _viewTables, "FavoriteRecords", "HistoryRecords", "WorkInfo", "MaterialBean", "MusicInfo");
    }

    /**
     * Always returns a new empty set, in step with the empty auto-migration list above.
     */
    @Override
    @NonNull
    public Set<Class<? extends OO888ou3007.Oo0_2>> o〇0() {
        final Set<Class<? extends OO888ou3007.Oo0_2>> _autoMigrationSpecs = new HashSet<Class<? extends OO888ou3007.Oo0_2>>();
        return _autoMigrationSpecs;
    }

    /**
     * Maps each DAO interface to the converters its implementation reports. All five DAOs must
     * appear here.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> 〇〇() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteRecordsDao.class, FavoriteRecordsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryRecordsDao.class, HistoryRecordsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WorkInfoDao.class, WorkInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MusicInfoDao.class, MusicInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(MaterialDao.class, MaterialDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the first read skips the lock once the DAO exists. The second check
     * inside the lock stops two threads from each creating one.
     */
    @Override
    HistoryRecordsDao historyRecordsDao() {
        if (historyRecordsDao != null) {
            return historyRecordsDao;
        } else {
            // All five getters lock on this, so creating one DAO briefly blocks creating the
            // others.
            synchronized(this) {
                if(historyRecordsDao == null) {
                    historyRecordsDao = new HistoryRecordsDao_Impl(this);
                }
                return historyRecordsDao;
            }
        }
    }

    @Override
    FavoriteRecordsDao favoriteRecordsDao() {
        if (favoriteRecordsDao != null) {
            return favoriteRecordsDao;
        } else {
            synchronized(this) {
                if(favoriteRecordsDao == null) {
                    favoriteRecordsDao = new FavoriteRecordsDao_Impl(this);
                }
                return favoriteRecordsDao;
            }
        }
    }

    @Override
    WorkInfoDao workInfoDao() {
        if (workInfoDao != null) {
            return workInfoDao;
        } else {
            synchronized(this) {
                if(workInfoDao == null) {
                    workInfoDao = new WorkInfoDao_Impl(this);
                }
                return workInfoDao;
            }
        }
    }

    @Override
    MusicInfoDao musicInfoDao() {
        if (musicInfoDao != null) {
            return musicInfoDao;
        } else {
            synchronized(this) {
                if(musicInfoDao == null) {
                    musicInfoDao = new MusicInfoDao_Impl(this);
                }
                return musicInfoDao;
            }
        }
    }

    @Override
    MaterialDao materialDao() {
        if (materialDao != null) {
            return materialDao;
        } else {
            synchronized(this) {
                if(materialDao == null) {
                    materialDao = new MaterialDao_Impl(this);
                }
                return materialDao;
            }
        }
    }
}
