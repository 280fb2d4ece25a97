// Stand-in for Qiyu's UnicornEventBase (com.qiyukf.unicorn.api.event): an app-side handler of an SDK
// event (such as a permission request of the chat screen).
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {

    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
