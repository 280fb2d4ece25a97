// Stand-in for Tencent Cloud ASR's QCloudFileRecognizerListener
// (com.tencent.cloud.qcloudasrsdk.recognizer): the outcome of a file recognition.
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudFileRecognizerListener {

    /**
     * @param result    the task-status answer as JSON ({"Response":{"Data":{"Status":..,"Result":..}}})
     * @param status    the task status: 2 done, 3 failed
     * @param exception set when no answer could be had; result is then null
     */
    void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String result, int status, Exception exception);
}
