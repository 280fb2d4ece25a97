package com.fenvero.record.cmd

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode

abstract class AsyncFfmpegCommand : FfmpegCommand {
    /**
     * Empty until a subclass assigns it. execute and executeAsync run whatever value it holds at
     * call time.
     */
    protected var command: String = ""

    interface ExecutionCallback {
        fun onCancel()
        /**
         * @param executionId 执行命令的会话 id
         */
        fun onSuccess(executionId: Long)

        /**
         * 错误回调
         *
         * @param returnCode 错误类型
         */
        fun onFailure(executionId: Long, returnCode: Int)
    }

    /**
     * 取消指定会话 id 的命令。
     */
    override fun cancel(sessionId: Long) {
        FFmpegKit.cancel(sessionId)
    }


    /**
     * 取消命令。
     */
    override fun cancel() {
        // FFmpegKit.cancel() with no id cancels every running FFmpegKit session, not only this
        // command's.
        FFmpegKit.cancel()
    }


    /**
     * If the session is null, no callback method is called. On failure, onFailure receives
     * ffmpeg's return code value, or -1 when ffmpeg could not run (no return code).
     */
    fun executeAsync(callback: ExecutionCallback?): FFmpegSession {
        return FFmpegKit.executeAsync(command) { session: FFmpegSession? ->
            if (session != null) {
                val returnCode = session.returnCode
                if (returnCode != null) {
                    when (returnCode.value) {
                        ReturnCode.SUCCESS -> {
                            callback?.onSuccess(session.sessionId)
                        }
                        ReturnCode.CANCEL -> {
                            callback?.onCancel()
                        }
                        else -> {
                            callback?.onFailure(session.sessionId, returnCode.value)
                        }
                    }
                } else {
                    callback?.onFailure(session.sessionId, -1)
                }
            }

        }
    }

    /**
     * 同步执行命令，注意此命令开始执行直到完毕后才返回，所以适合后台线程执行。
     */
    override fun execute(): FFmpegSession {
        return FFmpegKit.execute(command)
    }

    /**
     * [ExecutionCallback] 的空实现
     */
    open class ExecutionCallbackAdapter : ExecutionCallback {
        override fun onCancel() {}

        override fun onSuccess(executionId: Long) {}

        override fun onFailure(executionId: Long, returnCode: Int) {}

    }
}
