/*
 * Shows the record text of each model.HistoryRecord in a single text view. Implementing
 * LoadMoreModule lets BaseQuickAdapter attach its load-more footer and callbacks to this list.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FavoriteRecordsAdapter extends BaseQuickAdapter<model.HistoryRecord, FavoriteRecordsAdapter.FavoriteRecordViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public FavoriteRecordsAdapter() {
        super(R.layout.item_fav_records);
    }



    @Override
    protected void convert(@NonNull FavoriteRecordViewHolder holder, model.HistoryRecord recordResult) {


        ((TextView)holder.getView(R.id.content_tv)).setText(recordResult.record);


    }

    static class FavoriteRecordViewHolder extends BaseViewHolder {
        public FavoriteRecordViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
