/*
 * Shows CreativeAvatarStyleBean entries in the same tile layout as the creative avatar list by
 * default, using only the avatar image. Every bind hides the add-image layout and loads the item's
 * dictImg through Glide, with default_image shown when the load fails.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.CreativeAvatarStyleBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class CreativeAvatarStyleRVAdapter extends BaseQuickAdapter<CreativeAvatarStyleBean, CreativeAvatarStyleRVAdapter.Holder> {
    public CreativeAvatarStyleRVAdapter() {
        super(R.layout.item_creative_avatar);
    }

    public CreativeAvatarStyleRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public static class Holder extends BaseViewHolder {
        private final ImageView avatarImage = findView(R.id.iv);
        private final ImageView closeImage = findView(R.id.close_iv);
        private final ImageView bgSelectImage = findView(R.id.bg_select_iv);
        private final ImageView addImage = findView(R.id.add_image_iv);
        private final LinearLayout addImageLayout = findView(R.id.add_image_ll);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void toggleSelected(int position) {
        // Intentionally does nothing.
    }

    @Override
    protected void convert(@NonNull Holder holder, CreativeAvatarStyleBean item) {
        // Hidden on each bind because holders are reused and this adapter never fills the
        // add-image area. Nothing here sets the selection background or the close icon, so they
        // keep whatever state the layout gives them.
        holder.addImageLayout.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(item.getDictImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.avatarImage);
    }
}
