/*
 * Two tests of the background music screens, sharing state through CommonSetting and the
 * DownloadManager singleton. The first switches music on and sets the volume on SelectBgmActivity.
 * It then downloads the first of three online tracks and taps it again to choose it, which ends
 * with a 4 s mp3 and the setting "title;path". Next it cuts a 2 s clip of that finished task in
 * MusicCutDialog and checks the clip's playback controls. Finally it turns music off again. The
 * second test builds a 3 s m4a with ffmpeg and checks that the cut dialog shows its length as
 * 00:03.
 */
package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.aisphhcz.ui.dialog.MusicCutDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.app.manager.AudioPlayer;
import com.bl.painting.R;

import org.junit.Test;

import java.io.File;

/**
 * Background music: the switch and the volume, a track of the online list downloaded and chosen
 * (converted to mp3), then a clip of it cut in the music cut dialog.
 */
public class BackgroundMusicTest extends AudioTest {
    @Test
    public void chooseOnlineMusicAndCutAClip() {
        MainActivity main = startApp();
        SelectBgmActivity.start(main, 0);
        SelectBgmActivity screen = open(nextStarted());
        tap(screen.findViewById(R.id.m_bgm_iv));
        assertTrue(CommonSetting.instance().getIsBackgroundMusic());
        SeekBar volume = screen.findViewById(R.id.sb_speed);
        volume.setProgress(30);
        // setProgress alone ends no drag, so onStopTrackingTouch is called directly. The saved
        // volume is checked only after that event.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(30, CommonSetting.instance().getBackgroundMusicVolume());

        ViewPager pager = screen.findViewById(R.id.vp);
        // A count of 3 is the number of music types. idle(100) then lets the first page lay out
        // its rows, so getChildAt(0) is not null.
        waitUntil("the music types", 10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        idle(100);
        ListView tracks = pager.findViewById(R.id.anchors_list);
        assertEquals(3, tracks.getCount());
        screenshot(screen, "audio_bgm");
        View row = tracks.getChildAt(0);
        assertEquals("清晨的风", ((TextView) row.findViewById(R.id.music_name)).getText() + "");

        // the first tap downloads the track, a tap once it is there chooses it (each a second after
        // the last request, which the app counts as a click too)
        pause(1100);
        tap(row);
        // idle runs inside the condition, so main-looper callbacks keep being processed while the
        // first finished task is awaited.
        waitUntil("the download", 20000, () -> {
            idle(100);
            TaskInfo task = DownloadManager.getInstance().getFinishedCount() > 0 ? DownloadManager.getInstance().getFinishedTasks().get(0) : null;
            return task != null && task.status == TaskInfo.TaskStatus.Finished;
        });
        pause(1100);
        tap(tracks.getChildAt(0));
        // Choosing converts the track to an mp3 in the music folder. The setting stores the title,
        // a semicolon, and the same path without ".mp3".
        File mp3 = new File(CommonConfig.getMusicPath() + "清晨的风.mp3");
        waitUntil("the chosen music", 20000, () -> { idle(200); return screen.isFinishing(); });
        assertEquals("清晨的风;" + CommonConfig.getMusicPath() + "清晨的风", CommonSetting.instance().getBackgroundMusicPath());
        // seconds() reads the length through ffprobe; a 0.2 s margin is allowed around 4 s.
        assertEquals(4.0, seconds(mp3), 0.2);

        // cut the first two seconds: the right handle dragged to 2.5 s (whole seconds count)
        TaskInfo task = DownloadManager.getInstance().getFinishedTasks().get(0);
        task.source = TaskInfo.StorageType.Store;
        MusicCutDialog dialog = new MusicCutDialog(main);
        dialog.setTask(task);
        boolean[] cut = new boolean[1];
        // cut[0] turns true when the dialog reports a finished cut, which the ok button below sets
        // off.
        dialog.setOnCallBackListener(hasCut -> cut[0] = hasCut);
        dialog.show();
        idle(100);
        View wave = dialog.findViewById(R.id.m_cut_view);
        // y is the view's vertical middle. x is its last pixel column, so the down event lands on
        // the right handle.
        float y = wave.getHeight() / 2f, right = wave.getWidth() - 1;
        long t = SystemClock.uptimeMillis();
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        // On the 4 s track, 0.625 of the width is 2.5 s. Counting whole seconds, that gives the 2
        // s clip checked at the end.
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, wave.getWidth() * 0.625f, y, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, wave.getWidth() * 0.625f, y, 0));
        // the clip plays to its end and a tap plays it again; paused, a drag of the seek bar keeps it paused
        idle(2100);
        screenshot(dialog, "audio_bgm_cut_ended");
        tap(dialog.findViewById(R.id.m_play_iv));
        assertTrue(AudioPlayer.isPlaying());
        // The second tap pauses, and the seek below must not resume playback.
        tap(dialog.findViewById(R.id.m_play_iv));
        SeekBar position = dialog.findViewById(R.id.dur_bar);
        position.setProgress(1);
        shadowOf(position).getOnSeekBarChangeListener().onStopTrackingTouch(position);
        assertFalse(AudioPlayer.isPlaying());
        dialog.findViewById(R.id.ok).performClick();
        waitUntil("the cut clip", 20000, () -> cut[0]);
        // After ok, the setting points at the temporary mp3 of the clip instead of the download,
        // and keeps the title prefix.
        assertEquals("清晨的风;" + CommonConfig.getMp3TmpPath(), CommonSetting.instance().getBackgroundMusicPath());
        assertEquals(2.0, seconds(new File(CommonConfig.getMp3TmpPath())), 0.2);

        // 不使用背景音乐 turns the music off and closes the screen
        SelectBgmActivity.start(main, 0);
        SelectBgmActivity again = open(nextStarted());
        ViewPager types = again.findViewById(R.id.vp);
        // The no-music view sits on a pager page that is built asynchronously, so its presence is
        // awaited before tapping.
        waitUntil("the music types", 10000, () -> types.getAdapter() != null && types.findViewById(R.id.m_no_music_tv) != null);
        tap(types.findViewById(R.id.m_no_music_tv));
        assertFalse(CommonSetting.instance().getIsBackgroundMusic());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cutAPhoneSongThatIsNoMp3() throws Exception {
        MainActivity main = startApp();
        File song = new File(CommonConfig.getMusicPath(), "雨.m4a");
        song.getParentFile().mkdirs();
        // lavfi's sine source writes a 3 s tone. The .m4a ending makes ffmpeg write that container
        // instead of mp3.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=3", song.getPath()).inheritIO().start().waitFor();
        TaskInfo task = new TaskInfo();
        task.title = "雨";
        task.filePath = song.getPath();
        // With source Local, only title and filePath are set. The total_dur label formats 3 s as
        // minutes:seconds, "00:03".
        task.source = TaskInfo.StorageType.Local;
        MusicCutDialog dialog = new MusicCutDialog(main);
        dialog.setTask(task);
        dialog.show();
        idle(100);
        screenshot(dialog, "audio_bgm_cut_local");
        assertEquals("00:03", ((TextView) dialog.findViewById(R.id.total_dur)).getText() + "");
    }
}
