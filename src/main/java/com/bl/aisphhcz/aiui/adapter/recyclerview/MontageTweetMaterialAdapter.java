/*
 * Shows DBMaterialBean materials as cover tiles with a title, tracks a selected position that
 * starts at 0, and supports an edit mode and a special add tile. Items whose id equals ADD_ITEM_ID
 * are drawn as the add tile; others get a cover from the first non-empty of cover URL, local path
 * or video URL. In edit mode 0 the title is shown and the selected tile gets its highlight. Any
 * other edit mode shows a fixed label in place of the title and no highlight.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.NonNull;

public class MontageTweetMaterialAdapter extends BaseQuickAdapter<DBMaterialBean, MontageTweetMaterialAdapter.Holder> {
    public static final int ADD_ITEM_ID = -99;
    private int selectedPosition = 0;
    /**
     * setEditMode only stores the value, so rows reflect a new mode only when they are next bound.
     */
    private int editMode = 0;

    public MontageTweetMaterialAdapter() {
        super(R.layout.item_montage_tweet_material);
        addChildClickViewIds(R.id.tv);
    }


    public static class Holder extends BaseViewHolder {
        private final TextView titleText = findView(R.id.tv);
        private final TextView addText = findView(R.id.add_tv);
        private final RoundImageView coverImage = findView(R.id.iv);
        private final RoundImageView bgSelectImage = findView(R.id.bg_select_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private RequestOptions requestOptions;

    @NonNull
    private RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().frame(1000000).centerCrop();
        }
        return requestOptions;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Falls back to the first item when the stored position is out of range, and returns null only
     * on an empty list.
     */
    public DBMaterialBean getSelectedItem() {
        DBMaterialBean result;
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            result = getItem(selectedPosition);
        } else if (getItemCount() > 0) {
            result = getItem(0);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the bean's index. When the bean is not in the list it returns -1 and leaves the
     * selection unchanged.
     */
    public int selectItem(DBMaterialBean bean) {
        int position = getItemPosition(bean);
        if (position != -1) {
            setSelectedPosition(position);
        }
        return position;
    }

    /**
     * A repeated position is not skipped. Old and new are then the same row, and that row is
     * notified twice.
     */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(position);

            if (oldPosition >= 0 && oldPosition < getItemCount()) {
                notifyItemChanged(oldPosition);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull Holder holder, DBMaterialBean item) {
        int position = getItemPosition(item);
        // Title text depends only on edit mode; for the add tile the title is hidden further down
        // anyway.
        if (editMode == 0) {
            holder.titleText.setText(item.getTitle());
        } else {
            holder.titleText.setText("删除");
        }

        // The add tile loads a plain drawable with no disk or memory caching and always hides the
        // selection background.
        if (item.id == ADD_ITEM_ID) {
            Glide.with(getContext())
                    .load(R.drawable.rect_white_7)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.coverImage);
            holder.addText.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.bgSelectImage.setVisibility(View.INVISIBLE);
        } else {
            if (StringUtil.isNotEmpty(item.getCorverurl())) {
                Glide.with(getContext())
                        .load(item.getCorverurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            } else if (StringUtil.isNotEmpty(item.getLocalPath())) {
                // Without a cover URL, a still frame is decoded as a bitmap from the local file,
                // or else from the video URL.
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getLocalPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            } else {
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getVideourl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.coverImage);
            }
            holder.addText.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            if (position == selectedPosition && editMode == 0) {
                holder.bgSelectImage.setVisibility(View.VISIBLE);
            } else {
                holder.bgSelectImage.setVisibility(View.INVISIBLE);
            }
        }
    }
}
