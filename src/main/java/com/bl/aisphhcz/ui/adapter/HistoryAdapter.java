/*
 * Feeds a ListView-style widget with PersonalInfo records, showing each record's time and its
 * content after a fixed prefix label. Rows are recycled: a new view is inflated only when none is
 * passed in, and the HistoryHolder kept as its tag saves repeated findViewById calls. setItems
 * only swaps the list, so the caller must call notifyDataSetChanged to redraw.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    Context context;
    List<PersonalInfo> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HistoryHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            holder = new HistoryHolder(view);
            view.setTag(holder);
        } else {
            holder = (HistoryHolder) view.getTag();
        }
        holder.timeView.setText(items.get(i).time);
        holder.contentView.setText("收集内容：" + items.get(i).content);
        return view;
    }

    static class HistoryHolder {
        TextView timeView;
        TextView contentView;

        HistoryHolder(View view) {
            timeView = view.findViewById(R.id.m_time_tv);
            contentView = view.findViewById(R.id.m_content_tv);
        }
    }
}
