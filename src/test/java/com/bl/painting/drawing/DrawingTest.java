package com.bl.painting.drawing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawSoleActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.tools.EditeTextActivity;
import com.bl.aisphhcz.aiui.activity.tools.GraphicPictureActivity;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * What the drawing tests share: a signed-in user with the coins a new account gets, storage access
 * granted, pictures a user has on the phone, and reading back the pictures the backend drew.
 */
public abstract class DrawingTest extends AppTest {

    /**
     * The user let the app use the phone's storage and camera and opened the app: its SDKs and
     * network are set up and the main screen made its folders.
     */
    protected MainActivity main;

    @Before
    public void openTheApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = startApp();
        while (nextStarted() != null) {
            // screens the main screen opened on its own are not the test's concern
        }
    }

    /** A new user (with a new account's coins) signs in on the phone login screen. */
    protected static void login() {
        login("139" + String.format("%08d", new Random().nextInt(100000000)));
        while (nextStarted() != null) {
            // what the login screen opened after signing in is not the test's concern
        }
    }

    /** Taps the drawing's submit button within the screen or page view and returns the drawing it opens. */
    protected static AiDrawInfo2 submit(View screen) {
        screen.findViewById(R.id.gv_submit).performClick();
        Intent page = waitForStart("the drawing's page", 20000);
        assertEquals(AIDrawInfoActivity.class.getName(), page.getComponent().getClassName());
        return page.getParcelableExtra("key");
    }

    protected static AIDrawSoleActivity drawingScreen(int key) {
        Intent intent = new Intent().putExtra("key", key);
        AIDrawSoleActivity screen = open(AIDrawSoleActivity.class, intent);
        RecyclerView styles = screen.findViewById(R.id.style_rv);
        waitUntil("the drawing settings", 10000, () -> styles.getAdapter() != null && styles.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Opens graphic pictures from the tools tab and gives the editor a text of forty lines: returns
     * the screen once the text is laid out on its pages.
     */
    protected static GraphicPictureActivity graphicPicture(MainActivity main) {
        main.findViewById(R.id.tools_ll).performClick();
        idle(500);
        clickRow(main.findViewById(R.id.tweet_tool_menu_rv), 3);
        GraphicPictureActivity graphic = open(nextStarted());
        Intent edit = nextStarted();
        assertEquals(EditeTextActivity.class.getName(), edit.getComponent().getClassName());
        EditeTextActivity editor = open(edit);
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 40; i++) text.append("第").append(i).append("段：冬天的早晨，湖面结了一层薄冰，岸边的柳树挂满了白霜。\n");
        ((EditText) editor.findViewById(R.id.input_et)).setText(text);
        editor.findViewById(R.id.submit_tv).performClick();
        shadowOf(graphic).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        RecyclerView pages = graphic.findViewById(R.id.recycler_view);
        waitUntil("the pages", 10000, () -> {
            idle(100);
            return pages.getAdapter().getItemCount() > 1;
        });
        return graphic;
    }

    /** A picture of the given size in the phone's Pictures folder: left half red, right half blue. */
    protected static File picture(String name, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * The phone's gallery (the host's media store keeps no files): the pictures a screen opened
     * from now on saves there, in the order saved. A screen's saves are its own picture rows 1, 2, ...
     */
    protected static List<Bitmap> gallery() {
        List<Bitmap> saved = new ArrayList<>();
        for (int row = 1; row <= 20; row++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), () -> new ByteArrayOutputStream() {
                        @Override
                        public void close() {
                            synchronized (saved) {
                                saved.add(BitmapFactory.decodeByteArray(buf, 0, count));
                            }
                        }
                    });
        }
        return saved;
    }

    /** Writes a picture to the screens folder, to be looked at. */
    protected static void keep(Bitmap picture, String name) {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Width and height of a picture file. */
    protected static int[] size(File file) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        return new int[]{o.outWidth, o.outHeight};
    }

    /** Width and height of the picture the backend serves at the url. */
    protected static int[] size(String url) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new AssertionError("not a picture: " + url);
            return new int[]{bitmap.getWidth(), bitmap.getHeight()};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

}
