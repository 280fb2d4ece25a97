/*
 * Shows a list of font choices, each a preview image loaded through GlideLoader from the bean's
 * image URL. A blue or gray border marks the chosen font. Selection is an index starting at -1,
 * which means no font is chosen yet; setSelectedPosition moves it and redraws both affected rows.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.baseutils.glide.GlideLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FontListAdapter2 extends BaseQuickAdapter<TextBean, FontListAdapter2.FontViewHolder> {

    /**
     * -1 matches no row, so every border starts gray.
     */
    public int selectedPosition = -1;

    public FontListAdapter2() {
        super(R.layout.item_font_list);
    }

    public FontListAdapter2(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int position) {
        // Saves the old index so both the old and the new row are redrawn.
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull FontViewHolder holder, TextBean item) {
        // The placeholder icon shows until the image at imgUrl loads, and the image is requested
        // again on every bind.
        GlideLoader.with(getContext())
                .placeholder(R.mipmap.icon_font1)
                .load(item.imgUrl)
                .into(holder.imageView);
        // The blue stroke marks the selected font and the gray stroke marks all other rows.
        holder.backgroundLayout.setBackgroundResource(selectedPosition == getItemPosition(item) ? R.drawable.rect_white_5_stroke_blue : R.drawable.rect_white_5_stroke_gray);
    }

    /**
     * Caches the preview image and the bordered container for each row.
     */
    static class FontViewHolder extends BaseViewHolder {
        private final ImageView imageView;
        private final RelativeLayout backgroundLayout;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = findView(R.id.iv);
            backgroundLayout = findView(R.id.rl);
        }
    }
}
