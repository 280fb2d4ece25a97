/*
 * Builds the tab titles for a MagicIndicator pager strip, one CommonPagerTitleView per position,
 * each inflated from a layout holding a label and an indicator view. The selected tab shows its
 * indicator in title_color with bold text, while other tabs hide it and use second_color with
 * normal weight. Clicking a tab moves the inherited viewPager to that position, and the label
 * comes from the inherited titles list. No page listener is supplied.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;

import app.pager.PageListener;
import app.pager.TabCallback;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ExtractCopyIndicatorAdapter extends PagerTitleAdapter {

    @Override
    public TabCallback createIndicatorView(final Context context, final int position) {
        // A new title view is made on every call. The listeners below capture this view's own
        // label and indicator through final locals, so each tab restyles only itself.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_extract_copy_indicator);
        final TextView titleText = commonPagerTitleView.findViewById(R.id.indicator_text);
        final View indicatorView = commonPagerTitleView.findViewById(R.id.indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setTextSize(16);
                // getText().toString() drops any earlier span, so the single bold StyleSpan over
                // the whole text replaces the old weight instead of stacking on it. Empty text
                // gives a zero-length span.
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorView.setVisibility(View.GONE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                // The size is 16 in both states, so only the colour, the weight and the indicator
                // change between selected and deselected tabs.
                titleText.setTextSize(16);
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(styleSpan, 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the view was created decides which page opens, so
                // each tab always selects its own index.
                viewPager.setCurrentItem(position);
            }
        });
        // Runs after the listener is set up. The position must be a valid index into titles.
        titleText.setText(titles.get(position));
        return commonPagerTitleView;
    }

    @Override
    public PageListener createPageListener(Context context) {
        return null;
    }

}
