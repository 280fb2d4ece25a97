// Stand-in for the app's backend (not available): the speech-recognition answer the Tencent ASR
// stand-in (QCloudFileRecognizer) asks for at POST /asr/file with {"url": ...}. No recogniser runs
// here, so the "transcript" is what can be heard in the audio itself: Debian's ffmpeg decodes the
// file at the url to 16 kHz mono PCM, 20 ms frames louder than -40 dBFS count as sound, and each
// stretch of sound becomes one timed line ("[m:ss.mmm,m:ss.mmm]  第n段声音..." with its length and
// loudness). The answer has the task-status shape of the real service (Status 2 done, 3 failed).
package com.bl.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class Asr {
    private static final int RATE = 16000;
    private static final int FRAME = RATE / 50;
    private static final AtomicLong taskIds = new AtomicLong(1);

    private Asr() {
    }

    static JsonObject recognize(JsonObject request) {
        String url = Json.str(request, "url", "");
        long taskId = taskIds.getAndIncrement();
        short[] pcm = url.isEmpty() ? null : decode(url);
        JsonObject data;
        if (pcm == null) {
            data = Json.of("TaskId", taskId, "Status", 3, "StatusStr", "failed", "Result", "", "ErrorMsg", "无法读取音频: " + url);
        } else {
            data = Json.of("TaskId", taskId, "Status", 2, "StatusStr", "success", "Result", describe(pcm), "ErrorMsg", "");
        }
        return Json.of("Response", Json.of("Data", data, "RequestId", "asr-" + taskId));
    }

    /** 16 kHz mono samples of the audio at url (an http url or a path), or null. */
    private static short[] decode(String url) {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", url, "-f", "s16le", "-ac", "1", "-ar", "" + RATE, "pipe:1")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || out.size() < 2) return null;
            byte[] b = out.toByteArray();
            short[] s = new short[b.length / 2];
            for (int i = 0; i < s.length; i++) s[i] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
            return s;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    /** One line per stretch of sound (gaps under 0.2 s joined, stretches under 0.1 s dropped). */
    static String describe(short[] pcm) {
        int frames = pcm.length / FRAME;
        double[] db = new double[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) sum += (double) pcm[i] * pcm[i];
            db[f] = 20 * Math.log10(Math.max(1e-9, Math.sqrt(sum / FRAME) / 32768.0));
        }
        List<int[]> parts = new ArrayList<>();
        for (int f = 0; f < frames; f++) {
            if (db[f] <= -40) continue;
            int[] last = parts.isEmpty() ? null : parts.get(parts.size() - 1);
            if (last != null && f - last[1] < 10) last[1] = f + 1;
            else parts.add(new int[]{f, f + 1});
        }
        parts.removeIf(p -> p[1] - p[0] < 5);
        StringBuilder sb = new StringBuilder();
        if (parts.isEmpty()) {
            return String.format(Locale.ROOT, "[%s,%s]  录音中没有可识别的声音（共%.1f秒）。", time(0), time(frames), frames / 50.0);
        }
        int n = 1;
        for (int[] p : parts) {
            double energy = 0;
            double peak = -120;
            for (int f = p[0]; f < p[1]; f++) {
                energy += Math.pow(10, db[f] / 10);
                peak = Math.max(peak, db[f]);
            }
            double mean = 10 * Math.log10(energy / (p[1] - p[0]));
            sb.append(String.format(Locale.ROOT, "[%s,%s]  第%d段声音，长%.1f秒，平均音量%.1f分贝，最响%.1f分贝。\n",
                    time(p[0]), time(p[1]), n++, (p[1] - p[0]) / 50.0, mean, peak));
        }
        return sb.toString();
    }

    private static String time(int frame) {
        int ms = frame * 20;
        return String.format(Locale.ROOT, "%d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }
}
