/*
 * Binds a list of TextBean items to avatar tiles and lets each tile's selected flag be flipped on
 * its own, so several tiles can be selected at once. Each tile either shows a drawable inside the
 * add-image layout, when the item carries a non-zero imgId, or loads the item's image URL through
 * Glide into the avatar view.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class CreativeAvatarRVAdapter extends BaseQuickAdapter<TextBean, CreativeAvatarRVAdapter.Holder> {
    public CreativeAvatarRVAdapter() {
        super(R.layout.item_creative_avatar);
    }

    public CreativeAvatarRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public static class Holder extends BaseViewHolder {
        private final ImageView avatarImage = findView(R.id.iv);
        private final ImageView bgSelectImage = findView(R.id.bg_select_iv);
        private final ImageView addImage = findView(R.id.add_image_iv);
        private final LinearLayout addImageLayout = findView(R.id.add_image_ll);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Flips the item's selected flag in place (XOR with true) and rebinds only that row.
     * Out-of-range positions, including any position on an empty list, are ignored.
     */
    public void toggleSelected(int position) {
        if (position >= 0 && position < getItemCount()) {
            getItem(position).selected ^= true;
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        holder.bgSelectImage.setSelected(item.selected);
        // Cancels any load still bound to the recycled avatar view so an earlier row's image
        // cannot land on this one.
        Glide.with(getContext())
                .clear(holder.avatarImage);
        if (item.imgId != 0) {
            Glide.with(getContext())
                    .load(item.imgId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.addImage);
            holder.addImageLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the avatar view's layout space while the add-image
            // layout is shown.
            holder.avatarImage.setVisibility(View.INVISIBLE);
        } else {
            holder.addImageLayout.setVisibility(View.INVISIBLE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(holder.avatarImage);
        }
    }
}
