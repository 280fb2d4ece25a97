/*
 * Single-choice list where the row at selectedIndex shows its select icon and every other row
 * hides it; -1 means no row is selected. The row layout is item_text_select_underline by default,
 * or any layout passed in that contains content_tv and select_iv.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;

import java.util.List;

public class UnderlineTextSelectAdapter extends BaseDataAdapter<TextBean> {
    private int selectedIndex = -1;
    private int layoutId;

    public UnderlineTextSelectAdapter(Context context) {
        super(context);
        layoutId = R.layout.item_text_select_underline;
    }

    public UnderlineTextSelectAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        int previousIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Only the previous and new rows are rebound, which is enough because bind derives the
        // icon from selectedIndex alone.
        notifyItemChanged(previousIndex);
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * 获取选择的对象
     */
    public TextBean getSelectedItem() {
        return getItem(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataAndSelection(List<TextBean> data, int selection) {
        // Data and index are replaced together before one full refresh, so no row is bound with
        // new data and an old index.
        setItems(data);
        this.selectedIndex = selection;
        notifyDataSetChanged();
    }

    private String label = null;

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnderlineViewHolder();
    }

    private final class UnderlineViewHolder extends ItemViewHolder {
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final ImageView selectIv = findViewById(R.id.select_iv);

        private UnderlineViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            contentTv.setText(item.title);
            if (selectedIndex == position) {
                selectIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when the selection moves.
                selectIv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
