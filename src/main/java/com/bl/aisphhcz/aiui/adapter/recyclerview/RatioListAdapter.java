/*
 * Shows a single-choice list of aspect ratios, each with an optional icon, a title and a
 * background that highlights the selected row. The selected index starts at 0. setSelectedPosition
 * redraws the old and the new row, and getSelectedItem clamps the index into range before reading.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 视频比例
 */
public class RatioListAdapter extends BaseQuickAdapter<TextBean, RatioListAdapter.RatioViewHolder> {
    /**
     * Index of the highlighted row; getSelectedItem may rewrite it when clamping.
     */
    private int selectedPosition = 0;

    public RatioListAdapter() {
        super(R.layout.item_video_ratio);
    }

    public RatioListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    public TextBean getSelectedItem() {
        // Clamps into range and stores the result, so getSelectedPosition then returns the clamped
        // value; for example, index 7 with four items becomes 3, and -2 becomes 0.
        if (selectedPosition < 0)
            selectedPosition = 0;
        if (selectedPosition >= getItemCount())
            selectedPosition = getItemCount() - 1;
        return getItem(selectedPosition);
    }
    public void setSelectedPosition(int position) {
        // Saves the old index so both rows are redrawn and the old highlight clears.
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
    @Override
    protected void convert(@NonNull RatioViewHolder holder, TextBean item) {
        int position = getItemPosition(item);
        holder.layout.setBackgroundResource(selectedPosition == position ? R.drawable.rect_eaeeff_stroke_8 : R.drawable.rect_gray_stroke_8);
        // A layout passed to the second constructor may lack the icon view, in which case only the
        // title and background are set.
        if (holder.imageView != null)
            holder.imageView.setImageResource(item.imgId);
        holder.titleView.setText(item.title);
    }
    static class RatioViewHolder extends BaseViewHolder {
        ImageView imageView;
        TextView titleView;
        RelativeLayout layout;

        public RatioViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder with plain findViewById.
            imageView = itemView.findViewById(R.id.iv_ratio);
            titleView = itemView.findViewById(R.id.tv_ratio);
            layout = itemView.findViewById(R.id.rl_ratio);
        }
    }
}
