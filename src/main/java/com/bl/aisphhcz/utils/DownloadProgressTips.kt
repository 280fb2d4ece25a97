package com.bl.aisphhcz.utils

import android.content.Context
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Shows how many of the pictures are saved, e.g. "图片下载中 2/5" at 0.4.
 */
fun showDownloadProgress(index: Int, imageUrls: List<String>, context: Context) {
    val done = index + 1
    WaitDialog.show("图片下载中 $done/${imageUrls.size}", done.toFloat() / imageUrls.size)
}

/**
 * Tells that one picture could not be downloaded.
 */
fun showDownloadError(e: Exception) {
    TipDialog.show("图片下载失败: ${e.message ?: ""}", WaitDialog.TYPE.ERROR)
}
