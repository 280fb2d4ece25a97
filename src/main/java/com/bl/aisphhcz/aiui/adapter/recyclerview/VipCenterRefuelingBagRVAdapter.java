/*
 * Lists recharge packages as selectable cards showing a title, quota text, a struck-through
 * original price and a promotion price. One card is selected at a time. convert compares each
 * row's position with selectedPosition to set the background's selected state and the price
 * colour. setSelectedPosition changes the index and notifies the affected rows.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.painting.R;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VipCenterRefuelingBagRVAdapter extends BaseQuickAdapter<ChargeInfo, VipCenterRefuelingBagRVAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first package is selected by default.
     */
    private int selectedPosition = 0;

    public VipCenterRefuelingBagRVAdapter() {
        super(R.layout.item_vip_center_refueling_bag);
    }

    public void setSelectedPosition(int position) {
        // Negative positions are ignored, and setting the current selection again returns without
        // a refresh.
        if (position < 0 || position > getItemCount()) {
            return;
        }
        if (position == selectedPosition) {
            return;
        }

        int preSelPosition = selectedPosition;
        selectedPosition = position;
        // The new row and then the previous row are notified, so both rebind with their new
        // selected state.
        notifyItemChanged(position);

        if (preSelPosition >= 0 || preSelPosition < getItemCount()) {
            notifyItemChanged(preSelPosition);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    protected void convert(@NonNull ViewHolder viewHolder, ChargeInfo chargeInfo) {
        // convert receives only the item, so the row's position comes from getItemPosition for
        // comparison with the selection.
        int position = getItemPosition(chargeInfo);
        viewHolder.titleTv.setText(chargeInfo.getTitle());
        viewHolder.bgIv.setSelected(position == selectedPosition);
        // The format string fills its two placeholders with the oil video duration and
        // oil_aiimg_num, in that order.
        viewHolder.tipTv.setText(String.format("%s视频时长   %s张绘画张数",chargeInfo.getOilVideoDuration(),chargeInfo.oil_aiimg_num));

        viewHolder.originalPriceTv.setText(String.format("原价%s", Utils.setFormat("#.##", chargeInfo.getPrice())));
        // setFlags replaces every paint flag, including antialiasing, so antialiasing is turned
        // back on right after the strike-through is set.
        viewHolder.originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.originalPriceTv.getPaint().setAntiAlias(true);
        viewHolder.priceTv.setText(String.format("￥%s",chargeInfo.promotionPrice));
        // The selected card's price is red and the others use title_color. Both branches are
        // needed because holders are recycled.
        if (position == selectedPosition){
            viewHolder.priceTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            viewHolder.priceTv.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        //设置提示
        if (!StringUtil.isEmpty(chargeInfo.productId) && chargeInfo.productId.endsWith(".oil.senior")){
            // StringUtil.isEmpty is checked before endsWith, so items with an empty or missing
            // product id never show the hot label.
            viewHolder.hotTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hotTv.setVisibility(View.GONE);
        }

    }


    public static class ViewHolder extends BaseViewHolder  {

        final TextView titleTv;
        final TextView tipTv;
        final TextView priceTv;
        final TextView originalPriceTv;
        ImageView bgIv;
        final TextView hotTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            tipTv = itemView.findViewById(R.id.tip_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            originalPriceTv = itemView.findViewById(R.id.original_price_tv);
            bgIv = itemView.findViewById(R.id.bg_iv);
            hotTv = itemView.findViewById(R.id.hot_tv);
        }
    }
}
