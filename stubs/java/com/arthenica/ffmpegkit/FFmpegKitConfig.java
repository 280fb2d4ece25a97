// Stand-in for ffmpeg-kit's FFmpegKitConfig (com.arthenica.ffmpegkit): parses command strings the
// way ffmpeg-kit does, runs /usr/bin/ffmpeg for a session (reading its log and progress lines), and
// keeps the font directories as a fontconfig file that the ffmpeg process is given.
package com.arthenica.ffmpegkit;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {

    static final String FFMPEG = "/usr/bin/ffmpeg";

    /** ffmpeg-kit runs at most this many asynchronous sessions at once. */
    private static final int ASYNC_CONCURRENCY_LIMIT = 10;

    private static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(ASYNC_CONCURRENCY_LIMIT, runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg-kit");
        thread.setDaemon(true);
        return thread;
    });

    /** Sessions that were started and have not ended yet, by session id. */
    private static final Map<Long, FFmpegSession> activeSessions = new ConcurrentHashMap<>();

    /** The fontconfig file written by setFontDirectoryList, or null. */
    private static volatile File fontConfigFile;

    private FFmpegKitConfig() {
    }

    /**
     * Lets ffmpeg (libass subtitles, drawtext) find the fonts in these directories, besides the
     * system's own. fontNameMapping maps a font name used in a command to a family name.
     */
    public static void setFontDirectoryList(final Context context, final List<String> fontDirectoryList,
                                            final Map<String, String> fontNameMapping) {
        File configDir = new File(context.getCacheDir(), "fontconfig");
        if (!configDir.exists() && !configDir.mkdirs()) {
            return;
        }
        StringBuilder config = new StringBuilder();
        config.append("<?xml version=\"1.0\"?>\n")
                .append("<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n")
                .append("<fontconfig>\n")
                .append("    <include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n")
                .append("    <cachedir>").append(escape(new File(configDir, "cache").getAbsolutePath())).append("</cachedir>\n")
                .append("    <dir prefix=\"cwd\">.</dir>\n");
        for (String directory : fontDirectoryList) {
            config.append("    <dir>").append(escape(directory)).append("</dir>\n");
        }
        if (fontNameMapping != null) {
            for (Map.Entry<String, String> mapping : fontNameMapping.entrySet()) {
                config.append("    <match target=\"pattern\">\n")
                        .append("        <test qual=\"any\" name=\"family\"><string>").append(escape(mapping.getKey())).append("</string></test>\n")
                        .append("        <edit name=\"family\" mode=\"assign\" binding=\"same\"><string>").append(escape(mapping.getValue())).append("</string></edit>\n")
                        .append("    </match>\n");
            }
        }
        config.append("</fontconfig>\n");
        File file = new File(configDir, "fonts.conf");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(config.toString());
            fontConfigFile = file;
        } catch (IOException e) {
            android.util.Log.w("ffmpeg-kit", "font configuration not written", e);
        }
    }

    private static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Splits a command on spaces. Text inside single or double quotes stays one argument and the
     * quotes are dropped; a quote of the other kind inside quotes, or a quote after a backslash, is
     * kept as a character.
     */
    static String[] parseArguments(final String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && !inSingleQuote && !inDoubleQuote) {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current = new StringBuilder();
                }
            } else if (c == '\'' && !escaped && !inDoubleQuote) {
                inSingleQuote = !inSingleQuote;
            } else if (c == '"' && !escaped && !inSingleQuote) {
                inDoubleQuote = !inDoubleQuote;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    static void asyncFFmpegExecute(final FFmpegSession session) {
        activeSessions.put(session.getSessionId(), session);
        asyncExecutor.execute(() -> {
            ffmpegExecute(session);
            if (session.completeCallback != null) {
                try {
                    session.completeCallback.apply(session);
                } catch (Exception e) {
                    android.util.Log.e("ffmpeg-kit", "exception in the complete callback", e);
                }
            }
        });
    }

    /**
     * Runs ffmpeg for the session on the calling thread: each log line is stored and passed to the
     * log callback, each progress line also to the statistics callback. The session ends COMPLETED
     * with ffmpeg's exit code (CANCEL when it was stopped), or FAILED when ffmpeg could not be run.
     */
    static void ffmpegExecute(final FFmpegSession session) {
        activeSessions.put(session.getSessionId(), session);
        try {
            if (session.cancelled) {
                session.complete(new ReturnCode(ReturnCode.CANCEL));
                return;
            }
            List<String> commandLine = new ArrayList<>();
            commandLine.add(FFMPEG);
            commandLine.addAll(Arrays.asList(session.getArguments()));
            ProcessBuilder builder = new ProcessBuilder(commandLine)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD);
            File fonts = fontConfigFile;
            if (fonts != null) {
                builder.environment().put("FONTCONFIG_FILE", fonts.getAbsolutePath());
            }
            session.startRunning();
            Process process = builder.start();
            session.process = process;
            if (session.cancelled) {
                process.destroy();
            }
            try {
                readLog(session, process.getErrorStream());
            } catch (IOException e) {
                // destroy() (cancel) closes the stream under the reader; the exit code still tells
            }
            int exitCode = process.waitFor();
            // a stopped ffmpeg exits with 255, or 143 when the signal comes before its handlers are set
            session.complete(new ReturnCode(session.cancelled ? ReturnCode.CANCEL : exitCode));
        } catch (IOException e) {
            session.fail(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Process process = session.process;
            if (process != null) {
                process.destroy();
            }
            session.fail(e);
        } finally {
            session.process = null;
            activeSessions.remove(session.getSessionId());
        }
    }

    /** ffmpeg ends log lines with '\n' and rewrites its progress line with '\r'. */
    private static void readLog(final FFmpegSession session, final InputStream stream) throws IOException {
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            for (int i = 0; i < count; i++) {
                char c = buffer[i];
                if (c == '\n' || c == '\r') {
                    if (line.length() > 0) {
                        deliverLine(session, line.toString(), c);
                        line.setLength(0);
                    }
                } else {
                    line.append(c);
                }
            }
        }
        if (line.length() > 0) {
            deliverLine(session, line.toString(), '\n');
        }
    }

    private static void deliverLine(final FFmpegSession session, final String text, final char end) {
        Log log = new Log(session.getSessionId(), text + end);
        session.addLog(log);
        if (session.logCallback != null) {
            try {
                session.logCallback.apply(log);
            } catch (Exception e) {
                android.util.Log.e("ffmpeg-kit", "exception in the log callback", e);
            }
        }
        if (session.statisticsCallback != null && Statistics.isProgressLine(text.trim())) {
            try {
                session.statisticsCallback.apply(Statistics.parse(session.getSessionId(), text));
            } catch (Exception e) {
                android.util.Log.e("ffmpeg-kit", "exception in the statistics callback", e);
            }
        }
    }

    /** sessionId 0 stops every session. */
    static void cancel(final long sessionId) {
        for (FFmpegSession session : activeSessions.values()) {
            if (sessionId == 0 || session.getSessionId() == sessionId) {
                session.cancelled = true;
                Process process = session.process;
                if (process != null) {
                    process.destroy();
                }
            }
        }
    }
}
