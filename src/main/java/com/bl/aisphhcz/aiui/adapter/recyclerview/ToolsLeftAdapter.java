/*
 * Shows the left column of tool categories. The selected row shows a large bold title and a
 * visible line, and every other row shows a smaller normal title with the line hidden. selectOnly
 * keeps at most one row selected and redraws only the rows whose flag changes; bind reads the flag
 * to choose the style.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsTypeBean;

import java.util.List;

/* 工具箱分类 (左侧)*/
public class ToolsLeftAdapter extends BaseDataAdapter<ToolsTypeBean> {
    /**
     * Layout inflated for every row; the one-argument constructor sets the default.
     */
    private int layoutResId;

    public ToolsLeftAdapter(@NonNull Context context) {
        super(context);

        layoutResId = R.layout.item_tools_left;
    }

    public ToolsLeftAdapter(@NonNull Context context, int layoutResId) {
        super(context);

        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsLeftViewHolder();
    }


    /**
     * Example: with four rows and row 1 selected, selectOnly(3) clears row 1, sets row 3 and
     * refreshes only those two; a position outside the list clears every row.
     */
    public void selectOnly(int position) {
        TextBean info;
        for (int i = 0; i < getItemCount(); i++) {
            info = getItems().get(i);
            if (info.selected != (position == i)) {
                info.selected = (position == i);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setItems(@Nullable List<ToolsTypeBean> data) {
        super.setItems(data);
    }

    private final class ToolsLeftViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleView;
        private final ImageView lineView;

        private ToolsLeftViewHolder() {
            super(layoutResId);

            this.titleView = findViewById(R.id.title_tv);
            this.lineView = findViewById(R.id.line_iv);
        }

        @Override
        public void bind(int index) {
            // Every style property is set in both branches, so a recycled row carries no style
            // over from its previous item.
            ToolsTypeBean info = getItem(index);
            titleView.setText(info.getName());
            if (info.selected) {
                titleView.setTypeface(null, Typeface.BOLD);
                // TextView.setTextSize(float) uses sp units, so 22 and 15 scale with the user's
                // font size.
                titleView.setTextSize(22);
                lineView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextSize(15);
                titleView.setTypeface(null, Typeface.NORMAL);
                // INVISIBLE keeps the line's space, so row height does not change when selection
                // moves; GONE would remove it.
                lineView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
