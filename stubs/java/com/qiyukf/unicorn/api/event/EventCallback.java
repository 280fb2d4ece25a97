// Stand-in for Qiyu's EventCallback (com.qiyukf.unicorn.api.event): how an app-side event handler
// answers the SDK.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {

    void onProcessEventSuccess(T result);
}
