/*
 * Lists history records, showing each record's text and its timestamp formatted as date and time.
 * The delete view is registered as a child click target, so delete taps reach the adapter's child
 * click listener. Implementing LoadMoreModule enables the library's load-more paging for this
 * list.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.HistoryRecord;

public class HistoryAdapter extends BaseQuickAdapter<HistoryRecord, HistoryAdapter.HistoryViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * One formatter and one Date are shared by every bind instead of being created per row; the
     * pattern puts three spaces between the date and the time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    private Date date = new Date();
    public HistoryAdapter() {
        super(R.layout.item_history_records);
        // Registers the delete view for child click events.
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder holder, HistoryRecord recordResult) {
        TextView textViewContent = holder.getView(R.id.item_history_content);
        TextView textViewTime = holder.getView(R.id.item_history_time);
        textViewContent.setText(recordResult.record);
        // Date.setTime takes milliseconds since the epoch, so timeStamp is read as milliseconds;
        // the formatter uses the default time zone.
        date.setTime(recordResult.timeStamp);
        textViewTime.setText(dateFormat.format(date));
    }

    static class HistoryViewHolder extends BaseViewHolder {
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
