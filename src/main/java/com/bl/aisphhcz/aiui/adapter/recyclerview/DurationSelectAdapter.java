/*
 * Shows a single-choice list of duration options built on BaseQuickAdapter. selectedPosition
 * starts at the first item. convert highlights the row whose index equals it, and
 * setSelectedPosition redraws the old and the new row.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 视频时长
 */
public class DurationSelectAdapter extends BaseQuickAdapter<TextBean, DurationSelectAdapter.DurationViewHolder> {
    /**
     * Public field; writing to it directly skips the row refresh that setSelectedPosition
     * performs.
     */
    public int selectedPosition = 0;

    public DurationSelectAdapter() {
        super(R.layout.item_video_duration_select);
    }

    public DurationSelectAdapter(int layoutResId) {
        super(layoutResId);
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }
    public TextBean getSelectedItem() {
        // An out-of-range index falls back to the first item; for example, index 5 with three
        // items returns item 0.
        if(selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else {
            return getItem(0);
        }
    }

    public void setSelectedPosition(int position) {
        // The old position is saved first so that both the previous and the new row are redrawn
        // and the old highlight clears.
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(@NonNull DurationViewHolder holder, TextBean item) {
        // The position comes from the item's place in the data, not from the holder.
        int position = getItemPosition(item);
        holder.textView.setText(item.title);
        holder.textView.setSelected(selectedPosition == position);
    }

    static class DurationViewHolder extends BaseViewHolder {
        private final TextView textView;

        public DurationViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = findView(R.id.content_tv);
        }
    }
}
