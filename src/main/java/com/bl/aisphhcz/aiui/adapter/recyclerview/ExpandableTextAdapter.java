/*
 * Shows TextBean titles and texts with a row count taken from visibleCount instead of the list
 * size. This lets the list collapse to its first three items and expand to all of them again.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;

public class ExpandableTextAdapter extends BaseDataAdapter<TextBean> {

    /**
     * Layout used by every row holder. The second constructor replaces it before any holder is
     * created.
     */
    private int layoutResId = R.layout.item_create_example;

    public ExpandableTextAdapter(Context context) {
        super(context);
    }

    public ExpandableTextAdapter(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    /**
     * 在显示全部条目和只显示前三条之间切换
     */
    @SuppressLint("NotifyDataSetChanged")
    public void toggleExpand() {
        // With 5 items, a full list (5) collapses to 3 and any other count expands to 5. With 3 or
        // fewer items both branches give the size, so nothing changes.
        if (visibleCount == getItems().size()) {
            visibleCount = Math.min(3, getItems().size());
        } else {
            visibleCount = getItems().size();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpandableTextViewHolder();
    }

    private final class ExpandableTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final TextView contentTv = findViewById(R.id.content_tv);

        private ExpandableTextViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleTv.setText(bean.title);
            contentTv.setText(bean.text);
        }

    }

    /**
     * Starts at 0, so no rows show until setVisibleCount or toggleExpand sets it. It must not
     * exceed the item count, since each row up to it is read with getItem.
     */
    int visibleCount = 0;

    public void setVisibleCount(int count) {
        this.visibleCount = count;
    }

    @Override
    public int getDataSize() {
        return visibleCount;
    }
}
