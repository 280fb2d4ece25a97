/*
 * Shows each TextBean's content in a list row and registers the row's text view for child clicks,
 * so the adapter's owner can react to taps on it.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 聊天问题列表
 */
public class ChatExpAdapter extends BaseQuickAdapter<TextBean, ChatExpAdapter.ChatExpHolder> {
    public ChatExpAdapter() {
        super(R.layout.item_chat_exp);
        // Taps on this view go to the adapter's child-click listener instead of the item-click
        // listener.
        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExpHolder holder, TextBean item) {
        holder.textView.setText(item.content);
    }

    static class ChatExpHolder extends BaseViewHolder {

        private final TextView textView;

        public ChatExpHolder(@NonNull View itemView) {
            super(itemView);

            textView = findView(R.id.tv);
        }
    }
}
