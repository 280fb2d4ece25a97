/*
 * ListView adapter that shows one row per tip, with a title taken from names at the same index and
 * the tip text beneath it. The row count follows tips alone and is 0 while tips is unset, so names
 * must hold at least as many entries as tips. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.bl.aisphhcz.aiui.activity.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.painting.R;

import java.util.List;

public class PermissionListAdapter extends BaseAdapter {
    Context context;
    List<String> names;
    List<String> tips;

    public PermissionListAdapter(Context context) {
        this.context = context;
    }

    public void setNames(List<String> list) {
        this.names = list;
    }

    @Override
    public int getCount() {
        List<String> list = this.tips;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.tips.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view. Storing the holder in the tag spares later
        // calls the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_permission, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The title is the label plus a fixed suffix. A null label shows as the text "null" before
        // the suffix.
        viewHolder.titleView.setText(this.names.get(i) + "使用说明:");
        viewHolder.tipView.setText(this.tips.get(i));
        return view;
    }

    public void setTips(List<String> list) {
        this.tips = list;
    }

    static class ViewHolder {
        TextView titleView;
        TextView tipView;

        ViewHolder(View view) {
            this.titleView = view.findViewById(R.id.m_permission_tv);
            this.tipView = view.findViewById(R.id.m_tip_tv);
        }
    }
}
