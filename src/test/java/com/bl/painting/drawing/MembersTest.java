/*
 * Runs three flows end to end. Each starts with login() and then member(). The first submits a
 * drawing prompt, saves the drawing from its page, and compares the saved file's size with the
 * size of the picture the backend serves. The second lays a coloured text and a watermark on
 * graphic pictures, catches the gallery saves through gallery() and counts grey pixels on the
 * first page. The third writes a year-end script and a greeting-video copy, checks the parameters
 * handed to each copy screen through copyAbout, and follows the video through to the works screen.
 */
package com.bl.painting.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawSoleActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.activity.tools.GraphicPictureActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndTopicActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndVideoGenerationActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndVideoScriptActivity;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * What the drawing tools keep for members (the app's own membership state, which stays for the
 * rest of a test class, is why these sit apart): saving a drawing, saving graphic pictures, and the
 * year-end script and greeting video.
 */
public class MembersTest extends DrawingTest {

    @Test
    public void aMemberSavesADrawing() {
        // The account is signed in, then given membership, before any drawing screen opens, so the
        // save on the drawing's page below runs on that account.
        login();
        member();
        // drawingScreen puts 0 in the int extra "key" and returns only when the style list has at
        // least one row, so the prompt and submit act on a loaded screen.
        AIDrawSoleActivity screen = drawingScreen(0);
        ((EditText) screen.findViewById(R.id.input_et)).setText("雪中的红色小屋");
        // submit waits up to 20 s for the drawing's page and returns the AiDrawInfo2 it carries.
        // The page is then built again here from that same parcel so that its download button can
        // be tapped.
        AiDrawInfo2 drawing = submit(screen.getWindow().getDecorView());
        AIDrawInfoActivity page = open(AIDrawInfoActivity.class, new Intent().putExtra("key", drawing));
        page.findViewById(R.id.download_gv).performClick();
        // The export finishes later than the click, so the folder is read only after the success
        // toast has appeared, polled for up to 10 s.
        waitUntil("the saved picture", 10000, () -> "成功导出到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Only names ending in .png are counted, and exactly one such file must be there after
        // this one save.
        File[] saved = new File(CommonConfig.getWorksPath()).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // Only width and height are compared. size(String) downloads and decodes the backend
        // picture, while size(File) reads just the bounds of the saved file, so a re-encoded copy
        // passes if its dimensions match.
        assertArrayEquals(size(drawing.getPic_url()), size(saved[0]));
    }

    @Test
    public void aMemberSavesGraphicPictures() {
        login();
        member();
        // Returns once the forty-line text is laid out on more than one page.
        GraphicPictureActivity graphic = graphicPicture(main);
        // the text in a colour, so that the watermark's grey stands apart on the saved page
        graphic.findViewById(R.id.font_setting_tv).performClick();
        // Row 13 of the font dialog's colour list sets the text colour; the dialog is then
        // dismissed by hand.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.color_rv), 13);
        ShadowDialog.getLatestDialog().dismiss();
        // The watermark dialog takes its text from its EditText; dismissing it right after is what
        // leaves the text in place here.
        graphic.findViewById(R.id.add_watermark_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("小湖");
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the pages redraw with the new colour and watermark before the save is started.
        idle(500);
        // Must come before the save button: it registers output streams for media rows 1 to 20 in
        // advance, and each stream decodes its bytes into this list when closed. A save past row
        // 20 would not be caught.
        List<Bitmap> pictures = gallery();
        graphic.findViewById(R.id.m_right_tv).performClick();
        // Saving several pages takes time, so this polls up to 20 s for the success toast.
        waitUntil("the saved pages", 20000, () -> "保存成功，请到相册查看".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("a picture of a page went to the gallery", pictures.size() >= 1);
        Bitmap page = pictures.get(0);
        keep(page, "picture-graphic-saved");
        // A pixel counts when its red, green and blue are equal and below 235. For example,
        // (128,128,128) counts, while (240,240,240) and a colour with unequal channels do not.
        int watermark = 0;
        for (int x = 0; x < page.getWidth(); x++) {
            for (int y = 0; y < page.getHeight(); y++) {
                int c = page.getPixel(x, y);
                if (Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) < 235) watermark++;
            }
        }
        // The threshold of 1000 grey pixels keeps the odd stray grey pixel from passing for a
        // watermark.
        assertTrue("the watermark's grey on the saved page: " + watermark + " pixels", watermark > 1000);
    }

    /** Opens the copy screen the app started, waits for the streamed copy and returns the screen. */
    private static GalleryFilmConfirmationActivity copyAbout(Intent confirm, String topic) {
        // The intent's target and its ParamsInfos are checked before the screen is built.
        // parameter1 must carry the topic typed on the previous screen.
        assertEquals(GalleryFilmConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        ParamsInfos infos = (ParamsInfos) confirm.getSerializableExtra("key_index");
        assertEquals(topic, infos.conditionsMap.get("parameter1"));
        GalleryFilmConfirmationActivity copy = open(confirm);
        EditText text = copy.findViewById(R.id.et);
        // The copy arrives as a stream, so the wait polls up to 20 s until the text both contains
        // the topic and StreamEditText reports it has stopped typing. Only then are its text and
        // length reliable.
        waitUntil("the copy about " + topic, 20000, () -> {
            idle(100);
            return text.getText().toString().contains(topic) && !((StreamEditText) text).isTyping();
        });
        return copy;
    }

    @Test
    public void theYearEndScriptAndGreetingVideoAreWrittenForAMember() {
        login();
        member();
        YearEndTopicActivity topic = open(YearEndTopicActivity.class, new Intent());
        // The script tile starts the script screen, which is taken from nextStarted() rather than
        // waited for.
        tap(topic.findViewById(R.id.year_end_spjb_iv));
        YearEndVideoScriptActivity script = open(nextStarted());
        ((EditText) script.findViewById(R.id.input_et)).setText("新年去看海");
        tap(script.findViewById(R.id.tv_apply));
        // Only the copy is checked for this branch; the returned screen is not used.
        copyAbout(nextStarted(), "新年去看海");

        // The same topic screen stays open and starts the greeting-video screen, tagged with its
        // title in the "key" extra.
        tap(topic.findViewById(R.id.year_end_xnzf_iv));
        Intent page = nextStarted();
        assertEquals("新年祝福", page.getStringExtra("key"));
        YearEndVideoGenerationActivity video = open(page);
        ((EditText) video.findViewById(R.id.topics_et)).setText("阖家欢乐");
        // Row 2 of the duration list must reach the copy screen as parameter3, checked two lines
        // down.
        clickRow(video.findViewById(R.id.video_duration_rv), 2);
        tap(video.findViewById(R.id.tv_apply));
        Intent confirm = nextStarted();
        assertEquals("2分钟左右", ((ParamsInfos) confirm.getSerializableExtra("key_index")).conditionsMap.get("parameter3"));
        GalleryFilmConfirmationActivity copy = copyAbout(confirm, "阖家欢乐");
        int length = ((EditText) copy.findViewById(R.id.et)).getText().length();
        // A two-minute copy is expected to run to at least 600 characters.
        assertTrue("a two-minute copy: " + length + " characters", length >= 600);
        // Applying the copy sets RESULT_OK on the copy screen, which is read back before it is
        // forwarded.
        copy.findViewById(R.id.tv_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(copy).getResultCode());
        // Robolectric does not pass results between activities built on their own, so the copy's
        // result goes to the video screen by hand, under the intent that started the copy screen.
        // Without this step no task would be created.
        shadowOf(video).receiveResult(confirm, Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        // Creating the task opens the works screen and shows the task-created toast; both are
        // checked.
        Intent works = waitForStart("the greeting video task", 20000);
        assertEquals(WorkActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("任务创建完成", ShadowToast.getTextOfLatestToast());
    }

}
