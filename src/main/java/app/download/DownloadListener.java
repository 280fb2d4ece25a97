/*
 * Download callbacks; only onSuccess must be implemented, while progress and error reports default
 * to no-ops.
 */
package app.download;

public interface DownloadListener {
    void onSuccess(int returnCode, String path);

    default void onProgress(int progress){}

    default void onError(int code,String errorMessage){}
}
