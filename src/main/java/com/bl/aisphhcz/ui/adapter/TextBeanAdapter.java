/*
 * Fills settings-style rows with an icon, a title and, on the right, either a text value or an
 * icon. setItems stores the caller's list by reference, and getView reads the entry at bind time.
 * The entry's text decides which of the two right-side views is visible.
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
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.List;

public class TextBeanAdapter extends BaseAdapter {
    private List<TextBean> items;
    Context context;

    public TextBeanAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TextBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no list set the adapter reports zero rows, so getView is not asked for any.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is built once per inflated row and kept as its tag, so recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.m_pic_iv);
            holder.title = convertView.findViewById(R.id.m_name_tv);
            holder.text = convertView.findViewById(R.id.right_tv);
            holder.rightIcon = convertView.findViewById(R.id.right_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TextBean bean = items.get(position);
        // imgId must be a valid drawable resource id for setImageResource.
        holder.icon.setImageResource(bean.imgId);
        holder.title.setText(bean.title);

        // Exactly one right-side view is visible. Text that StringUtil.isEmpty treats as empty
        // shows the icon, while text such as "On" hides the icon and is shown instead. Both
        // visibilities are set in each branch, so a recycled row never keeps the other state.
        if (StringUtil.isEmpty(bean.text)) {
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(bean.text);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView text;
        ImageView rightIcon;
    }
}
