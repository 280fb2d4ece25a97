/*
 * Each test runs one AI writing path end to end: it signs in, becomes a member through member(),
 * opens a tool, and fills in its form. It then checks the choices the form packs into the
 * ParamsInfos extra "key_index" of the next started intent. After that it opens that intent's
 * screen and waits until the generated text contains words from the inputs. The comic tweet test
 * passes the finished copy back up two screens by hand with receiveResult, because activities
 * built separately by Robolectric do not hand results to one another.
 */
package com.bl.painting.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.activity.tools.AIScriptActivity;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.painting.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Texts the AI writes: copy from a genre and a theme, the comic tweet's copy from a topic and a body, a
 * script from a type and two inputs, a rewrite and its originality.
 */
public class AiWritingTest extends TextTest {

    @Test
    public void copyIsWrittenFromTheGenreThemeAndStyle() {
        MainActivity main = signedIn();
        member();
        // Item 13 of the text tool menu opens a list of genres, and row 1 of that list opens the
        // form whose title is checked below.
        Activity genres = tool(main, R.id.text_tool_menu_rv, 13);
        clickRow(genres.findViewById(R.id.recycler_view), 1);
        Activity form = open(waitForStart("the copy form", 3000));
        assertEquals("都市传奇", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.input_et)).setText("老街小吃摊");
        // The assertions below tie these rows to the request: style row 0 gives the "style" value,
        // and duration row 3 gives the "wordCount" value.
        clickRow(form.findViewById(R.id.style_rv), 0);
        clickRow(form.findViewById(R.id.video_duration_rv), 3);
        screenshot(form, "text-copy-form");
        tap(form.findViewById(R.id.tv_apply));
        Intent confirm = waitForStart("the copy", 3000);
        assertEquals(GalleryFilmConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // Here the form's choices travel as a promptId plus a map of named conditions.
        ParamsInfos asked = (ParamsInfos) confirm.getSerializableExtra("key_index");
        assertEquals("11330", asked.promptId);
        assertEquals("幽默", asked.conditionsMap.get("style"));
        assertEquals("900字以上", asked.conditionsMap.get("wordCount"));

        Activity copy = open(confirm);
        StreamEditText text = copy.findViewById(R.id.et);
        waitForText(text, 30000, "老街小吃摊", "幽默");
        // The text streams in, so this waits until no send is pending and no typing remains;
        // otherwise the length check could see a partial copy.
        waitUntil("the whole copy typed out", 20000, () -> {
            idle(100);
            return !text.isSend() && !text.isTyping();
        });
        // The request asked for 900 characters and more, so the finished copy must reach 900.
        assertTrue(text.getText().toString(), text.length() >= 900);
        screenshot(copy, "text-copy");
    }

