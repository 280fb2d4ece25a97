package com.bl.baseutils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: formats Unix times given in seconds, play times given in milliseconds, and the time
 * stamps used in file names.
 */
public class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Formats a Unix time given as text in whole seconds with the pattern: ("1700000000",
     * "yyyy-MM-dd") gives "2023-11-15". Text that is not a number gives "".
     */
    public static String format(String seconds, String pattern) {
        try {
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The Unix time in seconds, as text, of a date written with the pattern; "0" when it does
     * not parse.
     */
    public static String dateToStamp(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            return String.valueOf(parsed.getTime() / 1000L);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * Milliseconds as minutes and seconds, the minutes not wrapping at an hour: 83000 gives
     * "01:23", 3723000 gives "62:03".
     */
    public static String formatMillisecWithoutHours(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Milliseconds as "mm:ss", or "H:mm:ss" from one hour on: 83000 gives "01:23", 3723000 gives
     * "1:02:03".
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Milliseconds as "mm:ss.S" with tenths, for trimming: 2500 gives "00:02.5".
     */
    public static String formatTime(long millis) {
        long value = Math.max(0, millis);
        long totalSeconds = value / 1000;
        return String.format(Locale.CHINA, "%02d:%02d.%d", totalSeconds / 60, totalSeconds % 60, value % 1000 / 100);
    }

    /**
     * Now as "yyyyMMddHHmmss", safe in file names.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Now as "yyyyMMdd_HHmmss", the prefix of a synthesis's files.
     */
    public static String getDateString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Now in milliseconds, as text.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
