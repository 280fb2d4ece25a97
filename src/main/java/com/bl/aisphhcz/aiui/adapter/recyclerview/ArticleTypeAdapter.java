/*
 * Shows a list of article categories with a single highlighted row. setSelectedIndex records the
 * new index and refreshes only the previously highlighted row and the new one. Each holder's bind
 * compares its position with selectedIndex to choose the selected state, the text color and which
 * of the bean's two icon URLs to load. Every holder inflates the layout id fixed when the adapter
 * is built.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.ArticleTypeBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.baseutils.glide.GlideLoader;
import app.log.DebugLogger;

public class ArticleTypeAdapter extends BaseDataAdapter<ArticleTypeBean> {

    /**
     * Layout inflated by every holder; set by the constructor and read in the holder's constructor
     * through super(layoutId).
     */
    private int layoutId;

    private int selectedIndex = 0;
    /**
     * Row highlighted before the latest setSelectedIndex call; it starts at 0 like selectedIndex,
     * so the first change repaints row 0.
     */
    private int lastSelectedIndex = 0;

    public ArticleTypeAdapter(Context context) {
        super(context);
        this.layoutId = R.layout.item_article_type;
    }

    public ArticleTypeAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleTypeHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // The old row is refreshed to clear its highlight, then the new one to draw it; moving
        // from 2 to 5 rebinds rows 2 and 5 only, and choosing the same index just rebinds that row
        // twice.
        notifyItemChanged(lastSelectedIndex);
        lastSelectedIndex = this.selectedIndex;
        notifyItemChanged(lastSelectedIndex);
    }

    private final class ArticleTypeHolder extends ItemViewHolder {

        private final TextView contentView;
        private final ImageView iconView;
        private final LinearLayout itemLayout;

        private ArticleTypeHolder() {
            super(layoutId);

            contentView = findViewById(R.id.content_tv);
            iconView = findViewById(R.id.iv);
            itemLayout = findViewById(R.id.item_ll);
        }

        @Override
        public void bind(int position) {
            ArticleTypeBean bean = getItem(position);
            DebugLogger.d(GsonUtils.beanToJson(bean));
            contentView.setText(bean.getContent());
            // The selected row gets white text and the select icon; every other row gets the title
            // color and the unselected icon, so recycled holders are always fully reset.
            if (position == selectedIndex) {
                itemLayout.setSelected(true);
                contentView.setTextColor(getColor(R.color.white));
                GlideLoader.with(getContext())
                        .options(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "")
                        .load(bean.getSelectIcon())
                        .into(iconView);
            } else {
                itemLayout.setSelected(false);
                contentView.setTextColor(getColor(R.color.title_color));
                GlideLoader.with(getContext())
                        .options(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "")
                        .load(bean.getUnSelectIcon())
                        .into(iconView);
            }
        }
    }
}
