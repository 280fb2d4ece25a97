package com.bl.painting.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.painting.testing.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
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
        // a new install each test: the folders hang off this test's files folder, not the last one's
        CommonConfig.initRootPath();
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

    /** Taps the row of a list, once the list has laid it out. */
    protected static void clickRow(RecyclerView list, int position) {
        waitUntil("row " + position, 5000, () -> {
            idle(100);
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }
}
