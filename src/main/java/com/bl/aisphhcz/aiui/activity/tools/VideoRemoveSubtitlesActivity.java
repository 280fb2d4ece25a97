/*
 * Plays two sample clips, with entry points to upload a video for subtitle removal and to open the
 * work list. Both players share the TAG play tag and are told apart by play positions 0 and 1.
 * Each player opens its own window fullscreen from its button. The fullscreen callbacks keep
 * currentKey in step with the active player, and onBackPressed hands that key to PlayerManager.
 * Normal back handling runs only when PlayerManager returns false. PlayerManager pauses all
 * players on pause and releases them on destroy.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.app.manager.PlayerManager;
import com.bl.aisphhcz.video.MultiSampleVideo;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.binding.ActivityVideoRemoveSubtitlesBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.GSYSampleCallBack;
import com.dmcbig.mediapicker.PickerConfig;

public class VideoRemoveSubtitlesActivity extends BaseVBActivity<ActivityVideoRemoveSubtitlesBinding> {

    private static final String TAG = "VideoRemoveSubtitlesAct";


    MultiSampleVideo firstVideo;

    MultiSampleVideo secondVideo;

    private ImageView coverImage;

    /**
     * Holds the literal "null" when no player key is current. It is set in onEnterFullscreen, reset in
     * onQuitFullscreen, and handed to the back-press handling.
     */
    private String currentKey = "null";

    private ActivityResultLauncher<Intent> selectLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleLayout);

        setTitleText("视频去字幕");

        RxBus.get().register(this);


        firstVideo = getBinding().videoPlayer;
        secondVideo = getBinding().secondVideoPlayer;

        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        firstVideo.getTitleTextView().setVisibility(View.GONE);
        firstVideo.getBackButton().setVisibility(View.GONE);

        // Registered in initView because the Activity Result API forbids registering once the
        // activity is started.
        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSelectResult);


        // Positions 0 and 1 keep the two players apart, since they share TAG.
        setupPlayer(firstVideo, 0, "https://samples.example/videos/sample2.mp4");
        setupPlayer(secondVideo, 1, "https://samples.example/videos/sample1.mp4");


        getBinding().uploadVideoText.setOnClickListener(this::onSelectClick);
        getBinding().myWorkText.setOnClickListener(this::openWorkList);


    }

    private void setupPlayer(MultiSampleVideo player, int playPosition, String url) {

        // Tag and position together identify this player among those with the same tag.
        player.setPlayTag(TAG);
        player.setPlayPosition(playPosition);

        // The source is set only when this player is not already playing, so a running playback is
        // not reset; setUpLazy defers loading until playback starts.
        if (!player.getCurrentPlayer().isInPlayingState()) {
            player.setUpLazy(url, false, null, null, null);
        }

        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        // 设置全屏按钮点击
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(player);
            }
        });

        player.setRotateViewAuto(true); // 自动旋转屏幕
        player.setLockLand(true); // 锁定横屏
        player.setReleaseWhenLossAudio(false); // 失去音频焦点时不释放
        player.setShowFullAnimation(false); // 关闭全屏动画
        player.setIsTouchWiget(true); // 滑动改变进度
        player.setNeedLockFull(true); // 方向锁定
        player.setNeedOrientationUtils(false); // 不需要外部方向监听
        player.loadCover(url, R.drawable.default_image); // 加载封面

        player.setVideoAllCallBack(new GSYSampleCallBack() {

            // Only delegates to the base callback.
            @Override
            public void onAutoComplete(String msg, Object... extra) {
                super.onAutoComplete(msg, extra);
            }

            @Override
            public void onQuitFullscreen(String msg, Object... extra) {
                super.onQuitFullscreen(msg, extra);
                currentKey = "null";
            }

            @Override
            public void onEnterFullscreen(String msg, Object... extra) {
                super.onEnterFullscreen(msg, extra);
                // The callback's first extra value is shown as the fullscreen title.
                player.getCurrentPlayer().getTitleTextView().setText((String) extra[0]);
                // Stores this player's key so onBackPressed passes it to PlayerManager while
                // fullscreen is active.
                currentKey = player.getKey();
            }
        });
    }

    private void startFullscreen(final StandardGSYVideoPlayer standardGSYVideoPlayer) {

        // The two flags are GSY's actionBar and statusBar options: no action bar, status bar kept.
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);

    }

    private void openWorkList(View view) {

        Intent intent = new Intent(this, WorkListActivity.class);
        startActivity(intent);
    }

    private void onSelectResult(ActivityResult result) {
        // This screen closes when the selection screen returns PickerConfig.RESULT_CODE; any other
        // result leaves it open.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            finish();
        }
    }

    private void onSelectClick(View view) {
        // Launched for a result so that onSelectResult can close this screen after the selection
        // screen finishes.
        Intent intent = new Intent(this, VideoRemoveSubtitlesSelectActivity.class);
        selectLauncher.launch(intent);
    }

    @Override
    public void onBackPressed() {
        // A true return means PlayerManager consumed the back press for currentKey, so the
        // activity stays open.
        if (PlayerManager.handleBackPress(this, currentKey)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players once the screen is destroyed.
        PlayerManager.releaseAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses all players whenever the screen is paused; onResume does not restart them.
        PlayerManager.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
