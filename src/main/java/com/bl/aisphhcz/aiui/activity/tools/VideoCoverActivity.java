/*
 * Lets the user pick one video and one cover image, previews them in a video player, and has
 * ffmpeg write a copy of the video with that cover. initView registers both picker launchers and
 * then opens the video picker at once. The picker results fill selectedVideo and coverImage and
 * load pictures into the shared thumbView. Picking a cover rebuilds the player preview. submit
 * needs both selections and passes through a login check. It then builds an output name and hands
 * the job to FfmpegTaskFactory, and ResultCallback reports the outcome.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityVideoCoverBinding;
import app.log.DebugLogger;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

import callback.ApiCallbacks.LoginSuccessListener;

import androidx.activity.result.contract.ActivityResultContracts;

public class VideoCoverActivity extends GSYBaseBVActivityDetail<StandardGSYVideoPlayer, ActivityVideoCoverBinding> {
    StandardGSYVideoPlayer videoPlayer;
    private ImageView thumbView;
    /**
     * Stays null until the cover picker returns a non-empty list. submit refuses to run while it
     * is null.
     */
    Media coverImage;
    /**
     * Stays null until the video picker returns a non-empty list. getVideoOptionBuilder
     * dereferences it without a check.
     */
    Media selectedVideo;
    FrameLayout container;

/**
 * registerForActivityResult must be called before the activity is STARTED. Both launchers are
 * therefore registered in initView, ahead of the pickVideo call that uses one of them.
 */
private ActivityResultLauncher<Intent> videoLauncher;

private ActivityResultLauncher<Intent> imageLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText("视频加封面");

        RxBus.get().register(this);
        videoPlayer = getBinding().videoPlayer;
        container = getBinding().playerContainer;

        // 创建一个 ImageView 作为截图视图
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // thumbView is also the Glide target in onVideoResult and getVideoOptionBuilder, so
        // whichever load ran last decides what the player shows.
        videoPlayer.setThumbImageView(thumbView);

        videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVideoResult);

        // 初始化图片选择启动器
        imageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, such as a cancelled picker, leaves the current
                        // cover untouched.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            ArrayList<Media> selectResult = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectResult != null && !selectResult.isEmpty()) {
                                videoPlayer.release();
                                coverImage = selectResult.get(0);
                                // getVideoOptionBuilder reads selectedVideo.path. So the preview
                                // is rebuilt only once a video exists; otherwise the cover is only
                                // stored.
                                if (selectedVideo != null) {
                                    initVideoBuilderMode();
                                }
                            }
                        }
                    }
                }
        );

        // If storage permission is missing, this opens the permission flow instead of the picker,
        // and no video gets chosen here.
        pickVideo();

        getBinding().switchTv.setOnClickListener(this::onPickCoverClick);
        getBinding().videoTv.setOnClickListener(this::submit);

    }

    /**
     * Same result-code filter as the cover picker. An empty selection finishes the activity,
     * because the screen has nothing to work on. A null list changes nothing.
     */
    private void onVideoResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> selectResult = result.getData().getParcelableArrayListExtra("select_result");
            if (selectResult != null) {
                if (!selectResult.isEmpty()) {
                    videoPlayer.release();
                    selectedVideo = selectResult.get(0);
                    // Glide loads the video file itself, so the thumbnail shows a frame of the
                    // video until a cover is picked.
                    Glide.with(this).load(selectedVideo.path).placeholder(android.R.color.darker_gray).into(thumbView);
                } else {
                    finish();
                }

            }
        }
    }

    private void pickVideo() {
        // content and permissions are parallel lists: the explanation text and the permission it
        // belongs to.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        videoLauncher.launch(intent);
    }

    /**
     * Checks run in order, so with nothing selected only the missing video is reported.
     */
    private void submit(View view) {
        if (selectedVideo == null) {
            showToast("请选择视频");
            return;
        }
        if (coverImage == null) {
            showToast("请设置封面图片");
            return;
        }

        // The conversion starts only from onLoginSuccess, so nothing happens if Utils.userTools
        // never calls it back.
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("正在转换中...");
                String outputFileName = FileUtil.extractFileNameByPath(selectedVideo.path)
                        + "_" + DateUtil.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(selectedVideo.path);
                // Long names fall back to timestamp plus extension. For example, with a
                // 10-character timestamp and extension mp4, a 3-character name gives 3+1+10+1+3=18
                // and is kept, while a 4-character name gives 19 and is replaced.
                if (outputFileName.length() > 18) {
                    outputFileName = DateUtil.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(selectedVideo.path);
                }
                // The result is written into the works directory, and ResultCallback holds this
                // activity to dismiss loading and toast.
                FfmpegTaskFactory.addVideoCover(selectedVideo.path, coverImage.path, CommonConfig.getWorksPath() + outputFileName, new ResultCallback(VideoCoverActivity.this));
            }
        });

    }

    private void onPickCoverClick(View view) {
        pickCoverImage();
    }

    /**
     * Mirrors pickVideo, but uses image mode and imageLauncher, so the result lands in coverImage.
     */
    private void pickCoverImage() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        imageLauncher.launch(intent);
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {

        // Here selectedVideo must be non-null; the only caller shown checks this first.
        String proxyUrl = selectedVideo.path;
        DebugLogger.d("proxyUrl = " + proxyUrl);

        // The same thumbView that is passed to the builder gets the chosen cover, or the video's frame when no cover is set.
        Glide.with(this).load(coverImage != null ? coverImage.path : selectedVideo.path).placeholder(android.R.color.darker_gray).into(thumbView);
        // Orientation handling is disabled here, matching isAutoRotateEnabled returning false.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedVideo.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Left empty, so no action runs for this callback in this screen.
     */
    @Override
    public void onFullscreenButtonClick() {
    }
}
