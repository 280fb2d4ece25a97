/*
 * Wraps several upload paths. Opinion and config files go through the inherited upload and
 * uploadSilently, AI drawings are first resized on TaskExecutor2, and temporary files are sent
 * through OssFileUploader. Each method adapts the underlying callback to the caller's, mostly
 * forwarding success and failure as they arrive. The singleton keeps the first context in the
 * inherited context field for toasts and dialog text, while each call's own context goes to the
 * uploader.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bl.painting.R;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import contract.ChatListener;
import app.log.DebugLogger;

public class UploadManager extends FileExporter implements ChatListener {
    private static UploadManager instance;
    private static final int DEFAULT_VALUE = 0;

    /**
     * Shows msg.obj as a toast when msg.what is DEFAULT_VALUE, so obj must be a String for that
     * code; other codes are ignored. It is bound to the looper of the thread that constructs the
     * instance.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int which = msg.what;
            switch (which) {
                case DEFAULT_VALUE:
                    String msgText = (String) msg.obj;
                    ToastUtil.showToast(UploadManager.this.context, msgText);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only the first call's context is stored; later calls return the same instance with that
     * context.
     */
    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(context);
                }
            }
        }
        return instance;
    }

    private UploadManager(Context context) {
        this.context = context;
    }


    public void uploadOpinion(Context context, String resDir, String fileName, SuccessCallback callback) {
        // callback must not be null, because success calls it without a check.
        upload("opinion", resDir, fileName, new ExportCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        }, context);
    }

    public void uploadConf(Context context, String resDir, String fileName, NetCallbacks.ResponseCallback callback) {
        // Both outcomes are forwarded as they arrive; callback must not be null.
        uploadSilently("Conf", resDir, fileName, new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        }, context);
    }


    /**
     * Returns before the upload starts, because resizing runs on a TaskExecutor2 thread; a
     * saturated pool makes execute throw RejectedExecutionException here.
     */
    public void uploadAiDraw(Context context, String resDir, String fileName, NetCallbacks.ResponseCallback callback) {
        // 在线程池中缩放图片，然后再上传
        TaskExecutor2.getInstance().execute(() -> {
            String filePath = Utils.maximumResolutionOfOneSideOfAnImage(resDir);

            // The upload is started inside post rather than from the pool thread.
            post(() -> {
                DebugLogger.d(fileName + "." + FileUtil.getExtensionName(filePath));
                // fileName appears only in the log; upload gets the resized file's path and its
                // extension as the name argument.
                upload("AIDraw", filePath, FileUtil.getExtensionName(filePath), new ExportCallback() {
                    @Override
                    public void onSuccess(String url) {
                        if (callback != null) {
                            callback.onSuccess(url);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.onFailed(msg);
                        }
                    }
                }, context);
            });

        });
    }

    void uploadMp3(Context context, String resDir, String fileName, NetCallbacks.ResponseCallback callback) {
        // Progress updates are dropped; only the finish event is acted on.
        OssFileUploader.getInstance(context).uploadTemp(resDir, fileName, "", new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean status, String msg, String url) {
                if (status) {
                    callback.onSuccess(url);
                } else {
                    // The context is cast to Activity, so a non-Activity context throws here on
                    // failure. The dialog is skipped while that Activity is finishing, but
                    // onFailed is called either way.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context)
                                .setTitle(null)
                                .setMessage(msg)
                                .setPositiveButton(UploadManager.this.context.getString(R.string.OK), null)
                                .show();
                    }
                    callback.onFailed(msg);
                }
            }
        });
    }

    /**
     * Public entry to the package-private uploadMp3, forwarding both outcomes; callback must not
     * be null.
     */
    public void uploadFile(Context context, String resDir, String fileName, NetCallbacks.ResponseCallback callback) {
        uploadMp3(context, resDir, fileName, new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String filePath) {
                callback.onSuccess(filePath);
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        });
    }
}
