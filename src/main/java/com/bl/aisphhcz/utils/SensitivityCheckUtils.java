package com.bl.aisphhcz.utils;

import android.app.Activity;

import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.NetCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallbacks;

/**
 * 敏感词检测 before a generation request: the server's SensitiveWordCheck command (1070) checks
 * the text. The words it flags come back through onFailed(code, words); a clean text through
 * onSuccess.
 */
public class SensitivityCheckUtils {

    private static final String CMD_SENSITIVE_WORD_CHECK = "1070";

    /**
     * @param textOnly true when the request carries only this text and no pictures or videos
     */
    public static void tweetSensitivityCheck(Activity activity, String text, boolean textOnly,
                                             NetCallbacks.ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("textOnly", textOnly ? "1" : "0");
        HttpClient.requestTools(activity, CMD_SENSITIVE_WORD_CHECK, params, callback);
    }

    public static void tweetSensitivityCheck2(Activity activity, String text, NetCallbacks.ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        HttpClient.requestTools(activity, CMD_SENSITIVE_WORD_CHECK, params, callback);
    }

    /**
     * Reports through checkText: code 0 and no words for a clean text, 1 with the flagged words,
     * 2 when the check itself failed.
     */
    public static void sensitivityCheck(Activity activity, final String text, final ApiCallbacks.TextCheckCallback callback) {
        tweetSensitivityCheck2(activity, text, new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callback.checkText(0, new ArrayList<>(), text);
            }

            @Override
            public void onFailed(String code, List<String> illegalTexts) {
                callback.checkText(1, illegalTexts == null ? new ArrayList<>() : illegalTexts, text);
            }

            @Override
            public void onFailed(String message) {
                callback.checkText(2, new ArrayList<>(), text);
            }
        });
    }
}
