/*
 * Lists text sample items by name in item_example rows and keeps a selected index that callers can
 * set and read. Changing the selection notifies only the old row and the new row, so just those
 * two are rebound.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextSamplesRVAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.TextSamplesBean, TextSamplesRVAdapter.Holder> {
    /**
     * Starts at 0, the first row.
     */
    private int selectedPosition;

    public TextSamplesRVAdapter() {
        super(R.layout.item_example);
    }

    public void setSelectedPosition(int position) {
        // Selecting the row that is already selected returns before any notification.
        if (position == selectedPosition) {
            return;
        }

        // Out-of-range positions leave the selection unchanged. With 4 items, 4 or -1 is ignored,
        // while 2 moves the selection and refreshes both the previous row and row 2.
        if (position >= 0 && position < getItemCount()) {
            int preSelectPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(preSelectPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull Holder holder, AICopyWritingStyleScaleExample.TextSamplesBean item) {
        holder.nameTv.setText(item.getName());
    }

    public static class Holder extends BaseViewHolder {
        private final TextView nameTv = findView(R.id.tv);

        public Holder(@NonNull View view) {
            super(view);
        }
    }
}
