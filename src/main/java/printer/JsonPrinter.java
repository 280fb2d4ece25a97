package printer;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a JSON text of DebugLogger to logcat at debug level, indented by four spaces, inside a
 * frame that starts with the caller header.
 */
public final class JsonPrinter {

    private static final int JSON_INDENT = 4;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private JsonPrinter() {
    }

    public static void print(String tag, String msg, String headString) {
        String message;
        try {
            String text = msg.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(JSON_INDENT);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(JSON_INDENT);
            } else {
                // Not JSON: printed as it came.
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }
        printLine(tag, true);
        message = headString + LINE_SEPARATOR + message;
        for (String line : message.split(LINE_SEPARATOR)) {
            Log.d(tag, "║ " + line);
        }
        printLine(tag, false);
    }

    static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
