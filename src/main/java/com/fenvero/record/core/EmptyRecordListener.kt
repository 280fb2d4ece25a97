/*
 * Implements every RecordCallback method as a no-op, so a subclass overrides only the events it
 * needs.
 */
package com.fenvero.record.core

/**
 * [RecordCallback] 的空实现
 */
open class EmptyRecordListener : RecordCallback {
    override fun onError(code: Int) {}

    override fun onRecordFinish() {}

    override fun onRecordResume() {}

    override fun onRecordStop() {}

    override fun onRecordCancel() {}

    override fun onRecordSaved(savePath: String) {}
}
