/*
 * An EditText that reveals queued strings a few characters at a time, rendering them as Markdown
 * or as plain text with a tappable code-block span. Callers push strings through setTypingText,
 * which posts startTyping to a main-thread handler. startTyping builds one reusable runnable that
 * reschedules itself every DELAY_MILLIS, appends the next slice of the head of pendingTexts to
 * typedText, and redraws the whole accumulated text. When a text is finished and another is
 * queued, the head is dropped and typing goes on; otherwise typing stops and the listener is told,
 * and clearTypingText cancels pending ticks and resets the shared state.
 */
package com.bl.aisphhcz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.TextColorSizeHelper;
import com.bl.aisphhcz.rxbus.CustomDialog;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TableTheme;

import java.util.ArrayList;
import java.util.List;

import callback.ChatCallback;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import display.ScreenUtils;
import app.log.DebugLogger;

public class StreamEditText extends AppCompatEditText implements ChatCallback {


    private OnStreamListener streamListener;
    // 待显示的文本队列  Text queue to display
    private final List<String> pendingTexts = new ArrayList<>();
    // 当前显示的文本位置  Current text display position
    private volatile int typingPosition = 0;
    // 输入状态标志  Input status flag
    private volatile boolean typing = false;
    // 是否发送消息  Whether to send a message
    private volatile boolean send = false;
    /**
     * Both startTyping and every typing tick run on this main-thread handler, so view updates
     * happen on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    // 每次显示的字符数 Number of characters displayed each time
    private int wordCountPerPrint = 5;

    /**
     * Built lazily by startTyping and kept until clearTypingText; it holds its own progress
     * counter for the head text.
     */
    private Runnable typingRunnable;
    // 显示间隔（毫秒） Display interval (ms)
    public static final long DELAY_MILLIS = 50;
    private Markwon markwon = null;
    /**
     * Everything shown since the last clear, across all texts; each tick re-renders this whole
     * buffer, not just the new slice.
     */
    private StringBuilder typedText = new StringBuilder();
    private String lastText = null;

    public interface OnStreamListener {
        default void onStreamStart() {
        }

        /**
         * Called on the main thread when the current text finishes and no other text is queued.
         */
        default void onTypingFinished() {
        }
    }


    public boolean isSend() {
        return send;
    }

