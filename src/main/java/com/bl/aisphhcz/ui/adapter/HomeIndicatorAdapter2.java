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

import app.pager.PageListener;
import app.pager.TabCallback;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter2 extends PagerTitleAdapter {

    @Override
    public TabCallback createIndicatorView(final Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        // Both views are final locals, so the anonymous listener below restyles exactly the views
        // of this one tab.
        final TextView titleText = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        final ImageView indicatorView = commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setTextSize(18);
                // The text is rebuilt from its plain string, so the new StyleSpan replaces the
                // previous weight instead of adding to it. The span covers every character, from 0
                // to length.
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorView.setVisibility(View.GONE);
                // The colour stays the same on deselect. Only the size (18 back to 16), the weight
                // and the indicator visibility tell the selected tab apart.
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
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
                // position is captured at creation time, so every tab always opens its own page.
                viewPager.setCurrentItem(position);
            }
        });
        titleText.setText(titles.get(position));
        return commonPagerTitleView;
    }

    @Override
    public PageListener createPageListener(Context context) {
        // This strip gets no page listener and returns null.
        return null;
    }

}
