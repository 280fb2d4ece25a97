/*
 * Shows one banner page: initView finds the ImageView and sets it to stretch with FIT_XY, and
 * updateUI has Glide load the page's Integer, which Glide treats as a resource id, into it.
 */
package com.bl.aisphhcz.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.painting.R;
import com.bumptech.glide.Glide;

public class BannerImageHolder extends Holder<Integer> {
    private ImageView imageView;

    public BannerImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void updateUI(Integer data) {
        Glide.with(imageView.getContext()).load(data)
                .into(imageView);
    }
}
