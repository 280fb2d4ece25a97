/*
 * Runs the server-backed video tools end to end on real media made by video(name, seconds, width,
 * height) and inspects the outputs with duration, streams and frame. Results come back in three
 * ways: as a started VideoWorkActivity whose WorkTaskBean3 result URL is downloaded, as a work in
 * a works list opened after a tip dialog, or as a file in the works or tmp folder. The helpers at
 * the end find a shown list by adapter class, wait until a works list holds its work, find a
 * dialog by view id, test whether a file is complete, compare picture squares and download a
 * result.
 */
package com.bl.painting.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.AggregateSearchActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.VideoWorkActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.HomeExampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.WorkListAdapter;
import com.bl.aisphhcz.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoInnovationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoPlayActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesSelectActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoSecondCreationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoStitchingActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkListActivity;
import com.bl.aisphhcz.aiui.extract.AddMediaActivity;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.ui.fragment.LocalVideoExtractFragment;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.widget.CutView;
import com.bl.app.manager.CoinManager;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The video tools the server does the work for: the phone uploads the user's video (or sends a
 * share link) and gets back the made video, at once or as a work in the works list.
 */
public class VideoServerToolsTest extends VideoTest {

    @Test
    public void twoVideosAreStitchedOneAfterTheOther() {
        member();
        // Clips of 2 s at 320x240 and 3 s at 640x360 mean the stitch must join videos of different
        // sizes.
        File first = video("morning.mp4", 2, 320, 240);
        File second = video("evening.mp4", 3, 640, 360);
        VideoStitchingActivity stitch = open(VideoStitchingActivity.class, new Intent());
        stitch.findViewById(R.id.add_video_tv).performClick();
        pick(stitch, first, second);
        screenshot(stitch, "video-stitch");
        stitch.findViewById(R.id.export_tv).performClick();
        Intent work = waitForStart("the stitched video", 60000);
        assertEquals(VideoWorkActivity.class.getName(), work.getComponent().getClassName());
        // The made video's URL is the result of the WorkTaskBean3 under "key"; it is fetched to a
        // local file.
        File out = download(((WorkTaskBean3) work.getSerializableExtra("key")).getResult(), "stitched.mp4");
        // 2 s plus 3 s makes 5 s, within 0.3 s, which is what the two clips played one after the
        // other would give.
        assertEquals(5, duration(out), 0.3);
    }

    @Test
    public void subtitlesAreRemovedFromALocalVideo() {
        member();
        File clip = video("news.mp4", 2, 320, 240);
        VideoRemoveSubtitlesActivity tool = open(VideoRemoveSubtitlesActivity.class, new Intent());
        tool.findViewById(R.id.upload_video_tv).performClick();
        VideoRemoveSubtitlesSelectActivity select = open(nextStarted());
        CutView area = select.findViewById(R.id.cut_view);
        // Records the cut frame's width before picking; a changed width later shows the frame was
        // fitted to the picked video.
        int before = area.getLayoutParams().width;
        pick(select, clip);
        RecyclerView routes = select.findViewById(R.id.recycler_view);
        waitUntil("the routes and the fitted frame", 10000,
                () -> rows(routes) == 2 && area.getLayoutParams().width != before);
        idle(100);
        screenshot(select, "video-subtitles");
        select.findViewById(R.id.video_tv).performClick();
        // Waits up to 60 s for a showing dialog that holds ok_tv, the tip that the task was sent;
        // tapping ok opens the works list.
        waitUntil("the task's tip", 60000, () -> dialogWith(R.id.ok_tv) != null);
        dialogWith(R.id.ok_tv).findViewById(R.id.ok_tv).performClick();
        WorkListActivity works = open(waitForStart("the works list", 5000));
        RecyclerView list = works.findViewById(R.id.work_rv);
        waitUntil("the work", 10000, () -> rows(list) == 1);
        WorkListAdapter listed = (WorkListAdapter) list.getAdapter();
        // At first the listed work's isNotGenerating() must be true; after the refresh below it
        // must turn false.
        assertTrue("still being made", listed.getItem(0).isNotGenerating());
        // the user comes back when the server has done it and taps the floating refresh button
        pause(3500);
        tap(works.getWindow().getDecorView().findViewById(R.id.refresh_iv));
        waitUntil("the done work", 10000, () -> !listed.getItem(0).isNotGenerating());
        screenshot(works, "video-subtitle-works");
        clickRow(list, 0);
        // Tapping the finished work opens the selection screen again, this time to export it.
        VideoRemoveSubtitlesSelectActivity export = open(waitForStart("the finished work", 5000));
        export.findViewById(R.id.export_tv).performClick();
        File[] out = new File[1];
        // Takes the newest .mp4 of the tmp folder on each poll and accepts it only when readable,
        // so a file still being written keeps the wait going.
        waitUntil("the saved video", 30000, () -> (out[0] = newest(CommonConfig.getTmpPath(), ".mp4")) != null && readable(out[0]));
        // The output must have the clip's 320x240 size and an audio stream, showing it is the
        // user's video and not another.
        assertEquals("the user's video", "video 320x240, audio", streams(out[0]));
        // inside the marked area (the middle) the picture is blurred, at its edge it is not
        Bitmap was = frame(clip), now = frame(out[0]);
        // At (150, 110) the 16-pixel square covers 150–165 by 110–125, around the centre of the
        // 320x240 frame, while at (8, 8) it lies near the corner. The centre must differ by more
        // than three times the corner plus 10: a corner difference of 2 needs a centre difference
        // above 16.
        assertTrue(difference(was, now, 150, 110) > 3 * difference(was, now, 8, 8) + 10);
    }

