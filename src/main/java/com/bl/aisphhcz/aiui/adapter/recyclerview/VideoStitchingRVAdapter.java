/*
 * Shows a reorderable list of picked media. Each row holds an embedded video player plus move-up,
 * move-down and delete buttons. The buttons are registered as child click views, so the hosting
 * screen handles their taps and can call moveUp or moveDown. Those methods swap neighbouring items
 * in the backing list and animate the move. convert sets up each row's SampleCoverVideo with the
 * media path and marks it with TAG and its current position.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.DebugLogger;
import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dmcbig.mediapicker.entity.Media;

import java.util.List;

public class VideoStitchingRVAdapter extends BaseQuickAdapter<Media, VideoStitchingRVAdapter.ViewHolder> {
    /**
     * Set as the play tag on every row's player.
     */
    private final static String TAG = "VideoStitchingRVAdapter";

    public VideoStitchingRVAdapter(@Nullable List<Media> data) {
        super(R.layout.item_video_stitching, data);
        addChildClickViewIds(R.id.move_up_tv,
                R.id.move_down_tv,
                R.id.delete_tv);
    }

    /**
     * Index 0 has nothing above it and is ignored. For example, moveUp(3) swaps items 3 and 2.
     */
    public void moveUp(int index) {
        if (index < 1) {
            return;
        }

        // The two entries are swapped in place in getData. notifyItemMoved then animates the row
        // one step without rebinding it.
        Media sourceItem = getData().get(index);
        Media targetItem = getData().get(index - 1);
        getData().set(index, targetItem);
        getData().set(index - 1, sourceItem);
        notifyItemMoved(index, index - 1);
    }

    public void moveDown(int index) {
        // The last index (size - 1) cannot move down and is ignored. With 5 items, moveDown(4)
        // does nothing and moveDown(1) swaps items 1 and 2.
        if (index >= getData().size() - 1) {
            return;
        }

        Media sourceItem = getData().get(index);
        Media targetItem = getData().get(index + 1);
        getData().set(index, targetItem);
        getData().set(index + 1, sourceItem);
        notifyItemMoved(index, index + 1);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, Media item) {
        DebugLogger.d(item.path);
        // convert receives only the item, so its position comes from getItemPosition.
        int index = getItemPosition(item);

        holder.player.loadCoverImage(item.path, android.R.color.darker_gray);
        holder.player.setUpLazy(item.path, true, null, null, item.name);
        holder.player.getTitleTextView().setVisibility(View.GONE);
        holder.player.getBackButton().setVisibility(View.GONE);

        // A new fullscreen listener is set on every bind and replaces the one a recycled player
        // had. It opens fullscreen with the adapter's context.
        holder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.player.startWindowFullscreen(VideoStitchingRVAdapter.this.getContext(), false, true);
            }
        });
        // Tag and position are reset on each bind, so a recycled player carries the position of
        // the row it now shows.
        holder.player.setPlayTag(TAG);
        holder.player.setPlayPosition(index);
        holder.player.setAutoFullWithSize(false);
        holder.player.setReleaseWhenLossAudio(false);
        holder.player.setShowFullAnimation(false);
        holder.player.setIsTouchWiget(false);
        holder.player.setNeedOrientationUtils(false);
    }

    public static class ViewHolder extends BaseViewHolder {
        public SampleCoverVideo player = findView(R.id.video_item_player);
        public final FrameLayout playerContainer = findView(R.id.player_container);
        public final TextView moveUpTv = findView(R.id.move_up_tv);
        public final TextView moveDownTv = findView(R.id.move_down_tv);
        public final TextView deleteTv = findView(R.id.delete_tv);

        public ViewHolder(@NonNull View view) {
            super(view);
            // The holder stores itself as the row view's tag, so code that holds only the item
            // view can get the holder back with getTag.
            view.setTag(this);
        }
    }
}
