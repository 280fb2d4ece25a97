/*
 * Stores text-to-speech works in a TTSData table and download progress in a download_info table,
 * both in one SQLite file, and maps each TTSData row to and from an AnchorTypesListener object.
 * getInstance hands out one shared helper. Every read or write opens the database, runs one
 * statement or query and closes it again, so no connection is kept between calls. The list and
 * lookup reads build their objects through fillVoiceData and differ only in their WHERE and ORDER
 * BY clauses. Writes go through execSql: insertVoiceData adds a row, then passes the same object
 * to updateVoiceData, which fills the remaining columns by matching the time column rather than
 * the ID.
 */
package com.bl.aisphhcz.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.DebugLogger;

import com.bl.anchor.tts.AnchorTypesListener;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

public class VoiceDataDatabase extends SQLiteOpenHelper {
    /**
     * DownloadDatabaseHelper uses the same file name, so both helpers work on one file.
     */
    private static final String DB_NAME = "TextToSpeech1.0.db";
    private static final String TAG = "VoiceDataManage";
    /**
     * Raising this needs a matching step in onUpgrade, where every existing step only adds
     * columns.
     */
    private static final int DB_VERSION = 7;
    /**
     * Created lazily by getInstance and kept in this static field, so it lives as long as the
     * process and holds the first Context passed in.
     */
    private static VoiceDataDatabase instance;

    private static String getDbPath() {
        // The name is appended with no separator, so the directory path must already end in one.
        // The path is logged at warning level each time a helper is constructed.
        String dbPath = CommonConfig.getVoiceDataPath() + DB_NAME;
        DebugLogger.w(TAG, "getDbPathName: " + dbPath);
        return dbPath;
    }

    public VoiceDataDatabase(Context context) {
        // SQLiteOpenHelper does not open the file here. Opening, and with it onCreate or
        // onUpgrade, waits for the first getReadableDatabase or getWritableDatabase call.
        super(context, getDbPath(), null, DB_VERSION);
    }

