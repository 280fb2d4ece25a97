package app.listener;

import app.refresh.OnRefreshListener;
import app.refresh.SlideView;
import app.refresh.UsageRecordManager;
import app.state.ViewState;

import androidx.annotation.NonNull;

/**
 * 事件的默认实现，便于使用部分的事件
 */
public class DefaultListenerAdapter implements FullListener {
    /**
     * Every callback in this adapter is an empty no-op. A subclass overrides only the events it
     * cares about and silently ignores the rest.
     */
    @Override
    public void onRowInserted(UsageRecordManager viewRecord, int position, int count) {

    }

    @Override
    public void onRowRemoved(UsageRecordManager viewRecord, int position, int count) {

    }

    @Override
    public void onRowUpdated(UsageRecordManager viewRecord, boolean fromUser, float offset, int start, int count, int position) {

    }

    @Override
    public void onRowSelected(UsageRecordManager viewRecord, boolean selected) {

    }

    @Override
    public void onPageChanged(SlideView search, int x, int scrollCount) {

    }

    @Override
    public void onSlideStarted(SlideView search, boolean fromUser, float offset, int start, int count, int position) {

    }

    @Override
    public void onSlideEnded(SlideView view, boolean fromUser) {

    }

    @Override
    public void onSlideMoved(SlideView view, int current, int count) {

    }

    /**
     * The inherited callbacks below do nothing either. Their non-null parameters are never read
     * here.
     */
    @Override
    public void onDetached(@NonNull OnRefreshListener oldView) {

    }

    @Override
    public void onPairEvent(@NonNull OnRefreshListener refreshView, @NonNull ViewState listener, @NonNull ViewState second) {

    }

    @Override
    public void onEvent(@NonNull OnRefreshListener refreshView) {

    }
}
