/*
 * ListView adapter for membership charge plans. It shows each plan's duration label, a per-day
 * tip, a formatted promotion price and a struck-through original price. One position, held in the
 * public selectedPosition, gets the highlighted background. Plans with quantity 360 or more always
 * get a fixed lifetime label and tip. Shorter plans take their label from the plan title, or from
 * the month count when the title is empty.
 */
package com.bl.aisphhcz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;

import java.util.List;

public class VipAdapter extends BaseAdapter {

    Context context;
    List<ChargeInfo> items;
    /**
     * Set by the caller to move the highlight. The change appears only after the list redraws.
     */
    public int selectedPosition = 0;

    public VipAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ChargeInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null item list shows no rows.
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);
            // Views are looked up once per inflation and cached in the holder. unitText and
            // discountIcon are looked up but not set in this method.
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.m_time_tv);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.m_price_tv);
            viewHolder.oldPriceText = (TextView) convertView.findViewById(R.id.m_old_price_tv);
            viewHolder.unitText = (TextView) convertView.findViewById(R.id.m_unit_tv);
            viewHolder.tipText = (TextView) convertView.findViewById(R.id.m_tip_tv);
            viewHolder.discountIcon = (ImageView) convertView.findViewById(R.id.discounts_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The background is set in both branches so a recycled view never keeps an old highlight.
        if (selectedPosition == position) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_vip_r10);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_unvip_r10);
        }

        // getQuantity() must parse as a decimal integer, or Integer.parseInt throws
        // NumberFormatException and the row cannot be drawn.
        if (StringUtil.isEmpty(items.get(position).getTitle())) {
            // Quantity 360 or above counts as lifetime and gets fixed texts, so no per-day value
            // is worked out for it.
            if (Integer.parseInt(items.get(position).getQuantity()) >= 360) {
                viewHolder.timeText.setText("终身会员");
                viewHolder.tipText.setText("0.1元/天");
            } else {
                viewHolder.timeText.setText(items.get(position).getQuantity() + "个月");
                // Example: quantity "3" gives the label "3个月". Utils.div receives the promotion
                // price, the string "90" (3 × 30) and 1, and its result is wrapped with a prefix
                // and a per-day suffix.
                viewHolder.tipText.setText("低至" + Utils.div(items.get(position).getPromotionPrice(), (Integer.parseInt(items.get(position).getQuantity()) * 30) + "", 1) + "元/天");
            }
        } else {
            // With a title, lifetime plans still get the same fixed label and tip, so the title is
            // ignored for them.
            if (Integer.parseInt(items.get(position).getQuantity()) >= 360) {
                viewHolder.tipText.setText("0.1元/天");
                viewHolder.timeText.setText("终身会员");
            } else {
                viewHolder.timeText.setText(items.get(position).getTitle());
                // As in the empty-title branch, but with the plan's own title as the label and no
                // prefix before the value.
                viewHolder.tipText.setText(Utils.div(items.get(position).getPromotionPrice(), (Integer.parseInt(items.get(position).getQuantity()) * 30) + "", 1) + "元/天");
            }
        }

        // The "#.##" pattern is passed to Utils.setFormat for both prices.
        viewHolder.priceText.setText(Utils.setFormat("#.##", items.get(position).getPromotionPrice()));
        viewHolder.oldPriceText.setText("原价" + Utils.setFormat("#.##", items.get(position).getPrice()));
        // setFlags replaces every paint flag, clearing anti-aliasing, so the next line turns
        // anti-aliasing back on; the order of these two calls matters.
        viewHolder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.oldPriceText.getPaint().setAntiAlias(true);

        return convertView;
    }

    private static class ViewHolder {
        LinearLayout itemLayout;
        TextView timeText;
        TextView priceText;
        TextView oldPriceText;
        TextView unitText;
        TextView tipText;
        ImageView discountIcon;
    }

}
