/*
 * Fills list rows with billing history entries, reusing one inflated row view per visible slot.
 * setItems stores the caller's list by reference, and getView reads it on every bind, so the list
 * must be set before the list view asks for rows. getView picks the fee text and a category label
 * from the entry's numeric type, and for the invoice types also from its state. It then fills the
 * description line and a two-line trade number and time text.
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
import com.bl.aisphhcz.network.bean.Bills;

import java.util.List;

public class BillsAdapter extends BaseAdapter {
    Context context;
    List<Bills.HistoryBean> items;

    public BillsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Bills.HistoryBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no list set the adapter reports zero rows, though getItem and getView still expect
        // a list once rows are requested.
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
        // The holder is built once per inflated row and kept as its tag, so a recycled convertView
        // reuses its looked-up views instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, null);
            holder = new ViewHolder();
            holder.descView = convertView.findViewById(R.id.desc);
            holder.tradeView = convertView.findViewById(R.id.trade);
            holder.feeView = convertView.findViewById(R.id.coins);
            holder.typeView = convertView.findViewById(R.id.type_tv);
            holder.tipView = convertView.findViewById(R.id.m_tip_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The type field must hold a decimal integer; any other text makes parseInt throw
        // NumberFormatException.
        int type = Integer.parseInt(items.get(position).getType());
        // The fee is made visible before the switch because type 15 hides it, and a recycled row
        // may still carry that hidden state.
        holder.feeView.setVisibility(View.VISIBLE);
        switch (type) {
            // Types not listed below fall here and show the raw fee with no currency suffix.
            default:
                holder.feeView.setText(items.get(position).getFee());
                holder.typeView.setText("客服更新");
                break;
            case 18:
                // The unit is appended to the fee text, so a fee of "9.9" shows as "9.9元".
                holder.feeView.setText(items.get(position).getFee() + "元");
                holder.typeView.setText("真人配音");
                break;
            case 15:
                holder.feeView.setVisibility(View.GONE);
                holder.typeView.setText("会员导出");
                break;
            case 12:
            case 13:
            case 14:
                holder.feeView.setText(items.get(position).getFee() + "元");
                holder.typeView.setText("开发票");
                holder.typeView.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.typeView.setBackgroundResource(R.drawable.rect_theme_7);
                // Only states "1", "2", "3" and "0" replace the label; any other state keeps the
                // label set just above.
                if ("1".equals(items.get(position).getState())) {
                    holder.typeView.setText("审核中");
                } else if ("2".equals(items.get(position).getState())) {
                    holder.typeView.setText("已驳回");
                } else if ("3".equals(items.get(position).getState())) {
                    holder.typeView.setText("已开票");
                } else if ("0".equals(items.get(position).getState())) {
                    holder.typeView.setText("开发票");
                }
                break;
        }
        holder.descView.setText(items.get(position).getDescription());
        // The trade number and the time go into one view, split across two lines by the newline.
        holder.tradeView.setText("流水号:" + items.get(position).getTradeno() + "\n" + items.get(position).getTime());
        return convertView;
    }

    private static class ViewHolder {
        TextView descView;
        TextView feeView;
        TextView typeView;
        TextView tipView;
        TextView tradeView;
    }
}
