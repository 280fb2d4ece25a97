/*
 * Reads and writes the system clipboard through one ClipboardManager taken from the application
 * context. Writes are gated by a first-time explanation dialog and a stored refusal flag, both
 * kept in SPUtils. copyWithPermission copies at once or defers the copy to
 * Utils.showRequestPermission's accept callback. Each actual copy shows a toast and appends an
 * entry to the clipboard history kept by PersonalInfoCache.
 */
package com.bl.app.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.aiui.activity.tools.personal.PersonalInfoCache;
import com.bl.aisphhcz.network.bean.PersonalInfo;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;

import java.util.List;
import callback.ApiCallbacks;

public class ClipboardHelper {
    private static ClipboardHelper instance;

    ClipboardManager clipboardManager;

    private ClipboardHelper() {
        clipboardManager =
                (ClipboardManager)
                        BaseApplication.getInstance()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The whole history list is loaded, extended and saved back. time is formatted from seconds
     * since the epoch, while timestamp keeps milliseconds.
     */
    private void copyToClipboard(Context context, String desc) {
        ClipData clip = ClipData.newPlainText(null, desc);
        clipboardManager.setPrimaryClip(clip);
        ToastUtil.show(context, "复制成功");
        List<PersonalInfo> oldList = PersonalInfoCache.getInstance().getInfoList(PersonalInfoCache.clipboardKey);
        PersonalInfo info = new PersonalInfo();
        info.time = DateUtil.format("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        info.content = desc;
        info.timestamp = "" + System.currentTimeMillis();
        oldList.add(info);
        PersonalInfoCache.getInstance().saveInfoList(PersonalInfoCache.clipboardKey, oldList);
    }

    /**
     * 从剪贴板获取数据
     */
    public String getClipboardText() {

        // Returns null when the clipboard is empty or its first item has no text form; only item 0
        // is read.
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }

        CharSequence text =
                clipboardManager.getPrimaryClip().getItemAt(0).getText();
        return text != null ? text.toString() : null;

    }

    /**
     * Returns true only when the text was copied at once. false means the copy waits on the
     * dialog's accept callback, which clears refuse_clipboard before copying.
     */
    public boolean copyWithPermission(Context context, String desc) {
        boolean isFirstRequest = (Boolean) SPUtils.get("first_request_clipboard", true);
        if (isFirstRequest) {
            // The flag is written before the dialog appears, so this first-time branch runs only
            // once even if the dialog is dismissed.
            SPUtils.put("first_request_clipboard", false);
            Utils.showRequestPermission(
                    context,
                    "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
                    "refuse_clipboard",
                    new ApiCallbacks.LoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            SPUtils.put("refuse_clipboard", false);
                            copyToClipboard(context, desc);
                        }
                    });

            return false;
        }
        // While refuse_clipboard is true, every call shows the dialog again instead of copying.
        boolean refusePermission =
                (Boolean) SPUtils.get("refuse_clipboard", false);
        if (refusePermission) {
            Utils.showRequestPermission(
                    context,
                    "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
                    "refuse_clipboard",
                    new ApiCallbacks.LoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            SPUtils.put("refuse_clipboard", false);
                            copyToClipboard(context, desc);
                        }
                    });
            return false;
        }
        copyToClipboard(context, desc);
        return true;
    }

}
