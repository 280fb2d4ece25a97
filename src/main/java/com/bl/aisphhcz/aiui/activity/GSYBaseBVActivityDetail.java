/*
 * Base activity, built on a view-binding activity, that ties one GSY video player to the lifecycle
 * in the same way as the non-binding detail base. initVideoBuilderMode creates the
 * OrientationUtils, registers this activity as the player's VideoAllCallBack and builds the
 * player. onPrepared later enables rotation and sets videoInited, which together with paused gates
 * configuration forwarding and release on destroy. Unlike pause, resume here only clears flags;
 * the player itself is resumed only by resumeVideoPost or by subclasses calling it.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import androidx.viewbinding.ViewBinding;

import callback.ChatCallback;

import androidx.annotation.NonNull;

import app.listeners.VideoAllCallBack;

/**
 * Besides the video callbacks, the class declares ChatCallback; none of that interface's members
 * are implemented in this class.
 */
public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends ViewBinding> extends BaseVBFfmpegActivity<VB> implements VideoAllCallBack, ChatCallback {

  /**
   * Set only in onPrepared, and never cleared here.
   */
  protected boolean videoInited;
  /**
   * Toggled by onPause and onResume; while true, configuration changes are not passed to the
   * player.
   */
  protected boolean paused;

  //  屏幕方向
  protected OrientationUtils orientationUtils;

  //  播放控件
  public abstract T getGSYVideoPlayer();

  //  初始化旋转屏
  public void initOrientationUtils() {
    // Rotation starts disabled; onPrepared turns it on after setup.
    orientationUtils = new OrientationUtils(this, getGSYVideoPlayer(), getOrientationOption());
    orientationUtils.setEnable(false);

    // Without a fullscreen button in the player layout, no click listener is attached.
    if (getGSYVideoPlayer().getFullscreenButton() != null) {
      getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          enterFullscreen();
          onFullscreenButtonClick();
        }
      });
    }
  }

  /**
   * A true result keeps rotation disabled in onPrepared, whatever isAutoRotateEnabled returns.
   */
  public boolean isLockLand() {
    return false;
  }

  public boolean isShowActionBar() {
    return true;
  }

  public boolean isShowStatusBar() {
    return true;
  }

  /**
   * Passed unchanged as the third argument of the OrientationUtils constructor.
   */
  public OrientationOption getOrientationOption() {
    return null;
  }

  public abstract GSYVideoOptionBuilder getVideoOptionBuilder();

  //  子类覆盖实现
  public abstract void onFullscreenButtonClick();


  //  GSY 播放视频
  public void initVideoBuilderMode() {
    initOrientationUtils();
    // initOrientationUtils must come first, since onPrepared throws while orientationUtils is null.
    getVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
  }

  /**
   * Combined with isLockLand in onPrepared. For example, true and false enable rotation, while
   * true and true keep it disabled.
   */
  public abstract boolean isAutoRotateEnabled();

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reaches the player only after onPrepared set videoInited and while not paused.
    if (videoInited && !paused) { //  videoInited仅用来判断是否初始化
      getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Short-circuit order keeps getCurrentPlayer from being called on a null player, and release
    // only happens after the video was prepared.
    if (videoInited && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
      getGSYVideoPlayer().getCurrentPlayer().release();
    }

    // Here the orientation listener is released before releaseAllVideos, which is the opposite
    // order from the non-binding base.
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
    }

    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onBackPressed() {
    if (orientationUtils != null) {
      // Returns toward portrait first. A true result from backFromWindowFull consumes the back press.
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
    // The player is paused here, but onResume does not resume it, so playback stays paused after
    // returning unless resumeVideoPost or a subclass restarts it.
    getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
    if (orientationUtils != null) {
      orientationUtils.setIsPause(true);
    }
    paused = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only the orientation pause flag and paused are cleared; the current player is not resumed in
    // this method.
    if (orientationUtils != null) {
      orientationUtils.setIsPause(false);
    }
    paused = false;
  }

  /**
   * Posting to the main looper runs the resume after the current main-thread message.
   * pauseVideoPost does the same for pause.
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

  public void enterFullscreen() {
    // Unless getIsLand reports 1, resolveByClick switches orientation before fullscreen starts.
    // This requires initOrientationUtils to have run, because there is no null check.
    if (orientationUtils.getIsLand() != 1) {
      orientationUtils.resolveByClick();
    }

    getGSYVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
  }



  //  实现VideoAllCallBack接口


  @Override
  public void logTrace(String message, Object... args) {

  }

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
    // Guarded because this may be called before orientationUtils exists.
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
    if (orientationUtils == null)
      throw new NullPointerException("initVideo() or initVideoBuilderMode() first");

    // Example: isAutoRotateEnabled true and isLockLand false gives setEnable(true).
    orientationUtils.setEnable(isAutoRotateEnabled() && !isLockLand());
    videoInited = true;
  }
}
