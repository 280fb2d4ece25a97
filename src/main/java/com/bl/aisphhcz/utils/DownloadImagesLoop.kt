/*
 * Downloads the given image URLs one after another, waiting for each before the next, and posts
 * progress, error and final-result UI to the main thread through new coroutines.
 */
package com.bl.aisphhcz.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun downloadImagesLoop(imageUrls: List<String>, context: Context) {
    for ((index, url) in imageUrls.withIndex()) {
        try {
            // 同步下载，等待结果
            OSSServiceHelper.downloadImageWithProgress(context, url)
            // 更新进度 UI
            CoroutineScope(Dispatchers.Main).launch {
                showDownloadProgress(index, imageUrls, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The one-second pause comes before the error is shown, and the loop then goes on to
            // the next URL rather than stopping.
            delay(1000)
            CoroutineScope(Dispatchers.Main).launch {
                showDownloadError(e)
            }

        }

        // 最后一张完成后显示结果提示
        if (index == imageUrls.size - 1) {
            delay(1000)
            CoroutineScope(Dispatchers.Main).launch {
                showImagesSavedToast()
            }

        }
    }
}
