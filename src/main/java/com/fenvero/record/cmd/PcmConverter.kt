/*
 * Converts a raw PCM recording into a compressed file by running ffmpeg asynchronously.
 * setInputPath stores the source, then convertToMp3 builds the command and passes the outcome of
 * the inherited executeAsync on to the caller's callback, deleting the source only after a
 * successful conversion.
 */
package com.fenvero.record.cmd

import java.io.File
import java.nio.ByteOrder

/**
 * 语音转码，输入 pcm（s16le）格式，
 * 要求必须是 [ByteOrder.LITTLE_ENDIAN]
 */
class PcmConverter : AsyncFfmpegCommand() {

    private val isNativeLittleEndian: Boolean
        get() = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN

    /**
     * Null until setInputPath is called; convertToMp3 then reports onFailure(-1, -1) without
     * running ffmpeg.
     */
    private var inputPath: String? = null

    /**
     * 上层传递 pcm 文件路径
     */
    fun setInputPath(inputPath: String) {
        this.inputPath = inputPath
    }

    /**
     * A missing path, a missing file and an ffmpeg failure all reach the caller as onFailure(-1,
     * -1).
     */
    fun convertToMp3(
        targetPath: String,
        callback: ExecutionCallback?
    ) {
        inputPath?.let {
            val file = File(it)
            if (file.exists()) {
                // This must be assigned before executeAsync, which reads command when it is
                // called.
                command = String.format(ARGS_FORMAT, it, targetPath)
                executeAsync(object : ExecutionCallbackAdapter() {
                    override fun onSuccess(executionId: Long) {
                        super.onSuccess(executionId)
                        // 转码成功后删除源 pcm 文件
                        file.delete()
                        callback?.onSuccess(executionId)
                    }

                    override fun onFailure(executionId: Long, returnCode: Int) {
                        super.onFailure(executionId, returnCode)
                        callback?.onFailure(-1, -1)
                    }

                    override fun onCancel() {
                        super.onCancel()
                        callback?.onCancel()
                    }
                })
            } else {
                // 源文件不存在
                callback?.onFailure(-1, -1)
            }
        } ?: callback?.onFailure(-1, -1)
    }

    companion object {
        /**
         * The raw input is read as signed 16-bit little-endian samples at 44100 Hz in two
         * channels; ffmpeg picks the output format from the target path's extension.
         */
        private const val ARGS_FORMAT = "-f s16le -ar 44100 -ac 2 -i \"%s\" \"%s\""
    }
}
