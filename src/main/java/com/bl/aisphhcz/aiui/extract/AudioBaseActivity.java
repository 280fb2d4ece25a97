/*
 * Base activity for the audio screens, offering a lazily built custom toast with success or
 * warning icons, a MediaPlayer that plays a path asynchronously, activity-launch helpers, and
 * empty seek bar and completion handlers for subclasses to override. playAudio resets and
 * reconfigures mediaPlayer, prepareAsync leads to onPrepared which starts it, and onError or
 * releasePlayer set it to null so the next playAudio builds a new one. Clicks on m_back_iv finish
 * the activity, and onDestroy releases any player still held.
 */
package com.bl.aisphhcz.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.utils.Utils;
import com.dmcbig.mediapicker.entity.Media;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;

    private static final int MSG_TOAST = 0x01;

    /**
     * For MSG_TOAST messages, message.obj must be a String and is shown as a long toast; returning
     * false leaves the message unconsumed, so Handler's own handleMessage also runs.
     */
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_TOAST) {
                Toast.makeText(AudioBaseActivity.this, (String) message.obj, Toast.LENGTH_LONG).show();
            }
            return false;
        }
    });


    protected void onEmptyHook() {
    }

    protected boolean isLoading = false;
    protected boolean isPaused = false;
    protected boolean isPrepared = false;

    protected String message;

    /**
     * The toast view is inflated on the first call of either show method and then shared; later
     * calls only swap icon and text. It sits centered, moved up by 100dp converted to pixels.
     */
    protected void showSuccessToast(String msg) {
        if (toast == null) {
            this.toast = new Toast(this);
            View toast_view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            this.toastText = (TextView) toast_view.findViewById(R.id.tvToast);
            this.toast.setView(toast_view);
            this.toastIcon = (ImageView) toast_view.findViewById(R.id.img_toast);
            this.toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100.0F));

        }

        this.toastIcon.setBackgroundResource(R.mipmap.toast_success);
        this.toastText.setText(msg);
        this.toast.show();
    }


    /**
     * Uses the same shared toast as showSuccessToast, only with the warning icon.
     */
    protected void showWarningToast(String msg) {
        if (toast == null) {
            this.toast = new Toast(this);
            View toast_view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            this.toastText = (TextView) toast_view.findViewById(R.id.tvToast);
            this.toast.setView(toast_view);
            this.toastIcon = (ImageView) toast_view.findViewById(R.id.img_toast);
            this.toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100.0F));
        }
        this.toastIcon.setBackgroundResource(R.mipmap.warning);
        this.toastText.setText(msg);
        this.toast.show();
    }

    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    protected void playAudio(String path) {
        try {
            // Created lazily because onError and releasePlayer leave the field null.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();//把各项参数恢复到初始状态
            // Listeners are set on every call, so this activity's onCompletion, onError and
            // onPrepared handle each new source.
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);


            // setDataSource has to come after reset and before prepareAsync, following
            // MediaPlayer's state rules.
            mediaPlayer.setDataSource(path);

            // Playback starts in onPrepared. If setDataSource throws IOException, nothing plays
            // and an error message appears.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void setTitleText(String title) {
        // The current layout must contain a TextView with id m_title_tv, or the cast or call
        // fails.
        View titleView = findViewById(R.id.m_title_tv);

        ((TextView) titleView).setText(title);
    }
    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent(this, pClass);
        startActivity(intent);

    }

    protected ProgressDialog progressDialog;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            this.finish();

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }


    // 初始化

    MediaPlayer mediaPlayer;

    @Override
    protected void initView() {
        // Subclasses that override initView without calling super, such as AddMediaActivity, leave
        // this null until playAudio runs.
        mediaPlayer = new MediaPlayer();

    }
    @Override
    protected void setupTitleBar(){
        // Pairs with clearTranslucentStatus, which removes the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }
    public void openActivityWithBundle(Class<?> pClass, Bundle bundle) {

        Intent intent = new Intent(this, pClass);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    protected String extraText;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, stopping and releasing any player still held.
        releasePlayer();

    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            if (mediaPlayer != null) {
                // Releasing and nulling here makes the next playAudio build a fresh player.
                // Returning false reports the error as unhandled, so MediaPlayer then calls the
                // OnCompletionListener.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    ArrayList<Media> selectedMedia;
    protected String selectedPath;

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Reached after prepareAsync in playAudio finishes preparing.
        mediaPlayer.start();

    }

    /**
     * 停止播放
     */
    public void releasePlayer() {

        // A playing player is stopped first. The player is released in any state.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }
}
