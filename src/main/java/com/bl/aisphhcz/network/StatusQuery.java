package com.bl.aisphhcz.network;

import android.content.Context;

/**
 * 优惠券查询 (1080): the raw reply goes to the callback, which reads it as CouponInfos.
 */
public class StatusQuery {
    Context context;

    public StatusQuery(Context context) {
        this.context = context;
    }

    public void fetchStatus(final NetCallbacks.ResponseCallback callback) {
        HttpClient.sendRequest(context, "1080", "", callback);
    }
}
