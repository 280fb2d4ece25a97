// Stand-in for ffmpeg-kit's StatisticsCallback (com.arthenica.ffmpegkit): receives each progress
// report of a running ffmpeg.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
