// Stand-in for ffmpeg-kit's ReturnCode (com.arthenica.ffmpegkit): the exit code of the ffmpeg run.
package com.arthenica.ffmpegkit;

public class ReturnCode {

    public static final int SUCCESS = 0;

    /** ffmpeg exits with 255 when it is stopped by a signal, which is how cancel ends a run. */
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
