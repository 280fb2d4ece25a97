package app.listener;

import app.refresh.OnRefreshListener;

import app.annotation.NonNull;

public interface DetachListener {
    void onDetached(@NonNull OnRefreshListener oldView);
}
