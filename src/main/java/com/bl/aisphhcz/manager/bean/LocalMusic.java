/*
 * Reads the device's audio entries from the media store into Mp3Info objects, newest first, and
 * turns play lengths into minute and second text. getMp3Infos queries once and fills each object
 * from a row by column position; formatTime stands alone and works on any millisecond count.
 */
package com.bl.aisphhcz.manager.bean;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bl.aisphhcz.network.bean.Mp3Info;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地音乐: the audio files of the device's media store, and play time text.
 */
public class LocalMusic {

    /**
     * Every music file, newest first.
     */
    public static List<Mp3Info> getMp3Infos(Context context) {
        List<Mp3Info> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The column order here is what the numbered getters below read: index 0 is the id and
        // index 7 the date added, so reordering or inserting a column shifts every field.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Try-with-resources closes the cursor on every exit, including the early return and any
        // exception thrown while reading a row.
        try (Cursor cursor = resolver.query(uri, projection, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields the empty list rather than an exception.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Mp3Info info = new Mp3Info();
                info.setId(cursor.getLong(0));
                info.setTitle(cursor.getString(1));
                info.setFileName(cursor.getString(2));
                info.setArtist(cursor.getString(3));
                info.setUrl(cursor.getString(4));
                info.setDuration(cursor.getLong(5));
                info.setSize(cursor.getLong(6));
                // The date added comes in seconds since the epoch; multiplying by 1000 gives the
                // milliseconds Date expects.
                info.setCreateTime(format.format(new Date(cursor.getLong(7) * 1000L)));
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Milliseconds as "mm:ss": 83000 gives "01:23".
     */
    public static String formatTime(long millis) {
        // Negative input clamps to zero, and minutes do not roll into hours: 3723000 ms is 3723 s,
        // shown as "62:03".
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
