/*
 * Tests the app's Room database through DBManager's five DAOs. One test runs each DAO through
 * insert, list, update and delete. The other builds a version 1 file by hand and checks that
 * opening it keeps its row and ends at version 7. Results come back as LiveData lists and
 * ListenableFutures. The values and done helpers wait for them, so each step sees the one before
 * it.
 */
package com.bl.painting.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bl.aisphhcz.db.DBManager;
import com.bl.aisphhcz.db.dao.BaseDao;
import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBMusicInfo;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.painting.testing.AppTest;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.ObjIntConsumer;

/** The app's Room database (app.db, version 7, opened by the application's start) and its DAOs. */
public class DatabaseTest extends AppTest {

    @Test
    public void eachDaoStoresListsUpdatesAndDeletesItsRecords() throws Exception {
        DBFavoriteRecords favourite = new DBFavoriteRecords();
        favourite.record = "favourite";
        // The list is fetched once before the walk. The same LiveData then reports every change
        // the walk makes to the table.
        walk(DBManager.getFavoriteRecordsDao(), DBManager.getFavoriteRecordsDao().getAll(), favourite,
                (r, id) -> r.recordID = id, r -> r.record = "favourite 2", r -> r.record, "favourite", "favourite 2");
        // Checked after the first DAO call, since that call has opened the database file version()
        // reads.
        assertEquals(7, version());
        DBHistoryRecords history = new DBHistoryRecords();
        history.record = "history";
        walk(DBManager.getHistoryRecordsDao(), DBManager.getHistoryRecordsDao().getAll(), history,
                (r, id) -> r.recordID = id, r -> r.record = "history 2", r -> r.record, "history", "history 2");
        DBMaterialBean material = new DBMaterialBean();
        material.title = "material";
        walk(DBManager.getMaterialDao(), DBManager.getMaterialDao().getAll(), material,
                (r, id) -> r.id = id, r -> r.localPath = "/m.mp4", r -> r.title + r.localPath, "materialnull", "material/m.mp4");
        DBMusicInfo music = new DBMusicInfo();
        music.name = "music";
        walk(DBManager.getMusicInfoDao(), DBManager.getMusicInfoDao().getAll(), music,
                (r, id) -> r.recordID = id, r -> r.url = "http://m/1.mp3", r -> r.name + r.url, "musicnull", "musichttp://m/1.mp3");
        DBWorkInfo work = new DBWorkInfo();
        work.key = "key";
        walk(DBManager.getWorkInfoDao(), DBManager.getWorkInfoDao().getAll(), work,
                (r, id) -> r.workID = id, r -> r.type = 3, r -> r.key + r.frameRate + r.type, "key250", "key253");
    }

