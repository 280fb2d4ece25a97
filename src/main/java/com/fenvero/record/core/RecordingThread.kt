/*
 * Runs on its own thread, copying raw samples from an AudioRecord into outputPath until
 * stopRecording or cancel sets stopRequested, or read returns -1. A cancelled take deletes the
 * file and reports onRecordStop. Otherwise onRecordFinish is sent, and PcmConverter turns the file
 * into an .mp3 beside it, reporting onRecordSaved, onError or onRecordCancel. Pausing uses a flag
 * and a Condition on a lock shared by every instance; resumeRecording signals it, and both stop
 * paths call it so that a paused loop can exit.
 */
package com.fenvero.record.core

import android.media.AudioRecord
import com.fenvero.record.cmd.AsyncFfmpegCommand
import com.fenvero.record.cmd.PcmConverter
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 录音线程，负责录制pcm格式，并在stop的时候转换格式为mp3
 */
class RecordingThread(
        private var audioRecord: AudioRecord?,
        private val outputPath: String,
        private val bufferSize: Int = 1024
) : Thread() {

    /**
     * Created from the companion lock, so all RecordingThread instances wait and signal under the
     * same lock.
     */
    private val resumeCondition: Condition = lock.newCondition()

    @Volatile
    private var cancelled: Boolean = false

    @Volatile
    private var stopRequested: Boolean = false

    @Volatile
    private var paused: Boolean = false

    @Volatile
    private var recording = true

    /**
     * 启动
     */
    private fun startAudioRecord() {
        // An AudioRecord that failed to initialise is released and set to null, which run treats
        // as nothing to record.
        audioRecord?.apply {
            if (state != AudioRecord.STATE_INITIALIZED) {
                // 如果没有初始化成功，则释放
                releaseAudioRecord()
                return
            }
            startRecording()
        }
    }

    /**
     * 停止，线程仍可继续使用
     */
    private fun stopAudioRecord() {
        audioRecord?.stop()
    }

    /**
     * 释放，线程不可再继续使用
     */
    private fun releaseAudioRecord() {
        audioRecord?.release()
        audioRecord = null
    }

    /**
     * Blocks the writing loop until resumeRecording() signals. The shared lock is released while waiting.
     */
    @Throws(InterruptedException::class)
    private fun waitIfPaused() {
        // The check and the await run under the lock that resumeRecording takes to signal, so the
        // signal cannot land between them.
        lock.withLock {
            if (paused) {
                resumeCondition.await()
            }
        }
    }

    /**
     * 继续录制
     */
    fun resumeRecording() {
        // Clearing paused before signalling also lets a waitIfPaused call that has not yet checked
        // the flag pass straight through.
        if (paused) {
            paused = false
            lock.withLock {
                resumeCondition.signal()
            }
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        paused = true
    }

    private var listener: RecordCallback? = null

    /**
     * 停止录制，转码后回调 [RecordCallback.onRecordSaved]
     */
    fun stopRecording() {
        stopRequested = true
        @Suppress("NAME_SHADOWING") val cancelled = false
        this.cancelled = cancelled
        recording = cancelled
        resumeRecording()
    }

    /** 取消录制*/
    fun cancel() {
        // cancelled is set before the stop request, so run() sees it when the loop exits.
        val cancelled = true
        this.cancelled = cancelled
        stopRequested = true
        recording = false
        resumeRecording()
    }


    /** 录音状态监听*/
    fun setRecordListener(recordListener: RecordCallback) {
        listener = recordListener
    }

    override fun run() {
        super.run()
        val fos = FileOutputStream(outputPath)
        val buffer = ByteArray(bufferSize)
        try {
            startAudioRecord()
        } catch (e: Throwable) {
            fos.close()
            throw e
        }
        // startAudioRecord nulls audioRecord when initialisation failed; the stream is closed here
        // and the let block below is skipped, so no listener is called.
        if (audioRecord == null) {
            fos.close()
        }
        audioRecord?.let { record ->
            fos.use {
                // 开始录制
                while (true) {
                    val read = record.read(buffer, 0, bufferSize)
                    // A stop is seen only after the next read returns. When a pause starts, the
                    // block already read is held and written after resume.
                    if (read != -1 && !stopRequested) {
                        waitIfPaused()
                        fos.write(buffer, 0, read)
                    } else break
                }

            }
            if (cancelled) {
                // 删除文件
                val file = File(outputPath)
                if (file.exists()) {
                    file.delete()
                }
                listener?.onRecordStop()
            } else {
                listener?.onRecordFinish()
            }
            // The listener events above are sent before the AudioRecord is stopped and released.
            stopAudioRecord()
            releaseAudioRecord()

            if (!cancelled) {
                val conversion = PcmConverter().apply {
                    setInputPath(outputPath)
                }
                // For outputPath a/b.pcm, tempName is pcm and targetPath is a/b.mp3; a path with
                // no dot makes the whole path the suffix, giving just mp3.
                val tempName = outputPath.substring(outputPath.lastIndexOf(".") + 1)
                val targetPath = outputPath.removeSuffix(tempName) + "mp3"
                conversion.convertToMp3(targetPath, object : AsyncFfmpegCommand.ExecutionCallback {
                    /**
                     * 转码成功后回调
                     */
                    override fun onSuccess(executionId: Long) {
                        listener?.onRecordSaved(targetPath)
                    }

                    /**
                     * 转码失败.
                     */
                    override fun onFailure(executionId: Long, errorMessage: Int) {
                        listener?.onError(errorMessage)
                    }

                    override fun onCancel() {
                        listener?.onRecordCancel()
                    }

                })

            }
        }

    }

    companion object {
        /**
         * 录音线程暂停、继续
         */
        private val lock: ReentrantLock = ReentrantLock()
    }
}
