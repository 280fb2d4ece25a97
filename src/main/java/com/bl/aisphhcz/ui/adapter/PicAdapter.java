/*
 * ListView adapter that shows one image per URL with a close icon on every tile. getView loads
 * each URL into the tile's image through GlideLoader as a bitmap. Tapping a close icon passes the
 * tile's position to the registered listener, which decides what to do with it. The URL list is
 * set by reference and is read again on every draw.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bl.painting.R;
import com.bl.baseutils.glide.GlideLoader;

import java.util.List;
import callback.ApiCallbacks;

public class PicAdapter extends BaseAdapter {

    Context context;
    List<String> urls;

    public PicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Receives the position of a tapped close icon. It must be set before any tap.
     */
    ApiCallbacks.ItemClickListener listener;

    public void setOnItemsClickListener(ApiCallbacks.ItemClickListener onCallBackListener) {
        this.listener = onCallBackListener;
    }

    @Override
    public int getCount() {
        // With no URL list set, the grid shows no tiles.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The holder is stored in the tag so a recycled view skips the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The close icon is made visible on every bind, so a recycled view always shows it.
        viewHolder.closeImage.setVisibility(View.VISIBLE);
        // The load targets the recycled ImageView, so a new request for that view replaces the
        // image it showed before.
        GlideLoader.with(context)
                .asBitmap()
                .load(urls.get(position))
                .into(viewHolder.picImage);

        viewHolder.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports the position bound most recently to this view, not a URL.
                listener.onItemsClick(position);
            }
        });

        return convertView;
    }

    /**
     * The new list shows only once the caller refreshes the adapter.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    static class ViewHolder {
        ImageView picImage;
        ImageView closeImage;

        ViewHolder(View view) {
            this.picImage = view.findViewById(R.id.m_pic_iv);
            this.closeImage = view.findViewById(R.id.m_close_iv);
        }
    }
}
