package app.listeners;

/**
 * Discards every message and argument and writes nothing, so it can fill any Logger2 slot. Callers
 * still evaluate their arguments and build the varargs array, so costly arguments cost the same as
 * with a real logger. It holds no state, so one instance can be shared.
 */
public class NoOpLogger implements Logger2 {

    @Override
    public void logTrace(String message, Object... args) {

    }

    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logWarn(String message, Object... args) {

    }

    @Override
    public void logError(String message, Object... args) {

    }

    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logAlert(String message, Object... args) {

    }

    @Override
    public void logEmergency(String message, Object... args) {

    }

    @Override
    public void logWtf(String message, Object... args) {

    }

    @Override
    public void logPrint(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void logStatus(String message, Object... args) {

    }

    @Override
    public void logTag(String message, Object... args) {

    }

    @Override
    public void logDetail(String message, Object... args) {

    }

    @Override
    public void logProgress(String message, Object... args) {

    }

    @Override
    public void logCount(String message, Object... args) {

    }

    @Override
    public void logStep(String message, Object... args) {

    }

    @Override
    public void logResult(String message, Object... args) {

    }

    @Override
    public void logSummary(String message, Object... args) {

    }

    @Override
    public void logHint(String message, Object... args) {

    }

    @Override
    public void logNote(String message, Object... args) {

    }
}
