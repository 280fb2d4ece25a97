/*
 * Holds the tab titles and the pager for indicator adapters, and the tab count is simply the
 * number of titles added.
 */
package com.bl.aisphhcz.ui.adapter;

import androidx.viewpager.widget.ViewPager;

import app.pager.IndicatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PagerTitleAdapter extends IndicatorAdapter {
    protected final List<String> titles = new ArrayList<>();
    protected ViewPager viewPager = null;

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * Both add methods append, so calling either one twice keeps the earlier titles and repeats
     * any title given again.
     */
    public void addTitles(String[] navigatorTitles) {
        titles.addAll(Arrays.asList(navigatorTitles));
    }

    public void addTitleList(List<String> navigatorTitles) {
        titles.addAll(navigatorTitles);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
