/*
 * Exercises the storyboard screens. STORY goes through the cartoon tweet screen to get frames,
 * which are moved, added and edited through StoryboardRVAdapter; the edit button then turns the
 * board into a video task on the works screen. The painting setting is flipped between local
 * upload and AI drawing through CommonSetting, and a board without pictures is refused in one of
 * the two modes. The emoji board is matched once without a network and once with one, keeping a
 * picture the user picked. The last test reads the frame, role and meme screens without signing
 * in.
 */
package com.bl.painting.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.PaintingSettingActivity;
import com.bl.aisphhcz.aiui.activity.RoleManageActivity;
import com.bl.aisphhcz.aiui.activity.StoryboardFrameActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.activity.tools.CartoonTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.EmojiStoryBoardActivity;
import com.bl.aisphhcz.aiui.activity.tools.NovelFilmActivity;
import com.bl.aisphhcz.aiui.activity.tools.StoryboardActivity;
import com.bl.aisphhcz.aiui.activity.tools.StoryboardMemesActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.StoryboardRVAdapter;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.painting.R;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * Storyboards: frames written from a story, edited, reordered and drawn into a video task; the
 * painting setting that decides whether pictures must be uploaded; the emoji storyboard whose empty
 * frames are matched with pictures; the frame, role and meme pages.
 */
public class StoryboardTest extends DrawingTest {

    /**
     * Two sentences long, so that the split gives at least two frames for the swap below.
     */
    private static final String STORY = "清晨，小女孩推开窗，看见院子里落满了雪。她穿上红色的棉袄跑出门。"
            + "雪地里有一串小小的脚印，一直通向远处的松树林。她顺着脚印走进林子，发现一只受伤的小狐狸。";

    /**
     * Reads a row's words straight from the adapter's bean; a frame added empty gives null.
     */
    private static String words(RecyclerView list, int row) {
        return ((StoryboardRVAdapter) list.getAdapter()).getItem(row).getScreenWords();
    }

