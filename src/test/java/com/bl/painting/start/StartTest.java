/*
 * Drives the launch path with Robolectric-built splash and main activities, waiting on the intents
 * each one starts. The stored version key decides the path: an older value leads the splash to the
 * statement screen and the current value leads straight to the main screen, so tests that want the
 * main screen at once write that value first. rect turns a view into window coordinates, and
 * assertSelectedShownInBar uses it to confirm a category title lies inside its bar.
 * makeTheHomeViewAgain detaches and reattaches the home fragment to rebuild its view, and one test
 * compares Traffic.asked counts to check that rebuilding and then leaving sends one request only.
 */
package com.bl.painting.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.SplashActivity;
import com.bl.aisphhcz.aiui.activity.StatementActivity;
import com.bl.aisphhcz.aiui.activity.tools.MakeMoneyActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.aisphhcz.ui.fragment.HomeFragment;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.backend.Traffic;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: a first run shows the statement; agreeing reaches the main screen and its four
 * tabs, refusing brings the consent dialog back. Each screen is written to target/screens.
 */
public class StartTest extends AppTest {

    /**
     * Builds and sets up the splash screen, then waits up to 5 s for it to start the statement
     * screen and opens that.
     */
    private StatementActivity firstRun() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "1-splash");
        Intent statement = waitForStart("the statement screen", 5000);
        assertEquals(StatementActivity.class.getName(), statement.getComponent().getClassName());
        return open(statement);
    }

    /** The bar's selected category shows its name, a whole line high, and its mark inside the bar. */
    private static void assertSelectedShownInBar(MagicIndicator bar, int index) {
        // The navigator's title view at index is cast to a View so it can be searched; the bar
        // must already hold a CommonNavigator.
        View tab = (View) ((CommonNavigator) bar.getNavigator()).getPagerTitleView(index);
        TextView name = tab.findViewById(R.id.home_indicator_text);
        assertTrue(name.getText().length() > 0 && tab.findViewById(R.id.home_indicator_ima).isShown());
        // A height of at least one line height shows that the name is not clipped to part of a
        // line.
        assertTrue(name.isShown() && name.getWidth() > 0 && name.getHeight() >= name.getLineHeight());
        // Both rectangles are in window coordinates, so containment means the name lies wholly
        // inside the bar; on failure the message prints both.
        assertTrue(name.getText() + " at " + rect(name) + " within the bar " + rect(bar), rect(bar).contains(rect(name)));
    }

    /**
     * Turns a view's window position and size into a Rect; a view at (10, 20) sized 100x40 gives
     * Rect(10, 20, 110, 60).
     */
    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void agreeingOpensTheMainScreenAndEachTab() {
        StatementActivity statement = firstRun();
        screenshot(statement, "2-statement");
        statement.findViewById(R.id.m_sure_tv).performClick();

        MainActivity main = open(waitForStart("the main screen", 20000));
        // The default is false, so this passes only if agreeing stored true.
        assertTrue((Boolean) SPUtils.get("agree_permission", false));
        // home is marked at start
        assertEquals(main.getColor(R.color.title_color), ((TextView) main.findViewById(R.id.m_home_tv)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.txt_gray), ((TextView) main.findViewById(R.id.tools_tv)).getCurrentTextColor());
        // The home and tools icons have different drawables at start, which shows the home icon is
        // in its selected look.
        assertFalse(((ImageView) main.findViewById(R.id.m_home_iv)).getDrawable().getConstantState()
                .equals(((ImageView) main.findViewById(R.id.tools_iv)).getDrawable().getConstantState()));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // tabs and names run in parallel: clicking tabs[i] must turn the pager to page i, and the
        // screenshot is saved under names[i].
        int[] tabs = {R.id.m_home_ll, R.id.tools_ll, R.id.ai_painting_ll, R.id.m_mine_ll};
        String[] names = {"3-home", "4-tools", "5-ai-draw", "6-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(500);
            assertEquals(i, pager.getCurrentItem());
            screenshot(main, names[i]);
        }

        tap(main.findViewById(R.id.ai_painting_ll));
        MagicIndicator categories = main.findViewById(R.id.magic_indicator);
        // The categories load later, so the wait needs both the navigator and the second title
        // view before that view is tapped.
        waitUntil("the drawing categories", 10000, () -> {
            idle(100);
            return categories.getNavigator() != null
                    && ((CommonNavigator) categories.getNavigator()).getPagerTitleView(1) != null;
        });
        tap((View) ((CommonNavigator) categories.getNavigator()).getPagerTitleView(1));
        idle(500);
        // Tapping category 1 must turn the inner pager on the drawing tab to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        assertSelectedShownInBar(categories, 1);
        screenshot(main, "5-ai-draw-second");
    }

    @Test
    public void theHomeTabShowsItsTilesAndExamplesAndScrollsToItsLastEntry() {
        MainActivity main = startApp();
        RecyclerView tiles = main.findViewById(R.id.hot_menu_rv);
        ViewPager examples = main.findViewById(R.id.example_vp);
        waitUntil("the example pages", 10000, () -> {
            idle(100);
            return examples.getAdapter() != null && examples.getAdapter().getCount() > 0;
        });
        idle(1000);
        screenshot(main, "3-home-top");
        assertSelectedShownInBar(main.findViewById(R.id.example_mi), 0);
        assertTrue(examples.getHeight() > 0);
        // Ten tiles are expected; at five a row, the first row holds positions 0 to 4 and the
        // second row starts at 5.
        assertEquals(10, tiles.getAdapter().getItemCount());
        // five tiles a row
        View first = tiles.findViewHolderForAdapterPosition(0).itemView;
        // Positions 0 and 4 share a top, and position 5 starts at or below the bottom of position
        // 0, which proves the rows break after five.
        assertEquals(first.getTop(), tiles.findViewHolderForAdapterPosition(4).itemView.getTop());
        assertTrue(tiles.findViewHolderForAdapterPosition(5).itemView.getTop() >= first.getBottom());

        tap(main.findViewById(R.id.banner_view));
        // The banner's screen is awaited and checked by its title; its picture comes from the
        // config and is a BitmapDrawable once loaded.
        MakeMoneyActivity money = open(waitForStart("推文赚钱特训营", 3000));
        assertEquals("推文赚钱特训营", ((TextView) money.findViewById(R.id.m_title_tv)).getText().toString());
        ImageView qr = money.findViewById(R.id.qr_code_iv);
        waitUntil("the config's picture", 5000, () -> qr.getDrawable() instanceof BitmapDrawable);
        screenshot(money, "3-home-make-money");

        clickRow(tiles, 0);
        assertEquals(ExtractCopyActivity.class.getName(),
                waitForStart("the tile's screen", 3000).getComponent().getClassName());

        // The tiles' grandparent is taken as the page's scroll view, and this cast fails if the
        // layout nests them otherwise.
        NestedScrollView page = (NestedScrollView) tiles.getParent().getParent();
        // Scrolling fully down brings the last entry, iv_work, on screen before it is tapped.
        page.fullScroll(View.FOCUS_DOWN);
        idle(1000);
        screenshot(main, "3-home-bottom");
        tap(main.findViewById(R.id.iv_work));
        assertEquals(WorkActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The home tab's view made again (let go and taken back by its pager) lists each example category once. */
    @Test
    public void theHomeExamplesAreListedOnceWhenTheHomeViewIsMadeAgain() {
        MainActivity main = startApp();
        ViewPager examples = main.findViewById(R.id.example_vp);
        waitUntil("the example pages", 10000, () -> {
            idle(100);
            return examples.getAdapter() != null && examples.getAdapter().getCount() > 0;
        });
        // The page count before the rebuild is the count the rebuilt view must show again, which
        // proves the categories are not added twice.
        int count = examples.getAdapter().getCount();
        // The 900 ms wait is longer than the 800 ms window in which a repeated request with the
        // same params is dropped, so the rebuilt view's request is sent.
        pause(900);
        makeTheHomeViewAgain(main);
        ViewPager again = main.findViewById(R.id.example_vp);
        waitUntil("the example pages again", 10000, () -> {
            idle(100);
            return again.getAdapter() != null;
        });
        assertEquals(count, again.getAdapter().getCount());
    }

    /**
     * The home view made again asks for its examples; the user leaves the main screen before they come
     * (the main thread runs nothing between): their answer asks no more of the server.
     */
    @Test
    public void leavingBeforeTheHomeExamplesComeAsksForThemOnce() {
        // Storing the current version code makes the splash go straight to the main screen,
        // skipping the statement.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                waitForStart("the main screen", 20000)).setup();
        ViewPager examples = main.get().findViewById(R.id.example_vp);
        waitUntil("the example pages", 10000, () -> {
            idle(100);
            return examples.getAdapter() != null;
        });
        pause(900);
        // The count for "1209" taken before the rebuild is the base, and the rebuild must add
        // exactly one.
        int asked = Traffic.asked("1209");
        makeTheHomeViewAgain(main.get());
        // The main screen is destroyed right after the rebuild, before the answer to the new
        // request can arrive.
        main.destroy();
        waitUntil("the examples' request", 10000, () -> Traffic.asked("1209") > asked);
        // About 2 s of queued work and real time lets any follow-up request show in the count
        // before the final check.
        for (int i = 0; i < 20; i++) {
            idle(100);
            pause(100);
        }
        assertEquals(asked + 1, Traffic.asked("1209"));
    }

    /** Lets go of the home tab's view and takes it back, as its pager does. */
    private static void makeTheHomeViewAgain(MainActivity main) {
        FragmentManager fragments = main.getSupportFragmentManager();
        // Picks the first HomeFragment among the manager's fragments; get throws if none is there.
        Fragment home = fragments.getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // commitNow runs each transaction at once, so the detach tears the view down and the
        // attach makes it again before the method returns.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
    }

    @Test
    public void consentIsAskedAgainForEachNewVersionOnly() {
        // A stored version one below the current code counts as a new version, so the statement is
        // shown again.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode() - 1);
        assertEquals(StatementActivity.class, firstRun().getClass());

        // With the current version stored, the splash goes straight to the main screen.
        SPUtils.put(SplashActivity.VERSION_KEY, Utils.getVersionCode());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(),
                waitForStart("the main screen", 20000).getComponent().getClassName());
    }

    @Test
    public void refusingBringsTheConsentDialogWhoseAgreeGoesOn() {
        firstRun().findViewById(R.id.m_cancle_tv).performClick();
        idle(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The default is true, so this passes only if refusing stored false.
        assertFalse((Boolean) SPUtils.get("agree_permission", true));

        // The dialog's agreement button goes on to the main screen, as agreeing on the statement
        // does.
        dialog.findViewById(R.id.agreement).performClick();
        MainActivity main = open(waitForStart("the main screen", 20000));
        assertNotNull(main.findViewById(R.id.viewpager));
    }
}
