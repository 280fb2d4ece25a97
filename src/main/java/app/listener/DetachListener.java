package app.listener;

import app.refresh.OnRefreshListener;

import androidx.annotation.NonNull;

public interface DetachListener {
    void onDetached(@NonNull OnRefreshListener oldView);
}
