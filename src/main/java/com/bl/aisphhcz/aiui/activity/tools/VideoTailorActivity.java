/*
 * Lets the user pick one local video, preview it looping in the player, choose a start and end on
 * a cut-range view, and write that range to a new file with an FFmpeg task. Picking a video fills
 * selectedMedia, rebuilds the player through initVideoBuilderMode, resets the range to the full
 * length and refills the thumbnail strip. Range values are kept in milliseconds in startTime,
 * endTime and totalDuration. The range view reports drags through onDurationChanged, and four step
 * buttons move either end by 300 ms. The cut reads those fields, converts them to seconds and adds
 * the result to the media store.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityVideoTailorBinding;
import app.download.DownloadListener;
import com.bl.painting.BaseApplication;
import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoThumbAdapter;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.WaveCutView2;
import com.bl.baseutils.utils.DateUtil;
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
import display.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频裁剪
 */
public class VideoTailorActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoTailorBinding> implements WaveCutView2.DurationListener {

    WaveCutView2 waveCutView;
    LinearLayoutManager layoutManager;
    private int pickCount;
    private List<TextBean> thumbItems = new ArrayList<>();
    public int pendingCount;
    public int pendingIndex;
    VideoThumbAdapter thumbAdapter;
    private ImageView coverImage;
    RecyclerView thumbList;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText(pageTitle);
        RxBus.get().register(this);
        player = getBinding().videoPlayer;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(coverImage);

