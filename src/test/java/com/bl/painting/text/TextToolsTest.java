/*
 * Exercises text tools that are reached from the tools tab or opened directly: a sensitive-word
 * check that marks words in its input and is held back from non-members, a splitter whose chunks
 * are copied to the clipboard, the text editor that returns its text as a result, and a list of
 * money-making strategies with its tips and detail dialogs. Every test starts with a freshly
 * signed-in user from TextTest, and two of them make that user a member first.
 */
package com.bl.painting.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.tools.EditeTextActivity;
import com.bl.aisphhcz.aiui.activity.tools.MakeMoneyStrategyActivity;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The text tools that work on the phone or check with the server: words, segments, editing, money-making. */
public class TextToolsTest extends TextTest {

    @Test
    public void checkMarksEachSensitiveWordOfTheText() {
        MainActivity main = signedIn();
        member();
        Activity check = tool(main, R.id.text_tool_menu_rv, 4);
        EditText input = check.findViewById(R.id.m_input_et);
        // Clicked with the input empty, the check shows a toast at once, with nothing to wait for.
        check.findViewById(R.id.m_check_tv).performClick();
        assertEquals("请输入文案!", ShadowToast.getTextOfLatestToast());

        String text = "有人在网上组织赌博，还有人借机诈骗。";
        input.setText(text);
        check.findViewById(R.id.m_check_tv).performClick();
        // Polls every 100 ms for up to 10 s; the toast left from the empty click does not start
        // with 敏感词, so the wait cannot end on it.
        waitUntil("the check", 10000, () -> {
            idle(100);
            return ShadowToast.getTextOfLatestToast().startsWith("敏感词");
        });
        // The toast names only one word, while the marks below must cover two, so both outputs are
        // checked separately.
        assertEquals("敏感词：赌博", ShadowToast.getTextOfLatestToast());
        // An EditText's text is Editable, hence Spanned, so the coloured spans the check put on
        // the input can be read back with their ranges.
        Spanned marked = (Spanned) input.getText();
        ArrayList<String> words = new ArrayList<>();
        for (ForegroundColorSpan span : marked.getSpans(0, marked.length(), ForegroundColorSpan.class)) {
            words.add(marked.subSequence(marked.getSpanStart(span), marked.getSpanEnd(span)).toString());
        }
        // Uses contains rather than equality, so extra marks still pass; the collected words are
        // the failure message.
        assertTrue(words.toString(), words.contains("赌博") && words.contains("诈骗"));
        screenshot(check, "text-check-words");
    }

    @Test
    public void toolsForMembersSendOthersToTheMembership() {
        MainActivity main = signedIn();
        // This is the same check as above without member(), so the tap is refused with a toast and
        // the membership screen is started.
        Activity check = tool(main, R.id.text_tool_menu_rv, 4);
        ((EditText) check.findViewById(R.id.m_input_et)).setText("今天天气很好。");
        check.findViewById(R.id.m_check_tv).performClick();
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), waitForStart("the membership", 3000).getComponent().getClassName());
    }

    @Test
    public void articleSplitsIntoChunksOfTheChosenLengthWhichAreCopiedDownToTheLast() {
        MainActivity main = signedIn();
        member();
        Activity split = tool(main, R.id.text_tool_menu_rv, 6);
        // The text is 83 characters long. A chunk length of 100, more than the whole text, yields
        // the failure toast; a length of 20 gives five chunks starting at 0, 20, 40, 60 and 80,
        // the last one only 3 characters.
        String text = "春天来了，小草从地下探出头来，嫩嫩的，绿绿的。园子里，田野里，瞧去，一大片一大片满是的。"
                + "坐着，躺着，打两个滚，踢几脚球，赛几趟跑，捉几回迷藏。风轻悄悄的，草软绵绵的。";
        ((EditText) split.findViewById(R.id.input_et)).setText(text);
        ((TextView) split.findViewById(R.id.text_size_tv)).setText("100");
        split.findViewById(R.id.tv_apply).performClick();
        assertEquals("分段失败", ShadowToast.getTextOfLatestToast());

        ((TextView) split.findViewById(R.id.text_size_tv)).setText("20");
        split.findViewById(R.id.tv_apply).performClick();
        Activity result = open(waitForStart("the segments", 5000));
        // The chunks arrive in text order as TextBean items under the extra "key" of the started
        // screen.
        ArrayList<TextBean> segments = result.getIntent().getParcelableArrayListExtra("key");
        assertArrayEquals(new String[]{text.substring(0, 20), text.substring(20, 40), text.substring(40, 60),
                        text.substring(60, 80), text.substring(80)},
                segments.stream().map(s -> s.title).toArray());

        RecyclerView list = result.findViewById(R.id.recycler_view);
        idle(300);
        screenshot(result, "text-segments");
        // Copies row 1; once the clipboard dialog is confirmed, the clip must be characters 20 to
        // 40.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy_tv).performClick();
        Dialog ask = ShadowDialog.getLatestDialog(); // first use asks for the clipboard
        ask.findViewById(R.id.positive).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.substring(20, 40), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the list takes the screen below the title: the last one shows there too and is copied
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(4);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so null
        // here means row 4 was off the screen.
        assertNotNull("the last segment is not on the screen", last);
        last.itemView.findViewById(R.id.copy_tv).performClick();
        assertEquals(text.substring(80), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editedTextGoesBackToTheScreenThatAsked() {
        signedIn();
        // The text to edit comes in under "key" and fills the input.
        EditeTextActivity edit = open(EditeTextActivity.class, new Intent().putExtra("key", "旧的文案"));
        EditText input = edit.findViewById(R.id.input_et);
        assertEquals("旧的文案", input.getText().toString());
        input.setText("");
        edit.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());

        input.setText("新的文案：老街的清晨");
        // The counter shows the input's length over ConfigManager's maximum; 新的文案：老街的清晨 is 10
        // characters.
        assertEquals("10/" + com.bl.app.manager.ConfigManager.getInstance().getMaxLength(),
                ((TextView) edit.findViewById(R.id.text_num_tv)).getText().toString());
        edit.findViewById(R.id.submit_tv).performClick();
        // A valid submit finishes the editor with RESULT_OK and hands the text back under the same
        // "key" it came in with.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("新的文案：老街的清晨", shadowOf(edit).getResultIntent().getStringExtra("key"));
    }

    @Test
    public void strategiesListAndShowHowToEarn() {
        signedIn();
        pause(900); // a request like the one before it within 800 ms is dropped
        MakeMoneyStrategyActivity money = open(MakeMoneyStrategyActivity.class, new Intent());
        RecyclerView list = money.findViewById(R.id.recycler_view);
        waitUntil("the strategies", 8000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Opens row 0 first; its err_tv button then raises a tips dialog whose collected text must
        // include the expected tip line.
        clickRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.err_tv).performClick();
        idle(300);
        // The row's name is read here so it can be compared with the detail dialog that
        // go_make_money_tv opens.
        String name = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertTrue(texts(tips.getWindow().getDecorView()).contains("：每天坚持发布一条。"));
        assertTrue(name, !name.isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_make_money_tv).performClick();
        idle(300);
        assertEquals(name, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_tv)).getText().toString());
        screenshot(money, "text-make-money");
    }

    /**
     * Walks the view tree depth first, writing each TextView's text followed by a newline, with
     * children in order, so the whole text of a dialog can be searched with contains.
     */
    private static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
