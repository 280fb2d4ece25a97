/*
 * Fills expense-record rows with each Bills.HistoryBean's description and time. It uses a
 * BaseQuickAdapter holder that caches its two text views.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.Bills;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExpendRecordsAdapter extends BaseQuickAdapter<Bills.HistoryBean, ExpendRecordsAdapter.ExpendRecordViewHolder> {
    public ExpendRecordsAdapter() {
        super(R.layout.item_expend_records);
    }

    @Override
    protected void convert(@NonNull ExpendRecordViewHolder viewHolder, Bills.HistoryBean item) {
        viewHolder.titleTv.setText(item.getDescription());
        viewHolder.timeTv.setText(item.getTime());
        if ("1".equals(item.getType())) {
        } else if ("2".equals(item.getType())) {

        }
    }

    static class ExpendRecordViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(view) has stored the item view, so findView can
         * resolve these ids when the holder is built.
         */
        private final TextView titleTv = findView(R.id.title_tv);
        private final TextView timeTv = findView(R.id.time_tv);

        public ExpendRecordViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
