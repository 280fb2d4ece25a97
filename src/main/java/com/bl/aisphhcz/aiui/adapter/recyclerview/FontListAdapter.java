/*
 * Lists FontBean items, loading each preview from urlPrefix plus the item's preview path, and
 * marks one selected item with a stroked background. The selection is a plain index. The
 * selected-item getters read getData() at that index, so they need a selection within the data's
 * range.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.FontBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.glide.GlideLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.log.DebugLogger;

public class FontListAdapter extends BaseQuickAdapter<FontBean, FontListAdapter.FontViewHolder> {


    /**
     * -1 means no selection; the field is public, so a direct write skips the row refresh done by
     * setSelectedPosition.
     */
    public int selectedPosition = -1;

    private String urlPrefix;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedFileName() {
        FontBean bean = this.getData().get(selectedPosition);
        // The file name is built from the code and the extension of the font URL; e.g. code "f1"
        // with an extension of "ttf" gives "f1.ttf".
        return bean.getCode() + "." + FileUtil.getExtensionNameFromUrl(bean.getFontUrl());
    }

    public String getSelectedFullUrl() {
        return getUrlPrefix() + this.getData().get(selectedPosition).getFontUrl();
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getSelectedFontName() {
        // An item with an empty font URL counts as having no font, so an empty name is returned.
        if (StringUtil.isEmpty(this.getData().get(selectedPosition).getFontUrl())) {
            return "";
        } else {
            return this.getData().get(selectedPosition).getFontName();
        }
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public FontListAdapter() {
        super(R.layout.item_font_list);
    }

    public FontListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new row are refreshed so that each redraws its border.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    protected void convert(@NonNull FontViewHolder holder, FontBean bean) {
        DebugLogger.d(getUrlPrefix() + bean.getPreviewUrl());
        GlideLoader.with(getContext())
                .placeholder(R.mipmap.icon_font1)
                .load(getUrlPrefix() + bean.getPreviewUrl())
                .into(holder.previewImage);


        // The bean's index is looked up again on each bind and compared with the selection to
        // choose the stroke drawable.
        holder.container.setBackgroundResource(selectedPosition == getItemPosition(bean) ? R.drawable.rect_white_5_stroke_blue : R.drawable.rect_white_5_stroke_gray);
    }


    static class FontViewHolder extends BaseViewHolder {
        private final ImageView previewImage = findView(R.id.iv);
        private final RelativeLayout container = findView(R.id.rl);

        public FontViewHolder(@NonNull View view) {
            super(view);
        }
    }


    public String getSelectedName() {
        if (StringUtil.isEmpty(this.getData().get(selectedPosition).getFontUrl())) {
            return "";
        } else {
            return this.getData().get(selectedPosition).getName();
        }

    }

    public String getSelectedCode() {
        return this.getData().get(selectedPosition).getCode();
    }
}
