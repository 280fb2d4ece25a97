/*
 * Turns a laid-out RecyclerView into one tall bitmap. Each adapter position gets a fresh view
 * holder, which is bound, measured at the list's inner width and drawn into its own bitmap. The
 * pieces are then stacked top to bottom inside the list's padding, on a canvas painted with the
 * list's background. Items that measure zero high are left out. Off the main thread, the work is
 * posted to the list and the caller blocks until it finishes.
 */
package com.bl.aisphhcz.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

/**
 * 长截图 of a RecyclerView: every item is bound, measured at the list's width and drawn below the
 * previous one, on the list's background.
 */
public class RecyclerViewScreenshotHelper {

    /**
     * Null when the list has no adapter, no items or no width yet.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap createLongScreenshot(RecyclerView recyclerView) {
        // Binding items (and the images they load) must happen on the main thread: a caller on
        // another thread waits for it there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // A one-element array lets the posted lambda hand its bitmap back, since the lambda
            // can only capture effectively final locals.
            Bitmap[] shot = new Bitmap[1];
            CountDownLatch done = new CountDownLatch(1);
            recyclerView.post(() -> {
                try {
                    shot[0] = createLongScreenshot(recyclerView);
                } finally {
                    // Counting down in finally releases the waiting caller even when the
                    // screenshot throws; the caller then gets null.
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the caller gets whatever shot[0] holds at
                // that moment, usually null.
                Thread.currentThread().interrupt();
            }
            return shot[0];
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        if (adapter == null || adapter.getItemCount() == 0 || width <= 0) {
            return null;
        }
        int count = adapter.getItemCount();
        Bitmap[] items = new Bitmap[count];
        int totalHeight = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
        // Items get the width inside the horizontal padding: a 1080 px list with 24 px on each
        // side lays items out 1032 px wide.
        int itemWidth = width - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a positive fixed height is applied exactly; match_parent and wrap_content
            // (negative constants) and 0 let the item take its natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), heightSpec);
            // Layout must come before draw so that child views get their positions and sizes.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // A zero-height item leaves null in items and adds nothing to totalHeight, and the
            // drawing loop skips it.
            if (view.getMeasuredHeight() <= 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            items[i] = bitmap;
            totalHeight += view.getMeasuredHeight();
        }
        // The height is at least 1 because createBitmap rejects a zero height, which would happen
        // with no padding and only zero-height items.
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, totalHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable background = recyclerView.getBackground();
        if (background != null) {
            // The background is stretched over the whole long image, not just the list's on-screen
            // size.
            background.setBounds(0, 0, width, totalHeight);
            background.draw(canvas);
        }
        // Running y offset: each item is drawn at the left padding, directly below the previous
        // one.
        int top = recyclerView.getPaddingTop();
        for (Bitmap bitmap : items) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, recyclerView.getPaddingLeft(), top, null);
                top += bitmap.getHeight();
                // Each piece is recycled once it is copied onto the result, releasing its pixel
                // memory before the next one is drawn.
                bitmap.recycle();
            }
        }
        return result;
    }
}
