/*
 * Downloads one URL into a local file over several threads, each fetching its own byte range, and
 * keeps every range's progress in the download_info table so a later start resumes it. start
 * launches a setup thread that reads the size and Range support, reuses the stored ranges or
 * splits the file anew, preallocates it, then starts one worker per range. Workers write at their
 * own offsets, store their progress after every buffer, and report through the synchronized
 * onBytes and threadEnded, which share done, runningThreads and failed. The last worker to end
 * decides between onFailed, onPause and onFinish.
 */
package com.bl.aisphhcz.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 多线程断点下载: the file is split into ranges, one thread each; every thread's progress is kept
 * in download_info, so a paused or failed download goes on from where it stopped.
 */
public class MultiThreadDownloader {
    /**
     * Ranges used when the size is known and the server answers Accept-Ranges: bytes; otherwise a
     * single range is used.
     */
    private static final int THREAD_COUNT = 3;

    public interface DownloadListener {
        void onStart(String urlstr, int fileSize, String extension);

        void onPause(String urlstr);

        void onProgress(String url, float downloadedSize);

        void onFinish(String url);

        void onFailed(String urlstr);
    }

    private final String urlstr;
    private final String localFile;
    private final DownloadDatabaseHelper dbHelper;
    private final DownloadListener listener;
    /**
     * Workers read paused before each buffer; running keeps a second start from overlapping a run
     * and is cleared when setup fails or the last worker ends.
     */
    private volatile boolean paused;
    private volatile boolean running;
    private int fileSize;
    /**
     * done is the byte total across all ranges, guarded by this; runningThreads counts live
     * workers; failed stays set once any worker errs.
     */
    private int done;
    private int runningThreads;
    private boolean failed;

    public MultiThreadDownloader(String urlstr, String localFile, Context context, DownloadListener listener) {
        this.urlstr = urlstr;
        this.localFile = localFile;
        this.dbHelper = new DownloadDatabaseHelper(context);
        this.listener = listener;
    }

