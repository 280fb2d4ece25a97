// Stand-in for ffmpeg-kit's Statistics (com.arthenica.ffmpegkit): one progress report of a running
// ffmpeg, read from the "frame=... size=... time=... bitrate=... speed=..." lines ffmpeg prints.
package com.arthenica.ffmpegkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Statistics {

    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\s*(\\S+)");

    private final long sessionId;
    private int videoFrameNumber;
    private float videoFps;
    private float videoQuality;
    /** Output size so far, in bytes. */
    private long size;
    /** Output time so far, in milliseconds. */
    private double time;
    /** Bitrate in kbit/s. */
    private double bitrate;
    private double speed;

    Statistics(final long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Reads a progress line. Fields ffmpeg reports as N/A keep their zero value.
     */
    static Statistics parse(final long sessionId, final String line) {
        Statistics statistics = new Statistics(sessionId);
        Matcher matcher = FIELD.matcher(line);
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (value.startsWith("N/A")) {
                continue;
            }
            try {
                switch (key) {
                    case "frame":
                        statistics.videoFrameNumber = Integer.parseInt(value);
                        break;
                    case "fps":
                        statistics.videoFps = Float.parseFloat(value);
                        break;
                    case "q":
                        statistics.videoQuality = Float.parseFloat(value);
                        break;
                    case "size":
                    case "Lsize":
                        statistics.size = parseSize(value);
                        break;
                    case "time":
                        statistics.time = parseTime(value);
                        break;
                    case "bitrate":
                        statistics.bitrate = Double.parseDouble(value.replace("kbits/s", ""));
                        break;
                    case "speed":
                        statistics.speed = Double.parseDouble(value.replace("x", ""));
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // a field in a form not known here keeps its zero value
            }
        }
        return statistics;
    }

    static boolean isProgressLine(final String line) {
        return (line.startsWith("frame=") || line.startsWith("size=")) && line.contains("time=");
    }

    private static long parseSize(final String value) {
        String number = value.replaceAll("[^0-9.]", "");
        double amount = Double.parseDouble(number);
        if (value.endsWith("kB") || value.endsWith("KiB")) {
            amount *= 1024;
        } else if (value.endsWith("mB") || value.endsWith("MiB")) {
            amount *= 1024 * 1024;
        }
        return (long) amount;
    }

    /** "01:02:03.45" (possibly negative) to milliseconds. */
    private static double parseTime(final String value) {
        boolean negative = value.startsWith("-");
        String[] parts = (negative ? value.substring(1) : value).split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (negative ? -seconds : seconds) * 1000;
    }
}
