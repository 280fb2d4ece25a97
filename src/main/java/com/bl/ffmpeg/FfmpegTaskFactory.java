/*
 * A static facade over the media operations that holds no state. Each method forwards its
 * arguments in their given order to a FfmpegUtils factory and returns the created task, so the
 * caller can keep it. The cropVideo overload taking only crop geometry is the exception: it
 * constructs a VideoCutCommand directly. Several names share one factory call: mergeAudio,
 * addAudio and replaceAudio all reach createVideoAudioMix, and mergeBackdrop and addVideoBackdrop
 * both reach createOverlayByType. Changing either factory therefore changes every name built on
 * it. Most methods report through a DownloadListener; convert and cutAudio take a ResponseCallback
 * instead.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

/**
 * 按用途创建 ffmpeg 任务：每个方法构造对应的命令/任务类，构造时即开始执行。
 * A null listener runs the command synchronously (see each command class).
 */
public class FfmpegTaskFactory {

    /**
     * 视频插入音频
     * @param type 1：以视频时长为准，2：以音频时长为准
     */
    public static ImageSlideshowTask mergeAudio(String videoPath, String mp3Path, String savePath, int type, DownloadListener listener) {
        // The arguments go across in the order video, audio, save path, type, listener.
        return FfmpegUtils.createVideoAudioMix(videoPath, mp3Path, savePath, type, listener);
    }

    public static ImageSlideshowTask addAudio(String videoPath, String mp3Path, String savePath, int type, DownloadListener listener) {
        // This is the same call as mergeAudio, with nothing added.
        return FfmpegUtils.createVideoAudioMix(videoPath, mp3Path, savePath, type, listener);
    }

    /** 用音频替换视频的声音（视频需已去声） */
    public static ImageSlideshowTask replaceAudio(String videoPath, String mp3Path, String savePath, int type, DownloadListener listener) {
        // The video is passed through as given; nothing here strips its sound. removeAudio below
        // returns a task that makes a silent copy.
        return FfmpegUtils.createVideoAudioMix(videoPath, mp3Path, savePath, type, listener);
    }

    /** 字幕插入视频中 */
    public static ImageSlideshowTask addSubtitles(String mp4Path, String srtPath, String ttfName, String ttfColor, String ttfSize, String positionY, String savePath, DownloadListener listener) {
        // All style values, including the size and the vertical position, stay strings and are not
        // parsed here.
        return FfmpegUtils.createSubtitleOverlay(mp4Path, srtPath, ttfName, ttfColor, ttfSize, positionY, savePath, listener);
    }

    /** 视频叠加到背景图上，type 为 0 时居中裁剪 */
    public static BackgroundOverlayCommand mergeBackdrop(String videoPath, String imagePath, String savePath, int type, DownloadListener listener) {
        // This is the same call as addVideoBackdrop.
        return FfmpegUtils.createOverlayByType(videoPath, imagePath, savePath, type, listener);
    }

    public static BackgroundOverlayCommand addVideoBackdrop(String videoPath, String imagePath, String savePath, int type, DownloadListener listener) {
        return FfmpegUtils.createOverlayByType(videoPath, imagePath, savePath, type, listener);
    }

    /** 视频按给定位置裁剪后叠加到背景图上 */
    public static BackgroundOverlayCommand cropVideo(String videoPath, String imagePath, String savePath, float offsetX, float offsetY, float cutOffsetX, float cutOffsetY,
                                                     float width, float height, float originalVideoWidth, float originalVideoHeight, int type, DownloadListener listener) {
        // This overload is chosen by its thirteen parameters. The offsets, the cut offsets, the
        // target size and the original size pass on in pairs, in the same order.
        return FfmpegUtils.createBackgroundOverlay(videoPath, imagePath, savePath, offsetX, offsetY, cutOffsetX, cutOffsetY, width, height, originalVideoWidth, originalVideoHeight, type, listener);
    }

    /** 视频画面裁剪 */
    public static VideoCutCommand cropVideo(String videoPath, float width, float height, float x, float y, String savePath, DownloadListener listener) {
        // This returns the same type as cutVideo, but it is built from a crop rectangle rather
        // than a start time.
        return new VideoCutCommand(videoPath, width, height, x, y, savePath, listener);
    }

    /** 转为 mp3（单声道 16kHz） */
    public static AudioConvertCommand convert(String input, String mp3Path, ResponseCallback callback) {
        // The ResponseCallback is handed on in place of a DownloadListener.
        return FfmpegUtils.createAudioConvert(input, mp3Path, callback);
    }

