/*
 * Stores and reads records of generated audio in a SQLite file under the path from
 * CommonConfig.getVoiceDataPath. Records live one per row in TTSData, and a second table,
 * download_info, keeps per-thread download ranges. Every reader opens a readable database, turns
 * each cursor row into an AnchorTypesListener through fillTtsData, then closes the cursor and
 * database. Writers go through execSql, which opens and closes a writable database for each
 * statement. Most writes find their row by the time column rather than ID, so insert, its
 * follow-up patches and update must all carry the same time string.
 */
package com.bl.anchor.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 方法：1.getInstance类实例,2.getListByUser得到音频资料List, 3.updateXXX更新音频
 *
 * 音频资料库
 */
public class TtsDatabase extends SQLiteOpenHelper {

    /**
     * Shared helper handed out by getInstance; resetInstance swaps in a new one.
     */
    private static TtsDatabase instance;
    private static final String TAG = "TTSDataManager";
    /**
     * Appended to the voice data path to form the database file's full path.
     */
    private static final String DATABASE_NAME = "TextToSpeech1.0.db";
    /**
     * Opening a file stamped with a lower version runs onUpgrade before first use.
     */
    private static final int DATABASE_VERSION = 7;

    public TtsDatabase(Context context) {
        // A full path is passed instead of a bare name, so the helper opens the file at that
        // location; nothing is opened until getReadableDatabase or getWritableDatabase is called.
        super(context, getDatabasePath(), null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two first calls racing each other still create one helper; the context
     * from the first call is the one kept.
     */
    public static synchronized TtsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new TtsDatabase(context);
        }
        return instance;
    }

    /**
     * 创建音频资料库
     */
    private void createTable(SQLiteDatabase db) {
        // Flags such as isVip and mp3Purchased are INTEGER 0/1, and time is TEXT; time doubles as
        // the key that the update statements match on.
        db.execSQL("CREATE TABLE IF NOT EXISTS TTSData (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "type INTEGER,text TEXT,textLength INTEGER,title TEXT,desc TEXT,rawPcmFileName TEXT,mixPcmFileName TEXT,"
                + "lrcFileName TEXT,voiceName TEXT,bgMusicName TEXT,time TEXT,duration REAL," + "ossMp3Url TEXT,"
                + "ossLrcUrl TEXT," + "shareUrl TEXT," + "mp3Purchased INTEGER," + "lrcPurchased INTEGER,"
                + "isVip INTEGER,mp3worksName TEXT," + "isCash INTEGER," + "orderId TEXT,"
                + "uploadId INTEGER,authorid TEXT,status INTEGER)");
    }

    /**
     * 断点下载表
     */
    private void createDownloadTable(SQLiteDatabase db) {
        // One row per download thread and URL, holding its byte range and how much of it is done;
        // the column name compelete_size is spelled as shown.
        db.execSQL("CREATE TABLE IF NOT EXISTS download_info"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, start_pos INTEGER, "
                + "end_pos INTEGER, compelete_size INTEGER, url TEXT);");
    }

    /**
     * 获取数据库文件路径
     */
    private static String getDatabasePath() {
        // Joined with no separator added, so the result names a file inside the folder only when
        // getVoiceDataPath already ends with one.
        return CommonConfig.getVoiceDataPath() + DATABASE_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh file gets the version 7 schema directly, upload columns included, so the ALTER
        // statements in onUpgrade are not needed on this path.
        createTable(db);
        createDownloadTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A file from before version 7 gets the upload columns; TTSData's rows are kept, and
        // download_info is made sure to exist.
        if (oldVersion < 7) {
            // Rows that already exist get NULL in the new columns, which is why the list queries
            // test "is null" as well as 0.
            db.execSQL("ALTER TABLE TTSData ADD uploadId INTEGER");
            db.execSQL("ALTER TABLE TTSData ADD authorid TEXT");
            db.execSQL("ALTER TABLE TTSData ADD status INTEGER");
        }
        // CREATE TABLE IF NOT EXISTS does nothing when download_info is already there.
        createDownloadTable(db);
    }

    /**
     * Returns false when opening the database or running the statement throws; the exception
     * itself is dropped. With objs null the SQL runs unbound, as in delete.
     */
    protected boolean execSql(String sql, Object[] objs) {
        boolean result = true;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            if (objs != null) {
                db.execSQL(sql, objs);
            } else {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            result = false;
        }
        try {
            // If getWritableDatabase threw, db is still null here and the resulting exception is
            // caught. Closing after every statement means each call reopens the database, so
            // update's many statements each pay an open and close.
            db.close();
        } catch (Exception ignored) {
        }
        return result;
    }


