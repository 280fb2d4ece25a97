/*
 * Builds FFmpeg command lines that turn images into video, and then burn in subtitles or add
 * audio. Each constructor first deletes the old output or checks its inputs, fills defaults,
 * stores the string in the inherited command field and runs it. The run goes through execute with
 * no listener when callback is null, and through executeAsync otherwise. The two-step constructors
 * start their second command from the first step's onSuccess and reassign command, so the second
 * step only follows a successful first one. The caller's callback is attached to the final step.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;
import app.log.DebugLogger;

import android.annotation.SuppressLint;

import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.List;

/**
 * 图片切换视频
 *
 */
public class ImageSlideshowTask extends FFmpegCommand {

    /**
     * 构造函数
     * @param frameRate 帧率
     * @param imagePaths 所有图片地址
     * @param combineMp3 mp3地址
     * @param scale 宽高比
     * @param resolution 视频分辨率
     * @param savePath 地址
     */
    @SuppressLint("DefaultLocale")
    @Deprecated
    public ImageSlideshowTask(double frameRate, List<String> imagePaths, String combineMp3, float scale, String resolution, String savePath, DownloadListener callback) {
        // The old output is deleted before anything else, even when the image check below returns
        // early.
        FileUtil.delFile(savePath);
        // A zero frame rate means one image per configured image duration, so a duration of 4
        // gives a rate of 0.25.
        if (frameRate == 0) {
            ConfigManager con = ConfigManager.getInstance();
            frameRate = 1.0 / con.getImageDuration();
        }
        StringBuilder infoImagePath = new StringBuilder();
        if (imagePaths == null || imagePaths.isEmpty()) {
            reportError("图片丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "图片丢失");
            }
            return;
        } else {
            // The input pattern appends /%d.png to what FileUtil.getPath returns for the first
            // image, so FFmpeg reads numbered PNG files from there rather than the listed paths.
            infoImagePath.append(FileUtil.getPath(imagePaths.get(0)));
        }
        if(StringUtil.isEmpty(resolution)) {
            resolution = "1280*720";
        }
        // A non-positive scale becomes 16/9, about 1.78. This widens each image by that factor,
        // keeping its aspect, before -s sets the final size.
        if(scale <= 0) {
            scale = 16.0f / 9.0f;
        }
        // -loop 1 keeps repeating the image sequence, so -shortest is what ends the output when
        // the mp3 runs out.
        command = "-framerate " + frameRate + " -f image2 -loop 1 -i \""+ infoImagePath.toString() +"/%d.png\" -i \"" + combineMp3 +
        "\" -vf \"scale=iw*" + scale +":-1\" -s " + resolution + " -pix_fmt yuvj420p -shortest -y \""+ savePath + "\"";
        DebugLogger.d("cmd::" + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    @SuppressLint("DefaultLocale")
    @Deprecated
    public ImageSlideshowTask(double frameRate, List<String> imagePaths, String mp3Path, float scale, String resolution, String videoPath, String outputPath, DownloadListener callback) {
        FileUtil.delFile(outputPath);
        if (frameRate == 0) {
            ConfigManager con = ConfigManager.getInstance();
            frameRate = 1.0 / con.getImageDuration();
        }
        StringBuilder infoImagePath = new StringBuilder();
        if (imagePaths == null || imagePaths.isEmpty()) {
            reportError("图片丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "图片丢失");
            }
            return;
        } else {
            infoImagePath.append(FileUtil.getPath(imagePaths.get(0)));
        }
        if(StringUtil.isEmpty(resolution)) {
            resolution = "1280*720";
        }

        double duration = AudioPlayer.getDuration(mp3Path) / 1000L;
        // The silent slideshow goes to videoPath first; outputPath is written only by the audio
        // step below.
        this.command = buildSlideshowCommand(imagePaths, duration, resolution, videoPath);
        DebugLogger.d("cmd::" + command);

        // Once the slideshow is built, this loops it under the mp3, and -shortest ends the output with
        // the audio.
        final String audioCommand = String.format("-stream_loop -1 -i \"%s\" -i \"%s\" -shortest -map 0:v:0 -map 1:a:0 -y \"%s\"", videoPath, mp3Path, outputPath);
        if (callback == null) {
            // The synchronous path builds the slideshow, then adds the audio in the same way.
            execute(new DownloadListener() {
                @Override
                public void onSuccess(int code, String path) {
                    // From here on the command field holds the audio step, not the slideshow.
                    command = audioCommand;
                    execute(null, command);
                }
            }, command);
        } else {
            // If the slideshow fails, its error goes straight to the caller and the audio step
            // never starts.
            executeAsync(new DownloadListener() {
                @Override
                public void onSuccess(int code, String path) {
                    command = audioCommand;
                    // The caller's callback is attached only to this second run, so it hears
                    // success once, after the audio has been added.
                    executeAsync(callback, command);
                }

                @Override
                public void onError(int code, String msg) {
                    callback.onError(code, msg);
                }
            }, command);
        }
    }

    /**
     * Builds one command that takes every image as its own input and turns each into a zoompan
     * clip with a 1 s fade in and out. The clips are concatenated into a video-only file at
     * saveTransferPath. Clip length comes from the configured image duration.
     */
    public String buildSlideshowCommand(List<String> imagePaths, Double duration, String resolution, String saveTransferPath) {
        StringBuilder result = new StringBuilder(" -y -threads 8 ");
        for (String image : imagePaths) {
            // Each image's input index equals its position in the list, which the [x:v] labels
            // below rely on.
            result.append("-i \"").append(image).append("\" ");
        }
        result.append("-filter_complex \"");

        ConfigManager con = ConfigManager.getInstance();
        double secondsPerImage = con.getImageDuration();
        // Converts seconds to frames at zoompan's default 25 fps. For example, 3 seconds gives 75
        // frames, and that becomes each clip's d.
        Double imageDuration = secondsPerImage * 25;
        double endTime;
        // The fade-out start, in seconds, is 1 s before the end, so the 1 s fade ends with the
        // image, or half the clip for short images. 75 gives 2 s, and 40 gives 0.8 s.
        if(imageDuration > 50) {
            endTime = (imageDuration - 25) / 25;
        } else {
            endTime = imageDuration / 2 / 25;
        }
        // The pan cycles by x % 4, so images 0, 4, 8 use the first form, 1, 5, 9 the second, and
        // so on. At zoom 1.5, per output frame x grows by 1, y grows by 1, x shrinks by 1, or y
        // shrinks by 1. Each clip is labeled [vx] for the concat step.
        for (int x = 0; x < imagePaths.size(); x++) {
            if (x % 4 == 0) {

                result.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,-1),(iw-iw/zoom)/2,x+1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", x, imageDuration, endTime, x));

            } else if (x % 4 == 1) {
                result.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,-1),(ih-ih/zoom)/2,y+1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", x, imageDuration, endTime, x));

            } else if (x % 4 == 2) {
                result.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw/zoom)/2,x-1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", x, imageDuration, endTime, x));
            } else {
                result.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,1),(ih/zoom)/2,y-1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", x, imageDuration, endTime, x));
            }
        }
        // Lists every clip label in input order, so concat joins them as n video segments with no
        // audio. format=yuv420p then sets the joined stream's pixel format.
        for (int y = 0; y < imagePaths.size(); y++) {
            result.append("[v").append(y).append("]");
        }
        result.append("concat=n=").append(imagePaths.size()).append(":v=1:a=0,format=yuv420p[v]\"").append(" -map \"[v]\" -y \"").append(saveTransferPath).append("\"");
        return result.toString();
    }

    /**
     * Returns a sibling path with "_2" before the extension, or with defaultExt appended when
     * the file name has no extension.
     */
    private static String siblingPath(String path, String defaultExt) {
        int dot = path.lastIndexOf('.');
        // Takes the later of / and \ so a dot in a directory name is not read as an extension.
        // With defaultExt .mp3, /a.b/c gives /a.b/c_2.mp3, while /x/song.wav gives /x/song_2.wav.
        int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return dot > sep ? path.substring(0, dot) + "_2" + path.substring(dot) : path + "_2" + defaultExt;
    }

    /**
     * 图片序列转视频
     * @param frameRate 帧率
     * @param workPath 图片目录
     * @param duration 视频时长
     * @param resolution 分辨率
     * @param output 保存地址
     */
    public ImageSlideshowTask(int frameRate, String workPath, double duration, String resolution, String output, DownloadListener callback){
        // The old output is deleted before the command is built.
        FileUtil.delFile(output);
        // The box becomes 1280:720 or 720:1280 only for those exact strings with a lowercase x;
        // every other value, including null, keeps 720:720.
        String scale = "720:720";
        if("1280x720".equals(resolution)){
            scale = "1280:720";
        } else if("720x1280".equals(resolution)){
            scale = "720:1280";
        }
        // The pad canvas is the resolution with x turned into a colon. A null or empty resolution
        // gives a 720:720 box padded onto 720:1280.
        resolution = !StringUtil.isEmpty(resolution) ? resolution.replace("x", ":") : "720:1280";
        // workPath is joined directly to %d.jpg, so it must end with a separator for the numbered
        // JPEG files inside it to be found. -t cuts the video at duration seconds.
        command = "-framerate " + frameRate + " -i \""+ workPath + "%d.jpg\" -vf \"scale="+ scale +":force_original_aspect_ratio=decrease,pad=" + resolution + ":(ow-iw)/2:(oh-ih)/2:black\" -c:v libx264 -pix_fmt yuv420p -threads 16 -preset ultrafast  -t "+ duration +" -y \"" + output + "\"";
        DebugLogger.d("cmd::" + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    /**
     * 字幕插入视频中
     * @param mp4Path 视频存储地址
     * @param srtPath 字幕存储地址
     * @param ttfName 字体名称 C:\WINDOWS\Fonts\simkai.ttf
     * @param ttfColor 字幕颜色 000000
     * @param ttfSize 字幕字体大小
     * @param positionY 字幕紧距底部高度
     * @param savePath 字幕插入视频地址
     */
    public ImageSlideshowTask(String mp4Path, String srtPath, String ttfName, String ttfColor, String ttfSize, String positionY, String savePath, DownloadListener callback){
        // Missing inputs are reported through reportError and, when present, the callback with
        // ERROR_CODE. No command runs in that case.
        if(StringUtil.isEmpty(mp4Path) || !FileUtil.isExist(mp4Path)) {
            reportError("视频丢失");
            DebugLogger.e("视频丢失:" + mp4Path);
            if(callback != null) {
                callback.onError(ERROR_CODE, "视频丢失");
            }
            return;
        }
        if(StringUtil.isEmpty(srtPath) || !FileUtil.isExist(srtPath)) {
            reportError("字幕丢失");
            DebugLogger.e("字幕丢失:" + srtPath);
            if(callback != null) {
                callback.onError(ERROR_CODE, "字幕丢失");
            }
            return;
        }
        // Defaults are font sans-serif, colour FFFFFE, size 10 and a bottom margin of 70.
        if(StringUtil.isEmpty(ttfName)) {
            ttfName = "sans-serif";
        }
        if(StringUtil.isEmpty(ttfColor)) {
            ttfColor = "FFFFFE";
        }
        int size = 10;
        if(!StringUtil.isEmpty(ttfSize)) {
            // A size that is not an integer makes parseInt throw NumberFormatException before any
            // command is built.
            size = Integer.parseInt(ttfSize);
        }
        if(StringUtil.isEmpty(positionY)) {
            positionY = "70";
        }
        // The video is re-encoded with libx264 because burned-in subtitles change the frames, so
        // the stream cannot be copied.
        command = String.format("-hide_banner -y -i \"%s\" -vf \"subtitles=%s:force_style='PrimaryColour=&H%s,FontName=%s,FontSize=%s,MarginV=%s'\" -c:v libx264 -threads 8 \"%s\"",
                mp4Path, srtPath, ttfColor, ttfName , size, positionY, savePath);
        DebugLogger.d("cmd::" + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }


    /**
     * 视频插入音频
     * @param videoPath 视频地址
     * @param mp3Path 音频地址
     * @param savePath 保存地址
     * @param type 视频或音频循环播放 1：视频时长》音频时长，使用视频，2：音频时长》视频时长，使用音频
     */
    public ImageSlideshowTask(String videoPath, String mp3Path, String savePath, int type, DownloadListener callback){
        if(StringUtil.isEmpty(videoPath) || !FileUtil.isExist(videoPath)) {
            reportError("视频丢失");
            if(callback != null) {
                callback.onError(ERROR_CODE, "视频丢失");
            }
            return;
        }
        if(StringUtil.isEmpty(mp3Path) || !FileUtil.isExist(mp3Path)) {
            reportError("音频丢失");
            if(callback != null) {
                callback.onError(ERROR_CODE, "音频丢失");
            }
            return;
        }
        // Durations become whole seconds plus one by truncating D + 1.5, so a 10 s file gives 11.
        double mp4D = FfmpegUtils.getDurationMs(videoPath) / 1000;
        long mp4T = (long)(mp4D + 1.5d);
        double mp3D = FfmpegUtils.getDurationMs(mp3Path) / 1000;
        long mp3T = (long)(mp3D + 1.5d);
        DebugLogger.d("mp4Duration::" + mp4T + "; mp3Duration::" + mp3T);
        // Only types 1 and 2 are handled; any other type builds and runs no command, and the
        // callback is not called. Type 1 keeps the video's length, looping a shorter mp3 up to
        // mp4T seconds first.
        if(type == 1){
            if (mp4T > mp3T) {
                // The looped audio goes to a sibling file such as audio_2.mp3, so the input mp3 is
                // not overwritten.
                final String mp3OutPath = siblingPath(mp3Path, ".mp3");
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"", mp3Path, mp4T, mp3OutPath);
                // This looping step always runs asynchronously, even with no callback; the mux
                // follows from its onSuccess.
                executeAsync(new DownloadListener() {
                    @Override
                    public void onSuccess(int code, String path) {
                        // The video stream is copied and the audio encoded as AAC. -shortest ends
                        // the output with the video, since the looped audio lasts mp4T seconds,
                        // which is longer.
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", videoPath, mp3OutPath, savePath);
                        if(callback == null) {
                            execute(null, command);
                        } else {
                            executeAsync(callback, command);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                }, command);
            } else {
                // When the mp3 is at least as long as the video, it is used as is, and -t mp4T
                // trims the result to the video's rounded length.
                command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -t %d -threads 8 -y \"%s\"", videoPath, mp3Path, mp4T, savePath);
                if (callback == null) {
                    execute(null, command);
                } else {
                    executeAsync(callback, command);
                }
            }
        } else if(type == 2){
            // Type 2 swaps the roles: a shorter video is looped up to mp3T seconds into a sibling
            // file such as clip_2.mp4, then given the mp3.
            if (mp3T > mp4T) {
                final String mp4OutPath = siblingPath(videoPath, ".mp4");
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"", videoPath, mp3T, mp4OutPath);
                executeAsync(new DownloadListener() {
                    @Override
                    public void onSuccess(int code, String path) {
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", mp4OutPath, mp3Path, savePath);
                        if(callback == null) {
                            execute(null, command);
                        } else {
                            executeAsync(callback, command);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                }, command);
            } else {
                // When the video is at least as long as the mp3, -t mp3T trims the result to the
                // audio's rounded length.
                command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -t %d -threads 8 -y \"%s\"", videoPath, mp3Path, mp3T, savePath);
                if (callback == null) {
                    execute(null, command);
                } else {
                    executeAsync(callback, command);
                }
            }
        }
    }

}
