/*
 * Drives the year-end topic screen through four flows, each starting from a newly opened topic
 * activity and following the intents it starts. The wallpaper flows go through the single drawing
 * screen, where a picked sample fills the prompt and submitting leads to the result screen; the
 * style list must load before a row is clicked. The members flow checks that a user who is not a
 * member is sent to the member centre from both the script entry and the greeting entry. The
 * avatar flow hands a picked photo back as an activity result, then adds a style and words and
 * checks the saved bitmap pixel by pixel.
 */
package com.bl.painting.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawSoleActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.year.CreativeAvatarActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndTopicActivity;
import com.bl.aisphhcz.aiui.activity.year.YearEndVideoScriptActivity;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.painting.R;
import com.dmcbig.mediapicker.entity.Media;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The year-end topic page: a wallpaper drawn from a sample, the video script and the greeting video
 * kept for members (see MembersTest), and the creative avatar made from a photo.
 */
public class YearEndTest extends DrawingTest {

    @Test
    public void aWallpaperIsDrawnFromAChosenSample() {
        login();
        YearEndTopicActivity topic = open(YearEndTopicActivity.class, new Intent());
        screenshot(topic, "year-end-1-topic");
        tap(topic.findViewById(R.id.year_end_xnbz));
        Intent intent = nextStarted();
        assertEquals(AIDrawSoleActivity.class.getName(), intent.getComponent().getClassName());
        AIDrawSoleActivity screen = open(intent);
        RecyclerView samples = screen.findViewById(R.id.example_rv);
        // The sample list holds exactly three rows, so clicking row 1 picks the middle one, whose
        // text must then be in the prompt box.
        assertEquals(3, samples.getAdapter().getItemCount());
        clickRow(samples, 1);
        String prompt = ((EditText) screen.findViewById(R.id.input_et)).getText().toString();
        assertTrue(prompt, prompt.contains("蛇年大吉"));
        screenshot(screen, "year-end-2-wallpaper");

        screen.findViewById(R.id.submit_gv).performClick();
        // The result screen starts only once the drawing is done, so it is awaited for up to 20 s
        // rather than read at once.
        Intent page = waitForStart("the wallpaper", 20000);
        assertEquals(AIDrawInfoActivity.class.getName(), page.getComponent().getClassName());
        // The result screen receives the drawing as a parcel under "key", and its prompt must
        // equal the text that was in the box at submit time.
        AiDrawInfo2 wallpaper = page.getParcelableExtra("key");
        assertEquals(prompt, wallpaper.getPrompt());
        // Worked size: a 576x1024 picture scaled so its height is at most 512 halves both sides,
        // 576/2 = 288 and 1024/2 = 512, so the picture at the URL must be 288x512.
        assertArrayEquals("a phone wallpaper, 576x1024 drawn at most 512 high", new int[]{288, 512}, size(wallpaper.getPic_url()));
    }

    @Test
    public void theWallpaperPageOffersTheDrawingStyles() {
        YearEndTopicActivity topic = open(YearEndTopicActivity.class, new Intent());
        tap(topic.findViewById(R.id.year_end_xnbz));
        AIDrawSoleActivity screen = open(nextStarted());
        RecyclerView styles = screen.findViewById(R.id.style_rv);
        // The style adapter can still be null, or not yet full, while the styles load, so the wait
        // checks both before it counts six.
        waitUntil("the drawing styles", 10000, () -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 6);
        clickRow(styles, 2);
        // Row 2 is the third style, and its name must show in style_tv2 after the click.
        assertEquals("水彩", ((TextView) screen.findViewById(R.id.style_tv2)).getText().toString());
        screenshot(screen, "year-end-2-wallpaper-styles");
    }

