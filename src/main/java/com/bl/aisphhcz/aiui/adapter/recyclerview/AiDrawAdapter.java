/*
 * Binds AiDrawInfo2 items into cards whose cover image keeps the source bitmap's aspect ratio.
 * Each bind cancels the holder's previous Glide load and shows the prompt text. It then loads the
 * thumbnail as an original-size bitmap into a custom target, which resizes the image view before
 * setting the bitmap. The default picture is shown while loading and on failure.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.baseutils.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AiDrawAdapter extends BaseDataAdapter<AiDrawInfo2> {

    public AiDrawAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiDrawViewHolder();
    }

    /**
     * Holder views are looked up once in field initializers. imageTarget is kept per holder so the
     * next bind can cancel the load it started.
     */
    private final class AiDrawViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final RoundImageView coverIv = findViewById(R.id.iv);
        private final TextView drawSameTv = findViewById(R.id.tv_draw_same);

        private AiDrawViewHolder() {
            super(R.layout.item_ai_draw_list);
        }

        @Override
        public void bind(int position) {
            // Both clears run before the new load, so a recycled holder does not receive a late
            // bitmap meant for the position it showed before.
            Glide.with(itemView.getContext()).clear(coverIv);
            Glide.with(coverIv).clear(imageTarget);
            AiDrawInfo2 info = getItem(position);
            contentTv.setText(info.getPrompt());
            // Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL. The bitmap
            // therefore arrives at full size, and its real width and height can be used for the
            // ratio.
            imageTarget = new SimpleTarget<Bitmap>(
                    Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    int height = resource.getHeight();
                    int width = resource.getWidth();
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) coverIv.getLayoutParams();
                    // Height is the layout width scaled by the bitmap's height over width. For
                    // example, a 300 px wide view and a 600x900 bitmap give 300*900/600 = 450 px.
                    // This needs a positive fixed width in the layout params, since MATCH_PARENT
                    // is -1 and 0dp is 0.
                    layoutParams1.height = (int) ((float) layoutParams1.width * height / width);
                    coverIv.setLayoutParams(layoutParams1);
                    coverIv.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    coverIv.setImageResource(R.mipmap.icon_defult_pic2);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    coverIv.setImageResource(R.mipmap.icon_defult_pic2);
                }
            };

            Glide.with(coverIv)
                    .asBitmap()
                    .load(info.getThumb_url())
                    .placeholder(com.bl.painting.R.mipmap.icon_defult_pic2)
                    .error(com.bl.painting.R.mipmap.icon_defult_pic2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageTarget);
        }

        private SimpleTarget<Bitmap> imageTarget;
    }
}
