/*
 * Adds FFmpeg cancellation to the view-binding base: when the loading dialog reports onCancel, the
 * command held in ffmpegPlayer is cancelled.
 */
package com.bl.aisphhcz.aiui.activity;

import app.log.DebugLogger;
import com.bl.ffmpeg.FFmpegCommand;
import com.bl.aisphhcz.ui.dialog.LoadingDialog3;

import androidx.viewbinding.ViewBinding;

import contract.LoadingView;
import contract.ChatListener;
import callback.ChatCallback;

public abstract class BaseVBFfmpegActivity<VB extends ViewBinding> extends BaseVBActivity<VB> implements ChatCallback, ChatListener, LoadingView, LoadingDialog3.LoadingListener {

    public FFmpegCommand ffmpegPlayer;

    @Override
    public void onCancel() {
        super.onCancel();
        DebugLogger.d("onBackClick");
        // A null ffmpegPlayer skips cancelling, and errors from cancel are logged rather than
        // thrown.
        if (ffmpegPlayer != null) {
            try {
                ffmpegPlayer.cancel();
            } catch (Exception e) {
                DebugLogger.d(e);
            }
        }
    }
}
