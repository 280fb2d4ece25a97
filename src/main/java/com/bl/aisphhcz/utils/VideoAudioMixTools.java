/*
 * Replaces a video's soundtrack with a mix of its own audio and a dubbing track, using FFmpeg
 * tasks on a TaskExecutor2 worker. The worker extracts the original audio, strips the audio from
 * the video, and waits on a two-count latch until both success callbacks arrive. It then mixes the
 * extracted audio with the dubbing file and muxes the mix into the silent video. The listener gets
 * the final file path. Every intermediate file has a fixed name under tempPath, so each run
 * overwrites the previous run's files.
 */
package com.bl.aisphhcz.utils;

import app.download.DownloadListener;

import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.TaskExecutor2;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class VideoAudioMixTools {

    public interface OnVideoAudioMixListener {
        void onSuccess(int type, String object, String msg);
    }

    // 视频音频混音
    public static void audioMix(String videoPath, String dubbingPath, float videoVol, float videoDubbingVol, String tempPath, OnVideoAudioMixListener listener) {
        // Counts 2, one per success callback of extractAudio and removeAudio; the await below
        // returns only after both have fired.
        CountDownLatch countDownLatch = new CountDownLatch(2);
        String videoFormat = FileUtil.getExtensionNameFromUrl(videoPath);
        // Dividing by 1000 truncates, so 12345 becomes 12; the value reaches mixAudio as a string.
        long videoDuration = AudioPlayer.getDuration(videoPath) / 1000;
        File audioFile = new File(tempPath, "audio_cache.mp3");
        // The silent video keeps the source's extension so the container format stays the same.
        File videoNAFile = new File(tempPath, "remove_audio_cache." + videoFormat);
        File videoDubbingFile = new File(tempPath, "mix_audio_cache.mp3");
        // 视频配音合成成品
        File narrVideoFile = new File(tempPath, "video_complete_mix_audio." + videoFormat);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 1、视频提取音频
                FfmpegTaskFactory.extractAudio(videoPath, audioFile.getAbsolutePath(), new DownloadListener() {
                    @Override
                    public void onSuccess(int type, String object) {
                        countDownLatch.countDown();
                    }

                });

                // 2、视频去声
                FfmpegTaskFactory.removeAudio(videoPath, videoNAFile.getAbsolutePath(), new DownloadListener() {
                    @Override
                    public void onSuccess(int type, String object) {
                        countDownLatch.countDown();
                    }

                });
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 3、混音
                float videoNum = 1.0f;
                float dubbingNum = 1.0f;
                // The louder setting stays at 1.0 and the quieter one is scaled to twice its
                // value. For example, videoVol 0.8 and dubbing 0.3 give video 1.0 and dubbing 0.6,
                // while equal values leave both at 1.0.
                if (videoVol > videoDubbingVol) {
                    dubbingNum = videoDubbingVol * 2;
                } else if (videoVol < videoDubbingVol) {
                    videoNum = videoVol * 2;
                }

                // Writes mix_audio_cache.mp3, which replaceAudio reads next; it is given no
                // listener.
                FfmpegTaskFactory.mixAudio(audioFile.getAbsolutePath(), dubbingPath, String.valueOf(videoDuration),
                        String.valueOf(videoNum), String.valueOf(dubbingNum), videoDubbingFile.getAbsolutePath(), false,
                        null);
                // 4、替换新音频
                FfmpegTaskFactory.replaceAudio(videoNAFile.getAbsolutePath(), videoDubbingFile.getAbsolutePath(),
                        narrVideoFile.getAbsolutePath(), 2, new DownloadListener() {
                            @Override
                            public void onSuccess(int type, String object) {
                                if (listener != null) {
                                    // The third argument carries the finished video's path, not a
                                    // message text.
                                    listener.onSuccess(type, object, narrVideoFile.getAbsolutePath());
                                }
                            }

                        });
            }
        });

    }

}
