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
        OO88〇Ooo(R.id.luxury_car_create);
    }

    @Override
    protected void convert(@NonNull LuxuryCarRVAdapter.LuxuryCarHolder holder, LuxuryCar luxuryCar) {
        ImageView showPic = holder.getView(R.id.show_luxury_car);
        TextView name = holder.getView(R.id.luxury_car_name);
        name.setText(luxuryCar.getTitle());
        Glide.with(showPic).〇〇ooO80().〇o0008(luxuryCar.getCoverURL()).O0O8O(R.drawable.default_luxury_car_pic).OO888o〇(R.drawable.default_luxury_car_pic).oO0(RequestOptions.o008O0〇〇(new RoundedCorners(1)))
                .〇o0O8〇O(showPic);
    }

    static class LuxuryCarHolder extends BaseViewHolder {

        public LuxuryCarHolder(@NonNull View view) {
            super(view);
        }
    }

}
