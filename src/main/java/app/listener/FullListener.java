package app.listener;

import app.refresh.SlideView;
import app.refresh.UsageRecordManager;

/**
 * 完整的事件接口
 */
public interface FullListener extends CombinedListener,PairListener{
    /**
     * Every callback here is abstract; DefaultListenerAdapter supplies empty bodies so
     * implementers override only what they need.
     */
    void onRowInserted(UsageRecordManager viewRecord, int position, int count);

    void onRowRemoved(UsageRecordManager viewRecord, int position, int count);

    /**
     * onRowUpdated and onSlideStarted share one parameter order after their first argument.
     */
    void onRowUpdated(UsageRecordManager viewRecord, boolean fromUser, float offset,int start, int count,int position);

    void onRowSelected(UsageRecordManager viewRecord, boolean selected);

    void onPageChanged(SlideView search, int x, int scrollCount);

    void onSlideStarted(SlideView search, boolean fromUser, float offset,int start, int count,int position);

    void onSlideEnded(SlideView view, boolean fromUser);

    void onSlideMoved(SlideView view, int current, int count);
}
