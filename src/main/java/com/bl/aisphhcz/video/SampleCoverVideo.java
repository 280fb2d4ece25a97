package com.bl.aisphhcz.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The app's video player (layout video_layout_cover): the standard player whose thumb shows a
 * cover picture until playing starts. The cover is a frame of the video (or a picture URL)
 * loaded by loadCoverImage, and the fullscreen copy shows the same cover.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    ImageView coverImage;
    String coverUrl;
    int coverRes;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // thumbImage exists only after super.init has inflated the layout.
        coverImage = (ImageView) findViewById(R.id.thumbImage);
        // Nothing is playing yet, so the cover shows.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL
                        || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the frame at 1 s of the video at url (or the picture at url) as the cover; res stands
     * in while loading and when loading fails.
     */
    public void loadCoverImage(String url, int res) {
        this.coverUrl = url;
        this.coverRes = res;
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(res)
                .placeholder(res);
        // The application context keeps the request from holding the activity.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(requestOptions)
                .load(url)
                .into(coverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        if (player instanceof SampleCoverVideo) {
            ((SampleCoverVideo) player).loadCoverImage(coverUrl, coverRes);
        }
        return player;
    }
}
