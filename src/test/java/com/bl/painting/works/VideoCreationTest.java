package com.bl.painting.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.activity.VideoWorkActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.tools.CartoonTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.EmojiStoryBoardActivity;
import com.bl.aisphhcz.aiui.activity.tools.MontageTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.NovelFilmActivity;
import com.bl.aisphhcz.aiui.activity.tools.StoryboardActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Texts turned into videos: text to video (gallery film) from a written or AI-written text, the
 * montage, cartoon and novel tweets, the work list and its editor, video settings, local materials.
 */
public class VideoCreationTest extends AppTest {
    private static final String STORY = "春天来了，花都开了。小草从土里钻出来。孩子们在田野里放风筝。";

    private static File download(String url) throws Exception {
        File file = File.createTempFile("work", ".mp4");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    /** The streams of a video as ffprobe reads them, e.g. "video 720x1280,audio,subtitle". */
    private static String streams(File video) throws Exception {
        return "video " + run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of",
                "csv=s=x:p=0", video.getPath()) + run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                video.getPath()).replace("video", "").replace('\n', ',');
    }

    private static double duration(File video) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()));
    }

    /** The cues of a video's subtitle track as ffmpeg reads them: start second, end second, text. */
    private static List<String[]> cues(File video) throws Exception {
        List<String[]> cues = new ArrayList<>();
        for (String cue : run("ffmpeg", "-v", "error", "-i", video.getPath(), "-map", "0:s:0", "-f", "srt", "-").split("\\n\\s*\\n")) {
            String[] lines = cue.trim().split("\\n");
            String[] times = lines[1].replace(',', '.').split(" --> ");
            cues.add(new String[]{"" + seconds(times[0]), "" + seconds(times[1]), lines[2].trim()});
        }
        return cues;
    }

    private static double seconds(String time) {
        String[] hms = time.trim().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2]);
    }

    /** The frame shown at a second, written to the screens folder as a PNG (to look at) and read back as 8x8 RGB. */
    private static byte[] frame(File video, double at, String name) throws Exception {
        File png = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        png.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-y", "-ss", "" + at, "-i", video.getPath(), "-frames:v", "1", "-vf", "scale=180:-2", png.getPath());
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", png.getPath(), "-vf", "scale=8:8", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return rgb;
    }

    /**
     * The 9:16 film of STORY: a picture per sentence, each shown while the sentence is spoken (the
     * stand-in's voice reads four characters a second), with the sentences as its subtitles.
     */
    private static void assertFilmOfTheStory(File video) throws Exception {
        assertEquals("video 720x1280,audio,subtitle", streams(video));
        assertEquals(STORY.length() / 4.0, duration(video), 0.1);
        List<String[]> cues = cues(video);
        assertEquals(3, cues.size());
        List<byte[]> frames = new ArrayList<>();
        double start = 0;
        for (int i = 0; i < 3; i++) {
            String[] cue = cues.get(i);
            assertTrue(STORY, STORY.contains(cue[2]) && cue[2].endsWith("。"));
            assertEquals(start, Double.parseDouble(cue[0]), 0.01);
            assertEquals(cue[2].length() / 4.0, Double.parseDouble(cue[1]) - start, 0.01);
            start = Double.parseDouble(cue[1]);
            frames.add(frame(video, (Double.parseDouble(cue[0]) + start) / 2, "works-film-9x16-" + (i + 1)));
        }
        assertFalse(java.util.Arrays.equals(frames.get(0), frames.get(1)));
        assertFalse(java.util.Arrays.equals(frames.get(1), frames.get(2)));
    }

    private final List<ActivityController<?>> workLists = new ArrayList<>();

    /**
     * Opens the work list as the system would; it is closed after the test, so its polling of the
     * list stops with it (as when the user leaves the screen).
     */
    private Activity openWorkList(Intent intent) {
        // Any other open work list reloads on the same "refresh" event, and a request with the same
        // data as one less than 800 ms before is dropped; the user opens the list a moment later.
        pause(900);
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class, intent).setup();
        workLists.add(controller);
        return controller.get();
    }

    @After
    public void closeWorkLists() {
        for (ActivityController<?> controller : workLists) {
            controller.pause().stop().destroy();
        }
    }

    /** The work list's adapter once its first page is shown. */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<WorkTaskBean3, ?> works(Activity workList, int count) {
        RecyclerView list = workList.findViewById(R.id.work_rv);
        waitUntil(count + " listed works", 10000, () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return (BaseQuickAdapter<WorkTaskBean3, ?>) list.getAdapter();
    }

    /** Pulls the work list down to refresh it and waits for the answer. */
    private static void refresh(Activity workList) {
        SmartRefreshLayout layout = workList.findViewById(R.id.smartRefreshLayout);
        layout.autoRefresh();
        idle(100);
        waitUntil("the refreshed list", 5000, () -> {
            idle(100);
            return layout.getState() == RefreshState.None;
        });
    }

    @Test
    public void galleryFilmTurnsAnAiWrittenTextIntoAListedVideo() throws Exception {
        startApp();
        login("13700000201");
        GalleryFilmActivity gallery = open(GalleryFilmActivity.class, new Intent());
        RecyclerView styles = gallery.findViewById(R.id.material_rv);
        waitUntil("the painting styles", 10000, () -> styles.getAdapter() != null);
        gallery.findViewById(R.id.tv_apply).performClick();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        // a painting style is picked: only its tile shows the selection frame
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        assertEquals(View.VISIBLE, styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bg_select_iv).getVisibility());
        assertEquals(View.INVISIBLE, styles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg_select_iv).getVisibility());

        // AI writes the text from a prompt; the confirmed text comes back into the editor.
        gallery.findViewById(R.id.tv_ai_text).performClick();
        ((EditText) gallery.findViewById(R.id.et)).setText("写一段春天的短文");
        gallery.findViewById(R.id.tv_one_click).performClick();
        Intent confirmIntent = waitForStart("the confirmation", 3000);
        GalleryFilmConfirmationActivity confirm = open(confirmIntent);
        StreamEditText written = confirm.findViewById(R.id.et);
        waitUntil("the written text", 20000, () -> {
            idle(100);
            return written.length() > 0 && !written.isSend() && !written.isTyping();
        });
        String text = written.getText().toString();
        assertTrue(text, text.contains("春天"));
        confirm.findViewById(R.id.tv_apply).performClick();
        assertTrue(confirm.isFinishing());
        Shadows.shadowOf(gallery).receiveResult(confirmIntent, Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultIntent());
        idle(300);
        assertEquals(text, ((EditText) gallery.findViewById(R.id.et)).getText().toString());
        screenshot(gallery, "works-gallery-film");

        pause(900);
        gallery.findViewById(R.id.tv_apply).performClick();
        Intent listIntent = waitForStart("the work list", 10000);
        assertEquals(WorkActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals("任务创建完成", ShadowToast.getTextOfLatestToast());
        Activity workList = openWorkList(listIntent);
        WorkTaskBean3 work = works(workList, 1).getItem(0);
        assertTrue("still being made", work.isNotGenerating());

        pause(3500);
        refresh(workList);
        work = works(workList, 1).getItem(0);
        assertFalse(work.isNotGenerating());
        assertFalse(work.isError());
        // the film says the written text: its last subtitle is the text's last sentence
        List<String[]> cues = cues(download(work.getResult()));
        assertTrue(text, cues.size() > 1 && text.endsWith(cues.get(cues.size() - 1)[2]));
        screenshot(workList, "works-work-list");
    }

    @Test
    public void videoWorkIsRenamedPlayedEditedAndDeleted() throws Exception {
        startApp();
        login("13700000202");
        Activity workList = galleryFilmOfStory();
        BaseQuickAdapter<WorkTaskBean3, ?> works = works(workList, 1);
        RecyclerView list = workList.findViewById(R.id.work_rv);

        // rename
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_tv).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_et)).setText("我的春天");
        pause(900);
        rename.findViewById(R.id.submit_tv).performClick();
        waitUntil("the new name", 10000, () -> "我的春天".equals(works.getItem(0).getTaskName()));

        // play
        idle(300);
        clickRow(list, 0);
        VideoWorkActivity player = open(waitForStart("the player", 3000));
        SampleCoverVideo video = player.findViewById(R.id.video_player);
        assertEquals(works.getItem(0).getResult(), video.getUrl());
        screenshot(player, "works-video-work");

        // saving the video to the phone is for VIP users
        player.findViewById(R.id.tv_video).performClick();
        assertEquals("请开通会员再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), waitForStart("the VIP centre", 3000).getComponent().getClassName());
        // a member saves it: the work's video is downloaded to the phone
        member();
        player.findViewById(R.id.tv_video).performClick();
        File saved = new File(CommonConfig.getTmpPath() + works.getItem(0).getId() + ".mp4");
        waitUntil("the saved video", 10000, () -> saved.exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertFilmOfTheStory(saved);

        // edit: redraw one storyboard and make the video again
        pause(900);
        player.findViewById(R.id.modify_video_tv).performClick();
        Activity editor = open(waitForStart("the editor", 10000));
        // its player plays the work from the cover's start button and seeks to a tap at three quarters of its progress bar
        int length = (int) (1000 * duration(saved));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length, 0));
        SampleCoverVideo preview = editor.findViewById(R.id.video_player);
        screenshot(editor, "works-video-editor");
        tap(preview.getStartButton());
        idle(1000);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, preview.getCurrentState());
        assertTrue(GSYVideoManager.instance().isPlaying());
        screenshot(editor, "works-video-editor-playing");
        SeekBar bar = preview.getProgressBar();
        tap(bar, 0.75f, 0.5f);
        float at = (0.75f * (bar.getWidth() - 1) - bar.getPaddingLeft()) / (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        assertEquals(at * length, GSYVideoManager.instance().getCurrentPosition(), 250);
        tap(preview.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, preview.getCurrentState());
        RecyclerView boards = editor.findViewById(R.id.img_rv);
        assertEquals(3, boards.getAdapter().getItemCount());
        editor.findViewById(R.id.redraw_tv).performClick();
        assertEquals("请输入提示词", ShadowToast.getTextOfLatestToast());
        boards.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) editor.findViewById(R.id.input_et)).setText("夕阳下的田野");
        pause(900);
        editor.findViewById(R.id.redraw_tv).performClick();
        waitUntil("the redrawn picture", 10000, () -> {
            idle(100);
            return editor.findViewById(R.id.tv_video).isSelected();
        });
        pause(900);
        editor.findViewById(R.id.tv_video).performClick();
        assertEquals(WorkActivity.class.getName(), waitForStart("the work list", 10000).getComponent().getClassName());

        // delete, once the remade video is done
        pause(3500);
        refresh(workList);
        idle(500);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        pause(900);
        ShadowDialog.getLatestDialog().findViewById(R.id.del_tv).performClick();
        // the row goes once the server answers (unless the list's minute poll has just put a new copy of it there)
        waitUntil("the deleted work", 10000, () -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        refresh(workList);
        assertTrue(works.getData().isEmpty());
    }

    @Test
    public void tweetsMakeTheirVideosOrStoryboards() {
        startApp();
        login("13700000203");
        // montage tweet: the text over the common video materials becomes a video work
        MontageTweetActivity montage = open(MontageTweetActivity.class, new Intent());
        RecyclerView materials = montage.findViewById(R.id.material_rv);
        waitUntil("the video materials", 10000, () -> materials.getAdapter() != null);
        montage.findViewById(R.id.tv_apply).performClick();
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        ((EditText) montage.findViewById(R.id.input_et)).setText(STORY);
        screenshot(montage, "works-montage");
        pause(900);
        montage.findViewById(R.id.tv_apply).performClick();
        Activity workList = openWorkList(waitForStart("the work list", 10000));
        assertTrue(works(workList, 1).getItem(0).getTaskName().contains("春天来了"));

        // cartoon tweet: the text is cut into storyboards
        CartoonTweetActivity cartoon = open(CartoonTweetActivity.class, new Intent());
        ((EditText) cartoon.findViewById(R.id.input_et)).setText(STORY);
        pause(900);
        cartoon.findViewById(R.id.gv_apply).performClick();
        Intent boards = waitForStart("the storyboards", 10000);
        assertEquals(StoryboardActivity.class.getName(), boards.getComponent().getClassName());
        ArrayList<StoryboardBean> scenes = boards.getParcelableArrayListExtra("key");
        assertEquals(3, scenes.size());
        assertEquals("小草从土里钻出来。", scenes.get(1).getScreenWords());

        // novel tweet: for VIP users only
        Intent novel = new Intent();
        novel.putExtra("key", 1);
        NovelFilmActivity film = open(NovelFilmActivity.class, novel);
        ((EditText) film.findViewById(R.id.et)).setText(STORY);
        film.findViewById(R.id.tv_edit).performClick();
        assertEquals("你还不是会员，请开通会员再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), waitForStart("the VIP centre", 3000).getComponent().getClassName());
        // a member's novel is cut into the emoji storyboards
        member();
        film.findViewById(R.id.tv_edit).performClick();
        Intent emoji = waitForStart("the emoji storyboards", 10000);
        assertEquals(EmojiStoryBoardActivity.class.getName(), emoji.getComponent().getClassName());
        ArrayList<StoryboardBean> frames = emoji.getParcelableArrayListExtra("key");
        assertEquals(3, frames.size());
        assertEquals("孩子们在田野里放风筝。", frames.get(2).getScreenWords());
    }

    @Test
    public void videoSettingsAreSavedWithTheirPreviewAndMakeTheFilms() throws Exception {
        MainActivity main = startApp();
        login("13700000204");
        // the montage tweet on the home tab, and its video settings
        tap(main.findViewById(R.id.iv_short_narrate));
        MontageTweetActivity montage = open(waitForStart("the montage tweet", 3000));
        tap(montage.findViewById(R.id.video_ll));
        VideoSettingActivity settings = open(waitForStart("the video settings", 3000));
        RecyclerView fonts = settings.findViewById(R.id.rv_font);
        waitUntil("the fonts", 10000, () -> fonts.getAdapter() != null);
        screenshot(settings, "works-video-settings");
        clickRow(settings.findViewById(R.id.rv_radio), 1);
        pause(900);
        tap(settings.findViewById(R.id.tv_save));
        waitUntil("the saved settings", 10000, settings::isFinishing);
        assertEquals(1, CommonSetting.instance().getVideoRadioPosition());
        String preview = (String) SPUtils.get("video_preview", "");
        assertTrue(preview, preview.startsWith(BACKEND));

        // the film of a text is made at the ratio set: 16:9 is landscape
        File film = download(works(galleryFilmOfStory(), 1).getItem(0).getResult());
        assertEquals("video 1280x720,audio,subtitle", streams(film));
        frame(film, 1, "works-film-16x9");
    }

    @Test
    public void localMaterialIsDownloadedAndHandedBack() {
        startApp();
        LocalMaterialActivity library = open(LocalMaterialActivity.class, new Intent());
        // the list stands in a pager page, whose view may come a frame after the screen
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the materials", 10000, () -> {
            list[0] = library.findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3;
        });
        screenshot(library, "works-local-material");
        library.findViewById(R.id.tv_apply).performClick();
        assertFalse(library.isFinishing());
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        pause(900);
        library.findViewById(R.id.tv_apply).performClick();
        waitUntil("the picked material", 15000, () -> {
            idle(100);
            return library.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(library).getResultCode());
        DBMaterialBean picked = (DBMaterialBean) Shadows.shadowOf(library).getResultIntent().getSerializableExtra("key");
        assertEquals("风景素材2", picked.getTitle());
        assertTrue(FileUtil.isExist(picked.getLocalPath()));
        assertTrue(new File(picked.getLocalPath()).length() > 1000);
    }

    @Test
    public void galleryFilmKeepsTheTypedTextWhenTheAiTabIsTappedAgain() {
        startApp();
        Intent intent = new Intent();
        intent.putExtra("key", "春天来了，花都开了。");
        GalleryFilmActivity gallery = open(GalleryFilmActivity.class, intent);
        EditText editor = gallery.findViewById(R.id.et);
        assertEquals("春天来了，花都开了。", editor.getText().toString());
        tap(gallery.findViewById(R.id.tv_ai_text));
        tap(gallery.findViewById(R.id.tv_ai_text));
        tap(gallery.findViewById(R.id.tv_input_text));
        assertEquals("春天来了，花都开了。", editor.getText().toString());
    }

    /** Makes the gallery film of STORY, as its screen's apply does, and opens the work list it goes on to. */
    private Activity galleryFilmOfStory() {
        Intent intent = new Intent();
        intent.putExtra("key", STORY);
        GalleryFilmActivity gallery = open(GalleryFilmActivity.class, intent);
        RecyclerView styles = gallery.findViewById(R.id.material_rv);
        waitUntil("the painting styles", 10000, () -> styles.getAdapter() != null);
        gallery.findViewById(R.id.tv_apply).performClick();
        Intent listIntent = waitForStart("the work list", 10000);
        pause(3500);
        return openWorkList(listIntent);
    }
}
