/*
 * Checks each ffmpeg-backed video tool screen end to end by the files it writes. Each test signs
 * in a user (usually a member), makes a short clip with ffmpeg through video(), which also
 * registers its length and size with the shadowed media reader, then opens a tool screen. It
 * answers the picker the screen opened with pick(), sets the tool up through its views and taps
 * the action button. It then waits for the result toast and inspects the newest output in the
 * works folder, or the path printed in the toast, with ffprobe through duration(), streams(),
 * probe() and the local size(). The three private helpers at the bottom fit a crop frame, draw a
 * cover picture and read a video's size.
 */
package com.bl.painting.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.tools.VideoAudioExtractionActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropSettingActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCoverActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCutActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCutNextActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveAudioActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoTailorActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoVariableSpeedActivity;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.painting.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The video tools that run ffmpeg on the phone: a member picks a short video, sets the tool up and
 * taps its button; the file it writes is read back with ffprobe.
 */
public class VideoToolsTest extends VideoTest {

    @Test
    public void theEditorCutsTheChosenTimeRange() {
        // Membership comes before the screen opens, so the tool runs as for a paying user.
        member();
        File clip = video("holiday.mp4", 3, 320, 240);
        VideoTailorActivity editor = open(VideoTailorActivity.class, new Intent());
        // The editor starts the media picker by itself; pick() fails unless that picker intent was
        // started, then hands the clip back as the picker result.
        pick(editor, clip);
        // the start moves on 3 steps (0.9 s), the end back 2 steps (0.6 s)
        for (int i = 0; i < 3; i++) editor.findViewById(R.id.time_right_tv).performClick();
        for (int i = 0; i < 2; i++) editor.findViewById(R.id.time_left_end_tv).performClick();
        screenshot(editor, "video-tailor");
        editor.findViewById(R.id.video_tv).performClick();
        // Waiting on the failure prefix too ends the wait as soon as the tool reports failure, so
        // the assertion shows that text instead of timing out after 30 s.
        assertEquals("已保存到相册", toastAfter("the cut", 30000, "已保存到相册", "裁剪失败"));
        // newest() takes the most recently modified .mp4 in the works folder; duration() reads it
        // with ffprobe.
        double seconds = duration(newest(CommonConfig.getWorksPath(), ".mp4"));
        // 3 s less 0.9 s at the start and 0.6 s at the end leaves 1.5 s; the window allows some
        // slack either side.
        assertTrue("about 1.5 s: " + seconds, seconds > 1.3 && seconds < 1.8);
    }

    @Test
    @Config(qualifiers = "+de")
    public void theEditorCutsOnAPhoneSetToGerman() {
        member();
        File clip = video("urlaub.mp4", 3, 320, 240);
        VideoTailorActivity editor = open(VideoTailorActivity.class, new Intent());
        pick(editor, clip);
        // the end back 2 steps (0.6 s): a German phone writes 2.4 s as "2,400"
        for (int i = 0; i < 2; i++) tap(editor.findViewById(R.id.time_left_end_tv));
        tap(editor.findViewById(R.id.video_tv));
        assertEquals("已保存到相册", toastAfter("the cut", 30000, "已保存到相册", "裁剪失败"));
        screenshot(editor, "video-tailor-german");
        double seconds = duration(newest(CommonConfig.getWorksPath(), ".mp4"));
        // 3 s less 0.6 s leaves 2.4 s, checked within 2.2 to 2.7 s.
        assertTrue("about 2.4 s: " + seconds, seconds > 2.2 && seconds < 2.7);
    }

    @Test
    public void theCropKeepsTheChosenRatio() {
        member();
        File clip = video("street.mp4", 2, 320, 240);
        VideoCutActivity crop = open(VideoCutActivity.class, new Intent());
        // A crop screen needs its frame fitted to the clip before a ratio row is clicked, so
        // fitted() waits for that.
        fitted(crop, clip);
        clickRow(crop.findViewById(R.id.recycler_view), 0); // 9:16
        screenshot(crop, "video-crop");
        crop.findViewById(R.id.video_tv).performClick();
        assertEquals("已保存到相册", toastAfter("the crop", 30000, "已保存到相册", "裁剪失败"));
        int[] size = size(newest(CommonConfig.getWorksPath(), ".mp4"));
        // The crop keeps the full 240 px height, within 2 px.
        assertEquals("the whole height", 240, size[1], 2);
        // At 9:16 the width is about 240 × 9 / 16 = 135 px, so width over height must be within
        // 0.02 of 0.5625.
        assertEquals(9 / 16f, size[0] / (float) size[1], 0.02);
    }

