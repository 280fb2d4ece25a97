/*
 * Lists TextBean items with a title, body text and background image, marking one selected row
 * through its item layout's selected state. A style section is shown only for items that carry an
 * mTextBean. setSelectedPosition ignores out-of-range or repeated positions and refreshes only the
 * new and previous rows.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StoryboardDrawingAdapter extends BaseQuickAdapter<TextBean, StoryboardDrawingAdapter.DrawingViewHolder> {
    /**
     * -1 means nothing is selected yet; only setSelectedPosition changes it.
     */
    int selectedPosition = -1;

    public StoryboardDrawingAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_storyboard_drawing_method, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range positions are dropped, so the selection always points at an existing row or
        // stays -1.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return;
        }
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        notifyItemChanged(selectedPosition);
        // On the first selection the old value is -1, so only the new row is refreshed.
        if (lastSelectedPosition >= 0 && lastSelectedPosition < getItemCount()) {
            notifyItemChanged(lastSelectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull DrawingViewHolder holder, TextBean bean) {

        // The position comes from looking the bean up in the data, not from the holder.
        int position = getItemPosition(bean);
        holder.titleView.setText(bean.title);
        holder.textView.setText(bean.text);
        // The selected state lets state-list drawables on item_ll show the highlight.
        holder.itemLayout.setSelected(selectedPosition == position);
        holder.imageView.setBackgroundResource(bean.imgId);
        if (bean.mTextBean != null) {
            holder.styleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.styleLayout.setVisibility(View.GONE);
        }

    }

    static class DrawingViewHolder extends BaseViewHolder {

        final ImageView imageView = findView(R.id.iv);
        final TextView titleView = findView(R.id.title_tv);
        final TextView textView = findView(R.id.content_tv);

        final View styleLayout = findView(R.id.style_ll);

        final View itemLayout = findView(R.id.item_ll);

        public DrawingViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
