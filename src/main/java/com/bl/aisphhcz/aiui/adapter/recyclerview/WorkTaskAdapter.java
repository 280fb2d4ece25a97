/*
 * Lists work tasks with a name, creation time, cover and a status line chosen from the numeric
 * status. Status 1 loads the cover from its URL and hides the status texts. Statuses 2, 0 and 3
 * show the default cover with a generating, failed or queued label, and 0 also shows the error
 * text. Any other value shows TaskTimeStats.currentStage. The no-argument constructor registers
 * iv_more for child clicks; loadRotatedImage is a separate helper that puts one video frame into
 * an ImageView.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.app.manager.TaskTimeStats;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.baseutils.glide.GlideLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.security.MessageDigest;

import app.log.DebugLogger;

public class WorkTaskAdapter extends BaseQuickAdapter<WorkTaskBean3, WorkTaskAdapter.WorkTaskViewHolder> {

    public WorkTaskAdapter() {
        super(R.layout.item_work_list);
        // Registering the id lets the library's child-click listener receive taps on each row's
        // more icon.
        addChildClickViewIds(R.id.iv_more);
    }

    public WorkTaskAdapter(int layoutResId) {
        // Unlike the no-argument constructor, this one does not call addChildClickViewIds(R.id.iv_more).
        super(layoutResId);
    }

    /**
     * 加载视频指定时间的帧
     *
     * @param coverIv          显示的控件 ImageView
     * @param videoPath        视频地址
     * @param frameTimeMicros  抽取帧的时间（微秒）
     */
    @SuppressLint("CheckResult")
    public void loadRotatedImage(final Context context, String videoPath, ImageView coverIv, long frameTimeMicros) {
        DebugLogger.d("frameTimeMicros = " + frameTimeMicros);
        // The frame time is in microseconds, so 2 seconds into the video is 2000000.
        BaseRequestOptions<?> requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3);
        // This transformation returns the decoded bitmap unchanged; its only effect is its
        // contribution to Glide's cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // Adds the package name plus a fixed suffix to the disk cache key, so frames
                    // cached by this request are keyed apart from loads without this
                    // transformation; an encoding failure is only printed and adds no bytes.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loading as a bitmap with the options above makes the frame settings apply to decoding
        // the video at videoPath.
        Glide.with(context)
                .asBitmap()
                .load(videoPath)
                .apply(requestOptions)
                .into(coverIv);
    }

    @Override
    protected void convert(@NonNull WorkTaskViewHolder holder, WorkTaskBean3 item) {
        holder.nameTv.setText(item.getTaskName());
        // Every branch sets the cover and the visibility of both statusTv and errTv, so a recycled
        // row never keeps another task's state.
        if (item.getStatus() == 1) {
            holder.statusTv.setVisibility(View.GONE);
            holder.errTv.setVisibility(View.GONE);
            holder.statusTv.setText("已完成");
            // Completed tasks load their cover URL, showing the default image as placeholder until
            // it arrives.
            GlideLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getCoverUrl())
                    .into(holder.coverIv);
        } else if (item.getStatus() == 2) {
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverIv);
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.errTv.setVisibility(View.GONE);
            holder.statusTv.setText("生成中...");
        } else if (item.getStatus() == 0) {
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverIv);
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.errTv.setVisibility(View.VISIBLE);
            holder.statusTv.setText("生成失败");
        } else if (item.getStatus() == 3) {
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverIv);
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.errTv.setVisibility(View.GONE);
            holder.statusTv.setText("排队中...");
        } else {
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverIv);
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.errTv.setVisibility(View.GONE);
            // Unknown status values show the shared current-stage text, so every such row shows
            // the same text.
            holder.statusTv.setText(TaskTimeStats.currentStage);
        }
        holder.descTv.setText(item.getCreateTime());
    }

    static class WorkTaskViewHolder extends BaseViewHolder {
        /**
         * Views are fetched through BaseViewHolder.findView while the holder is constructed, once
         * per holder.
         */
        private final TextView nameTv = findView(R.id.tv_name);
        private final TextView statusTv = findView(R.id.tv_status);
        private final TextView descTv = findView(R.id.tv_desc);
        private final TextView errTv = findView(R.id.err_tv);
        private final ImageView coverIv = findView(R.id.iv);
        private final ImageView moreIv = findView(R.id.iv_more);

        public WorkTaskViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
