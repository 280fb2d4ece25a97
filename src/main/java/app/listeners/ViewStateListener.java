/*
 * Callback that reports a View together with a visibility flag.
 */
package app.listeners;

import android.view.View;

public interface ViewStateListener {
    void onViewState(View view, boolean visible);
}
