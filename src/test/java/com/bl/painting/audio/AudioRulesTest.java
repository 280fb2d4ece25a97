/*
 * Four tests of what the audio tools refuse or stop, built on the microphone and media helpers of
 * AudioTest. The luxury-car dub screen must ask for the microphone before it records, and it must
 * leave no recording when destroyed mid-take. The format screen sends a user without membership to
 * the membership page without writing a work. A text file given to TxRecordTrans comes back with
 * status 3. A PCM-to-MP3 conversion that is cancelled shortly after it starts reports onCancel.
 * Asynchronous results are polled with waitUntil.
 */
package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.permission.PermissionActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarDubActivity;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarListActivity;
import com.bl.aisphhcz.aiui.extract.AddMediaActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.TxRecordTrans;
import com.bl.painting.R;
import com.fenvero.record.cmd.AsyncFfmpegCommand;
import com.fenvero.record.cmd.PcmConverter;
import com.fenvero.record.core.Recorder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

/** The rules the audio jobs rest on: microphone permission, membership, unreadable recordings. */
public class AudioRulesTest extends AudioTest {
    @Test
    public void recordingAsksForTheMicrophoneAndEndsWhenTheUserLeaves() {
        startApp();
        // newUser grants only the two storage permissions, so RECORD_AUDIO is still missing when
        // the record button is first tapped below.
        newUser("13800000061");
        LuxuryCarListActivity list = open(LuxuryCarListActivity.class, new Intent());
        ViewPager pager = list.findViewById(R.id.luxury_car_pager);
        // The pager's adapter arrives asynchronously, and the inner car list can only be found
        // once pages exist, so both waits must pass before a row is tapped.
        waitUntil("the car kinds", 10000, () -> pager.getAdapter() != null);
        RecyclerView cars = pager.findViewById(R.id.luxury_car_list);
        waitUntil("the cars", 10000, () -> cars.getAdapter() != null && cars.getChildCount() > 0);
        cars.getChildAt(0).findViewById(R.id.luxury_car_create).performClick();
        // The dub screen is built by hand from the started intent, so the test itself can later
        // drive it through pause, stop and destroy.
        ActivityController<LuxuryCarDubActivity> dub = Robolectric.buildActivity(LuxuryCarDubActivity.class, nextStarted()).setup();

        // no microphone permission yet: the permission screen opens and nothing records
        dub.get().findViewById(R.id.recording_btn).performClick();
        // The refusal shows as PermissionActivity being the next started screen, while
        // Recorder.isRecording stays false.
        assertEquals(PermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(Recorder.isRecording());

        // granted: the user taps record and leaves at once; the recorder goes with the screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // After the grant, the same button starts a take. Finishing the activity and walking the
        // controller to destroy then acts as the user leaving at once.
        dub.get().findViewById(R.id.recording_btn).performClick();
        dub.get().finish();
        dub.pause().stop().destroy();
        // idle(100) runs the teardown work queued on the main looper before the recorder and the
        // folder are checked.
        idle(100);
        assertFalse(Recorder.isRecording());
        // File.list gives null when the folder does not exist, so a missing folder and an empty
        // one both count as zero recordings.
        String[] recordings = new File(CommonConfig.getFilesRecordPath()).list();
        assertEquals(0, recordings == null ? 0 : recordings.length);
    }

    @Test
    public void convertingAudioNeedsMembership() throws Exception {
        // The ffmpeg tool on the test machine writes two seconds of a lavfi sine tone. waitFor
        // returns only once the file is complete.
        AudioFormatTest.PhoneMusic.song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "歌.mp3");
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=2", AudioFormatTest.PhoneMusic.song.getPath())
                .inheritIO().start().waitFor();
        // Queries against the MediaStore authority are answered by AudioFormatTest.PhoneMusic,
        // whose static song field was set just above.
        Robolectric.setupContentProvider(AudioFormatTest.PhoneMusic.class, MediaStore.AUTHORITY);
        startApp();
        newUser("13800000062");
        AudioFormatActivity screen = open(AudioFormatActivity.class, new Intent());
        // switch_tv opens the importer. The first row of its audio list is picked, and next brings
        // that song back to the format screen.
        screen.findViewById(R.id.switch_tv).performClick();
        AddMediaActivity importer = open(nextStarted());
        idle(100);
        ((ListView) importer.findViewById(R.id.m_audio_lv)).getChildAt(0).findViewById(R.id.m_root_ll).performClick();
        importer.findViewById(R.id.m_next_tv).performClick();
        idle(100);
        // newUser waited for VIP status "0", so submit must show the membership toast, open
        // VipCenterActivity2 and leave the works folder empty.
        screen.findViewById(R.id.submit_tv).performClick();
        assertEquals("请开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), nextStarted().getComponent().getClassName());
        File[] works = new File(CommonConfig.getWorksPath()).listFiles();
        assertEquals(0, works == null ? 0 : works.length);
    }

    @Test
    public void aRecordingThatIsNoAudioIsNotTranscribed() throws Exception {
        MainActivity main = startApp();
        File notAudio = new File(main.getCacheDir(), "note.mp3");
        // Only the content shows that this is not audio; the name still ends in .mp3.
        try (FileWriter w = new FileWriter(notAudio)) {
            w.write("no sound in here");
        }
        String[] answer = new String[1];
        // The callback joins status and text with a colon, so an expected "3:…" means status 3.
        // answer[0] stays null until the callback runs.
        new TxRecordTrans(main, (status, text) -> answer[0] = status + ":" + text).uploadFile(notAudio.getPath());
        waitUntil("the answer", 20000, () -> answer[0] != null);
        assertEquals("3:暂不支持此链接", answer[0]);
    }

    @Test
    public void aRecordingWhoseConversionIsCancelledIsToldSo() throws Exception {
        File pcm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.pcm");
        try (RandomAccessFile f = new RandomAccessFile(pcm, "rw")) {
            // 600 s × 44100 frames/s × 4 bytes per frame (2 bytes × 2 channels) is 105,840,000
            // bytes. setLength sizes the file without a write loop, and a conversion this long is
            // still running when cancel comes.
            f.setLength(600L * 44100 * 4); // ten minutes of quiet, 16-bit stereo
        }
        String[] heard = new String[1];
        PcmConverter conversion = new PcmConverter();
        conversion.setInputPath(pcm.getPath());
        // The output keeps the input's folder and name, with the .pcm ending swapped for .mp3.
        conversion.convertToMp3(pcm.getPath().replace(".pcm", ".mp3"), new AsyncFfmpegCommand.ExecutionCallback() {
            @Override
            public void onCancel() {
                heard[0] = "cancelled";
            }

            @Override
            public void onSuccess(long executionId) {
                heard[0] = "saved";
            }

            @Override
            public void onFailure(long executionId, int returnCode) {
                heard[0] = "failed " + returnCode;
            }
        });
        // The 200 ms head start lets the asynchronous conversion begin before cancel reaches it.
        pause(200);
        conversion.cancel();
        // Whichever callback fires first fills heard[0]. A success or failure would show in the
        // assertion message as "saved" or "failed <code>".
        waitUntil("the end of the conversion", 5000, () -> heard[0] != null);
        assertEquals("cancelled", heard[0]);
    }
}
