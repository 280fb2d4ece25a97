package com.bl.app.manager;

/**
 * 数据回调 of the managers that load lists and beans.
 */
public class Callbacks {

    /**
     * The loaded data, or the error message.
     */
    public interface ListCallback<T> {
        void onSuccess(T data);

        default void onError(String message) {
        }
    }
}
