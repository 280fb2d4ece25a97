/*
 * Passes the outcome of the server text check back to ScrollingTweetsActivity. Success hands the
 * original input to startGeneration. Failure hides loading and reports the first returned word as
 * a toast and an event.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.UmengUtil;

import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

class TextCheckCallback implements ResponseCallback {
    final ScrollingTweetsActivity activity;
    final String inputStr;
    TextCheckCallback(final ScrollingTweetsActivity activity, final String inputStr) {
        this.activity = activity;
        this.inputStr = inputStr;
    }
    @Override
    public void onFailed(String code, List<String> resultList) {
        activity.dismissLoading();

        // If resultList is null or empty, get(0) throws inside the try. The stack trace is
        // printed, and the toast and event are skipped.
        try {
            activity.showToast("敏感词：" + resultList.get(0));
            UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + resultList.get(0), "滚动推文");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onSuccess(String result) {
        activity.startGeneration(inputStr);
    }
}
