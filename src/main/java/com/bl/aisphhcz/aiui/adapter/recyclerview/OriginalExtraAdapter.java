/*
 * Renders OriginalExtraInfo entries as buttons with a label and an icon, and styles each row by
 * its isSelect flag.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.OriginalExtraInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OriginalExtraAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalExtraAdapter.OriginalExtraViewHolder> {

    public OriginalExtraAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull OriginalExtraViewHolder holder, OriginalExtraInfo originalExtraInfo) {
        holder.functionBtn.setText(originalExtraInfo.getExtraText());
        holder.iconIv.setImageResource(originalExtraInfo.getImageResId());
        // Both branches set text color and background, so a recycled holder never keeps the
        // selected style of a row it showed earlier. Selected rows use main_color on
        // rect_ffd8c5_r9, and other rows use title_color on rect_f5f5f5_r9.
        if (originalExtraInfo.isSelect()){
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.main_color));
            holder.itemLayout.setBackgroundResource(R.drawable.rect_ffd8c5_r9);
        }else {
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.itemLayout.setBackgroundResource(R.drawable.rect_f5f5f5_r9);
        }
    }

    static class OriginalExtraViewHolder extends BaseViewHolder {
        /**
         * Views are resolved once when the holder is built, after super(view) has set the item
         * view.
         */
        private final TextView functionBtn = findView(R.id.original_function_btn);
        private final ImageView iconIv = findView(R.id.title_iv);
        private final ConstraintLayout itemLayout = findView(R.id.item_cl);

        public OriginalExtraViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