    @Test
    public void aStoryIsSplitIntoFramesThatAreEditedReorderedAndDrawn() {
        login();
        CartoonTweetActivity tweet = open(CartoonTweetActivity.class, new Intent());
        ((EditText) tweet.findViewById(R.id.input_et)).setText(STORY);
        tweet.findViewById(R.id.gv_apply).performClick();
        StoryboardActivity board = open(waitForStart("the storyboard", 20000));
        RecyclerView list = board.findViewById(R.id.rv);
        int frames = list.getAdapter().getItemCount();
        // At least two frames are needed to swap rows 0 and 1.
        assertTrue(frames >= 2);
        screenshot(board, "storyboard-1-frames");

        String first = words(list, 0);
        String second = words(list, 1);
        // Selecting row 1 and tapping its image marks it. make_up_tv then moves it up one row, so
        // [A, B] becomes [B, A].
        clickRow(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        board.findViewById(R.id.make_up_tv).performClick();
        assertEquals(second, words(list, 0));
        assertEquals(first, words(list, 1));
        // add_down_tv inserts an empty frame under the marked frame, which now sits at row 0, so
        // the new frame is row 1 and its words are null.
        board.findViewById(R.id.add_down_tv).performClick();
        assertEquals(frames + 1, list.getAdapter().getItemCount());
        assertEquals(null, words(list, 1));
        EditText edit = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        // Typing writes into the row's bean at once, so the adapter reads the new words with no
        // save step.
        edit.setText("雪停了。");
        assertEquals("雪停了。", words(list, 0));

        board.findViewById(R.id.tv_edit).performClick();
        Intent works = waitForStart("the works screen", 20000);
        assertEquals(WorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("任务创建完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePaintingSettingDecidesWhetherPicturesMustBeUploaded() {
        login();
        NovelFilmActivity novel = open(NovelFilmActivity.class, new Intent());
        novel.findViewById(R.id.paint_settings_ll).performClick();
        // The settings screen changes the novel screen it came from directly: its label updates
        // with no result being passed back.
        PaintingSettingActivity settings = open(nextStarted());
        settings.findViewById(R.id.tv_upload).performClick();
        idle(100);
        assertTrue(CommonSetting.instance().getIsPaintingSettingsLocal());
        assertEquals("本地上传", ((TextView) novel.findViewById(R.id.paint_settings_tv)).getText().toString());
        screenshot(settings, "storyboard-2-painting-setting");
        settings.findViewById(R.id.ai_draw_tv).performClick();
        idle(100);
        assertFalse(CommonSetting.instance().getIsPaintingSettingsLocal());
        assertEquals("通用｜AI绘画", ((TextView) novel.findViewById(R.id.paint_settings_tv)).getText().toString());

        ArrayList<StoryboardBean> beans = new ArrayList<>();
        StoryboardBean bean = new StoryboardBean();
        bean.setScreenWords("雪地里有一串脚印。");
        beans.add(bean);
        // A board with one frame that has words but no picture.
        StoryboardActivity.start(novel, beans, null, null);
        StoryboardActivity board = open(nextStarted());
        board.findViewById(R.id.tv_edit).performClick();
        idle(100);
        // With the flag false from the AI-drawing choice, the edit button shows the upload toast
        // and starts nothing.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        // The flag is set directly, and the new board reads it when it is started again, so the
        // same beans now become a task.
        CommonSetting.instance().setIsPaintingSettingsLocal(true);
        StoryboardActivity.start(novel, beans, null, null);
        board = open(nextStarted());
        board.findViewById(R.id.tv_edit).performClick();
        assertEquals(WorkActivity.class.getName(), waitForStart("the works screen", 20000).getComponent().getClassName());
    }

    @Test
    public void emptyEmojiFramesAreMatchedWithPicturesBeforeTheVideoIsMade() {
        login();
        ArrayList<StoryboardBean> beans = new ArrayList<>();
        for (String line : new String[]{"今天好开心！", "可是下雨了。", "算了，睡觉吧。"}) {
            StoryboardBean bean = new StoryboardBean();
            bean.setScreenWords(line);
            beans.add(bean);
        }
        EmojiStoryBoardActivity.start(main, beans);
        EmojiStoryBoardActivity board = open(nextStarted());
        RecyclerView list = board.findViewById(R.id.rv);

        // without a network the matching says so and takes its loading dialog down again
        ConnectivityManager network = (ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so that it can be put back after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        board.findViewById(R.id.ai_matching).performClick();
        // Both a 500 ms pause and an idle are needed before the toast and the closed loading
        // dialog can be checked.
        pause(500);
        idle(100);
        assertEquals("没有网络,请联网", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(online);

        // Row 2 gets the user's picture, through the picker result delivered by hand.
        clickRow(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_iv).performClick();
        Intent pick = nextStarted();
        File mine = picture("rain.png", 240, 240);
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(mine.getPath(), mine.getName(), 0, 1, mine.length(), 1, mine.getParent()));
        shadowOf(board).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        assertEquals(mine.getPath(), ((StoryboardRVAdapter) list.getAdapter()).getItem(2).getPicUrl());

        board.findViewById(R.id.ai_matching).performClick();
        // Matching fills the frames that were empty. The wait polls up to 20 s for row 1, and row
        // 0 must then hold an http url.
        waitUntil("the matched pictures", 20000, () -> ((StoryboardRVAdapter) list.getAdapter()).getItem(1).getPicUrl() != null);
        assertTrue(((StoryboardRVAdapter) list.getAdapter()).getItem(0).getPicUrl().startsWith("http"));
        // The picked local path in row 2 is left as it was by the matching.
        assertEquals("a picked picture stays", mine.getPath(), ((StoryboardRVAdapter) list.getAdapter()).getItem(2).getPicUrl());
        screenshot(board, "storyboard-3-emoji");

        // Making the video may take up to 30 s, because the local picture in row 2 is uploaded
        // first and its row then holds an http url.
        board.findViewById(R.id.tv_edit).performClick();
        assertEquals(WorkActivity.class.getName(), waitForStart("the works screen", 30000).getComponent().getClassName());
        assertTrue("the picked picture was uploaded first",
                ((StoryboardRVAdapter) list.getAdapter()).getItem(2).getPicUrl().startsWith("http"));
    }

    @Test
    public void framesShowTheirContentAndRolesAreManaged() {
        // Opened without signing in; the frames, the text and the four roles come from the screen
        // itself.
        StoryboardFrameActivity frames = open(StoryboardFrameActivity.class, new Intent());
        RecyclerView left = frames.findViewById(R.id.left_rv);
        clickRow(left, 2);
        String third = ((EditText) frames.findViewById(R.id.et_content)).getText().toString();
        assertTrue(third, third.startsWith("我用五年的时间，从傅思安"));
        assertEquals(4, ((RecyclerView) frames.findViewById(R.id.role_rv)).getAdapter().getItemCount());

        tap(frames.findViewById(R.id.save_tv)); // saving keeps the screen: its handler acts on the role setting only
        // No screen was started by saving, checked before the role setting is opened.
        assertEquals(null, nextStarted());
        tap(frames.findViewById(R.id.tv_role_setting));
        RoleManageActivity roles = open(nextStarted());
        RecyclerView list = roles.findViewById(R.id.rv);
        assertEquals(4, list.getAdapter().getItemCount());
        clickRow(list, 1);
        // Editing row 1 opens a dialog filled with that role's name.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("傅思安2", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        screenshot(roles, "storyboard-4-roles");
        tap(dialog.findViewById(R.id.tv_ensure));
        // Confirming closes the dialog; a new role's dialog then opens with an empty name.
        assertFalse(dialog.isShowing());
        tap(roles.findViewById(R.id.tv_new));
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).getText().toString());

        StoryboardMemesActivity memes = open(StoryboardMemesActivity.class, new Intent());
        RecyclerView lines = memes.findViewById(R.id.rv);
        tap(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)); // a line is chosen by its words
        // Choosing a line shows the menu, and its right-hand button opens a dialog.
        assertEquals(View.VISIBLE, memes.findViewById(R.id.ll_menu).getVisibility());
        memes.findViewById(R.id.m_right_tv2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
