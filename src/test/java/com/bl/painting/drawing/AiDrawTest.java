/*
 * Drives the AI drawing screens through the app's main screen and the test backend, with views,
 * toasts and dialogs read through Robolectric. drawingTab opens the drawing screen from the main
 * tab and waits for its styles, and page reaches either of its two fragments. Tests submit
 * prompts, check the picture size, the coin count and the opened activities, and hand results back
 * with receiveResult. Drawing tests log in first. Coins start at 100, as the empty-prompt test
 * shows, and one drawing leaves 96. One test points ApiConfig at an unreachable address and always
 * restores BACKEND afterwards.
 */
package com.bl.painting.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.AIDrawActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawCursesActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawSoleActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AIDrawRatioRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.rxhttp.ApiConfig;
import com.bl.app.manager.CoinManager;
import com.bl.painting.R;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * AI drawing: text to image from the drawing tab, image to image from a picked picture, the drawing
 * list and its details, and the description generator.
 */
public class AiDrawTest extends DrawingTest {

    /** Taps 绘画 on the AI drawing tab: returns the drawing screen it opens, its styles loaded. */
    private AIDrawActivity drawingTab() {
        main.findViewById(R.id.ai_painting_ll).performClick();
        // Lets the tab switch settle before its draw button is tapped.
        idle(500);
        main.findViewById(R.id.rl_draw).performClick();
        // Captures the intent the tap started. The activity is then built from it with open, since
        // Robolectric does not launch it on its own.
        Intent intent = waitForStart("the drawing screen", 5000);
        assertEquals(AIDrawActivity.class.getName(), intent.getComponent().getClassName());
        AIDrawActivity screen = open(intent);
        RecyclerView styles = page(screen, 0).findViewById(R.id.style_rv);
        // The style list fills from the backend, so the screen is returned only once it holds at
        // least one style.
        waitUntil("the drawing settings", 10000, () -> styles.getAdapter() != null && styles.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** The view of the drawing screen's page at the index. */
    private static View page(AIDrawActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Reaches the page's view through its fragment. index 0 is 文生图 and 1 is 图生图, matching the
        // tab order checked in the image test.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void textToImageDrawsThePromptInTheChosenStyleAndRatio() {
        login();
        AIDrawActivity screen = drawingTab();
        View text = page(screen, 0);
        RecyclerView ratios = text.findViewById(R.id.picture_scale_rv);
        // Waits for all four ratio rows before picking the fourth.
        waitUntil("the drawing settings", 10000, () -> ratios.getAdapter() != null && ratios.getAdapter().getItemCount() == 4);

        clickRow(ratios, 3);
        ((EditText) text.findViewById(R.id.input_et)).setText("湖边的灯塔");
        screenshot(screen, "drawing-1-text-to-image");
        AiDrawInfo2 first = submit(text);
        assertEquals("湖边的灯塔", first.getPrompt());
        // The fourth ratio is 16:9. At 512 wide that gives 512 × 9 / 16 = 288 high.
        assertArrayEquals("16:9 at most 512 wide", new int[]{512, 288}, size(first.getPic_url()));
        // Starting from 100 coins, 96 shows this one drawing cost 4.
        waitUntil("the coins left", 10000, () -> CoinManager.getInstance().getCoinCount() == 96);

        // The third style row, checked by its label to be 水彩.
        clickRow(text.findViewById(R.id.style_rv), 2);
        assertEquals("水彩", ((TextView) text.findViewById(R.id.style_tv2)).getText().toString());
        AiDrawInfo2 second = submit(text);
        assertNotEquals("another style draws another picture", first.getPic_url(), second.getPic_url());

        // Looking through 更多风格 and closing it keeps 水彩: the same picture again.
        clickRow(text.findViewById(R.id.style_rv), 5);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertEquals("水彩", ((TextView) text.findViewById(R.id.style_tv2)).getText().toString());
        // The same prompt, ratio and style give the same URL again. This is how the test tells
        // that closing the dialog changed nothing.
        assertEquals("the style kept draws the same picture", second.getPic_url(), submit(text).getPic_url());

        AIDrawInfoActivity page = open(AIDrawInfoActivity.class, new Intent().putExtra("key", second));
        ImageView image = page.findViewById(R.id.imageView);
        waitUntil("the picture", 20000, () -> {
            idle(100);
            // The result page sizes its image to the picture's ratio. For example, a width of 1080
            // must give 1080 × 288 / 512 = 607 by integer division.
            return image.getLayoutParams().height == image.getLayoutParams().width * 288 / 512;
        });
        assertEquals("湖边的灯塔", ((TextView) page.findViewById(R.id.call_word_tv)).getText().toString());
        screenshot(page, "drawing-2-result");
        page.findViewById(R.id.download_gv).performClick();
        // Without VIP the download tap opens the VIP centre and shows a toast instead of saving.
        assertEquals("saving is for VIP members", VipCenterActivity2.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageToImageDrawsFromThePickedPicture() {
        login();
        AIDrawActivity screen = drawingTab();
        ViewGroup tabs = ((CommonNavigator) ((MagicIndicator) screen.findViewById(R.id.magic_indicator)).getNavigator()).getTitleContainer();
        assertEquals(2, tabs.getChildCount());
        assertEquals("文生图", ((TextView) tabs.getChildAt(0).findViewById(R.id.home_indicator_text)).getText().toString());
        TextView imageTab = tabs.getChildAt(1).findViewById(R.id.home_indicator_text);
        assertEquals("图生图", imageTab.getText().toString());
        tap(tabs.getChildAt(1));
        idle(500);
        // The tap must have moved the pager to the image page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        View image = page(screen, 1);
        screenshot(screen, "drawing-4-image-to-image");

        ((EditText) image.findViewById(R.id.input_et)).setText("换成油画风格");
        // Submitting before a reference picture is chosen must only toast.
        image.findViewById(R.id.gv_submit).performClick();
        idle(100);
        assertEquals("请上传参考图！", ShadowToast.getTextOfLatestToast());

        image.findViewById(R.id.up_image_iv).performClick();
        Intent pick = nextStarted();
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = picture("cat.png", 400, 300);
        ArrayList<Media> picked = new ArrayList<>();
        // Builds the media entry the picker would return for the generated 400 × 300 file.
        picked.add(new Media(photo.getPath(), photo.getName(), photo.lastModified() / 1000, 1, photo.length(), 1, photo.getParent()));
        // Hands the picker's intent back as its result, with the selection under select_result.
        shadowOf(screen).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle(100);
        // Once a picture is chosen the "add" hint hides and the picture shows in its place.
        assertEquals(View.GONE, image.findViewById(R.id.add_image_tv).getVisibility());
        ImageView reference = image.findViewById(R.id.up_image_iv);
        waitUntil("the picked picture shown", 10000, () -> reference.getDrawable() != null);
        screenshot(screen, "drawing-5-image-to-image-picked");

        AiDrawInfo2 drawing = submit(image);
        assertEquals("换成油画风格", drawing.getPrompt());
        assertTrue("the backend drew it", drawing.getPic_url().startsWith(BACKEND));
        // The backend returns a square 512 picture, whatever the reference picture's 400 × 300
        // size.
        assertArrayEquals(new int[]{512, 512}, size(drawing.getPic_url()));
        waitUntil("the coins the drawing cost", 10000, () -> CoinManager.getInstance().getCoinCount() == 96);

        AIDrawInfoActivity result = open(AIDrawInfoActivity.class, new Intent().putExtra("key", drawing));
        ImageView picture = result.findViewById(R.id.imageView);
        waitUntil("the drawn picture", 20000, () -> {
            idle(100);
            // Waits until the page has decoded the whole 512 × 512 bitmap, not just any drawable.
            return picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 512
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 512;
        });
        assertEquals("换成油画风格", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        screenshot(result, "drawing-6-image-to-image-result");
    }

    @Test
    public void aFailedUploadOfThePictureClosesTheLoading() {
        login();
        AIDrawActivity screen = drawingTab();
        tap(((CommonNavigator) ((MagicIndicator) screen.findViewById(R.id.magic_indicator)).getNavigator()).getTitleContainer().getChildAt(1));
        idle(500);
        View image = page(screen, 1);
        ((EditText) image.findViewById(R.id.input_et)).setText("换成油画风格");
        image.findViewById(R.id.up_image_iv).performClick();
        Intent pick = nextStarted();
        File photo = picture("cat.png", 400, 300);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath(), photo.getName(), photo.lastModified() / 1000, 1, photo.length(), 1, photo.getParent()));
        shadowOf(screen).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle(100);

        // Port 1 on the loopback address refuses connections, so the upload fails quickly.
        ApiConfig.useBackend("http://127.0.0.1:1"); // the phone has lost its network
        try {
            image.findViewById(R.id.gv_submit).performClick();
            waitUntil("the upload's failure", 10000, () -> !shown("上传失败").isEmpty());
        } finally {
            ApiConfig.useBackend(BACKEND);
        }
        idle(100);
        // Taken while the failure message is still on screen.
        screenshot(ShadowDialog.getLatestDialog(), "drawing-7-image-upload-failed");
        // The loading dialog must not outlive the failed upload.
        assertTrue("the loading is closed", shown("生成中...").isEmpty());
    }

    /** The views with this text in the dialogs showing. */
    private static ArrayList<View> shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are searched. findViewsWithText collects views whose text
            // contains the given text, ignoring case.
            if (dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    @Test
    public void anEmptyPromptIsRefusedBeforeAnythingIsSent() {
        login();
        AIDrawSoleActivity screen = drawingScreen(0);
        screen.findViewById(R.id.gv_submit).performClick();
        idle(100);
        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());
        // No activity was started, so nothing reached the backend.
        assertEquals(null, nextStarted());
        // No coins were spent: the count is still the 100 held after login.
        assertEquals(100, CoinManager.getInstance().getCoinCount());
    }

    @Test
    public void aListedDrawingOpensItsPageAndDrawsTheSameAgain() {
        // Runs without logging in. The list and detail pages need no account.
        main.findViewById(R.id.ai_painting_ll).performClick();
        RecyclerView list = main.findViewById(R.id.ai_draw_rv);
        waitUntil("the drawings of the first kind", 10000, () -> {
            idle(200);
            // Waits for the first kind's ten drawings from the backend, idling so their load can
            // finish.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 10;
        });
        screenshot(main, "drawing-3-list");
        clickRow(list, 1);
        Intent intent = nextStarted();
        AiDrawInfo2 listed = intent.getParcelableExtra("key");
        // This drawing's 1:1 ratio and style2 style are what the redraw screen must preselect.
        assertEquals("1:1", listed.getResolution());
        AIDrawInfoActivity page = open(intent);
        assertEquals(listed.getPrompt(), ((TextView) page.findViewById(R.id.call_word_tv)).getText().toString());

        page.findViewById(R.id.submit_gv).performClick();
        // The redraw button starts a fresh drawing screen, prefilled from the listed drawing.
        AIDrawSoleActivity again = open(nextStarted());
        RecyclerView ratios = again.findViewById(R.id.picture_scale_rv);
        waitUntil("the drawing settings", 10000, () -> ratios.getAdapter() != null && ratios.getAdapter().getItemCount() == 4);
        assertEquals(listed.getPrompt(), ((EditText) again.findViewById(R.id.input_et)).getText().toString());
        assertEquals("style2", listed.getStyle_id());
        RecyclerView styles = again.findViewById(R.id.style_rv);
        // style2 is the second style, index 1. The 1:1 ratio is the first ratio, index 0.
        assertEquals("its style is chosen", 1, ((CartoonTweetStyleAdapter) styles.getAdapter()).getSelectedIndex());
        assertEquals("and its ratio", 0, ((AIDrawRatioRVAdapter) ratios.getAdapter()).getSelectedIndex());
    }

    @Test
    public void theDescriptionGeneratorFillsThePromptWithPickedWords() {
        AIDrawSoleActivity screen = drawingScreen(0);
        screen.findViewById(R.id.describe_iv).performClick();
        idle(100);
        Intent generator = nextStarted();
        assertEquals(AIDrawCursesActivity.class.getName(), generator.getComponent().getClassName());
        AIDrawCursesActivity curses = open(generator);
        RecyclerView groups = curses.findViewById(R.id.right_rv);
        // The generator's word groups load from the backend. Eighteen are expected.
        waitUntil("the spell words", 10000, () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 18);
        TextView save = curses.findViewById(R.id.save_tv);
        assertEquals("随机", save.getText().toString());
        // The first tap on 随机 picks random words and relabels the button 确定. The second tap
        // returns them.
        save.performClick();
        assertEquals("确定", save.getText().toString());
        save.performClick();
        // The result is read from the finished activity and then delivered to the drawing screen
        // below, as Android would.
        Intent result = shadowOf(curses).getResultIntent();
        assertEquals(AIDrawCursesActivity.RESULT_CODE, shadowOf(curses).getResultCode());
        String words = result.getStringExtra("TEXT");
        assertTrue("some words were picked", words.length() > 0);

        shadowOf(screen).receiveResult(generator, AIDrawCursesActivity.RESULT_CODE, result);
        idle(100);
        assertEquals(words, ((EditText) screen.findViewById(R.id.input_et)).getText().toString());
    }
}
