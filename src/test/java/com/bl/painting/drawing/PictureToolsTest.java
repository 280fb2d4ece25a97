/*
 * Drives the picture tools with inputs made by picture(), so each has a known size, a red left
 * half and a blue right half. The camera test swaps in ShadowPhotoCamera so that a shot gives a
 * 640x480 JPEG, then follows either the shot or a picked file into the crop screen and checks the
 * free-use counter. The crop test moves the frame through drag() and checks both the cut and a
 * rotation. The chooser test runs a picked picture through UCropActivity. The grid and graphic
 * tests check what those screens show and what the font size setting keeps. Picked files come back
 * as a Media list built by picked().
 */
package com.bl.painting.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.CameraActivity2;
import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.activity.CropActivity;
import com.bl.aisphhcz.aiui.activity.PictureGridCutActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.tools.GraphicPictureActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.activity.tools.PictureSelectorActivity;
import com.bl.aisphhcz.ui.dialog.CameraLimitDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.painting.R;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Picture tools: the camera screen takes a photo or picks one for the crop screen, the crop screen
 * cuts the framed part, the picture chooser crops a picked picture to its ratio (uCrop's stand-in),
 * the grid cut screen shows the picked picture, and graphic pictures lay a text on pages.
 */
public class PictureToolsTest extends DrawingTest {

    /** The camera's sensor: every shot is a 640x480 picture, red on the left, blue on the right. */
    @Implements(Camera.class)
    public static class ShadowPhotoCamera extends ShadowCamera {
        /**
         * Only the jpeg callback is called. The shutter, raw and postview callbacks are left
         * alone, and the Camera argument passed along is null.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            File shot = picture("sensor.png", 640, 480);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The PNG from picture() is decoded and compressed again as a JPEG at quality 95,
            // since a jpeg callback is handed JPEG bytes.
            BitmapFactory.decodeFile(shot.getPath()).compress(Bitmap.CompressFormat.JPEG, 95, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** The user frames the shot: the shutter ignores a tap within a second of the last one. */
    private static void waitASecond() {
        try {
            // 1100 ms is the one-second window plus 100 ms, so the first tap is not dropped.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the single-entry list that the picker returns under "select_result". The third
     * argument is the file's time in seconds: lastModified is in milliseconds, so 5123 ms gives 5.
     */
    private static ArrayList<Media> picked(File file) {
        ArrayList<Media> list = new ArrayList<>();
        list.add(new Media(file.getPath(), file.getName(), file.lastModified() / 1000, 1, file.length(), 1, file.getParent()));
        return list;
    }

    /**
     * The chat's picture button and the picture dialog's camera choice: the camera waits for the OCR
     * licence, which Baidu's service (a stand-in here) refuses, so no camera opens and the dialog stays.
     */
    private static void cameraChoiceStopsAtTheLicence(ChatActivity chat) {
        // The picture button opens the sheet, and its camera choice is tapped next.
        tap(chat.findViewById(R.id.photo_fetch_iv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_photo_add));
        // Three checks together show no camera opened: the init-failure toast, no started intent,
        // and the sheet still showing.
        assertEquals("拍照初始化失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertTrue(sheet.isShowing());
    }

    /** The camera screen, opened as the picture dialog's camera choice opens it. */
    private static CameraActivity2 camera() {
        return open(CameraActivity2.class, new Intent());
    }

    @Test
    @Config(shadows = ShadowPhotoCamera.class)
    public void theCameraTakesAPhotoOrPicksOneForTheCropScreen() {
        login();
        // The chat screen found through the tool search is checked first for the refused camera
        // choice, and the camera screen is then opened directly.
        cameraChoiceStopsAtTheLicence(open(searchTool("翻译")));
        CameraActivity2 camera = camera();
        screenshot(camera, "picture-camera");
        // The tap that follows right after the screen opens would otherwise fall inside the
        // shutter's one-second block.
        waitASecond();
        tap(camera.findViewById(R.id.take_photo_button));
        screenshot(camera, "picture-camera-taken");
        tap(camera.findViewById(R.id.m_sure_iv));
        Intent crop = nextStarted();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The size 640x480 shows that the file handed to the crop screen is the shot from
        // ShadowPhotoCamera.
        assertArrayEquals(new int[]{640, 480}, size(new File(crop.getStringExtra("imagePath"))));
        assertTrue(camera.isFinishing());

        camera = camera();
        tap(camera.findViewById(R.id.album_button));
        Intent pick = nextStarted();
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = picture("desk.png", 300, 200);
        // The picker's result is delivered by hand with the file's Media entry, and the crop
        // screen then gets the picked path unchanged.
        shadowOf(camera).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked(photo)));
        crop = nextStarted();
        assertEquals(photo.getPath(), crop.getStringExtra("imagePath"));

        // two uses spent: the third is the last free one, after it the limit dialog comes first
        assertEquals(2, CommonSetting.instance().getCameraFreeNums());
        // The counter read 2 after the two uses above. Setting it to 3 puts the next camera screen
        // past its free uses, so the album button shows CameraLimitDialog and starts nothing.
        CommonSetting.instance().setCameraFreeNums(3);
        camera = camera();
        tap(camera.findViewById(R.id.album_button));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CameraLimitDialog);
        assertEquals(null, nextStarted());
    }

    @Test
    public void theCropScreenCutsTheFramedPartAndTurnsIt() {
        // A 400x300 picture: its left 200 columns are red.
        File photo = picture("page.png", 400, 300);
        CropActivity crop = open(CropActivity.class, new Intent().putExtra("imagePath", photo.getPath()));
        CropImageView view = crop.findViewById(R.id.m_crop_iv);
        // the user drags the frame's right-hand corners from the picture's as shown to its middle
        RectF shown = new RectF(view.getDrawable().getBounds());
        // mapRect turns the drawable's bounds into where the image is drawn. The padding offset
        // then moves them into the view's own pixels, which touch() expects. For example, bounds
        // of 400x300 scaled by 0.5 with 20 px padding become 20..220 across and 20..170 down.
        view.getImageMatrix().mapRect(shown);
        shown.offset(view.getPaddingLeft(), view.getPaddingTop());
        // Both right-hand corners move to the horizontal centre, so the frame covers the left
        // half: 200x300 in picture pixels.
        drag(view, shown.right, shown.top, shown.centerX(), shown.top);
        drag(view, shown.right, shown.bottom, shown.centerX(), shown.bottom);
        screenshot(crop, "picture-crop");
        tap(crop.findViewById(R.id.m_confirm_iv));
        File out = new File(CommonConfig.getCropPath());
        Bitmap cut = BitmapFactory.decodeFile(out.getPath());
        assertEquals(200, cut.getWidth());
        assertEquals(300, cut.getHeight());
        // The point (100,150) is the centre of the 200x300 cut, well inside the red half.
        int pixel = cut.getPixel(100, 150);
        assertTrue("the left half is the red one", Color.red(pixel) > 200 && Color.blue(pixel) < 60);

        // After a quarter turn the confirmed file is 300x400. The rotated output is the whole
        // 400x300 picture, not the earlier half.
        tap(crop.findViewById(R.id.m_right_rotate_ll));
        tap(crop.findViewById(R.id.m_confirm_iv));
        assertArrayEquals("turned a quarter, the whole picture", new int[]{300, 400}, size(out));
    }

    /** A finger put down on view at one point (its own pixels), moved to another and lifted, through the window. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Three events go through touch(): down at the start point, a move to the end point, and
        // up at the end point.
        touch(view, new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP},
                new float[] {fromX, toX, toX}, new float[] {fromY, toY, toY});
    }

    @Test
    public void theChooserCropsAPickedPictureToTheAskedRatio() {
        File target = new File(CommonConfig.getImagePath(), "face.jpg");
        // The chooser is asked to crop into target with a 3:4 ratio, taken from xaxis and yaxis.
        Intent intent = new Intent().putExtra("image_name", target.getPath()).putExtra("xaxis", 3).putExtra("yaxis", 4);
        PictureSelectorActivity chooser = open(PictureSelectorActivity.class, intent);
        chooser.findViewById(R.id.choice_pic).performClick();
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = picture("holiday.png", 400, 300);
        // The gallery pick returns a file Uri for a 400x300 picture.
        shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = nextStarted();
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        UCropActivity cropper = open(cropIntent);
        screenshot(cropper, "picture-ucrop");
        // The crop screen's done button is found by its label, because the test holds no id for
        // it.
        click(cropper, "完成");
        // The assertion message is whatever uCrop put under its error extra, so a failed crop
        // reports its cause.
        assertEquals(String.valueOf(shadowOf(cropper).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error")),
                Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap cut = BitmapFactory.decodeFile(target.getPath());
        // On a 400x300 picture the tallest 3:4 frame uses the full height of 300 and a width of
        // 300 * 3 / 4 = 225.
        assertEquals("the tallest 3:4 frame in the middle", 225, cut.getWidth());
        assertEquals(300, cut.getHeight());

        // The crop result is forwarded by hand. The chooser then finishes with REQUEST_CROP as its
        // own result code.
        shadowOf(chooser).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals(PictureSelectorActivity.REQUEST_CROP, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
    }

    private static void click(Activity activity, String text) {
        // Fails with "no" plus the label when nothing matches; after clicking it idles 100 ms so
        // the click's effects run.
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, found);
        found.performClick();
        idle(100);
    }

    private static View find(View view, String text) {
        // Searches depth first and returns the first TextView whose text equals the label.
        // contentEquals also matches styled CharSequence text, and the search gives null when
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void theGridCutScreenShowsThePickedPicture() {
        PictureGridCutActivity grid = open(PictureGridCutActivity.class, new Intent());
        // The upload button opens the picker, and the picture comes back as a one-entry Media list
        // under the same result code as the camera test.
        grid.findViewById(R.id.tv_upload).performClick();
        Intent pick = nextStarted();
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = picture("view.png", 300, 300);
        shadowOf(grid).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked(photo)));
        // Once a picture is picked, the upload button hides and the grid-style row shows, with the
        // picture set on iv.
        assertEquals(View.GONE, grid.findViewById(R.id.tv_upload).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ll_grid_style).getVisibility());
        assertNotNull(((android.widget.ImageView) grid.findViewById(R.id.iv)).getDrawable());
        screenshot(grid, "picture-grid-cut");
    }

    @Test
    public void graphicPicturesLayTheTextOnPagesWithTheChosenSettings() {
        login();
        // No member() here, so the save at the end is expected to lead to the VIP centre instead
        // of saving.
        GraphicPictureActivity graphic = graphicPicture(main);
        RecyclerView pages = graphic.findViewById(R.id.recycler_view);

        graphic.findViewById(R.id.background_setting_tv).performClick();
        Dialog background = ShadowDialog.getLatestDialog();
        background.findViewById(R.id.color_bg_tv).performClick();
        RecyclerView colors = background.findViewById(R.id.recycler_view_color);
        // Row 3 of the background colours is chosen, and its title is kept as a colour string that
        // Color.parseColor can read later.
        clickRow(colors, 3);
        String color = ((ColorAdapter) colors.getAdapter()).getItem(3).title;
        background.findViewById(R.id.tv_ok).performClick();

        graphic.findViewById(R.id.add_watermark_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("小湖");
        idle(500);
        // A one-element array lets the polling lambda hand the found ImageView back out.
        ImageView[] background0 = {null};
        waitUntil("the first page drawn again", 10000, () -> {
            idle(100);
            RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(0);
            if (first == null) return false;
            background0[0] = first.itemView.findViewById(R.id.bg_iv);
            TextView watermark = first.itemView.findViewById(R.id.watermark_rtv);
            // The first page counts as redrawn when its watermark text starts with the watermark
            // twice and its background has a drawable.
            return watermark.getText().toString().startsWith("小湖小湖") && background0[0].getDrawable() != null;
        });
        // The background drawable is drawn onto a 4x4 bitmap, and its centre pixel must equal the
        // chosen colour. This checks the drawn colour, not the view's state.
        Bitmap drawn = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        background0[0].getDrawable().setBounds(0, 0, 4, 4);
        background0[0].getDrawable().draw(new android.graphics.Canvas(drawn));
        assertEquals(Color.parseColor(color), drawn.getPixel(2, 2));

        // the font settings: a text colour, and a larger size (kept for next time) that needs more pages
        int before = pages.getAdapter().getItemCount();
        graphic.findViewById(R.id.font_setting_tv).performClick();
        Dialog font = ShadowDialog.getLatestDialog();
        RecyclerView textColors = font.findViewById(R.id.color_rv);
        clickRow(textColors, 13);
        String textColor = ((ColorAdapter) textColors.getAdapter()).getItem(13).title;
        SeekBar size = font.findViewById(R.id.font_size_sb);
        // setProgress alone does not end a drag, so onStopTrackingTouch is called by hand to apply
        // size 30.
        size.setProgress(30);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // A larger font must need more pages than before, and the first page's text must take the
        // colour from row 13.
        waitUntil("the text laid out larger in its colour", 10000, () -> {
            idle(100);
            RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(0);
            return pages.getAdapter().getItemCount() > before && first != null
                    && ((TextView) first.itemView.findViewById(R.id.text_tv)).getCurrentTextColor() == Color.parseColor(textColor);
        });
        // The size is kept under "FontSize", whose default when unset is 10.
        assertEquals(30, SPUtils.get("FontSize", 10));
        screenshot(graphic, "picture-graphic");

        graphic.findViewById(R.id.m_right_tv).performClick();
        // Without membership the save button starts the VIP centre.
        assertEquals("saving the pictures is for VIP members", VipCenterActivity2.class.getName(),
                nextStarted().getComponent().getClassName());
    }
}
