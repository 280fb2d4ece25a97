/*
 * Intercepts requests made through the permission library. On launch it reads a stored flag for
 * each permission and shows one of two dialogs: a rationale dialog whose confirm button starts the
 * request through PermissionFragment, or a dialog that opens this app's page in system settings.
 * On finish it resets the shared message text and hides the popup window if one is showing.
 */
package com.bl.aisphhcz.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.SPUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

import contract.ChatListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Shows a rationale dialog before a request, and a settings dialog once a permission has been
 * denied before. The message field persists between calls until finishPermissionRequest clears it.
 */
public final class PermissionDialog implements IPermissionInterceptor, ChatListener {
        private PopupWindow popupWindow;
        private boolean requestShown;
        /**
         * Text for the rationale dialog. When it is non-empty at launch it is shown as is; when
         * null or empty, a text is generated and stored here. The settings dialog also writes it.
         */
        private String message=null;
        public PermissionDialog() {

        }
        /**
         * Supplies the rationale text for the first request only; once finishPermissionRequest
         * clears the field, later launches generate their own text.
         */
        public PermissionDialog(String msg) {
                this.message=msg;
        }
        /**
         * Dismisses first, then reports the denial with the never-ask-again flag set to false.
         * With a null callback only the dismissal happens.
         */
        private static void onNegativeClick(OnPermissionCallback callback, List<String> denied, DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback == null) {
                        return;
                }
                callback.onDenied(denied, false);
        }

        /**
         * Starts the actual request with a copy of the permission list and passes this object as
         * the interceptor of that request.
         */
        private void onPositiveClick(Activity activity, List<String> deniedPermissions, OnPermissionCallback callback, DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionFragment.launch(activity, new ArrayList<>(deniedPermissions), this, callback);
        }

        @Override
        public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> deniedPermissions, boolean skipRequest, @Nullable OnPermissionCallback callback) {
                // Because of this reset, a message given to the constructor or written by the
                // settings dialog lasts only until the current request finishes.
                message=null;
                requestShown = false;
                dismissPopup();
        }

        /**
         * Does nothing when no popup has been assigned or it is already hidden, so it can run on
         * every finish.
         */
        private void dismissPopup() {
                if (popupWindow == null) {
                        return;
                }
                if (!popupWindow.isShowing()) {
                        return;
                }
                popupWindow.dismiss();
        }

        @Override
        public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> deniedPermissions, @Nullable OnPermissionCallback callback) {

                // Keeps a per-permission flag in SPUtils. The first time a permission arrives it
                // is stored as 1 and the rationale dialog follows. If any permission is already 1,
                // the settings dialog is shown instead and no request is made. Permissions are
                // marked only after none of them is found to be 1.
                for (String permission: deniedPermissions){
                        // A permission that was never stored reads as the default 0. The cast
                        // expects the stored value to be an Integer, as written by the put below.
                        Integer number= (Integer)SPUtils.get(permission,0);
                        if (number==1){
                                // Returning here skips both the request and the callback. Example:
                                // a first launch with [CAMERA] stores CAMERA as 1 and shows the
                                // rationale. Any later launch whose list contains CAMERA goes
                                // straight to the settings dialog, even if other permissions in it
                                // are new.
                                this.showPermissionSettingsDialog(activity,deniedPermissions);
                                return;
                        }
                }
                for (String permission: deniedPermissions){
                        SPUtils.put(permission,1);
                }

               requestShown = true;
                List<String> hints = PermissionHints.collectPermissionHints(activity, deniedPermissions);

                if (TextUtils.isEmpty(this.message)){
                       this.message = PermissionHints.buildRequestMessage(activity, hints);
                }
                // setCancelable(false) blocks dismissal by back press or outside touch, so the
                // user must press one of the two buttons and one of the two handlers always runs.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.common_permission_description)
                        .setMessage(this.message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.common_permission_granted, (dialog, which) -> {
                                onPositiveClick(activity, deniedPermissions, callback, dialog, which);
                        })
                        .setNegativeButton(R.string.common_permission_denied, (dialog, which) -> {
                                onNegativeClick(callback, hints, dialog, which);
                        })
                        .show();
        }

        /**
         * 跳转到系统权限设置页面
         */
        public  void showPermissionSettingsDialog(final Context context, List<String> permissionStrArr) {

                // The labels come from describePermissions, which yields the unknown-permission
                // string when none of the permissions is recognized.
                String description = PermissionHints.describePermissions(context, permissionStrArr);
                // Overwrites the message field, so this text stays in place until finishPermissionRequest clears it.
                this.message="我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的"+description+"。";
                new AlertDialog.Builder(context)
                        .setTitle("需要权限")
                        .setMessage(this.message)
                        .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                        // 跳转到系统设置页面
                                        Intent intent = new Intent();
                                        // This flag is required when starting an activity from a
                                        // Context that is not an Activity, which this method
                                        // accepts.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A package-scheme URI carrying this app's package name
                                        // selects this app's own details page in system settings.
                                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                        intent.setData(uri);
                                        context.startActivity(intent);
                                }
                        })
                        .setNegativeButton("取消", null)
                        .show();
        }
}
