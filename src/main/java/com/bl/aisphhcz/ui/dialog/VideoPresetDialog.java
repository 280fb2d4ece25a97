/*
 * Builds a bottom-anchored sheet for video presets: a rolling-speed seek bar, a background-music
 * row and a close button. The speed label follows the bar live, while the listener gets only the
 * final value when the user lets go. The music row opens SelectBgmActivity, and setMusicText
 * updates the row's label afterwards. Views are found in the constructor right after
 * setContentView, so the setters work as soon as the Builder exists.
 */
package com.bl.aisphhcz.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;

import androidx.annotation.Nullable;
import app.log.DebugLogger;
import anim.DialogAnimations;

public class VideoPresetDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        /**
         * Optional; until setSpeedListener is called, speed changes only update the label.
         */
        @Nullable
        private OnSpeedChangeListener listener;
        SeekBar speedSeekBar;
        TextView speedText, musicText;
        LinearLayout bgmLayout;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_video_preset);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(DialogAnimations.ANIM_BOTTOM);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            speedSeekBar = findViewById(R.id.rolling_speed_sb);
            speedText = findViewById(R.id.rolling_speed_tv);
            musicText = findViewById(R.id.music_tv);
            bgmLayout = findViewById(R.id.bgm_ll);

            // onProgressChanged fires for every step while dragging, so only onStopTrackingTouch
            // reports to the listener, once per drag.
            speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    DebugLogger.i("滚动速度：" + progress);
                    speedText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onSpeedChanged(seekBar.getProgress());
                    }
                }
            });
            bgmLayout.setOnClickListener(this::onBgmClick);
            findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        }

        private void onBgmClick(View view) {
            DebugLogger.d("SelectBgmActivity");
            // Passes 0 as SelectBgmActivity's start argument.
            SelectBgmActivity.start(getContext(), 0);
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        /**
         * Returns this so it can be chained with the other Builder setters.
         */
        public Builder setSpeedListener(OnSpeedChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores a null name, keeping the current label.
         */
        public Builder setMusicText(String name) {
            if (musicText != null && name != null) {
                musicText.setText(name);
            }
            return this;
        }

    }

    public interface OnSpeedChangeListener {
        void onSpeedChanged(int speed);
    }
}
