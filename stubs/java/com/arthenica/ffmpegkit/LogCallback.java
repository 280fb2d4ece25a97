// Stand-in for ffmpeg-kit's LogCallback (com.arthenica.ffmpegkit): receives each log line.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
