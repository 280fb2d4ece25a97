/*
 * Shows an array of strings as text cells and highlights each position by looking it up in a map
 * of checked states. Checked cells get the light blue background and theme-colour text, and the
 * rest get a white background and title-colour text. The items and the map are set by the caller,
 * and neither setter calls notifyDataSetChanged. type, mode and selectedPosition are only held for
 * callers and are not read when drawing.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;

import java.util.HashMap;

public class TableAdapter extends BaseAdapter {

    Context context;
    String[] items;
    private int type = 0;
    public int mode = 0;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Keys are row positions. A missing key or false counts as unchecked, and the map starts
     * empty, so every row is unchecked at first.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public int selectedPosition;

    public TableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            // The holder looks up the name view once per inflated row, and recycled rows reuse it.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The null check keeps a missing key from unboxing to a NullPointerException. For example,
        // the map {2: true} highlights only row 2.
        if (checkedStates.get(position) != null && checkedStates.get(position)) {
            holder.nameView.setBackgroundResource(R.drawable.rect_blue_light_8);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.rect_white_8);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }

        holder.nameView.setText(items[position]);
        return convertView;
    }

    public void setCheckedStates(HashMap<Integer, Boolean> checkedStates) {
        // Only the reference is stored, so later edits the caller makes to the same map show up at
        // the next redraw.
        this.checkedStates = checkedStates;
    }

    static class ViewHolder {
        TextView nameView;

        ViewHolder(View view) {
            nameView = view.findViewById(R.id.m_name_tv);
        }
    }

    public void setItems(String[] infos) {
        this.items = infos;
    }

}
