package app.listeners;

/**
 * Ignores every callback, so it can fill any VideoAllCallBack slot; a subclass overrides only the
 * callbacks it needs. It holds no state, so one instance can be shared.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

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
    public void onAutoComplete(String message, Object... args) {

    }

    @Override
    public void onTouchScreenSeekPosition(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void onQuitFullscreen(String message, Object... args) {

    }

    @Override
    public void onEnterFullscreen(String message, Object... args) {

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
    public void onPrepared(String message, Object... args) {

    }
}