    @Test
    public void theSpeedChangesTheLength() {
        member();
        File clip = video("walk.mp4", 3, 320, 240);
        VideoVariableSpeedActivity speed = open(VideoVariableSpeedActivity.class, new Intent());
        pick(speed, clip);
        ((SeekBar) speed.findViewById(R.id.sb_speed)).setProgress(100); // twice as fast
        speed.findViewById(R.id.video_tv).performClick();
        assertEquals("视频变速成功:(已保存到相册)", toastAfter("the speed change", 30000, "视频变速"));
        double seconds = duration(newest(CommonConfig.getWorksPath(), ".mp4"));
        // A 3 s clip played twice as fast lasts about 1.5 s.
        assertTrue("about 1.5 s: " + seconds, seconds > 1.3 && seconds < 1.8);
    }

    @Test
    public void theCoverPictureIsAddedToTheVideo() {
        member();
        File clip = video("party.mp4", 2, 320, 240);
        File cover = picture("cover.jpg");
        VideoCoverActivity screen = open(VideoCoverActivity.class, new Intent());
        pick(screen, clip);
        screen.findViewById(R.id.video_tv).performClick();
        // Without a cover the button only shows a prompt, so a short 5 s wait is enough.
        assertEquals("请设置封面图片", toastAfter("the missing cover", 5000, "请"));
        screen.findViewById(R.id.switch_tv).performClick();
        // The cover ends in .jpg, so pick() passes it as media type 1 rather than the type 3 used
        // for .mp4.
        pick(screen, cover);
        screen.findViewById(R.id.video_tv).performClick();
        String done = toastAfter("the cover", 30000, "设置");
        assertTrue(done, done.startsWith("设置成功:"));
        // The toast carries the output path right after its prefix.
        File out = new File(done.substring("设置成功:".length()));
        // The output holds the original video and audio plus the 200x200 cover as a second video
        // stream.
        assertEquals("video 320x240, audio, video 200x200", streams(out));
        // A disposition of 1 marks that second video stream as an attached picture.
        assertEquals("the picture is the cover", "1",
                probe(out, "-select_streams", "v:1", "-show_entries", "stream_disposition=attached_pic", "-of", "csv=p=0"));
    }

    @Test
    public void aCoverPickedBeforeAnyVideoKeepsTheScreenOpen() {
        member();
        File cover = picture("cover.jpg");
        VideoCoverActivity screen = open(VideoCoverActivity.class, new Intent());
        // The screen opens the picker on start; cancelling it leaves the screen without a video.
        pickNothing(screen);
        tap(screen.findViewById(R.id.switch_tv));
        pick(screen, cover);
        // Picking only a cover must leave the screen open.
        assertFalse(screen.isFinishing());
        tap(screen.findViewById(R.id.video_tv));
        assertEquals("请选择视频", toastAfter("the missing video", 5000, "请"));
    }

    @Test
    public void theFormatChangesTheContainer() {
        member();
        File clip = video("trip.mp4", 2, 320, 240);
        VideoFormatActivity format = open(VideoFormatActivity.class, new Intent());
        pick(format, clip);
        clickRow(format.findViewById(R.id.recycler_view), 1); // AVI
        format.findViewById(R.id.video_tv).performClick();
        assertEquals("已保存到相册", toastAfter("the conversion", 30000, "已保存到相册", "视频格式转换失败"));
        // The AVI row writes an .avi file, so the search looks for that suffix.
        File out = newest(CommonConfig.getWorksPath(), ".avi");
        assertEquals("avi", probe(out, "-show_entries", "format=format_name", "-of", "csv=p=0"));
        // Converting the container keeps the 2 s length, within 0.2 s.
        assertEquals(2, duration(out), 0.2);
    }

    @Test
    public void theSoundIsExtractedToMp3() {
        member();
        File clip = video("concert.mp4", 2, 320, 240);
        VideoAudioExtractionActivity extract = open(VideoAudioExtractionActivity.class, new Intent());
        pick(extract, clip);
        extract.findViewById(R.id.video_tv).performClick();
        String done = toastAfter("the extraction", 30000, "提取");
        assertTrue(done, done.startsWith("提取成功:"));
        File mp3 = new File(done.substring("提取成功:".length()));
        assertTrue(mp3.getName().endsWith(".mp3"));
        // Only an audio stream is left in the extracted file.
        assertEquals("audio", streams(mp3));
        assertEquals(2, duration(mp3), 0.2);
    }

    @Test
    public void theSoundIsRemoved() {
        member();
        File clip = video("lecture.mp4", 2, 320, 240);
        VideoRemoveAudioActivity remove = open(VideoRemoveAudioActivity.class, new Intent());
        pick(remove, clip);
        remove.findViewById(R.id.video_tv).performClick();
        assertEquals("视频去音频成功(已保存到相册)", toastAfter("the removal", 30000, "视频去音频"));
        // The output name is built from the clip's base name, so it is read directly rather than
        // searched for.
        File out = new File(CommonConfig.getWorksPath() + "lectureRemoveAudio.mp4");
        // A lone video stream of the original size proves the sound is gone.
        assertEquals("video 320x240", streams(out));
    }

