/*
 * Subclasses the GSY StandardGSYVideoPlayer so several players can run on one screen, each with
 * its own manager. Each instance builds a key from TAG, mPlayPosition and mPlayTag. That key
 * selects the PlayerManager instance used for playback, release and back-press handling. The cover
 * URL and default resource are kept after loadCover, so the fullscreen copy made by
 * startWindowFullscreen can load the same cover. init looks up thumbImage, so it must run before
 * loadCover.
 */
package com.bl.aisphhcz.video;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bl.app.manager.PlayerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/*视频类*/
public class MultiSampleVideo extends StandardGSYVideoPlayer {
    private static final String TAG = "MultiSampleVideo";

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ImageView thumbImage;
    String coverUrl;
    int coverRes;

    /**
     * Glide's frame(1000000L) asks for the video frame at 1,000,000 microseconds, that is one
     * second, when the URL points to a video. defaultRes serves as both placeholder and error
     * image.
     */
    public void loadCover(String url, int defaultRes) {
        this.coverUrl = url;
        this.coverRes = defaultRes;
        //加载封面
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000L).centerCrop()
                .error(defaultRes)
                .placeholder(defaultRes);

        // Using the application context keeps the load from being tied to an activity's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(requestOptions)
                .load(url)
                .into(thumbImage);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        // The thumbnail layout is shown only while the player is idle (-1 or normal) or in error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL
                        || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        //空的音频焦点监听
        AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        // Replaces the inherited focus listener, so this player takes no action on audio focus
        // changes.
        this.onAudioFocusChangeListener = onAudioFocusChangeListener;
    }


    @Override
    protected void releaseVideos() {
        // Releases only the manager for this player's key, leaving other players running.
        PlayerManager.releaseInstance(getKey());
    }

    //重写此方法，返回的视频管理器为自定义的管理器
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext runs on every call before the same keyed instance is returned.
        PlayerManager.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return PlayerManager.getInstance(getKey());
    }

    public String getKey() {
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        // For example, position 3 and tag "list" give "MultiSampleVideo3list". Unset values are
        // only logged, so a key such as "MultiSampleVideo-22list" is still returned.
        return TAG + mPlayPosition + mPlayTag;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        MultiSampleVideo multiSampleVideo = (MultiSampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        //对全屏状态的自己进行封面设置
        multiSampleVideo.loadCover(coverUrl, coverRes);
        return multiSampleVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MultiSampleVideo multiSampleVideo = (MultiSampleVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small window hides its start button and then drops the reference to it.
        multiSampleVideo.mStartButton.setVisibility(GONE);
        multiSampleVideo.mStartButton = null;
        return multiSampleVideo;
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Back presses are resolved through the manager that matches this player's key.
        return PlayerManager.handleBackPress(context, getKey());
    }

    @Override
    protected int getFullId() {
        // Fullscreen and small-window view ids come from PlayerManager, so every instance uses the
        // same ids.
        return PlayerManager.fullViewId;
    }

    @Override
    protected int getSmallId() {
        return PlayerManager.smallViewId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }
}
