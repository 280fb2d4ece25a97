/*
 * Supplies empty bodies for all twenty-three VideoAllCallBack methods, so a caller can register an
 * instance directly or subclass it and override only a few. Every body returns at once, and none
 * throws.
 */
package app.listeners;

/**
 * Ignores every callback, so it can fill any VideoAllCallBack slot; a subclass overrides only the
 * callbacks it needs. It holds no state, so one instance can be shared.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    /**
     * Neither url nor args is read, so a null url, an empty varargs array or a null array is
     * accepted here and in every other override.
     */
    @Override
    public void logTrace(String url, Object... args) {

    }

    @Override
    public void logDebug(String url, Object... args) {

    }

    @Override
    public void logInfo(String url, Object... args) {

    }

    @Override
    public void logNotice(String url, Object... args) {

    }

    @Override
    public void logWarn(String url, Object... args) {

    }

    @Override
    public void logError(String url, Object... args) {

    }

    @Override
    public void logFatal(String url, Object... args) {

    }

    @Override
    public void logVerbose(String url, Object... args) {

    }

    @Override
    public void logAlert(String url, Object... args) {

    }

    @Override
    public void logEmergency(String url, Object... args) {

    }

    @Override
    public void onAutoComplete(String url, Object... args) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... args) {

    }

    @Override
    public void logEvent(String url, Object... args) {

    }

    /**
     * This and onEnterFullscreen both do nothing, so a subclass that follows fullscreen changes
     * must override both to see the entry and the exit.
     */
    @Override
    public void onQuitFullscreen(String url, Object... args) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... args) {

    }

    @Override
    public void logDetail(String url, Object... args) {

    }

    @Override
    public void logProgress(String url, Object... args) {

    }

    /**
     * Like every method here, it ignores its arguments.
     */
    @Override
    public void logCount(String url, Object... args) {

    }

    @Override
    public void logStep(String url, Object... args) {

    }

    @Override
    public void logResult(String url, Object... args) {

    }

    @Override
    public void logSummary(String url, Object... args) {

    }

    @Override
    public void logHint(String url, Object... args) {

    }

    /**
     * Returns without effect, like the rest. A subclass that must act on this event overrides it.
     */
    @Override
    public void onPrepared(String url, Object... args) {

    }
}
