/*
 * Base activity that ties one GSY video player view to the activity lifecycle. Subclasses supply
 * the player, an option builder, a fullscreen-click hook and an auto-rotate flag. initVideo2
 * creates the OrientationUtils, registers this activity as the player's VideoAllCallBack, then
 * builds the player. When the player reports onPrepared, rotation is enabled according to the
 * subclass flags and videoInited is set; that flag, together with paused, decides whether
 * configuration changes and release on destroy reach the player. Nearly all callback methods are
 * empty, apart from onPrepared and onQuitFullscreen, which returns the orientation toward
 * portrait.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import androidx.annotation.NonNull;

import app.listeners.VideoAllCallBack;

/**
 * 播放界面的配置
 *
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer>  extends BaseActivity implements VideoAllCallBack {

    /**
     * videoInited becomes true only in onPrepared; paused follows onPause/onResume. Together they
     * decide whether configuration changes reach the player.
     */
    protected boolean videoInited;
    protected boolean paused;

    //  屏幕方向
    protected OrientationUtils orientationUtils;

    /**
     * Must not return null once the activity is resumed or paused: onPause and onResume call
     * getCurrentPlayer on the result without any null check.
     */
    public abstract T getGSYVideoPlayer();//  播放控件

    //  初始化旋转屏
    public void initOrientationUtils() {
        // Rotation stays disabled here. onPrepared enables it later, once the video is set up.
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
        orientationUtils.setEnable(false);

        // The click listener is only attached when the player layout has a fullscreen button;
        // otherwise fullscreen can still be entered by calling enterFullscreen directly.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // enterFullscreen runs before the subclass hook, so onFullscreenButtonClick
                    // sees the player already switched to window fullscreen.
                    enterFullscreen();
                    onFullscreenButtonClick();
                }
            });
        }
    }

    public boolean isShowStatusBar() {
        return true;
    }

    /**
     * When an override returns true, onPrepared keeps rotation disabled even if
     * isAutoRotateEnabled is true.
     */
    public boolean isLockLand() {
        return false;
    }

    /**
     * This flag and isShowStatusBar are passed to both startWindowFullscreen and the player's
     * onConfigurationChanged, so the two paths use the same bar settings.
     */
    public boolean isShowActionBar() {
        return true;
    }

    /**
     * The null returned here is handed unchanged to the OrientationUtils constructor in
     * initOrientationUtils.
     */
    public OrientationOption getOrientationOption() {
        return null;
    }

    //  上用的构造器
    public abstract GSYVideoOptionBuilder getVideoOptionBuilder();


    //  子类覆盖实现
    public abstract void onFullscreenButtonClick();


    //  GSY 播放视频
    public void initVideo2() {
        // orientationUtils must exist before the builder registers this activity as callback,
        // because onPrepared throws while it is null.
        initOrientationUtils();
        getVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    /**
     * Read only once, in onPrepared. For example, true here with isLockLand false enables
     * rotation, while true with isLockLand true leaves it disabled.
     */
    public abstract boolean isAutoRotateEnabled();


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after onPrepared has run and while the activity is not paused.
        if (videoInited && !paused) { //  videoInited仅用来判断是否初始化
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checks short-circuit left to right, so getCurrentPlayer is never called on a null
        // player. The player is released only after onPrepared has run.
        if (videoInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Runs whether or not the video was ever prepared.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Returns toward portrait before the fullscreen check. If backFromWindowFull returns true, the
            // back press is consumed.
            orientationUtils.backToProtVideo();
        }

        //  监听全屏播放
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This runs before paused is set, so a configuration change delivered during this call is
        // still forwarded.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        // While true, onConfigurationChanged stops forwarding to the player until onResume clears
        // it.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        paused = false;
    }

    /**
     * Posting to the main looper delays the resume until the current main-thread message finishes,
     * even when this is called from the main thread. pauseVideoPost below does the same for pause.
     */
    protected void resumeVideoPost() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    protected void pauseVideoPost() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    //  进入全屏
    public void enterFullscreen() {
        // Unless getIsLand reports 1, resolveByClick is asked to switch orientation first.
        // orientationUtils is dereferenced without a check, so initOrientationUtils must already
        // have run.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }


    /**
     * Created lazily by getRequestOptions and then reused for every later call.
     */
    protected RequestOptions requestOptions;

    @NonNull
    public RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            // Glide's frame takes microseconds, so 1000000L picks the frame at one second into the
            // video, which is then center-cropped.
            requestOptions = new RequestOptions().frame(1000000L).centerCrop();
        }

        return requestOptions;
    }

    //  实现VideoAllCallBack接口


    @Override
    public void logTrace(String message, Object... args) {

    }

    /**
     * The log and event callbacks here are intentionally empty, so subclasses override only the
     * ones they need.
     */
    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logWarn(String message, Object... args) {

    }

    @Override
    public void logError(String message, Object... args) {


    }

    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logAlert(String message, Object... args) {

    }

    @Override
    public void logEmergency(String message, Object... args) {

    }

    @Override
    public void onAutoComplete(String message, Object... args) {

    }

    @Override
    public void onTouchScreenSeekPosition(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void onQuitFullscreen(String message, Object... args) {

        // Guarded because this callback may arrive while orientationUtils has not been created.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

    }

    @Override
    public void onEnterFullscreen(String message, Object... args) {

    }

    @Override
    public void logDetail(String message, Object... args) {

    }

    @Override
    public void logProgress(String message, Object... args) {

    }

    @Override
    public void logCount(String message, Object... args) {

    }

    @Override
    public void logStep(String message, Object... args) {

    }

    @Override
    public void logResult(String message, Object... objects) {

    }

    @Override
    public void logSummary(String message, Object... objects) {

    }

    @Override
    public void logHint(String message, Object... objects) {

    }

    @Override
    public void onPrepared(String message, Object... objects) {
        // initVideo2, through initOrientationUtils, is what sets orientationUtils in this class.
        if (orientationUtils == null)
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");

        orientationUtils.setEnable(isAutoRotateEnabled() && !isLockLand());
        // Nothing in this class clears the flag again, so it stays true for the rest of the
        // activity's life.
        videoInited = true;
    }
}
