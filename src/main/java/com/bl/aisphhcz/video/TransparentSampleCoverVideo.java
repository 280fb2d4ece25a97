package com.bl.aisphhcz.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.bl.painting.R;

/**
 * The cover player for screens that draw over the video (crop box, backdrop): layout
 * transparent_video_layout_cover, and no background of its own around the picture, so what lies
 * behind the player shows where the video does not cover it.
 */
public class TransparentSampleCoverVideo extends SampleCoverVideo {

    public TransparentSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TransparentSampleCoverVideo(Context context) {
        super(context);
    }

    public TransparentSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.transparent_video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBackgroundColor(Color.TRANSPARENT);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
