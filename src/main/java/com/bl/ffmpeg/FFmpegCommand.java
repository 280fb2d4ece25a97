/*
 * Base for the FFmpeg commands: subclasses build an argument string in their constructors and pass
 * it to execute, which blocks, or to executeAsync, which returns at once and reports later. Both
 * map the finished session's state to onSuccess or onError of a DownloadListener and keep the
 * latest session in the session field. Paths are double-quoted so FFmpegKit's parser keeps each
 * one as a single argument.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.SessionState;
import com.bl.aisphhcz.utils.GsonUtils;

import contract.ChatListener;
import callback.ChatCallback;
import app.log.DebugLogger;

/**
 * FFmpeg 命令基类，提供同步与异步执行
 */
public class FFmpegCommand  implements ChatListener, ChatCallback {


    public static final boolean DEBUG_ENABLED = false;
    /**错误的返回码统一定义*/
    public static final int ERROR_CODE = -1001;
    /**生成的command(要执行的指令)*/
    protected String command = "";
    /**指令数组*/
    protected String[] argumentArray;
    /**
     * Latest session started by this object; each execute or executeAsync call replaces it.
     */
    protected com.arthenica.ffmpegkit.FFmpegSession session;

    public com.arthenica.ffmpegkit.FFmpegSession execute(final DownloadListener callback, final String command) {
        com.arthenica.ffmpegkit.FFmpegSession finishedSession = com.arthenica.ffmpegkit.FFmpegKit.execute(command);

        if (callback != null) {
            final SessionState state = finishedSession.getState();
            final ReturnCode returnCode = finishedSession.getReturnCode();
            // COMPLETED means FFmpeg ran to its end, so onSuccess gets whatever return code it
            // produced, not only 0.
            if (state == SessionState.COMPLETED) {
                callback.onSuccess(returnCode.getValue(), finishedSession.getOutput());
            } else if (state == SessionState.FAILED) {
                // A failed session may lack a return code; ERROR_CODE is reported then, with the
                // failure stack trace as the message.
                callback.onError(returnCode != null ? returnCode.getValue() : ERROR_CODE, finishedSession.getFailStackTrace());
            }
        }
        session = finishedSession;
        return finishedSession;
    }


public com.arthenica.ffmpegkit.FFmpegSession executeAsync(final DownloadListener callback, final String command) {
    com.arthenica.ffmpegkit.FFmpegSession session =  com.arthenica.ffmpegkit.FFmpegKit.executeAsync(
            command,
            new com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback() {
        @Override
        public void apply(com.arthenica.ffmpegkit.FFmpegSession session) {
            // The completion callback does not handle the result itself; subHandler runs through
            // post.
            post(() -> {
                subHandler(session, callback, command);
            });
        }
    }, new com.arthenica.ffmpegkit.LogCallback() {
        @Override
        public void apply(com.arthenica.ffmpegkit.Log log) {
            DebugLogger.d(log.getMessage());
        }
    }, new com.arthenica.ffmpegkit.StatisticsCallback() {
        @Override
        public void apply(com.arthenica.ffmpegkit.Statistics statistics) {
            DebugLogger.d(GsonUtils.beanToJson(statistics));
        }
    });

    this.session = session;
    return session;
    }


    /**
     * Uses the same state mapping as execute, then logs the session and the command whether or not
     * a callback was given; other states reach no callback.
     */
    private static void subHandler(com.arthenica.ffmpegkit.FFmpegSession session, DownloadListener callback, String command) {
    final SessionState state = session.getState();
    final ReturnCode returnCode = session.getReturnCode();
        if (callback != null) {
        if (state == SessionState.COMPLETED) {
            callback.onSuccess(returnCode.getValue(), session.getOutput());
        } else if (state == SessionState.FAILED) {
            callback.onError(returnCode != null ? returnCode.getValue() : ERROR_CODE, session.getFailStackTrace());
        }
    }

        DebugLogger.d(GsonUtils.beanToJson(session));
        DebugLogger.d(String.format("FFmpeg process exited with state %s and rc %s %s cmd::%s",state, returnCode,session.getFailStackTrace(), command));
    }

    public void cancel() {
        // FFmpegKit.cancel() without a session id stops every running FFmpegKit session, not only
        // this object's.
        com.arthenica.ffmpegkit.FFmpegKit.cancel();
    }

    /**
     * 输入缺失等错误：记录日志并提示用户
     */
    public void reportError(String message) {
        DebugLogger.e(message);
        showToast(message);
    }
}
