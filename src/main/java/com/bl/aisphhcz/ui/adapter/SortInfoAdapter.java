/*
 * Shows a searchable list of entries, each with a collect toggle whose state lives in shared
 * preferences as a JSON list under the COLLECT_DATA key. setItems keeps the given list as the
 * visible list and copies it into a full list, and filter rebuilds the visible list from that copy
 * by title. Each bind reads the stored list to choose the collect icon. A tap toggles the entry in
 * the stored list, redraws the rows, saves the list and posts a refresh event on RxBus.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SortInfoAdapter extends BaseAdapter {
    Context context;
    List<SortInfo> items;
    /**
     * Full copy used as the search source; only setItems refills it.
     */
    List<SortInfo> allItems = new ArrayList<>();

    public SortInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's own list becomes the visible list, and filter clears and refills it, so the
     * caller sees the filtered contents; the list must not be null because addAll reads it.
     */
    public void setItems(List<SortInfo> items) {
        this.items = items;
        allItems.clear();
        allItems.addAll(items);
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortInfo info = items.get(position);
        // The handler is replaced on every bind so a recycled row toggles the entry it now shows,
        // not the one it held before.
        holder.collectIcon.setOnClickListener(view -> toggleCollect(info, view));
        // The stored list is parsed again for each row; the "[]" default gives an empty list when
        // nothing is saved, and membership uses List.contains, so it follows SortInfo's equals.
        List<SortInfo> collectList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (collectList.contains(info)) {
            holder.collectIcon.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectIcon.setImageResource(R.mipmap.ic_collect_unchecked);
        }
        holder.titleView.setText(info.title);
        holder.contentView.setText(info.content);
        // Backgrounds cycle every six rows; position 7 gives 7 % 6 = 1, the second background.
        switch (position % 6) {
            case 0:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_1);
                break;
            case 1:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_2);
                break;
            case 2:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_3);
                break;
            case 3:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_4);
                break;
            case 4:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_5);
                break;
            case 5:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_6);
                break;
        }
        return convertView;
    }

    /**
     * Reads the stored list afresh, then removes the entry if it is present or adds it otherwise.
     * Only adding sends an analytics event with the entry's title. Rows are then redrawn so the
     * icons match, the list is saved back, and a CustomDialog carrying COLLECT_DATA is posted
     * under the "refresh" tag for subscribers.
     */
    private void toggleCollect(SortInfo info, View view) {
        List<SortInfo> collectList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (collectList.contains(info)) {
            collectList.remove(info);
        } else {
            collectList.add(info);
            UmengUtil.exportEvent("收藏", info.title);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(collectList));
        RxBus.get().post("refresh", new CustomDialog("COLLECT_DATA"));
    }


    static class ViewHolder {
        ImageView collectIcon;
        TextView titleView;
        TextView contentView;
        ConstraintLayout itemLayout;

        ViewHolder(View view) {
            collectIcon = view.findViewById(R.id.collect_iv);
            titleView = view.findViewById(R.id.m_sort_tv);
            contentView = view.findViewById(R.id.m_tip_tv);
            itemLayout = view.findViewById(R.id.item_cl);
        }
    }

    public void filter(String query) {
        // Backslashes are removed before quoting, so a query of "a\b" searches for "ab".
        if (!StringUtil.isEmpty(query)) {
            query = query.replaceAll("\\\\", "");
        }
        // The visible list is emptied first and then refilled in full-list order; an empty query
        // matches every title and so restores the whole list.
        items.clear();
        // Case-insensitive literal match of the query against every title
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(query)));
        for (int i = 0; i < allItems.size(); i++) {
            java.util.regex.Matcher m = p.matcher(allItems.get(i).title);
            // find matches anywhere in the title, so a query of "ab" keeps a title such as
            // "Cabin".
            if (m.find()) {
                items.add(allItems.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
