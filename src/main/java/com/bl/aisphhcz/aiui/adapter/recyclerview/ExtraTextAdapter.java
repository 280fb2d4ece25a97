/*
 * Lists text options with icons and highlights the one at selectedIndex by swapping its text color
 * and icon. The index is kept in the adapter rather than in the beans. setSelectedIndex rebinds
 * all rows so that both the old and the new highlight update.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;

public class ExtraTextAdapter extends BaseDataAdapter<TextBean> {
    private int layoutResId;
    /**
     * Starts at 1, so the second row is highlighted before any call to setSelectedIndex. A value
     * outside the list highlights nothing.
     */
    private int selectedIndex = 1;

    public ExtraTextAdapter(Context context) {
        super(context);
        layoutResId = R.layout.item_orginal_extra;
    }

    public ExtraTextAdapter(Context context, int layoutId) {
        super(context);
        layoutResId = layoutId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraTextViewHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    private final class ExtraTextViewHolder extends ItemViewHolder {
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final ImageView iconIv = findViewById(R.id.iv);
        private final LinearLayout itemLl = findViewById(R.id.item_ll);

        private ExtraTextViewHolder() {
            // Reads the outer adapter's layoutResId, so the layout chosen in the constructor
            // applies to every holder.
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            TextBean textBean = getItem(position);
            contentTv.setText(textBean.title);
            if (position == selectedIndex) {
                itemLl.setSelected(true);
                contentTv.setTextColor(getColor(R.color.theme_color));
                // The selected row shows imgId2 and all other rows show imgId, so each bean needs
                // both drawables set.
                iconIv.setBackgroundResource(textBean.imgId2);
            } else {
                itemLl.setSelected(false);
                contentTv.setTextColor(getColor(R.color.title_color));
                iconIv.setBackgroundResource(textBean.imgId);
            }
        }
    }
}
