/*
 * Moves files between the device and cloud storage and fetches files from URLs. upload shows a
 * progress dialog with a cancel button, stores the returned URL in CommonSetting according to the
 * file type and notifies an ExportCallback; uploadSilently uploads without a dialog and reports
 * through a ResponseCallback; download saves a URL into a directory through DownloadUtil. Both
 * upload methods cast their context to Activity, so they need an Activity context.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.DownloadUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;
import app.log.DebugLogger;

public class FileExporter {
    static final int MODE_ZERO = 0;
    static final int MODE_ONE = 1;
    static final int MODE_TWO = 2;
    /**
     * Shared by upload calls; each call replaces it, and the progress callbacks read the field, so
     * they drive the most recently created dialog.
     */
    CommonTipsDialog progressDialog;
    Context context;

    public enum ExportType {
        ExportVideoAlbumType,
        ExportVideoType,
        ExportFileType,
        ExportLinkType,
        ExportCardType,
        ExportToQQ,
        ExportToWX,
        ExportToUStorage,
        ExportToOther,
        RealCardType,
        RealToQQ,
        RealToWX,
        RealToUStorage,
        RealToOther,
        RealAlbumType,
        RealVideoType,
    }

    /**
     * Every method has an empty default so callers override only what they need. upload success
     * calls both onSuccess() and onSuccess(url); download success calls onSuccess() and then
     * onComplete.
     */
    public interface ExportCallback {
        default void onSuccess() {
        }

        default void onSuccess(String url) {
        }

        default void onComplete(String url, String savePath) {
        }

        default void onError(String msg) {
        }
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    void upload(String bucketName, String path, String type, ExportCallback callback, Context context) {
        progressDialog = new CommonTipsDialog(context, new CommonTipsDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // The right button cancels the running upload through OssFileUploader.
                OssFileUploader.getInstance(context).cancelUpload();
            }
        });
        progressDialog.showMessage(context.getString(R.string.UploadFileToCloud));
        progressDialog.showLineProgress(0);
        // A random UUID is the stored object name, so each upload gets a new name.
        UUID uuid = UUID.randomUUID();
        OssFileUploader.getInstance(context).uploadFile(path, bucketName, uuid.toString(), type, null, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.updateProgress(100, (int) (progress * 100));
                    }
                });
            }


            @Override
            public void onUploadFinish(boolean success, String message, String url) {
                // The dialog's right-button handler is invoked only while the Activity is neither
                // finishing nor destroyed.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    progressDialog.onRightClick();
                }
                if (success) {
                    // The URL is stored by type: "mp3" as background music URL, "png" as feedback
                    // URL, any other type as video URL.
                    if (type.equals("mp3")) {
                        CommonSetting.instance().setBackgroundMusicUrl(url);
                    } else if (type.equals("png")) {
                        CommonSetting.instance().setFeedBackUrl(url);
                    } else {
                        CommonSetting.instance().setVideoUrl(url);
                    }
                    callback.onSuccess();
                    callback.onSuccess(url);
                } else {
                    callback.onError(message);
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(message).setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }

    /**
     * A malformed URL is reported through onError right away; download progress is ignored.
     */
    public void download(String url, String descDir, String name, ExportCallback callback) {
        try {
            DownloadUtil.get().download(new URL(url), descDir, name, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    DebugLogger.i("onSuccess url = " + url);
                    callback.onSuccess();
                    callback.onComplete(url, file.getPath());
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed(Exception e) {
                    callback.onError(e.getMessage());
                }
            });
        } catch (MalformedURLException e) {
            callback.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The object name comes from the caller and empty strings are passed for the type and the
     * following argument; on failure an alert is shown before onFailed.
     */
    void uploadSilently(String bucketName, String path, String name, NetCallbacks.ResponseCallback callback, Context context) {
        OssFileUploader.getInstance(context).uploadFile(path, bucketName, name, "", "", new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean success, String message, String url) {
                if (success) {
                    callback.onSuccess(url);
                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(message).setPositiveButton(context.getString(R.string.OK), null).show();
                    }
                    callback.onFailed(message);
                }
            }
        });
    }

}
