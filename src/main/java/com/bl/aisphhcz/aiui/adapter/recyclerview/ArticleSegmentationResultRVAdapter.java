/*
 * Shows a list of editable text segments, each labelled with its 1-based segment number and
 * character count, and writes edits back into the TextBean. A ContentTextWatcher is attached to a
 * row's EditText only while that field has focus. It is kept as a view tag so it can be found and
 * removed when focus leaves or the row is rebound. The copy view is registered for child clicks.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleSegmentationResultRVAdapter extends BaseQuickAdapter<TextBean, ArticleSegmentationResultRVAdapter.Holder> {

    public ArticleSegmentationResultRVAdapter() {
        super(R.layout.item_article_segmentation_result);
        addChildClickViewIds(R.id.copy_tv);
    }

    public ArticleSegmentationResultRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The watcher is stored under the content_tv id as its tag key, and the old one is removed
     * first, which keeps at most one watcher on each EditText.
     */
    private void updateTextWatcher(Holder holder, int itemPosition, TextBean item, View view, boolean hasFocus) {
        final TextWatcher tag = (TextWatcher) holder.contentEdit.getTag(R.id.content_tv);
        if (tag != null) {
            holder.contentEdit.removeTextChangedListener(tag);
        }
        if (hasFocus) {
            final ContentTextWatcher newTag = new ContentTextWatcher(this, itemPosition, holder, item);
            holder.contentEdit.addTextChangedListener(newTag);
            holder.contentEdit.setTag(R.id.content_tv, newTag);
        }
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        if (item == null) {
            return;
        }
        final int position = getItemPosition(item);
        holder.contentEdit.setOnFocusChangeListener((view, hasFocus) -> updateTextWatcher(holder, position, item, view, hasFocus));
        // Detaching before setText keeps the programmatic text from reaching a watcher left over
        // from the row's previous item. The watcher is then reattached only if the field still has
        // focus.
        updateTextWatcher(holder, position, item, holder.contentEdit, false);
        holder.contentEdit.setText(item.title);
        updateTextWatcher(holder, position, item, holder.contentEdit, holder.contentEdit.hasFocus());
        // For example, position 0 with a 12-character title shows segment 1 and the count 12.
        holder.sizeView.setText(String.format("第%s段 %s", position + 1, item.title.length()));
    }

    public static class Holder extends BaseViewHolder {
        private final EditText contentEdit = findView(R.id.content_et);
        final TextView sizeView = findView(R.id.size_tv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
