/*
 * Renders a scrolling tweet and a chat tweet into videos as a signed-in member, then checks the
 * files with ffprobe. renderedVideo waits for the preview dialog and reads the video's path back
 * from the app's log; probe returns width, height and duration in that order.
 */
package com.bl.painting.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.tools.EditeTextActivity;
import com.bl.painting.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** Scrolling tweets and chat tweets rendered into videos (frames drawn on the phone, joined by ffmpeg). */
public class TweetsTest extends TextTest {

    /** The video of the preview dialog the app shows once rendering is done. */
    private static File renderedVideo() {
        // Polls every 100 ms for up to 90 s until the latest dialog is showing and holds the
        // preview player.
        waitUntil("the rendered video", 90000, () -> {
            idle(100);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.preview_video_player) != null;
        });
        // The path comes from the first log line of tag ddd that starts with "playURL= "; the rest
        // of that line is the file.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ddd")) {
            if (item.msg.startsWith("playURL= ")) return new File(item.msg.substring("playURL= ".length()));
        }
        throw new AssertionError("no video shown");
    }

    @Test
    public void scrollingTweetBecomesAPortraitVideo() {
        MainActivity main = signedIn();
        member();
        // Tool 3 of the tweet list starts the text editor at once; its result is delivered by hand
        // the way the editor itself returns it, as RESULT_OK with the text under "key".
        Activity scrolling = tool(main, R.id.tweet_tool_menu_rv, 3);
        Intent edit = waitForStart("the text editor", 3000);
        assertEquals(EditeTextActivity.class.getName(), edit.getComponent().getClassName());
        shadowOf(scrolling).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("key",
                "第一章 老街的清晨\n天刚亮，巷口的豆浆铺就冒起了热气。\n卖油条的大叔一边招呼客人，一边和隔壁的阿婆聊着昨晚的雨。"));
        pause(900);
        scrolling.findViewById(R.id.m_right_tv).performClick();
        File video = renderedVideo();
        String[] info = probe(video);
        // ffprobe gives width before height, so 720 by 1280 is portrait; the duration must exceed
        // one second.
        assertArrayEquals(new String[]{"720", "1280"}, new String[]{info[0], info[1]});
        assertTrue(info[2], Double.parseDouble(info[2]) > 1);
    }

    @Test
    public void chatTweetBecomesAVideo() {
        MainActivity main = signedIn();
        member();
        Activity chat = tool(main, R.id.tweet_tool_menu_rv, 2);
        chat.findViewById(R.id.m_right_tv).performClick();
        // With no messages yet, generating is refused with a toast.
        assertEquals("生成失败，请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        EditText input = chat.findViewById(R.id.input_et);
        input.setText("你今天怎么没来上课？");
        // The switch is turned on after this send and before the next, so only the second message
        // goes out with it on.
        chat.findViewById(R.id.send_tv).performClick();
        ((SwitchButton) chat.findViewById(R.id.sb_code)).setChecked(true);
        input.setText("我感冒了，在家休息呢。");
        chat.findViewById(R.id.send_tv).performClick();
        idle(300);
        screenshot(chat, "text-chat-tweet");
        // the list is drawn into the video as it shows: its messages and nothing else
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // There must be exactly two rows, one for each message sent.
        assertEquals(2, messages.getChildCount());
        for (int i = 0; i < messages.getChildCount(); i++) {
            assertFalse("删除 shows", messages.getChildAt(i).findViewById(R.id.del_tv).isShown());
        }
        pause(900);
        chat.findViewById(R.id.m_right_tv).performClick();
        String[] info = probe(renderedVideo());
        assertEquals("720", info[0]);
        assertTrue(info[2], Double.parseDouble(info[2]) > 0);
    }
}
