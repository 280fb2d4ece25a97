/*
 * Formats and prints log lines that carry the caller's location. Every public entry point goes
 * through one private helper: printLog, debugWithCaller, writeFile or logTrace. That helper
 * returns early when the shared static enabled flag is off, then calls buildLogInfo, which reads
 * the caller's frame from the thread stack and produces a tag, a message and a file:line#method
 * header. Plain levels go to LogPrinter with the header and message joined, JSON and XML go to
 * their own printers with the header kept apart, and file output goes to FilePrinter. configure
 * and setEnabled change static state that every later call reads.
 */
package app.log;

import android.text.TextUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import printer.FilePrinter;
import printer.JsonPrinter;
import printer.LogPrinter;
import printer.XmlPrinter;

import androidx.annotation.Nullable;

public final class DebugLogger {

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_TRACE = 4;
    public static final String NULL_OBJECT_MESSAGE = "Log with null object";
    public static final int LEVEL_ASSERT = 6;
    /**
     * The JSON and XML levels are private, and only printLog's switch reads them to pick a
     * dedicated printer instead of LogPrinter.
     */
    private static final int LEVEL_JSON = 7;
    private static final int LEVEL_XML = 8;
    private static final String DEFAULT_TAG = "KLog";
    private static final String PARAM_LABEL = "Param";
    private static final String NULL_TEXT = "null";
    private static final String EXECUTE_TEXT = "execute";
    private static final String JAVA_SUFFIX = ".java";
    /**
     * Stack trace start offset for method-level logging
     */
    private static final int STACK_DEPTH_TRACE = 4;
    /**
     * Stack trace start offset for format logging
     */
    private static final int CALLER_STACK_DEPTH = 5;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * When true, buildLogInfo keeps the explicit or file-derived tag and falls back to DEFAULT_TAG
     * only if that tag is empty; when false, customTag replaces every tag.
     */
    private static boolean useDefaultTag = true;
    private static String customTag;
    private static boolean enabled = true;

    /**
     * Configure logger with custom tag settings
     *
     * @param enabled   Whether to enable logging
     * @param globalTag Custom tag to apply globally
     */
    public static void configure(final boolean enabled, @Nullable final String globalTag) {
        DebugLogger.enabled = enabled;
        DebugLogger.customTag = globalTag;
        // A null or empty globalTag turns default tagging back on; customTag is still stored but
        // is then ignored.
        DebugLogger.useDefaultTag = TextUtils.isEmpty(globalTag);
    }

    /**
     * Enable or disable logging globally
     *
     * @param shouldLog Enable/disable state
     */
    public static void setEnabled(final boolean shouldLog) {
        // Only the on/off flag changes; any tag set through configure stays in effect.
        DebugLogger.enabled = shouldLog;
    }

    public static void v() {
        // The no-argument forms log the fixed text "execute" together with the caller header.
        printLog(LEVEL_VERBOSE, null, EXECUTE_TEXT);
    }

    /**
     * The first argument is the tag, so v("Net", a, b) logs a numbered Param list under the tag
     * "Net".
     */
    public static void v(String tag, Object... args) {
        printLog(LEVEL_VERBOSE, tag, args);
    }

    /**
     * A lone argument, even a String, picks this overload over the varargs one, so v("hello") logs
     * "hello" under the file-derived tag.
     */
    public static void v(Object o) {
        printLog(LEVEL_VERBOSE, null, o);
    }

    public static void d(String tag, Object... args) {
        printLog(LEVEL_DEBUG, tag, args);
    }

    public static void d(Object o) {
        printLog(LEVEL_DEBUG, null, o);
    }

    public static void d() {
        printLog(LEVEL_DEBUG, null, EXECUTE_TEXT);
    }

    public static void i(Object o) {
        printLog(LEVEL_INFO, null, o);
    }

    public static void i(String tag, Object... args) {
        printLog(LEVEL_INFO, tag, args);
    }

    public static void i() {
        printLog(LEVEL_INFO, null, EXECUTE_TEXT);
    }

    public static void w(Object o) {
        printLog(LEVEL_WARN, null, o);
    }

    public static void w(String tag, Object... args) {
        printLog(LEVEL_WARN, tag, args);
    }

    public static void w() {
        printLog(LEVEL_WARN, null, EXECUTE_TEXT);
    }

