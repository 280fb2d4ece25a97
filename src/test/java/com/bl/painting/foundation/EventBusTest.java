package com.bl.painting.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bl.aisphhcz.aiui.activity.tools.EditeTextActivity;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.aisphhcz.aiui.extract.ExtractResultActivity;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The event bus carries a screen's result to the screens listening for it: text taken from a
 * video on the extraction result screen lands in the copy editor that sent the user there.
 */
public class EventBusTest extends AppTest {

    @Test
    public void extractedTextReachesTheCopyEditor() {
        Intent edit = new Intent();
        edit.putExtra("key", "旧文案");
        EditeTextActivity editor = open(EditeTextActivity.class, edit);
        editor.findViewById(R.id.tv_audio_drop).performClick();
        Intent extract = nextStarted();
        assertEquals(ExtractCopyActivity.class.getName(), extract.getComponent().getClassName());
        assertEquals(1, extract.getIntExtra("key", -1));

        // the extraction screen shows what it took from the video
        Intent result = new Intent();
        result.putExtra("content", "今天天气很好，我们去公园散步。");
        ExtractResultActivity resultScreen = open(ExtractResultActivity.class, result);
        resultScreen.findViewById(R.id.m_extract_tv).performClick();
        // the first time, the user is asked about the clipboard; the text is copied, not yet sent
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        idle(100);
        assertFalse(resultScreen.isFinishing());
        assertEquals("旧文案", ((EditText) editor.findViewById(R.id.input_et)).getText().toString());

        resultScreen.findViewById(R.id.m_extract_tv).performClick();
        idle(100);
        assertTrue(resultScreen.isFinishing());
        assertEquals("今天天气很好，我们去公园散步。",
                ((EditText) editor.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void emptyResultIsRefusedAndSendsNothing() {
        Intent edit = new Intent();
        edit.putExtra("key", "旧文案");
        EditeTextActivity editor = open(EditeTextActivity.class, edit);
        ExtractResultActivity resultScreen = open(ExtractResultActivity.class, new Intent());
        resultScreen.findViewById(R.id.m_extract_tv).performClick();
        idle(100);
        assertEquals("无效文案", ShadowToast.getTextOfLatestToast());
        assertFalse(resultScreen.isFinishing());
        assertEquals("旧文案", ((EditText) editor.findViewById(R.id.input_et)).getText().toString());
    }
}
