package com.bl.painting.audio;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import android.Manifest;

import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * What the audio tests share: the phone's media reader and player know any file or url (ffprobe
 * tells its length), and its microphone hears a voice: 0.4 s of a 660 Hz tone, then 0.3 s of
 * quiet, again and again, at the pace of the phone's clock (which runs ahead of real time while the
 * screen animates) or of real time, whichever is faster.
 */
@Config(shadows = AudioTest.PhoneMediaReader.class)
public abstract class AudioTest extends AppTest {
    /** Length of one spoken burst and of the pause after it, in milliseconds. */
    static final int SPOKEN_MS = 400, QUIET_MS = 300;

    @Before
    public void phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(lengthMs(pathOf(source)), 0));
        ShadowAudioRecord.setSource(new Microphone());
    }

    /** A signed-in new user (SMS code) who let the app use storage. */
    static void newUser(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(phone);
        waitUntil("the membership state", 10000, () -> "0".equals(CommonSetting.instance().getVipStatus()));
    }

    /** A signed-in member (granted on the backend stand-in, which sells none). */
    static void member(String phone) {
        newUser(phone);
        member();
    }

    /** ffprobe's answer about a media file or url, e.g. "format=duration" gives its seconds. */
    static String probe(String path, String entries) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return p.waitFor() == 0 ? out : "";
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    static double seconds(File file) {
        return Double.parseDouble(probe(file.getPath(), "format=duration"));
    }

    /** The newest file of a folder with the given ending. */
    static File newest(String dir, String suffix) {
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(suffix));
        if (files == null || files.length == 0) return null;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files[0];
    }

    static String pathOf(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Milliseconds of the media at a path or url, 0 when ffprobe cannot read it. */
    static int lengthMs(String path) {
        try {
            return (int) Math.round(1000 * Double.parseDouble(probe(path, "format=duration")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The phone's media reader: it knows the length of every file it is given. */
    @Implements(MediaMetadataRetriever.class)
    public static class PhoneMediaReader extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            String known = super.extractMetadata(key);
            if (known == null && path != null && key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                int ms = lengthMs(path);
                return ms > 0 ? "" + ms : null;
            }
            return known;
        }
    }

    /** The microphone: 16-bit stereo samples of a voice that speaks in bursts. */
    static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private long frame;
        private long started;
        private long startedReal;

        @Override
        public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
            if (started == 0) {
                started = SystemClock.uptimeMillis();
                startedReal = System.currentTimeMillis();
            }
            ByteBuffer out = ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN);
            int frames = size / 4;
            for (int i = 0; i < frames; i++, frame++) {
                long ms = frame * 1000 / 44100;
                boolean spoken = ms % (SPOKEN_MS + QUIET_MS) < SPOKEN_MS;
                short s = spoken ? (short) (Math.sin(2 * Math.PI * 660 * frame / 44100.0) * 12000) : 0;
                out.putShort(s).putShort(s);
            }
            long heard = frame * 1000 / 44100;
            while (SystemClock.uptimeMillis() < started + heard && System.currentTimeMillis() < startedReal + heard) {
                pause(2);
            }
            return frames * 4;
        }
    }
}
