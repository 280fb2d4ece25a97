/*
 * Binds LuxuryCar items to rows of the adapter_luxury_car layout through BaseQuickAdapter, which
 * calls convert once for each row with its item. Each row shows the item's title as text. It also
 * loads the cover URL into an image with a rounded-corner transform, and a default picture stands
 * in while loading or on failure.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.LuxuryCar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LuxuryCarRVAdapter extends BaseQuickAdapter<LuxuryCar, LuxuryCarRVAdapter.LuxuryCarHolder> {


    public LuxuryCarRVAdapter() {
        super(R.layout.adapter_luxury_car);
        // Registering the create view as a child click target means the hosting screen gets its
        // taps through BaseQuickAdapter's child-click listener, separately from whole-row clicks.
        addChildClickViewIds(R.id.luxury_car_create);
    }

    @Override
    protected void convert(@NonNull LuxuryCarRVAdapter.LuxuryCarHolder holder, LuxuryCar luxuryCar) {
        ImageView showPic = holder.getView(R.id.show_luxury_car);
        TextView name = holder.getView(R.id.luxury_car_name);
        name.setText(luxuryCar.getTitle());
        // The same default drawable serves as placeholder and error image, so the image is never
        // left blank. The corner radius passed to RoundedCorners is 1 pixel.
        Glide.with(showPic).asBitmap().load(luxuryCar.getCoverURL()).placeholder(R.drawable.default_luxury_car_pic).error(R.drawable.default_luxury_car_pic).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                .into(showPic);
    }

    static class LuxuryCarHolder extends BaseViewHolder {

        public LuxuryCarHolder(@NonNull View view) {
            super(view);
        }
    }

}
