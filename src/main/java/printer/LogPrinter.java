package printer;

import android.util.Log;

/**
 * Writes one entry of DebugLogger to logcat. Logcat truncates long lines, so a message longer
 * than MAX_LENGTH goes out in several consecutive pieces under the same tag and level.
 */
public final class LogPrinter {

    private static final int MAX_LENGTH = 4000;

    private LogPrinter() {
    }

    /**
     * @param level DebugLogger's level, 1 (verbose) to 6 (assert); logcat's priorities are one
     *              higher (Log.VERBOSE = 2 ... Log.ASSERT = 7).
     */
    public static void print(int level, String tag, String msg) {
        int priority = level + 1;
        int length = msg.length();
        if (length <= MAX_LENGTH) {
            Log.println(priority, tag, msg);
            return;
        }
        for (int start = 0; start < length; start += MAX_LENGTH) {
            Log.println(priority, tag, msg.substring(start, Math.min(length, start + MAX_LENGTH)));
        }
    }
}
