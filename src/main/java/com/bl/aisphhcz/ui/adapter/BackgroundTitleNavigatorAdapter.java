/*
 * Builds the clickable tab titles for a pager indicator, one per entry in the inherited titles
 * list, each showing its title on a rounded background. CommonPagerTitleView reports selection
 * changes back to each tab: the selected tab gets white text on one background, and every other
 * tab gets the title colour on a white background. Nothing is animated during a swipe. Tapping a
 * tab moves the inherited viewPager to that tab's index.
 */
package com.bl.aisphhcz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.painting.R;

import app.pager.PageListener;
import app.pager.TabCallback;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BackgroundTitleNavigatorAdapter extends PagerTitleAdapter {

    @Override
    public TabCallback createIndicatorView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The layout must contain home_indicator_text, because every selection callback below
        // writes to that view.
        commonPagerTitleView.setContentView(R.layout.layout_aidraw_indicator);
        final TextView titleText = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            // The colour and the background are always switched together, so a tab never shows a
            // mix of the two styles.
            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setBackgroundResource(R.drawable.rect_white_r18);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                titleText.setBackgroundResource(R.drawable.rect_ff843a_r18);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });


        // The click handler captures this tab's index, so tab 2 always jumps to page 2 whatever
        // page is showing.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });

        // The index must be valid for the inherited titles list.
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
