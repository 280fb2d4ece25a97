// Stand-in for the app's backend (not available): the files it makes for its answers. Pictures are
// PNGs drawn from a seed (the prompt's hash): a two-colour gradient with discs and bands placed by
// the seed. Voice is one short tone per character of the text, its pitch from the character and a
// pause for spaces and punctuation (MP3 through Debian's ffmpeg when it is installed, WAV otherwise); subtitles are SRT cues of the text's sentences; films
// are a picture per sentence or storyboard, each as long as its voice, with the sentences as a
// subtitle track and the background music asked under the voice; other videos are coloured clips.
// Videos are made by ffmpeg.
package com.bl.backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private Media() {
    }

    // ---------- pictures ----------

    /**
     * A w x h PNG drawn from the seed; the same seed always gives the same picture.
     */
    static byte[] png(long seed, int w, int h) {
        java.util.Random random = new java.util.Random(seed);
        int[] c1 = {64 + random.nextInt(192), 64 + random.nextInt(192), 64 + random.nextInt(192)};
        int[] c2 = {random.nextInt(160), random.nextInt(160), random.nextInt(160)};
        int discs = 3 + random.nextInt(5);
        int[][] disc = new int[discs][6];
        for (int[] d : disc) {
            d[0] = random.nextInt(w);
            d[1] = random.nextInt(h);
            d[2] = Math.max(4, Math.min(w, h) / (3 + random.nextInt(6)));
            d[3] = random.nextInt(256);
            d[4] = random.nextInt(256);
            d[5] = random.nextInt(256);
        }
        int bandY = random.nextInt(Math.max(1, h));
        int bandH = Math.max(2, h / 12);
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                float t = (x + y) / (float) Math.max(1, w + h - 2);
                int r = (int) (c1[0] * (1 - t) + c2[0] * t);
                int g = (int) (c1[1] * (1 - t) + c2[1] * t);
                int b = (int) (c1[2] * (1 - t) + c2[2] * t);
                for (int[] d : disc) {
                    int dx = x - d[0], dy = y - d[1];
                    if (dx * dx + dy * dy <= d[2] * d[2]) {
                        r = (r + d[3]) / 2;
                        g = (g + d[4]) / 2;
                        b = (b + d[5]) / 2;
                    }
                }
                if (y >= bandY && y < bandY + bandH) {
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                }
                raw[p++] = (byte) r;
                raw[p++] = (byte) g;
                raw[p++] = (byte) b;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    // ---------- voice, subtitles, video ----------

    static boolean hasFfmpeg() {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor(20, TimeUnit.SECONDS) && p.exitValue() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean ffmpeg(File out, String... args) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        cmd.add("-loglevel");
        cmd.add("error");
        for (String a : args) cmd.add(a);
        cmd.add(out.getAbsolutePath());
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor(120, TimeUnit.SECONDS) && p.exitValue() == 0 && out.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Seconds of speech for a text: about four characters a second, at least two seconds.
     */
    static double speechSeconds(String text) {
        return Math.max(2.0, text.codePointCount(0, text.length()) / 4.0);
    }

    /**
     * The "voice" of a text: each character read as a 0.2 s tone whose pitch comes from the
     * character, 0.05 s apart (four characters a second, as speechSeconds counts); spaces and
     * punctuation are pauses; padded with silence to speechSeconds.
     */
    static void voice(String text, File out) throws IOException {
        int rate = 16000;
        int perChar = rate / 4, tone = rate / 5, fade = rate / 100;
        int total = (int) (rate * speechSeconds(text));
        ByteArrayOutputStream data = new ByteArrayOutputStream(total * 2);
        int written = 0;
        for (int cp : text.codePoints().toArray()) {
            boolean voiced = Character.isLetterOrDigit(cp);
            double freq = 180 * Math.pow(2, (cp * 7 % 24) / 12.0);
            for (int i = 0; i < perChar; i++) {
                double env = !voiced || i >= tone ? 0 : Math.min(1, Math.min(i, tone - i) / (double) fade);
                short s = (short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000 * env);
                data.write(s & 0xff);
                data.write((s >> 8) & 0xff);
            }
            written += perChar;
        }
        for (; written < total; written++) {
            data.write(0);
            data.write(0);
        }
        byte[] pcm = data.toByteArray();
        if (out.getName().endsWith(".mp3")) {
            File wav = new File(out.getPath() + ".wav");
            writeWav(wav, pcm, rate);
            boolean made = ffmpeg(out, "-i", wav.getAbsolutePath(), "-ac", "1", "-b:a", "64k");
            wav.delete();
            if (made) {
                return;
            }
        }
        writeWav(out, pcm, rate);
    }

    static void writeWav(File out, byte[] pcm, int rate) throws IOException {
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(wav, 36 + pcm.length, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(wav, 16, 4);
        le(wav, 1, 2);
        le(wav, 1, 2);
        le(wav, rate, 4);
        le(wav, rate * 2, 4);
        le(wav, 2, 2);
        le(wav, 16, 2);
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        le(wav, pcm.length, 4);
        wav.write(pcm);
        try (FileOutputStream f = new FileOutputStream(out)) {
            f.write(wav.toByteArray());
        }
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }

    /**
     * SRT cues, one per sentence, timed at the reading speed of speechSeconds.
     */
    static String srt(String text) {
        return srt(Texts.sentences(text));
    }

    /** SRT cues, one per line given, each as long as speechSeconds of it, one after the other. */
    static String srt(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        double t = 0;
        int i = 1;
        for (String sentence : lines) {
            double d = speechSeconds(sentence);
            sb.append(i++).append('\n').append(time(t)).append(" --> ").append(time(t + d)).append('\n')
                    .append(sentence).append("\n\n");
            t += d;
        }
        return sb.toString();
    }

    private static String time(double seconds) {
        long ms = (long) (seconds * 1000);
        return String.format("%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    /**
     * A clip of the given colour and length; false when ffmpeg is missing.
     */
    /**
     * A 720x1280 backdrop picture (JPEG): 1 black, 2 white, 3 sky blue, others a blurred drawn picture.
     */
    static boolean backdrop(int n, File out) throws IOException {
        String[] colours = {"black", "white", "0x87CEEB"};
        if (n >= 1 && n <= colours.length) {
            return ffmpeg(out, "-f", "lavfi", "-i", "color=c=" + colours[n - 1] + ":s=720x1280", "-frames:v", "1");
        }
        File png = File.createTempFile("backdrop", ".png");
        try {
            java.nio.file.Files.write(png.toPath(), png(n * 7919L, 720, 1280));
            return ffmpeg(out, "-i", png.getAbsolutePath(), "-vf", "gblur=sigma=40", "-frames:v", "1");
        } finally {
            png.delete();
        }
    }

    /**
     * An mp4 made from the input videos with the first filter graph that works: [v] is the picture,
     * [a] the sound when the graph makes one, else the first input's sound if it has any.
     */
    static boolean edit(File out, String[] filters, String[] inputs) {
        for (String filter : filters) {
            List<String> args = new ArrayList<>();
            for (String in : inputs) {
                args.add("-i");
                args.add(in);
            }
            args.add("-filter_complex");
            args.add(filter);
            args.add("-map");
            args.add("[v]");
            if (filter.contains("[a]") || inputs.length == 1) {
                args.add("-map");
                args.add(filter.contains("[a]") ? "[a]" : "0:a?");
            }
            for (String a : new String[]{"-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac"}) {
                args.add(a);
            }
            if (ffmpeg(out, args.toArray(new String[0]))) return true;
        }
        return false;
    }

    /**
     * The text a media file carries, read with ffmpeg: the cues of its first subtitle track, else
     * its comment or title tag; null when it carries none.
     */
    static String embeddedText(File in) {
        String srt = run("ffmpeg", "-v", "error", "-i", in.getAbsolutePath(), "-map", "0:s:0", "-f", "srt", "-");
        StringBuilder sb = new StringBuilder();
        if (srt != null) {
            for (String line : srt.split("\r?\n")) {
                String t = line.trim();
                if (!t.isEmpty() && !t.matches("\\d+") && !t.contains("-->")) sb.append(t);
            }
        }
        if (sb.length() == 0) {
            String tags = run("ffprobe", "-v", "error", "-show_entries", "format_tags=comment,title", "-of", "default=nw=1:nk=1",
                    in.getAbsolutePath());
            if (tags != null) {
                for (String line : tags.split("\r?\n")) {
                    if (!line.trim().isEmpty()) return line.trim();
                }
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** The length of a media file in seconds (ffprobe), 0 when it cannot be read. */
    static double seconds(File in) {
        String d = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", in.getAbsolutePath());
        try {
            return d == null ? 0 : Double.parseDouble(d.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What a command prints, or null when it fails. */
    private static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0 ? out : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A w x h film of scenes: scene i shows pictures[i] (fitted in) for as long as its words take to
     * speak (speechSeconds) and says them in the voice of voice(), over the music (null: none)
     * looped at the volume given; the words are its timed subtitle track (mov_text, the cues of
     * srt(words)). False when ffmpeg fails.
     */
    static boolean film(File out, List<String> words, List<File> pictures, int w, int h, File music, double volume) throws IOException {
        int n = words.size();
        List<String> args = new ArrayList<>();
        List<File> made = new ArrayList<>();
        try {
            StringBuilder graph = new StringBuilder(), concat = new StringBuilder();
            for (int i = 0; i < n; i++) {
                args.addAll(List.of("-loop", "1", "-framerate", "25", "-t", String.format(java.util.Locale.ROOT, "%.3f",
                        speechSeconds(words.get(i))), "-i", pictures.get(i).getPath()));
                graph.append(String.format(java.util.Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                        + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,format=yuv420p[v%d];", i, w, h, w, h, i));
                concat.append("[v").append(i).append("][").append(n + i).append(":a]");
            }
            for (String line : words) {
                File wav = File.createTempFile("voice", ".wav");
                made.add(wav);
                voice(line, wav);
                args.addAll(List.of("-i", wav.getPath()));
            }
            File srt = File.createTempFile("film", ".srt");
            made.add(srt);
            java.nio.file.Files.write(srt.toPath(), srt(words).getBytes(StandardCharsets.UTF_8));
            args.addAll(List.of("-i", srt.getPath()));
            graph.append(concat).append("concat=n=").append(n).append(":v=1:a=1[v]").append(music == null ? "[a]" : "[voice]");
            if (music != null) {
                args.addAll(List.of("-stream_loop", "-1", "-i", music.getPath()));
                graph.append(String.format(java.util.Locale.ROOT, ";[%d:a]volume=%.3f[music];[voice][music]amix=inputs=2:duration=first:normalize=0[a]",
                        2 * n + 1, volume));
            }
            args.addAll(List.of("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]", "-map", 2 * n + ":s",
                    "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-c:s", "mov_text"));
            return ffmpeg(out, args.toArray(new String[0]));
        } finally {
            for (File f : made) f.delete();
        }
    }

    static boolean video(File out, int rgb, int w, int h, double seconds) {
        return ffmpeg(out, "-f", "lavfi", "-i", String.format("color=c=0x%06x:s=%dx%d:d=%.1f:r=25", rgb & 0xffffff, w, h, seconds),
                "-f", "lavfi", "-i", "sine=frequency=330:sample_rate=22050:duration=" + seconds,
                "-shortest", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac");
    }
}
