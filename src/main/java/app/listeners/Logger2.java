package app.listeners;

/**
 * Every level takes a message plus varargs arguments, returns nothing and declares no checked
 * exceptions. Any method added here must also be added to NoOpLogger, which implements all of
 * them.
 */
public interface Logger2 {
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

    void logWtf(String message, Object... args);

    void logPrint(String message, Object... args);

    void logEvent(String message, Object... args);

    void logStatus(String message, Object... args);

    void logTag(String message, Object... args);

    void logDetail(String message, Object... args);

    void logProgress(String message, Object... args);

    void logCount(String message, Object... args);

    void logStep(String message, Object... args);

    void logResult(String message, Object... args);

    void logSummary(String message, Object... args);

    void logHint(String message, Object... args);

    void logNote(String message, Object... args);
}
