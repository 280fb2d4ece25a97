package app.listener;

import app.refresh.OnRefreshListener;
import app.state.ViewState;

import app.annotation.RestrictTo;
import androidx.annotation.NonNull;

public interface PairListener {
    /**
     * Restricted to library and subclass callers; all three arguments are declared non-null.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    void onPairEvent(@NonNull OnRefreshListener refreshView,@NonNull ViewState listener,@NonNull ViewState second);
}