    public static void e(Object o) {
        printLog(LEVEL_ERROR, null, o);
    }

    public static void e(String tag, Object... args) {
        printLog(LEVEL_ERROR, tag, args);
    }

    public static void e() {
        printLog(LEVEL_ERROR, null, EXECUTE_TEXT);
    }

    public static void wtf() {
        printLog(LEVEL_ASSERT, null, EXECUTE_TEXT);
    }

    public static void wtf(Object o) {
        printLog(LEVEL_ASSERT, null, o);
    }

    public static void wtf(String tag, Object... args) {
        printLog(LEVEL_ASSERT, tag, args);
    }

    /**
     * The raw JSON string becomes the message, and JsonPrinter receives the header as a separate
     * argument.
     */
    public static void json(String tag, String json) {
        printLog(LEVEL_JSON, tag, json);
    }

    public static void json(String json) {
        printLog(LEVEL_JSON, null, json);
    }

    public static void xml(String tag, String xml) {
        printLog(LEVEL_XML, tag, xml);
    }

    public static void xml(String xml) {
        printLog(LEVEL_XML, null, xml);
    }

    private static void printLog(int logLevel, String tag, Object... args) {
        // This check comes before the stack walk, so disabled logging skips capturing the stack.
        if (!enabled) return;

        // Every entry point reaches buildLogInfo through exactly one private helper, so the same
        // fixed depth lands on the same relative frame in each path; adding or removing a wrapper
        // layer would shift it to the wrong frame.
        String[] parts = buildLogInfo(CALLER_STACK_DEPTH, tag, args);
        String finalTag = parts[0];
        String message = parts[1];
        String padding = parts[2];

        // Only the eight known levels print; any other value falls through the switch and logs
        // nothing.
        switch (logLevel) {
            case LEVEL_VERBOSE:
            case LEVEL_DEBUG:
            case LEVEL_INFO:
            case LEVEL_WARN:
            case LEVEL_ERROR:
            case LEVEL_ASSERT:
                // The header comes first, e.g. "[ (MainActivity.java:42)#onCreate ] hello".
                LogPrinter.print(logLevel, finalTag, padding + message);
                break;
            case LEVEL_JSON:
                JsonPrinter.print(finalTag, message, padding);
                break;
            case LEVEL_XML:
                XmlPrinter.print(finalTag, message, padding);
                break;
        }
    }

    /**
     * Write object to file log
     *
     * @param file   Target file
     * @param object Object to log
     */
    public static void logToFile(final File file, final Object object) {
        writeFile(null, file, null, object);
    }

    /**
     * Write object to file log with custom tag
     */
    public static void logToFile(final String tag, final File file, final Object object) {
        writeFile(tag, file, null, object);
    }

    /**
     * Write object to file log with custom tag
     */
    public static void logToFile(
            final String tag,
            final File file,
            final String datePattern,
            final Object object) {
        writeFile(tag, file, datePattern, object);
    }

    /**
     * Log method execution call stack
     */
    public static void trace() {
        logTrace();
    }

    /**
     * Log with caller stack information
     */
    public static void debugCaller() {
        debugWithCaller(null, EXECUTE_TEXT);
    }

    public static void debugWithCaller2(String tag, Object... args) {
        debugWithCaller(tag, args);
    }

    public static void debugObject(Object obj) {
        debugWithCaller(null, obj);
    }

    private static void debugWithCaller(String tag, Object... args) {
        if (!enabled) return;

        String[] debugInformations = buildLogInfo(CALLER_STACK_DEPTH, tag, args);
        String finalTag = debugInformations[0];
        String message = debugInformations[1];
        String padding = debugInformations[2];
        // This path always logs at DEBUG, unlike printLog, which takes the level from its caller.
        LogPrinter.print(LEVEL_DEBUG, finalTag, padding + message);
    }

    private static void writeFile(
            final String tag, final File file, final String datePattern, final Object object) {
        if (!enabled) return;

        String[] parts = buildLogInfo(CALLER_STACK_DEPTH, tag, object);
        String fileTag = parts[0];
        String content = parts[1];
        String caller = parts[2];

        // The header is passed as the caller argument, separate from the content.
        FilePrinter.print(fileTag, file, datePattern, caller, content);
    }

