/*
 * Lets the user pick one local video, preview it looping, set a speed on a seek bar and write a
 * sped-up or slowed copy with an FFmpeg task. Picking a video fills selectedMedia and rebuilds the
 * player, and getVideoOptionBuilder reads that media's path and name. The seek bar keeps its raw 0
 * to 100 progress in speed. Only at conversion does speedToRate turn that progress into a rate,
 * which is passed to the speed change as text. The result is written under the works directory and
 * added to the media store.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityVideoVariableSpeedBinding;
import app.download.DownloadListener;
import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import callback.ApiCallbacks.LoginSuccessListener;
import app.log.DebugLogger;

import java.util.ArrayList;

/***视频变速**/
public class VideoVariableSpeedActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoVariableSpeedBinding> {

    SampleCoverVideo player;
    private ImageView coverImage;

    private ActivityResultLauncher<Intent> pickerLauncher;
    Media selectedMedia;
    OrientationUtils orientationUtils4;
    /**
     * Holds raw seek bar progress, not the rate; the default 33 maps to 0.5 + 33 × 1.5 / 100 =
     * 0.995, just under normal speed.
     */
    int speed = 33;

    private final String pageTitle = "视频变速";

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText(pageTitle);
        RxBus.get().register(this);
        player = getBinding().videoPlayer;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(coverImage);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // Registered before openPicker so the launcher exists when the picker is launched during
        // setup.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );
        openPicker();
        // The bar starts at 33, the same as the speed field's default.
        getBinding().sbSpeed.setProgress(33);
        getBinding().sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The label shows the raw progress; the rate is derived only when converting.
                speed = progress;
                getBinding().tvSpeed.setText(speed + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        getBinding().switchTv.setOnClickListener(this::onSelectClick);
        getBinding().videoTv.setOnClickListener(this::onConvertClick);

    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // Needs a selected video; its local path is both the play URL and the Glide cover source.
        String proxyUrl = selectedMedia.path;
        DebugLogger.d("proxyUrl = " + proxyUrl);
        Glide.with(this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into((coverImage));
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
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
                .setLooping(true)
                .setSeekRatio(1);
    }



    /**
     * Without the all-files storage permission only the permission request starts, and the picker
     * does not open in this call; otherwise PickerActivity is asked for one video.
     */
    private void openPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> premissionsSubject = new ArrayList<String>();
            premissionsSubject.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<String>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, premissionsSubject, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }


    /** 接收 PickerActivity 返回的结果 */
    private void onPickResult(ActivityResult result) {
        // 选择器返回的结果码
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            // Only results with the picker's result code are read. The first item becomes the
            // selection and the player is rebuilt for it, while an empty list closes the screen
            // only if nothing was chosen before.
            ArrayList<Media> medias =
                    result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null) {
                if (!medias.isEmpty()) {
                    //停止播放
                    player.release();
                    selectedMedia = medias.get(0);
                    initVideoBuilderMode();
                } else if (medias.isEmpty() && selectedMedia == null) {
                    finish();
                }
            }
        }
    }

    /**
     * Requires a picked video, and runs the conversion only after Utils.userTools calls
     * onLoginSuccess.
     */
    private void onConvertClick(View v) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("请稍后...");
                String originPath = selectedMedia.path;
                String videoFormat = FileUtil.getExtensionName(originPath);
                // The output name joins the current time in milliseconds, the suffix VariableSpeed
                // and the source extension, inside the works directory.
                String newPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "VariableSpeed." + videoFormat;
                // The rate is fixed at tap time and passed to FFmpeg as its decimal string;
                // progress 100 gives "2.0" and progress 0 gives "0.5".
                double realSpeed = speedToRate(speed);
                ffmpegPlayer = FfmpegTaskFactory.changeSpeed(selectedMedia.path, newPath, String.valueOf(realSpeed), new DownloadListener() {
                    @Override
                    public void onError(int code, String error) {
                        // On error the loading dialog closes, a toast is shown and the error text
                        // is reported; no file is registered.
                        dismissLoading();
                        showToast("视频变速失败");
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, error, pageTitle);
                    }

                    @Override
                    public void onSuccess(int sessionId, String path) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", pageTitle);
                        dismissLoading();
                        // The new file is added to the media store as video/mp4 whatever the
                        // source extension was.
                        FileUtil.saveToMediaStore(VideoVariableSpeedActivity.this, newPath, "video/mp4");
                        Utils.toolUsedSuccessfully();
                        showToast("视频变速成功:(已保存到相册)");
                    }
                });
            }
        });
    }



    /**
     * 根据滑动条进度，获取当前速率
     *
     * @param mSpeed 滑动条进度，范围 0-100
     * @return 0.5 到 2.0 之间的速率
     */
    public double speedToRate(int mSpeed) {
        // Values outside 0 to 100 are clamped first; within that range the rate rises by 0.015 per
        // step, so 50 gives 0.5 + 0.75 = 1.25.
        if (mSpeed < 0) {
            mSpeed = 0;
        }

        if (mSpeed > 100) {
            mSpeed = 100;
        }

        return (0.5 + mSpeed * (1.5) / 100);
    }

    private void onSelectClick(View view) {
        openPicker();
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenButtonClick() {
    }
}
