/*
 * Adapts UploadCallback events into two caller lambdas, running each on the main thread through
 * OSSServiceHelper.runOnMainThread before updating DialogX dialogs.
 */
package com.bl.aisphhcz.utils

import android.os.Looper
import android.util.Log
import com.bl.aisphhcz.export.UploadCallback
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import java.util.Locale

class UploadImageCallback(
    private val onProgress: (Float) -> Unit,
    private val onFinish: (Boolean, String?, String?) -> Unit
) : UploadCallback {

    override fun onProgress(progress: Float) {
        OSSServiceHelper.runOnMainThread {
            // 在 UI 线程上执行
            Log.e("OSSServiceHelper", "onProgress: ${Looper.myLooper() == Looper.getMainLooper()}---$progress")
            val progressText = "图片上传中${(progress * 100).toInt()}%"
            // Locale.ROOT keeps a dot separator so toFloat can parse the text; for example, 0.46
            // shows 46% and passes 0.5.
            WaitDialog.show(
                progressText,
                String.format(Locale.ROOT, "%.1f", progress).toFloat()
            )
            onProgress.invoke(progress)
        }
    }

    override fun onUploadFinish(result: Boolean, info: String?, url: String?) {
        OSSServiceHelper.runOnMainThread {
            // 在 UI 线程上执行
            Log.e("OSSServiceHelper", "onUploadFinish: ${info}")
            // onFinish runs only when info equals "success", so any other info, including null,
            // shows an error tip without notifying the caller.
            if (info == "success") {
                onFinish(result, info, url)
                TipDialog.show(
                    "上传完成",
                    WaitDialog.TYPE.SUCCESS
                )
            } else {
                // 显示上传失败的信息
                TipDialog.show(
                    info ?: "未知错误",
                    WaitDialog.TYPE.ERROR
                )
            }
        }
    }
}
