/*
 * Robolectric tests for the app's record screens. They seed history and favourite rows straight
 * into the DAOs, then list, open, copy, delete and clear them through their activities. Other
 * tests keep a chat answer as a favourite, copy the PC link, share and then clear the log file,
 * and open the personal information pages. Asynchronous list loads are awaited by polling adapter
 * data through AppTest's waitUntil. Popup menus come from the popup helper, and the clipboard and
 * first-use prompt go through CreationTest's static helpers.
 */
package com.bl.painting.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.activity.FavoriteRecordsActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.LogActivity;
import com.bl.aisphhcz.aiui.activity.PCActivity;
import com.bl.aisphhcz.aiui.activity.ShowHistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.mine.AboutActivity;
import com.bl.aisphhcz.aiui.activity.tools.personal.Personal2Activity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AiChatAdapter;
import com.bl.aisphhcz.db.DBManager;
import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import model.HistoryRecord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Saved texts (history) and favourites listed, shown, copied, deleted and cleared; the PC link
 * copied; the log files exported and deleted; the personal information pages listed.
 */
public class RecordsTest extends AppTest {

    @Test
    public void historyAndFavouritesAreListedShownCopiedDeletedAndCleared() throws Exception {
        startApp();
        // texts saved from the result screen and the chat's favourites, oldest first
        for (String text : new String[]{"第一篇", "第二篇"}) {
            // Each pass writes one history row and one favourite. The get() blocks until the
            // insert finishes, so the rows exist before any screen reads them, and pause(20)
            // separates consecutive inserts, which the newest-first order asserted below depends
            // on.
            DBHistoryRecords saved = new DBHistoryRecords();
            saved.record = text + "文案";
            DBManager.getHistoryRecordsDao().insert(saved).get();
            DBFavoriteRecords favourite = new DBFavoriteRecords();
            favourite.record = text + "收藏";
            DBManager.getFavoriteRecordsDao().insert(favourite).get();
            pause(20);
        }
        // later favourites fill the list: the first one is the last row, at the bottom
        for (int i = 3; i <= 14; i++) {
            DBFavoriteRecords favourite = new DBFavoriteRecords();
            favourite.record = "收藏" + i;
            DBManager.getFavoriteRecordsDao().insert(favourite).get();
            pause(20);
        }

        HistoryRecordsActivity history = open(HistoryRecordsActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The rows arrive asynchronously, so the adapter is polled until both texts are there;
        // position 0 must then be the newer one.
        waitUntil("the saved texts", 5000, () -> rows.getData().size() == 2);
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_content);
        assertEquals("第二篇文案", newest.getText().toString());
        screenshot(history, "works-history");

        clickRow(list, 0);
        ShowHistoryRecordsActivity shown = open(waitForStart("the saved text", 3000));
        idle(500);
        assertEquals("第二篇文案", ((TextView) shown.findViewById(R.id.show_history_records_text)).getText().toString());
        tap(shown.findViewById(R.id.show_history_records_btn));
        // Copying may first raise the clipboard prompt; agreeIfAsked accepts it so the clip is
        // written before it is read back.
        CreationTest.agreeIfAsked();
        assertEquals("第二篇文案", CreationTest.clipboard(shown));

        // The history list is still alive under the shown text, so its delete button is tapped
        // directly; removing the newest leaves "第一篇文案" in the only row.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_delete));
        waitUntil("the deleted text", 5000, () -> rows.getData().size() == 1);
        TextView left = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_content);
        assertEquals("第一篇文案", left.getText().toString());

        FavoriteRecordsActivity favourites = open(FavoriteRecordsActivity.class, new Intent());
        RecyclerView favList = favourites.findViewById(R.id.records_list);
        BaseQuickAdapter<?, ?> favRows = (BaseQuickAdapter<?, ?>) favList.getAdapter();
        waitUntil("the favourites", 5000, () -> {
            // Each poll scrolls to the last row so the recycler binds it; once all 14 are loaded,
            // getItemCount() - 1 is 13, the row long-pressed below.
            favList.scrollToPosition(favRows.getItemCount() - 1);
            return favRows.getData().size() == 14;
        });

        // the oldest, scrolled to the bottom of the list and pressed long, is copied
        clickRow(favList, 13);
        screenshot(favourites, "works-favourites");
        // The long press opens a popup menu whose copy, delete and clear-all entries are reached
        // through popup().
        favList.findViewHolderForAdapterPosition(13).itemView.performLongClick();
        tap(popup().getContentView().findViewById(R.id.copy_tv));
        CreationTest.agreeIfAsked();
        assertEquals("第一篇收藏", CreationTest.clipboard(favourites));

        // Row 0 is "收藏14", so after its delete the wait needs both that "收藏13" now leads and that
        // no "收藏14" is left anywhere in the data.
        clickRow(favList, 0);
        favList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(popup().getContentView().findViewById(R.id.del_tv));
        // the list reloads from the database after the delete: the newest left leads it, the deleted is gone
        waitUntil("the deleted favourite", 5000, () -> "收藏13".equals(((HistoryRecord) favRows.getData().get(0)).record)
                && favRows.getData().stream().noneMatch(r -> "收藏14".equals(((HistoryRecord) r).record)));

