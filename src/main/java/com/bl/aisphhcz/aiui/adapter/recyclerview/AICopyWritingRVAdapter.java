/*
 * Binds each TextBean to a card row that shows its title over two background images, through
 * BaseQuickAdapter's convert callback for every bound item. The no-argument constructor uses the
 * item_ai_copy_writing layout; the other takes any layout that has the same three view ids.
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

public class AICopyWritingRVAdapter extends BaseQuickAdapter<TextBean, AICopyWritingRVAdapter.Holder> {

    public AICopyWritingRVAdapter() {
        super(R.layout.item_ai_copy_writing);
    }

    public AICopyWritingRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        holder.bgView.setBackgroundResource(item.imgId2);
        holder.headView.setBackgroundResource(item.imgId);
        holder.nameView.setText(item.title);
    }

    public static class Holder extends BaseViewHolder {
        /**
         * Field initializers run after super(itemView) has stored the item view, so findView can
         * look these ids up here.
         */
        private final TextView nameView = findView(R.id.name_tv);
        private final ImageView headView = findView(R.id.head_iv);
        private final ImageView bgView = findView(R.id.bg_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
