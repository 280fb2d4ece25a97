/*
 * Places a video on a background image and encodes the result with libx264, starting as soon as
 * the object is constructed. Both files must exist first; a missing one triggers a toast and
 * onError(ERROR_CODE, ...), and nothing runs. type 0 selects a fixed 720x1280 layout with the
 * video centered. Any other value places a crop of the video at caller-given fractions, and that
 * command is built only inside the size callback of Utils.getVideoWidthHeight, so the command
 * field stays empty until that callback fires.
 */
package com.bl.ffmpeg;

import app.download.DownloadListener;

import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;

import callback.ApiCallbacks.LoginSuccessListener;
import app.log.DebugLogger;

/**
 * 视频添加背景图
 */
public class BackgroundOverlayCommand extends FFmpegCommand {

    /**
     *
     * @param videoPath 视频路径
     * @param imagePath 背景图路径
     * @param savePath 输出文件路径
     * @param offsetX 叠加位置 x，相对缩放后背景宽度的比例
     * @param offsetY 叠加位置 y，相对缩放后背景高度的比例
     * @param cutOffsetX crop 起点 x，相对 originalVideoWidth 的比例
     * @param cutOffsetY crop 起点 y，相对 originalVideoHeight 的比例
     * @param width crop 的宽
     * @param height crop 的高
     * @param originalVideoWidth 背景缩放宽度的基准
     * @param originalVideoHeight 计算 crop 起点 y 的基准
     * @param type 为 0 时居中裁剪后叠加
     * @param callback 回调
     */
    public BackgroundOverlayCommand(String videoPath, String imagePath, String savePath, float offsetX,
                                    float offsetY, float cutOffsetX, float cutOffsetY,
                                    float width, float height,
                                    float originalVideoWidth, float originalVideoHeight, float type,
                                    DownloadListener callback) {
        if (StringUtil.isEmpty(videoPath) || !FileUtil.isExist(videoPath)){
            showToast("视频丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "视频丢失");
            }
            return;
        }
        if (StringUtil.isEmpty(imagePath) || !FileUtil.isExist(imagePath)){
            DebugLogger.d("imagePath:: " + imagePath);
            showToast("背景图丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "背景图丢失");
            }
            return;
        }

        // type is a float compared exactly to 0, so only 0.0f picks the centered layout; even 0.5f
        // takes the scaled one.
        if (type == 0) {
            overlayCropped(videoPath, imagePath, savePath, callback);
        } else {
            overlayScaled(videoPath, imagePath, savePath, offsetX, offsetY, cutOffsetX, cutOffsetY,
                    width, height, originalVideoWidth, originalVideoHeight, callback);
        }

    }

    /**
     * Fixed sizes: the video needs at least 720x720 for the centered crop, and -1 lets the
     * background width follow its aspect ratio at height 1280.
     */
    private void overlayCropped(String videoPath, String imagePath, String savePath, DownloadListener callback) {
        // 视频居中裁剪为 720x720，叠加到背景图中央，输出 720x1280
        String command = "-i \"%s\" -i \"%s\" -filter_complex " +
                "\"[1:v]scale=-1:1280,setsar=1[bg]; " +
                "[0:v]crop=720:720:(in_w-720)/2:(in_h-720)/2[cropped]; " +
                 "[bg][cropped]overlay=x=(W-w)/2:y=(H-h)/2,scale=720:1280\" -c:a copy -pix_fmt yuvj420p -c:v libx264 -threads 8 -c:a copy -y \"%s\"";
        command = String.format(command, videoPath, imagePath, savePath);
        this.command = command;
        if (callback == null) {
            execute(null, command);
        } else {
            // Return code 0 is success, and the listener gets savePath, not FFmpeg's output.
            executeAsync((returnCode, result) -> {
                if (returnCode == 0) {
                    callback.onSuccess(returnCode, savePath);
                } else {
                    callback.onError(returnCode, "添加失败");
                }
            }, this.command);
        }
    }

    private void overlayScaled(String videoPath, String imagePath, String savePath,
                               float offsetX, float offsetY, float cutOffsetX, float cutOffsetY,
                               float width, float height, float originalVideoWidth, float originalVideoHeight,
                               DownloadListener callback) {

        Utils.getVideoWidthHeight(videoPath, new LoginSuccessListener() {
            @Override
            public void onResult(int[] size) {
                // The %s slots receive floats, which print as Java text such as 720.0.
                String command = "-i \"%s\" -i \"%s\" -filter_complex " +
                        "\"[1:v]scale=%s,setsar=1[bg];[0:v]crop=%s:%s:%s:%s[cropped]; " +
                        "[bg][cropped]overlay=x=%s:y=%s\" -c:a copy -pix_fmt yuvj420p -c:v libx264 -preset ultrafast -y \"%s\"";
                int videoWidth = size[0];
                int videoHeight = size[1];
                DebugLogger.d("videoWidth = " + videoWidth
                        + "videoHeight = " + videoHeight);
                // 背景按 9:16 缩放，宽高为奇数时加 1
                float w = originalVideoWidth;
                // Width is made even before height is derived from it; for example,
                // originalVideoWidth 721 becomes 722.
                if (w % 2 != 0) {
                    w += 1;
                }
                // Height is width times 16/9, truncated, then made even: 722 gives 1283.56, then
                // 1283, then 1284, while 720 gives exactly 1280.
                float h = (int) (w * 1.0f / 9 * 16);
                if (h % 2 != 0) {
                    h += 1;
                }
                String scaleWH = w + ":" + h;
                // Overlay offsets scale the adjusted background; for example, offsetX 0.1 with w
                // 722 gives x 72.2. The crop start instead scales the unadjusted original width
                // and height.
                float overlayX = offsetX * w;
                float overlayY = offsetY * h;
                float cropX = cutOffsetX * originalVideoWidth;
                float cropY = cutOffsetY * originalVideoHeight;

                // Factor that fits the probed video into the background; for example, 1080x1920
                // into 720x1280 gives 0.667. It feeds only the log line below.
                double ratio = Math.min(w / (double) videoWidth, h / (double) videoHeight);
                DebugLogger.d("newVideoWidth = " + (int) (videoWidth * ratio)
                        + "newVideoHeight = " + (int) (videoHeight * ratio));

                // width and height are the crop size, and cropX, cropY its top-left corner; FFmpeg
                // fails if that rectangle leaves the video frame.
                command = String.format(command, videoPath, imagePath, scaleWH, width,
                        height, cropX, cropY, overlayX, overlayY, savePath);
                // The qualified this is needed because the local command shadows the field here.
                BackgroundOverlayCommand.this.command = command;

                if (callback == null) {
                    execute(null, BackgroundOverlayCommand.this.command);
                } else {
                    executeAsync((returnCode, result) -> {
                        if (returnCode == 0) {
                            callback.onSuccess(returnCode, savePath);
                        } else {
                            callback.onError(returnCode, "添加失败");
                        }
                    }, BackgroundOverlayCommand.this.command);
                }
            }
        });
    }
}
