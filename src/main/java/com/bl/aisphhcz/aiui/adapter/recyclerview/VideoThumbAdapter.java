/*
 * Fills a strip of thumbnails by having Glide decode one frame of a single video for each item.
 * The path is set once on the adapter with setVideoPath and must be set before rows bind, while
 * each item supplies only its time. convert scales that time and passes it to loadFrame.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.DebugLogger;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.security.MessageDigest;
import java.util.List;

public class VideoThumbAdapter extends BaseQuickAdapter<TextBean, VideoThumbAdapter.ThumbViewHolder> {
    private String videoPath;

    public VideoThumbAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_thumb, data);
    }


    /**
     * SuppressLint covers the ignored return values of set and transform. Those calls change
     * requestOptions in place, and the later apply relies on that.
     */
    @SuppressLint("CheckResult")
    public void loadFrame(Context context, String videoPath, ImageView imageView, long frameTime) {
        // Loads the video frame at the given time into the image view
        DebugLogger.d("frameTimeMicros = " + frameTime);
        // frameOf takes a time in microseconds, which the log label also names.
        BaseRequestOptions<?> requestOptions = RequestOptions.frameOf(frameTime);
        requestOptions.set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.FRAME_OPTION, 3);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // Returns the bitmap untouched, so the frame is shown exactly as decoded. The
                // transformation only feeds the cache key below.
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // Writes a fixed value, the package name plus a constant, into the disk cache
                    // key. This keeps frames cached with this transformation apart from plain
                    // loads of the same video.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(context).asBitmap().load(videoPath).apply(requestOptions)
                .into(imageView);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    protected void convert(@NonNull ThumbViewHolder viewHolder, TextBean textBean) {
        // The item's time is multiplied by 1000 and truncated to a long, so a time of 2.5 gives
        // 2500.
        loadFrame(getContext(), videoPath, viewHolder.imageView, (long) (textBean.time * 1000));
    }

    static class ThumbViewHolder extends BaseViewHolder {
        final ImageView imageView = findView(R.id.item_thumb_iv);

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
