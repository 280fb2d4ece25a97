package app.pager;

import java.util.List;

import tabs.TabItem;

/**
 * Receives page change events.
 */
public interface PageListener {

    /**
     * Called with the new list of tab items.
     *
     * @param viewPortTabs The new tab items
     */
    void onPagesChanged(List<TabItem> viewPortTabs);

    /**
     * Here offset is a float and the pixel count an int, the reverse of
     * TabCallback.dispatchScroll.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
