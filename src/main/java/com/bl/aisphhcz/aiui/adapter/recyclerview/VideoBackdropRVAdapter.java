/*
 * Shows video backdrop items with a name and a cover image, and highlights one selected row. Items
 * are matched by getUniqueNo. findPositionByUniqueNo finds an item by that key and selects it.
 * getItemPosition is overridden to use the same key, and convert uses it to decide whether a row
 * is the selected one. getSelectedItem falls back to the first item when the stored index is out
 * of range.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.log.DebugLogger;
import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.baseutils.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoBackdropRVAdapter extends BaseQuickAdapter<VideoBackdropBean, VideoBackdropRVAdapter.Holder> {
    /**
     * Defaults to 0, so the first item is highlighted until another selection is made.
     */
    private int selectedPosition = 0;

    public VideoBackdropRVAdapter() {
        super(R.layout.item_video_backdrop);
    }

    /**
     * Returns -1 when no item has the given unique number. A match also becomes the selected row.
     */
    public int findPositionByUniqueNo(String uniqueNo) {
        int result = -1;
        try {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getUniqueNo().equals(uniqueNo)) {
                    result = i;
                    break;
                }
            }

            if (result >= 0) {
                setSelectedPosition(result);
            }
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
        return result;
    }

    /**
     * Returns null only when the list is empty.
     */
    public VideoBackdropBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        if (!(position >= 0 && position <= getItemCount())) {
            return;
        }

        // The old index is kept so that both the new row and the old row are rebound.
        int preSelPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(position);
        notifyItemChanged(preSelPosition);
    }

    @Override
    public int getItemPosition(VideoBackdropBean item) {
        int index = -1;
        try {
            for (int i = 0; i < getItemCount(); i++) {
                VideoBackdropBean tmp = getItem(i);
                if (item.getUniqueNo().equals(tmp.getUniqueNo())) {
                    index = i;
                    break;
                }
            }
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
        return index;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    protected void convert(@NonNull Holder holder, VideoBackdropBean item) {
        // convert receives only the item, so the row's position is looked up on every bind.
        int position = getItemPosition(item);
        holder.nameTv.setText(item.getNameNoExtension());
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        // default_image is shown if loading fails.
        Glide.with(getContext())
                .load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.coverIv);
        // Recycled holders need both branches. INVISIBLE keeps the highlight's space in the
        // layout, so the row keeps its size.
        if (position == selectedPosition) {
            holder.selectBgIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectBgIv.setVisibility(View.INVISIBLE);
        }
    }

    public static class Holder extends BaseViewHolder {
        private final TextView nameTv = findView(R.id.tv);
        private final RoundImageView coverIv = findView(R.id.iv);
        private final RoundImageView selectBgIv = findView(R.id.bg_select_iv);

        public Holder(@NonNull View view) {
            super(view);
        }
    }
}