    /** 音频格式转换，格式取自输出文件的扩展名 */
    public static MediaConvertTask convertAudio(String input, String output, DownloadListener listener) {
        return FfmpegUtils.createMediaConvert(input, output, listener);
    }

    /** 以 | 分隔的多个音频合并为 mp3 */
    public static AudioConcatCommand concatAudio(String combineStr, String output, DownloadListener listener) {
        // The input list arrives as one string, not a List.
        return FfmpegUtils.createAudioConcat(combineStr, output, listener);
    }

    /** 背景音乐与人声混音 */
    public static MusicMixCommand mixAudio(String musicPath, String combinePath, String totalTime, String musicVolume, String voiceVolume,
                                           String outputPath, boolean shortest, DownloadListener listener) {
        // Total time and both volumes stay strings; the shortest flag is forwarded unchanged.
        return FfmpegUtils.createMusicMix(musicPath, combinePath, totalTime, musicVolume, voiceVolume, outputPath, shortest, listener);
    }

    /** 音频剪裁，输出到 CommonConfig.getMp3TmpPath() */
    public static AudioClipCommand cutAudio(String mp3Path, String startTime, String duration, ResponseCallback callback) {
        // The output path is not a parameter, so the caller learns the result only through the
        // callback.
        return FfmpegUtils.createAudioClip(mp3Path, startTime, duration, callback);
    }

    /** 图片序列（workPath 下的 %d.jpg）转视频 */
    public static ImageSlideshowTask imagesToVideo(int frameRate, String workPath, double duration, String resolution, String output, DownloadListener listener) {
        // The frame rate is an int and the duration a double; both go on unconverted.
        return FfmpegUtils.createImageSlideshowFrames(frameRate, workPath, duration, resolution, output, listener);
    }

    /** gif 转视频，按比例缩放并填充 */
    public static ImageScaleTask gifToVideo(String gifPath, String output, int width, int height, float ratio, DownloadListener listener) {
        // The target size and ratio are handed to the image-scale factory.
        return FfmpegUtils.createImageScale(gifPath, output, width, height, ratio, listener);
    }

    /** 视频循环补齐到给定时长 */
    public static VideoLoopTask padVideo(String input, String output, float duration, boolean isAsync, DownloadListener listener) {
        // This is the only method with an explicit isAsync flag besides the listener.
        return FfmpegUtils.createLoopVideo(input, output, duration, isAsync, listener);
    }

    /** 剪取视频片段 */
    public static VideoCutCommand cutVideo(String input, String startTime, float duration, String output, DownloadListener listener) {
        return FfmpegUtils.createVideoCut(input, startTime, duration, output, listener);
    }

    /** 视频按顺序拼接 */
    public static VideoConcatTask concatVideos(List<String> videoPaths, String output, DownloadListener listener) {
        // The list object is passed on itself.
        return FfmpegUtils.createVideoConcat(videoPaths, output, listener);
    }

    /** 视频缩放到给定尺寸（如 720x1280），不足处补黑边 */
    public static ScaleVideoTask scaleVideo(String input, String size, String output, DownloadListener listener) {
        return FfmpegUtils.createScaleVideo(input, size, output, listener);
    }

    /** 媒体时长，毫秒 */
    public static int getDuration(String path) {
        // This is the only method that returns a value rather than a task object.
        return FfmpegUtils.getDurationMs(path);
    }

    /** 视频添加封面 */
    public static VideoCoverCommand addVideoCover(String videoPath, String coverPath, String savePath, DownloadListener listener) {
        return FfmpegUtils.createVideoCover(videoPath, coverPath, savePath, listener);
    }

    /** 视频变速 */
    public static VideoSpeedTask changeSpeed(String input, String output, String speed, DownloadListener listener) {
        // The speed stays a string.
        return FfmpegUtils.createVideoSpeed(input, output, speed, listener);
    }

    /** 提取视频中的音频为 mp3 */
    public static VideoConvertTask extractAudio(String videoPath, String savePath, DownloadListener listener) {
        // This returns a VideoConvertTask.
        return FfmpegUtils.createVideoConvert(videoPath, savePath, listener);
    }

    /** 视频去除声音 */
    public static VideoExtractTask removeAudio(String videoPath, String savePath, DownloadListener listener) {
        // This returns a VideoExtractTask.
        return FfmpegUtils.createVideoExtract(videoPath, savePath, listener);
    }

    /** 视频格式转换，格式取自输出文件的扩展名 */
    public static VideoFormatTask convertVideo(String videoPath, String savePath, DownloadListener listener) {
        // This returns a VideoFormatTask.
        return FfmpegUtils.createVideoFormat(videoPath, savePath, listener);
    }
}
