/*
 * Renders styled text cards. Each row shows its own item's title, but the card size, padding,
 * background, font and watermark all come from one shared style TextBean and one shared size held
 * on the adapter, so all cards look alike. Callers set the size with setSize and the style with
 * setTextBean; bind reads both every time a row is bound. captureItemBitmap scrolls to a card and
 * copies its content layout into a bitmap.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.RotateTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.annotation.NonNull;
import app.log.DebugLogger;

public class PictureAdapter extends BaseDataAdapter<TextBean> {

    /**
     * -1 means no size was given. bind then keeps the layout's own card size and skips the text
     * padding.
     */
    private int width = -1;
    private int height = -1;
    /**
     * This style is shared by all rows. While it is null, cards get the plain backgroud7
     * background.
     */
    private TextBean textBean;

    public PictureAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is only one view type, which lets captureItemBitmap cast its holder without a type
        // check.
        return new PictureViewHolder();
    }


    /**
     * Sleeps 500 ms on the caller's thread after starting the smooth scroll. It returns null if
     * the row still has no holder, and also for a null view or a position outside the adapter's
     * count.
     */
    public Bitmap captureItemBitmap(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.smoothScrollToPosition(position);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            PictureViewHolder viewHolder = (PictureViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder == null) {
                return null;
            }
            View mBitmap = viewHolder.contentLayout;
            mBitmap.setDrawingCacheEnabled(true);
            mBitmap.buildDrawingCache();
            // The copy is taken before the drawing cache is disabled, because disabling it
            // releases the cached bitmap.
            bitmap = Bitmap.createBitmap(mBitmap.getDrawingCache());
            mBitmap.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }


    /**
     * Values are pixel sizes for the card's layout params. They are only stored here, so rows pick
     * them up on their next bind.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTextBean(TextBean textBean) {
        this.textBean = textBean;
        // Logs the style as JSON each time it is set.
        DebugLogger.d(GsonUtils.beanToJson(textBean));
    }

    public TextBean getTextBean() {
        return textBean;
    }

    /**
     * Holds the card's content layout, title text, background image and a rotated watermark text
     * view.
     */
    private final class PictureViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final RotateTextView watermarkView;
        private final ConstraintLayout contentLayout;
        private final TextView textView;
        private final ImageView backgroundView;

        public PictureViewHolder() {
            super(R.layout.item_graphic_picture);
            watermarkView = findViewById(R.id.watermark_rtv);
            contentLayout = findViewById(R.id.content_cl);
            textView = findViewById(R.id.text_tv);
            backgroundView = findViewById(R.id.bg_iv);
        }

        @Override
        public void bind(int position) {
            // This local shadows the adapter's style field, so the code below reaches the style
            // through PictureAdapter.this.textBean. The row's own bean supplies only the title.
            TextBean textBean = getItem(position);
            textView.setText(textBean.title);
            // The size is reset to 16sp first so a reused view does not keep an earlier size. A
            // style, when set, overrides it below.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(16f));

            // Only width is tested; height is applied together with it.
            if (width != -1) {
                ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                contentLayout.setLayoutParams(layoutParams);
                // 设置间距
                if (PictureAdapter.this.textBean != null) {
                    // Left, top and right padding come from the style in dp; bottom padding is
                    // always 0.
                    textView.setPadding(Utils.dip2px(PictureAdapter.this.textBean.left)
                            , Utils.dip2px(PictureAdapter.this.textBean.top)
                            , Utils.dip2px(PictureAdapter.this.textBean.right)
                            , 0);
                }
            }


            if (PictureAdapter.this.textBean != null) {
                // Background sources are tried in order: a resource id other than -1, then a
                // non-blank URL, then a non-blank colour string. All three skip the disk cache.
                if (PictureAdapter.this.textBean.imgId != -1) {
                    Glide.with(getContext())
                            .load(PictureAdapter.this.textBean.imgId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(backgroundView);
                } else if (StringUtil.isNotBlank(PictureAdapter.this.textBean.imgUrl)) {
                    Glide.with(getContext())
                            .load(PictureAdapter.this.textBean.imgUrl)
                            .error(PictureAdapter.this.textBean.imgId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(backgroundView);
                } else if (StringUtil.isNotBlank(PictureAdapter.this.textBean.colorStr)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    Glide.with(getContext())
                            .load(new ColorDrawable(Color.parseColor(PictureAdapter.this.textBean.colorStr)))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(backgroundView);
                }
                // The style's alpha applies whichever background branch ran.
                backgroundView.setAlpha(PictureAdapter.this.textBean.alpha);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(PictureAdapter.this.textBean.fontSize));
                if (StringUtil.isNotEmpty(PictureAdapter.this.textBean.fontColorStr)) {
                    textView.setTextColor(Color.parseColor(PictureAdapter.this.textBean.fontColorStr));
                }
                if (PictureAdapter.this.textBean.fontInterval != -1) {
                    // Letter spacing is measured in ems, so the stored value is divided by 50. For
                    // example, 10 gives 0.2 em. A value of -1 leaves the view's current spacing.
                    textView.setLetterSpacing(PictureAdapter.this.textBean.fontInterval / 50f);
                }
                if (PictureAdapter.this.textBean.lineInterval != -1) {
                    // Adds lineInterval pixels of extra line spacing with a multiplier of 1. For
                    // example, 6 adds 6 px between lines.
                    textView.setLineSpacing(PictureAdapter.this.textBean.lineInterval, 1f);
                }
                // The font is loaded only when the path is non-empty and FileUtil reports that the
                // file exists. A new Typeface is created on every bind.
                if (StringUtil.isNotEmpty(PictureAdapter.this.textBean.fontPath) && FileUtil.isExist(PictureAdapter.this.textBean.fontPath)) {
                    Typeface typeface = Typeface.createFromFile(PictureAdapter.this.textBean.fontPath);
                    textView.setTypeface(typeface);
                }

                if (PictureAdapter.this.textBean.mTextBean != null) {
                    watermarkView.setText(PictureAdapter.this.textBean.mTextBean.text);
                    // The watermark is drawn at 315 degrees and sized twice the card height wide
                    // by one card height tall. For example, height 400 gives 800 × 400.
                    watermarkView.setAngle(315);
                    watermarkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(PictureAdapter.this.textBean.mTextBean.fontSize));

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) watermarkView.getLayoutParams();
                    layoutParams.width = 2 * height;
                    layoutParams.height = height;
                    watermarkView.setLayoutParams(layoutParams);

                    if (PictureAdapter.this.textBean.mTextBean.fontInterval != -1) {
                        watermarkView.setLetterSpacing(PictureAdapter.this.textBean.mTextBean.fontInterval / 50f);
                    }
                    if (PictureAdapter.this.textBean.mTextBean.lineInterval != -1) {
                        watermarkView.setLineSpacing(PictureAdapter.this.textBean.mTextBean.lineInterval, 1f);
                    }
                }
            } else {
                // Without a style, the background uses the backgroud7 colour at full opacity.
                backgroundView.setBackgroundResource(R.color.backgroud7);
                backgroundView.setAlpha(1);
            }


            // These debug logs read the result of an earlier measure pass, so they can be 0 on a
            // first bind. The estimated line count divides measured height by line height; for
            // example, 120 / 40 gives 3.
            DebugLogger.d("mTv.getMeasuredHeight() = " + textView.getMeasuredHeight());
            DebugLogger.d("mTv.getMeasuredWidth() = " + textView.getMeasuredWidth());
            DebugLogger.d("mTv.getLineHeight() = " + textView.getLineHeight());
            DebugLogger.d("LineCount = " + ((int) (textView.getMeasuredHeight() / textView.getLineHeight())));
            // getLayout stays null until the text has been laid out, hence this check.
            if (textView.getLayout() != null) {
                DebugLogger.d("mTv.getLayout().getLineCount() = " + textView.getLayout().getLineCount()    );
                DebugLogger.d("mTv.getLayout().getHeight() = " + textView.getLayout().getHeight());
            }
            DebugLogger.d("mBgIv.getMeasuredHeight() = " + backgroundView.getMeasuredHeight());
            DebugLogger.d("mBgIv.getMeasuredWidth() = " + backgroundView.getMeasuredWidth());

        }
    }
}
