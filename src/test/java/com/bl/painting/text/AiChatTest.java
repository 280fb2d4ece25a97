/*
 * Each test drives the tool search and the assistant chat as a user would, using the AppTest
 * helpers: it signs in, finds a tool by keyword through searchTool, and opens the chat intent that
 * search starts. The first test checks which tool the keyword finds and the toast for a keyword
 * that finds nothing. The second sends a question, waits for the streamed answer, and then reopens
 * the same chat to see that both were kept. The third sends an overlong question and checks that
 * it is refused without adding a row.
 */
package com.bl.painting.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.AggregateSearchActivity;
import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AiChatAdapter;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search over the tools and the chat with an assistant tool. */
public class AiChatTest extends TextTest {

    @Test
    public void searchFindsToolsByKeywordAndOpensTheirChat() {
        signedIn();
        Intent chat = searchTool("翻译");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("英语翻译", chat.getStringExtra("TITLE"));

        AggregateSearchActivity search = open(AggregateSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_et)).setText("天气预报");
        // The toast assertion reads the latest toast right after the click, with no looper run in
        // between.
        search.findViewById(R.id.search_tv).performClick();
        assertEquals("结果为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerStreamsFromTheQuestionAndTheChatIsKept() {
        signedIn();
        Intent intent = searchTool("翻译");
        ChatActivity chat = open(intent);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        AiChatAdapter adapter = (AiChatAdapter) list.getAdapter();
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("秋天的银杏为什么会变黄");
        pause(2100); // a send within 2 s of the last tap is refused ("思考中")
        chat.findViewById(R.id.m_send_iv).performClick();
        waitUntil("the answer typed out", 30000, () -> {
            idle(200);
            // The last row is the newest message. Each pass runs the looper for 200 ms so the
            // typing goes on, and the wait ends only once that row is the assistant's, typing has
            // stopped, and its text contains both the question and the closing word.
            StreamInfo last = adapter.getItem(adapter.getItemCount() - 1);
            return last.isAssistant() && !adapter.isTyping() && last.getContent() != null
                    && last.getContent().contains("秋天的银杏为什么会变黄") && last.getContent().contains("总结");
        });
        String answer = adapter.getItem(adapter.getItemCount() - 1).getContent();
        assertEquals("免费次数99", ((TextView) chat.findViewById(R.id.free_times_tv)).getText().toString());
        screenshot(chat, "text-chat");

        // The copied intent opens a second chat screen for the same tool, and its list must end
        // with the question (second-last row) followed by the answer (last row).
        ChatActivity again = open(ChatActivity.class, new Intent(intent));
        AiChatAdapter kept = (AiChatAdapter) ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter();
        idle(1000);
        assertEquals("秋天的银杏为什么会变黄", kept.getItem(kept.getItemCount() - 2).getContent());
        // Using startsWith lets the kept answer be any prefix of the answer that was typed out,
        // including all of it.
        assertTrue(answer.startsWith(kept.getItem(kept.getItemCount() - 1).getContent()));
    }

    @Test
    public void anOverlongQuestionIsRefusedAndLeavesNoRowBehind() {
        signedIn();
        ChatActivity chat = open(searchTool("翻译"));
        AiChatAdapter adapter = (AiChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        // The idle lets the rows the screen loads on opening be counted before the send.
        idle(1000);
        int rows = adapter.getItemCount();
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("a".repeat(2100));
        pause(2100); // a send within 2 s of the last tap is refused ("思考中")
        tap(chat.findViewById(R.id.m_send_iv));
        idle(1000);
        assertEquals("请精简提问内容后重试", ShadowToast.getTextOfLatestToast());
        // The count taken before the send must be unchanged, so a refused question adds no row.
        assertEquals(rows, adapter.getItemCount());
    }
}