        getBinding().includeTitle.rightTv.setText("更换视频");
        getBinding().includeTitle.rightTv.setOnClickListener(this::onChangeVideoClick);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // The launcher is registered here, before openPicker uses it, because activity result
        // launchers must be registered while the activity is being created; otherwise
        // pickerLauncher would still be null at launch.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );
        // The picker opens before the thumbnail adapter is created, which is why onPickResult
        // checks the adapter for null before using it.
        openPicker();
        getBinding().videoTv.setOnClickListener(this::onCutClick);
        //初始化时间轴 缩略图
        thumbAdapter = new VideoThumbAdapter(thumbItems);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbList = getBinding().localRecyclerView;
        thumbList.setLayoutManager(layoutManager);
        thumbList.setAdapter(thumbAdapter);
        waveCutView = getBinding().localThumbView;
        // This activity is the range view's DurationListener, so drags on the view arrive in
        // onDurationChanged.
        waveCutView.setDragListener(this);
        // Each of these four buttons shifts one end of the range by 300 ms and passes the new
        // value to the range view.
        getBinding().timeLeftTv.setOnClickListener(this::shiftStartBack);
        getBinding().timeRightTv.setOnClickListener(this::shiftStartForward);
        getBinding().timeLeftEndTv.setOnClickListener(this::shiftEndBack);
        getBinding().timeRightEndTv.setOnClickListener(this::shiftEndForward);
    }

    Media selectedMedia;
    private ActivityResultLauncher<Intent> pickerLauncher;
    SampleCoverVideo player;
    private final String pageTitle = "视频剪辑";


    /**
     * Receives the range in milliseconds from the cut view, stores both ends and their difference
     * as the length used by the cut, and shows all three formatted; for example 2000 and 7500 give
     * a 5500 ms selection.
     */
    @Override
    public void onDurationChanged(int startMillis, int endMillis) {
        int startSec = startMillis;
        int endSec = endMillis;
        startTime = startSec;
        endTime = endSec;
        totalDuration = endMillis - startMillis;
        getBinding().startTimeTv.setText(DateUtil.formatTime(startMillis));
        getBinding().endTimeTv.setText(DateUtil.formatTime(endMillis));
        getBinding().thumbSelTimeTv.setText(DateUtil.formatTime((long) totalDuration));
    }

    /**
     * Without the all-files storage permission this only starts the permission request with its
     * reason text and returns, so the picker does not open in that call; otherwise PickerActivity
     * is asked for a single video.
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
            // Results carrying any other result code are ignored.
            ArrayList<Media> medias =
                    result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null) {
                if (!medias.isEmpty()) {
                    //停止播放
                    player.release();
                    // Only the first item is used, matching the single-selection limit sent to the
                    // picker; selectedMedia is set before initVideoBuilderMode because
                    // getVideoOptionBuilder reads its path and name.
                    selectedMedia = medias.get(0);
                    initVideoBuilderMode();
                    //set the duration of the total
                    mediaDuration = FileUtil.getMp4Duration(selectedMedia.path);
                    // Each pick selects the whole clip: start 0, end and length equal to the
                    // file's duration, so a cut made without dragging copies the full video.
                    totalDuration = mediaDuration;
                    waveCutView.setTotalDur((long) mediaDuration);
                    startTime = 0;
                    waveCutView.setStartDur((int) startTime );
                    // The end is cut to whole milliseconds before it is shown and sent to the
                    // range view.
                    float duration = (int) mediaDuration;
                    endTime = duration;
                    waveCutView.setEndDur((int) duration);

                    String endTimeText = DateUtil.formatTime((long) endTime);
                    getBinding().startTimeTv.setText(DateUtil.formatTime(0));
                    getBinding().endTimeTv.setText(endTimeText);
                    getBinding().thumbSelTimeTv.setText(endTimeText);
                    // The adapter gets the new path and the strip is rebuilt for the new duration.
                    if (thumbAdapter != null) {
                        thumbAdapter.setVideoPath(selectedMedia.path);
                        rebuildThumbs();
                    }
                } else if (medias.isEmpty() && selectedMedia == null) {
                    finish();
                }
            }
        }
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    OrientationUtils orientationUtils3;

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // Needs a non-null selectedMedia, so the player can only be configured after a pick; the
        // same local path is the playback URL and is loaded by Glide as the cover frame, with a
        // gray placeholder until it loads.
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
     * Start and end move in 300 ms steps, and each new value goes to the range view as an int; for
     * example a start of 1000 becomes 700 after the back button.
     */
    private void shiftStartBack(View v) {
        startTime -= 300;
        waveCutView.setStartDur((int) startTime);
    }

    private void shiftStartForward(View v) {
        startTime += 300;
        waveCutView.setStartDur((int) startTime);
    }

    private void shiftEndBack(View v) {
        endTime -= 300;
        waveCutView.setEndDur((int) endTime);
    }

    private void shiftEndForward(View v) {
        endTime += 300;
        waveCutView.setEndDur((int) endTime );
    }

    private void onChangeVideoClick(View view) {
        openPicker();
    }

    /**
     * All values are in milliseconds: mediaDuration is the file length, startTime and endTime
     * bound the selection, and totalDuration is their difference once the range view reports it,
     * or the full length right after a pick.
     */
    public float totalDuration = 0, mediaDuration = 0, startTime = 0, endTime;
    public int endMs;

    /**
     * Fills the strip with as many 38 dp thumbnails as fit in the screen width minus 26 dp, each
     * tagged with an evenly spaced time; on a 1080 px screen at 3x density, 1002 px over 114 px
     * gives 8 items, so a 16000 ms video yields times 0, 2000, up to 14000.
     */
    private void rebuildThumbs() {
        // Clearing first keeps a new video from being appended to the old strip.
        thumbItems.clear();
        int screenWidth = BaseApplication.screenWidth;
        int startPadding = ScreenUtils.dp2px(this, 26f);
        int width = screenWidth - startPadding;
        int thumbWidth = ScreenUtils.dp2px(this, 38f);
        int count = width / thumbWidth;
        DebugLogger.d("size: " + count);
        float duration = mediaDuration / count;
        DebugLogger.d("duration: " + duration);

        for (int i = 0; i < count; i++) {
            TextBean bean = new TextBean();
            bean.id = i;
            bean.time = i * duration;
            thumbItems.add(bean);
        }
        // A full refresh is used because every item has been replaced.
        thumbAdapter.notifyDataSetChanged();
    }

    public int selectedIndex;

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenButtonClick() {
    }

    public String savedPath;

    /**
     * Requires a picked video, then does the work only once Utils.userTools calls onLoginSuccess.
     */
    private void onCutClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("正在裁剪中...");
                String originPath = selectedMedia.path;
                String videoFormat = FileUtil.getExtensionName(originPath);
                // The output goes in the works directory, named with the current time in
                // milliseconds plus the source file's extension.
                String newPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "." + videoFormat;
                // FFmpeg receives seconds, the start as text and the length as a float; startTime
                // 1500 and totalDuration 4000 become "1.5" and 4.0. The returned task is kept in
                // ffmpegPlayer.
                ffmpegPlayer = FfmpegTaskFactory.cutVideo(originPath, String.valueOf(startTime / 1000), totalDuration / 1000, newPath, new DownloadListener() {
                    @Override
                    public void onError(int code, String error) {
                        // On failure the error text is reported to analytics, the loading dialog
                        // closes and a toast is shown; no file is registered.
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, error, pageTitle);
                        dismissLoading();
                        showToast("裁剪失败");
                    }

                    @Override
                    public void onSuccess(int sessionId, String path) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", pageTitle);
                        dismissLoading();
                        // The file at newPath is added to the media store as video/mp4 whatever
                        // the source extension was.
                        FileUtil.saveToMediaStore(VideoTailorActivity.this, newPath, "video/mp4");
                        Utils.toolUsedSuccessfully();
                        showToast("已保存到相册");
                    }
                });
            }
        });
    }
}
