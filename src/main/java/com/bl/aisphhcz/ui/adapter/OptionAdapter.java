/*
 * Fills a ListView with TextBean rows that each show an image resource and a title. Rows are
 * reused through a tagged ViewHolder.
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

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseAdapter {
    /**
     * Starts as an empty ArrayList. After setItems it is the caller's own list, so addItems then
     * appends into that list.
     */
    private List<TextBean> items = new ArrayList<>();
    Context context;

    /**
     * -1 means nothing is selected. This class never reads the field or updates it itself.
     */
    public int selectedPosition = -1;

    public OptionAdapter(Context context) {
        this.context = context;
    }
   public void setItems(List<TextBean> items) {
        this.items = items;
    }

    public void addItems(List<TextBean> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        // The null check covers setItems(null). getView and getItem would still index the list
        // directly.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_option2, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = view.findViewById(R.id.m_pic_iv);
            viewHolder.title = view.findViewById(R.id.m_name_tv);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        TextBean textBean = items.get(i);
        // imgId is used as a drawable resource id, so every item needs a valid one.
        viewHolder.icon.setImageResource(textBean.imgId);
        viewHolder.title.setText(textBean.title);
        return view;
    }
  public   List<TextBean> getItems(){
      return items;
  }

    @Override
    public TextBean getItem(int i) {
        return items.get(i);
    }

    private static class ViewHolder {
        ImageView icon;
        TextView title;
    }

}