    @Test
    public void theBackdropGoesBehindTheCroppedVideo() {
        member();
        File clip = video("dance.mp4", 2, 320, 240);
        open(VideoBackdropAddActivity.class, new Intent());
        // without a video the backdrop screen sends the user to crop one first
        VideoCutNextActivity cut = open(waitForStart("the crop screen", 5000));
        fitted(cut, clip);
        screenshot(cut, "video-cut-next");
        tap(cut.findViewById(R.id.video_tv));
        assertEquals("裁剪成功", toastAfter("the crop", 30000, "裁剪"));
        // After a successful crop the app starts the backdrop screen again; its intent is kept and
        // opened below.
        Intent next = waitForStart("the backdrop screen", 5000);
        // The crop is written to a fixed temp path whose length and size the media reader must
        // know before the backdrop screen reads it.
        known(new File(CommonConfig.getCacheTempImageBackgroundVideoCutFilePath()));
        // Every source the shadow player opens reports a 2000 ms length and a preparation delay of
        // zero.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoBackdropAddActivity backdrop = open(next);
        RecyclerView list = backdrop.findViewById(R.id.recycler_view);
        // The backdrop list is filled asynchronously; four rows mean it has loaded.
        waitUntil("the backdrops", 10000, () -> rows(list) == 4);
        idle(1600);
        // the cropped video plays over the backdrop; the player's start button pauses it and plays it on
        SampleCoverVideo player = backdrop.findViewById(R.id.video_player);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Each tap on the start button toggles between playing and paused, checked both ways.
        tap(player.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        tap(player.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(GSYVideoManager.instance().isPlaying());
        clickRow(list, 1); // white
        screenshot(backdrop, "video-backdrop");
        tap(backdrop.findViewById(R.id.apply_tv));
        // Rendering the preview can take long, hence the 60 s wait for a shown dialog that has the
        // download button.
        waitUntil("the preview", 60000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.download_preview_video_btn) != null);
        Dialog preview = ShadowDialog.getLatestDialog();
        screenshot(preview, "video-backdrop-preview");
        tap(preview.findViewById(R.id.download_preview_video_btn));
        assertEquals("成功导出到相册", toastAfter("the export", 10000, "成功导出", "导出失败"));
        File out = newest(CommonConfig.getWorksPath(), ".mp4");
        int[] size = size(out);
        assertEquals("a 9:16 backdrop as wide as the video", 320, size[0]);
        // 320 × 16 / 9 ≈ 568.9, and the exported video is 568 px high.
        assertEquals(568, size[1]);
        Bitmap frame = frame(out);
        // OR-ing 0x0F0F0F raises any colour channel from 0xF0 up to 0xFF, so a corner pixel
        // slightly off white after encoding still equals white.
        assertEquals("the backdrop's colour in the corner", Color.WHITE, frame.getPixel(2, 2) | 0x0F0F0F);
    }

    @Test
    public void theChosenBackdropIsSetForTheVideos() {
        // A new user without membership is enough to set a backdrop.
        VideoBackdropSettingActivity.start(newUser());
        VideoBackdropSettingActivity setting = open(nextStarted());
        RecyclerView list = setting.findViewById(R.id.recycler_view);
        waitUntil("the backdrops", 10000, () -> rows(list) == 4);
        clickRow(list, 1); // white
        screenshot(setting, "video-backdrop-setting");
        tap(setting.findViewById(R.id.apply_tv));
        assertEquals("设置成功", toastAfter("the backdrop", 10000, "设置"));
        // The screen finishes itself once the backdrop is set.
        assertTrue(setting.isFinishing());
        // the backdrop the videos are made on: the white picture, downloaded
        VideoBackdropBean set = GsonUtils.jsonToBean((String) SPUtils.get("BACKGROUND_VIDEO", ""), VideoBackdropBean.class);
        assertEquals("白色.jpg", set.getName());
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(set.getLocalPath()).getPixel(2, 2) | 0x0F0F0F);
    }

    /** Picks the video in the picker a crop screen opened and waits until its frame fits the video. */
    private static void fitted(android.app.Activity screen, File clip) {
        android.view.View frame = screen.findViewById(R.id.cut_view);
        // The width before the pick is the baseline; the wait ends only once the screen sets a
        // different width, so a frame that already had the fitted width would time out after 10 s.
        int before = frame.getLayoutParams().width;
        pick(screen, clip);
        waitUntil("the frame fitted to the video", 10000, () -> frame.getLayoutParams().width != before);
        idle(100);
    }

    /** A 200x200 red picture in the phone's Pictures folder. */
    private static File picture(String name) {
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // ffmpeg's colour source gives one red frame, written as JPEG because of the file
        // extension.
        ffmpeg("-f", "lavfi", "-i", "color=c=red:s=200x200", "-frames:v", "1", file.getPath());
        return file;
    }

    /** Width and height of a video (ffprobe). */
    private static int[] size(File video) {
        // The first video stream prints as e.g. "320,240"; a file with no video stream gives an
        // empty string, and parseInt then throws.
        String[] wh = probe(video, "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0").split(",");
        return new int[]{Integer.parseInt(wh[0]), Integer.parseInt(wh[1])};
    }
}