    @Test
    public void comicTweetCopyIsWrittenFromATopicABodyAndALength() {
        MainActivity main = signedIn();
        member();
        tap(main.findViewById(R.id.iv_short_tweets));
        Activity tweet = open(waitForStart("the comic tweet", 3000));
        tap(tweet.findViewById(R.id.ai_generate_tv));
        Intent ask = waitForStart("the copy form", 3000);
        Activity form = open(ask);
        ((EditText) form.findViewById(R.id.topics_et)).setText("老街小吃摊");
        ((EditText) form.findViewById(R.id.input_et)).setText("凌晨四点，老李推着小车出摊，一碗热汤面暖了夜归人。");
        // Duration row 1 becomes the third condition, as the assertion below shows.
        clickRow(form.findViewById(R.id.video_duration_rv), 1);
        screenshot(form, "text-ai-copy-form");
        tap(form.findViewById(R.id.tv_apply));
        Intent confirm = waitForStart("the copy", 3000);
        assertEquals(GalleryFilmConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // Here the choices arrive as an ordered list rather than a map: topic, then body, then
        // length.
        assertEquals(Arrays.asList("老街小吃摊", "凌晨四点，老李推着小车出摊，一碗热汤面暖了夜归人。", "300字左右"),
                ((ParamsInfos) confirm.getSerializableExtra("key_index")).conditions);

        Activity copy = open(confirm);
        waitForText(copy.findViewById(R.id.et), 30000, "【老街小吃摊】", "凌晨四点", "老李推着小车出摊");
        waitUntil("the copy typed out", 10000, () -> {
            idle(100);
            return !((StreamEditText) copy.findViewById(R.id.et)).isTyping();
        });
        // about 300 characters, as picked (the copy above asked 900 and more)
        int length = ((TextView) copy.findViewById(R.id.et)).length();
        // The range of 300 to 599 accepts about 300 while ruling out the 900-and-more length.
        assertTrue(String.valueOf(length), length >= 300 && length < 600);
        tap(copy.findViewById(R.id.tv_apply));
        // The tap on apply sets copy's result, which is handed to form as the answer to confirm.
        // Form's own result is then handed to tweet as the answer to ask, so each hop must happen
        // in this order.
        shadowOf(form).receiveResult(confirm, Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(tweet).receiveResult(ask, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // At the end, tweet's input must hold exactly the copy's text.
        assertEquals(((TextView) copy.findViewById(R.id.et)).getText().toString(),
                ((TextView) tweet.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void scriptIsWrittenFromItsTypeAndTwoInputs() {
        MainActivity main = signedIn();
        member();
        AIScriptActivity.start(main);
        Activity types = open(waitForStart("the script types", 3000));
        // Row 2 of the types list opens the form whose title is checked below.
        clickRow(types.findViewById(R.id.rv), 2);
        Activity detail = open(waitForStart("the script form", 3000));
        assertEquals("励志鸡汤", ((TextView) detail.findViewById(R.id.m_title_tv)).getText().toString());
        TextView history = detail.findViewById(R.id.m_right_tv);
        assertEquals("历史记录", history.getText().toString());
        // Only the intent this tap starts is checked, and that activity is never opened, so detail
        // stays in front to be filled in.
        tap(history);
        assertEquals(HistoryRecordsActivity.class.getName(), waitForStart("the history", 3000).getComponent().getClassName());
        ((EditText) detail.findViewById(R.id.m_input_et1)).setText("梦想");
        ((EditText) detail.findViewById(R.id.m_input_et)).setText("坚持与努力");
        detail.findViewById(R.id.m_create_tv).performClick();
        Intent show = waitForStart("the script", 3000);
        // The prompt joins the theme from m_input_et1 and the keyword from m_input_et into one
        // sentence.
        assertEquals("请以梦想为主题;坚持与努力为关键词写励志鸡汤", ((ParamsInfos) show.getSerializableExtra("key_index")).content);

        pause(5000); // the result screen closes when opened within 5 s of the last tap
        Activity result = open(show);
        waitForText(result.findViewById(R.id.m_result_tv), 30000, "梦想", "坚持与努力");
    }

    @Test
    public void rewriteKeepsTheSentencesInOtherWordsAtTheChosenIntensity() {
        MainActivity main = signedIn();
        member();
        Activity original = tool(main, R.id.text_tool_menu_rv, 2);
        String text = "我们非常喜欢这个美丽的公园。因为这里很安静，所以大家每天都来散步。春天的时候，湖边的柳树发芽了，孩子们在草地上放风筝，老人们坐在长椅上聊天。";
        ((EditText) original.findViewById(R.id.m_input_et)).setText(text);
        ((SeekBar) original.findViewById(R.id.rewrite_intensity_seek_bar)).setProgress(3);
        // The seek bar's progress of 3 is carried into the request as intensity 3.
        original.findViewById(R.id.m_ai_original_tv).performClick();
        Intent show = waitForStart("the rewrite", 5000);
        assertEquals(ResultShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(Integer.valueOf(3), ((ParamsInfos) show.getSerializableExtra("key_index")).intensity);

        // This is the same 5 s wait as before the script's result screen, which closes when opened
        // sooner.
        pause(5000);
        Activity result = open(show);
        // Every listed phrase must appear in the result; the last one is the input's final
        // sentence, kept unchanged.
        String rewritten = waitForText(result.findViewById(R.id.m_result_tv), 30000, "十分喜爱", "漂亮的公园", "由于", "因此", "老人们坐在长椅上聊天。");
        assertNotEquals(text, rewritten);
        // once typed out, the rewrite's originality against the text is shown: a share of at least half
        TextView score = result.findViewById(R.id.m_originality_tv);
        waitUntil("the originality", 10000, () -> {
            idle(100);
            return score.getText().toString().endsWith("%");
        });
        // The percent sign is stripped before parsing, so for example "87.5%" parses to 87.5.
        double percent = Double.parseDouble(score.getText().toString().replace("%", ""));
        assertTrue(score.getText().toString(), percent >= 50 && percent <= 100);
        screenshot(result, "text-rewrite");
    }
}
