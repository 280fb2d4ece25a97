/*
 * A lazily created singleton owns a cached thread pool, so each download runs on its own worker
 * and several can run at once. Each task creates the folder and opens the connection with
 * timeouts, rejecting non-2xx HTTP answers. It streams the body into the file while reporting each
 * percent change, then reports success. Any exception deletes the file and reports failure.
 */
package com.bl.aisphhcz.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载: fetches a URL into destDir/fileName on a background thread. The listener hears the
 * progress in percent, then the saved file or the exception, all on that thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(final URL url, final String destDir, final String fileName, final OnDownloadListener listener) {
        executor.execute(() -> {
            File dir = new File(destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    // Integer division groups status codes by hundreds: 200 or 206 give 2 and
                    // pass, while 404 gives 4 and is thrown as a failure.
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code + " " + url);
                    }
                }
                // This is -1 when the server sends no length; then the total > 0 test below fails
                // and only the final success is reported.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing, in long, keeps precision: 8192 of 65536
                            // bytes gives 12. Reporting only on change limits the calls to about
                            // 101.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    out.flush();
                }
                listener.onDownloadSuccess(file);
            } catch (Exception e) {
                // When the failure comes before writing starts, such as a bad HTTP code, this
                // removes a file that was already at that path.
                if (file.exists()) {
                    file.delete();
                }
                listener.onDownloadFailed(e);
            }
        });
    }
}