    /**
     * Get caller filename, method name, and line number
     */
    private static String[] buildLogInfo(int depth, String tag, Object... contents) {
        // The index counts frames from the top of the current thread's stack, so it depends on the
        // call depth described in printLog.
        StackTraceElement stackElement = Thread.currentThread().getStackTrace()[depth];
        String fileName = stackElement.getClassName();

        // Extract simple filename
        String[] parts = fileName.split("\\.");
        if (parts.length > 0) {
            // Keeps only the last dotted segment, so com.example.MainActivity$1 becomes
            // MainActivity$1.java.
            fileName = parts[parts.length - 1] + JAVA_SUFFIX;
        }

        // Drops nested or anonymous class suffixes, so MainActivity$1.java becomes
        // MainActivity.java and names the outer class.
        if (fileName.contains("$")) {
            String[] classNameParts = fileName.split("\\$");
            fileName = classNameParts[0] + JAVA_SUFFIX;
        }

        String method = stackElement.getMethodName();
        int line = stackElement.getLineNumber();
        // A negative line number, which a stack element reports when the line is unknown, is
        // clamped to 0.
        line = line < 0 ? 0 : line;

        // With no global tag, an explicit tag wins, then the file name, then DEFAULT_TAG if the
        // result is empty; with a global tag, e.g. after configure(true, "App"), d("Net", x) still
        // logs under "App".
        String finalTag = tag == null ? fileName : tag;
        if (useDefaultTag && TextUtils.isEmpty(finalTag)) {
            finalTag = DEFAULT_TAG;
        } else if (!useDefaultTag) {
            finalTag = customTag;
        }

        // contents is null only when a caller passes a null array through a varargs overload, e.g.
        // v("t", (Object[]) null).
        String message = contents == null ? NULL_OBJECT_MESSAGE : formatObjects(contents);

        String logHeader = new StringBuilder()
                .append("[ (")
                .append(fileName)
                .append(":")
                .append(line)
                .append(")#")
                .append(method)
                .append(" ] ")
                .toString();

        // The order is fixed as tag, message, header, and every caller reads them as indexes 0, 1
        // and 2.
        return new String[]{finalTag, message, logHeader};
    }

    /**
     * Format log objects into string
     */
    private static String formatObjects(Object... objects) {
        // Several objects become a numbered list that starts on a new line, e.g. (a, null) gives
        // "\nParam[0] = a\nParam[1] = null\n".
        if (objects.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");

            for (int i = 0; i < objects.length; i++) {
                Object param = objects[i];
                if (param == null) {
                    builder.append(PARAM_LABEL)
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append(NULL_TEXT)
                            .append("\n");
                } else {
                    builder.append(PARAM_LABEL)
                            .append("[")
                            .append(i)
                            .append("]")
                            .append(" = ")
                            .append(param.toString())
                            .append("\n");
                }
            }
            return builder.toString();
        } else {
            // A single object is logged as its own text, or as "null".
            Object entity = objects[0];
            return entity == null ? NULL_TEXT : entity.toString();
        }
    }

    /**
     * Generate and log call stack trace
     */
    private static void logTrace() {
        if (!enabled) return;

        // A fresh Throwable captures the current stack without being thrown.
        Throwable tr = new Throwable();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Create stack trace
        tr.printStackTrace(pw);
        pw.flush();

        // printStackTrace puts each frame on a new line after a tab, so splitting on newline-tab
        // yields the Throwable line and one piece per frame.
        String[] trace = sw.toString().split("\\n\\t");
        StringBuilder builder = new StringBuilder();
        builder.append("\n");

        for (String s : trace) {
            // Frames inside this class are dropped, leaving the Throwable line followed by the
            // frames of the code that called trace.
            if (!s.contains("at " + DebugLogger.class.getName())) {
                builder.append(s).append("\n");
            }
        }

        // The filtered trace goes through buildLogInfo as a single object, so it is logged as-is
        // at DEBUG with the usual header.
        String[] logResults = buildLogInfo(CALLER_STACK_DEPTH, null, builder.toString());
        String finalTag = logResults[0];
        String message = logResults[1];
        String padding = logResults[2];
        LogPrinter.print(LEVEL_DEBUG, finalTag, padding + message);
    }
}
