/*
 * Shows StoryboardBean frames as image tiles labelled by their 1-based index, with selection kept
 * in each bean's own selected flag rather than in the adapter. setSelectedPosition clears every
 * set flag before setting the new one, so after it runs exactly one bean is flagged.
 * getSelectedPosition finds that bean by scanning the data.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class StoryboardAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardAdapter.StoryboardViewHolder> {

    public StoryboardAdapter() {
        super(R.layout.item_video_editor_image);
    }

    public StoryboardAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class StoryboardViewHolder extends BaseViewHolder {
        private final ImageView imageView = findView(R.id.iv);
        private final TextView titleText = findView(R.id.tv);
        private final ImageView selectedImage = findView(R.id.selected_iv);

        public StoryboardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < getItemCount()) {

            // Rebinds each row whose flag it clears, so old highlights disappear even when several
            // beans arrive already flagged.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).selected) {
                    getData().get(i).selected = false;
                    notifyItemChanged(i);
                }
            }
            getData().get(position).selected = true;
            notifyItemChanged(position);
        }
    }

    public int getSelectedPosition() {
        // Linear scan that returns the first flagged index, or -1 when no bean is flagged or the
        // list is empty.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(@NonNull StoryboardAdapter.StoryboardViewHolder holder, StoryboardBean item) {
        // Index in the data list, used here only for the label.
        int position = getItemPosition(item);
        Glide.with(getContext())
                .load(item.getPicUrl())
                .placeholder(android.R.color.darker_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.imageView);

        if (item.selected) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
        }
        // The label uses the item's list index plus one, so index 0 reads 分镜1 and index 3 reads
        // 分镜4.
        holder.titleText.setText("分镜" + (position + 1));
    }
}
