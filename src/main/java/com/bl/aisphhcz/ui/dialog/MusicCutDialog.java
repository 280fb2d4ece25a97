/*
 * Lets the user preview an audio track, pick a sub-range on a WaveCutView and either keep the
 * whole track or cut the range with FfmpegTaskFactory before reporting to the OnCallBackListener.
 * setTask must be called before the dialog is shown, since onCreate resolves musicPath from
 * task.source and measures the track; a null task shows a toast and dismisses. Playback goes
 * through the static AudioPlayer, driven by one handler running two loops: a 200 ms refresh of the
 * position text and seek bar, and a one-second counter that stops playback when the range length
 * is reached. startSec, endSec, durationText and isPlaying are shared by the playback, seek and
 * range code, and each range change restarts the preview.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.AudioPlayer;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.widget.WaveCutView;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import com.bl.aisphhcz.network.NetCallbacks;
import callback.ApiCallbacks;
import app.log.DebugLogger;

public class MusicCutDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, NetCallbacks.ResponseCallback, WaveCutView.DragListener, MediaPlayer.OnCompletionListener, DialogInterface.OnDismissListener, MediaPlayer.OnPreparedListener {

    private final static int MSG_REFRESH_PROGRESS = 0x02;

    Context context;
    ApiCallbacks.OnCallBackListener callback;

    /**
     * Set only by onRangeChanged; decides whether OK runs an ffmpeg cut or stores the original
     * file path.
     */
    private boolean hasCut = false;
    RelativeLayout rootLayout;
    RelativeLayout loadLayout;
    WaveCutView cutView;
    boolean isPlaying = false;
    ImageView playButton;
    TextView okButton;
    SeekBar seekBar;
    TextView infoText, playDurText, totalDurText;
    /**
     * startSec and endSec are whole seconds into the track; progressSec counts seconds played
     * since the range start.
     */
    int startSec, endSec, progressSec;
    /**
     * durationText holds the range length in seconds as a string, parsed by tickProgress and
     * onStopTrackingTouch; startTimeText is set only by onRangeChanged, so it exists whenever
     * hasCut is true.
     */
    String durationText, startTimeText, musicPath;
    TaskInfo task;
    ImageView coverImage;

    /**
     * 进度刷新的handler
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The one-second playback counter message, scheduled by startPlaying and
                // rescheduled by tickProgress itself.
                case 2000:
                    tickProgress();
                    break;
                case MSG_REFRESH_PROGRESS:
                    refreshProgress();
                    break;
            }
            return false;
        }
    });

    public void setTask(TaskInfo task) {
        this.task = task;
    }

    private void startLoadingAnimation() {
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        loadingAnim.start();
        coverImage.startAnimation(loadingAnim);
    }

    /**
     * Counts one second per message and stops at the range length; with a range of 10–25 s,
     * durationText is "15", and on the fifteenth tick the counter resets, the player is released
     * and the play icon returns.
     */
    private void tickProgress() {
        progressSec++;
        if (progressSec < Integer.parseInt(durationText)) {
            handler.sendEmptyMessageDelayed(2000, 1000);
        } else {
            progressSec = 0;
            AudioPlayer.release();
            isPlaying = false;
            playButton.setImageResource(R.mipmap.btn_play_black);
            playDurText.setText(DateUtil.formatMillisecWithoutHours(startSec));
        }
    }

    private void startPlayback() {
        // Hands AudioPlayer the two MediaPlayer callbacks by method reference; startPlaying does
        // the seek to the range start, so every fresh load plays from startSec.
        AudioPlayer.load(musicPath, this::startPlaying, this::resetPlayer);
    }

    /**
     * Restores the idle UI; the current duration is read from AudioPlayer before release is called
     * at the end.
     */
    private void resetPlayer(MediaPlayer mediaPlayer) {
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        seekBar.setProgress(0);
        playDurText.setText(DateUtil.formatMillisecWithoutHours(startSec));
        String formatMillisecWithoutHours = DateUtil.formatMillisecWithoutHours(AudioPlayer.getCurrentDuration());
        DebugLogger.d("startTime = " + startSec + ";formatMillisecWithoutHours = " + formatMillisecWithoutHours);
        totalDurText.setText(formatMillisecWithoutHours);
        AudioPlayer.release();
    }

    /**
     * Reschedules itself every 200 ms only while the player is not idle, so it stops on its own
     * after release; seek bar progress is seconds past the range start, e.g. position 17500 ms
     * with startSec 10 gives 17 - 10 = 7.
     */
    private void refreshProgress() {
        if (!AudioPlayer.isIdle()) {
            playDurText.setText(DateUtil.formatMillisecWithoutHours(AudioPlayer.getCurrentPosition()));
            seekBar.setProgress(AudioPlayer.getCurrentPosition() / 1000 - startSec);
            Message msg = handler.obtainMessage(MSG_REFRESH_PROGRESS);
            handler.sendMessageDelayed(msg, 200);
        }
    }

    private void startPlaying(MediaPlayer mediaPlayer) {
        isPlaying = true;
        // Clears any earlier refresh or tick messages so a reload never leaves two loops running.
        handler.removeCallbacksAndMessages(null);
        progressSec = 0;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayer.seekAndPlay(startSec * 1000);
        Message msg = handler.obtainMessage(MSG_REFRESH_PROGRESS);
        handler.sendMessageDelayed(msg, 200);
        // The bar spans the range length in seconds, matching how refreshProgress and
        // onStopTrackingTouch read it.
        seekBar.setMax(endSec - startSec);
        handler.sendEmptyMessageDelayed(2000, 1000);
        DebugLogger.d("startTime = " + startSec + ";end = " + endSec);
        totalDurText.setText(DateUtil.formatMillisecWithoutHours(endSec * 1000));
    }

    public MusicCutDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AudioPlayer.release();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok) {
            // Picks the source file the same way onCreate picks musicPath, adding ".mp3" for Store
            // files lacking it; cutAudio forwards only failures to this dialog.
            if (hasCut) {
                switch (task.source) {
                    case Store:
                        if (task.filePath.endsWith("mp3")) {
                            cutAudio(task.filePath, startTimeText, durationText, this);
                        } else {
                            cutAudio(task.filePath + ".mp3", startTimeText, durationText, this);
                        }
                        break;
                    case Local:
                        cutAudio(task.filePath, startTimeText, durationText, this);
                        break;
                    case Raw:
                        cutAudio(CommonConfig.getMusicPath() + "diamond.mp3", startTimeText, durationText, this);
                        break;
                }

            } else {
                // Keeping the whole track stores "title;filePath" and reports false through
                // hasCut.
                CommonSetting.instance().setBackgroundMusicPath(task.title + ";" + task.filePath);
                callback.onCallBack(hasCut);
                handler.removeCallbacksAndMessages(null);
                AudioPlayer.release();
                dismiss();
            }
        } else if (id == R.id.m_root_rl) {
            CommonSetting.instance().setBackgroundMusicPath(task.title + ";" + task.filePath);
            callback.onCallBack(false);
            handler.removeCallbacksAndMessages(null);
            AudioPlayer.release();
            dismiss();
        } else if (id == R.id.m_play_iv) {
            if (isPlaying) {
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                handler.removeCallbacksAndMessages(null);
                AudioPlayer.pause();
            } else {
                // Resuming reloads the track through startPlayback, which seeks to startSec, so
                // playback restarts at the range start rather than where it paused.
                isPlaying = true;
                playButton.setImageResource(R.mipmap.btn_pause_black);
                startPlayback();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_cut);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, giving a full-width sheet
            // pinned to the bottom.
            getWindow().setLayout(-1, -2);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        rootLayout = findViewById(R.id.m_root_rl);
        cutView = findViewById(R.id.m_cut_view);
        playButton = findViewById(R.id.m_play_iv);
        okButton = findViewById(R.id.ok);
        seekBar = findViewById(R.id.dur_bar);
        playDurText = findViewById(R.id.play_dur);
        totalDurText = findViewById(R.id.total_dur);
        infoText = findViewById(R.id.txt_info);
        coverImage = findViewById(R.id.imageView);
        loadLayout = findViewById(R.id.load);
        seekBar.setOnSeekBarChangeListener(this);

        if (task == null) {
            ToastUtil.show(context, "音乐异常，请退出重试!");
            this.dismiss();
            return;
        }
        switch (task.source) {
            case Raw:
                musicPath = CommonConfig.getMusicPath() + "diamond.mp3";
                break;
            case Store:
                if (task.filePath.endsWith("mp3")) {
                    musicPath = task.filePath;
                } else {
                    musicPath = task.filePath + ".mp3";
                }
                break;
            case Local:
                musicPath = task.filePath;
                break;
        }
        int duration;
        startSec = 0;
        // Index 0 measures the chosen track; any other index uses the bundled diamond.mp3, copying
        // it out of raw resources first if it is absent.
        if (task.index == 0) {//选择背景音乐
            duration = (int) (AudioPlayer.getDuration(musicPath).longValue());
            cutView.setTotalDur(duration);
        } else {//选择系统内置提示音
            File diamond = new File(CommonConfig.getMusicPath() + "diamond.mp3");
            if (!diamond.exists()) {
                FileUtil.copyFilesFromRaw(context, R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
            duration = (int) (AudioPlayer.getDuration(CommonConfig.getMusicPath() + "diamond.mp3").longValue());
            cutView.setTotalDur(duration);
        }
        // Duration is in milliseconds and truncated to whole seconds, e.g. 95400 ms gives endSec
        // 95 and durationText "95", so the initial range is the whole track.
        endSec = duration / 1000;
        durationText = "" + (endSec - startSec);
        DebugLogger.d("startTime = " + startSec + ";end = " + endSec);
        CommonSetting.instance().setBackgroundMusicName(task.title);
        totalDurText.setText(DateUtil.formatMillisecWithoutHours(duration));
        cutView.setDragListener(this);

        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // Giving the bottom panel a listener makes it clickable, so its taps stop there instead of
        // reaching m_root_rl's close branch; onClick has no branch for this id.
        this.findViewById(R.id.m_bottom_ll).setOnClickListener(this);
        DebugLogger.d(new Gson().toJson(task));

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops both handler loops and releases the shared player so nothing keeps updating views
        // once the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.release();
    }

    @Override
    public void onFailed(String ex) {
        ToastUtil.show(context, ex);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBars) {//滑动进度条
        // Seeks only while playing with a live player; the bar value is seconds from the range
        // start.
        if (isPlaying && !AudioPlayer.isIdle()) {
            AudioPlayer.pause();
            DebugLogger.d("seekBar.getMax() = " + seekBar.getMax());
            DebugLogger.d("seekBar.getProgress() = " + seekBar.getProgress());
            DebugLogger.d("Integer.parseInt(length) = " + Integer.parseInt(durationText));
            //seekBar.getProgress()，是以裁剪的开始点为0段的数字为基准点的
            int startMills = seekBar.getProgress() + startSec;
            progressSec = seekBar.getProgress();
            DebugLogger.d("startMills = " + startMills);
            // Dragging to the very end marks playback stopped and seeks back to the range start.
            if (progressSec == Integer.parseInt(durationText)) {
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                AudioPlayer.seekAndPlay(startSec * 1000);
            } else {
                AudioPlayer.seekAndPlay(startMills * 1000);
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        // Marks playing and reloads musicPath with this dialog passed for both AudioPlayer
        // listener arguments.
        isPlaying = true;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        AudioPlayer.load(musicPath, this, this);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        DebugLogger.d("starts = " + start + ";ends = " + end);
        startSec = start / 1000;
        endSec = end / 1000;
        startTimeText = DateUtil.formatMillisecWithoutHours(start);
        durationText = "" + (endSec - startSec);
        hasCut = true;
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        cutView.setRange(start, end);
        // Releases before startPlayback so the preview restarts from the new start point.
        AudioPlayer.release();
        startPlayback();
    }

    /**
     * Shows the loading overlay and spins the cover image while ffmpeg runs; on failure the
     * overlay hides and the dialog stays open, while on success settings are saved, hasCut is
     * reported and the dialog closes.
     */
    public void cutAudio(String sourcePath, String startTime, String duration, final NetCallbacks.ResponseCallback resultCallback) {
        loadLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        FfmpegTaskFactory.cutAudio(sourcePath, startTime, duration, new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String ex) {
                resultCallback.onFailed("裁剪失败");
                loadLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {

                CommonSetting.instance().setBackgroundMusicUrl("");
                CommonSetting.instance().setBackgroundMusicName(task.title);
                // Stores the title with the path from CommonConfig.getMp3TmpPath() in place of the
                // source file, and clears any saved URL.
                CommonSetting.instance().setBackgroundMusicPath(task.title + ";" + CommonConfig.getMp3TmpPath());
                callback.onCallBack(hasCut);
                handler.removeCallbacksAndMessages(null);
                AudioPlayer.release();
                loadLayout.setVisibility(View.GONE);
                MusicCutDialog.this.dismiss();
            }
        });
    }

    /**
     * Must be set before OK or the root area is tapped, since those branches call it without a
     * null check.
     */
    public void setOnCallBackListener(ApiCallbacks.OnCallBackListener callBackListener) {
        this.callback = callBackListener;
    }
}
