/*
 * Two-choice selection list: each row shows a TextBean and, when it has a nested mTextBean, a
 * second option beside it, each with its own selected flag. Callers use select(position, type),
 * where type 2 targets the row's nested entry and any other type the row's own entry. Single mode
 * clears every flag first; any other mode toggles one. Selection lives only in the beans' flags,
 * which getSelectedItems and getSelectedTitles read back in list order.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class DoubleTextSelectAdapter extends BaseDataAdapter<TextBean> {
    /**
     * 选中模式，0单选，1多选
     */
    private int selectMode = 0;

    public DoubleTextSelectAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectSingle(int position, int type) {
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            item.selected = false;
            if (item.mTextBean != null)
                item.mTextBean.selected = false;
        }
        if (type == 2)
            getItems().get(position).mTextBean.selected = true;
        else
            getItems().get(position).selected = true;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void toggleSelection(int position, int type) {
        if (type == 2)
            getItems().get(position).mTextBean.toggleSelected();
        else
            getItems().get(position).toggleSelected();
        notifyDataSetChanged();
    }


    /**
     * Joins selected titles with '、': titles A and B build "A、B、", and dropping the last character
     * leaves "A、B"; no selection gives an empty string.
     */
    public String getSelectedTitles() {
        StringBuilder res = new StringBuilder();
        List<TextBean> safetyEssentials = getSelectedItems();
        int size = safetyEssentials.size();
        for (int i = 0; i < size; i++) {
            res.append(safetyEssentials.get(i).title);
            res.append("、");
        }
        // 去掉末尾多余的分隔符
        if (res.length() > 0) {
            res.deleteCharAt(res.length() - 1);
        }
        return res.toString();
    }

    public void select(int position, int type) {
        // Any mode other than 0 is handled as multi-select toggling.
        if (selectMode == 0) {
            selectSingle(position, type);
        } else {
            toggleSelection(position, type);
        }
    }

    public int getSelectMode() {
        return selectMode;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoubleTextViewHolder();
    }

    public List<TextBean> getSelectedItems() {
        List<TextBean> safetyEssentials = new ArrayList<>();
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            // Within a row the own entry is checked before the nested one; in single mode the loop
            // stops at the first hit, so at most one bean is returned.
            if (item.selected) {
                safetyEssentials.add(item);
                if (selectMode == 0)
                    break;
            }
            if (item.mTextBean != null && item.mTextBean.selected) {
                safetyEssentials.add(item.mTextBean);
                if (selectMode == 0)
                    break;
            }
        }
        return safetyEssentials;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    private final class DoubleTextViewHolder extends ItemViewHolder {
        /**
         * Looked up after the super constructor has inflated item_text_select_double, so these
         * fields are ready before bind runs.
         */
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final TextView contentTv2 = findViewById(R.id.content_tv2);
        private final ImageView iv = findViewById(R.id.iv);
        private final ImageView iv2 = findViewById(R.id.iv2);
        private final View secondLayout = findViewById(R.id.ll2);

        private DoubleTextViewHolder() {
            super(R.layout.item_text_select_double);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            contentTv.setText(item.title);
            iv.setSelected(item.selected);
            // Rows without a nested entry hide the second option, so a reused holder does not
            // show the previous row's values and no empty option stays to be tapped.
            if (item.mTextBean != null) {
                secondLayout.setVisibility(View.VISIBLE);

                contentTv2.setText(item.mTextBean.title);
                // Only the nested option takes its icon from the bean's imgId; the first icon
                // keeps the layout's image and only its selected state changes.
                iv2.setImageResource(item.mTextBean.imgId);
                iv2.setSelected(item.mTextBean.selected);
            } else {
                secondLayout.setVisibility(View.GONE);
            }
        }
    }
}
