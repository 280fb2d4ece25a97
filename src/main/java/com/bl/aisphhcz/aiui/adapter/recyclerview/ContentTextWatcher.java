/*
 * Writes the text edited in one segment row back to that row's TextBean and refreshes the row's
 * label with its segment number and character count. ArticleSegmentationResultRVAdapter creates
 * one for each focused EditText, using the position known at bind time, so itemPosition and
 * position always hold the same value.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;

import com.bl.aisphhcz.network.bean.TextBean;

class ContentTextWatcher implements TextWatcher {
    final ArticleSegmentationResultRVAdapter adapter;
    final int itemPosition;
    final ArticleSegmentationResultRVAdapter.Holder holder;
    final TextBean item;
    private final int position;

    ContentTextWatcher(ArticleSegmentationResultRVAdapter adapter, int itemPosition, final ArticleSegmentationResultRVAdapter.Holder holder, final TextBean item) {
        this.adapter = adapter;
        this.itemPosition = itemPosition;
        this.holder = holder;
        this.item = item;
        this.position = itemPosition;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        (adapter.getItem(position)).title = (editable.toString());
        holder.sizeView.setText(String.format("第%s段 %s", itemPosition + 1, item.title.length()));
    }
}
