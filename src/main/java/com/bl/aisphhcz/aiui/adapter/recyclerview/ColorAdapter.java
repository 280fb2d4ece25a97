/*
 * Renders a row of color swatches, painting each cell's view with the color string held in the
 * item's title.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ColorAdapter extends BaseQuickAdapter<TextBean, ColorAdapter.ColorViewHolder> {

    /**
     * Index of the chosen swatch; the starting value of -1 matches no row.
     */
    public int selectedPosition = -1;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    public ColorAdapter(int layoutId) {
        super(layoutId);
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because the previous selection is not tracked and cannot be refreshed
        // on its own.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull ColorViewHolder colorViewHolder, TextBean textBean) {
        // title must be a color string that Color.parseColor accepts, such as "#FF0000"; anything
        // else makes it throw IllegalArgumentException.
        colorViewHolder.colorView.setBackgroundColor(Color.parseColor(textBean.title));
    }

    static class ColorViewHolder extends BaseViewHolder {
        private final View colorView = findView(R.id.view);

        public ColorViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
