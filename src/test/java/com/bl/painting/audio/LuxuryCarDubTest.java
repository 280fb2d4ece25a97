package com.bl.painting.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarDubActivity;
import com.bl.aisphhcz.aiui.activity.tools.LuxuryCarListActivity;
import com.bl.aisphhcz.network.bean.LuxuryCar;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.TxRecordTrans;
import com.bl.app.manager.AudioPlayer;
import com.bl.painting.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Luxury-car dub: pick a car, record a dub from the microphone (PCM converted to mp3), mix it with
 * the car video's sound; the recording is then transcribed by the speech-recognition stand-in.
 */
public class LuxuryCarDubTest extends AudioTest {
    @Test
    public void dubACarMixItAndTranscribeTheRecording() {
        startApp();
        newUser("13800000021");
        LuxuryCarListActivity list = open(LuxuryCarListActivity.class, new Intent());
        ViewPager pager = list.findViewById(R.id.luxury_car_pager);
        waitUntil("the car kinds", 10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView cars = pager.findViewById(R.id.luxury_car_list);
        waitUntil("the cars", 10000, () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 6);
        idle(100);
        screenshot(list, "audio_luxury_list");
        assertEquals("suv模板1", ((TextView) cars.getChildAt(0).findViewById(R.id.luxury_car_name)).getText() + "");
        tap(cars.getChildAt(0).findViewById(R.id.luxury_car_create));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LuxuryCarDubActivity dub = open(nextStarted());
        tap(dub.findViewById(R.id.recording_btn));
        // the ring runs for the clip's 5 s; when it is full the recording ends
        waitUntil("the end of the recording", 20000, () -> dub.findViewById(R.id.luxury_car_recording_result_layout).getVisibility() == View.VISIBLE);

        // the mix: the car video with its own sound and the dub, written whole once the loading closes
        File mixed = new File(CommonConfig.getFilesAudioMixPath(), "suv_0/video_complete_mix_audio.mp4");
        waitUntil("the mixed video", 60000, () -> mixed.length() > 0 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        idle(500);
        screenshot(dub, "audio_luxury_dub");
        assertEquals("video\naudio", probe(mixed.getPath(), "stream=codec_type"));
        assertEquals(5.0, seconds(mixed), 0.3);
        tap(dub.findViewById(R.id.luxury_car_dub_preview));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the recording: the 5 s of the microphone, as mp3
        File recording = newest(CommonConfig.getFilesRecordPath(), ".mp3");
        assertEquals(5.0, seconds(recording), 0.5);
        tap(dub.findViewById(R.id.luxury_car_dub_try));
        idle(100);
        assertTrue(AudioPlayer.isPlaying());

        // its transcript: one line per burst the microphone heard
        String[] text = new String[1];
        new TxRecordTrans(dub, (status, data) -> text[0] = status + ":" + data).uploadFile(recording.getPath());
        waitUntil("the transcript", 20000, () -> text[0] != null);
        assertTrue(text[0], text[0].startsWith("2:") && text[0].contains("第1段声音，长0.4秒") && text[0].contains("第7段声音"));

        // back from the dub and from the list
        tap(dub.findViewById(R.id.m_back_iv));
        assertTrue(dub.isFinishing());
        tap(list.findViewById(R.id.m_back_iv));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedEndsTheLoadingWithAMessage() {
        startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a car of the list whose template video the server no longer has
        LuxuryCar car = new Gson().fromJson("{templateNo: 'gone_0', templateName: 'gone_0.mp4', templateUrl: '" + BACKEND
                + "/files/video/gone_0.mp4', title: 'gone', duration: 1}", LuxuryCar.class);
        LuxuryCarDubActivity dub = open(LuxuryCarDubActivity.class, new Intent().putExtra(LuxuryCarDubActivity.LUXURY_CAR_VIDEO_KEY, car));
        tap(dub.findViewById(R.id.recording_btn));
        waitUntil("the failed download", 20000, () -> "生成失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
