/*
 * Shows a flat grid of second-level entries, and each entry's text view mirrors the bean's
 * selected flag. Items come from setItems or appendBeans. toggleSelected flips one entry,
 * refreshes it and returns the bean, so the caller can report the entry's new state.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

/** 二级分类（右侧）*/
public class CursesRightAdapter extends BaseDataAdapter<AiCursesBean.ListDTOX.ListDTO> {
    /**
     * Layout inflated for every cell; the one-argument constructor sets the default.
     */
    private int layoutResId;

    public CursesRightAdapter(@NonNull Context context) {
        super(context);

        layoutResId = R.layout.item_ai_curses_right_info;
    }

    public CursesRightAdapter(@NonNull Context context, int layoutResId) {
        super(context);

        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CursesRightViewHolder();
    }

    /** 追加一级分类下的二级分类（右侧）*/
    public void appendBeans(List<AiCursesBean.ListDTOX> beans) {
        // Creates the list if needed, then appends each group's children in order and skips groups
        // whose list is null; no refresh is sent, so the caller must notify.
        if (getItems() == null)
            setItems(new ArrayList<>());
        for (AiCursesBean.ListDTOX bean : beans) {
            if (bean.getList() != null)
                getItems().addAll(bean.getList());
        }
    }

    public AiCursesBean.ListDTOX.ListDTO toggleSelected(int position) {
        // position must be a valid index into the items; the flag is inverted and only that cell
        // is redrawn.
        AiCursesBean.ListDTOX.ListDTO info = getItems().get(position);
        info.selected = !info.selected;
        notifyItemChanged(position);

        return info;
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setItems(data);
    }

    private final class CursesRightViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleView;

        private CursesRightViewHolder() {
            super(layoutResId);

            this.titleView = findViewById(R.id.title_tv);
        }

        @Override
        public void bind(int index) {
            AiCursesBean.ListDTOX.ListDTO info = getItem(index);
            titleView.setText(info.getContent());
            // Passes the flag to the view's selected state, so the layout's selector drawables or
            // colors show it.
            titleView.setSelected(info.selected);
        }
    }
}
