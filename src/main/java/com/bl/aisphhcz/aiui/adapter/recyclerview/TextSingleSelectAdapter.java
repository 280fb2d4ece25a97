/*
 * Single-choice list of TextBean titles. The row whose index equals selectedPosition shows the
 * selected state of its text view.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextSingleSelectAdapter extends BaseQuickAdapter<TextBean, TextSingleSelectAdapter.TextSingleSelectViewHolder> {

    public TextSingleSelectAdapter() {
        super(R.layout.item_text5);
    }

    public TextSingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * -1 matches no index, so no row is selected until setSelectedPosition is called. That call
     * redraws every row, since the previous choice is not kept.
     */
    public int selectedPosition = -1;
    public void setSelectedPosition(int postion){
        selectedPosition = postion;
        notifyDataSetChanged();
    }

    @Override
protected void convert(@NonNull TextSingleSelectViewHolder holder, TextBean item) {
        holder.textView.setText(item.title);
        // The index comes from getItemPosition(item), not from the holder.
        holder.textView.setSelected(selectedPosition == getItemPosition(item));
    }

    static class TextSingleSelectViewHolder extends BaseViewHolder {
        private final TextView textView = findView(R.id.tv);

        public TextSingleSelectViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