    @Test
    public void theScriptAndTheGreetingVideoAreForMembers() {
        login();
        YearEndTopicActivity topic = open(YearEndTopicActivity.class, new Intent());
        tap(topic.findViewById(R.id.year_end_spjb_iv));
        YearEndVideoScriptActivity script = open(nextStarted());
        ((EditText) script.findViewById(R.id.input_et)).setText("新年去看海");
        screenshot(script, "year-end-2-script");
        // Applying without membership shows the toast and opens the member centre instead of
        // writing a script.
        tap(script.findViewById(R.id.tv_apply));
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), nextStarted().getComponent().getClassName());

        // The topic activity is still live behind the script screen, so its greeting entry can be
        // tapped directly, and it too leads only to the member centre.
        tap(topic.findViewById(R.id.year_end_xnzf_iv));
        assertEquals(VipCenterActivity2.class.getName(), nextStarted().getComponent().getClassName());
        // That tap started no second screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void aCreativeAvatarIsMadeFromAPhotoAndSaved() {
        login();
        YearEndTopicActivity topic = open(YearEndTopicActivity.class, new Intent());
        tap(topic.findViewById(R.id.year_end_cytx_iv));
        CreativeAvatarActivity avatar = open(nextStarted());
        StickerView stickers = avatar.findViewById(R.id.sticker_view);

        // Tapping the add tile starts the picker, and its intent is kept so that the result can be
        // matched to it.
        tap(avatar.findViewById(R.id.add_imge_tv));
        Intent pick = nextStarted();
        File photo = picture("me.png", 300, 300);
        ArrayList<Media> picked = new ArrayList<>();
        // The picked item is built from the generated 300x300 file's path, name, size and folder.
        picked.add(new Media(photo.getPath(), photo.getName(), 0, 1, photo.length(), 1, photo.getParent()));
        // The picker's answer is handed back to the avatar screen as the result of that same
        // intent, with the list under "select_result".
        shadowOf(avatar).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle(100);
        // Once a photo is in, the add tile hides and the photo becomes the only sticker.
        assertEquals(View.GONE, avatar.findViewById(R.id.add_imge_tv).getVisibility());
        assertEquals(1, stickers.getStickerCount());

        // a decoration after the add tile shows the server's picture, not the add-image look
        RecyclerView decorations = avatar.findViewById(R.id.decoration_rv);
        // Adapter position 1 is checked because position 0 holds the add tile; the picture arrives
        // later, so each poll first lets queued work run for 100 ms.
        waitUntil("a decoration's picture", 10000, () -> {
            idle(100);
            RecyclerView.ViewHolder tile = decorations.findViewHolderForAdapterPosition(1);
            return tile != null && tile.itemView.findViewById(R.id.iv).isShown()
                    && ((ImageView) tile.itemView.findViewById(R.id.iv)).getDrawable() != null;
        });
        screenshot(avatar, "year-end-3-avatar-decorations");

        // the styles are asked for with no params ({}); within 800 ms of another request, a request
        // with the params of the one before it is dropped, and the usage-info refresh after the
        // login sends {} too: the user looks at the screen a moment before the tap
        idle(1100);
        pause(900);
        clickRow(avatar.findViewById(R.id.tab_rv), 2);
        RecyclerView styles = avatar.findViewById(R.id.styles_rv);
        // Four avatar styles are expected once the list has loaded, and row 0 is then applied.
        waitUntil("the avatar styles", 10000, () -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 4);
        clickRow(styles, 0);
        ImageView preview = avatar.findViewById(R.id.bg_iv3);
        // The styled photo comes back later, so the wait polls for up to 20 s until the preview
        // has a drawable.
        waitUntil("the styled photo", 20000, () -> {
            idle(100);
            return preview.getDrawable() != null;
        });

        clickRow(avatar.findViewById(R.id.tab_rv), 1); // 加文字
        EditText input = avatar.findViewById(R.id.input_et);
        tap(input);
        input.setText("福星高照");
        // the words go on as a second sticker, once the chosen font is on the phone
        waitUntil("the words on the avatar", 10000, () -> stickers.getStickerCount() == 2);
        screenshot(avatar, "year-end-3-avatar");

        // The gallery list is taken before saving so that, after the save, the saved picture can
        // be read from index 0.
        List<Bitmap> pictures = gallery();
        tap(avatar.findViewById(R.id.tv_apply));
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
        Bitmap saved = pictures.get(0);
        keep(saved, "year-end-3-avatar-saved");
        int w = saved.getWidth(), h = saved.getHeight();
        // All four corners, for example (0,0) and (w-1,h-1), must be fully opaque (alpha 255),
        // which shows that the picture covers the whole saved image.
        for (int[] corner : new int[][]{{0, 0}, {w - 1, 0}, {0, h - 1}, {w - 1, h - 1}}) {
            assertEquals("the styled picture fills the avatar", 255, Color.alpha(saved.getPixel(corner[0], corner[1])));
        }
        // the words, in the theme colour, lie across the middle (no colour of the picture there is as blue)
        int words = 0, theme = avatar.getColor(R.color.theme_color);
        // The scan covers the middle half of the width and the middle fifth of the height; for a
        // 1000x1000 image that is x 250..749 by y 400..599, or 100,000 pixels. A pixel counts when
        // each of red, green and blue is within 2 of the theme colour.
        for (int x = w / 4; x < w * 3 / 4; x++) {
            for (int y = h * 2 / 5; y < h * 3 / 5; y++) {
                int c = saved.getPixel(x, y);
                if (Math.abs(Color.red(c) - Color.red(theme)) <= 2 && Math.abs(Color.green(c) - Color.green(theme)) <= 2
                        && Math.abs(Color.blue(c) - Color.blue(theme)) <= 2) words++;
            }
        }
        // More than 50 matching pixels is taken as proof that the words were drawn into the saved
        // image.
        assertTrue("the words on the saved avatar: " + words + " pixels", words > 50);
    }
}
