/*
 * Drives the copy-extraction tool, tool 5 of the text list, as a signed-in member in two ways:
 * once with a pasted share text, and once with a phone video that ffmpeg makes with a subtitle
 * track, picked through the media list and the picker. Each way ends when the app starts a screen
 * carrying the copy under the extra "content", and that copy is then checked.
 */
package com.bl.painting.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.extract.ExtractResultActivity;
import com.bl.painting.R;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/** Copy taken from a short-video link and from a video on the phone. */
public class ExtractCopyTest extends TextTest {

    @Test
    public void copyOfALinkedVideoIsWhatItsVideoSays() {
        MainActivity main = signedIn();
        member();
        Activity extract = tool(main, R.id.text_tool_menu_rv, 5);
        EditText link = extract.findViewById(R.id.m_link_et);
        // The bracketed title in the share text is what the copy must begin with.
        link.setText("3.89 复制打开抖音，看看【老街小吃】的作品 https://v.douyin.com/iABCdef/");
        extract.findViewById(R.id.m_extract_tv).performClick();
        Intent result = waitForStartInRealTime("the copy", 30000);
        assertEquals(ExtractResultActivity.class.getName(), result.getComponent().getClassName());
        // The copy itself is the failure message, so a wrong start shows what came back.
        assertTrue(result.getStringExtra("content"), result.getStringExtra("content").startsWith("【老街小吃】"));
    }

    @Test
    public void copyOfAVideoOnThePhoneIsItsSubtitles() throws Exception {
        MainActivity main = signedIn();
        member();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File srt = new File(dir, "talk.srt");
        try (FileWriter w = new FileWriter(srt)) {
            // Two cues, 0–1.5 s and 1.5–3 s, cover the whole 3-second clip made below; the
            // expected copy is their two lines joined with nothing between.
            w.write("1\n00:00:00,000 --> 00:00:01,500\n今天教大家做一碗葱油拌面。\n\n2\n00:00:01,500 --> 00:00:03,000\n先把葱切段，小火慢慢熬出香味。\n");
        }
        File video = new File(dir, "talk.mp4");
        // Makes a 3-second blue 320x240 H.264 clip and muxes the subtitle file into it as a
        // mov_text stream; an exit code of 0 means ffmpeg succeeded.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=320x240:d=3", "-i", srt.getPath(),
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:s", "mov_text", video.getPath()).start().waitFor());

        Activity extract = tool(main, R.id.text_tool_menu_rv, 5);
        MagicIndicator tabs = extract.findViewById(R.id.magic_indicator);
        // Taps the title of tab 1, the second page, whose page must then be the ViewPager's
        // current item.
        tap(((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).findViewById(R.id.indicator_text));
        idle(300);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) extract.findViewById(R.id.vp)).getCurrentItem());
        extract.findViewById(R.id.m_add_ll).performClick();
        Activity add = open(waitForStart("the media list", 3000));
        add.findViewById(R.id.m_right_tv).performClick();
        Intent pick = nextStarted();
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Media> picked = new ArrayList<>();
        // Builds the picked entry from the file itself; lastModified is in milliseconds, so
        // dividing by 1000 gives seconds.
        picked.add(new Media(video.getPath(), video.getName(), video.lastModified() / 1000, 3, video.length(), 1, video.getParent()));
        // Delivers the list under "select_result" to the media list screen, since that screen
        // started the picker.
        shadowOf(add).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        Intent result = waitForStartInRealTime("the copy", 30000);
        assertEquals("今天教大家做一碗葱油拌面。先把葱切段，小火慢慢熬出香味。", result.getStringExtra("content"));
    }
}
