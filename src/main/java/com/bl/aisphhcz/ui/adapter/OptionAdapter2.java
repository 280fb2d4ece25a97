/*
 * A list adapter over three parallel arrays (names, hints and image resource ids), each filled by
 * its own setter before the list is shown. The count comes from names alone, and getView reads all
 * three arrays at the same index, so hints and images need at least as many entries as names. The
 * setters do not call notifyDataSetChanged, so the caller must refresh the list after changing
 * data. selectedPosition starts at -1 and is not read here.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;

public class OptionAdapter2 extends BaseAdapter {

    Context context;
    String[] names;
    String[] hints;
    int[] images;
    public int selectedPosition = -1;

    public OptionAdapter2(Context context) {
        this.context = context;
    }

    public void setHints(String[] hints) {
        this.hints = hints;
    }

    @Override
    public int getCount() {
        // A null names array gives 0 rows, so getView is never called before setNames.
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.m_pic_iv);
            holder.nameView = convertView.findViewById(R.id.m_name_tv);
            holder.hintView = convertView.findViewById(R.id.m_hint_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three arrays are indexed by the same position. A shorter hints or images array
        // throws ArrayIndexOutOfBoundsException on the later rows.
        holder.imageView.setImageResource(images[position]);
        holder.nameView.setText(names[position]);
        holder.hintView.setText(hints[position]);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView hintView;
    }

    public void setNames(String[] infos) {
        this.names = infos;
    }

    public void setImages(int[] imags) {
        this.images = imags;
    }
}
