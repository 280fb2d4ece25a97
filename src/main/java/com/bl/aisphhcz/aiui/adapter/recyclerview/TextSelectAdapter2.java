/*
 * Single-choice list of TextBean titles in which selectedPosition marks the chosen row, drawn
 * selected with white text. updateSelection moves the mark and redraws only the old and new rows.
 * The getters read the chosen item from the data.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TextSelectAdapter2 extends BaseQuickAdapter<TextBean, TextSelectAdapter2.TextSelectViewHolder> {

    public TextSelectAdapter2() {
        super(R.layout.item_text_select2);
    }

    public TextSelectAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Defaults to 0, so the first row is selected before any call. The getters need at least one
     * item, because an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public int selectedPosition = 0;
    public void updateSelection(int postion){
        int tempPosition = selectedPosition;
        selectedPosition = postion;
        // The old row is redrawn first; for example, moving from 2 to 5 refreshes rows 2 and 5.
        notifyItemChanged(tempPosition);
        notifyItemChanged(selectedPosition);
    }

    public TextBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A title of "PNG" yields ".png". Locale.ROOT keeps the lowercasing independent of the device
     * language.
     */
    public String getSelectedExtension() {
        // 扩展名从大写转小写
        return "." + getData().get(selectedPosition).title.toLowerCase(Locale.ROOT);
    }

    @Override
    protected void convert(@NonNull TextSelectViewHolder holder, TextBean item) {
        // The position is looked up from the item in the data, not taken from the holder.
        int position = getItemPosition(item);
        holder.textView.setText(item.title);
        holder.textView.setSelected(selectedPosition == position);
        if(selectedPosition == position){
            holder.textView.setTextColor(getContext().getColor(R.color.white));
        }else {
            holder.textView.setTextColor(getContext().getColor(R.color.title_color));
        }
    }

    static class TextSelectViewHolder extends BaseViewHolder {
        private final TextView textView = findView(R.id.content_tv);

        public TextSelectViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
