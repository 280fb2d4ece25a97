/*
 * Shows money-making strategy entries with a name, a description and an icon that Glide loads from
 * the bean's icon value. The default constructor registers the error text and the go button for
 * child clicks, while the layout-id constructor registers none. The holder also finds status and
 * more views, but convert fills only name, description and icon.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.MakeMoneyStrategyBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 赚钱攻略
 */
public class MakeMoneyStrategyAdapter extends BaseQuickAdapter<MakeMoneyStrategyBean, MakeMoneyStrategyAdapter.MakeMoneyStrategyHolder> {
    public MakeMoneyStrategyAdapter() {
        super(R.layout.item_make_money_strategy);
        // Taps on these two views go to the child-click listener, letting the owner tell them
        // apart by view id.
        addChildClickViewIds(R.id.err_tv, R.id.go_make_money_tv);
    }

    public MakeMoneyStrategyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull MakeMoneyStrategyHolder holder, MakeMoneyStrategyBean item) {
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getDesc());
        // Loading into the holder's ImageView lets Glide replace any earlier request on that view
        // when the row is recycled.
        Glide.with(getContext())
                .load(item.getIcon())
                .into(holder.iconView);
    }

    static class MakeMoneyStrategyHolder extends BaseViewHolder {
        private final TextView nameView, statusView, descView, errorView;
        private final ImageView iconView, moreView;

        public MakeMoneyStrategyHolder(@NonNull View itemView) {
            super(itemView);

            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);
            descView = findView(R.id.tv_desc);
            errorView = findView(R.id.err_tv);
            iconView = findView(R.id.iv);
            moreView = findView(R.id.iv_more);
        }
    }
}
