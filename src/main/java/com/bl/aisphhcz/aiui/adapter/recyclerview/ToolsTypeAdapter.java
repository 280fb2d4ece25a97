/*
 * Shows ToolsTypeBean categories as selectable chips with optional left and right images.
 * selectItem sets each bean's selected flag so that only the given index stays marked. bind reads
 * that flag to choose the chip's background. The selection lives in the beans rather than in the
 * adapter, so it travels with the data.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsTypeBean;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.glide.GlideLoader;

import java.util.List;

public class ToolsTypeAdapter extends BaseDataAdapter<ToolsTypeBean> {

    private int layoutResId;

    public ToolsTypeAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools_top;
    }

    public ToolsTypeAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsTypeViewHolder();
    }

    /**
     * Only rows whose flag actually flips are redrawn. For example, with row 1 selected,
     * selectItem(3) refreshes rows 1 and 3. An index outside the list clears every selection.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getItemCount(); i++) {

            // ToolsTypeBean is a TextBean subtype, and selected is read and written through that
            // type.
            TextBean toolsTypeBean = getItems().get(i);
            boolean oldSelected = toolsTypeBean.selected;
            boolean newSelected = (position == i);
            if (oldSelected != newSelected) {
                toolsTypeBean.selected = (position == i);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Only delegates to the base class and keeps no extra copy of the data.
     */
    @Override
    public void setItems(@Nullable List<ToolsTypeBean> data) {
        super.setItems(data);
    }

    private final class ToolsTypeViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final ImageView hotIv = findViewById(R.id.hot_iv);
        private final ImageView rightIv = findViewById(R.id.right_iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private ToolsTypeViewHolder() {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean bean = getItem(position);
            titleTv.setText(bean.getName());

            // Each styling step sets a value in both branches, so a recycled holder drops the
            // previous row's background, text color and images. The entry named 更多 gets
            // theme_color, and all other entries get title_color.
            if (bean.selected) {
                itemLayout.setBackgroundResource(R.drawable.stoke_theme_r18);
            } else {
                itemLayout.setBackgroundResource(R.drawable.rect_white_r18);
            }

            // 如果是 "更多"
            if ("更多".equals(bean.getName())) {
                titleTv.setTextColor(getColor(R.color.theme_color));
            } else {
                titleTv.setTextColor(getColor(R.color.title_color));
            }

            // An empty left picture URL hides hotIv; otherwise hotIv is shown and loaded through
            // GlideLoader. The right picture follows the same rule with rightIv.
            if (StringUtil.isEmpty(bean.getPic_left())) {
                hotIv.setVisibility(View.GONE);
            } else {
                hotIv.setVisibility(View.VISIBLE);
                GlideLoader.with(getContext()).newRequest().load(bean.getPic_left()).into(hotIv);
            }

            if (StringUtil.isEmpty(bean.getPic_right())) {
                rightIv.setVisibility(View.GONE);
            } else {
                rightIv.setVisibility(View.VISIBLE);
                GlideLoader.with(getContext()).newRequest().load(bean.getPic_right()).into(rightIv);
            }
        }
    }
}
