package printer;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends one entry of DebugLogger to a log file: the time (when a date pattern is given), the
 * caller header and the message, on one line.
 */
public final class FilePrinter {

    private FilePrinter() {
    }

    public static void print(String tag, File file, String datePattern, String headString, String msg) {
        StringBuilder line = new StringBuilder();
        if (datePattern != null) {
            line.append(new SimpleDateFormat(datePattern, Locale.getDefault()).format(new Date())).append(' ');
        }
        line.append(headString).append(msg).append('\n');
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line.toString());
            Log.d(tag, "save log success: " + file.getAbsolutePath());
        } catch (IOException e) {
            Log.e(tag, "save log fails: " + e.getMessage());
        }
    }
}
