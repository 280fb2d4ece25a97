package app.listeners;

/**
 * The video player's callbacks. Every callback takes the video url plus varargs arguments (the
 * title and the player), returns nothing and declares no checked exceptions. Any method added here
 * must also be added to GSYSampleCallBack, which implements all of them.
 */
public interface VideoAllCallBack {
    void logTrace(String url, Object... args);

    void logDebug(String url, Object... args);

    void logInfo(String url, Object... args);

    void logNotice(String url, Object... args);

    void logWarn(String url, Object... args);

    void logError(String url, Object... args);

    void logFatal(String url, Object... args);

    void logVerbose(String url, Object... args);

    void logAlert(String url, Object... args);

    void logEmergency(String url, Object... args);

    void onAutoComplete(String url, Object... args);

    void onTouchScreenSeekPosition(String url, Object... args);

    void logEvent(String url, Object... args);

    void onQuitFullscreen(String url, Object... args);

    void onEnterFullscreen(String url, Object... args);

    void logDetail(String url, Object... args);

    void logProgress(String url, Object... args);

    void logCount(String url, Object... args);

    void logStep(String url, Object... args);

    void logResult(String url, Object... args);

    void logSummary(String url, Object... args);

    void logHint(String url, Object... args);

    void onPrepared(String url, Object... args);
}
