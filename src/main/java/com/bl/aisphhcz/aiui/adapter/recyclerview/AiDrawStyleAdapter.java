/*
 * Shows a grid of drawing styles, each with a title and either a bundled drawable or a remote
 * image, and keeps track of one selection across the list. A selection can sit on a row's own
 * TextBean or on its nested mTextBean. For that reason selectItem clears both levels before
 * marking one, and getSelectedBean reads both levels back.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.glide.GlideLoader;

@Deprecated
public class AiDrawStyleAdapter extends BaseDataAdapter<TextBean> {

    public AiDrawStyleAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder();
    }

    /**
     * Every row with a flag set at either level is cleared and refreshed first, so at most one
     * flag stays set afterwards. A position outside 0..size-1 just clears everything. Type 2 marks
     * the nested mTextBean, which must not be null at that position; any other type marks the row
     * itself.
     */
    public synchronized void selectItem(int position, int type) {
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            TextBean textBean = getItems().get(i);
            if (textBean.selected) {
                textBean.selected = false;
                notifyItemChanged(i);
            }
            if (textBean.mTextBean != null && textBean.mTextBean.selected) {
                textBean.mTextBean.selected = false;
                notifyItemChanged(i);
            }
        }
        if (position >= 0 && position < size) {
            if (type == 2) {
                getItems().get(position).mTextBean.selected = true;
            } else {
                getItems().get(position).selected = true;
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Scans rows in order and returns the first selected bean, checking a row's own flag before
     * its nested one. Returns null when nothing is selected.
     */
    public TextBean getSelectedBean() {
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            TextBean textBean = getItems().get(i);
            if (textBean.selected) {
                return textBean;
            }
            if (textBean.mTextBean != null && textBean.mTextBean.selected) {
                return textBean.mTextBean;
            }
        }
        return null;
    }

    private final class StyleViewHolder extends ItemViewHolder {
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final ImageView iconIv = findViewById(R.id.iv);
        private final ConstraintLayout rootLayout = findViewById(R.id.cl);

        private StyleViewHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void bind(int position) {
            TextBean textBean = getItem(position);
            contentTv.setText(textBean.title);
            // An empty imgUrl means the row uses its bundled drawable imgId. Otherwise the URL is
            // loaded, with a placeholder shown while it downloads.
            if (StringUtil.isEmpty(textBean.imgUrl)) {
                iconIv.setImageResource(textBean.imgId);
            } else {
                GlideLoader.with(getContext()).placeholder(R.mipmap.ic_ai_draw_example).load(textBean.imgUrl).into(iconIv);
            }
            // Only the row's own flag drives the highlighted state, so a selection on the nested
            // bean is not drawn here.
            rootLayout.setSelected(textBean.selected);
        }
    }
}
