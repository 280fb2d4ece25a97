/*
 * A Robolectric test that converts a real audio file through the app's format screen and checks
 * the result with ffmpeg-based helpers. PhoneMusic is registered under MediaStore.AUTHORITY and
 * answers every query with one row describing the file in its static song field. The test
 * generates that file with the ffmpeg command line before the app starts, so the file must exist
 * before the provider is queried. The test then goes from the Tools tab to the conversion screen,
 * through the import screen to pick the song, and checks the output's codec and length with the
 * probe and seconds helpers.
 */
package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFormatActivity;
import com.bl.aisphhcz.aiui.extract.AddMediaActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Audio format conversion: a song of the phone's music library picked on the import screen and
 * converted by ffmpeg to the chosen format; converting with no song picked, or going on from the
 * import screen with none chosen, gets the code's own message.
 */
public class AudioFormatTest extends AudioTest {
    /** The phone's music library: one song on its storage. */
    public static class PhoneMusic extends ContentProvider {
        /**
         * Static because the provider instance is built by Robolectric; it must be set before the
         * app's first query, or query will throw.
         */
        static File song;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Values are positional and land in whatever columns the caller's projection names, so
            // the importer must ask for eight columns in this order; the duration is in
            // milliseconds, the size in bytes, and the modification time in seconds (lastModified
            // divided by 1000).
            c.addRow(new Object[]{1L, "晚风", song.getName(), "", song.getPath(), (long) lengthMs(song.getPath()), song.length(), song.lastModified() / 1000});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The library is read-only: insert returns null, and delete and update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void convertASongOfThePhoneToAac() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        PhoneMusic.song = new File(music, "晚风.mp3");
        // Generates a 6-second 523 Hz sine and overwrites any earlier file (-y); waitFor blocks
        // until ffmpeg has written it, and the exit code is not checked.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=523:duration=6", PhoneMusic.song.getPath())
                .inheritIO().start().waitFor();
        // The provider is registered before the app starts so that the import screen's queries
        // reach it.
        Robolectric.setupContentProvider(PhoneMusic.class, MediaStore.AUTHORITY);
        MainActivity main = startApp();
        member("13800000031");

        // the Tools tab's audio tools: extraction, then format conversion
        main.findViewById(R.id.tools_ll).performClick();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.audio_tool_menu_rv)).getChildAt(1).performClick();
        AudioFormatActivity screen = open(nextStarted());
        screen.findViewById(R.id.submit_tv).performClick();
        // Submitting before any song is chosen only shows a toast.
        assertEquals("请选择音频", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.switch_tv).performClick();
        AddMediaActivity importer = open(nextStarted());
        ListView songs = importer.findViewById(R.id.m_audio_lv);
        idle(100);
        assertEquals(1, songs.getCount());
        // Going on with no song selected shows a dialog, which is dismissed before the row is
        // selected.
        importer.findViewById(R.id.m_next_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        songs.getChildAt(0).findViewById(R.id.m_root_ll).performClick();
        importer.findViewById(R.id.m_next_tv).performClick();
        // Once the song is chosen the importer finishes, and the format screen shows the song's
        // title from the provider row.
        assertTrue(importer.isFinishing());
        idle(100);
        assertEquals("晚风", ((TextView) screen.findViewById(R.id.tv_audio_name)).getText() + "");

        RecyclerView formats = screen.findViewById(R.id.recycler_view);
        // The second format row is the one the checks below show produces an .aac file.
        formats.getChildAt(1).performClick();
        screen.findViewById(R.id.submit_tv).performClick();
        // String.valueOf turns a still-missing toast into "null" so the startsWith check never
        // throws while the conversion runs.
        waitUntil("the conversion", 20000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("音频格式转换"));
        screenshot(screen, "audio_format");
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("音频格式转换成功:" + CommonConfig.getWorksPath()));
        // The output path is whatever follows the success prefix in the toast.
        File out = new File(toast.substring("音频格式转换成功:".length()));
        assertTrue(out.getName().endsWith(".aac"));
        assertEquals("aac", probe(out.getPath(), "stream=codec_name"));
        // The result must last the source's 6 seconds, within 0.3 seconds.
        assertEquals(6.0, seconds(out), 0.3);
    }
}
