/*
 * Shows aspect-ratio choices as text chips and keeps one of them selected by index.
 * setSelectedPosition refreshes only the old and new rows. convert compares each item's position
 * with the stored index to pick the selected or plain style.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RatioAdapter extends BaseQuickAdapter<TextBean, RatioAdapter.RatioViewHolder> {
    /**
     * Starts at 0, so the first ratio is selected by default.
     */
    private int selectedPosition = 0;

    public RatioAdapter() {
        super(R.layout.item_video_ratio2);
    }

    public RatioAdapter(int layoutId) {
        super(layoutId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Clamps the stored index into the list before reading it, and writes the clamped value back.
     * With 5 items, an index of 7 becomes 4 and an index of -2 becomes 0.
     */
    public TextBean getSelectedItem() {
        if (selectedPosition < 0) selectedPosition = 0;
        if (selectedPosition >= getItemCount()) selectedPosition = getItemCount() - 1;
        return getItem(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Refreshing the previous row clears its highlight; refreshing only the new row would
        // leave two rows drawn as selected.
        notifyItemChanged(lastPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    protected void convert(@NonNull RatioViewHolder ratioViewHolder, TextBean s) {
        int position = getItemPosition(s);
        if (selectedPosition == position) {
            ratioViewHolder.ratioTv.setSelected(true);
            ratioViewHolder.ratioTv.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            ratioViewHolder.ratioTv.setSelected(false);
            ratioViewHolder.ratioTv.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        ratioViewHolder.ratioTv.setText(s.title);
    }

    static class RatioViewHolder extends BaseViewHolder {

        final TextView ratioTv;

        public RatioViewHolder(View itemView) {
            super(itemView);
            ratioTv = itemView.findViewById(R.id.tv_ratio);
        }
    }
}
