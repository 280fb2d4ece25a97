/*
 * Callbacks that a tab indicator view receives: scroll progress, scroll position with selection
 * pixels, item-count changes and selection changes.
 */
package app.pager;

/**
 * Callbacks dispatched to a tab indicator view.
 */
public interface TabCallback {

    void dispatchScroll(int position, int positionOffset, float positionOffsetPixels,
            boolean isTabCurrent);

    void dispatchScrollPosition(int left, int top, float selectPixels, boolean isTabCurrent);

    void dispatchChange(int position, int itemCount);

    void dispatchSelect(int position, int currentItem);
}
