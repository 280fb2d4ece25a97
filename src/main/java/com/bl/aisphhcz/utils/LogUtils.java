package com.bl.aisphhcz.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志: logcat output plus two log files the log screen can share or clear. saveLogFile writes
 * to log.txt (sFilePath), saveLogFile2 to debug.txt (alFilePath); each line starts with its time.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static String sFilePath = CommonConfig.getLogPath() + "log.txt";
    public static String alFilePath = CommonConfig.getLogPath() + "debug.txt";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void saveLogFile(String msg) {
        append(sFilePath, msg);
    }

    public static void saveLogFile2(String msg) {
        append(alFilePath, msg);
    }

    private static synchronized void append(String path, String msg) {
        Log.d(TAG, String.valueOf(msg));
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "saveLogFile: " + e.getMessage());
        }
    }
}
