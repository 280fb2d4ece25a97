/*
 * Base for text-to-speech synthesizers that turn a script into audio files in a temporary folder
 * and report progress through SynthesisListener. start records the task data, cleans and
 * normalizes the text, resets counters and loads the delay clip, then calls the subclass's
 * startEngine and synthesizeNext. Subclasses drive synthesis, cut text with nextChunkLength or the
 * splitTextSegments methods, and pad pauses with writeSilence. Inline markers such as [0.5秒] mark
 * pauses and are parsed into TextSegment delays. After frames are merged, onFramesMerged and
 * applyDuration set the duration and signal onFinished, while stop and retryAsync share the
 * stopped flag.
 */
package com.bl.anchor.tts;

import android.content.Context;

import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.ControlQueue;
import com.bl.aisphhcz.utils.EmojiFilter;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseSynthesizer {
    /**
     * Static, so every synthesizer instance shares it; start resets it to 0.
     */
    public static int pendingChars = 0;
    protected int textOffset = 0;

    boolean hasStarted;
    protected boolean needMerge ;

    public int maxRetry;            // 最大重试次数

    public int startProgress;
    public boolean stopped;         // 已停止
    public boolean streaming;
    public int endProgress;
    public AnchorTypesListener data; //合成任务数据
    protected String normalizedText;//格式化文本
    protected SynthesisListener listener;
    public int frameCount;
    public int remainingFiles;
    ControlQueue textQueue;

    public String taskId = "";
    public boolean hasFailed;
    public int sentenceIndex;
    public int progressFrame;
    public boolean resumable;  // 续传
    public boolean isProcessing;    // 合成中
    public int totalSegments;
    int lastIndex;
    public boolean isBusy;
    public boolean saveEnabled ;
    /**
     * Static cap shared by all instances.
     */
    public static int maxSegmentLength = 300;
    public static final int STATUS_PROCESSING = 10000;
    public static final int STATUS_FINISHED = 10001;
    /**
     * Bytes of delay.mp3 from the sign folder, loaded by start and written repeatedly by
     * writeSilence; empty when the file is missing.
     */
    byte[] delayAudio;        // 延迟音频字节
    /**
     * Rebuilt by splitTextSegments and splitTextSegmentsAlt, which clear it first.
     */
    protected List<TextSegment> segments; //文本切分
    protected int segmentIndex;
    protected String fullText;  // 完整文本
    protected int segmentCount;
    protected int silenceFrames;
    protected Context context;
    public int retryCount;       // 重试计数
    boolean isInitialized;
    protected AnchorRepository voiceManager;
    protected TtsVoiceConfig voiceConfig;
    /**
     * Read once in the constructor and used by getRawPath, so a later change in settings does not
     * reach this instance.
     */
    String voicePersonId;

    public BaseSynthesizer(Context context) {
        this.context = context;
        isInitialized = false;
        this.resumable = false;
        this.streaming = false;
        this.saveEnabled = true;
        this.hasFailed =false;
        this.taskId = "";
        this.lastIndex =-1;
        this.hasStarted = false;
        this.segments =new ArrayList();
        this.remainingFiles = 0;
        this.isBusy = false;
        this.needMerge = true;
        this.segmentCount = 0;
        this.silenceFrames = 0;
        this.textOffset =0;
        this.voiceManager = AnchorRepository.getInstance();
        voiceConfig = voiceManager.findAnchorById(CommonSetting.instance().getVoicePersonId());
        voicePersonId = CommonSetting.instance().getVoicePersonId();
    }

    /**
     * Callbacks fired during synthesis; encryptRawAudio, onFramesMerged, applyDuration and
     * collectFrameFiles call it without a null check, so setListener must run before them, while
     * stop does check for null.
     */
    public interface SynthesisListener { //合成过程回调
        void onStatusChanged(int status);
        void onFinished(int code,String message); //合成完成
        void onFailed(int errorCode, String message); //合成失败
        void onProgress(int percent, int wordNum);  //进度更新
        void onSegmentProgress(int segcount);  // 组块进度更新
        void onDataReady(AnchorTypesListener data, int total) throws IOException; //数据准备就绪
        void onCompleted();
        void onCancelled();
        void onError(String error);
        void onIndexChanged(int index);
    }

    // 刷新日期字符串
    public void refreshTimestamp() {
        if (this.data != null) {
            this.data.dateStr = DateUtil.getDateString();
        }
    }

    // 任务匹配且合成文件存在时完成
    private void checkAndFinish(HashMap<String, Object> retx, String taskId) {
        // Finishes only when the task id from the merge result matches this instance's task and
        // the merged file exists; otherwise nothing is reported.
        if ((taskId.equals(this.taskId))) {
            if (FileUtil.isExist(this.synthesizerMp3Path())) {
                applyDuration();
            }
        }
    }

    public abstract void onEngineReady();
    // 在线程池中重试
    public void retryAsync() {
        // Runs retryTick on the shared executor, so this call returns at once.
        TaskExecutor2.getInstance().execute(() -> retryTick());
    }

    public void resetTmpFiles() {
        // Creates the temporary folder if needed, then removes the old lyrics file from the voice
        // data folder.
        File folder = new File(CommonConfig.getTmpPath());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileUtil.deleteFileFromPath(getLyricsPath());
    }
    // 流式模式下重试次数受限
    private void retryTick() {
        // In streaming mode each retry raises retryCount and stops at maxRetry (3 after start); in
        // other modes retries continue until stop sets stopped.
        if (this.streaming) {
            if (!this.stopped && this.retryCount < this.maxRetry) {
                this.retryCount++;
                this.synthesizeNext();
            }
        } else if (!this.stopped) {
            this.synthesizeNext();
        }
    }


    public abstract void onStopped();

    public void encryptRawAudio() {
        if (data == null) {
            return;
        }
        // The output name is the voice data folder, then the task's date string, then "raw", with
        // ".mykj" added below.
        String path = String.format("%s%sraw", CommonConfig.getVoiceDataPath(), this.data.dateStr);
        String vFile = synthesizerMp3Path();
        // Encrypts only when the merged file exists, but status 2 is reported either way.
        if(FileUtil.isExist(vFile)){
            Base64DES.encodeToFile(vFile, path + ".mykj");
            this.data.encryptedPath = (path + ".mykj");
        }
        listener.onStatusChanged(2);
    }

    // 删除合成的文件
    public void deleteSynthesizerFile() {
        File folder = new File(CommonConfig.getTmpPath());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileUtil.deleteFileFromPath(synthesizerMp3Path());
    }

    /**
     * Maps a percent within the current range onto the whole text: the range's share of the text
     * times localPercent, plus startProgress as a percent of the text. E.g. length 1000, start
     * 200, end 500, localPercent 50: 300/1000*50 = 15 plus 200/1000*100 = 20 gives 35.
     */
    public int computeOverallProgress(int localPercent) {
        int total = this.fullText.length();
        int rangeLen = this.endProgress - this.startProgress;
        return (int) (rangeLen * 1.0 / total * localPercent + this.startProgress * 1.0 / this.fullText.length() * 100);
    }

    public void start(AnchorTypesListener opts) {
        this.setSynthesisData(opts);
        // A resumed task keeps its temporary files; a fresh one starts by clearing the lyrics
        // file.
        if (!this.resumable) {
            this.resetTmpFiles();
        }

        setText(opts.text);
        // A fresh queue per task, so pause tokens from an earlier text do not carry into
        // nextChunkLength.
        textQueue = new ControlQueue();
        // Loaded before synthesis starts so writeSilence has the clip bytes.
        loadDelayAudio();
        startProgress = 0;
        endProgress = 0;
        this.frameCount = 0;
        pendingChars = 0;
        silenceFrames = 0;
        progressFrame = 0;
        segmentIndex = 0;
        totalSegments = 0;
        maxRetry = 3;
        retryCount = 0;
        sentenceIndex = 0;
        this.isProcessing = false;
        this.textOffset = 0;
        this.hasStarted = false;
        this.stopped = false;
        // Counters and flags are reset before this because the subclass engine and synthesizeNext
        // read them.
        startEngine();
        synthesizeNext();
    }

    public final void setListener(SynthesisListener listener) {
        this.listener = listener;
    }

    public static String cleanText(String text) {
        try {
            // "\n" is replaced before "\r\n", so a Windows line break becomes "\r " and
            // collapseSpaces then merges it into one space, since \s matches \r.
            text = text.replaceAll("\n", " ");
            text = text.replaceAll("\r\n", " ");
            text = text.replaceAll("\u00A0", " ");
            text = text.replaceAll("\u3000", " ");
            text = text.replaceAll("\\|&\\|", "");
            text = collapseSpaces(text);
        } catch (Exception ignored) {
        }

        // Any exception leaves the text as cleaned so far, and it still goes through the emoji
        // filter.
        return EmojiFilter.filterEmoji(text);
    }

    //合并空格
    public static String collapseSpaces(String text) {
        return Pattern.compile("\\s+").matcher(text).replaceAll(" ");
    }

    public String getLyricsPath() {
        return CommonConfig.getVoiceDataPath() + "lrc.lrc";
    }

    public String getRawPath() {
        // Voice ids containing "bd_" get a PCM raw file; all others get an MP3.
        if (this.voicePersonId.contains("bd_")) {
            return CommonConfig.getVoiceDataPath() + "raw.pcm";
        }
        return CommonConfig.getVoiceDataPath() + "raw.mp3";
    }

    public void stop() {
        // Set before onStopped so a pending retryTick sees it and does not call synthesizeNext
        // again.
        this.stopped = true;
        this.onStopped();
        isProcessing = false;
        if (this.listener != null) {
            this.listener.onCancelled();
        }
    }
    // 写入延迟音频
    protected void writeSilence(FileOutputStream fos, int square) {
        // Writes delayAudio square times in a row; with no stream given it opens the merged output
        // file, replacing its content, and closes it at the end, while a stream passed in stays
        // open for the caller. E.g. square 3 writes the clip three times.
        boolean opened = false;
        for (int index = 0; index < square; index++) {
            try {
                if (fos == null) {
                    fos = new FileOutputStream(this.synthesizerMp3Path());
                    opened = true;
                }
                fos.write(this.delayAudio);
            } catch (IOException e) {
                // An I/O error skips only that copy; the loop goes on.
                e.printStackTrace();
            }
        }
        if (opened) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void startEngine();

    public void onFramesMerged(HashMap<String, Object> mlConfig, int totalFrames) {
        // Resumed tasks finish at once; multi-frame tasks finish through checkAndFinish using the
        // "taskId" entry of mlConfig; a single frame is copied from the frame-0 file (the
        // framePath(0) path) to the merged path and finished directly. Status 1 is sent only
        // outside streaming mode.
        if (this.resumable) {
            listener.onFinished(0,"");
        } else if (totalFrames > 1) {
            if (!this.streaming) {
                listener.onStatusChanged(1);
            }
            this.checkAndFinish(mlConfig, (String) mlConfig.get("taskId"));
        } else {
            FileUtil.copyFile(CommonConfig.getTmpPath() + ".0.mp3",synthesizerMp3Path());
            if (!this.streaming) {
                listener.onStatusChanged(1);
            }
            this.applyDuration();
        }
    }

    public void applyDuration() {
        // The duration of the merged file is stored in the task data before onFinished, so
        // listeners see it set.
        this.data.duration = AudioPlayer.getDuration(synthesizerMp3Path());
        listener.onFinished(0, "");
    }

    public String getMixPcmPath() {
        return CommonConfig.getVoiceDataPath() + "mix.pcm";
    }


    /**
     * Returns how many characters to take from offset. A cut is proposed first: if more than
     * maxLen chars remain, the position StringUtil.getLastDotLocation gives for the next maxLen
     * chars, else the rest; it is capped at maxLen, and a full-length chunk is cut back to its
     * last space. Pause markers from textQueue then adjust the end.
     */
    public int nextChunkLength(String text, int offset, int maxLen) {
        long chunk;
        if ((long) text.length() - (long) offset > maxLen) {
            chunk = StringUtil.getLastDotLocation(text.substring(offset, offset + maxLen));
        } else {
            chunk = text.length() - offset;
        }
        if (chunk > maxLen) {
            chunk = maxLen;
        }

        String candidate = text.substring(offset, (int) chunk + offset);
        // E.g. maxLen 10 and candidate "abc def gh" is cut to "abc def", chunk 7; a space only at
        // index 0 does not cut.
        if (candidate.contains(" ") && candidate.length() == maxLen && candidate.lastIndexOf(" ") > 0) {
            candidate = candidate.substring(0, candidate.lastIndexOf(" "));
            chunk = candidate.length();
        }

        int extraSkip = 0;

        // The queue is filled from the whole text only when empty and persists across calls, so
        // tokens already consumed are not matched again until it drains.
        if (textQueue.QueueEmpty()) {
            // populate queue from text numeric tokens
            java.util.regex.Matcher m = Utils.getTimesNumber(text);
            while (m.find()) {
                textQueue.enQueue(m.group(1));
            }
        }

        // Leading markers matching the queue head are stripped; each is the token plus three chars
        // ("[", "秒", "]"), added to extraSkip so the result still counts them. E.g. "[2秒]hello"
        // with head "2" strips four chars.
        while (textQueue.QueueLength() > 0) {
            if (textQueue.QueueEmpty()) {
                continue;
            }
            String token = (String) textQueue.QueuePeek();
            if (!candidate.startsWith("[" + token + "秒]")) {
                break;
            }
            candidate = candidate.substring(token.length() + 3);
            extraSkip += token.length() + 3;
            textQueue.deQueue();
        }

        int end = 0;
        // With a marker still pending, the chunk ends right before it, or at the candidate's end,
        // plus the skipped markers. E.g. "[2秒]hello[1秒]x" leaves "hello[1秒]x", giving 5 + 4 = 9,
        // so the next call starts at "[1秒]".
        if (!textQueue.QueueEmpty()) {
            String token = (String) textQueue.QueuePeek();
            end = (candidate.contains("[" + token + "秒]") ? candidate.indexOf("[" + token + "秒]") : candidate.length()) + extraSkip;
        }

        // No pending marker, or an end of 0, falls back to the length found above.
        if (end == 0) {
            end = (int) chunk;
        }
        return end;
    }

    public abstract void synthesizeNext();

    // 读入文件
    public static byte[] readFileBytes(File file) {
        // Sized from file.length(), which is 0 for a missing file, so a missing file gives an
        // empty array; on read errors the buffer is returned as filled so far.
        byte[] buffer = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    public String normalizePunctuation(String text, boolean replace) {
        // Folds most ASCII and full-width punctuation into commas, turns "*" into 乘, turns curly
        // double quotes into commas and drops straight ones, then passes the text through
        // Utils.filter.
        try {
            text = text.replaceAll("\n", ",");
            // The replacement "\\$" yields a literal dollar sign, because a bare $ in a
            // replacement string starts a group reference.
            text = text.replaceAll("＄", "\\$");
            text = text.replaceAll("｀", ",");
            text = text.replaceAll("～", ",");
            text = text.replaceAll("！", ",");
            text = text.replaceAll("@", ",");
            text = text.replaceAll("＃", ",");
            text = text.replaceAll("……", ",");
            text = text.replaceAll("&", ",");
            text = text.replaceAll("＊", ",");
            text = text.replaceAll("（", ",");
            text = text.replaceAll("）", ",");
            text = text.replaceAll("[：]", ",");
            text = text.replaceAll("？", ",");
            text = text.replaceAll("／", ",");
            text = text.replaceAll("｜", ",");
            text = text.replaceAll("[《]", ",");
            text = text.replaceAll("[》]", ",");
            text = text.replaceAll("[；]", ",");
            text = text.replaceAll("[。]", ",");
            text = text.replaceAll("~", ",");
            text = text.replaceAll("!", ",");
            text = text.replaceAll("@", ",");
            text = text.replaceAll("#", ",");
            text = text.replaceAll("&", ",");
            text = text.replaceAll("/^", ",");
            text = text.replaceAll("[:]", ",");
            text = text.replaceAll("[*]", "乘");
            text = text.replaceAll("[(]", ",");
            text = text.replaceAll("[)]", ",");
            text = text.replaceAll("[|]", ",");
            text = text.replaceAll("[<]", ",");
            text = text.replaceAll("[>]", ",");
            text = text.replaceAll("[;]", ",");
            text = text.replaceAll("：", ",");
            text = text.replaceAll("\\：", ",");
            text = text.replaceAll("\\”", ",");
            text = text.replaceAll("\\“", ",");
            text = text.replaceAll("☺", "");
            text = text.replaceAll("\"", "");            text = Utils.filter(text);

        } catch (Exception ignored) {
        }

        // Errors are swallowed and the text converted so far is returned.
        return text;
    }

    // 收集非空的帧文件
    public void collectFrameFiles() {
        // Checks frame files 0 to segmentCount-1 for a size above zero, then reports status 1.
        ArrayList frameList = new ArrayList();

        for (int index = 0; index < this.segmentCount; index++) {
            if (FileUtil.getFileSize(this.context, CommonConfig.getTmpPath() + "." + index + ".mp3") > 0L) {
                frameList.add(CommonConfig.getTmpPath() + "." + index + ".mp3");
            }
        }
        listener.onStatusChanged(1);
    }


    protected String framePath(int frame) {
        return CommonConfig.getTmpPath() + "." + frame + ".mp3";
    }

    protected String framePcmPath(int frame) {
        return CommonConfig.getTmpPath() + "." + frame + ".pcm";
    }

    public String synthesizerMp3Path() {
        return CommonConfig.getTmpPath() + ".synthesizer.mp3";
    }

    public void setText(String input) {
        // fullText keeps the cleaned text used for progress math, while normalizedText also has
        // punctuation folded to commas.
        this.fullText = cleanText(input);
        this.normalizedText = normalizePunctuation(this.fullText, true);
    }

    public abstract void onCancel();
    public abstract void onCancel2();
    public void setSynthesisData(AnchorTypesListener synthesisData) {
        this.data = synthesisData;
        // Stamps the task with type 1, the current voice name and times; resumable tasks also
        // count leftover temp files.
        this.data.type = 1;
        this.data.voiceName = CommonSetting.instance().getVoicePersonName();
        this.data.createTime = DateUtil.getCurrentTime();
        this.data.dateStr = DateUtil.getDateString();
        if (this.resumable) {
            try {
                List files = FileUtil.readfile(CommonConfig.getTmpPath());
                // remainingFiles is the number of files in the temp folder, minus one when the
                // merged file exists, never below 0; e.g. five files with the merged one present
                // give 4.
                this.remainingFiles = files.size() > 0 ? files.size() : 0;
                if (FileUtil.isExist(synthesizerMp3Path())) {
                    --this.remainingFiles;
                    if (this.remainingFiles < 0) {
                        this.remainingFiles = 0;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.remainingFiles = 0;
        }

    }

    /**
     * Same parsing as splitTextSegments, but long parts are split with StringUtil.splitLongText2;
     * returns the total number of text blocks.
     */
    protected int splitTextSegmentsAlt(String text, int maxLength) {

        text = EmojiFilter.filterEmoji(text);

        segments.clear();
        int intervalTotal = 0;
        int frameNumber = 0;
        float delay = 0.0F;

        Matcher matcher = Pattern.compile("(\\[(\\d+(.\\d+)?)秒\\])+").matcher(text);
        String[] textNodes = text.split("(\\[(\\d+(.\\d+)?)秒\\])+");
        // 解析延迟标记，如 [0.5秒]
        while (matcher.find()) {
            TextSegment segment = new TextSegment();
            segment.setIndex(frameNumber);
            String group = matcher.group();
            String[] splitTime = group.split("[秒\\[\\]]");
            delay = 0;
            for (String part : splitTime) {
                if (!StringUtil.isEmpty(part)) {
                    delay += Float.parseFloat(part);
                }
            }
            String content = textNodes[frameNumber];
            content = normalizePunctuation(content, true);
            content = content.replace(",", "").trim();

            if (!StringUtil.isEmpty(content)) {
                List<String> texts = StringUtil.splitLongText2(textNodes[frameNumber], maxLength);
                if (!texts.isEmpty()) {
                    segment.setTexts(texts);
                    segment.setDelay(delay);
                    this.segments.add(segment);
                    intervalTotal += segment.getTexts().size();
                    segment.setDelayFrame(intervalTotal);
                }
            } else {
                if (!this.segments.isEmpty()) {
                    TextSegment lastSegment = this.segments.get(this.segments.size() - 1);
                    lastSegment.setDelay(lastSegment.getDelay() + delay);
                }
            }
            frameNumber++;
        }

        if (frameNumber < textNodes.length) {
            TextSegment segment = new TextSegment();
            segment.setDelay(0);
            List<String> texts = StringUtil.splitLongText2(textNodes[frameNumber], maxLength);
            segment.setTexts(texts);
            segment.setIndex(frameNumber);
            this.segments.add(segment);
            intervalTotal += segment.getTexts().size();
        }
        return intervalTotal;
    }

    /**
     * Splits text at pause markers into TextSegment objects and returns the total block count.
     * E.g. "A[1秒][0.5秒]B[2秒]C": adjacent markers form one match, so A gets delay 1.5, B gets 2 and
     * the tail C gets 0, with indexes 0, 1 and 2.
     */
    protected int splitTextSegments(String text, int maxLength) {
        String filtered = EmojiFilter.filterEmoji(text);
        segments.clear();
        int totalBlocks = 0;      // 分块总数
        int fileIndex = 0;        // 文件索引
        float delayTime = 0.0f;   // 延迟时间（秒）
        // 正则匹配延迟控制标记：[0秒], [0.5秒], [1.0秒] 等
        Matcher matcher = Pattern.compile("(\\[(\\d+(.\\d+)?)秒\\])+").matcher(filtered);
        // 用延迟标记分割文本：如 "文本1[0秒]文本2[0.5秒]文本3" -> ["文本1", "文本2", "文本3"]
        String[] parts = filtered.split("(\\[(\\d+(.\\d+)?)秒\\])+");
        while (matcher.find()) {//按模式解析文本和延迟
            TextSegment segment = new TextSegment();
            segment.setIndex(fileIndex);
            // ========== 解析[x秒]，如：[0秒] [0.5秒] [1.0秒] ==========
            String group = matcher.group();
            // Splitting the match on brackets and 秒 leaves the numbers plus empty strings; the
            // numbers are summed.
            String[] split = group.split("[秒\\[\\]]");
            // 提取秒数，如 "[0.5秒]" -> "0.5"
            delayTime = 0;
            for (String part : split) {
                if (!StringUtil.isEmpty(part)) {
                    delayTime += Float.parseFloat(part);
                }
            }
            // ========== 提取当前文本片段 ==========
            String content = parts[fileIndex];
            content = normalizePunctuation(content, true);
            content = content.replace(",", "").trim();
            // Emptiness is judged on the normalized text with commas removed, so a part of only
            // punctuation counts as empty, but stored blocks come from the raw part.
            if (!StringUtil.isEmpty(content)) {//有文本
                //长文本按 maxLength 拆分
                List<String> texts = StringUtil.splitLongText(parts[fileIndex], maxLength);
                if (!texts.isEmpty()) {
                    segment.setTexts(texts);
                    segment.setDelay(delayTime);                 //设置延迟
                    this.segments.add(segment);
                    totalBlocks += segment.getTexts().size(); //累计块数
                    // The running block count including this segment.
                    segment.setDelayFrame(totalBlocks);        //记录延迟对应的帧号
                }
            } else {//无文本 延迟累加到上一段
                // A part with no text, such as text starting with a marker, gives its delay to the
                // previous segment, or the delay is dropped if no segment exists yet.
                if (!this.segments.isEmpty()) {
                    TextSegment lastSegment = this.segments.get(this.segments.size() - 1);
                    lastSegment.setDelay(lastSegment.getDelay() + delayTime);
                }
            }
            fileIndex++;
        }

        //处理最后一段纯文本
        if (fileIndex < parts.length) {
            // String.split drops trailing empty strings, so text ending in a marker has no tail
            // part and gets no tail segment; the tail is added without an emptiness check.
            TextSegment segment = new TextSegment();
            segment.setDelay(0);
            List<String> texts = StringUtil.splitLongText(parts[fileIndex], maxLength);
            segment.setTexts(texts);
            segment.setIndex(fileIndex);
            this.segments.add(segment);
            totalBlocks += segment.getTexts().size();
        }
        return totalBlocks;
    }

    private void loadDelayAudio() {
        // Read from a fixed name in the sign folder on every start.
        delayAudio = readFileBytes(new File(CommonConfig.getSignPath()+ "delay.mp3"));
    }

}
