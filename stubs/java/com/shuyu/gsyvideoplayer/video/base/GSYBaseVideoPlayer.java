// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base, with its
// GSYVideoControlView part): the player's controls (start, thumb/cover, title, back, fullscreen,
// seek bar and times) and its fullscreen and small-window copies. Controls the layout does not
// have are built in code, so the ones the app looks up always exist.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.listeners.SelectionListener;
import app.listeners.TransferProgressListener;
import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected View mStartButton;

    protected View mThumbImageView;

    protected RelativeLayout mThumbImageViewLayout;

    protected View mLoadingProgressBar;

    protected SeekBar mProgressBar;

    protected ImageView mFullscreenButton;

    protected ImageView mBackButton;

    protected TextView mTitleTextView;

    protected TextView mCurrentTimeTextView;

    protected TextView mTotalTimeTextView;

    protected ProgressBar mBottomProgressBar;

    protected ViewGroup mTopContainer;

    protected ViewGroup mBottomContainer;

    protected boolean mRotateViewAuto = true;

    protected boolean mLockLand = false;

    protected boolean mShowFullAnimation = true;

    protected boolean mNeedLockFull = false;

    protected boolean mNeedOrientationUtils = true;

    protected boolean mAutoFullWithSize = false;

    protected boolean mIsTouchWiget = true;

    protected float mSeekRatio = 1;

    protected boolean mTouchingProgressBar = false;

    protected TransferProgressListener mGSYVideoProgressListener;

    protected SelectionListener mGSYStateUiListener;

    protected int mSystemUiVisibility;

    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress();
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mProgressHandler.postDelayed(this, 300);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mTitleTextView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTextureViewContainer = findViewById(R.id.surface_container);
        buildMissingControls(context);

        mStartButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mThumbImageViewLayout.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        mProgressBar.setMax(100);
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setMax(100);
        }
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(GONE);
        }
    }

    /** The default controls, for the ones the inflated layout lacks. */
    private void buildMissingControls(Context context) {
        int pad = dp(8);
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            mTextureViewContainer.setBackgroundColor(Color.BLACK);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mTopContainer == null && (mBackButton == null || mTitleTextView == null)) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setBackgroundColor(0x66000000);
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.TOP));
            mTopContainer = top;
        }
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageDrawable(new LabelDrawable("\u2039", Color.WHITE, sp(22)));
            mBackButton.setPadding(pad, 0, pad, 0);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(44), LayoutParams.MATCH_PARENT));
        }
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (mBottomContainer == null && (mProgressBar == null || mFullscreenButton == null)) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setBackgroundColor(0x66000000);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = timeText(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = timeText(context);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageDrawable(new LabelDrawable("\u26F6", Color.WHITE, sp(16)));
            mFullscreenButton.setPadding(pad, 0, pad, 0);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), LayoutParams.MATCH_PARENT));
        }
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ENDownloadView(context);
            addView(mLoadingProgressBar, new LayoutParams(dp(28), dp(28), Gravity.CENTER));
        }
        if (mStartButton == null) {
            mStartButton = new ENPlayView(context);
            addView(mStartButton, new LayoutParams(dp(60), dp(60), Gravity.CENTER));
        }
    }

    private TextView timeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dp(8), 0, dp(8), 0);
        textView.setText("00:00");
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** A short word or sign drawn as an image, for buttons that have no art. */
    private static class LabelDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String label;

        LabelDrawable(String label, int color, float textSize) {
            this.label = label;
            paint.setColor(color);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            float y = getBounds().exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(label, getBounds().exactCenterX(), y, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) paint.measureText(label);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) paint.getTextSize();
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                showViews(VISIBLE, GONE);
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PREPAREING:
                showViews(VISIBLE, VISIBLE);
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PLAYING:
                showViews(GONE, GONE);
                mProgressHandler.removeCallbacks(mProgressTask);
                mProgressHandler.post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                showViews(GONE, GONE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                showViews(VISIBLE, GONE);
                mProgressBar.setProgress(100);
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                break;
            case CURRENT_STATE_ERROR:
                showViews(VISIBLE, GONE);
                break;
        }
        updateStartImage();
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onSelect(state);
        }
    }

    private void showViews(int thumb, int loading) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(thumb);
        }
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(loading);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                if (loading == VISIBLE) {
                    ((ENDownloadView) mLoadingProgressBar).start();
                } else {
                    ((ENDownloadView) mLoadingProgressBar).reset();
                }
            }
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(loading == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    /** Shows play or pause on the start button. */
    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView playView = (ENPlayView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                playView.play();
            } else {
                playView.pause();
            }
        } else if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    private void resetProgressAndTime() {
        mProgressHandler.removeCallbacks(mProgressTask);
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    /** Moves the seek bar and times to where playing is. */
    protected void setTextAndProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        int secProgress = isCurrentMediaListener() ? getGSYVideoManager().getBufferedPercentage() : 0;
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onTransferProgress(progress, secProgress, position, duration);
        }
        if (!mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
        }
        if (secProgress > 0) {
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == -1 || mCurrentState == CURRENT_STATE_ERROR
                    || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                startPlayLogic();
            }
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                backFromFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    }

    /** The start button: plays, pauses or resumes by the state. */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == -1 || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            long time = seekBar.getProgress() * getDuration() / 100;
            getGSYVideoManager().seekTo(time);
            setTextAndProgress();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
            }
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        mProgressHandler.removeCallbacks(mProgressTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mProgressHandler.removeCallbacks(mProgressTask);
    }

    /** The id the fullscreen copy carries in the activity's content view. */
    protected abstract int getFullId();

    /** The id the small-window copy carries in the activity's content view. */
    protected abstract int getSmallId();

    /** Leaves fullscreen: true when there was a fullscreen copy. */
    protected abstract boolean backFromFull(Context context);

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public GSYVideoPlayer getSmallWindowPlayer() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        return small instanceof GSYVideoPlayer ? (GSYVideoPlayer) small : null;
    }

    /** The copy that is playing now: fullscreen, small window, or this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        if (getFullWindowPlayer() != null) {
            return getFullWindowPlayer();
        }
        if (getSmallWindowPlayer() != null) {
            return getSmallWindowPlayer();
        }
        return (GSYVideoPlayer) this;
    }

    /** A new player of this class on the same source, playing in place of this one. */
    private GSYBaseVideoPlayer copyForWindow(Context context, int id) {
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException("a player needs a (Context, Boolean) constructor", e);
        }
        player.setId(id);
        player.mUrl = mUrl;
        player.mOriginUrl = mOriginUrl;
        player.mTitle = mTitle;
        player.mCache = mCache;
        player.mCachePath = mCachePath;
        player.mMapHeadData = mMapHeadData;
        player.mLooping = mLooping;
        player.mSpeed = mSpeed;
        player.mPlayTag = mPlayTag;
        player.mPlayPosition = mPlayPosition;
        player.mVideoAllCallBack = mVideoAllCallBack;
        player.mGSYVideoProgressListener = mGSYVideoProgressListener;
        player.mGSYStateUiListener = mGSYStateUiListener;
        player.mReleaseWhenLossAudio = mReleaseWhenLossAudio;
        player.mRotateViewAuto = mRotateViewAuto;
        player.mLockLand = mLockLand;
        player.mIsTouchWiget = mIsTouchWiget;
        player.mSeekRatio = mSeekRatio;
        player.mTitleTextView.setText(mTitle);
        return player;
    }

    /** Moves playing over to a copy of this player covering the activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, boolean actionBar, boolean statusBar) {
        // Unlike the library, where fullscreen also hides the support action bar when actionBar is
        // true and rotates the screen through OrientationUtils, this stub ignores actionBar and
        // never rotates or animates. The flags mShowFullAnimation, mLockLand, mRotateViewAuto and
        // mNeedOrientationUtils therefore change nothing here.
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = getViewGroup();
        if (activity == null || vp == null) {
            return null;
        }
        View old = vp.findViewById(getFullId());
        if (old != null && old.getParent() != null) {
            vp.removeView((View) old.getParent());
        }
        mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (statusBar) {
            CommonUtil.hideNavKey(activity);
        }
        final GSYBaseVideoPlayer fullPlayer = copyForWindow(activity, getFullId());
        fullPlayer.setIfCurrentIsFullscreen(true);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(fullPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullPlayer.backFromFull(context);
            }
        });
        takeOver(fullPlayer);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, fullPlayer);
        }
        return fullPlayer;
    }

    /** Moves playing over to a small copy at the bottom right of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(getSmallId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer smallPlayer = copyForWindow(getContext(), getSmallId());
        smallPlayer.mTopContainer.setVisibility(GONE);
        smallPlayer.mBottomContainer.setVisibility(GONE);
        vp.addView(smallPlayer, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        takeOver(smallPlayer);
        return smallPlayer;
    }

    /** Makes copy the manager's listener; this player becomes the last listener. */
    private void takeOver(GSYBaseVideoPlayer copy) {
        copy.mCurrentState = mCurrentState;
        copy.mCurrentPosition = mCurrentPosition;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(copy);
            copy.addTextureView();
            getGSYVideoManager().setDisplay(copy.mSurface);
            if (mTextureViewContainer != null) {
                mTextureViewContainer.removeAllViews();
            }
            mTextureView = null;
        }
        copy.setStateAndUi(mCurrentState);
    }

    /** Takes playing back from the fullscreen copy and removes it. */
    protected void clearFullscreenLayout() {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return;
        }
        View old = vp.findViewById(getFullId());
        if (old == null) {
            return;
        }
        GSYBaseVideoPlayer fullPlayer = (GSYBaseVideoPlayer) old;
        if (old.getParent() != null) {
            vp.removeView((View) old.getParent());
        }
        CommonUtil.showNavKey(getContext(), mSystemUiVisibility);
        mCurrentState = fullPlayer.mCurrentState;
        if (getGSYVideoManager().listener() == fullPlayer) {
            getGSYVideoManager().setListener(this);
            getGSYVideoManager().setLastListener(null);
            addTextureView();
            getGSYVideoManager().setDisplay(mSurface);
        }
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Turns to fullscreen when the screen turns landscape, and back in portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (getFullWindowPlayer() != null) {
                backFromFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageView = view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgressBar() {
        return mProgressBar;
    }

    public void setGSYVideoProgressListener(TransferProgressListener videoProgressListener) {
        this.mGSYVideoProgressListener = videoProgressListener;
    }

    public void setGSYStateUiListener(SelectionListener gsyStateUiListener) {
        this.mGSYStateUiListener = gsyStateUiListener;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.mNeedLockFull = needLockFull;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.mNeedOrientationUtils = needOrientationUtils;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * This stub only stores this flag and copies it to window copies, and it has no touch-slide
     * gestures at all. In the library, the flag turns on or off seeking, volume and brightness by
     * sliding on the video. The same holds for mSeekRatio below, which the library uses to scale
     * that slide seek.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
    }

    public void setSeekRatio(float seekRatio) {
        this.mSeekRatio = seekRatio;
    }
}
