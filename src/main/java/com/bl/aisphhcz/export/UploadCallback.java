package com.bl.aisphhcz.export;

/**
 * 上传回调.
 */
public interface UploadCallback {

    /**
     * Share of the file sent so far, 0.0 to 1.0.
     */
    void onProgress(float progress);

    /**
     * On success the message is "success" and url is where the server keeps the file; on failure
     * the message says why and url is null.
     */
    void onUploadFinish(boolean success, String message, String url);
}
