/*
 * Download callbacks: int progress against a total, and a success flag with a File.
 */
package app.listeners;

import java.io.File;

public interface DownloadListener {
    void onDownloadProgress(int progress, int total);

    void result(boolean success, File file);
}
