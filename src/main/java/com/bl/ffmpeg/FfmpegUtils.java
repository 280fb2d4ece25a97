/*
 * Static factories for the FFmpeg command classes, plus a MediaPlayer-based duration helper and a
 * call that cancels FFmpegKit sessions. Each create method forwards its arguments to one
 * constructor and returns the object. For classes whose constructors build and run their command,
 * such as ConcatAudioTask and ScaleVideoTask, calling the factory starts the work. Most factories
 * take a DownloadListener, but the audio convert and audio clip factories take a ResponseCallback.
 */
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

    /**
     * Passes the shortest flag through, while createMusicMixNoShortest uses the MusicMixCommand
     * constructor that has no such argument.
     */
    public static MusicMixCommand createMusicMix(String inputVideoPath, String inputMusicPath, String totalTime, String musicVolume, String videoVolume,
                                                 String outputPath, boolean shortest, DownloadListener listener) {
        return new MusicMixCommand(inputVideoPath, inputMusicPath, totalTime, musicVolume, videoVolume, outputPath, shortest, listener);
    }

    public static AudioConvertCommand createAudioConvert(String input, String output, ResponseCallback listener) {
        return new AudioConvertCommand(input, output, listener);
    }

    public static AudioClipCommand createAudioClip(String input, String startTime, String duration, ResponseCallback listener) {
        return new AudioClipCommand(input, startTime, duration, listener);
    }

    public static MusicMixCommand createMusicMixNoShortest(String inputVideoPath, String inputMusicPath, String totalTime, String musicVolume, String videoVolume,
                                                           String outputPath, DownloadListener listener) {
        return new MusicMixCommand(inputVideoPath, inputMusicPath, totalTime, musicVolume, videoVolume, outputPath, listener);
    }

    /**
     * An empty limit falls back to a default inside ScaleVideoTask, and a null listener sends it
     * through execute instead of executeAsync.
     */
    public static ScaleVideoTask createScaleVideo(String input, String limit, String output, DownloadListener listener) {
        return new ScaleVideoTask(input, limit, output, listener);
    }

    /**
     * Shares VideoCutCommand with createVideoCut but uses the constructor that takes a crop size
     * and position.
     */
    public static VideoCutCommand createVideoCrop(String input, float width, float height, float x, float y, String output, DownloadListener listener) {
        return new VideoCutCommand(input, width, height, x, y, output, listener);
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

    /**
     * Each list entry becomes its own -i input, and the concat count equals the list size.
     */
    public static ConcatAudioTask createConcatAudio(ArrayList<String> input, String output, DownloadListener listener) {
        return new ConcatAudioTask(input, output, listener);
    }

    /**
     * Returns the duration MediaPlayer reports after a synchronous prepare, in milliseconds. It
     * returns 0 for a null or empty path, or when setting the source or preparing throws
     * IOException. Once past the path check, the player is stopped, reset and released after the
     * try block.
     */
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

    /**
     * Cancels FFmpegKit sessions and sets nothing up, so calling it stops any running work.
     */
    public static void initFfmpeg() {
        com.arthenica.ffmpegkit.FFmpegKit.cancel();
    }

    /**
     * Returns an ImageSlideshowTask built through its music-sound constructor, not a separate mix
     * class.
     */
    public static ImageSlideshowTask createVideoAudioMix(String input, String musicSound, String output, int duration, DownloadListener listener){
        return new ImageSlideshowTask(input, musicSound, output, duration, listener);
    }

    /**
     * Passes speed before output, the reverse of this method's own parameter order.
     */
    public static VideoSpeedTask createVideoSpeed(String input, String output, String speed, DownloadListener listener) {
        return new VideoSpeedTask(input, speed, output, listener);
    }

    public static VideoConcatTask createVideoConcat(List<String> list, String videoSavePath, DownloadListener listener) {
        return new VideoConcatTask(list, videoSavePath, listener);
    }

    /**
     * Forwards every offset and size unchanged; createOverlayByType reuses this class with all of
     * them set to -1.
     */
    public static BackgroundOverlayCommand createBackgroundOverlay(String videoPath, String imagePath, String savePath, float offsetX, float offsetY, float cutOffsetX, float cutOffsetY, float width, float height, float originalVideoWidth, float originalVideoHeight, int type, DownloadListener listener) {
        return new BackgroundOverlayCommand(videoPath, imagePath, savePath, offsetX, offsetY, cutOffsetX, cutOffsetY, width, height, originalVideoWidth, originalVideoHeight, type, listener);
    }

    /**
     * Passes a leading 0.0 and the transfer argument; createImageSlideshowNoTransfer makes the
     * same call without transfer.
     */
    public static ImageSlideshowTask createImageSlideshow(List<String> list, String audio, float scale, String widthAndHeight, String transfer, String output, DownloadListener listener) {
        return new ImageSlideshowTask(0.0, list, audio, scale, widthAndHeight, transfer, output, listener);
    }

    public static VideoCoverCommand createVideoCover(String input, String coverPath, String videoSavePath, DownloadListener listener) {
        return new VideoCoverCommand(input, coverPath, videoSavePath, listener);
    }

    public static ImageSlideshowTask createImageSlideshowNoTransfer(List<String> list, String audio, float scale, String widthAndHeight, String output, DownloadListener listener) {
        return new ImageSlideshowTask(0.0, list, audio, scale, widthAndHeight, output, listener);
    }

    /**
     * Also checks the path here, then narrows the long duration to int, so a value above
     * Integer.MAX_VALUE milliseconds would wrap.
     */
    public static int getDurationMs(String sourcePath) {
        if (sourcePath == null || "".equals(sourcePath)) return 0;
        long duration = getMediaDuration(sourcePath);
        return (int) duration;
    }

    /**
     * Unlike the other factories, hands an explicit isAsync flag to the task along with the
     * listener.
     */
    public static VideoLoopTask createLoopVideo(String input, String output, float duration, boolean isAsync, DownloadListener listener) {
        return new VideoLoopTask(input, output, duration, isAsync, listener);
    }

    /**
     * Also goes through ImageSlideshowTask, using the constructor with assPath, rgb, fontSize,
     * lineSpace and position.
     */
    public static ImageSlideshowTask createSubtitleOverlay(String input, String assPath, String rgb, String fontSize, String lineSpace, String position, String output, DownloadListener listener) {
        return new ImageSlideshowTask(input, assPath, rgb, fontSize, lineSpace, position, output, listener);
    }

    /**
     * Passes -1 for every geometry argument, so only the paths, type and listener carry caller
     * values.
     */
    public static BackgroundOverlayCommand createOverlayByType(String videoPath, String imagePath, String output, int type, DownloadListener listener) {
        return new BackgroundOverlayCommand(videoPath, imagePath, output, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, type, listener);
    }

    public static ThumbnailCommand createThumbnail(String sourcePath, String coverImagePath, DownloadListener listener) {
        return new ThumbnailCommand(sourcePath, coverImagePath, listener);
    }

    /**
     * Uses the frame-based constructor, which takes a frame rate, a list file path and a double
     * duration.
     */
    public static ImageSlideshowTask createImageSlideshowFrames(int frameRate, String listToPath, double duration, String widthAndHeight, String output, DownloadListener listener) {
        return new ImageSlideshowTask(frameRate, listToPath, duration, widthAndHeight, output, listener);
    }

    public static VideoFormatTask createVideoFormat(String sourcePath, String formatVideoPath, DownloadListener listener) {
        return new VideoFormatTask(sourcePath, formatVideoPath, listener);
    }
}
