/*
 * Shows images from local file paths in an AdapterView, loading each path as a bitmap through
 * GlideLoader into a recycled row. The holder kept in the row's tag avoids repeated view lookups.
 * setImagePaths does not notify, so callers refresh the view themselves.
 */
package com.bl.aisphhcz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bl.baseutils.glide.GlideLoader;

import java.io.File;
import java.util.ArrayList;

public class PreviewImageAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> imagePaths;

    public PreviewImageAdapter(Context context) {
        this.context = context;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object getItem(int i) {
        return imagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_preview, null);
            holder = new ImageHolder(view);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // The context is cast to Activity, so this adapter must be built with an Activity. Each
        // path is wrapped in a File, so it must be a file system path, not a URL.
        GlideLoader.with((Activity) context).asBitmap().load(new File(imagePaths.get(i))).into(holder.imageView);
        return view;
    }

    static class ImageHolder {
        ImageView imageView;

        ImageHolder(View view) {
            imageView = view.findViewById(R.id.m_pic_iv);
        }
    }
}
