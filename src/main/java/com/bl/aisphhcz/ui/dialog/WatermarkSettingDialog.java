/*
 * Builds a bottom-sheet dialog for editing watermark text and three integer settings: font size,
 * character spacing and line spacing. The builder reads the three numbers from SPUtils under fixed
 * keys, defaulting to 10, and shows them on seek bars and labels. While a bar is dragged, only its
 * label changes. When the drag ends, the value is passed to the listener and stored again, and
 * both happen only when a listener is set. Every text edit sends the listener the text repeated 99
 * times. The close icon dismisses the dialog without a callback.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.SPUtils;

import anim.DialogAnimations;
import androidx.annotation.Nullable;
import app.log.DebugLogger;

/**
 *    desc   : 水印设置对话框
 */
public class WatermarkSettingDialog {

    public static final class WatermarkSettingBuilder extends BaseDialog.Builder<WatermarkSettingBuilder> {

        @Nullable
        private OnWatermarkSettingListener listener;
        // 内容排版方式
        private final LinearLayout permutationLayout;
        // 字体大小
        private final SeekBar fontSizeSeekBar;
        private final TextView fontSizeText;
        /**
         * Starts at 10 but is replaced by the stored value in the constructor; this also holds for
         * fontInterval and lineInterval.
         */
        private int fontSize = 10;
        // 字间距
        private final SeekBar fontIntervalSeekBar;
        private final TextView fontIntervalText;
        private int fontInterval = 10;
        // 行间距
        private final SeekBar lineIntervalSeekBar;
        private final TextView lineIntervalText;
        private int lineInterval = 10;

        private final ImageView closeImageView;

        private final EditText contentEditText;

        @SuppressLint("SetTextI18n")
        public WatermarkSettingBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_watermark_setting);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setCancelable(true);//控制返回键
            setCanceledOnTouchOutside(true);//控制点击外部可取消

            this.permutationLayout = findViewById(R.id.permutation_ll);
            this.fontSizeSeekBar = findViewById(R.id.font_size_sb);
            this.fontSizeText = findViewById(R.id.font_size_tv);
            this.fontIntervalSeekBar = findViewById(R.id.font_interval_sb);
            this.fontIntervalText = findViewById(R.id.font_interval_tv);
            this.lineIntervalSeekBar = findViewById(R.id.line_interval_sb);
            this.lineIntervalText = findViewById(R.id.line_interval_tv);
            this.closeImageView = findViewById(R.id.iv_close);
            this.contentEditText = findViewById(R.id.et);
            // The keys here must match the ones written in onStopTrackingTouch below, or saved
            // values will not be read back.
            fontSize = (int) SPUtils.get("FontSize_WatermarkSetting", 10);
            fontInterval = (int) SPUtils.get("FontInterval_WatermarkSetting", 10);
            lineInterval = (int) SPUtils.get("LineInterval_WatermarkSetting", 10);
            // The seek bar listeners are attached only further down, so setProgress here triggers
            // no callback and each label is filled in by hand.
            fontSizeSeekBar.setProgress(fontSize);
            fontSizeText.setText(fontSize + "");
            fontIntervalSeekBar.setProgress(fontInterval);
            fontIntervalText.setText(fontInterval + "");
            lineIntervalSeekBar.setProgress(lineInterval);
            lineIntervalText.setText(lineInterval + "");
            closeImageView.setOnClickListener(this::onCloseClick);

            contentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    DebugLogger.d("content = " + s.toString());
                    if (listener != null) {
                        listener.onTextChanged(repeatContent(s.toString()));
                    }
                }
            });
            // 设置一个SeekBar的监听器
            fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // 当进度改变时的回调
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 更新TextView的文本为当前进度值
                    fontSizeText.setText(String.valueOf(progress));
                }

                // 当开始滑动时的回调，这里不需要实现
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // 当停止滑动时的回调
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The value is reported and saved only when the drag ends, and saving sits
                    // inside the listener check. Without a listener, the stored value stays
                    // unchanged.
                    if (listener != null) {
                        listener.onFontSizeChanged(seekBar.getProgress());
                        SPUtils.put("FontSize_WatermarkSetting", seekBar.getProgress());
                    }
                }
            });
            fontIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // 当进度改变时的回调
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 更新TextView的文本为当前进度值
                    fontIntervalText.setText(String.valueOf(progress));
                }

                // 当开始滑动时的回调，这里不需要实现
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // 当停止滑动时的回调
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onFontIntervalChanged(seekBar.getProgress());
                        SPUtils.put("FontInterval_WatermarkSetting", seekBar.getProgress());
                    }
                }
            });
            lineIntervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // 当进度改变时的回调
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 更新TextView的文本为当前进度值
                    lineIntervalText.setText(String.valueOf(progress));
                }

                // 当开始滑动时的回调，这里不需要实现
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // 当停止滑动时的回调
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onLineIntervalChanged(seekBar.getProgress());
                        SPUtils.put("LineInterval_WatermarkSetting", seekBar.getProgress());
                    }
                }
            });
        }

        /**
         * Dismisses without calling the listener; earlier changes have already been reported as
         * they happened.
         */
        private void onCloseClick(View view) {
            dismiss();
        }

        /**
         * Joins 99 copies with no separator. For example, "ab" becomes a 198-character string, and
         * empty input gives an empty string.
         */
        private String repeatContent(String content) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < 99; i++) {
                buffer.append(content);
            }
            return buffer.toString();
        }

        /**
         * Returns the builder for chaining. Every callback reads this field when its event fires,
         * so a listener set after construction still receives later events.
         */
        public WatermarkSettingBuilder setListener(OnWatermarkSettingListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Callbacks fired by the builder. Text arrives already repeated, and each number is a seek
     * bar's progress at the end of a drag.
     */
    public interface OnWatermarkSettingListener {

        void onTextChanged(String text);

        void onLineIntervalChanged(int value);

        void onFontIntervalChanged(int value);

        void onFontSizeChanged(int value);

    }
}