        favList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(popup().getContentView().findViewById(R.id.del_all_tv));
        // The toast is checked at once, before the list is polled until it empties.
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the cleared favourites", 5000, () -> favRows.getData().isEmpty());
        // A fresh favourites screen with no rows shows the clear reached the database, not just
        // the adapter the first screen held.
        FavoriteRecordsActivity again = open(FavoriteRecordsActivity.class, new Intent());
        idle(500);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.records_list)).getAdapter()).getData().size());
    }

    @Test
    public void aChatAnswerIsKeptAsAFavourite() {
        startApp();
        login("13700000302");
        ChatActivity chat = open(searchTool("翻译"));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        AiChatAdapter adapter = (AiChatAdapter) list.getAdapter();
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("晚霞为什么是红色的");
        pause(2100); // a send within 2 s of the last tap is refused
        chat.findViewById(R.id.m_send_iv).performClick();
        // Up to 30 s are allowed, since the answer streams in and types out; the last item must be
        // the assistant's, finished typing, and contain "总结", so it is complete.
        waitUntil("the answer typed out", 30000, () -> {
            idle(200);
            StreamInfo last = adapter.getItem(adapter.getItemCount() - 1);
            return last.isAssistant() && !adapter.isTyping() && last.getContent() != null && last.getContent().contains("总结");
        });
        // The index is taken only after the answer is complete; scrolling to it and idling binds
        // its view holder, so its shown text can be read and long-pressed.
        int answer = adapter.getItemCount() - 1;
        list.scrollToPosition(answer);
        idle(300);
        View row = list.findViewHolderForAdapterPosition(answer).itemView;
        String shown = ((TextView) row.findViewById(R.id.content_tv)).getText().toString();
        row.performLongClick();
        popup().getContentView().findViewById(R.id.collect_tv).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        FavoriteRecordsActivity favourites = open(FavoriteRecordsActivity.class, new Intent());
        RecyclerView favList = favourites.findViewById(R.id.records_list);
        BaseQuickAdapter<?, ?> favRows = (BaseQuickAdapter<?, ?>) favList.getAdapter();
        waitUntil("the favourite", 5000, () -> favRows.getData().size() == 1);
        // The single favourite's record must equal exactly the text the chat row showed.
        assertEquals(shown, ((HistoryRecord) favRows.getData().get(0)).record);
    }

    /**
     * Idles 300 ms so a popup opened by the last click is showing, then returns the application's
     * most recent PopupWindow.
     */
    private static PopupWindow popup() {
        idle(300);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pcLinkIsCopied() {
        startApp();
        PCActivity pc = open(PCActivity.class, new Intent());
        String link = ((TextView) pc.findViewById(R.id.link_tv)).getText().toString();
        // BACKEND comes from AppTest; the page shows that base address with "/pc" appended, and
        // that string is what the copy must put on the clipboard.
        assertEquals(BACKEND + "/pc", link);
        tap(pc.findViewById(R.id.copy_link_tv));
        CreationTest.agreeIfAsked();
        assertEquals(link, CreationTest.clipboard(pc));
    }

    @Test
    public void logFilesAreExportedAndDeleted() throws Exception {
        startApp();
        // A known line is written to the log file first, so the export has content to look for.
        LogUtils.saveLogFile("打开了日志页");
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.m_log_ll).performClick();
        LogActivity log = open(waitForStart("the log screen", 3000));

        tap(log.findViewById(R.id.m_log_ll));
        // Exporting starts an ACTION_SEND chooser instead of a screen; the file is read back
        // through the content resolver from its EXTRA_STREAM uri.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = log.getContentResolver().openInputStream(uri)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("打开了日志页"));
        }

        // Clearing deletes the file at LogUtils.sFilePath, so a second export finds nothing and
        // shows "文件不存在" instead of sharing.
        tap(log.findViewById(R.id.m_clear_ll));
        assertEquals("日志已清除!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(LogUtils.sFilePath).exists());
        tap(log.findViewById(R.id.m_log_ll));
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalInformationPagesAreListed() {
        startApp();
        login("13700000301");
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.m_personal_ll).performClick();
        Activity personal = open(waitForStart("the personal information list", 3000));
        ListView groups = personal.findViewById(R.id.m_personal_lv);
        // Clicking the first group (position 0, id 0) opens the basic information page,
        // Personal2Activity, which must list two rows.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        Intent intent = waitForStart("the basic information page", 3000);
        assertEquals(Personal2Activity.class.getName(), intent.getComponent().getClassName());
        Personal2Activity basic = open(intent);
        ListView rows = basic.findViewById(R.id.m_personal_lv);
        assertEquals(2, rows.getAdapter().getCount());
        // Tapping the first row's info area refreshes its count; the idle lets that text update
        // before it is read.
        rows.getChildAt(0).findViewById(R.id.m_info_ll).performClick();
        idle(300);
        TextView count = rows.getChildAt(0).findViewById(R.id.m_collect_num_tv);
        // the phone number was used once, by this user's login
        assertEquals("收集情况：1次", count.getText().toString());
        screenshot(basic, "works-personal");
    }
}
