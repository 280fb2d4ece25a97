// Stand-in for the attribution (conversion-tracking) SDK's AttributionOptions: the options it is
// started with, including where it reads the device's OAID and Android ID from.
package attribution;

public class AttributionOptions {

    /** Gives an id when the SDK asks for it. */
    public interface IdCallback {
        String getId();
    }

    private boolean attributionEnabled;
    private boolean logEnabled;
    private boolean customIdEnabled;
    private boolean derivedIdEnabled;
    private IdCallback customOaidCallback;
    private IdCallback customAndroidIdCallback;

    public void setAttributionEnabled(boolean attributionEnabled) {
        this.attributionEnabled = attributionEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setCustomIdEnabled(boolean customIdEnabled) {
        this.customIdEnabled = customIdEnabled;
    }

    public void setDerivedIdEnabled(boolean derivedIdEnabled) {
        this.derivedIdEnabled = derivedIdEnabled;
    }

    public void setCustomOaidCallback(IdCallback customOaidCallback) {
        this.customOaidCallback = customOaidCallback;
    }

    public void setCustomAndroidIdCallback(IdCallback customAndroidIdCallback) {
        this.customAndroidIdCallback = customAndroidIdCallback;
    }
}
