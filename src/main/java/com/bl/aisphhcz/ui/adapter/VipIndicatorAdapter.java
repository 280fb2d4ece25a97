/*
 * Builds each VIP-centre tab title for a MagicIndicator navigator. Tab 0 always shows
 * ic_vip_charge_1 and every other tab shows ic_vip_charge_2, whether selected or not, so only the
 * text changes with selection: selected titles are title_color, 19sp and bold; the others are
 * color_d68b1f, 17sp and normal. A tap moves the inherited viewPager to the tab's position.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class VipIndicatorAdapter extends PagerTitleAdapter {
    @Override
    public app.pager.TabCallback createIndicatorView(Context context, int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_vip_center_indicator);

        TextView textView = titleView.findViewById(R.id.indicator_text);
        ImageView imageView = titleView.findViewById(R.id.indicator_ima);
        // onEnter and onLeave do nothing, so the look changes only when a tab is fully selected or
        // deselected.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }


            @Override
            public void onDeselected(int index, int totalCount) {
                // The image is picked only by index, in the same way as in onSelected, so it stays
                // the same across selection changes.
                if (index == 0)
                    imageView.setImageResource(R.mipmap.ic_vip_charge_1);
                else
                    imageView.setImageResource(R.mipmap.ic_vip_charge_2);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_d68b1f));
                textView.setTextSize(17);
                // Rebuilding from plain text removes the previous span before the new weight is
                // applied to the whole title.
                SpannableString spanString = new SpannableString(textView.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spanString.setSpan(styleSpan, 0, spanString.length(), 0);
                textView.setText(spanString);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                if (index == 0)
                    imageView.setImageResource(R.mipmap.ic_vip_charge_1);
                else
                    imageView.setImageResource(R.mipmap.ic_vip_charge_2);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTextSize(19);
                SpannableString spanString = new SpannableString(textView.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(styleSpan, 0, spanString.length(), 0);
                textView.setText(spanString);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
            }
        });
        // titles is inherited and must hold an entry for every position the navigator asks for.
        textView.setText(titles.get(position));
        return titleView;
    }

    @Override
    public app.pager.PageListener createPageListener(Context context) {

        // The navigator gets no page listener from this adapter.
        return null;
    }
}
