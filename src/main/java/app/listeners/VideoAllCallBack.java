package app.listeners;

/**
 * The video player's callbacks. Every callback takes the video url plus varargs arguments (the
 * title and the player), returns nothing and declares no checked exceptions. Any method added here
 * must also be added to GSYSampleCallBack, which implements all of them.
 */
public interface VideoAllCallBack {
    void logTrace(String message, Object... args);

    void logDebug(String message, Object... args);

    void logInfo(String message, Object... args);

    void logNotice(String message, Object... args);

    void logWarn(String message, Object... args);

    void logError(String message, Object... args);

    void logFatal(String message, Object... args);

    void logVerbose(String message, Object... args);

    void logAlert(String message, Object... args);

    void logEmergency(String message, Object... args);

    void onAutoComplete(String message, Object... args);

    void onTouchScreenSeekPosition(String message, Object... args);

    void logEvent(String message, Object... args);

    void onQuitFullscreen(String message, Object... args);

    void onEnterFullscreen(String message, Object... args);

    void logDetail(String message, Object... args);

    void logProgress(String message, Object... args);

    void logCount(String message, Object... args);

    void logStep(String message, Object... args);

    void logResult(String message, Object... args);

    void logSummary(String message, Object... args);

    void logHint(String message, Object... args);

    void onPrepared(String message, Object... args);
}
