package com.bl.painting.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * What the video tests share: short videos a user has on the phone (made with ffmpeg; the phone's
 * media reader knows their length and size), picking them in the media picker, reading back what
 * ffmpeg wrote (ffprobe), and the users: a new one, and a member.
 */
public abstract class VideoTest extends AppTest {

    /** A new user opens the app and signs in (SMS code); storage access is granted. */
    protected static MainActivity newUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startApp();
        login("137" + String.format("%08d", new Random().nextInt(100000000)));
        return main;
    }

    /** A signed-in user whose account is a member (granted on the backend stand-in, which sells none). */
    protected static void member() {
        newUser();
        AppTest.member();
    }

    /**
     * A video of the given length and size with a tone, in the phone's Movies folder; the phone's
     * media reader knows its length and size.
     */
    protected static File video(String name, double seconds, int width, int height) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, name);
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", file.getPath());
        known(file);
        return file;
    }

    /** Tells the phone's media reader the length and size of a file. */
    protected static void known(File file) {
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + Math.round(duration(file) * 1000));
        String size = probe(file, "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0");
        if (!size.isEmpty()) {
            String[] wh = size.split(",");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        }
    }

    /** The picker a screen opened: the user picks these files in it and taps done. */
    protected static void pick(Activity screen, File... files) {
        Intent picker = nextStarted();
        assertNotNull("no picker was opened", picker);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Media> picked = new ArrayList<>();
        for (File f : files) {
            int type = f.getName().endsWith(".mp4") ? 3 : 1;
            picked.add(new Media(f.getPath(), f.getName(), f.lastModified() / 1000, type, f.length(), f.getPath().hashCode(), f.getParent()));
        }
        shadowOf(screen).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        idle(100);
    }

    /** The picker a screen opened: the user leaves it without picking. */
    protected static void pickNothing(Activity screen) {
        Intent picker = nextStarted();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle(100);
    }

    /** Waits for the toast that ends a job and gives its text. */
    protected static String toastAfter(String what, long ms, String... prefixes) {
        try {
            waitUntil(what, ms, () -> {
                String t = ShadowToast.getTextOfLatestToast();
                if (t == null) return false;
                for (String p : prefixes) if (t.startsWith(p)) return true;
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The next screen the app starts, waiting for it in real time (the app's own timers and its
     * guard against a request repeated within 800 ms run on the phone's real clock).
     */
    protected static Intent started(String what, long ms) {
        Intent[] next = {null};
        try {
            waitUntil(what, ms, () -> {
                pause(100);
                idle(100);
                return (next[0] = nextStarted()) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return next[0];
    }

    /** The newest file of a folder that the filter accepts, or null. */
    protected static File newest(String dir, String suffix) {
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(suffix));
        if (files == null || files.length == 0) return null;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files[0];
    }

    /** Seconds of a media file (ffprobe). */
    protected static double duration(File file) {
        return Double.parseDouble(probe(file, "-show_entries", "format=duration", "-of", "csv=p=0"));
    }

    /** The stream kinds and sizes of a media file, e.g. "video 320x240, audio" (ffprobe). */
    protected static String streams(File file) {
        String out = probe(file, "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0");
        List<String> parts = new ArrayList<>();
        for (String line : out.split("\n")) {
            String[] f = line.trim().split(",");
            parts.add(f.length >= 3 && !f[1].isEmpty() && !"N/A".equals(f[1]) ? f[0] + " " + f[1] + "x" + f[2] : f[0]);
        }
        return String.join(", ", parts);
    }

    protected static String probe(File file, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(file.getPath());
        return run(cmd.toArray(new String[0])).trim();
    }

    protected static void ffmpeg(String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        run(cmd.toArray(new String[0]));
    }

    private static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new AssertionError(String.join(" ", cmd) + ": " + out);
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first picture of a video. */
    protected static Bitmap frame(File video) {
        File png = new File(video.getParent(), video.getName() + ".png");
        ffmpeg("-i", video.getPath(), "-frames:v", "1", png.getPath());
        return BitmapFactory.decodeFile(png.getPath());
    }

    /** The rows of a list (a list's empty-view placeholder is no row). */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
