package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 分镜列表: one row per storyboard with its number, its editable words and its picture. The
 * delete mark, the picture and the row's thumb report child clicks; one row at a time is selected
 * and can be moved up or down.
 */
public class StoryboardRVAdapter extends BaseQuickAdapter<StoryboardBean, BaseViewHolder> {

    public StoryboardRVAdapter() {
        this(R.layout.item_storyboard_list);
    }

    protected StoryboardRVAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.del_iv, R.id.image_iv, R.id.iv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoryboardBean item) {
        holder.setText(R.id.tv_index, String.valueOf(getItemPosition(item) + 1));

        EditText content = holder.getView(R.id.tv_content);
        // A recycled row still carries the watcher of its previous item: it is removed before the
        // text is set, then one for this item is added.
        Object old = content.getTag(R.id.tv_content);
        if (old instanceof TextWatcher) {
            content.removeTextChangedListener((TextWatcher) old);
        }
        content.setText(item.getScreenWords());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setScreenWords(s.toString());
            }
        };
        content.addTextChangedListener(watcher);
        content.setTag(R.id.tv_content, watcher);

        ImageView image = holder.getView(R.id.image_iv);
        if (TextUtils.isEmpty(item.getPicUrl())) {
            // No picture yet: the picture slot is the "add" button and there is nothing to delete.
            Glide.with(getContext()).clear(image);
            image.setImageResource(R.mipmap.ic_add_image3);
            holder.setGone(R.id.del_iv, true);
        } else {
            Glide.with(getContext()).load(item.getPicUrl()).into(image);
            holder.setGone(R.id.del_iv, false);
        }

        holder.itemView.setSelected(item.selected);
        holder.getView(R.id.iv).setSelected(item.selected);
    }

    /**
     * Selects this row and clears every other selection.
     */
    public void selectItem(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            StoryboardBean bean = getData().get(i);
            boolean selected = i == position;
            if (bean.selected != selected) {
                bean.selected = selected;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * The selected row, or -1 when none is.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Swaps the row with the one below it; the last row stays where it is.
     */
    public void moveDown(int position) {
        if (position >= 0 && position < getData().size() - 1) {
            swap(position, position + 1);
        }
    }

    /**
     * Swaps the row with the one above it; the first row stays where it is.
     */
    public void moveUp(int position) {
        if (position > 0 && position < getData().size()) {
            swap(position, position - 1);
        }
    }

    private void swap(int from, int to) {
        StoryboardBean bean = getData().get(from);
        getData().set(from, getData().get(to));
        getData().set(to, bean);
        notifyItemMoved(from, to);
        // Both rows show their new numbers.
        notifyItemRangeChanged(Math.min(from, to), 2);
    }
}
