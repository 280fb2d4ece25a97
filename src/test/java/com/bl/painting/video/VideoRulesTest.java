/*
 * Checks rules that hold before any video is made: the eight video tiles of the tools tab start
 * their tools in order, the trim and stitch tools answer a missing or single video with toasts,
 * and a non-member who picks a video is sent to the membership screen with nothing written to the
 * works folder.
 */
package com.bl.painting.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCutActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoStitchingActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoTailorActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoVariableSpeedActivity;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * What the video tools rest on: the tools tab opens each of them; a tool wants a picked video,
 * and a stitch two; the phone tools are for members.
 */
public class VideoRulesTest extends VideoTest {

    @Test
    public void eachVideoTileOfTheToolsTabOpensItsTool() {
        // The app is opened without signing in; the tab and its tiles show for that user as well.
        MainActivity main = startApp();
        main.findViewById(R.id.tools_ll).performClick();
        idle(500);
        RecyclerView tiles = main.findViewById(R.id.video_tool_menu_rv);
        Class<?>[] tools = {VideoCutActivity.class, VideoTailorActivity.class, RemoveWatermarkFromLinkActivity.class,
                VideoRemoveSubtitlesActivity.class, VideoStitchingActivity.class, VideoBackdropAddActivity.class,
                VideoVariableSpeedActivity.class, VideoFormatActivity.class};
        // The tile count must equal the eight expected classes, so an added or missing tile fails
        // before any click.
        assertEquals(tools.length, rows(tiles));
        for (int i = 0; i < tools.length; i++) {
            clickRow(tiles, i);
            // The next started intent is read right after each click, so each tile must start its
            // activity at once.
            assertEquals(tools[i].getName(), nextStarted().getComponent().getClassName());
        }
        screenshot(main, "video-tools-tab");
    }

    @Test
    public void withoutAPickedVideoAToolSaysSo() {
        member();
        VideoTailorActivity editor = open(VideoTailorActivity.class, new Intent());
        pickNothing(editor);
        editor.findViewById(R.id.video_tv).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        VideoStitchingActivity stitch = open(VideoStitchingActivity.class, new Intent());
        stitch.findViewById(R.id.export_tv).performClick();
        // Exporting with no video gives one toast; after a single 1-second 160x120 clip is picked,
        // a different toast refuses to stitch one video.
        assertEquals("请先添加视频", ShadowToast.getTextOfLatestToast());
        stitch.findViewById(R.id.add_video_tv).performClick();
        pick(stitch, video("alone.mp4", 1, 160, 120));
        stitch.findViewById(R.id.export_tv).performClick();
        assertEquals("单个视频不能进行拼接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoIsNoMemberIsOfferedMembership() {
        newUser();
        File clip = video("beach.mp4", 1, 160, 120);
        VideoTailorActivity editor = open(VideoTailorActivity.class, new Intent());
        pick(editor, clip);
        editor.findViewById(R.id.video_tv).performClick();
        // The user here is not a member, so the tap is refused with a toast and the membership
        // screen is started.
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), nextStarted().getComponent().getClassName());
        // When newest returns null, no .mp4 landed in the works folder.
        assertNull("nothing was cut", newest(com.bl.aisphhcz.utils.CommonConfig.getWorksPath(), ".mp4"));
    }
}
