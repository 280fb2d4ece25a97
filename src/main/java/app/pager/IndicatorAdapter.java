package app.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Base class for providing tab indicator views.
 */
public abstract class IndicatorAdapter {
    /**
     * This adapter owns the observable and exposes it only through the final methods below.
     * Registered observers receive both change and invalidation notices.
     */
    private final DataSetObservable mObservable = new DataSetObservable();

    /**
     * Return the number of tabs in this adapter.
     */
    public abstract int getCount();

    /**
     * Return the indicator view for the tab at position.
     *
     * @param context Context used to create the view
     * @param position Index of this Page
     */
    public abstract TabCallback createIndicatorView(Context context, int position);

    /**
     * Used to determine the width of a Tab.
     *
     * @param context Context of the tab
     * @param position the position of the tab
     * @return 1.0f by default
     */
    public float getPageWidth(Context context, int position) {
        // Every position gets the same width unless a subclass overrides this.
        return 1.0f;
    }

    /**
     * Each subclass must supply its own PageListener; no default is provided.
     */
    public abstract PageListener createPageListener(Context container);

    /**
     * Notifies this adapter that the data has changed, invoking the data set observers.
     *
     * @see #notifyInvalidated()
     */
    public final void notifyChanged() {
        // Both notifications reach every registered observer. The methods are final, so subclasses
        // cannot skip or reroute them.
        mObservable.notifyChanged();
    }

    /**
     * Notifies this adapter that the data has been invalidated, invoking the data set observers.
     *
     * @see #notifyChanged()
     */
    public final void notifyInvalidated() {
        mObservable.notifyInvalidated();
    }

    /**
     * Register a data set observer.
     *
     * @param observer The observer instance to register.
     */
    public final void registerObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    /**
     * Unregister a previously registered observer.
     *
     * @param observer The observer instance to unregister.
     */
    public final void unregisterObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
