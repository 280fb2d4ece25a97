/*
 * Draws one indicator icon per data item and marks the one at selectedIndex as selected.
 * setSelectedIndex moves the highlight by rebinding only the old and the new row.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.log.DebugLogger;

/**
 * 指示器adapter
 */
public class IndicatorAdapter extends BaseQuickAdapter<TextBean, IndicatorAdapter.IndicatorViewHolder> {
    private int selectedIndex = 0;

    public IndicatorAdapter(@Nullable List<TextBean> data) {
        super(R.layout.item_indicator, data);
    }

    public void setSelectedIndex(int selectedIndex) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        DebugLogger.d("mSelectedIndex = " + this.selectedIndex + ";oldIndex = " + oldIndex);
        // Rebinding the old row clears its highlight and rebinding the new row sets it; other rows
        // keep their bound state.
        notifyItemChanged(oldIndex);
        notifyItemChanged(this.selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void convert(@NonNull IndicatorViewHolder holder, TextBean item) {
        // The position comes from looking the item up in the adapter's data, not from the holder.
        int itemPosition = getItemPosition(item);
        DebugLogger.d("mSelectedIndex = " + selectedIndex + ";itemPosition = " + itemPosition);
        holder.indicatorIv.setSelected(selectedIndex == itemPosition);
    }

    static class IndicatorViewHolder extends BaseViewHolder {
        private final ImageView indicatorIv;

        public IndicatorViewHolder(@NonNull View view) {
            super(view);
            indicatorIv = view.findViewById(R.id.iv_indicator);
        }
    }
}