    /**
     * Starts the download, or goes on with a paused one. It runs on its own threads.
     */
    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        failed = false;
        // The setup runs off the caller's thread, since it does network and database work.
        new Thread(this::download, "download-" + urlstr.hashCode()).start();
    }

    public void pause() {
        paused = true;
    }

    /**
     * Forgets the ranges kept for the url.
     */
    public void delete(String url) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("download_info", "url=?", new String[]{url});
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlstr).openConnection();
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // getContentLength gives -1 when the size is unknown, which leads to one open-ended
            // range below.
            fileSize = connection.getContentLength();
            String acceptRanges = connection.getHeaderField("Accept-Ranges");
            connection.disconnect();
            String extension = extensionOf(urlstr);
            File file = new File(localFile);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            List<DownloadInfo> infos = getInfos(urlstr);
            // Stored ranges are reused only when the size is known; with an unknown size the
            // ranges are always rebuilt.
            if (infos.isEmpty() || fileSize <= 0) {
                infos = new ArrayList<>();
                // Example: fileSize 1000 with byte ranges gives range 333 and the spans 0-332,
                // 333-665 and 666-999, the last taking the remainder; an unknown size gives one
                // span 0 to -1, meaning to the end.
                int threads = fileSize > 0 && "bytes".equalsIgnoreCase(acceptRanges) ? THREAD_COUNT : 1;
                int range = fileSize > 0 ? fileSize / threads : 0;
                for (int i = 0; i < threads; i++) {
                    int start = i * range;
                    int end = fileSize <= 0 ? -1 : (i == threads - 1 ? fileSize - 1 : (i + 1) * range - 1);
                    infos.add(new DownloadInfo(i, start, end, 0, urlstr));
                }
                // Old rows for the url are removed first, so each thread_id has one row.
                delete(urlstr);
                saveInfos(infos);
                if (fileSize > 0) {
                    // Preallocating the full length lets each worker seek to its own offset.
                    RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                    raf.setLength(fileSize);
                    raf.close();
                }
            }
            // done starts from the stored sizes, so progress resumes where it stopped.
            done = 0;
            for (DownloadInfo info : infos) {
                done += info.getCompleteSize();
            }
            listener.onStart(urlstr, fileSize, extension);
            // Set before any worker starts, because each worker decrements it in threadEnded.
            runningThreads = infos.size();
            for (DownloadInfo info : infos) {
                new Thread(() -> downloadRange(info, file)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failed before any worker ran, so no threadEnded call will report it.
            running = false;
            listener.onFailed(urlstr);
        }
    }

    private void downloadRange(DownloadInfo info, File file) {
        try {
            // Resume point: the range's start plus the bytes already written.
            int start = info.getStartPos() + info.getCompleteSize();
            // A range already complete sends no request but still counts as ended below.
            if (info.getEndPos() < 0 || start <= info.getEndPos()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(urlstr).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                // The Range header is left out when one range covers the whole file from 0; e.g.
                // start 0 with end 999 and fileSize 1000 sends a plain GET.
                boolean ranged = info.getEndPos() >= 0 && (start > 0 || info.getEndPos() < fileSize - 1);
                if (ranged) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-" + info.getEndPos());
                }
                RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                InputStream in = null;
                try {
                    // Only a 206 answer may be written at the offset; a full body would land at
                    // the wrong place.
                    if (ranged && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        // a range the server ignored: its stored ranges go, so the retry starts from scratch
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) delete(urlstr);
                        throw new IOException("Range not honoured: " + connection.getResponseCode());
                    }
                    raf.seek(start);
                    in = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    int length;
                    // Pause is seen only between buffers; the stored size then marks exactly where
                    // to go on.
                    while (!paused && (length = in.read(buffer)) != -1) {
                        raf.write(buffer, 0, length);
                        info.setCompleteSize(info.getCompleteSize() + length);
                        // The row is updated after every buffer, so a crash loses at most one
                        // buffer.
                        updateInfo(info);
                        onBytes(length);
                    }
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } finally {
                        raf.close();
                        connection.disconnect();
                    }
                }
            }
            // Reached after a pause too; threadEnded tells the cases apart by the flags.
            threadEnded(false);
        } catch (Exception e) {
            e.printStackTrace();
            threadEnded(true);
        }
    }

    private synchronized void onBytes(int length) {
        done += length;
        listener.onProgress(urlstr, done);
    }

    private synchronized void threadEnded(boolean error) {
        // A failure from any worker takes precedence over a pause when the last one ends.
        failed |= error;
        if (--runningThreads > 0) {
            return;
        }
        running = false;
        if (failed) {
            listener.onFailed(urlstr);
        } else if (paused) {
            listener.onPause(urlstr);
        } else {
            // Rows go after success, so the next start of this url downloads afresh.
            delete(urlstr);
            listener.onFinish(urlstr);
        }
    }

    private List<DownloadInfo> getInfos(String url) {
        List<DownloadInfo> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select thread_id, start_pos, end_pos, compelete_size, url from download_info where url=?", new String[]{url});
        while (cursor.moveToNext()) {
            list.add(new DownloadInfo(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    private void saveInfos(List<DownloadInfo> infos) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (DownloadInfo info : infos) {
            ContentValues values = new ContentValues();
            values.put("thread_id", info.getThreadId());
            values.put("start_pos", info.getStartPos());
            values.put("end_pos", info.getEndPos());
            values.put("compelete_size", info.getCompleteSize());
            values.put("url", info.getUrl());
            db.insert("download_info", null, values);
        }
    }

    /**
     * Synchronized so workers' database writes do not interleave.
     */
    private synchronized void updateInfo(DownloadInfo info) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("compelete_size", info.getCompleteSize());
        // A row is found by thread_id together with url.
        db.update("download_info", values, "thread_id=? and url=?", new String[]{"" + info.getThreadId(), info.getUrl()});
    }

    private static String extensionOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
