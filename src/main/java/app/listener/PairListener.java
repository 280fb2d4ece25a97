/*
 * Callback that takes a layout and two RefreshState values. Its one method is marked RestrictTo,
 * which limits use to the library, its group and subclasses.
 */
package app.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;

public interface PairListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP,RestrictTo.Scope.SUBCLASSES})
    void onPairEvent(@NonNull RefreshLayout refreshView,@NonNull RefreshState listener,@NonNull RefreshState second);
}
