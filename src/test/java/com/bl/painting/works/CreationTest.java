package com.bl.painting.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.aiui.activity.main.AdvancedSetupActivity;
import com.bl.aisphhcz.aiui.activity.main.AllCreateActivity;
import com.bl.aisphhcz.aiui.activity.main.CreateActivity;
import com.bl.aisphhcz.aiui.activity.main.Creater2Activity;
import com.bl.aisphhcz.aiui.activity.main.OriginalActivity;
import com.bl.aisphhcz.aiui.activity.mine.MobileLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.backend.Traffic;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Writing with the AI: free writing from a prompt to a streamed text that is copied, saved and
 * exported; the form screens built from a prompt's fields; the advanced setup handed back.
 */
public class CreationTest extends AppTest {

    /** Agrees to the first-use clipboard prompt, if it shows. */
    static void agreeIfAsked() {
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.positive) != null) {
            dialog.findViewById(R.id.positive).performClick();
            idle(300);
        }
    }

    /** The result screen's text once the AI's answer has streamed in and finished typing. */
    static StreamEditText streamedAnswer(ResultShowActivity result) {
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        waitUntil("the streamed answer", 20000, () -> {
            idle(100);
            return text.length() > 0 && !text.isSend() && !text.isTyping();
        });
        return text;
    }

    /** The conditions the last writing request (1012) sent. */
    static JSONArray sentConditions() throws Exception {
        return new JSONObject(Traffic.lastStreamRequest("1012")).getJSONObject("param").getJSONArray("conditions");
    }

    static String clipboard(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void freeWritingStreamsATextThatIsCopiedSavedAndExported() {
        startApp();
        login("13700000101");
        // The original-text helper sends a short text to free writing when the user picks "创作文案".
        OriginalActivity original = open(OriginalActivity.class, new Intent());
        ((EditText) original.findViewById(R.id.m_input_et)).setText("春天的花");
        tap(original.findViewById(R.id.m_ai_original_tv));
        idle(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        CreateActivity create = open(waitForStart("the free writing screen", 3000));

        create.findViewById(R.id.m_create_tv).performClick();
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.m_input_et)).setText("写一篇关于春天的文章");
        pause(5100); // the result screen refuses to open within 5 s of the last request
        create.findViewById(R.id.m_create_tv).performClick();
        ResultShowActivity result = open(waitForStart("the result screen", 3000));
        StreamEditText text = streamedAnswer(result);
        String answer = text.getText().toString();
        assertTrue(answer, answer.contains("春天"));
        screenshot(result, "works-free-writing");

        result.findViewById(R.id.m_copy).performClick();
        agreeIfAsked();
        assertEquals(answer, clipboard(result));

        result.findViewById(R.id.save_tv).performClick();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        pause(300);
        result.findViewById(R.id.save_tv).performClick();
        assertEquals("您已保存过该文案，无需再次保存", ShadowToast.getTextOfLatestToast());

        result.findViewById(R.id.export_tv).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已导出到 Download/"));
        File exported = new File(CommonConfig.getWorksPath() + toast.substring(toast.indexOf('/') + 1));
        assertTrue(exported + " exists", exported.exists());
        try {
            assertEquals(answer, new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        result.findViewById(R.id.m_right_tv).performClick();
        HistoryRecordsActivity history = open(waitForStart("the history", 3000));
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        waitUntil("the saved text in the history", 5000, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_content);
        assertEquals(answer, row.getText().toString());
    }

    @Test
    public void formScreenIsBuiltFromThePromptsFieldsAndNeedsVip() throws Exception {
        MainActivity main = startApp();
        login("13700000102");
        // The tools tab's 爆款标题 tile opens the form of its prompt, with the prompt's title, fields and examples.
        main.findViewById(R.id.tools_ll).performClick();
        idle(300);
        clickRow(main.findViewById(R.id.text_tool_menu_rv), 5); // 爆款标题
        Creater2Activity form = open(waitForStart("the form", 3000));
        assertEquals("爆款标题", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
        LinearLayout fields = form.findViewById(R.id.layout);
        assertEquals(2, fields.getChildCount());
        EditText topic = fields.getChildAt(0).findViewById(R.id.m_input_et);
        TextView style = fields.getChildAt(1).findViewById(R.id.m_value_tv);
        assertEquals("悬念", style.getText().toString());

        form.findViewById(R.id.m_create_tv).performClick();
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());

        // An example fills every field.
        RecyclerView examples = form.findViewById(R.id.m_example_rv);
        examples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        assertEquals("三分钟学会做番茄炒蛋", topic.getText().toString());
        assertEquals("干货", style.getText().toString());
        screenshot(form, "works-form");

        // 自定义, the style's last option, opens a box for the user's own style, which the row then shows.
        tap(style);
        Dialog choices = ShadowDialog.getLatestDialog();
        GridView options = choices.findViewById(R.id.m_table_gv);
        tap(options.getChildAt(3)); // 自定义
        idle(500); // a list clicks its row once the press has shown
        assertEquals(View.VISIBLE, choices.findViewById(R.id.custom_cl).getVisibility());
        ((EditText) choices.findViewById(R.id.m_input_et)).setText("反转结局");
        assertEquals("4/20", ((TextView) choices.findViewById(R.id.m_size_tv)).getText().toString());
        screenshot(choices, "works-form-custom");
        tap(choices.findViewById(R.id.ok_tv));
        assertFalse(choices.isShowing());
        assertEquals("反转结局", style.getText().toString());

        // A user without VIP is sent to the VIP centre.
        form.findViewById(R.id.m_create_tv).performClick();
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), waitForStart("the VIP centre", 3000).getComponent().getClassName());

        // A member's fields are written into a text by the AI.
        member();
        form.findViewById(R.id.m_create_tv).performClick();
        Intent next = waitForStart("the result screen", 3000);
        pause(5100); // the result screen refuses to open within 5 s of the last tap
        ResultShowActivity result = open(next);
        StreamEditText text = streamedAnswer(result);
        assertTrue(text.getText().toString(), text.getText().toString().contains("三分钟学会做番茄炒蛋"));
        JSONArray sent = sentConditions();
        assertEquals("\"反转结局\"", sent.getString(1));
    }

    @Test
    public void closingTheChoicesWithoutPickingKeepsTheShownChoice() throws Exception {
        MainActivity main = startApp();
        login("13700000105");
        main.findViewById(R.id.tools_ll).performClick();
        idle(300);
        clickRow(main.findViewById(R.id.text_tool_menu_rv), 5); // 爆款标题
        Creater2Activity form = open(waitForStart("the form", 3000));
        RecyclerView examples = form.findViewById(R.id.m_example_rv);
        tap(examples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout));
        TextView style = ((LinearLayout) form.findViewById(R.id.layout)).getChildAt(1).findViewById(R.id.m_value_tv);
        assertEquals("干货", style.getText().toString());

        // The style's choices are opened and closed again without a pick: 干货 is what is sent.
        tap(style);
        Dialog choices = ShadowDialog.getLatestDialog();
        tap(choices.findViewById(R.id.close_iv));
        assertFalse(choices.isShowing());
        assertEquals("干货", style.getText().toString());
        member();
        pause(5100); // the result screen refuses to open within 5 s of the last request
        tap(form.findViewById(R.id.m_create_tv));
        streamedAnswer(open(waitForStart("the result screen", 3000)));
        assertEquals("\"干货\"", sentConditions().getString(1));
    }

    @Test
    public void advancedSetupHandsBackTheChosenTypeReadersStyleAndRangeAndTheRewriteSendsThem() {
        MainActivity main = startApp();
        login("13700000103");
        member();
        while (nextStarted() != null) {
            // what the login screen opened after signing in is not the test's concern
        }
        clickRow(main.findViewById(R.id.hot_menu_rv), 6); // 剧情改编
        OriginalActivity original = open(waitForStart("剧情改编", 3000));
        tap(original.findViewById(R.id.photo_fetch_ll));
        Dialog pictures = ShadowDialog.getLatestDialog();
        assertTrue("照片获取 offers the picture dialog", pictures.isShowing() && pictures.findViewById(R.id.tv_photo_add) != null);
        tap(pictures.findViewById(R.id.iv_close));

        Intent[] started = {null};
        waitUntil("the article types", 10000, () -> {
            idle(200);
            tap(original.findViewById(R.id.advanced_setup_tv));
            Intent next = nextStarted();
            ArrayList<?> types = next == null ? null : next.getParcelableArrayListExtra("articleType");
            started[0] = next;
            return types != null && !types.isEmpty();
        });
        Intent intent = started[0];
        assertEquals(AdvancedSetupActivity.class.getName(), intent.getComponent().getClassName());
        AdvancedSetupActivity setup = open(intent);
        screenshot(setup, "works-advanced");

        clickRow(setup.findViewById(R.id.article_type_rv2), 0);
        RecyclerView readers = setup.findViewById(R.id.reader_rv);
        // reader 1 (the second option of the first row) is added to the preselected first reader
        tap(readers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll2));
        RecyclerView styles = setup.findViewById(R.id.style_rv);
        tap(styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll));
        clickRow(setup.findViewById(R.id.modification_range_rv), 2);
        tap(setup.findViewById(R.id.ok_tv));

        ShadowActivity shadow = Shadows.shadowOf(setup);
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<String> choices = shadow.getResultIntent().getStringArrayListExtra("key");
        ArrayList<String> readersSent = intent.getStringArrayListExtra("reader");
        ArrayList<String> stylesSent = intent.getStringArrayListExtra("styLe");
        assertEquals(3, choices.size());
        assertNotNull(choices.get(0));
        assertFalse(choices.get(0).isEmpty());
        assertEquals(readersSent.get(0) + "、" + readersSent.get(1), choices.get(1));
        assertEquals(stylesSent.get(2), choices.get(2));
        assertEquals(2, shadow.getResultIntent().getIntExtra("key_index", -1));

        // back on 剧情改编 the range chose 创意; the user picks 改写 again and rewrites a text with the conditions
        Shadows.shadowOf(original).receiveResult(intent, Activity.RESULT_OK, shadow.getResultIntent());
        clickRow(original.findViewById(R.id.original_extra_function), 1);
        ((EditText) original.findViewById(R.id.m_input_et)).setText(
                "清晨的公园里，老人们在湖边打太极，孩子们追着风筝奔跑，卖早点的小摊冒着热气，一天就这样热热闹闹地开始了。");
        screenshot(original, "works-original");
        tap(original.findViewById(R.id.m_ai_original_tv));
        Intent rewrite = waitForStart("the result screen", 3000);
        assertEquals(ResultShowActivity.class.getName(), rewrite.getComponent().getClassName());
        ParamsInfos sent = (ParamsInfos) rewrite.getSerializableExtra("key_index");
        assertEquals("2", sent.changeType);
        assertEquals(choices, sent.conditions);
    }

    @Test
    public void anUntouchedAiCreationFormAsksForAutomaticTargetTagsAndLength() throws Exception {
        startApp();
        login("13700000104");
        // nothing in the app starts the AI创作 form: it is opened as its declared activity
        AllCreateActivity form = open(AllCreateActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.m_input_et)).setText("写一篇关于秋天的散文");
        screenshot(form, "works-all-create");
        pause(5100); // the result screen refuses to open within 5 s of the last request
        tap(form.findViewById(R.id.m_create_tv));
        streamedAnswer(open(waitForStart("the result screen", 3000)));
        // conditions: input, content, target readers, tags, length; a choice left at 自动 goes out empty
        JSONArray sent = sentConditions();
        assertEquals("写一篇关于秋天的散文", sent.getString(0));
        for (int c = 2; c <= 4; c++) {
            assertEquals("condition " + c, "", sent.getString(c));
        }
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        startApp();
        CreateActivity create = open(CreateActivity.class, new Intent());
        ((EditText) create.findViewById(R.id.m_input_et)).setText("写一首诗");
        create.findViewById(R.id.m_create_tv).performClick();
        assertEquals(MobileLoginActivity.class.getName(), waitForStart("the login", 3000).getComponent().getClassName());
    }
}
