/*
 * Fills a ListView with CompareInfos rows, each showing a word and its score as a percentage,
 * reusing inflated rows through a tagged ViewHolder.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.CompareInfos;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {
    List<CompareInfos> items;
    Context context;
    public CompareAdapter(Context context){
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setItems(List<CompareInfos> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reports zero rows until setItems is called, but getItem and getView assume a list is
        // already set.
        return items==null ? 0:items.size();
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
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            viewHolder = new ViewHolder();
            viewHolder.wordView = view.findViewById(R.id.m_txt_tv);
            viewHolder.rateView = view.findViewById(R.id.m_rate_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.wordView.setText(items.get(i).word);
        // The score is scaled by 100 and passed as a string to Utils.setFormat with the pattern
        // "0.##", then "%" is appended. For example, 0.5 is passed as "50.0".
        viewHolder.rateView.setText(Utils.setFormat("0.##",""+items.get(i).score*100.0F)+"%");


        return view;
    }


    private static class ViewHolder {
        TextView wordView,rateView;
    }

}
