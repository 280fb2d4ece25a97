/*
 * Shows an array of strings as labels, with the one at selectedPosition highlighted;
 * selectedPosition is 0 until changed. Callers set selectedPosition directly or through
 * selectByText, and set itemHeight to resize rows. None of the setters or selectByText notifies,
 * so the caller must call notifyDataSetChanged for getView to repaint the rows.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;

public class TableAdapter2 extends BaseAdapter {
    Context context;
    String[] items;
    private int type = 0;
    public int selectedPosition = 0;
    /**
     * Height in dp for each label; 0 or less keeps the layout's own size.
     */
    public int itemHeight;

    public TableAdapter2(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TableHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            holder = new TableHolder(view);
            view.setTag(holder);
        } else {
            holder = (TableHolder) view.getTag();
        }
        // A positive itemHeight fixes the label at 88 dp wide and itemHeight dp tall, converted to
        // pixels by Utils.dip2px; a value of 40, for example, gives an 88 by 40 dp box.
        if (itemHeight > 0) {
            holder.nameView.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, 88), Utils.dip2px(context, itemHeight)));
        }
        // The selected row gets the rect_blue_6 background with white text, and every other row
        // gets the rect_cf7f7f7_r6 background with title_color text.
        if (selectedPosition == i) {
            holder.nameView.setBackgroundResource(R.drawable.rect_blue_6);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.rect_cf7f7f7_r6);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        holder.nameView.setText(items[i]);
        return view;
    }

    /**
     * Empty text is ignored. Otherwise the first equal item becomes selected, and a miss leaves
     * the selection unchanged.
     */
    public void selectByText(String text) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            if (text.equals(items[i])) {
                selectedPosition = i;
                return;
            }
        }
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    static class TableHolder {
        TextView nameView;

        TableHolder(View view) {
            nameView = view.findViewById(R.id.m_name_tv);
        }
    }
}
