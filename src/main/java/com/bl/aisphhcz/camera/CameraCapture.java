package com.bl.aisphhcz.camera;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * Reads the text of a captured or cropped picture with the OCR SDK's general recognition. The
 * callback gets the SDK's JSON answer (words_result holds one entry per line, each with its
 * words), or the error message when recognition fails.
 */
public class CameraCapture {

    public interface ResultCallback {
        void onResult(String result);
    }

    public static void recognizeImage(Context context, String filePath, final ResultCallback callback) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onResult(error.getMessage());
            }
        });
    }
}