    public int getWordCountPerPrint() {
        return wordCountPerPrint;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setOnStreamListener(OnStreamListener chatListener) {
        this.streamListener = chatListener;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    /**
     * 设置要流式显示的文本  Set the text to be displayed in streams
     *
     * @param text 要显示的文本  Text to be displayed
     */
    public synchronized void setTypingText(String text) {
        // The text is queued before the start is posted, so the runnable built in startTyping
        // reads from a non-empty list.
        pendingTexts.add(text);
        DebugLogger.d(pendingTexts.size() + "");
        // typingPosition is only ever set to 0 in this class, so a start is posted whenever
        // nothing is typing; startTyping rechecks typing because several posts can queue before
        // the first one runs.
        if (!typing && (typingPosition == 0 || send)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTyping(StreamEditText.this);
                }
            });
        }
    }

    /**
     * Read on every tick, so a change takes effect mid-text; it must be positive, since at 0 each
     * tick appends an empty slice and printedLength never advances.
     */
    public void setWordCountPerPrint(int wordCountPerPrint) {
        this.wordCountPerPrint = wordCountPerPrint;
    }

    public StreamEditText(@NonNull Context context) {
        super(context);
        initMarkwon();
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarkwon();
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarkwon();
    }

    private void initMarkwon() {
        // Every constructor builds the renderer with Glide image loading, themed tables, and no
        // extra break height under headings.
        markwon = Markwon.builder(getContext()).usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(getContext())).usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(com.bumptech.glide.Glide.with(this))).usePlugin(io.noties.markwon.ext.tables.TablePlugin.create(tableBuilder -> applyMarkwonTheme(tableBuilder))).usePlugin(new io.noties.markwon.AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(@NonNull io.noties.markwon.core.MarkwonTheme.Builder builder) {
                builder.headingBreakHeight(0);
            }
        }).build();
    }

    private void applyMarkwonTheme(TableTheme.Builder tableBuilder) {
        io.noties.markwon.utils.Dip dip = io.noties.markwon.utils.Dip.create(getContext());
        // The 2dp border and 4dp cell padding are converted to pixels for the screen density, and
        // each row background gets an alpha of 80 out of 255.
        tableBuilder
                .tableBorderWidth(dip.toPx(2))
                .tableBorderColor(0xFFFF_FF00)
                .tableCellPadding(dip.toPx(4))
                .tableHeaderRowBackgroundColor(io.noties.markwon.utils.ColorUtils.applyAlpha(0xFFFF0000, 80))
                .tableEvenRowBackgroundColor(io.noties.markwon.utils.ColorUtils.applyAlpha(0xFF00FF00, 80))
                .tableOddRowBackgroundColor(io.noties.markwon.utils.ColorUtils.applyAlpha(0xFF0000FF, 80))
        ;

    }

    /**
     * 启动打字机效果  Start typing effect
     */
    private synchronized void startTyping(TextView textView) {
        if (typing) {
            return;
        }
        // Set before the first tick is scheduled, so any further queued start returns early
        // instead of scheduling a second runnable.
        typing = true;
        DebugLogger.d("isTyping = " + typing);
        // The runnable is reused until clearTypingText drops it, so printedLength and currentText
        // carry over between typing sessions until then.
        if (typingRunnable == null) {
            typingRunnable = new Runnable() {
                int printedLength = 0;
                // Overwritten at the top of every run; this first read only needs the queue to be
                // non-empty when the runnable is built.
                String currentText = pendingTexts.get(typingPosition);

                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // typingPosition stays 0, so this is the head of the queue; a finished head
                    // stays there until another text arrives.
                    currentText = pendingTexts.get(typingPosition);
                    // An empty or missing text is skipped without printing anything.
                    if (StringUtil.isEmpty(currentText)) {
                        moveToNextText();
                    } else if (printedLength < currentText.length()) {
                        // Example with wordCountPerPrint 5 and a 12-character text: the slices
                        // [0,5), [5,10) and [10,12) print while printedLength goes 5, 10, 15; the
                        // next tick sees 15 ≥ 12 and moves on.
                        int endIndex = Math.min(printedLength + wordCountPerPrint, currentText.length());
                        String substring = currentText.substring(printedLength, endIndex);
                        typedText.append(substring);
                        String allStr = typedText.toString();
                        if (ConfigManager.getInstance().isMarkdownEnabled()) {
                            markwon.setMarkdown(textView, allStr);
                        } else {
                            //当前关闭markdown功能情况下，复制功能
                            int startCodeIndex = allStr.indexOf("```");
                            // Only a fence found after the first character is styled; with a
                            // single fence the span runs to the end of the text, otherwise from
                            // the first fence up to, but not including, the last one.
                            if (startCodeIndex > 0) {
                                int lastCodeIndex = allStr.lastIndexOf("```");
                                if (startCodeIndex == lastCodeIndex) {
                                    lastCodeIndex = allStr.length();
                                }
                                List<TextColorSizeHelper.SpanInfo> spans = new ArrayList<>();
                                String codeBlock = allStr.substring(startCodeIndex, lastCodeIndex);
                                // The block is drawn at 16dp in a green tone; tapping it copies
                                // the block text to the clipboard and shows a confirmation toast.
                                spans.add(new TextColorSizeHelper.SpanInfo(codeBlock, ScreenUtils.dp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        ClipboardHelper.getInstance().copyWithPermission(getContext(), codeBlock);
                                        showToast("复制成功");
                                    }
                                }, false, false));
                                textView.setText(TextColorSizeHelper.getTextSpan(getContext(), allStr, spans));
                            } else {
                                textView.setText(allStr);
                            }
                        }
                        // This may overshoot the length on the final slice; the less-than check
                        // above still treats the text as done.
                        printedLength += wordCountPerPrint;

                        handler.postDelayed(this, DELAY_MILLIS);
                    } else {
                        lastText = currentText;
                        moveToNextText();
                    }

                    // Runs after every tick, the finishing one included, and posts a
                    // scroll-to-bottom event on the RxBus "refresh" tag.
                    notifyScrollBottom();
                }

                // 当前文本已显示完，切换到下一段或结束  Current text done: go on with the next one or finish
                private void moveToNextText() {
                    DebugLogger.d("mTypingPosition = " + typingPosition + ";mTypingTexts.size() = " + pendingTexts.size());
                    // With one text left, the finished head stays queued and printedLength stays
                    // at its end. On the next setTypingText the restarted runnable sees that text
                    // as done, arrives here with two entries, and removes it before printing the
                    // new one.
                    if (pendingTexts.size() > 1) {
                        printedLength = 0;
                        pendingTexts.remove(typingPosition);
                        currentText = pendingTexts.get(typingPosition);
                        handler.postDelayed(this, DELAY_MILLIS);
                    } else {
                        // The runnable is not reposted here, so ticks stop until startTyping runs
                        // again.
                        typing = false;
                        DebugLogger.d("finish");
                        if (streamListener != null) {
                            streamListener.onTypingFinished();
                        }
                    }

                }
            };
        }
        // Waits DELAY_MILLIS before the first slice; later ticks reschedule themselves.
        handler.postDelayed(typingRunnable, DELAY_MILLIS);
    }

    private void notifyScrollBottom() {
        com.hwangjr.rxbus.RxBus.get().post("refresh", new CustomDialog("SCROLL_BOTTOM"));
    }


    public void clearTypingText() {
        DebugLogger.d("clearTypingText");
        // Pending ticks must be cancelled first, or a queued tick would call get on the emptied
        // list and throw; this also drops any queued startTyping posts.
        handler.removeCallbacksAndMessages(null);
        // Dropping the runnable makes the next start build a fresh one with printedLength back at
        // 0.
        typingRunnable = null;
        pendingTexts.clear();
        typingPosition = 0;
        typing = false;
        send = false;
        lastText = null;
        typedText.setLength(0);
    }
}
