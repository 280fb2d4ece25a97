/*
 * Binds TextBean items as a title plus an icon. The icon is set as the view's background from the
 * bean's drawable resource id. The layout is item_image_text unless the other constructor passes a
 * layout with the same view ids.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImageTextAdapter extends BaseQuickAdapter<TextBean, ImageTextAdapter.ImageTextHolder> {
    public ImageTextAdapter() {
        super(R.layout.item_image_text);
    }

    public ImageTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull ImageTextHolder holder, TextBean item) {
        holder.titleView.setText(item.title);
        // imgId must be a drawable resource id; as a background it is stretched to the view's
        // bounds.
        holder.iconView.setBackgroundResource(item.imgId);
    }

    static class ImageTextHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;

        public ImageTextHolder(@NonNull View itemView) {
            super(itemView);

            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
        }
    }
}
