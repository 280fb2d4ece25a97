/*
 * Compares a configured latest version with the installed version code, shows an update prompt,
 * downloads the package on a worker thread and passes it to the system installer. The download
 * thread writes the shared progress field, reads the cancelled flag and posts messages to handler.
 * The handler updates the progress bar and calls installApk when the download reaches the end of
 * the stream. savePath is set only by the download thread, and installApk runs only after the
 * finish message is posted.
 */
package com.bl.app.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdater {
    private Context context;
    private Dialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Set by the cancel button or by cancelling the dialog in showProgressDialog, and read by the
     * download loop; this class never sets it back to false.
     */
    private boolean cancelled = false;
    private int progress;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISH = 2;
    private String savePath;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs AppUpdater, so
     * that thread needs a Looper, and the progress bar update and installApk both run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    break;
                case MSG_FINISH:
                    // Reached only when a read hit end of stream; a cancelled download or one that
                    // threw IOException never posts this.
                    installApk();
            }
        }
    };

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * progressBar must be created before startDownload, because the first progress message from
     * the download thread uses it.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");
        View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelled = true;
            }
        });
        progressDialog = builder.create();
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled = true;
            }
        });
        progressDialog.show();
        startDownload();
    }

    /**
     * True when the installed version code is below the configured latest version; for example,
     * installed 12 against latest 13 gives true, and against latest 12 gives false.
     */
    private boolean hasNewVersion() {
        int versionCode = getVersionCode(context);
        if (versionCode < Integer.valueOf(ConfigManager.getInstance().getLatestVersion())) {
            return true;
        }
        return false;
    }

    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // A failed lookup leaves 0, so any positive configured version then counts as newer.
            versionCode = context.getPackageManager().getPackageInfo("com.bl.aisphhcz", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Shows the configured description, or a fixed default text when it is empty; the update
     * button swaps this prompt for the cancellable progress dialog, which starts the download.
     */
    private void showUpdateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle)
                .setTitle("")
                .setMessage("")
                .create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_update, null));
        dialog.show();
        dialog.getWindow().setLayout((int) (1.0 * Utils.getScreenW(context)), WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setContentView(R.layout.dialog_update);
        TextView tvDesc = dialog.getWindow().findViewById(R.id.desc);
        if (StringUtil.isEmpty(ConfigManager.getInstance().getUpdateDesc())) {
            tvDesc.setText("修复若干bug");
        } else {
            tvDesc.setText(ConfigManager.getInstance().getUpdateDesc());
        }
        dialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showProgressDialog();
            }
        });
    }

    /**
     * Returns silently when the downloaded file is missing. The authority must match a
     * FileProvider declared for it, or getUriForFile throws; the new-task flag allows starting
     * from a non-activity context, and the read grant lets the installer open the URI.
     */
    private void installApk() {
        File apkfile = new File(savePath, "tmp.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apkfile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Without this permission nothing is downloaded and no finish message is sent; the
                // dialog is only dismissed below.
                if (PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    savePath = sdpath + "Download";
                    URL url = new URL(ConfigManager.getInstance().getDownloadUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(savePath, "tmp.apk");
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int numRead = is.read(buffer);
                        count += numRead;
                        // The percentage of the reported length: for a 4096-byte file read in
                        // 1024-byte chunks, the first pass gives 25 and the fourth gives 100.
                        progress = (int) (((float) count / length) * 100);
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        if (numRead <= 0) {
                            handler.sendEmptyMessage(MSG_FINISH);
                            break;
                        }
                        fos.write(buffer, 0, numRead);
                        // Checked only after a chunk is written, so one more chunk can land after
                        // cancel; breaking here skips the finish message.
                        if (cancelled) {
                            break;
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs from the worker thread after the download finishes, is cancelled, throws
            // IOException, or is skipped for lack of permission.
            progressDialog.dismiss();
        }
    }

    private void startDownload() {
        new DownloadThread().start();
    }

    /**
     * True when the force version is 0, when it is at or above the installed code, or when latest
     * is 0 or below; for example, installed 10 with force 10 gives true, and force 9 with latest
     * 11 gives false.
     */
    public boolean isForceUpdate() {
        if (Integer.valueOf(ConfigManager.getInstance().getForceUpdateVersion()) == 0) {
            return true;
        }
        int versionCode = getVersionCode(context);
        if (Integer.valueOf(ConfigManager.getInstance().getForceUpdateVersion()) >= versionCode || Integer.valueOf(ConfigManager.getInstance().getLatestVersion()) <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Same flow as showProgressDialog but without a cancel button or cancel listener, so
     * dismissing the dialog does not stop the download.
     */
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        builder.setTitle("正在更新");
        View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setView(view);
        progressDialog = builder.create();
        progressDialog.show();
        startDownload();
    }

    /**
     * When no newer version exists, only isToast 2 shows a toast; any other value checks silently.
     */
    public void checkUpdate(int isToast) {
        if (hasNewVersion()) {
            showUpdateDialog();
        } else {
            if (isToast == 2) {
                ToastUtil.show(context, "已经是最新版本");
            }
        }
    }
}
