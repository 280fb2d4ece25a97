/*
 * Shows tool categories as chips, each with a name, an icon and a selected border, and keeps the
 * selection in each bean's selected flag. selectPosition sets the flags so that only the chosen
 * index is true. bind turns the flag into a background and maps the category id to an icon.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.ToolsTypeBean;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;
import java.util.Map;

public class ToolsSortAdapter extends BaseDataAdapter<ToolsTypeBean> {
    private int layoutResId;

    public ToolsSortAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools_sort;
    }

    public ToolsSortAdapter(@NonNull Context context, int layoutId) {
        super(context);
        layoutResId = layoutId;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsSortViewHolder();
    }

    /**
     * Only rows whose flag actually changes are refreshed, so moving the selection from 2 to 4
     * notifies rows 2 and 4 alone. A position outside the list clears every flag.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean tool = getItems().get(i);
            if (tool.selected != (position == i)) {
                tool.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setItems(@Nullable List<ToolsTypeBean> list) {
        // Adds nothing to the base behaviour, so items keep whatever selected flags they arrive
        // with.
        super.setItems(list);
    }

    private final class ToolsSortViewHolder extends ItemViewHolder {
        private final TextView titleTv = findViewById(R.id.title_tv);
        private final ImageView hotIv = findViewById(R.id.hot_iv);
        private final LinearLayout itemLl = findViewById(R.id.item_ll);

        private ToolsSortViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean tool = getItem(position);
            titleTv.setText(tool.getName());
            if (tool.selected) {
                itemLl.setBackgroundResource(R.drawable.stoke_theme_cf5f5f5_r12);
            } else {
                itemLl.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
            }
            // The entry named "更多" is drawn in the theme color to set it apart from the ordinary
            // categories.
            if ("更多".equals(tool.getName())) {
                titleTv.setTextColor(getColor(R.color.theme_color));
            } else {
                titleTv.setTextColor(getColor(R.color.title_color));
            }
            // Icons come from a map keyed by the category's id string. An id missing from the map
            // falls back to the generic ic_tools_sort_ty icon.
            Map<String, Integer> map = Utils.getToolsMap();
            Integer iconRes = map.get(tool.getIdStr());
            if (iconRes == null) {
                iconRes = R.mipmap.ic_tools_sort_ty;
            }
            hotIv.setImageResource(iconRes);
        }
    }
}
