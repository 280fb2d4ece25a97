/*
 * Builds each home tab title for a MagicIndicator navigator. The title is filled from the
 * inherited titles list, and a tap moves the inherited viewPager to that tab's position. Selection
 * switches the title between two looks: when selected the indicator image is visible and the text
 * is theme_color, 16sp and bold; when not selected the image is gone and the text is title_color,
 * 14sp and normal.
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

public class HomeIndicatorAdapter extends PagerTitleAdapter {
    @Override
    public app.pager.TabCallback createIndicatorView(Context context, int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_home_indicator);

        TextView textView = titleView.findViewById(R.id.home_indicator_text);
        ImageView imageView = titleView.findViewById(R.id.home_indicator_ima);
        // onEnter and onLeave are empty, so the style snaps at selection changes instead of
        // blending during a swipe.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }


            @Override
            public void onDeselected(int index, int totalCount) {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTextSize(14);
                // getText().toString() drops any earlier span, so each call wraps the plain text
                // in exactly one style span over its whole length.
                SpannableString spanString = new SpannableString(textView.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spanString.setSpan(styleSpan, 0, spanString.length(), 0);
                textView.setText(spanString);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                imageView.setVisibility(View.VISIBLE);

                textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                textView.setTextSize(16);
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
        // position is captured by the click listener above, so each title view always selects its
        // own page.
        textView.setText(titles.get(position));
        return titleView;
    }

    @Override
    public app.pager.PageListener createPageListener(Context context) {

        // No page listener is supplied.
        return null;
    }
}
