package com.bl.painting.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.AggregateSearchActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.SplashActivity;
import com.bl.aisphhcz.aiui.activity.mine.MobileLoginActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.backend.Backend;
import com.bl.backend.Members;
import com.bl.painting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. The backend stand-in runs on this machine and the app's servers point at
 * it (the "app.backend" setting ApiConfig reads when it loads); screens start as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static final String BACKEND;

    static {
        BACKEND = Backend.start();
        System.setProperty("app.backend", BACKEND);
    }

    /**
     * A device has external storage, which Environment.isExternalStorageManager() reads; the host
     * has none until a folder is given.
     */
    @Before
    public void giveExternalStorage() {
        ShadowEnvironment.addExternalDir("external");
        // each test has new app folders, where a device keeps one process's folders: the app's cached
        // folders follow them as a new process would
        CommonConfig.initRootPath();
        LogUtils.sFilePath = CommonConfig.getLogPath() + "log.txt";
        LogUtils.alFilePath = CommonConfig.getLogPath() + "debug.txt";
        // the session a new process reads from the test's new files: none, whatever an earlier test in this JVM kept
        UserSession.getInstance().reset();
        if (System.getProperty("log") != null) {
            ShadowLog.stream = System.out;
        }
    }

    /**
     * Closes the windows the test opened, as the end of the app's process would. Work the test started
     * may still post to their views; an open window would then lay itself out, also while Robolectric
     * sets up the next test, before that test's application exists (its layout listeners fail then).
     */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View view : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(view, true);
        }
    }

    /** Runs what is due on the main thread, including the delayed messages due within {@code ms}. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets background work (network, ffmpeg, database) finish: runs the main looper and waits in real
     * time until the condition holds; fails the test when it still does not hold long after {@code ms} milliseconds.
     */
    protected static void waitUntil(String what, long ms, BooleanSupplier done) {
        // the time given is what the work takes on an idle machine; a busy one (two test JVMs, ffmpeg)
        // gets four times as long before the test gives up
        long end = System.currentTimeMillis() + 4 * ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits (running the main looper, its clock moving on in steps of 100 ms) until the app asks to
     * start an activity, and returns that intent.
     */
    protected static Intent waitForStart(String what, long ms) {
        Intent[] started = new Intent[1];
        waitUntil(what, ms, () -> {
            idle(100);
            started[0] = nextStarted();
            return started[0] != null;
        });
        return started[0];
    }

    /** Starts the activity an intent names, the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity of the app with an intent, as a screen of the app would. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return open(intent);
    }

    /**
     * A user who agreed to the statement before opens the app: the splash records nothing new, starts
     * the SDKs and goes on to the main screen, which is returned.
     */
    protected static MainActivity startApp() {
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(waitForStart("the main screen", 20000));
    }

    /**
     * Logs a user in the way a new user does on the login screen: types the phone number, taps for
     * the SMS code, types the code the backend sent to that phone, ticks the agreement and logs in.
     * Returns once the session holds the account (at once when it already does for this phone).
     */
    protected static void login(String phone) {
        if (UserSession.getInstance().isLoggedIn() && phone.equals(UserSession.getInstance().telephone)) {
            return;
        }
        MobileLoginActivity screen = open(MobileLoginActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.m_phone_et)).setText(phone);
        ((EditText) screen.findViewById(R.id.m_code_et)).setText(askSmsCode(screen, phone));
        screen.findViewById(R.id.m_choice_iv).performClick();
        pause(900);
        screen.findViewById(R.id.m_login_tv).performClick();
        waitUntil("the login of " + phone, 10000,
                () -> screen.isFinishing() && UserSession.getInstance().isLoggedIn());
        idle(1100);
    }

    /**
     * Taps a screen's "get code" button (R.id.m_code_tv, its phone number typed) and returns the SMS
     * code the backend then sent to that phone.
     */
    protected static String askSmsCode(Activity screen, String phone) {
        String before = Backend.smsCode(phone);
        // The code request is dropped, unanswered, when any request went out in the last 800 ms
        // (one double-tap guard for all of them): a user taps again when no code comes.
        for (int tap = 0; tap < 3 && Objects.equals(before, Backend.smsCode(phone)); tap++) {
            pause(900);
            screen.findViewById(R.id.m_code_tv).performClick();
            long end = System.currentTimeMillis() + 3000;
            while (Objects.equals(before, Backend.smsCode(phone)) && System.currentTimeMillis() < end) {
                idle(100);
                pause(20);
            }
        }
        waitUntil("the SMS code for " + phone, 5000, () -> !Objects.equals(before, Backend.smsCode(phone)));
        // the phone has its SMS; the app's own reply to the request is still on its way
        for (int i = 0; i < 10; i++) {
            idle(100);
            pause(100);
        }
        return Backend.smsCode(phone);
    }

    /** Waits in real time (the main looper does not run meanwhile). */
    protected static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Writes a PNG of the activity's window to the screens folder (target/screens by default). */
    protected static File screenshot(Activity activity, String name) {
        return screenshot(activity.getWindow(), name);
    }

    /** Writes a PNG of a dialog's window (which the activity's own window does not hold) to the screens folder. */
    protected static File screenshot(Dialog dialog, String name) {
        return screenshot(dialog.getWindow(), name);
    }

    private static File screenshot(Window window, String name) {
        idle(0);
        View root = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the middle of a control as a user does: see {@link #tap(View, float, float)}. */
    protected static void tap(View view) {
        tap(view, 0.5f, 0.5f);
    }

    /**
     * Taps a control as a user does, at a point given as fractions of its width and height: scrolls
     * it into view in the containers that scroll, fails unless it is then shown with a size, whole
     * inside its window, and sends a finger's down and up there through the window, so the view on
     * top at that point takes it.
     */
    protected static void tap(View view, float across, float down) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        Rect shown = new Rect();
        assertTrue(view + " is laid out whole in the window",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                        && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        float x = across * (view.getWidth() - 1);
        float y = down * (view.getHeight() - 1);
        touch(view, new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}, new float[] {x, x}, new float[] {y, y});
    }

    /**
     * Sends one finger's events through the view's window, each at a point in the view's own
     * coordinates, so the view on top at each point takes it; then runs what they posted.
     */
    protected static void touch(View view, int[] actions, float[] xs, float[] ys) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), actions[i], at[0] + xs[i], at[1] + ys[i], 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(100);
    }

    /** Taps the row of a list, once the list has laid it out, as {@link #tap(View)} does. */
    protected static void clickRow(RecyclerView list, int position) {
        waitUntil("row " + position, 5000, () -> {
            idle(100);
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The logged-in user becomes a member, as one who paid would (the backend stand-in sells nothing:
     * only a test grants it), and the app learns it by asking for the account's state.
     */
    protected static void member() {
        // the login's own request for the state has been answered (not a member yet)
        waitUntil("the account's state", 10000, () -> "0".equals(CommonSetting.instance().getVipStatus()));
        Members.grant(UserSession.userId, 30);
        pause(900);
        VipManager.getInstance(RuntimeEnvironment.getApplication()).consumeVipPayment("", null);
        waitUntil("the membership", 10000, () -> ChargeManager.getInstance().isVip());
    }

    /** Searches the tools for a keyword, as the search screen does, and taps the first found; returns the chat it starts. */
    protected static Intent searchTool(String keyword) {
        AggregateSearchActivity search = open(AggregateSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        RecyclerView tools = search.findViewById(R.id.ai_tools_rv);
        // the first query loads the tools; the next search lists them
        waitUntil("the tools", 10000, () -> {
            idle(300);
            search.findViewById(R.id.search_tv).performClick();
            return tools.getAdapter() != null && tools.getAdapter().getItemCount() > 0;
        });
        clickRow(tools, 0);
        return waitForStart("the tool's chat", 3000);
    }
}
