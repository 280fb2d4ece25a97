package com.bl.baseutils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * 图片加载: a small builder over Glide. with(context), then the options, load(model) and
 * into(view).
 */
public class GlideLoader {

    private final RequestManager requestManager;
    private RequestOptions options = new RequestOptions();
    private boolean asBitmap;
    private Object model;

    private GlideLoader(Context context) {
        this.requestManager = Glide.with(context);
    }

    public static GlideLoader with(Context context) {
        return new GlideLoader(context);
    }

    /**
     * Decodes to a still bitmap (the first frame of a gif or video).
     */
    public GlideLoader asBitmap() {
        asBitmap = true;
        return this;
    }

    public GlideLoader placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    /**
     * Placeholder and error images; a non-empty signature makes a changed value load anew.
     */
    public GlideLoader options(int placeholderId, int errorId, String signature) {
        options = options.placeholder(placeholderId).error(errorId);
        if (signature != null && !signature.isEmpty()) {
            options = options.signature(new ObjectKey(signature));
        }
        return this;
    }

    /**
     * The app's default image while loading and on error.
     */
    public GlideLoader defaultOptions() {
        options = options.placeholder(R.drawable.default_image).error(R.drawable.default_image);
        return this;
    }

    /**
     * Loads past the caches, for an address whose image may have changed.
     */
    public GlideLoader newRequest() {
        options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        return this;
    }

    /**
     * Scales the image to fill the view, cutting off what lies outside its aspect ratio.
     */
    public GlideLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public GlideLoader load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        if (asBitmap) {
            requestManager.asBitmap().load(model).apply(options).into(view);
        } else {
            requestManager.load(model).apply(options).into(view);
        }
    }
}