    @Test
    public void theWatermarkIsRemovedFromALink() {
        member();
        RemoveWatermarkFromLinkActivity tool = open(RemoveWatermarkFromLinkActivity.class, new Intent());
        idle(100);
        ((EditText) tool.findViewById(R.id.m_link_et)).setText("看看这个【海边日落】 https://v.example.com/s/AbC123/");
        tool.findViewById(R.id.m_extract_tv).performClick();
        // Within 60 s, the toast that came must be the success one and not the download failure.
        assertEquals("成功导出到相册", toastAfter("the video of the link", 60000, "成功导出到相册", "下载失败"));
        File out = newest(CommonConfig.getWorksPath(), ".mp4");
        // The newest .mp4 of the works folder is taken as the saved video.
        assertEquals("video 720x1280, audio, subtitle", streams(out));
    }

    @Test
    public void theSearchedWatermarkToolSavesTheVideoOfACopiedLink() {
        member();
        AggregateSearchActivity search = open(AggregateSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.search_et)).setText("去水印");
        search.findViewById(R.id.search_tv).performClick();
        // Opens the first result of the search, which must start RemoveWatermarkActivity.
        clickRow(search.findViewById(R.id.ai_creation_rv), 0);
        RemoveWatermarkActivity tool = open(nextStarted());
        // the link the user copied is pasted when the link box still shows its placeholder
        ((ClipboardManager) tool.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "【山间小溪】 https://v.example.com/s/Brook7/"));
        tool.findViewById(R.id.play_layout).performClick();
        File[] out = new File[1];
        // The wait ends when an .mp4 is in the tmp folder and the latest dialog is no longer
        // showing.
        waitUntil("the saved video", 60000, () -> (out[0] = newest(CommonConfig.getTmpPath(), ".mp4")) != null
                && !ShadowDialog.getLatestDialog().isShowing());
        // The name prefix tells this tool's file apart from other .mp4 files in the tmp folder.
        assertTrue(out[0].getName(), out[0].getName().startsWith("mark_"));
        assertEquals("video 720x1280, audio, subtitle", streams(out[0]));
    }

    @Test
    public void aSecondCreationIsMadeFromALocalVideoAndListedInTheWorks() {
        newUser();
        File clip = video("skate.mp4", 2, 320, 240);
        VideoSecondCreationActivity left = open(VideoSecondCreationActivity.class, new Intent());
        // A first instance is left by its back button, which must finish it; a second instance is
        // then used.
        tap(left.findViewById(R.id.m_back_iv));
        assertTrue(left.isFinishing());
        VideoSecondCreationActivity create = open(VideoSecondCreationActivity.class, new Intent());
        RecyclerView effects = create.findViewById(R.id.vfx_select_rv);
        // The effect list must load before a source is chosen and applied.
        waitUntil("the effects", 10000, () -> rows(effects) > 0);
        // The local tab is chosen first, then its area is tapped to pick the clip.
        tap(create.findViewById(R.id.video_local_tv));
        tap(create.findViewById(R.id.video_local_ll));
        pick(create, clip);
        screenshot(create, "video-second-creation");
        tap(create.findViewById(R.id.gv_Apply));
        waitUntil("the task's tip", 60000, () -> dialogWith(R.id.ok_tv) != null);
        // Pauses 3.5 s so the server has finished before the works are opened.
        pause(3500);
        tap(dialogWith(R.id.ok_tv).findViewById(R.id.ok_tv));
        WorkActivity works = open(waitForStart("my works", 5000));
        RecyclerView list = listed(works);
        screenshot(works, "video-works");
        clickRow(list, 0);
        Intent work = started("the finished work", 5000);
        assertEquals(VideoWorkActivity.class.getName(), work.getComponent().getClassName());
        File out = download(((WorkTaskBean3) work.getSerializableExtra("key")).getResult(), "second.mp4");
        assertEquals("made from the user's video", "video 320x240, audio", streams(out));
        // A size of 320x240 and a length of 2 s, within 0.2 s, match the picked clip.
        assertEquals(2, duration(out), 0.2);
    }

    @Test
    public void aSecondCreationIsMadeFromTheVideoOfALink() {
        member(); // a link is parsed for members only
        VideoSecondCreationActivity create = open(VideoSecondCreationActivity.class, new Intent());
        RecyclerView effects = create.findViewById(R.id.vfx_select_rv);
        waitUntil("the effects", 10000, () -> rows(effects) > 0);
        // The link tab's text box gets a share text whose title the made video must mention.
        tap(create.findViewById(R.id.video_link_tv));
        ((EditText) create.findViewById(R.id.et)).setText("【林间小路】 https://v.example.com/s/Path3/");
        tap(create.findViewById(R.id.gv_Apply));
        waitUntil("the task's tip", 60000, () -> dialogWith(R.id.ok_tv) != null);
        pause(3500);
        tap(dialogWith(R.id.ok_tv).findViewById(R.id.ok_tv));
        clickRow(listed(open(waitForStart("my works", 5000))), 0);
        Intent work = started("the finished work", 5000);
        File out = download(((WorkTaskBean3) work.getSerializableExtra("key")).getResult(), "second-link.mp4");
        assertEquals("video 720x1280, audio, subtitle", streams(out));
        // made again from what the linked video says: a copy about the link's title
        File said = new File(out.getParent(), "second-link.srt");
        // Writes the first subtitle stream of the made video to an .srt file, whose text must
        // contain the link's title.
        ffmpeg("-i", out.getPath(), "-map", "0:s:0", said.getPath());
        try {
            assertTrue(Files.readString(said.toPath()).contains("林间小路"));
        } catch (java.io.IOException e) {
            // A failure to read the file is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void copiesThatComeAfterTheUserLeftAreKeptAndOpenNothing() {
        newUser();
        File clip = video("talk.mp4", 2, 320, 240);
        // The activity is built through a controller so its lifecycle can be driven to destroy
        // while both requests are pending.
        ActivityController<VideoInnovationActivity> controller = Robolectric.buildActivity(VideoInnovationActivity.class, new Intent()).setup();
        VideoInnovationActivity innovation = controller.get();
        idle(500);
        // The local-video page is a LocalVideoExtractFragment among the activity's fragments; its
        // view holds the media and extract buttons.
        View local = innovation.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalVideoExtractFragment).findFirst().get().getView();
        local.findViewById(R.id.choice_audio_video).performClick();
        AddMediaActivity importer = open(nextStarted());
        importer.findViewById(R.id.m_right_tv).performClick();
        pick(importer, clip);
        local.findViewById(R.id.extract_txt_btn).performClick(); // the copy of a video of the phone
        idle(100);
        ((EditText) innovation.findViewById(R.id.m_link_et)).setText("【雨后街角】 https://v.example.com/s/Rain5/");
        innovation.findViewById(R.id.extract_txt_btn).performClick();
        // the user leaves while the server still transcribes both
        innovation.findViewById(R.id.m_back_iv).performClick();
        // Pauses, stops and destroys the activity, so any answer after this point reaches a
        // destroyed screen.
        controller.pause().stop().destroy();
        // Both copies must be stored anyway: the local one under "audioLinkData" by the clip's
        // name, and the link's under "LINK_DATA" by Rain5.
        waitUntil("both copies", 30000, () -> {
            pause(100);
            idle(100);
            return SPUtils.getLink("audioLinkData", "[]").toString().contains(clip.getName())
                    && SPUtils.getLink("LINK_DATA", "[]").toString().contains("Rain5");
        });
        // Twenty more rounds of 50 ms real time and 50 ms idle, about a second in all, give a late
        // start the chance to happen.
        for (int i = 0; i < 20; i++) {
            pause(50);
            idle(50);
        }
        // No screen may be started for copies that came after the user left.
        assertNull(nextStarted());
        assertEquals("one coin for the link's copy", 99, CoinManager.getInstance().getCoinCount());
    }

    @Test
    public void theCopyOfALinkIsReworkedIntoANewVideoUnderTheChosenMusic() throws Exception {
        MainActivity main = newUser();
        main.findViewById(R.id.iv_hot_copy).performClick(); // 爆款 on the home tab
        VideoInnovationActivity innovation = open(nextStarted());
        idle(500);
        screenshot(innovation, "video-innovation");
        ((EditText) innovation.findViewById(R.id.m_link_et)).setText("【城市夜跑】 https://v.example.com/s/Run42/");
        innovation.findViewById(R.id.extract_txt_btn).performClick();
        // the phone asks the server every 3 s whether it has the copy
        Intent edit = started("the copy of the link", 60000);
        assertEquals(ExtractInnovationActivity.class.getName(), edit.getComponent().getClassName());
        String copy = edit.getStringExtra("content");
        // The copy must hold more than whitespace.
        assertTrue(copy, copy != null && !copy.trim().isEmpty());
        ExtractInnovationActivity rework = open(edit);
        screenshot(rework, "video-rework");
        // The rework screen opens with the copy already in its input.
        assertEquals(copy, ((EditText) rework.findViewById(R.id.input_text_et)).getText().toString());
        // the background music: the first track of the online list, downloaded by a tap, chosen by the next
        rework.findViewById(R.id.select_bgm_btn).performClick();
        SelectBgmActivity music = open(nextStarted());
        ViewPager pager = music.findViewById(R.id.vp);
        // Waits until the music pager has its three types.
        waitUntil("the music types", 10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        idle(100);
        ListView tracks = pager.findViewById(R.id.anchors_list);
        screenshot(music, "video-rework-bgm");
        assertEquals("清晨的风", ((TextView) tracks.getChildAt(0).findViewById(R.id.music_name)).getText() + "");
        pause(1100); // a tap within a second of the last is refused
        tracks.performItemClick(tracks.getChildAt(0), 0, 0);
        // The first tap downloads the track; the wait ends when DownloadManager has a finished
        // task whose status is Finished.
        waitUntil("the download", 20000, () -> {
            idle(100);
            return DownloadManager.getInstance().getFinishedCount() > 0
                    && DownloadManager.getInstance().getFinishedTasks().get(0).status == TaskInfo.TaskStatus.Finished;
        });
        pause(1100);
        // The second tap, again more than a second later, chooses the downloaded track and closes
        // the music screen.
        tracks.performItemClick(tracks.getChildAt(0), 0, 0);
        waitUntil("the chosen music", 20000, () -> { idle(200); return music.isFinishing(); });
        idle(100);
        screenshot(rework, "video-rework-music");
        // The music line shows the track's name and a volume of 50.
        assertEquals("清晨的风 | 音量：50", ((TextView) rework.findViewById(R.id.bgm_tv)).getText().toString());
        rework.findViewById(R.id.generate_video_btn).performClick();
        idle(100);
        // the pictures are drawn for the text (the last way offered)
        Dialog ways = ShadowDialog.getLatestDialog();
        clickRow(ways.findViewById(R.id.recycler_view), 3);
        ways.findViewById(R.id.tv_apply).performClick();
        // Applying the chosen way starts my works within 60 s.
        Intent works = started("my works", 60000);
        pause(3500); // the user looks at the work when the server has made it
        clickRow(listed(open(works)), 0);
        File out = download(((WorkTaskBean3) started("the finished work", 5000).getSerializableExtra("key")).getResult(), "rework.mp4");
        assertEquals("video 720x1280, audio, subtitle", streams(out));
        // the voice pauses at the end of each sentence; the track goes on under it, so the sound never stops
        File quiet = new File(out.getParent(), "rework-silences.txt");
        // silencedetect reports any stretch below -50 dB lasting 0.2 s or more, and ametadata
        // writes each silence_start to the text file; an empty or absent file means there was no
        // such gap.
        ffmpeg("-i", out.getPath(), "-af", "silencedetect=n=-50dB:d=0.2,ametadata=print:key=lavfi.silence_start:file=" + quiet.getPath(),
                "-f", "null", "-");
        assertEquals("", quiet.isFile() ? Files.readString(quiet.toPath()) : "");
    }

    @Test
    public void anExampleOnTheHomePagePlaysAndLeadsToItsTool() {
        MainActivity main = startApp();
        RecyclerView[] examples = {null};
        // Polls every 100 ms for up to 20 s for a shown list with a HomeExampleAdapter that holds
        // rows.
        waitUntil("the examples", 20000, () -> {
            idle(100);
            examples[0] = find(main.getWindow().getDecorView(), HomeExampleAdapter.class);
            return examples[0] != null && rows(examples[0]) > 0;
        });
        clickRow(examples[0], 0);
        Intent play = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The tapped example is the parcelable under "key"; the player's title and URL must both
        // come from it.
        HomeExampleBean example = play.getParcelableExtra("key");
        VideoPlayActivity player = open(play);
        screenshot(player, "video-play");
        assertEquals(example.getResource_name(), ((TextView) player.findViewById(R.id.m_title_tv)).getText().toString());
        assertEquals(example.getVideo_url(), player.getGSYVideoPlayer().getUrl());
        player.findViewById(R.id.tv_video).performClick();
        Intent tool = nextStarted();
        assertEquals("the example's kind (1) is a picture film", GalleryFilmActivity.class.getName(), tool.getComponent().getClassName());
        // The tool receives the example's text under "key".
        assertEquals(example.getExample_text(), tool.getStringExtra("key"));
    }

    /** The shown list of a view tree whose adapter is of the given class. */
    private static RecyclerView find(View view, Class<?> adapter) {
        // Searches depth first and returns the first shown RecyclerView whose adapter is an
        // instance of the class, without searching that list's own children.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The list of my works once it shows the one work; a user taps its refresh button when the
     * list comes up empty (the list's request goes unanswered when the same one went out within
     * 800 ms, e.g. from the works screen the user came from).
     */
    private static RecyclerView listed(WorkActivity works) {
        RecyclerView list = works.findViewById(R.id.work_rv);
        // Runs up to three rounds. Each round waits up to 3 s of real time for rows; if the list
        // is still empty, it pauses 900 ms, past the 800 ms window, and taps refresh. Rows that
        // appear end the rounds early.
        for (int tap = 0; tap < 3 && rows(list) == 0; tap++) {
            long end = System.currentTimeMillis() + 3000;
            while (rows(list) == 0 && System.currentTimeMillis() < end) {
                pause(100);
                idle(100);
            }
            if (rows(list) == 0) {
                pause(900);
                works.findViewById(R.id.refresh_iv).performClick();
            }
        }
        // Then exactly one row must show within 3 s.
        waitUntil("the work", 3000, () -> rows(list) == 1);
        return list;
    }

    private static Dialog dialogWith(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only when it is showing and contains the view, so callers look
        // it up again to use it.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    private static boolean readable(File video) {
        try {
            return duration(video) > 0;
        } catch (AssertionError | NumberFormatException e) {
            // An AssertionError or NumberFormatException from duration counts as not readable yet,
            // so the poll retries instead of failing.
            return false;
        }
    }

    /** Mean difference of the 16x16 squares at (x, y) of two pictures. */
    private static int difference(Bitmap a, Bitmap b, int x, int y) {
        long sum = 0;
        for (int i = x; i < x + 16; i++) {
            for (int j = y; j < y + 16; j++) {
                int p = a.getPixel(i, j), q = b.getPixel(i, j);
                // Sums the absolute red, green and blue differences over all 256 pixels; dividing
                // by 256 gives the mean per pixel, from 0 to 765. A square that differs by 10 in
                // red alone gives 10. The square must fit inside both pictures.
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        return (int) (sum / 256);
    }

    private static File download(String url, String name) {
        assertNotNull(url);
        File file = new File(CommonConfig.getTmpPath2(), name);
        file.getParentFile().mkdirs();
        // Fetches the URL into the second tmp folder under the given name, replacing any earlier
        // file; a null URL or any failure becomes an AssertionError.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
