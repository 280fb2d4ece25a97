/*
 * Tests of voice choice through SelectDubbingActivity and AnchorRepository, and of the TtsDatabase
 * record store. The first test waits for the anchor list and opens the screen on five pages:
 * favourites plus four types, starting on index 1. It favourites the first popular voice and
 * previews it: a synthesized sample of about 3 s plays, and its play icon hides meanwhile. It then
 * picks the second voice at speed 20 and finally disables dubbing with cancel. The second test
 * inserts one record and lists it by user. page() reaches a fragment's list through
 * FragmentPagerAdapter.getItem.
 */
package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.AnchorTypesListener;
import com.bl.anchor.tts.TtsDatabase;
import com.bl.app.manager.AudioPlayer;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Voices (anchors) listed by type from the backend, one made a favourite, one previewed (the backend
 * synthesizes its sample text to audio and the phone plays it) and one chosen with a speed.
 */
public class DubbingTest extends AudioTest {
    @Test
    public void listVoicesByTypeFavouritePreviewAndChooseOne() {
        MainActivity main = startApp();
        // The screen is opened only once the repository holds a non-null anchor list, so its pages
        // have voices to show.
        waitUntil("the voices", 10000, () -> AnchorRepository.getInstance().getAnchorList() != null);
        SelectDubbingActivity.start(main);
        SelectDubbingActivity screen = open(nextStarted());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        waitUntil("the voice types", 10000, () -> pager.getAdapter() != null);
        // favourites, then the backend's four types; the first type is shown
        assertEquals(5, pager.getAdapter().getCount());
        // Index 0 is the favourites page, so current item 1 is the first type from the backend.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView hot = page(pager, 1);
        // The fragment's list is polled until its adapter is set and at least one row is laid out,
        // since name() and the taps read laid-out children.
        waitUntil("the popular voices", 10000, () -> hot.getAdapter() != null && hot.getChildCount() > 0);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("思佳", name(hot, 0));
        idle(100);
        screenshot(screen, "audio_dubbing");

        // favourite the first voice: it is stored and the favourites tab lists it
        tap(hot.getChildAt(0).findViewById(R.id.collect_iv));
        idle(100);
        // Favourites are read from SPUtils as a string under ANCHOR_COLLECT_DATA, defaulting to
        // "[]"; the check only looks for the voice id in it.
        assertTrue(SPUtils.get("ANCHOR_COLLECT_DATA", "[]").toString().contains("al_sijia"));
        pager.setCurrentItem(0);
        RecyclerView favourites = page(pager, 0);
        waitUntil("the favourite voices", 10000, () -> favourites.getAdapter() != null);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // The test returns to index 1 so the hot list's rows are laid out again for the preview
        // tap.
        pager.setCurrentItem(1);
        idle(100);

        // preview it: the sample "思佳：温柔知性，适合旁白" read as audio, 12 characters at 4 a second
        tap(hot.getChildAt(0).findViewById(R.id.m_head_rl));
        idle(100);
        assertTrue(AudioPlayer.isPlaying());
        String url = AnchorRepository.getInstance().findAnchorById("al_sijia").getAnchorDetail().getAnchor().getUrl();
        // lengthMs asks ffprobe about the URL. 12 characters at 4 per second gives 3000 ms,
        // checked within 100 ms.
        assertEquals(3000, lengthMs(url), 100);
        assertEquals(View.GONE, hot.getChildAt(0).findViewById(R.id.m_play_iv).getVisibility());
        // 3500 ms outlasts the 3 s sample, so playback ends and the play icon is shown again.
        idle(3500);
        assertEquals(View.VISIBLE, hot.getChildAt(0).findViewById(R.id.m_play_iv).getVisibility());

        // choose the second voice at speed 20
        SeekBar speed = screen.findViewById(R.id.sb_speed);
        speed.setProgress(20);
        // setProgress ends no drag, so the listener's stop event is sent by hand before the voice
        // is used.
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        // tv_use on row 1 takes the second voice. The screen closes, and the repository reports
        // that voice, speed 20 and dubbing enabled.
        tap(hot.getChildAt(1).findViewById(R.id.tv_use));
        assertTrue(screen.isFinishing());
        assertEquals("al_aiqi", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
        assertEquals(20, AnchorRepository.getInstance().getAnchorSpeed());
        assertFalse(AnchorRepository.getInstance().isDisabled());

        // 不使用配音 turns the voice off and closes the screen
        SelectDubbingActivity.start(main);
        SelectDubbingActivity again = open(nextStarted());
        tap(again.findViewById(R.id.cancel_tv));
        assertTrue(AnchorRepository.getInstance().isDisabled());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSynthesizedAudioIsListedForItsUser() {
        TtsDatabase records = TtsDatabase.getInstance(RuntimeEnvironment.getApplication());
        AnchorTypesListener record = new AnchorTypesListener();
        record.text = "今天天气不错";
        record.voiceName = "思佳";
        record.time = "2024-05-01 10:00:00";
        // The record sets only text, voice name and time, yet the assertion expects it to be
        // listed under user "1001".
        records.insert(record);
        ArrayList<AnchorTypesListener> mine = records.getListByUser("1001");
        assertEquals(1, mine.size());
        assertEquals("今天天气不错", mine.get(0).text);
    }

    /**
     * Gives the view with id recycler_view from the fragment the adapter returns for index, or
     * null for another adapter type. That fragment must already have its view.
     */
    private static RecyclerView page(ViewPager pager, int index) {
        return pager.getAdapter() instanceof androidx.fragment.app.FragmentPagerAdapter
                ? ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view)
                : null;
    }

    /**
     * getChildAt counts only laid-out children, so the row must be on screen.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }
}
