/*
 * Shows backdrop tiles for TextBean items and keeps a single selected position, which starts at 0
 * and is drawn as the item view's selected state. An item with id -1 is drawn as an add-image tile
 * over a fixed color; every other item uses its imgId as the background resource.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class GraphicPictureBackdropRVAdapter extends BaseQuickAdapter<TextBean, GraphicPictureBackdropRVAdapter.ViewHolder> {
    private int selectedPosition = 0;

    public GraphicPictureBackdropRVAdapter() {
        super(R.layout.item_graphic_picture_backdrop);
    }

    public static class ViewHolder extends BaseViewHolder {
        private final TextView addImageText = findView(R.id.add_image_tv);
        private final ImageView bgImage = findView(R.id.bg_iv);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Moves the selection and rebinds the new row, then the old one if it is still within the
     * list. Selecting the current position or an out-of-range one does nothing. Example: with 2
     * selected, a call with 5 rebinds rows 5 and 2.
     */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < getItemCount() && selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition);
            }
        }
    }

    /**
     * Returns the stored position without a range check, so the list must hold at least one item.
     */
    public TextBean getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, TextBean item) {
        if (item.id == -1) {
            holder.addImageText.setVisibility(View.VISIBLE);
            holder.bgImage.setBackgroundResource(R.color.backgroud7);
        } else {
            holder.addImageText.setVisibility(View.GONE);
            holder.bgImage.setBackgroundResource(item.imgId);
        }
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
