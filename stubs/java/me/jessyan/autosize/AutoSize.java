// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize): fits the screen to a design width
// (or height) in dp by setting density, densityDpi and scaledDensity of the display metrics, for
// every activity as it is created or started (running the adapt listener around it), and on request.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {

    private AutoSize() {
    }

    public static boolean checkInit() {
        return AutoSizeConfig.getInstance().getApplication() != null;
    }

    public static void checkAndInit(Application application) {
        if (checkInit()) {
            return;
        }
        AutoSizeConfig.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity);
            return;
        }
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        float designWidth = AutoSizeConfig.getInstance().getDesignWidthInDp();
        if (designWidth > 0) {
            autoConvertDensity(activity, designWidth, true);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    /**
     * Sets the density so that the screen's width (or height) is sizeInDp dp wide.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        convert(activity.getResources().getDisplayMetrics(), sizeInDp, isBaseOnWidth);
    }

    /** Back to the density the system gave. */
    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!checkInit()) {
            return;
        }
        set(activity.getResources().getDisplayMetrics(), config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity(), true, true);
        set(config.getApplication().getResources().getDisplayMetrics(), config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity(), true, true);
    }

    /** The activity's (or resources') metrics and the application's are both set. */
    static void convert(DisplayMetrics metrics, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!checkInit() || sizeInDp <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        int densityDpi = (int) (density * 160);
        UnitsManager units = config.getUnitsManager();
        set(metrics, density, densityDpi, scaledDensity, units.isSupportDP(), units.isSupportSP());
        set(config.getApplication().getResources().getDisplayMetrics(), density, densityDpi, scaledDensity,
                units.isSupportDP(), units.isSupportSP());
        if (config.isLog()) {
            android.util.Log.d("AutoSize", "density = " + density + ", densityDpi = " + densityDpi
                    + ", scaledDensity = " + scaledDensity + " for " + sizeInDp + (isBaseOnWidth ? " dp wide" : " dp high"));
        }
    }

    private static void set(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity,
                            boolean dp, boolean sp) {
        if (dp) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
        }
        if (sp) {
            metrics.scaledDensity = scaledDensity;
        }
    }
}
