/*
 * Downloads remote files over HTTP into local folders and reports through ExportCallback when a
 * whole batch is done. downloadImages and downloadTtsFiles each prepare a folder, start one
 * transfer per entry and keep a list of the entries still outstanding. Every success removes its
 * entry, and the caller's onSuccess gets the folder path once that list is empty. downloadFile
 * reports the URL rather than the saved path on success, so those lists can match it.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.annotation.SuppressLint;
import android.util.Log;

import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.wrapper.entity.Progress;
import app.log.DebugLogger;

public class DownloadManager extends FileExporter{

    private static volatile DownloadManager instance = null;

    private static void onDownloadProgress(Progress progress) throws Throwable {
    }

    /**
     * onSuccess gets the URL, which the batch methods match against their outstanding lists;
     * onComplete gets both the URL and the saved path.
     */
    private static void onDownloadSuccess(String fileNamePrefix, String url, ExportCallback exportCallback, String savePath, String result) throws Throwable {
        DebugLogger.d("success i = " + fileNamePrefix + ";url = " + url);
        if (exportCallback != null) {
            exportCallback.onSuccess(url);
            exportCallback.onComplete(url, savePath);
        }
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from building two managers. The field is volatile, so a thread that skips the lock still
     * sees a fully built instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A failed file is never removed from its batch's outstanding list, so that batch reports this
     * error and never reaches its final onSuccess. The URL and the message also go to the log file
     * and to an analytics event.
     */
    private static void onDownloadError(ExportCallback exportCallback, String url, Throwable throwable) throws Throwable {
        if (exportCallback != null) {
            exportCallback.onError(throwable.getMessage());
        }
        LogUtils.saveLogFile2("下载失败：url = " + url + " ;e：："+throwable.getMessage());
        UmengUtil.useEvent("", "下载失败：url = " + url + " ;e：："+throwable.getMessage());
    }

    /**
     * Entries starting with http are downloaded and other non-empty entries are copied as local
     * paths, each landing in the folder as <index><extension>. Empty entries and missing local
     * paths count as done without a file. The Disposables are not kept, so these transfers cannot
     * be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void downloadImages(DBWorkInfo workInfo, ExportCallback exportCallback) {
        try {
            String saveImagePath = workInfo.getSaveImagePath();
            File file = new File(saveImagePath);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.d("CommonConfig", "initRootPath fail！");
                }
            } else {
                // An existing folder is deleted and recreated, so images from an earlier export
                // never mix with the new set.
                FileUtil.delFile(saveImagePath);
                if (!file.mkdirs()) {
                    Log.d("CommonConfig", "initRootPath fail！");
                }
            }
            List<String> images = workInfo.getImages();
            // remove(Object) drops one match per call, so a duplicated entry must finish once for
            // each copy before the batch ends.
            List<String> remaining = new ArrayList<>(images);
            if (images.isEmpty() && exportCallback != null) {
                exportCallback.onSuccess(saveImagePath);
            }
            for (int i = 0; i < images.size(); i++) {
                String image = images.get(i);
                if (StringUtil.isEmpty(image)) {
                    // Removing an empty entry can itself end the batch if every other entry has
                    // already finished.
                    remaining.remove(image);
                    if (remaining.isEmpty() && exportCallback != null) {
                        exportCallback.onSuccess(saveImagePath);
                    }
                } else if (image.startsWith("http")) {
                    // The list index is the file prefix: index 2 with a URL whose extension is jpg
                    // is saved as saveImagePath + "2.jpg".
                    downloadFile(image, saveImagePath, "" + i, new ExportCallback() {
                        @Override
                        public void onError(String msg) {
                            if (exportCallback != null) {
                                exportCallback.onError(msg);
                            }
                        }

                        @Override
                        public void onSuccess(String msg) {
                            if (exportCallback != null) {
                                // msg is the URL passed by onDownloadSuccess, so it equals image
                                // here.
                                remaining.remove(msg);
                                DebugLogger.d("剩余图片下载数量：： "+remaining.size());
                                if (remaining.isEmpty()) {
                                    exportCallback.onSuccess(saveImagePath);
                                }
                            }
                        }
                    });
                } else {
                    String suffix = "." + FileUtil.getExtensionNameFromUrl(image);
                    if (FileUtil.isExist(image)) {
                        FileUtil.copyFile(image, saveImagePath + i + suffix, new NetCallbacks.ResponseCallback() {
                            @Override
                            public void onFailed(String message) {
                                if (exportCallback != null) {
                                    exportCallback.onError(message);
                                }
                            }

                            @Override
                            public void onSuccess(String srcFile) {
                                if (exportCallback != null) {
                                    remaining.remove(image);
                                    DebugLogger.d("剩余图片下载数量：： "+remaining.size());
                                    if (remaining.isEmpty()) {
                                        exportCallback.onSuccess(saveImagePath);
                                    }
                                }
                            }
                        });
                    } else {
                        // A local path that no longer exists is counted as done, so it cannot
                        // stall the batch.
                        if (exportCallback != null) {
                            remaining.remove(image);
                            DebugLogger.d("剩余图片下载数量：： "+remaining.size());
                            if (remaining.isEmpty()) {
                                exportCallback.onSuccess(saveImagePath);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure while preparing the folder or starting the work becomes one generic error.
            // Transfers already started keep running and may still call back.
            DebugLogger.d(e.getMessage());
            if (exportCallback != null) {
                exportCallback.onError("下载失败");
            }
        }
    }

    /**
     * Fetches mp3Url as prefix 0 and srtUrl as prefix 1. Unlike the image folder, this folder is
     * created when missing but never cleared. The caller gets the folder path after both transfers
     * succeed.
     */
    @SuppressLint("CheckResult")
    public void downloadTtsFiles(DBWorkInfo workInfo, ExportCallback exportCallback) {
        String saveTtsPath = workInfo.getSaveTtsPath();
        File file = new File(saveTtsPath);
        if (!file.exists() && !file.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        List<String> urls = new ArrayList<>();
        urls.add(workInfo.mp3Url);
        int i = 0;
        urls.add(workInfo.srtUrl);
        List<String> remaining = new ArrayList<>(urls);
        while (i < urls.size()) {
            String url = urls.get(i);
            downloadFile(url, saveTtsPath, "" + i, new ExportCallback() {
                @Override
                public void onError(String msg) {
                    DebugLogger.d(msg);
                    if (exportCallback != null) {
                        exportCallback.onError(msg);
                    }
                }

                @Override
                public void onSuccess(String msg) {
                    if (exportCallback != null) {
                        // If both URLs are equal, each success removes one copy, so both transfers
                        // must still finish.
                        remaining.remove(msg);
                        DebugLogger.d("剩余tts下载数量：： "+remaining.size());
                        if (remaining.isEmpty()) {
                            exportCallback.onSuccess(saveTtsPath);
                        }
                    }
                }
            });
            i++;
        }
    }

    /**
     * Saves to filePath + fileNamePrefix + "." + extension, joined as plain strings, so filePath
     * must end with a separator. Any file already at that path is deleted first. Timeouts are 10 s
     * to connect and 600 s for each read or write. The returned Disposable can cancel the
     * transfer.
     */
    public Disposable downloadFile(String url, String filePath, String fileNamePrefix, final ExportCallback exportCallback) {
        DebugLogger.d("download i = " + fileNamePrefix + ";url = " + url);
        String suffix = "." + FileUtil.getExtensionNameFromUrl(url);
        DebugLogger.d("download save = " + filePath + fileNamePrefix + suffix);
        final String savePath = filePath + fileNamePrefix + suffix;
        FileUtil.delFile(savePath);
        return ((RxHttpNoBodyParam) RxHttp.get(url).connectTimeout(10000L)
                .readTimeout(600000L)
                .writeTimeout(600000L))
                .toDownloadObservable(savePath)
                .onMainProgress(progress -> onDownloadProgress(progress))
                .subscribe(result -> onDownloadSuccess(fileNamePrefix, url, exportCallback, savePath, result), throwable -> onDownloadError(exportCallback, url, throwable));
    }

    /**
     * Passes the same arguments to the download method inherited from FileExporter.
     */
    public void downloadWithCallback(String url, String descDir, String desc, ExportCallback exportCallback) {
        download(url, descDir, desc, exportCallback);
    }
}
