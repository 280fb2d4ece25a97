package com.bl.ffmpeg;

import app.download.DownloadListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FfmpegUtils {
    public static final int PACKET_SIZE = 188;
    public static final int DEFAULT_TYPE = 0;

    public static MusicMixCommand createMusicMix(String inputVideoPath, String inputMusicPath, String totalTime, String musicVolume, String videoVolume,
                                                 String outputPath, boolean shortest, DownloadListener listener) {
        return new MusicMixCommand(inputVideoPath, inputMusicPath, totalTime, musicVolume, videoVolume, outputPath, shortest, listener);
    }

    public static AudioConvertCommand createAudioConvert(String input, String output, ResponseCallback listener) {
        return new AudioConvertCommand(input, output, listener);
    }

    public static AudioClipCommand createAudioClip(String input, String output, String totalTime, ResponseCallback listener) {
        return new AudioClipCommand(input, output, totalTime, listener);
    }

    public static MusicMixCommand createMusicMixNoShortest(String inputVideoPath, String inputMusicPath, String totalTime, String musicVolume, String videoVolume,
                                                           String outputPath, DownloadListener listener) {
        return new MusicMixCommand(inputVideoPath, inputMusicPath, totalTime, musicVolume, videoVolume, outputPath, listener);
    }

    public static ScaleVideoTask createScaleVideo(String input, String limite, String output, DownloadListener listener) {
        return new ScaleVideoTask(input, limite, output, listener);
    }

    public static VideoCutCommand createVideoCrop(String input, float offsetX, float offsetY, float width, float height, String output, DownloadListener listener) {
        return new VideoCutCommand(input, offsetX, offsetY, width, height, output, listener);
    }

    public static MediaConvertTask createMediaConvert(String input, String output, DownloadListener listener) {
        return new MediaConvertTask(input, output, listener);
    }

    public static Mp4ToMp3Command createMp4ToMp3(String input, String output, final DownloadListener listener) {
        return new Mp4ToMp3Command(input, output, listener);
    }

    public static AudioConcatCommand createAudioConcat(String input, String output, DownloadListener listener) {
        return new AudioConcatCommand(input, output, listener);
    }

    public static VideoExtractTask createVideoExtract(String input, String output, DownloadListener listener) {
        return new VideoExtractTask(input, output, listener);
    }

    public static ConcatAudioTask createConcatAudio(ArrayList<String> input, String output, DownloadListener listener) {
        return new ConcatAudioTask(input, output, listener);
    }

    private static long getMediaDuration(String sourcePath) {
        long duration = 0L;
        if (sourcePath != null && !sourcePath.isEmpty()) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(sourcePath);
                player.prepare();
                duration = player.getDuration();
            } catch (IOException e) {
                // unreadable source: duration stays 0
            }
            player.stop();
            player.reset();
            player.release();
        }
        return duration;
    }

    public static VideoConvertTask createVideoConvert(String input, String muteOutputPath, DownloadListener listener) {
        return new VideoConvertTask(input, muteOutputPath, listener);
    }

    public static ImageScaleTask createImageScale(String input, String output, int marginTop, int marginLeft, float ratio, DownloadListener listener) {
        return new ImageScaleTask(input, output, marginTop, marginLeft, ratio, listener);
    }

    public static VideoCutCommand createVideoCut(String input, String totalTime, float duration, String output, DownloadListener listener) {
        return new VideoCutCommand(input, totalTime, duration, output, listener);
    }

    public static void initFfmpeg() {
        com.arthenica.ffmpegkit.FFmpegKit.cancel();
    }

    public static ImageSlideshowTask createVideoAudioMix(String input, String musicSound, String output, int duration, DownloadListener listener){
        return new ImageSlideshowTask(input, musicSound, output, duration, listener);
    }

    public static VideoSpeedTask createVideoSpeed(String input, String output, String speed, DownloadListener listener) {
        return new VideoSpeedTask(input, speed, output, listener);
    }

    public static VideoConcatTask createVideoConcat(List<String> list, String videoSavePath, DownloadListener listener) {
        return new VideoConcatTask(list, videoSavePath, listener);
    }

    public static BackgroundOverlayCommand createBackgroundOverlay(String mp4Track, String img2, String savePath, float start, float end, float dx, float dy, float w, float h, float scale, float alphaScale, int isOverlay, DownloadListener listener) {
        return new BackgroundOverlayCommand(mp4Track, img2, savePath, start, end, dx, dy, w, h, scale, alphaScale, isOverlay, listener);
    }

    public static ImageSlideshowTask createImageSlideshow(List<String> list, String audio, float i1s, String widthAndHeight, String transfer, String output, DownloadListener listener) {
        return new ImageSlideshowTask(0.0, list, audio, i1s, widthAndHeight, transfer, output, listener);
    }

    public static VideoCoverCommand createVideoCover(String input, String coverPath, String videoSavePath, DownloadListener listener) {
        return new VideoCoverCommand(input, coverPath, videoSavePath, listener);
    }

    public static ImageSlideshowTask createImageSlideshowNoTransfer(List<String> list, String audio, float i1s, String widthAndHeight, String output, DownloadListener listener) {
        return new ImageSlideshowTask(0.0, list, audio, i1s, widthAndHeight, output, listener);
    }

    public static int getDurationMs(String sourcePath) {
        if (sourcePath == null || "".equals(sourcePath)) return 0;
        long duration = getMediaDuration(sourcePath);
        return (int) duration;
    }

    public static VideoLoopTask createLoopVideo(String input, String temp, float duration, boolean padding, DownloadListener listener) {
        return new VideoLoopTask(input, temp, duration, padding, listener);
    }

    public static ImageSlideshowTask createSubtitleOverlay(String input, String assPath, String rgb, String fontSize, String lineSpace, String position, String output, DownloadListener listener) {
        return new ImageSlideshowTask(input, assPath, rgb, fontSize, lineSpace, position, output, listener);
    }

    public static BackgroundOverlayCommand createOverlayByType(String mp4, String backgroundSound, String output, int rgb, DownloadListener listener) {
        return new BackgroundOverlayCommand(mp4, backgroundSound, output, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, rgb, listener);
    }

    public static ThumbnailCommand createThumbnail(String sourcePath, String coverImagePath, DownloadListener listener) {
        return new ThumbnailCommand(sourcePath, coverImagePath, listener);
    }

    public static ImageSlideshowTask createImageSlideshowFrames(int i1, String listToPath, double d1, String widthAndHeight, String output, DownloadListener listener) {
        return new ImageSlideshowTask(i1, listToPath, d1, widthAndHeight, output, listener);
    }

    public static VideoFormatTask createVideoFormat(String sourcePath, String formatVideoPath, DownloadListener listener) {
        return new VideoFormatTask(sourcePath, formatVideoPath, listener);
    }
}
