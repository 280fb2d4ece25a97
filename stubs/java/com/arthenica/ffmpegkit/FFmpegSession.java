// Stand-in for ffmpeg-kit's FFmpegSession (com.arthenica.ffmpegkit): one run of the ffmpeg program
// with its state, return code and log. The run itself happens in FFmpegKitConfig.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {

    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    private final long sessionId;
    private final String[] arguments;
    private final Date createTime;
    private volatile Date startTime;
    private volatile Date endTime;
    private final List<Log> logs = new ArrayList<>();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    // Not part of the session's data (and kept out of Gson's view): how the run is driven.
    final transient FFmpegSessionCompleteCallback completeCallback;
    final transient LogCallback logCallback;
    final transient StatisticsCallback statisticsCallback;
    transient volatile Process process;
    transient volatile boolean cancelled;

    FFmpegSession(final String[] arguments, final FFmpegSessionCompleteCallback completeCallback,
                  final LogCallback logCallback, final StatisticsCallback statisticsCallback) {
        this.sessionId = sessionIdGenerator.getAndIncrement();
        this.arguments = arguments;
        this.createTime = new Date();
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    public SessionState getState() {
        return state;
    }

    /** Null until ffmpeg has exited (and when it could not be started at all). */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything ffmpeg wrote to its log, line by line. */
    public String getOutput() {
        StringBuilder output = new StringBuilder();
        synchronized (logs) {
            for (Log log : logs) {
                output.append(log.getMessage());
            }
        }
        return output.toString();
    }

    /** The stack trace of the error that kept ffmpeg from running, or null. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    String[] getArguments() {
        return arguments;
    }

    void addLog(final Log log) {
        synchronized (logs) {
            logs.add(log);
        }
    }

    void startRunning() {
        state = SessionState.RUNNING;
        startTime = new Date();
    }

    void complete(final ReturnCode returnCode) {
        this.returnCode = returnCode;
        this.state = SessionState.COMPLETED;
        this.endTime = new Date();
    }

    void fail(final Throwable throwable) {
        java.io.StringWriter writer = new java.io.StringWriter();
        throwable.printStackTrace(new java.io.PrintWriter(writer));
        this.failStackTrace = writer.toString();
        this.state = SessionState.FAILED;
        this.endTime = new Date();
    }
}
