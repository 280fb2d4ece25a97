/*
 * Lets the user pick one video, preview it in a looping player, and extract its audio to an MP3.
 * initView sets up the title, player and picker launcher, then opens the picker right away. A pick
 * result stores the chosen Media in selectedMedia and rebuilds the player through
 * initVideoBuilderMode, which reads getVideoOptionBuilder. The extract button needs a selection
 * and passes an ExtractAudioTask, a login-success listener, to Utils.userTools. That task and its
 * callback read selectedMedia and write ffmpegPlayer on this activity.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityVideoAudioExtrationBinding;
import app.log.DebugLogger;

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

import java.util.ArrayList;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 视频音频提取
 */
public class VideoAudioExtractionActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoAudioExtrationBinding> {


    SampleCoverVideo player;
    private ImageView thumbView;

    private final String pageTitle = "音频提取";


    private ActivityResultLauncher<Intent> pickerLauncher;


    /**
     * Stays null until the first non-empty pick result; startExtraction and getVideoOptionBuilder
     * both depend on it.
     */
    Media selectedMedia;


    /**
     * Only checks for a selection; loading, file naming and the FFmpeg call all happen in
     * ExtractAudioTask.
     */
    private void startExtraction(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        Utils.userTools(this, new ExtractAudioTask(this));
    }

    private void onPickResult(ActivityResult result) {
        // Any result code other than the picker's own leaves the current selection and player
        // untouched.
        if (result.getResultCode() != PickerConfig.RESULT_CODE) {
            return;
        }

        Intent data = result.getData();

        ArrayList<Media> selectedList = data.getParcelableArrayListExtra("select_result");
        if (selectedList == null) {
            return;
        }

        // Only the first item is used, matching the max_select_count of 1 set in openPicker. The
        // old player is released before initVideoBuilderMode prepares it for the new path.
        if (!selectedList.isEmpty()) {
            // 用户选择了媒体
            player.release();
            selectedMedia = selectedList.get(0);
            initVideoBuilderMode();
        } else {
            // 用户取消了选择
            finish();
        }
    }

    private void onSelectClick(View view) {
        openPicker();
    }


    /**
     * 打开媒体选择器
     */
    private void openPicker() {
        // Without the all-files access permission, it asks for it with a description and returns
        // without opening the picker. The picker then opens only on a later call, such as from the
        // switch button.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permissionsDescribe = new ArrayList<>();
            permissionsDescribe.add("存储权限用于选择视频素材");
            ArrayList<String> permissionRequest = new ArrayList<>();
            permissionRequest.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(VideoAudioExtractionActivity.this, permissionsDescribe, permissionRequest);
            return;
        }


        Intent intent = new Intent();
        intent.setClass(this,PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        // 启动选择器
        pickerLauncher.launch(intent);
    }



    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText(pageTitle);

        RxBus.get().register(this);

        player = getBinding().videoPlayer;
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(thumbView);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        // Registered inside initView because AndroidX requires registerForActivityResult to run
        // before the activity reaches STARTED; openPicker below depends on this launcher already
        // existing.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );

        // 自动打开选择器
        openPicker();

        getBinding().switchTv.setOnClickListener(this::onSelectClick);
        getBinding().videoTv.setOnClickListener(this::startExtraction);


    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // This reads selectedMedia without a null check. initVideoBuilderMode is called here only from
        // onPickResult, after a media has been stored.
        String proxyUrl = selectedMedia.path;
        DebugLogger.d("proxyUrl = " + proxyUrl);
        // The video path itself is passed to Glide, so the thumbnail is a frame from the local
        // file.
        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbView);
        // Plays the local file on loop with touch seeking enabled and rotation handling off, using
        // the thumbnail loaded above as the cover.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
                .setIsTouchWiget(true) // 可以拖动
                .setAutoFullWithSize(true) // 根据宽度比计算是否全屏显示
                .setRotateViewAuto(false) // 全屏旋转开关
                .setLockLand(false) // 是否锁定全屏旋转播放方向
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1);
    }


    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * The fullscreen button is given no action on this screen.
     */
    @Override
    public void onFullscreenButtonClick() {

    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }




}
