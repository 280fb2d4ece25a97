/*
 * Checks, uploads, watermarks, converts and downloads images. In the upload flow, a picture is
 * read from disk and turned into URL-encoded Base64. It is then sent to BaiduAiApi for a content
 * censorship check. Only when the parsed conclusion equals the compliant string is the image
 * downscaled and pushed to OSS through OssFileUploader. Censorship work starts on a TaskExecutor2
 * task, and UI-facing steps of the passing branch are posted to the main looper with
 * runOnMainThread. The object keeps no mutable state of its own.
 */
package com.bl.aisphhcz.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.bl.aisphhcz.export.OssFileUploader
import com.bl.aisphhcz.network.BaiduAiApi
import com.bl.aisphhcz.network.bean.ImgCensor
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.bl.app.manager.TaskExecutor2
import app.log.DebugLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object OSSServiceHelper {
    private const val TAG = "OSSServiceHelper"

    /**
     * Fetches a token and runs the censorship check before uploading. On a failed check it reports
     * false and shows an error tip instead of uploading, so onProgress and onFinish never fire.
     */
    fun uploadImage(
        context: Context, absolutePath: String, onProgress: (Float) -> Unit,
        onFinish: (success: Boolean, ossFileUrl: String?, localPath: String?) -> Unit,
        onPicCheck: (Boolean) -> Unit
    ) {
        TaskExecutor2.getInstance().execute {
            // The whole file is read into memory on the executor thread, so a missing or
            // unreadable path throws there before any callback runs.
            val base64Image = imagePathToBase64(absolutePath)
            val baiduAiApi = BaiduAiApi(context)
            baiduAiApi
                .fetchToken { authToken ->
                    baiduAiApi.checkImageCensor(authToken, base64Image) { imgCensorJson ->
                        val imgCensor = GsonUtils.jsonToBean(imgCensorJson, ImgCensor::class.java)
                        // The literal is compared first, so a null conclusion falls into the
                        // rejection branch instead of throwing.
                        if ("合规" == imgCensor.conclusion) {
                            uploadImage(onPicCheck, absolutePath, context, onProgress, onFinish)
                        } else {
                            // This runs directly on the thread that delivers the censor result,
                            // unlike the passing branch, which posts onPicCheck(true) to the main
                            // thread.
                            onPicCheck.invoke(false)
                            TipDialog.show(
                                "图片违规,请重新上传!",
                                WaitDialog.TYPE.ERROR
                            )
                        }
                    }
                }
        }
    }

    private fun uploadImage(
        onPicCheck: (Boolean) -> Unit,
        imagePath: String,
        context: Context,
        onProgress: (Float) -> Unit,
        onFinish: (success: Boolean, ossFileUrl: String?, localPath: String?) -> Unit
    ) {
        // Only the dialog and onPicCheck(true) are posted to the main thread; the resize and
        // upload below continue on the calling thread without waiting for them.
        runOnMainThread {
            onPicCheck.invoke(true)
            WaitDialog.show("准备上传中...")
        }
        val dealImagePath =
            Utils.maximumResolutionOfOneSideOfAnImage(imagePath)
        val ossUploadService: OssFileUploader = OssFileUploader.getInstance(context)
        // A fresh random UUID is generated per call, so two uploads of the same file are given
        // different identifiers.
        val uuid: String = UUID.randomUUID().toString()
        ossUploadService.uploadFile(
            dealImagePath!!,
            "AIDraw",
            uuid,
            getImageExtension(dealImagePath),
            null,
            UploadImageCallback(onProgress, onFinish)
        )
    }

    /**
     * Returns the extension without its dot, for example "jpg" for /sdcard/a/photo.jpg.
     */
    private fun getImageExtension(imagePath: String): String {
        return File(imagePath).extension
    }

    /**
     * Draws onto a new ARGB_8888 copy of the same size and leaves srcBitmap unchanged. With a 1000
     * px high source, the text baseline sits at y = 980, 20 px in from the left edge.
     */
    fun addTextWatermark(srcBitmap: Bitmap, text: String): Bitmap {
        val result: Bitmap =
            Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint: Paint = Paint()
        // Alpha 0x50 is 80 of 255, so the text is white at roughly 31% opacity.
        paint.color = Color.parseColor("#50FFFFFF")
        paint.textSize = 40f
        paint.isAntiAlias = true
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        canvas.drawText(text, 20f, srcBitmap.height - 20f, paint)
        return result
    }

    /**
     * Returns the new PNG's absolute path, or an empty string when decoding fails, there is no
     * external pictures directory, or writing throws IOException. Converting x.jpg writes x.png
     * there and truncates any existing file of that name.
     */
    fun convertImageToPNG(context: Context, inputPath: String): String {
        // 将输入的图片文件转换为Bitmap对象
        val bitmap = BitmapFactory.decodeFile(inputPath)

        // 确保Bitmap不是null
        bitmap?.let {
            // 获取可写的外部存储目标路径
            val directory =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return ""

            // 构造新的PNG文件的名字
            val outputFileName = File(inputPath).nameWithoutExtension + ".png"

            // 创建文件对象
            val outputFile = File(directory, outputFileName)

            try {
                FileOutputStream(outputFile).use { stream ->
                    // 将Bitmap压缩为PNG格式并写入文件
                    it.compress(Bitmap.CompressFormat.PNG, 100, stream)

                    // 关闭输出流
                    stream.flush()
                    stream.close()
                }

                // 返回新创建的PNG文件路径
                return outputFile.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 如果过程中出现错误，返回空字符串
        return ""
    }

    // 上传时检测图片文件
    fun detectPicture(context: Context, absolutePath: String, onPicCheck: (Boolean) -> Unit) {
        // Runs the same censorship check as uploadImage but stops after reporting the verdict,
        // logging the raw JSON first.
        TaskExecutor2.getInstance().execute {
            val base64Image = imagePathToBase64(absolutePath)
            val baiduAiApi = BaiduAiApi(context)
            baiduAiApi
                .fetchToken { authToken ->
                    baiduAiApi.checkImageCensor(authToken, base64Image) { imgCensorJson ->
                        val imgCensor = GsonUtils.jsonToBean(imgCensorJson, ImgCensor::class.java)
                        DebugLogger.d("KLog", imgCensorJson)
                        if ("合规" == imgCensor.conclusion) {
                            onPicCheck.invoke(true)
                        } else {
                            onPicCheck.invoke(false)
                            TipDialog.show(
                                "图片违规,请重新上传!",
                                WaitDialog.TYPE.ERROR
                            )
                        }
                    }
                }
        }
    }

    // 下载进度监听
    suspend fun downloadImageWithProgress(context: Context, url: String): Bitmap? {
        // Glide's into() must be called on the main thread. The coroutine stays suspended until
        // the continuation handed to DownloadImageTarget is resumed.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(DownloadImageTarget(context, continuation))
            }
        }
    }

    fun downloadImagesToFiles(context: Context, imageUrls: List<String>, targetDir: File) {
        for (item: String in imageUrls) {
            // Each URL starts an asynchronous Glide load, so this returns before any image has
            // arrived. It must be called on the main thread.
            Glide.with(context)
                .asBitmap()
                .load(item)
                .into(DownloadImagesIntoTarget(context))
        }
    }

    fun downloadImagesWithProgress(context: Context, imageUrls: List<String>) {
        // A new IO scope is created on each call and is not bound to any lifecycle, so nothing
        // here cancels the launched loop.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            downloadImagesLoop(imageUrls, context)
        }
    }

    fun imagePathToBase64(imagePath: String): String? {
        val byte: ByteArray = Files.readAllBytes(Paths.get(imagePath))
        val base64 = String(Base64.getEncoder().encode(byte))
        // Base64 output can contain +, / and =, which become %2B, %2F and %3D. For example, ab+/=
        // turns into ab%2B%2F%3D.
        return URLEncoder.encode(base64, "utf-8")
    }


    fun runOnMainThread(runnable: Runnable) {
        // post() always queues the runnable, so it runs later even when the caller is already on
        // the main thread.
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
