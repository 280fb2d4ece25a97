/*
 * Hosts a headless ConfirmDialog fragment that does the recording, and forwards each recorder
 * operation to it. The host is either a fragment, whose child fragment manager is used, or an
 * activity. Every public method goes through getRecordFragment, which finds the dialog by tag or
 * creates and adds it on first use, so even a query such as isRecording can add the fragment.
 */
package com.fenvero.record.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 通过不可见的 [ConfirmDialog] Fragment 控制录音。
 */
class InvisibleFragmentHelper(

    activity: FragmentActivity?,
    private val fragment: Fragment?,
    private val internalRecording: Boolean = false
) {

    private var activity: FragmentActivity? = null

    /**
     * An explicit activity wins; otherwise the fragment's activity is taken, and requireActivity
     * throws if that fragment is not attached.
     */
    init {
        if (activity != null) {
            this.activity = activity
        } else if (fragment != null) {
            this.activity = fragment.requireActivity()
        }
    }

    /**
     * 获取用于该录音的 [FragmentManager]。
     */
    private val fragmentManager: FragmentManager?
        get() = fragment?.childFragmentManager ?: activity?.supportFragmentManager

    /**
     * 获取录音用的隐藏 Fragment，不存在时创建并添加。
     */
    private fun getRecordFragment(): ConfirmDialog? {
        // The fragment's childFragmentManager is preferred over the activity's. The fragment is
        // added with commitNow(), so the next call finds it by TAG instead of adding another.
        return fragmentManager?.run {
            var fragment =
                findFragmentByTag(TAG) as ConfirmDialog?
            if (fragment == null) {
                // The flag is carried in the arguments Bundle under KEY_INTERNAL_RECORDING.
                fragment = ConfirmDialog.newInstance(Bundle().apply {
                    putBoolean("KEY_INTERNAL_RECORDING", internalRecording)
                })
                addFragment(fragment)
            }
            fragment
        }
    }

    private fun addFragment(fragment: Fragment?) {
        fragmentManager?.let { fm ->
            if (fragment != null) {
                fm.beginTransaction()
                    .add(fragment, TAG)
                    .commitNow()
            }
        }
    }

    private fun removeFragment(fragment: Fragment?) {
        fragmentManager?.let { fm ->
            if (fragment != null) {
                // The screen may already be stopped (its state saved) when it releases the recorder.
                fm.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** 是否在录音中	 */
    fun isRecording(): Boolean {
        return getRecordFragment()?.isRecording == true
    }

    fun setRecordPath(recordPath: String) {
        getRecordFragment()?.setRecordPath(recordPath)
    }

    /**
     * If no fragment existed yet, the first lookup here creates and adds one, which is then
     * stopped and removed; the second lookup finds the same instance by tag.
     */
    fun release() {
        getRecordFragment()?.apply {
            stopRecording()
        }
        removeFragment(getRecordFragment())
    }

    /** 继续录音*/
    fun resume() {
        // Resume is forwarded only while the dialog reports that it is recording.
        if (isRecording()) {
            getRecordFragment()?.resumeRecording()
        }
    }

    fun setRecordListener(recordListener: RecordCallback) {
        getRecordFragment()?.setRecordListener(recordListener)
    }

    companion object {
        private const val TAG: String = "InvisibleFragment"
    }
}
