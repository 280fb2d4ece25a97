// Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback (com.arthenica.ffmpegkit): called once an
// asynchronous session has ended.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
