package app.listener;

import app.refresh.OnRefreshListener;

import androidx.annotation.NonNull;

public interface ItemListener {
    /**
     * Gets the refresh view concerned; it is declared non-null.
     */
    void onEvent(@NonNull OnRefreshListener refreshView);
}
