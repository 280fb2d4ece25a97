/*
 * Builds one tab title view per page for a pager indicator, each holding a text label and an
 * indicator view. Selecting a tab shows the indicator, colors the label and makes it bold, while
 * deselecting hides the indicator and restores the plain color and weight. Tapping a tab moves the
 * pager given through setViewPager to that page. Tab labels come from the title list that the
 * parent class fills.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.pager.PageListener;
import app.pager.TabCallback;

import com.bl.painting.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorTitleAdapter extends PagerTitleAdapter {
    @Override
    public PageListener createPageListener(Context context) {
        // No page listener is supplied, so callers receive null.
        return null;
    }

    @Override
    public TabCallback createIndicatorView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_luxury_car_indicator);
        final TextView titleView = (TextView) commonPagerTitleView.findViewById(R.id.indicator_text);
        final View indicatorImag = commonPagerTitleView.findViewById(R.id.indicator_ima);
        // The enter and leave callbacks are empty, so only the final selected or deselected state
        // changes the look, not the scroll progress between tabs.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorImag.setVisibility(View.VISIBLE);
                titleView.setTextSize(14);
                titleView.setTextColor(Color.parseColor("#4366FF"));
                // The span is rebuilt from the current text, so it restyles whatever title was set
                // at the end of this method, covering its whole length.
                SpannableString spannableString = new SpannableString(titleView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(span, 0, spannableString.length(), 0);
                titleView.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorImag.setVisibility(View.GONE);
                titleView.setTextSize(14);
                titleView.setTextColor(Color.parseColor("#333333"));
                // Plain text is rebuilt with a normal style span, which replaces the bold span
                // left by onSelected.
                SpannableString spannableString = new SpannableString(titleView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(span, 0, spannableString.length(), 0);
                titleView.setText(spannableString);
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewPager is the inherited field, so setViewPager must be called before any tab
                // is tapped.
                viewPager.setCurrentItem(position);
            }
        });
        // Position must be below the title count; for example, three titles allow positions 0 to
        // 2.
        titleView.setText(titles.get(position));
        return commonPagerTitleView;
    }
}
