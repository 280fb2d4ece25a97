/*
 * Renders menu rows from TextBean items: a title, an optional description and an icon loaded
 * through GlideLoader from imgId. A ChargeInfo can be stored and read back by the owner, but
 * convert does not use it.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.glide.GlideLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineMenuAdapter extends BaseQuickAdapter<TextBean, MineMenuAdapter.MineMenuHolder> {
    /**
     * Held only for callers to set and read; binding does not touch it.
     */
    private ChargeInfo chargeInfo;

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    public MineMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    @Override
    protected void convert(@NonNull MineMenuAdapter.MineMenuHolder holder, TextBean item) {
        holder.titleView.setText(item.title);
        // des_tv may be absent from a custom layout, in which case the description step is
        // skipped.
        if (holder.descView != null) {
            // Null or empty text hides the line with GONE so it takes no space; each bind sets
            // visibility again, so recycled rows are reset.
            if (!StringUtil.isEmpty(item.text)) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(item.text);
            } else {
                holder.descView.setVisibility(View.GONE);
            }
        }
        // imgId is passed to the loader as the image source, with the default options applied.
        GlideLoader.with(getContext())
                .defaultOptions()
                .load(item.imgId)
                .into(holder.iconView);
    }

    static class MineMenuHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView descView;

        public MineMenuHolder(@NonNull View itemView) {
            super(itemView);

            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
            descView = findView(R.id.des_tv);
        }
    }

}
