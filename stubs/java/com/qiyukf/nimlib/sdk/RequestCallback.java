// Stand-in for the Qiyu/NIM SDK's RequestCallback (com.qiyukf.nimlib.sdk): the outcome of an SDK call.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
