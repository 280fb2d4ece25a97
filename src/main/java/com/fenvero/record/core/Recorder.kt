/*
 * Keeps one process-wide InvisibleFragmentHelper and exposes its recording operations through a
 * chainable singleton. withActivity or withFragment must be called first: until then helper is
 * null, every other call does nothing and isRecording returns false. release clears helper so that
 * a new host can be bound.
 */
package com.fenvero.record.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 录音机，单例，不可同时录制多个录音。
 */
@Suppress("unused")
object Recorder {

    private var helper: InvisibleFragmentHelper? = null

    /**
     * 停止录音并移除隐藏的 Fragment，之后可重新调用 [withActivity]、[withFragment]。
     */
    @JvmStatic
    fun release() {
        helper?.release()
        helper = null
    }

    /**
     * 使用 [androidx.fragment.app.FragmentActivity] 来承载隐藏的录音 Fragment，
     * 已经初始化过时不再重复创建。
     *
     * @param activity [androidx.fragment.app.FragmentActivity] 的 Activity
     * @param internalRecording 是否内部录音
     */
    @JvmStatic
    @JvmOverloads
    fun withActivity(
            activity: FragmentActivity?,
            internalRecording: Boolean = false
    ): Recorder {
        // A later call with a different activity is ignored while a helper exists; the first host
        // stays bound until release.
        if (helper == null) {
            helper = InvisibleFragmentHelper(activity, null, internalRecording)
        }
        return this
    }

    /**
     * 使用 [androidx.fragment.app.Fragment] 来承载隐藏的录音 Fragment，
     * 已经初始化过时不再重复创建。
     *
     * @param fragment 承载录音的 [androidx.fragment.app.Fragment]
     * @param internalRecording 是否内部录音
     */
    @JvmStatic
    @JvmOverloads
    fun withFragment(fragment: Fragment?, internalRecording: Boolean = false): Recorder {
        if (helper == null) {
            helper = InvisibleFragmentHelper(null, fragment, internalRecording)
        }
        return this
    }

    @JvmStatic
    fun isRecording(): Boolean {
        return helper?.isRecording() == true
    }

    /**
     * 继续录音
     */
    @JvmStatic
    fun resume() {
        helper?.resume()
    }

    /**
     * 录音根目录
     */
    fun setRecordPath(recordPath: String): Recorder {
        // Unlike the calls above, this is not @JvmStatic, so Java code reaches it through
        // Recorder.INSTANCE or the returned chain.
        helper?.setRecordPath(recordPath)
        return this
    }

    /**
     * 设置对录音的操作监听
     *
     * @param recordListener 录音状态的监听
     */
    fun setRecordListener(recordListener: RecordCallback): Recorder {
        helper?.setRecordListener(recordListener)
        return this
    }

}
