package com.fenvero.record.cmd;

import com.arthenica.ffmpegkit.FFmpegSession;

/**
 * 一条 ffmpeg 命令的执行接口
 */
public interface FfmpegCommand {

    /**
     * 取消指定会话 id 的命令
     */
    void cancel(long sessionId);

    /**
     * 取消命令
     */
    void cancel();

    /**
     * 同步执行命令，执行完毕后返回会话
     */
    FFmpegSession execute();
}
