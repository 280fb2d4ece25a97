/*
 * Lists example texts, binding only each VideoTextExampleBean's title into the single TextView of
 * the item_cartoom_copy_sample layout.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartoonCopySampleAdapter extends BaseQuickAdapter<VideoTextExampleBean, CartoonCopySampleAdapter.Holder> {

    public CartoonCopySampleAdapter() {
        super(R.layout.item_cartoom_copy_sample);
    }

    @Override
    protected void convert(@NonNull Holder holder, VideoTextExampleBean item) {
        holder.titleView.setText(item.getTitle());
    }

    /**
     * The text view is looked up in a field initializer, which runs after super has stored the
     * item view.
     */
    public static class Holder extends BaseViewHolder {
        private final TextView titleView = findView(R.id.tv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
