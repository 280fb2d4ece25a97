/*
 * Turns a GIF into an H.264 video on a fixed portrait or square canvas. The frames are scaled into
 * a box computed from the source aspect ratio and padded with black to the canvas. The command
 * runs synchronously with no listener when callback is null, and asynchronously with the callback
 * otherwise.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;
import app.log.DebugLogger;

import android.annotation.SuppressLint;

/**
 * 图片放大缩小
 *
 */
public class ImageScaleTask extends FFmpegCommand {

    @SuppressLint("DefaultLocale")
    public ImageScaleTask(String inputPath, String outPath, int inputWidth, int inputHeight, float ratio, DownloadListener callback) {
        float cWidth = 720f;
        float cHeight = 1280f;
        // Only 0.75 and 1.0 change the canvas; any other ratio keeps 720x1280.
        if (ratio == 0.75f) {
            cWidth = 768f;
            cHeight = 1024f;
        } else if (ratio == 1.0f) {
            cWidth = 720f;
            cHeight = 720f;
        } else if (ratio == 0.5625f) {
            cWidth = 720f;
            cHeight = 1280f;
        }
        // 保持宽高比的缩放+填充
        float sourceRatio = inputWidth / (inputHeight * 1.0f);
        int outWidth;
        // Inputs no wider than the canvas get half its width. For example, 600x800 on 768x1024
        // gives a 384x512 box, and 1000x500 gives 768x384.
        if(inputWidth <= cWidth){
            outWidth = (int) (cWidth / 2);
        } else {
            outWidth = (int) cWidth;
        }
        int outHeight = (int) (outWidth / sourceRatio);

        command = String.format("-f gif -i \"%s\" -vf \"scale=%d:%d:force_original_aspect_ratio=decrease," +
                        "pad=%d:%d:(ow-iw)/2:(oh-ih)/2:black\" -s %d*%d -pix_fmt yuv420p -c:v libx264 -y \"%s\"",
                inputPath,
                outWidth, outHeight,
                (int)cWidth, (int)cHeight,
                (int)cWidth, (int)cHeight,
                outPath);
        DebugLogger.d("cmd::" + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

}
