package app.pager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Receives page change events.
 */
public interface PageListener {

    /**
     * Called with the new list of tab items.
     *
     * @param viewPortTabs The new tab items
     */
    void onPagesChanged(List<PositionData> viewPortTabs);

    /**
     * Here offset is a float and the pixel count an int, the reverse of
     * TabCallback.dispatchScroll.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
