/*
 * Keeps one process-wide Room database stored in the file "app.db", with five entity tables at
 * schema version 7, and hands out its DAOs through static getters. create must run before any
 * getter, because every getter dereferences the static field that only create assigns. Calling a
 * getter first throws NullPointerException. Each call to create builds a new database object and
 * overwrites the stored reference.
 */
package com.bl.aisphhcz.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bl.aisphhcz.db.dao.FavoriteRecordsDao;
import com.bl.aisphhcz.db.dao.HistoryRecordsDao;
import com.bl.aisphhcz.db.dao.MaterialDao;
import com.bl.aisphhcz.db.dao.Migration1To2;
import com.bl.aisphhcz.db.dao.Migration2To3;
import com.bl.aisphhcz.db.dao.Migration3To4;
import com.bl.aisphhcz.db.dao.Migration4To5;
import com.bl.aisphhcz.db.dao.Migration5To6;
import com.bl.aisphhcz.db.dao.Migration6To7;
import com.bl.aisphhcz.db.dao.MusicInfoDao;
import com.bl.aisphhcz.db.dao.WorkInfoDao;
import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBMusicInfo;
import com.bl.aisphhcz.network.bean.DBWorkInfo;

@Database(entities = {DBFavoriteRecords.class, DBHistoryRecords.class, DBWorkInfo.class
        , DBMaterialBean.class, DBMusicInfo.class
}, version = 7, exportSchema = false)
public abstract class DBManager extends RoomDatabase {

    abstract FavoriteRecordsDao favoriteRecordsDao();

    abstract HistoryRecordsDao historyRecordsDao();

    abstract MaterialDao materialDao();

    abstract MusicInfoDao musicInfoDao();

    abstract WorkInfoDao workInfoDao();

    // Assigned only inside create, and read by the getters without taking the lock.
    private static DBManager database;

    public static void create(Application application) {
        // The lock serializes concurrent calls to create, but each call still builds its own
        // database, and the last assignment is the one the getters see.
        synchronized (DBManager.class) {
            RoomDatabase.Builder builder = Room.databaseBuilder(application, DBManager.class, "app.db");
            // There is one migration per version step, so Room can chain them to bring a file at
            // any version from 1 to 6 up to 7. If a step has no matching migration, Room refuses
            // to open the older file rather than guessing the schema change.
            builder.addMigrations(new Migration1To2());
            builder.addMigrations(new Migration2To3());
            builder.addMigrations(new Migration3To4());
            builder.addMigrations(new Migration4To5());
            builder.addMigrations(new Migration5To6());
            builder.addMigrations(new Migration6To7());
            // The cast is needed because the builder variable is the raw generic type, so build
            // returns RoomDatabase.
            database = (DBManager) builder.build();
        }
    }

    public static WorkInfoDao getWorkInfoDao() {
        return database.workInfoDao();
    }

    public static MusicInfoDao getMusicInfoDao() {
        return database.musicInfoDao();
    }

    public static MaterialDao getMaterialDao() {
        return database.materialDao();
    }

    public static FavoriteRecordsDao getFavoriteRecordsDao() {
        return database.favoriteRecordsDao();
    }

    public static HistoryRecordsDao getHistoryRecordsDao() {
        return database.historyRecordsDao();
    }

}
