/*
 * Shows the left list of first-level categories, each with its name, a selected style and a badge
 * counting the children chosen under it. selectByType and selectOnly move the selected flag.
 * updateAmount raises or lowers the count of the category that owns a child. Each change writes to
 * the bean and refreshes its row, and bind draws only from those fields.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AiCursesBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.baseutils.widget.GradientView;

import java.util.List;

/** 一级分类(左侧)*/
public class CursesLeftAdapter extends BaseDataAdapter<AiCursesBean> {
    /**
     * Layout inflated for every row; the one-argument constructor sets the default.
     */
    private int layoutResId;

    /** 一级分类下的选中数量+1*/
    private void incrementAmount(int typeId) {
        // Adds one to the first category whose typeId matches and stops there; if no category
        // matches, nothing changes.
        AiCursesBean info;
        for (int i = 0; i < getDataSize(); i++) {
            info = getItems().get(i);
            if (info.getTypeId() == typeId) {
                info.setAmount(info.getAmount() + 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /** 一级分类下的选中数量-1*/
    private void decrementAmount(int typeId) {
        // Has no lower bound, so a count of 0 becomes -1; bind hides the badge for that value just
        // as it does for 0.
        AiCursesBean info;
        for (int i = 0; i < getDataSize(); i++) {
            info = getItems().get(i);
            if (info.getTypeId() == typeId) {
                info.setAmount(info.getAmount() - 1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Afterwards only the row at position is selected, and only rows whose flag actually changes
     * are refreshed; a position outside the list clears every row.
     */
    public void selectOnly(int position) {
        TextBean info;
        for (int i = 0; i < getItemCount(); i++) {
            info = getItems().get(i);
            if (info.selected != (position == i)) {
                info.selected = (position == i);
                notifyItemChanged(i);
            }
        }
    }

    public CursesLeftAdapter(@NonNull Context context) {
        super(context);

        layoutResId = R.layout.item_ai_curses_left;
    }

    public CursesLeftAdapter(@NonNull Context context, int layoutResId) {
        super(context);

        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CursesLeftViewHolder();
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean> data) {
        super.setItems(data);
    }

    /** 通过type的id完成item的选中或者取消选中*/
    public void selectByType(int typeId) {
        AiCursesBean info;
        // Clears every selected row, then marks each row whose typeId matches. Several rows with
        // the same type id all end up selected, and a row that stays selected is notified twice.
        for (int i = 0; i < getItemCount(); i++) {
            info = getItems().get(i);
            if (info.selected) {
                info.selected = false;
                notifyItemChanged(i);
            }
            if (info.getTypeId() == typeId) {
                info.selected = true;
                notifyItemChanged(i);
            }
        }
    }
    /** 更新item的数量*/
    public void updateAmount(AiCursesBean.ListDTOX.ListDTO listDTO) {
        // A null child is ignored.
        if (listDTO == null)
            return;
        // The direction comes from the child's current flag, so call this after the flag has
        // changed: a child toggled to true adds one, and one toggled to false subtracts one.
        if (listDTO.selected)
            incrementAmount(listDTO.getTypeId());
        else
            decrementAmount(listDTO.getTypeId());
    }

    private final class CursesLeftViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleView;
        private final GradientView amountView;

        private CursesLeftViewHolder() {
            super(layoutResId);

            this.titleView = findViewById(R.id.title_tv);
            this.amountView = findViewById(R.id.num_tv);
        }

        @Override
        public void bind(int index) {
            AiCursesBean info = getItem(index);
            titleView.setText(info.getTypeName());
            // The selected row gets the theme color in bold; all other rows get the title color in
            // normal weight.
            if (info.selected) {
                titleView.setTextColor(getColor(R.color.theme_color));
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTextColor(getColor(R.color.title_color));
                titleView.setTypeface(null, Typeface.NORMAL);
            }
            // The badge shows only for positive counts; zero or negative counts hide it.
            if (info.getAmount() > 0) {
                amountView.setVisibility(View.VISIBLE);
                amountView.setText(info.getAmount() + "");
            } else {
                amountView.setVisibility(View.GONE);
            }
        }
    }
}