    @Test
    public void aVersionOneDatabaseIsUpgradedWithItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("app.db");
        // Creates the databases directory, so SQLite can create the file before the app ever has.
        file.getParentFile().mkdirs();
        // version 1 had the five tables of version 7, WorkInfo without the columns Migration1To2..6To7 add
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            old.execSQL("CREATE TABLE `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
            old.execSQL("CREATE TABLE `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
            // This WorkInfo lacks the frame rate, type, local image, title, error and template
            // columns the assertion reads. The migrations must add them.
            old.execSQL("CREATE TABLE `WorkInfo` (`workID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `field` TEXT, `keyField` TEXT, `imagesUrl` TEXT, `videoLocal` TEXT, `mp3Url` TEXT, `mp4Url` TEXT, `srtUrl` TEXT, `txt` TEXT, `mainIdea` TEXT, `userId` TEXT, `status` TEXT, `imageSavePath` TEXT, `ttsSavePath` TEXT, `anchorId` TEXT, `anchorName` TEXT, `anchorSpeed` TEXT, `anchorVolume` TEXT, `bgmPath` TEXT, `bgmVolume` TEXT, `videoRatio` REAL NOT NULL, `resolution` TEXT, `videoSubtitle` TEXT, `videoSubtitlePosition` TEXT, `videoSubtitleColor` TEXT, `videoSubtitleSize` TEXT, `mp4CachePath` TEXT, `mp4ExportPath` TEXT)");
            old.execSQL("CREATE TABLE `MaterialBean` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `videourl` TEXT, `corverurl` TEXT, `duration` TEXT, `sampleurl` TEXT, `fontsize` TEXT, `timeStamp` INTEGER NOT NULL, `localPath` TEXT)");
            old.execSQL("CREATE TABLE `MusicInfo` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `url` TEXT, `typeid` TEXT, `typename` TEXT, `name` TEXT, `md5` TEXT, `score` TEXT, `size` TEXT, `provider` TEXT, `id` TEXT, `type` TEXT)");
            old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version 1')");
            // The row is given workID 5 and videoRatio 0.75, so the assertion can tell these kept
            // values apart from defaults.
            old.execSQL("INSERT INTO WorkInfo (workID, timeStamp, keyField, txt, videoRatio, status) VALUES (5, 1000, 'k', 'old text', 0.75, '2')");
            // Writes SQLite's user_version. Room compares it with 7 to choose which migrations to
            // run.
            old.setVersion(1);
        }
        // the application's start opens the file it finds
        DBManager.create(app);
        // Waits for exactly one row. This proves the migration neither dropped the old row nor
        // added one.
        DBWorkInfo work = values(DBManager.getWorkInfoDao().getAll(), r -> true, 1).get(0);
        // the old row keeps its values; the added columns hold their defaults (25 frames, type -1, no text)
        assertEquals(Arrays.asList(5, 1000L, "k", "old text", 0.75f, "2", 25, -1, null, null, null, null),
                Arrays.asList(work.workID, work.timeStamp, work.key, work.txt, work.videoRatio, work.status,
                        work.frameRate, work.type, work.imageLocal, work.title, work.error, work.bgmTemplate));
        assertEquals(7, version());
    }

    /**
     * Stores a record through a DAO, finds it in the DAO's list, stores a change and finds it, deletes the
     * record and finds the list empty.
     */
    private static <E, R> void walk(BaseDao<E> dao, LiveData<List<R>> all, E record, ObjIntConsumer<E> key,
                                    Consumer<E> change, Function<R, Object> shown, Object before, Object after) throws Exception {
        // insert resolves to the new row's id as a Long. It is unboxed, narrowed to int and
        // written into the record, so the later update and delete address the stored row. Each
        // must report exactly 1 row changed.
        key.accept(record, (int) (long) done(dao.insert(record)));
        // The match is on the row as the list returns it, not on the record object held here.
        values(all, r -> shown.apply(r).equals(before), 1);
        change.accept(record);
        assertEquals(1, (int) done(dao.update(record)));
        values(all, r -> shown.apply(r).equals(after), 1);
        assertEquals(1, (int) done(dao.delete(record)));
        // Passes only once the latest list is empty.
        values(all, r -> true, 0);
    }

    /** Waits until the list holds {@code count} rows, all matching, and returns it. */
    private static <R> List<R> values(LiveData<List<R>> all, Function<R, Boolean> match, int count) {
        List<List<R>> seen = new ArrayList<>();
        Observer<List<R>> observer = seen::add;
        // observeForever needs no lifecycle owner. Every emission, including any value already
        // held, lands in seen.
        all.observeForever(observer);
        waitUntil(count + " rows", 5000, () -> {
            if (seen.isEmpty()) return false;
            List<R> last = seen.get(seen.size() - 1);
            // Only the latest emission counts, so an older list that briefly matched cannot pass
            // the wait.
            return last.size() == count && last.stream().allMatch(match::apply);
        });
        // Removes the observer so later calls start from a fresh list of emissions.
        all.removeObserver(observer);
        return seen.get(seen.size() - 1);
    }

    private static <T> T done(ListenableFuture<T> future) throws Exception {
        // get throws TimeoutException after 20 seconds and ExecutionException if the DAO call
        // failed, so either case fails the test.
        return future.get(20, TimeUnit.SECONDS);
    }

    /** The version of the app's database file, read from the file. */
    private static int version() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("app.db");
        // Read-only and closed by try-with-resources, so this check leaves the file as the app
        // left it.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return db.getVersion();
        }
    }
}
