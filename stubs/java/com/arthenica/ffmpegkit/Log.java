// Stand-in for ffmpeg-kit's Log (com.arthenica.ffmpegkit): one line ffmpeg wrote to its log.
package com.arthenica.ffmpegkit;

public class Log {

    private final long sessionId;
    private final String message;

    public Log(final long sessionId, final String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
