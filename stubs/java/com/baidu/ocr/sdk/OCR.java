// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR): getting an access token needs Baidu's
// licence service, which cannot be reached here, so the licence check always refuses, and a
// recognition, which needs that token, fails (on a background thread, as the SDK answers).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public final class OCR {

    private static OCR instance;

    private final Context context;

    private OCR(Context context) {
        this.context = context;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Thread(() -> listener.onError(new OCRError("no licence service to grant an access token")),
                "ocr-token").start();
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        new Thread(() -> listener.onError(new OCRError("no access token: the licence was refused")),
                "ocr-general").start();
    }
}
