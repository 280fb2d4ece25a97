/*
 * Binds HomeExampleBean entries to cards that show a cover image and a resource name. The second
 * constructor swaps the layout, while holders still look up the same view ids.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.baseutils.glide.GlideLoader;
import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class HomeExampleAdapter extends BaseQuickAdapter<HomeExampleBean, HomeExampleAdapter.HomeExampleViewHolder> {

    public HomeExampleAdapter() {
        super(R.layout.item_home_example);
    }

    public HomeExampleAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class HomeExampleViewHolder extends BaseViewHolder {
        private final TextView typeText = findView(R.id.type_tv);
        private final TextView nameText = findView(R.id.tv);
        private final ImageView coverImage = findView(R.id.iv);

        public HomeExampleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }


    @Override
    protected void convert(@NonNull HomeExampleViewHolder holder, HomeExampleBean item) {

        // Loads the cover URL through the GlideLoader wrapper with center cropping on every bind,
        // so a reused card gets a fresh request for the current item's cover.
        GlideLoader.with(getContext())
                .load(item.getCover_url())
                .centerCrop()
                .into(holder.coverImage);

        holder.nameText.setText(item.getResource_name());
    }
}
