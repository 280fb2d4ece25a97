/*
 * Opens the music SQLite database, stored as music.db under the voice data folder at schema
 * version 1. It creates the MusicData and ChoiceMusic tables, which share one column layout, and
 * getInstance hands out one shared helper.
 */
package com.bl.app.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bl.aisphhcz.utils.CommonConfig;

import androidx.annotation.Nullable;

public class MusicDbHelper extends SQLiteOpenHelper {
    private static MusicDbHelper instance;

    public MusicDbHelper(@Nullable Context context) {
        super(context, CommonConfig.getVoiceDataPath() +"music.db", null, 1);
    }

    /**
     * Keeps the first helper it builds; later calls return that helper whatever context they pass.
     */
    public static synchronized MusicDbHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new MusicDbHelper(context);
        return instance;
    }

    private void createChoiceMusicTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ChoiceMusic (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    private void createMusicDataTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicData (ID INTEGER PRIMARY KEY AUTOINCREMENT,singer TEXT,name TEXT,path TEXT,pathUrl TEXT,duration INTEGER,size LONG)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        createMusicDataTable(db);
        createChoiceMusicTable(db);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