    /**
     * 音频资料List，排除 type 为 2 的记录
     */
    public ArrayList<AnchorTypesListener> getNonDraftList() {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Newest rows first by ID; rows whose type is 2 are left out.
            cursor = db.rawQuery("SELECT * FROM TTSData WHERE type != 2 order by ID DESC", null);
            while (cursor != null) {
                // The loop ends when moveToNext reports no further row; an exception partway
                // through leaves the list holding the rows read so far.
                if (!cursor.moveToNext()) break;
                AnchorTypesListener usageRecord = new AnchorTypesListener();
                fillTtsData(usageRecord, cursor);
                list.add(usageRecord);
            }
        } catch (Exception ignored) {
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 音频资料List
     */
    public ArrayList<AnchorTypesListener> getListByUser(String authorid) {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // A row is returned if it belongs to this author with status 0 or NULL, or if it has
            // no uploadId at all, whatever its author. Example: uploadId 0 with author "b" is
            // returned when asking for "a"; uploadId 5, status 1, author "a" is not. time is TEXT,
            // so ordering is by string comparison.
            cursor = db.rawQuery("SELECT * FROM TTSData where ((status = 0 or status is null) and authorid = ?) or (uploadId is null or uploadId = 0 ) order by time DESC", new String[]{authorid});
            while (cursor != null) {
                if (!cursor.moveToNext()) break;
                AnchorTypesListener usageRecord = new AnchorTypesListener();

                fillTtsData(usageRecord, cursor);
                list.add(usageRecord);
            }
        } catch (Exception ignored) {
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return list;
    }


    /**
     * 更新音频列表时间
     */
    public void updateTime(AnchorTypesListener usageRecord, String value) {
        // Every row whose time equals the record's current time is given the new value; an empty
        // value changes nothing, and the record's own time field is left unchanged.
        if (!StringUtil.isEmpty(value)) {
            String sql = "update TTSData set time= ? where time = ?;";
            this.execSql(sql, new Object[]{value, usageRecord.time});
        }
    }

    /**
     * 填充TTSData
     */
    @SuppressLint("Range")
    private void fillTtsData(AnchorTypesListener usageRecord, Cursor cursor) {
        // Columns are looked up by name; SuppressLint("Range") quiets the lint warning that
        // getColumnIndex may return -1. uploadId, authorid and status are not copied, so records
        // from the readers do not carry them. Flag columns become true for any nonzero value.
        usageRecord.id = cursor.getInt(cursor.getColumnIndex("ID"));
        usageRecord.duration = cursor.getDouble(cursor.getColumnIndex("duration"));
        usageRecord.type = cursor.getInt(cursor.getColumnIndex("type"));
        usageRecord.textLength = cursor.getInt(cursor.getColumnIndex("textLength"));
        usageRecord.title = cursor.getString(cursor.getColumnIndex("title"));
        usageRecord.desc = cursor.getString(cursor.getColumnIndex("desc"));
        usageRecord.rawPcmFileName = cursor.getString(cursor.getColumnIndex("rawPcmFileName"));
        usageRecord.mixPcmFileName = cursor.getString(cursor.getColumnIndex("mixPcmFileName"));
        usageRecord.lrcFileName = cursor.getString(cursor.getColumnIndex("lrcFileName"));
        usageRecord.voiceName = cursor.getString(cursor.getColumnIndex("voiceName"));
        usageRecord.bgMusicName = cursor.getString(cursor.getColumnIndex("bgMusicName"));
        usageRecord.time = cursor.getString(cursor.getColumnIndex("time"));
        usageRecord.ossLrcUrl = cursor.getString(cursor.getColumnIndex("ossLrcUrl"));
        usageRecord.ossMp3Url = cursor.getString(cursor.getColumnIndex("ossMp3Url"));
        usageRecord.shareUrl = cursor.getString(cursor.getColumnIndex("shareUrl"));
        usageRecord.mp3Purchased = cursor.getInt(cursor.getColumnIndex("mp3Purchased")) != 0;
        usageRecord.lrcPurchased = cursor.getInt(cursor.getColumnIndex("lrcPurchased")) != 0;
        usageRecord.isVip = cursor.getInt(cursor.getColumnIndex("isVip")) != 0;
        usageRecord.mp3worksName = cursor.getString(cursor.getColumnIndex("mp3worksName"));
        usageRecord.isCash = cursor.getInt(cursor.getColumnIndex("isCash")) != 0;
        usageRecord.orderId = cursor.getString(cursor.getColumnIndex("orderId"));
        usageRecord.text = cursor.getString(cursor.getColumnIndex("text"));
    }

    /**
     * 获取未上传的音频列表
     */
    public ArrayList<AnchorTypesListener> getNotUploadedList() {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Rows with uploadId NULL or 0, from any author, newest time first.
            cursor = db.rawQuery("SELECT * FROM TTSData where uploadId is null or uploadId = 0 order by time DESC", null);
            while (cursor != null) {
                if (!cursor.moveToNext()) break;
                AnchorTypesListener usageRecord = new AnchorTypesListener();

                fillTtsData(usageRecord, cursor);
                list.add(usageRecord);
            }
        } catch (Exception ignored) {
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 获取已上传的音频列表
     */
    public ArrayList<AnchorTypesListener> getUploadedList(String authorid) {
        ArrayList<AnchorTypesListener> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Unlike getListByUser, status must be exactly 0 here, so rows with NULL status are
            // left out, and only rows with a positive uploadId for this author qualify.
            cursor = db.rawQuery("SELECT * FROM TTSData where uploadId>0 and authorid = ? and status = 0 order by time DESC ", new String[]{authorid});
            while (cursor != null) {
                if (!cursor.moveToNext()) break;
                AnchorTypesListener usageRecord = new AnchorTypesListener();

                fillTtsData(usageRecord, cursor);
                list.add(usageRecord);
            }
        } catch (Exception ignored) {
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 按uploadId获取音频资料
     */
    public AnchorTypesListener getByUploadId(String uploadId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AnchorTypesListener usageRecord = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM TTSData where uploadId=?", new String[]{uploadId});
            // Only the first matching row is used; null is returned when nothing matches or the
            // query throws.
            if (cursor.moveToFirst()) {
                usageRecord = new AnchorTypesListener();
                fillTtsData(usageRecord, cursor);
            }
        } catch (Exception ignored) {
        }

        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return usageRecord;
    }

    public void resetInstance(Context context) {
        // Assigns the shared static field from an instance method; later getInstance calls return
        // the new helper, and the old one is not closed here.
        instance = new TtsDatabase(context);
    }

    /**
     * 插入音频资料
     */
    public void insert(AnchorTypesListener usageRecord) {
        // ID is AUTOINCREMENT and not in the insert column list, so the database assigns it; the
        // record's id stays 0 afterward rather than taking the new value.
        if (usageRecord.id > 0) {
            usageRecord.id = 0;
        }

        // An empty or null orderId is stored as the string "0".
        if (StringUtil.isEmpty(usageRecord.orderId)) {
            usageRecord.orderId = "0";
        }

        // Double and single quotes are removed, so the stored text can differ from
        // usageRecord.text: He said "hi" becomes He said hi. text must not be null, as replace is
        // called on it directly.
        String text = usageRecord.text.replace("\"", "");
        text = text.replace("'", "");
        String sql = "insert into TTSData('type','duration','text', 'textLength', 'rawPcmFileName','voiceName','time', 'mp3Purchased','lrcPurchased','isVip','isCash','orderId') VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

        // Twelve values bound in the column order above, with each boolean sent as 1 or 0.
        execSql(sql, new Object[]{
                usageRecord.type, usageRecord.duration, text, usageRecord.textLength, usageRecord.rawPcmFileName, usageRecord.voiceName, usageRecord.time,
                usageRecord.mp3Purchased ? 1 : 0,
                usageRecord.lrcPurchased ? 1 : 0,
                usageRecord.isVip ? 1 : 0,
                usageRecord.isCash ? 1 : 0,
                usageRecord.orderId});
        // These optional columns are filled by follow-up updates matched on time, so any other row
        // with the same time string is changed too.
        if (usageRecord.mixPcmFileName != null) {
            sql = "update TTSData set mixPcmFileName= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.mixPcmFileName, usageRecord.time});
        }

        if (usageRecord.lrcFileName != null) {
            sql = "update TTSData set lrcFileName = ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.lrcFileName, usageRecord.time});
        }

        if (usageRecord.bgMusicName != null) {
            sql = "update TTSData set bgMusicName = ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.bgMusicName, usageRecord.time});
        }

        // Writes the remaining columns (title, desc, URLs, mp3worksName), and writes again some
        // that were set above.
        this.update(usageRecord);
    }

    /**
     * 删除音频资料 和 文件
     */
    public void delete(AnchorTypesListener ur) {
        // Files go first, each only when its name is non-empty; the mp3 is removed by the path
        // from getMp3Path, not by mp3worksName itself.
        if (ur.mixPcmFileName != null && ur.mixPcmFileName.length() > 0) {
            FileUtil.deleteFileFromPath(ur.mixPcmFileName);
        }

        if (ur.rawPcmFileName != null && ur.rawPcmFileName.length() > 0) {
            FileUtil.deleteFileFromPath(ur.rawPcmFileName);
        }

        if (ur.lrcFileName != null && ur.lrcFileName.length() > 0) {
            FileUtil.deleteFileFromPath(ur.lrcFileName);
        }

        if (ur.mp3worksName != null && ur.mp3worksName.length() > 0) {
            FileUtil.deleteFileFromPath(ur.getMp3Path());
        }

        // The row is matched by ID, so the record must come from one of the readers; a record just
        // passed to insert still has id 0 and matches no row. Locale.ROOT keeps the formatted
        // digits ASCII.
        String sql = String.format(Locale.ROOT, "delete from TTSData where ID = %d;", ur.id);
        execSql(sql, null);
    }

    /**
     * 获取音频资料文本
     */
    public String getText(int id) {
        // Gives the trimmed text, or an empty string when no row has this ID.
        return queryTextById(String.valueOf(id)).trim();
    }

    /**
     * 按ID查询文本
     */
    @SuppressLint("Range")
    public String queryTextById(String id) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String text = "";
        try {
            db = getReadableDatabase();
            // Selects all columns but reads only text.
            cursor = db.rawQuery("SELECT * FROM TTSData where ID=?", new String[]{id});
            if (cursor.moveToFirst()) {
                text = cursor.getString(cursor.getColumnIndex("text"));
            }
        } catch (Exception ignore) {
        }
        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        return text;
    }

    /**
     * 更新音频资料
     */
    public void update(AnchorTypesListener usageRecord) {

        // Each non-null field is written in its own statement matched on time; null fields keep
        // their stored value, so update cannot clear a column to NULL.
        if (usageRecord.title != null) {
            String sql = "update TTSData set title= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.title, usageRecord.time});
        }

        if (usageRecord.mixPcmFileName != null) {
            String sql = "update TTSData set mixPcmFileName= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.mixPcmFileName, usageRecord.time});
        }

        if (usageRecord.lrcFileName != null) {
            String sql = "update TTSData set lrcFileName= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.lrcFileName, usageRecord.time});
        }

        if (usageRecord.rawPcmFileName != null) {
            String sql = "update TTSData set rawPcmFileName= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.rawPcmFileName, usageRecord.time});
        }

        if (usageRecord.desc != null) {
            String sql = "update TTSData set desc= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.desc, usageRecord.time});
        }

        if (usageRecord.ossMp3Url != null) {
            String sql = "update TTSData set ossMp3Url= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.ossMp3Url, usageRecord.time});
        }

        if (usageRecord.ossLrcUrl != null) {
            String sql = "update TTSData set ossLrcUrl= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.ossLrcUrl, usageRecord.time});
        }

        if (usageRecord.shareUrl != null) {
            String sql = "update TTSData set shareUrl= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.shareUrl, usageRecord.time});
        }

        // Flags are written only when true, so a column already at 1 stays 1 when the record says
        // false. Example: isVip false leaves the stored isVip untouched.
        int isVip = usageRecord.isVip ? 1 : 0;
        if (isVip != 0) {
            String sql = "update TTSData set isVip= ? where time = ?;";
            execSql(sql, new Object[]{isVip, usageRecord.time});
        }

        int mp3Purchased = usageRecord.mp3Purchased ? 1 : 0;
        if (mp3Purchased != 0) {
            String sql = "update TTSData set mp3Purchased= ? where time = ?;";
            execSql(sql, new Object[]{mp3Purchased, usageRecord.time});
        }

        int lrcPurchased = usageRecord.lrcPurchased ? 1 : 0;
        if (lrcPurchased != 0) {
            String sql = "update TTSData set lrcPurchased= ? where time = ?;";
            execSql(sql, new Object[]{lrcPurchased, usageRecord.time});
        }

        if (usageRecord.mp3worksName != null) {
            String sql = "update TTSData set mp3worksName= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.mp3worksName, usageRecord.time});
        }

        int isCash = usageRecord.isCash ? 1 : 0;
        if (isCash != 0) {
            String sql = "update TTSData set isCash= ? where time = ?;";
            execSql(sql, new Object[]{isCash, usageRecord.time});
        }

        if (usageRecord.orderId != null) {
            String sql = "update TTSData set orderId= ? where time = ?;";
            execSql(sql, new Object[]{usageRecord.orderId, usageRecord.time});
        }

        // type is written on every call, with no null or zero check.
        String sql = "update TTSData set type= ? where time = ?;";
        execSql(sql, new Object[]{usageRecord.type, usageRecord.time});
    }
}
