// Stand-in for the attribution (conversion-tracking) SDK's entry point ConvertSdk: keeps the
// application and the options it was started with. There is no attribution service to report to
// here.
package convert;

import android.app.Application;

import attribution.AttributionOptions;

public final class ConvertSdk {

    public static final ConvertSdk INSTANCE = new ConvertSdk();

    private Application application;
    private AttributionOptions options;

    private ConvertSdk() {
    }

    public void init(Application application, AttributionOptions options) {
        this.application = application;
        this.options = options;
    }
}
