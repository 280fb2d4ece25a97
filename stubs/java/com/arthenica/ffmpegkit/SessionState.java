// Stand-in for ffmpeg-kit's SessionState (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    /** ffmpeg could not be run at all (see FFmpegSession.getFailStackTrace). */
    FAILED,
    /** ffmpeg ran and exited; the return code tells whether it succeeded. */
    COMPLETED
}
