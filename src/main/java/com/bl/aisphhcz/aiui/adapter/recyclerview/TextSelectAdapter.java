/*
 * Shows a list of strings with a single selection, marked by a select icon in each row. The
 * selection can be set by index, or by value. A value is turned into selectedIndex only when a
 * matching row is bound. Every selection change refreshes the whole list.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.List;

/**
 * 文字选择
 */
public class TextSelectAdapter extends BaseDataAdapter<String> {
    private int layoutResId;
    /**
     * -1 means no index has been chosen; while it is -1, bind falls back to selectedValue.
     */
    private int selectedIndex = -1;
    /**
     * Used only while selectedIndex is -1; once an index is set, a later value has no visible
     * effect.
     */
    private String selectedValue = null;

    public TextSelectAdapter(Context context) {
        super(context);
        layoutResId = R.layout.item_text_select;
    }

    public TextSelectAdapter(Context context, int layoutId) {
        super(context);
        layoutResId = layoutId;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setItemsWithSelection(List<String> items, int selectedIndex) {
        // The items are replaced and the index is set before the full refresh, so the new rows
        // bind against the new selection.
        setItems(items);
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }

    /**
     * Returns the item at selectedIndex. A selection made only through setSelectedValue sets
     * selectedIndex once the matching row is bound.
     */
    public String getSelectedItem() {
        return getItem(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedValue(String value) {
        selectedValue = value;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    private final class TextViewHolder extends ItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView selectIcon = findViewById(R.id.select_iv);

        private TextViewHolder() {
            // layoutResId is read when each holder is created, so it must be set in the
            // constructor before any rows are made.
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItem(position));

            // E.g. with selectedValue "B" and items A, B, C, binding row 1 sets selectedIndex to
            // 1, and later binds use the index branch.
            if (selectedIndex == -1) {
                if (StringUtil.isEmpty(selectedValue)) {
                    selectIcon.setSelected(false);
                } else {
                    if (selectedValue.equals(getItem(position))) {
                        selectIcon.setSelected(true);
                        // The index is set during a bind, so rows bound earlier in the same pass
                        // keep the state they were given.
                        selectedIndex = position;
                    } else {
                        selectIcon.setSelected(false);
                    }
                }
            } else {
                selectIcon.setSelected(selectedIndex == position);
            }

        }
    }

}
