/*
 * Builds indicator tabs whose selected title turns bold, darker and gains a visible marker view
 * underneath. Unselected titles lose the marker and return to a grey, normal-weight style. Each
 * tab shows titles.get(index). Tapping a tab sets the inherited viewPager to that index. As
 * CommonPagerTitleView fires onSelected and onDeselected, each callback rewrites the title's text
 * with a fresh style span.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class BoldTitleNavigatorAdapter extends PagerTitleAdapter {

    @Override
    public TabCallback createIndicatorView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_video_innovation_indicator);
        final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.indicator_text);
        // The marker's visibility is the only change in layout between the two states.
        final View indicatorImage = commonPagerTitleView.findViewById(R.id.indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // GONE, not INVISIBLE, so a deselected tab takes no space for the marker.
                indicatorImage.setVisibility(View.GONE);
                // Both states use size 19, so only weight, colour and marker change, and the tab
                // width shifts only with the bold glyphs.
                titleText.setTextSize(19);
                titleText.setTextColor(Color.parseColor("#666666"));
                // Copying the text through toString() drops any older spans, so the NORMAL span
                // fully replaces an earlier BOLD one.
                SpannableString textStyle = new SpannableString(titleText.getText().toString());
                textStyle.setSpan(new StyleSpan(Typeface.NORMAL), 0, textStyle.length(), 0);
                titleText.setText(textStyle);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // Mirror of onDeselected: it shows the marker, sets the title colour and wraps the
                // same text in a BOLD span over its whole length.
                indicatorImage.setVisibility(View.VISIBLE);
                titleText.setTextSize(19);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                SpannableString textStyle = new SpannableString(titleText.getText().toString());
                textStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, textStyle.length(), 0);
                titleText.setText(textStyle);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });


        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });

        // The title starts as plain text; the bold span appears only once the indicator reports
        // this tab as selected.
        titleText.setText(titles.get(index));
        return commonPagerTitleView;

    }

    /**
     * No page listener is supplied for this style.
     */
    @Override
    public PageListener createPageListener(Context context) {
        return null;
    }

}
