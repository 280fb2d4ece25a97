package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFaceActivity;
import com.bl.aisphhcz.aiui.activity.tools.PictureSelectorActivity;
import com.bl.aisphhcz.aiui.activity.tools.PreviewActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Triple cover ("audio face"): a picture cropped to the three-in-a-row layout gets its numbers and
 * a title drawn on and is saved as three pieces; using an empty title gets the code's message.
 */
public class AudioFaceTest extends AudioTest {
    @Test
    public void cutAPictureIntoThreeNumberedCovers() throws Exception {
        MainActivity main = startApp();
        member("13800000041");
        // the Tools tab's picture tools: AI painting, then the triple cover
        tap(main.findViewById(R.id.tools_ll));
        idle(100);
        clickRow(main.findViewById(R.id.image_tool_menu_rv), 1);
        ActivityController<AudioFaceActivity> controller = Robolectric.buildActivity(AudioFaceActivity.class, nextStarted()).setup();
        AudioFaceActivity screen = controller.get();
        tap(screen.findViewById(R.id.m_choice_ll));
        Dialog layouts = ShadowDialog.getLatestDialog();
        tap(layouts.findViewById(R.id.m_third_tv));
        Intent pick = nextStarted();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("xaxis", 0));
        assertEquals(4, pick.getIntExtra("yaxis", 0));

        // the picture the user picks and crops there (9:4) lands where the screen asked
        Bitmap picture = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(pick.getStringExtra("image_name"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(screen).receiveResult(pick, PictureSelectorActivity.REQUEST_CROP, null);
        idle(100);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_set_ll).getVisibility());

        tap(screen.findViewById(R.id.m_right_use_tv));
        assertEquals("请输入右上角标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.m_left_et)).setText("第一期");
        tap(screen.findViewById(R.id.m_left_use_tv));
        idle(100);
        screenshot(screen, "audio_face");

        // without the numbers the preview still shows the title, also once the plain picture has loaded
        tap(screen.findViewById(R.id.m_remove_tv));
        for (int i = 0; i < 10; i++) {
            pause(100);
            idle(100);
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.m_pic_iv)).getDrawable()).getBitmap();
        assertTrue(drawnOn(shown, shown.getWidth() / 3, shown.getHeight() / 4));
        screenshot(screen, "audio_face_numbers_removed");
        tap(screen.findViewById(R.id.m_remove_tv));

        tap(screen.findViewById(R.id.m_save_tv));
        waitUntil("the saved covers", 10000, () -> "保存成功,请到相册查看!".equals(ShadowToast.getTextOfLatestToast()));
        File[] pieces = new File(CommonConfig.getImagePath()).listFiles((d, n) -> n.startsWith("face_"));
        Arrays.sort(pieces);
        assertEquals(3, pieces.length);
        for (File piece : pieces) {
            Bitmap b = BitmapFactory.decodeFile(piece.getPath());
            assertEquals(300, b.getWidth());
            assertEquals(400, b.getHeight());
        }
        // the layout's numbers and lines are drawn on the picture
        assertTrue(drawnOn(BitmapFactory.decodeFile(pieces[0].getPath()), 300, 400));

        // the preview lists the three pieces; closing it comes back
        tap(screen.findViewById(R.id.m_preview_tv));
        PreviewActivity preview = open(waitForStart("the preview", 3000));
        assertEquals(3, ((GridView) preview.findViewById(R.id.m_pic_gv)).getCount());
        screenshot(preview, "audio_face_preview");
        tap(preview.findViewById(R.id.m_close_tv));
        assertTrue(preview.isFinishing());

        // leaving the screen keeps the saved pieces
        tap(screen.findViewById(R.id.m_back_iv));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        idle(100);
        for (File piece : pieces) {
            assertTrue("the saved " + piece.getName() + " is kept", piece.exists());
        }
    }

    /** Whether something other than the picture's plain blue is drawn within its top left width by height. */
    private static boolean drawnOn(Bitmap picture, int width, int height) {
        for (int x = 0; x < width; x += 3) {
            for (int y = 0; y < height; y += 3) {
                if (Math.abs(Color.blue(picture.getPixel(x, y)) - 200) > 40) return true;
            }
        }
        return false;
    }
}
