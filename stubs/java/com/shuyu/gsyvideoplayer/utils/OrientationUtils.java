// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): turns the activity
// between portrait and landscape for a player, by click or by the device orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class OrientationUtils {

    private final WeakReference<Activity> mActivity;

    private final GSYBaseVideoPlayer mVideoPlayer;

    private final OrientationOption mOrientationOption;

    private OrientationEventListener mOrientationEventListener;

    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mIsLand = 0;

    private boolean mEnable = true;

    private boolean mIsPause = false;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        this(activity, gsyVideoPlayer, null);
    }

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer, OrientationOption orientationOption) {
        mActivity = new WeakReference<>(activity);
        mVideoPlayer = gsyVideoPlayer;
        mOrientationOption = orientationOption != null ? orientationOption : new OrientationOption();
        init();
    }

    private void init() {
        final Activity activity = mActivity.get();
        if (activity == null) return;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Turns by sensor whatever the system auto-rotate setting is, and never to reverse
                // landscape; the library can follow that setting and also turns to reverse
                // landscape.
                if (mIsPause || rotation == ORIENTATION_UNKNOWN) return;
                if (rotation >= mOrientationOption.getNormalPortraitAngleEnd() || rotation <= mOrientationOption.getNormalPortraitAngleStart()) {
                    if (mIsLand > 0) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsLand = 0;
                    }
                } else if (rotation >= mOrientationOption.getNormalLandAngleStart() && rotation <= mOrientationOption.getNormalLandAngleEnd()) {
                    if (mIsLand != 1) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mIsLand = 1;
                    }
                }
            }
        };
        setEnable(mEnable);
    }

    private void setRequestedOrientation(int orientation) {
        Activity activity = mActivity.get();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * A click on the fullscreen button: landscape from portrait and back.
     */
    public void resolveByClick() {
        // Nothing records the click here, so the next sensor reading can undo it: landscape by
        // click while the device is held upright goes back to portrait. The library keeps a
        // clicked orientation until the device turns to match.
        if (mIsLand == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /**
     * Back to portrait; returns the delay the caller may wait for the turn (0 when already
     * portrait).
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
        if (mOrientationEventListener == null) return;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setIsLand(int isLand) {
        this.mIsLand = isLand;
    }

    public void setIsPause(boolean isPause) {
        this.mIsPause = isPause;
    }

    public GSYBaseVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }
}
