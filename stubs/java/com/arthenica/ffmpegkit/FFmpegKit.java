// Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica.ffmpegkit): runs the system's ffmpeg program
// (/usr/bin/ffmpeg, Debian's package) with the same arguments ffmpeg-kit would pass to its built-in
// ffmpeg, synchronously or on a background thread.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    private FFmpegKit() {
    }

    /**
     * Runs the command on the calling thread and returns when ffmpeg has exited.
     */
    public static FFmpegSession execute(final String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), null, null, null);
        FFmpegKitConfig.ffmpegExecute(session);
        return session;
    }

    /**
     * Starts the command on a background thread; the callback runs on that thread when ffmpeg has
     * exited.
     */
    public static FFmpegSession executeAsync(final String command, final FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    public static FFmpegSession executeAsync(final String command, final FFmpegSessionCompleteCallback completeCallback,
                                             final LogCallback logCallback, final StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback,
                logCallback, statisticsCallback);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }

    /** Stops every session that is running or waiting to run. */
    public static void cancel() {
        FFmpegKitConfig.cancel(0);
    }

    /** Stops the session with this id. */
    public static void cancel(final long sessionId) {
        FFmpegKitConfig.cancel(sessionId);
    }
}
