/*
 * Shows painting styles as icon tiles with names and tracks the selected style as an index, where
 * -1 means none is selected. The select methods find an item by numeric id or by style id string
 * and move the index, notifying only the old and new rows so convert redraws their highlight.
 * getSelectedStyle hands the chosen bean to callers and may rewrite its resolution according to
 * the current video ratio setting.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.log.DebugLogger;

public class CartoonTweetStyleAdapter extends BaseQuickAdapter<PaintingStyleBean, CartoonTweetStyleAdapter.Holder> {
    /**
     * An item whose id equals this value shows the extra more indicator.
     */
    public static final int MORE_ID = -999;
    /**
     * Starts at 0, so the first item is highlighted before any select call.
     */
    private int selectedIndex = 0;

    public CartoonTweetStyleAdapter() {
        super(R.layout.item_cartoom_tweet_style);
    }

    public CartoonTweetStyleAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * A null or non-numeric styleId makes parseInt throw; the exception is logged and -1 is
     * returned, the same result as when no item has that id.
     */
    public int selectById(String styleId) {
        try {
            int id = Integer.parseInt(styleId);
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getId() == (id)) {
                    setSelectedIndex(i);
                    return i;
                }
            }
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
        return -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Negative indices and those greater than getItemCount() are ignored. The new row and the old
     * row are both notified so the old one drops its highlight, but the old one only if it is
     * still in range.
     */
    public void setSelectedIndex(int index) {
        if (index < 0 || index > getItemCount()) {
            return;
        }
        int currentIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(index);
        if (currentIndex >= 0 && currentIndex < getItemCount()) {
            notifyItemChanged(currentIndex);
        }
    }

    /**
     * When the index is out of range, for example -1 after a failed selectByStyleId, the first
     * item is returned, or null for an empty list. The ratio rule below is skipped on that path.
     */
    public PaintingStyleBean getSelectedStyle() {
        if (selectedIndex < 0 || selectedIndex >= getItemCount()) {
            if (getItemCount() > 0) return getItem(0);
            return null;
        }
        PaintingStyleBean selectedStyle = getItem(selectedIndex);
        if (selectedStyle != null) {
            // The ratio comes from DataManager's list at the position stored in CommonSetting. The
            // bean itself is changed, so the new resolution stays on it after this call.
            if (DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id == (4)) {
                // the ratio with id 4 uses a fixed 1280:960 resolution
                selectedStyle.setResolution("1280:960");
            }

        }
        return selectedStyle;
    }

    public PaintingStyleBean selectByStyleId(String styleId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (StringUtil.isNotEmpty(getItem(i).getStyleId()) && getItem(i).getStyleId().equals(styleId)) {
                setSelectedIndex(i);
                return getItem(i);
            }
        }
        // A miss clears the selection to -1 and refreshes only the previously selected row.
        int currentIndex = selectedIndex;
        selectedIndex = -1;
        if (currentIndex >= 0 && currentIndex < getItemCount()) {
            notifyItemChanged(currentIndex);
        }
        return null;
    }


    @Override
    protected void convert(@NonNull Holder holder, PaintingStyleBean item) {
        final int position = getItemPosition(item);
        holder.nameView.setText(item.getStyleName());
        if (item.getId() == MORE_ID) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        Glide.with(getContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.iconView);

        // INVISIBLE rather than GONE keeps the highlight's space in the layout, so tiles do not
        // shift when the selection changes.
        if (position == (selectedIndex)) {
            holder.bgView.setVisibility(View.VISIBLE);
        } else {
            holder.bgView.setVisibility(View.INVISIBLE);
        }
    }

    public static class Holder extends BaseViewHolder {
        private final TextView nameView = findView(R.id.tv);
        private final RoundImageView iconView = findView(R.id.iv);
        private final ImageView moreView = findView(R.id.more_iv);
        private final RoundImageView bgView = findView(R.id.bg_select_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
