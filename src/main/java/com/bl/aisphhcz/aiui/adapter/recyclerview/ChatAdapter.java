/*
 * Drives a two-sided chat list over StreamInfo messages. Each row's role picks a left or right
 * bubble layout, and the holder draws the message text on an arrow-shaped background next to a
 * round avatar. The two avatar paths live on the adapter rather than on the messages, so every row
 * on one side shows the same image. Setting either path records the current time and refreshes all
 * rows, and that time goes into the Glide request signature when avatars load. captureItemBitmap
 * scrolls to a row and copies its bubble layout into a bitmap.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ArrowDrawable;
import com.bl.baseutils.glide.TimestampSignature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import callback.ChatCallback;
import contract.ChatListener;

public class ChatAdapter extends BaseDataAdapter<StreamInfo> implements ChatListener, ChatCallback {

    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_LEFT = 0;
    private static final int VIEW_TYPE_RIGHT = 1;

    private String leftImagePath;
    private String rightImagePath;
    /**
     * Each holds the time of the last change to the matching path, and is 0 until a path is set.
     * It is passed to TimestampSignature on every avatar load for that side.
     */
    private long leftUpdateTime = 0;
    private long rightUpdateTime = 0;

    public ChatAdapter(@NonNull Context context) {
        super(context);
    }

    public String getLeftImagePath() {
        return leftImagePath;
    }

    @Override
    public int getItemViewType(int position) {
        StreamInfo streamInfo = getItem(position);
        // Messages with role user go right; assistant, any other role and a null role all go left.
        // Calling equals on the literal keeps a null role from throwing.
        if ("user".equals(streamInfo.getRole())) {
            return VIEW_TYPE_RIGHT;
        } else if ("assistant".equals(streamInfo.getRole())) {
            return VIEW_TYPE_LEFT;
        }
        return VIEW_TYPE_LEFT;
    }

    public void setRightImagePath(String rightImagePath) {
        this.rightImagePath = rightImagePath;
        // Taking a new time before the refresh means rebound rows carry a new signature value,
        // even when the same path is set again.
        rightUpdateTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    public String getRightImagePath() {
        return rightImagePath;
    }

    /**
     * Runs entirely on the caller's thread: it starts a smooth scroll, sleeps 100 ms, then looks
     * up the holder. It returns null for a null view, a position outside the adapter's count, or a
     * row that still has no left or right holder by then.
     */
    public Bitmap captureItemBitmap(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.smoothScrollToPosition(position);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            View mBitmap = null;
            if (viewHolder instanceof RightViewHolder) {
                mBitmap = ((RightViewHolder) viewHolder).contentLayout;
                mBitmap.setDrawingCacheEnabled(true);
                mBitmap.buildDrawingCache();
            } else if (viewHolder instanceof LeftViewHolder) {
                mBitmap = ((LeftViewHolder) viewHolder).contentLayout;
                mBitmap.setDrawingCacheEnabled(true);
                mBitmap.buildDrawingCache();
            }

            if (mBitmap != null) {
                // createBitmap copies the drawing cache, so the result stays usable after the
                // cache is turned off on the next line.
                bitmap = Bitmap.createBitmap(mBitmap.getDrawingCache());
                mBitmap.setDrawingCacheEnabled(false);
            }
        }
        return bitmap;
    }

    public void setLeftImagePath(String leftImagePath) {
        this.leftImagePath = leftImagePath;
        leftUpdateTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type falls back to the left layout, matching the default in
        // getItemViewType.
        switch (viewType) {
            case VIEW_TYPE_RIGHT:
                return new RightViewHolder();
            case VIEW_TYPE_LEFT:
            default:
                return new LeftViewHolder();
        }
    }

    /**
     * Incoming-side bubble: the arrow points left, the fill is the cf4f4f4 colour, and the avatar
     * comes from leftImagePath with icon_role_left shown on error.
     */
    private final class LeftViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final ImageView headView;
        private final TextView contentView;
        private final LinearLayout contentLayout;

        public LeftViewHolder() {
            super(R.layout.item_chat_letf_tw);
            headView = findViewById(R.id.head_iv);
            contentView = findViewById(R.id.content_tv);
            contentLayout = findViewById(R.id.content_ll);
        }

        @Override
        public void bind(int position) {

            // A fresh drawable is built on every bind, because the holder is reused across rows.
            // All sizes are given in dp and converted to pixels by Utils.dip2px.
            ArrowDrawable arrowDrawable = new ArrowDrawable(Gravity.LEFT, Utils.dip2px(8f));
            arrowDrawable.setArrowsRadius(Utils.dip2px(3f));
            arrowDrawable.setArrowsHeight(Utils.dip2px(8f));
            arrowDrawable.setArrowsWidth(Utils.dip2px(12f));
            arrowDrawable.setUniformPadding(Utils.dip2px(10f));
            arrowDrawable.setColor(getResources().getColor(R.color.cf4f4f4));
            contentView.setBackground(arrowDrawable);

            StreamInfo stream = getItem(position);
            contentView.setText(stream.getContent());

            // The avatar uses full disk caching and the memory cache, and circleCrop cuts it into
            // a circle.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop()
                    .error(R.mipmap.icon_role_left);
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                    .load(leftImagePath)
                    .apply(options)
                    .signature(new TimestampSignature(leftUpdateTime));
            requestBuilder.into(headView);

        }
    }


    /**
     * Mirror of LeftViewHolder for outgoing messages: the arrow points right, the fill is the
     * c95ec69 colour, and the avatar comes from rightImagePath with icon_role_right shown on
     * error.
     */
    private final class RightViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView contentView;
        private final ImageView headView;
        private final LinearLayout contentLayout;

        public RightViewHolder() {
            super(R.layout.item_chat_right_tw);
            contentView = findViewById(R.id.content_tv);
            headView = findViewById(R.id.head_iv);
            contentLayout = findViewById(R.id.content_ll);
        }

        @Override
        public void bind(int position) {
            ArrowDrawable arrowDrawable = new ArrowDrawable(Gravity.RIGHT, Utils.dip2px(8f));
            arrowDrawable.setArrowsRadius(Utils.dip2px(3f));
            arrowDrawable.setArrowsHeight(Utils.dip2px(8f));
            arrowDrawable.setArrowsWidth(Utils.dip2px(12f));
            arrowDrawable.setUniformPadding(Utils.dip2px(10f));
            arrowDrawable.setColor(getResources().getColor(R.color.c95ec69));
            contentView.setBackground(arrowDrawable);

            StreamInfo stream = getItem(position);
            contentView.setText(stream.getContent());

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop()
                    .error(R.mipmap.icon_role_right);
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                    .load(rightImagePath)
                    .apply(options)
                    .signature(new TimestampSignature(rightUpdateTime));
            requestBuilder.into(headView);
        }
    }

}
