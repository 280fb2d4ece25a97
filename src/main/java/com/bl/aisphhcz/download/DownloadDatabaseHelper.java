/*
 * Opens a SQLite file in the voice data directory at schema version 2 and creates a download_info
 * table with one row per thread, holding its start and end positions, completed size and URL.
 */
package com.bl.aisphhcz.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bl.aisphhcz.utils.CommonConfig;

public class DownloadDatabaseHelper extends SQLiteOpenHelper{

    /**
     * This is the same file name that VoiceDataDatabase opens at version 7.
     */
    private static String getDbPath() {
        return CommonConfig.getVoiceDataPath() + "TextToSpeech1.0.db";
    }

    public DownloadDatabaseHelper(Context context) {
        super(context, getDbPath(), null, 2);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table  IF NOT EXISTS download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer, end_pos integer, compelete_size integer,url char)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
