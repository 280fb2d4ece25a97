/*
 * Lets the user pick one video, preview it looping in a GSY player and run the remove-audio tool
 * on it. initView opens the picker at once. A picked result releases the current player, stores
 * the first Media and calls initVideoBuilderMode, which takes its source and cover from
 * getVideoOptionBuilder. An empty result closes the screen. The start button refuses to run
 * without a selection; otherwise it hands a RemoveAudioTask to Utils.userTools. That task reads
 * selectedMedia, so the field must stay visible to the package.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;

import app.binding.ActivityVideoRemoveAudioBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import app.log.DebugLogger;

public class VideoRemoveAudioActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoRemoveAudioBinding> {

    /**
     * Player from the layout binding; getGSYVideoPlayer returns it, and it is released before each
     * new selection is shown.
     */
    SampleCoverVideo videoPlayer;

    /**
     * Cover view attached to the player; getVideoOptionBuilder loads each new selection into it
     * through Glide.
     */
    private ImageView thumbImageView;

    private int selectedCount;


    private ActivityResultLauncher<Intent> pickMediaLauncher;

    /**
     * Null until the picker returns a non-empty result; onStartClick checks it before starting a
     * task.
     */
    Media selectedMedia;

    OrientationUtils orientationUtils2;

    private final String toolTitle = "视频去音频";


    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleInclude.titleLayout);

        setTitleText(toolTitle);

        RxBus.get().register(this);

        videoPlayer = getBinding().videoPlayer;

        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImageView);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);


        // The Activity Result API allows registration only before the activity reaches STARTED, so
        // this stays in initView and ahead of openMediaPicker.
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult);

        // Opens the picker straight away; if storage permission is missing, this only leads to the
        // permission flow.
        openMediaPicker();


        getBinding().switchText.setOnClickListener(this::onPickClick);
        getBinding().videoText.setOnClickListener(this::onStartClick);

    }

    private void onStartClick(View view) {

        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }

        // The removal job itself starts later, in RemoveAudioTask.onLoginSuccess.
        Utils.userTools(this, new RemoveAudioTask(this));
    }

    private void onPickResult(ActivityResult result) {
        // Other result codes leave the current selection and player as they were.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();

            ArrayList<Media> selectedPaths =
                    data.getParcelableArrayListExtra("select_result");
            // A null list is ignored, but an empty one closes the screen.
            if (selectedPaths == null) return;

            if (selectedPaths.isEmpty()) {
                finish();
            } else {

                // Releases the old playback before the new source is built by
                // initVideoBuilderMode.
                videoPlayer.release();

                // The picker is launched with max_select_count 1, so only the first item matters.
                selectedMedia = selectedPaths.get(0);

                initVideoBuilderMode();
            }
        }
    }

    private void onPickClick(View view) {
        openMediaPicker();
    }

    private void openMediaPicker() {

        // Without the permission, the picker is not opened now and must be reopened later through
        // the switch button.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> hintAudio = new ArrayList<>();
            hintAudio.add("存储权限用于选择视频素材");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, hintAudio, permission);

            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        pickMediaLauncher.launch(intent);
    }

    // 播放配置，同时加载封面
    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {

        // The local file path is used directly as the play URL.
        String proxyUrl = selectedMedia.path;
        DebugLogger.d("proxyUrl = " + proxyUrl);

        //Glide 加载数据
        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbImageView);

        // Loops the preview, leaves orientation handling off (isAutoRotateEnabled also returns
        // false) and lets swipes change progress.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true) // 启用循环播放
                .setSeekRatio(1);
    }

    /**
     * Clamps the input to 0..100 and then maps it linearly: 0 gives 0.5, 50 gives 0.5 + 0.75 =
     * 1.25, and 150 is clamped to 100, giving 2.0.
     */
    public double progressToSpeed(int mSpeed) {

        if (mSpeed < 0) {
            mSpeed = 0;
        } else if (mSpeed > 100) {
            mSpeed = 100;
        }

        // 将进度值映射到0.5-2的范围内
        return 0.5 + (mSpeed * 1.5 / 100);
    }




    /**
     * Left empty, so the fullscreen button does nothing on this screen.
     */
    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {

        return videoPlayer;
    }


}
