package display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen and window sizes, and dp/sp to pixel conversion.
 */
public final class ScreenUtils {

    /**
     * From this smallest width (in dp) on a screen counts as large: a tablet or an unfolded
     * phone.
     */
    private static final int LARGE_SCREEN_DP = 600;
    /**
     * From this width (in dp) on a window counts as large (the expanded window class).
     */
    private static final int LARGE_WINDOW_DP = 840;

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The device's screen is large, whatever the window's size now.
     */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= LARGE_SCREEN_DP;
    }

    /**
     * The activity's window is large now (e.g. full screen in landscape on a tablet, not in
     * split screen).
     */
    public static boolean isLargeWindow(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density >= LARGE_WINDOW_DP;
    }

    /**
     * The screen's size class is large or extra large.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A window of this size (in dp) is wide enough for two columns.
     */
    public static boolean isWideScreen(int widthDp, int heightDp) {
        return widthDp >= LARGE_SCREEN_DP;
    }
}