    private void createTtsTable(SQLiteDatabase db) {
        // The column desc is quoted because DESC is an SQL keyword. Flags are stored as INTEGER 0
        // or 1, and time is TEXT, so ordering by time compares strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS TTSData (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "type INTEGER,"
                + "text TEXT,"
                + "textLength INTEGER,"
                + "title TEXT,"
                + "'desc' TEXT,"
                + "rawPcmFileName TEXT,"
                + "mixPcmFileName TEXT,"
                + "lrcFileName TEXT,"
                + "voiceName TEXT,"
                + "bgMusicName TEXT,"
                + "time TEXT,"
                + "duration REAL,"
                + "ossMp3Url TEXT,"
                + "ossLrcUrl TEXT,"
                + "shareUrl TEXT,"
                + "mp3Purchased INTEGER,"
                + "lrcPurchased INTEGER,"
                + "isVip INTEGER,"
                + "mp3worksName TEXT,"
                + "isCash INTEGER,"
                + "orderId TEXT,"
                + "voiceId TEXT,"
                + "uploadId INTEGER,"
                + "authorid TEXT,"
                + "status INTEGER"
                + ")");
    }

    private void createDownloadTable(SQLiteDatabase db) {
        // This matches the DownloadDatabaseHelper table except that url is TEXT. IF NOT EXISTS
        // lets onUpgrade run this on every upgrade with no effect when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_info(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "thread_id INTEGER, start_pos INTEGER, end_pos INTEGER, compelete_size INTEGER, url TEXT);");
    }

    /**
     * 获得一个单例的VoiceDataDatabase实例
     */
    public static synchronized VoiceDataDatabase getInstance(Context context) {
        // Synchronizing on the class stops two threads from creating two helpers. Once the helper
        // exists, later Context arguments are ignored. The constructor is public, so other
        // instances can still be created directly.
        if (instance == null) {
            instance = new VoiceDataDatabase(context);
        }
        return instance;
    }

    @SuppressLint("Range")
    private void fillVoiceData(AnchorTypesListener ttsData, Cursor cursor) {
        // Reads 22 columns. voiceId, uploadId, authorid and status are never copied into the
        // object.
        ttsData.id = cursor.getInt(cursor.getColumnIndex("ID"));
        ttsData.duration = cursor.getDouble(cursor.getColumnIndex("duration"));
        ttsData.type = cursor.getInt(cursor.getColumnIndex("type"));
        ttsData.text = cursor.getString(cursor.getColumnIndex("text"));
        ttsData.textLength = cursor.getInt(cursor.getColumnIndex("textLength"));
        ttsData.title = cursor.getString(cursor.getColumnIndex("title"));
        ttsData.desc = cursor.getString(cursor.getColumnIndex("desc"));
        ttsData.rawPcmFileName = cursor.getString(cursor.getColumnIndex("rawPcmFileName"));
        ttsData.mixPcmFileName = cursor.getString(cursor.getColumnIndex("mixPcmFileName"));
        ttsData.lrcFileName = cursor.getString(cursor.getColumnIndex("lrcFileName"));
        ttsData.voiceName = cursor.getString(cursor.getColumnIndex("voiceName"));
        ttsData.bgMusicName = cursor.getString(cursor.getColumnIndex("bgMusicName"));
        ttsData.time = cursor.getString(cursor.getColumnIndex("time"));
        ttsData.ossLrcUrl = cursor.getString(cursor.getColumnIndex("ossLrcUrl"));
        ttsData.ossMp3Url = cursor.getString(cursor.getColumnIndex("ossMp3Url"));
        ttsData.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
        // Any non-zero value reads as true. A NULL, as in rows that existed before an ALTER TABLE
        // added the column, gives 0 and so reads as false.
        ttsData.mp3Purchased = cursor.getInt(cursor.getColumnIndex("mp3Purchased")) != 0;
        ttsData.lrcPurchased = cursor.getInt(cursor.getColumnIndex("lrcPurchased")) != 0;
        ttsData.isVip = cursor.getInt(cursor.getColumnIndex("isVip")) != 0;
        ttsData.mp3worksName = cursor.getString(cursor.getColumnIndex("mp3worksName"));
        ttsData.isCash = cursor.getInt(cursor.getColumnIndex("isCash")) != 0;
        ttsData.orderId = cursor.getString(cursor.getColumnIndex("orderId"));
    }

    public ArrayList<AnchorTypesListener> getAllVoiceData() {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Returns only rows that were never uploaded (uploadId NULL), newest first by
            // comparing time strings.
            String sql = "SELECT * FROM TTSData where uploadId is null order by time DESC";
            cursor = db.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                AnchorTypesListener ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
                list.add(ttsData);
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller gets whatever rows were read before the
            // failure, possibly none.
            DebugLogger.d(TAG, "", e);
        }
        try {
            if (cursor != null)
                cursor.close();
            // This closes the helper's shared connection, and the next call reopens it.
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return list;
    }

    public ArrayList<AnchorTypesListener> getUploadedVoiceData(String userId) {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Returns the author's uploaded rows with status exactly 0. Rows with a NULL status
            // are left out, unlike in getUserVoiceData.
            String sql = "SELECT * FROM TTSData where uploadId>0 and authorid = ? and status = 0 order by time DESC ";
            cursor = db.rawQuery(sql, new String[]{userId});
            while (cursor != null && cursor.moveToNext()) {
                AnchorTypesListener ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
                list.add(ttsData);
            }
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        try {
            if (cursor != null)
                cursor.close();
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return list;
    }

    public void insertVoiceData(AnchorTypesListener ttsData) {
        // ID is assigned by AUTOINCREMENT and is not part of the insert. A positive id is reset to
        // 0 and is not replaced by the new row's ID.
        if (ttsData.id > 0) {
            ttsData.id = 0;
        }
        // An orderId that StringUtil.isEmpty rejects is stored as "0".
        if (StringUtil.isEmpty(ttsData.orderId)) {
            ttsData.orderId = "0";
        }
        // Double and single quotes are removed from the stored text, e.g. it's "ok" becomes its
        // ok. A null text throws here before anything is written, because this method has no
        // catch.
        String text = ttsData.text.replace("\"", "").replace("'", "");
        String sql = "insert into TTSData('type','duration','text', 'textLength', 'rawPcmFileName','voiceName','time', "
                + "'mp3Purchased','lrcPurchased','isVip','isCash','orderId') VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        // The follow-up updates find the row by its time value, so every row that shares that time
        // value receives them too.
        execSql(sql, new Object[]{ttsData.type,
                ttsData.duration, text, ttsData.textLength, ttsData.rawPcmFileName,
                ttsData.voiceName, ttsData.time, ttsData.mp3Purchased ? 1 : 0,
                ttsData.lrcPurchased ? 1 : 0, ttsData.isVip ? 1 : 0, ttsData.isCash ? 1 : 0, ttsData.orderId});
        String mixPcmFileName = ttsData.mixPcmFileName;
        if (mixPcmFileName != null)
            execSql("update TTSData set mixPcmFileName= ? where time = ?;", new Object[]{mixPcmFileName, ttsData.time});
        String lrcFileName = ttsData.lrcFileName;
        if (lrcFileName != null)
            execSql("update TTSData set lrcFileName = ? where time = ?;", new Object[]{lrcFileName, ttsData.time});
        String bgMusicName = ttsData.bgMusicName;
        if (bgMusicName != null)
            execSql("update TTSData set bgMusicName = ? where time = ?;", new Object[]{bgMusicName, ttsData.time});
        // Fills title, the URLs and the other optional columns, and repeats the mixPcmFileName
        // update above. Each statement opens and closes the database on its own with no
        // transaction, so a failure midway leaves a partly filled row.
        updateVoiceData(ttsData);
    }

    public void deleteVoiceData(AnchorTypesListener ttsData) {
        // Files are removed before the row, one for each non-empty name. The mp3 file is located
        // through getMp3Path, with mp3worksName only deciding whether to delete it.
        String mixPcmFileName = ttsData.mixPcmFileName;
        if (mixPcmFileName != null && mixPcmFileName.length() > 0)
            FileUtil.delFile(ttsData.mixPcmFileName);
        String rawPcmFileName = ttsData.rawPcmFileName;
        if (rawPcmFileName != null && rawPcmFileName.length() > 0)
            FileUtil.delFile(ttsData.rawPcmFileName);
        String lrcFileName = ttsData.lrcFileName;
        if (lrcFileName != null && lrcFileName.length() > 0)
            FileUtil.delFile(ttsData.lrcFileName);
        String mp3worksName = ttsData.mp3worksName;
        if (mp3worksName != null && mp3worksName.length() > 0)
            FileUtil.delFile(ttsData.getMp3Path());

        // Locale.ROOT keeps %d in ASCII digits whatever the device locale. An id of 0 matches no
        // row, since AUTOINCREMENT IDs start at 1.
        String sql = String.format(Locale.ROOT, "delete from TTSData where ID = %d;", ttsData.id);
        execSql(sql, null);
    }

    /**
     * Every update matches on time, not ID. Null strings are skipped so existing values stay.
     * Flags are written only when true, so this method can set isVip, mp3Purchased, lrcPurchased
     * or isCash to 1 but never back to 0.
     */
    public void updateVoiceData(AnchorTypesListener ttsData) {
        String title = ttsData.title;
        if (title != null)
            execSql("update TTSData set title= ? where time = ?;", new Object[]{title, ttsData.time});

        String mixPcmFileName = ttsData.mixPcmFileName;
        if (mixPcmFileName != null)
            execSql("update TTSData set mixPcmFileName= ? where time = ?;", new Object[]{mixPcmFileName, ttsData.time});

        String rawPcmFileName = ttsData.rawPcmFileName;
        if (rawPcmFileName != null)
            execSql("update TTSData set rawPcmFileName= ? where time = ?;", new Object[]{rawPcmFileName, ttsData.time});

        String desc = ttsData.desc;
        if (desc != null)
            execSql("update TTSData set desc= ? where time = ?;", new Object[]{desc, ttsData.time});

        String ossMp3Url = ttsData.ossMp3Url;
        if (ossMp3Url != null)
            execSql("update TTSData set ossMp3Url= ? where time = ?;", new Object[]{ossMp3Url, ttsData.time});

        String ossLrcUrl = ttsData.ossLrcUrl;
        if (ossLrcUrl != null)
            execSql("update TTSData set ossLrcUrl= ? where time = ?;", new Object[]{ossLrcUrl, ttsData.time});

        String shareUrl = ttsData.shareUrl;
        if (shareUrl != null)
            execSql("update TTSData set shareUrl= ? where time = ?;", new Object[]{shareUrl, ttsData.time});

        int isVip = ttsData.isVip ? 1 : 0;
        if (isVip != 0) {
            execSql("update TTSData set isVip= ? where time = ?;", new Object[]{isVip, ttsData.time});
        }

        int mp3Purchased = ttsData.mp3Purchased ? 1 : 0;
        if (mp3Purchased != 0) {
            execSql("update TTSData set mp3Purchased= ? where time = ?;", new Object[]{mp3Purchased, ttsData.time});
        }

        int lrcPurchased = ttsData.lrcPurchased ? 1 : 0;
        if (lrcPurchased != 0) {
            execSql("update TTSData set lrcPurchased= ? where time = ?;", new Object[]{lrcPurchased, ttsData.time});
        }
        String mp3worksName = ttsData.mp3worksName;
        if (mp3worksName != null)
            execSql("update TTSData set mp3worksName= ? where time = ?;", new Object[]{mp3worksName, ttsData.time});

        int isCash = ttsData.isCash ? 1 : 0;
        if (isCash != 0) {
            execSql("update TTSData set isCash= ? where time = ?;", new Object[]{isCash, ttsData.time});
        }

        String orderId = ttsData.orderId;
        if (orderId != null)
            execSql("update TTSData set orderId= ? where time = ?;", new Object[]{orderId, ttsData.time});
        // type is always written, even when it is 0.
        execSql("update TTSData set type= ? where time = ?;", new Object[]{ttsData.type, ttsData.time});
    }

    /**
     * Returns false when opening the database or running the statement throws. The exception is
     * logged and not rethrown. The database is closed after each statement, so a run of calls
     * reopens it every time.
     */
    protected boolean execSql(String sql, Object[] args) {
        boolean isSucc = true;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (args != null)
                db.execSQL(sql, args);
            else
                db.execSQL(sql);

        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
            isSucc = false;
        }
        try {
            // If getWritableDatabase threw, db is null and this close throws as well, which the
            // catch logs.
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }

        return isSucc;
    }

    public String getTextById(int id) {
        String text = queryTextById(String.valueOf(id));
        // Surrounding whitespace is trimmed. When no row matches, queryTextById returns "", and
        // that is what this returns.
        return text.trim();
    }

    @SuppressLint("Range")
    public String queryTextById(String id) {
        String text = "";
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // A bound string such as "5" is compared as a number, because ID has INTEGER affinity.
            String sql = "SELECT * FROM TTSData where ID=?";
            cursor = db.rawQuery(sql, new String[]{id});
            // Only the first row is read. ID is the primary key, so at most one row can match.
            if (cursor.moveToFirst()) {
                text = cursor.getString(cursor.getColumnIndex("text"));
            }
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        try {
            if (cursor != null)
                cursor.close();
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return text;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLogger.e(TAG, "onCreate ");
        // A new file gets every TTSData column here at once, so none of the onUpgrade steps are
        // needed for it.
        createTtsTable(db);
        createDownloadTable(db);
    }

    /**
     * 逐级升级旧版本的表结构，并确保下载表存在
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLogger.e(TAG, "onUpgrade ver:" + oldVersion + "=>" + newVersion);
        // The steps run in sequence: each one moves oldVersion on so the next applies. A database
        // at version 2 therefore receives every column. Only versions 2 to 6 get columns added
        // here.
        if (oldVersion == 2) {
            db.execSQL("ALTER TABLE TTSData ADD mp3worksName TEXT");
            oldVersion = 3;
        }
        if (oldVersion == 3) {
            db.execSQL("ALTER TABLE TTSData ADD isVip INTEGER");
            oldVersion = 4;
        }
        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE TTSData ADD isCash INTEGER");
            db.execSQL("ALTER TABLE TTSData ADD orderId TEXT");
            oldVersion = 5;
        }
        if (oldVersion == 5) {
            db.execSQL("ALTER TABLE TTSData ADD voiceId TEXT");
            oldVersion = 6;
        }
        if (oldVersion == 6) {
            db.execSQL("ALTER TABLE TTSData ADD uploadId INTEGER");
            db.execSQL("ALTER TABLE TTSData ADD authorid TEXT");
            db.execSQL("ALTER TABLE TTSData ADD status INTEGER");
        }
        // This runs after the column steps, so a database from any older version ends up with the
        // download table, including one below version 2 that gets no columns.
        createDownloadTable(db);
    }

    public ArrayList<AnchorTypesListener> getUserVoiceData(String userid) {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // AND binds tighter than OR. The query therefore returns the author's rows with status
            // 0 or NULL plus every row never uploaded (uploadId NULL or 0), whatever its author.
            // For example, another author's row with uploadId 0 is included.
            String sql = "SELECT * FROM TTSData where ((status = 0 or status is null) and authorid = ?) or (uploadId is null or uploadId = 0 ) order by time DESC";
            cursor = db.rawQuery(sql, new String[]{userid});
            while (cursor != null && cursor.moveToNext()) {
                AnchorTypesListener ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
                list.add(ttsData);
            }
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        try {
            if (cursor != null)
                cursor.close();
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return list;
    }

    public AnchorTypesListener getVoiceDataByUploadId(String uploadId) {
        AnchorTypesListener ttsData = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Returns the first match, or null when there is none. The string argument is compared
            // as a number against the INTEGER uploadId column.
            String sql = "SELECT * FROM TTSData where uploadId=?";
            cursor = db.rawQuery(sql, new String[]{uploadId});
            if (cursor.moveToFirst()) {
                ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
            }
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }

        try {
            if (cursor != null)
                cursor.close();
            db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return ttsData;
    }

    public ArrayList<AnchorTypesListener> getNonDraftVoiceData() {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // != 2 leaves out drafts and also rows whose type is NULL, because NULL != 2 is never
            // true. Rows come newest ID first.
            String sql = "SELECT * FROM TTSData WHERE type != 2 order by ID DESC";
            cursor = db.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                AnchorTypesListener ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
                list.add(ttsData);
            }
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        try {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        } catch (Exception e) {
            DebugLogger.d(TAG, "", e);
        }
        return list;
    }

    // type 为 2 的记录是草稿
    public ArrayList<AnchorTypesListener> getDraftVoiceData() {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // The text '2' is converted to a number against the INTEGER type column. This returns
            // the type-2 rows that getNonDraftVoiceData leaves out; rows with a NULL type appear
            // in neither list.
            String sql = "SELECT * FROM TTSData WHERE type is '2' order by ID DESC";
            cursor = db.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                AnchorTypesListener ttsData = new AnchorTypesListener();
                fillVoiceData(ttsData, cursor);
                list.add(ttsData);
            }
        } catch (Exception e) {
            // A failure logs a fixed message without the exception, and the method still returns
            // the rows read so far.
            DebugLogger.e(TAG, "Get draft from database fail.");
        } finally {
            try {
                if (cursor != null)
                    cursor.close();
                db.close();
            } catch (Exception e) {
                DebugLogger.d(TAG, "", e);
            }
        }
        return list;
    }
}
