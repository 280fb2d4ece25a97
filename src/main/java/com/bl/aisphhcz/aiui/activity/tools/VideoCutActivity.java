/*
 * Lets the user pick one local video, preview it looping in a GSY player, place a crop box of a
 * chosen aspect ratio over it, and save the cropped clip to the gallery through an FFmpeg task.
 * initView sets up the result launcher and the ratio list, then opens the picker. onVideoSelected
 * stores the chosen Media and rebuilds the player, and building the player options also runs
 * loadVideoSize, which fits the crop view and the player to the video's proportions. onSaveClick
 * turns the crop box from view coordinates into video pixels and passes them to
 * FfmpegTaskFactory.cropVideo. The fields media, videoWidth and videoHeight are set by selection
 * and sizing, and save reads them.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.RatioListAdapter;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.baseutils.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;

import app.binding.ActivityVideoCutBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import app.download.DownloadListener;

import app.log.DebugLogger;

public class VideoCutActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoCutBinding> {

    private ActivityResultLauncher<Intent> cutLauncher;
    /**
     * Null until the first successful pick; onSaveClick and getVideoOptionBuilder both rely on it.
     */
    Media media;
    SampleCoverVideo videoPlayer;
    private RatioListAdapter adapter;
    private List<TextBean> textList = new ArrayList<>();

    private ImageView thumbView;
    /**
     * Video size in pixels, filled in asynchronously by loadVideoSize; it stays 0 until that
     * callback runs.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * -1 means not captured yet; after the first capture it keeps the crop view's original box
     * size.
     */
    private double initialRectWidth = -1;

    private double initialRectHeight = -1;

    private void onVideoSelected(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            // Only the first entry is used, because pickVideo limits the picker to one item.
            ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
            if (selectList != null) {
                if (!selectList.isEmpty()) {
                    // Release the current playback before switching to the new media.
                    videoPlayer.release();
                    media = selectList.get(0);
                    initVideoBuilderMode();
                } else if (selectList.isEmpty() && media == null) {
                    finish();
                }
            }
        }
    }

    private void onPickClick(View view) {
        pickVideo();
    }

    private void onSaveClick(View view) {
        if (media == null) {
            showToast("请选择视频");
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }

        float[] cutArr = getBinding().cutView.getCutArr();
        DebugLogger.d("cutArr:: " + GsonUtils.beanToJson(cutArr));
        DebugLogger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());

        // cutArr is read as left, top, right, bottom in cutView coordinates and scaled to the
        // video. For example, with a rect width of 540, a videoWidth of 1080 and left 100, right
        // 370, this gives x = 200 and width = 540.
        float x = cutArr[0] / getBinding().cutView.getRectWidth() * videoWidth;
        float y = cutArr[1] / getBinding().cutView.getRectHeight() * videoHeight;
        float width = (cutArr[2] - cutArr[0]) / getBinding().cutView.getRectWidth() * videoWidth;
        float height = (cutArr[3] - cutArr[1]) / getBinding().cutView.getRectHeight() * videoHeight;
        DebugLogger.d("cutArr:: width = " + width + ";height = " + height);
        // The crop runs only inside the listener passed to Utils.userTools.
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("正在裁剪中...");
                String fileName = FileUtil.extractFileNameAndExByPath(media.path);
                // The output goes to the works folder, named with the current time from DateUtil
                // followed by the source file name.
                String out = CommonConfig.getWorksPath() + DateUtil.getCurrentTime() + fileName;
                // The returned task is kept in the inherited ffmpegPlayer field.
                ffmpegPlayer = FfmpegTaskFactory.cropVideo(media.path, width, height, x, y, out, new DownloadListener() {
                    @Override
                    public void onError(int errorCode, String failMessage) {
                        dismissLoading();
                        showToast("裁剪失败");
                    }

                    @Override
                    public void onSuccess(int responseCode, String savePath) {
                        dismissLoading();
                        // The file at out, not savePath, is registered with the media store as
                        // video/mp4.
                        FileUtil.saveToMediaStore(VideoCutActivity.this, out, "video/mp4");
                        Utils.toolUsedSuccessfully();
                        showToast("已保存到相册");
                    }
                });
            }
        });
    }

    private void onAspectItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        // The aspect must be set before refreshCutRect so that the redrawn box uses the new ratio.
        getBinding().cutView.setAspect(this.adapter.getSelectedItem().radio);
        getBinding().cutView.refreshCutRect();
    }

    private void pickVideo() {
        // Without the permission, the user is sent to the permission screen and the picker does
        // not open; it opens only on the next call.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        cutLauncher.launch(intent);

    }

    private void loadVideoSize() {
        Utils.getVideoWidthHeight(media.path, new LoginSuccessListener() {
            @Override
            public void onResult(int[] videoSize) {
                if (isActivityDestroyed()) {
                    return;
                }
                // Posting to cutView runs the layout changes on the UI thread, whichever thread
                // delivered the size.
                getBinding().cutView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && getBinding() != null) {
                            videoWidth = videoSize[0];
                            videoHeight = videoSize[1];
                            DebugLogger.d("mVideoWidth = " + videoWidth);
                            DebugLogger.d("mVideoHeight = " + videoHeight);
                            // The size is captured only once, so later videos scale against the
                            // original box and not against the size set for the previous video.
                            if (initialRectWidth < 0) {
                                initialRectWidth = getBinding().cutView.getRectWidth();
                            }
                            if (initialRectHeight < 0) {
                                initialRectHeight = getBinding().cutView.getRectHeight();
                            }
                            // The largest scale that fits the video inside the original box. For
                            // example, with a box of 1000x800 and a video of 1920x1080, the scale
                            // is min(0.521, 0.741) = 0.521, which gives about 1000x562.
                            double minScale = Math.min(initialRectWidth / videoWidth, initialRectHeight / videoHeight);
                            float cutWidth = (int) (videoWidth * minScale);
                            float cutHeight = (int) (videoHeight * minScale);
                            DebugLogger.d("getRectHeight() = " + getBinding().cutView.getRectHeight());
                            DebugLogger.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                            ConstraintLayout.LayoutParams cutLayoutParams = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                            int width = (int) cutWidth;
                            cutLayoutParams.width = width;
                            int height = (int) cutHeight;
                            cutLayoutParams.height = height;
                            getBinding().cutView.setLayoutParams(cutLayoutParams);
                            getBinding().cutView.refreshCutRect();
                            // The player gets the same size as cutView, so the crop box lies
                            // exactly over the visible video.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            videoPlayer.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initVideoBuilderMode() {
        super.initVideoBuilderMode();
        // Playback starts only after the base class has prepared the player with the new options.
        videoPlayer.startPlayLogic();
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        // This is the binding's player, which stays null until initView has run.
        return videoPlayer;
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText("视频裁剪");
        RxBus.get().register(this);
        videoPlayer = getBinding().videoPlayer;
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

        // The launcher must be registered here, before pickVideo uses it further down.
        cutLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onVideoSelected(result));
        // The shared ratio list replaces the empty initial list.
        textList = DataManager.getInstance().getRatioList();

        adapter = new RatioListAdapter();
        adapter.setList(textList);
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> onAspectItemClick(baseAdapter, itemView, position));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap to the right of each item in the horizontal ratio list.
                outRect.set(0, 0, Utils.dip2px(VideoCutActivity.this, 8), 0);
            }
        });

        // The crop box starts with the adapter's default selected ratio, before any video is
        // loaded.
        getBinding().cutView.setAspect(adapter.getSelectedItem().radio);
        pickVideo();
        // switchTv re-opens the picker and videoTv starts the crop-and-save.
        getBinding().switchTv.setOnClickListener(view -> onPickClick(view));
        getBinding().videoTv.setOnClickListener(view -> onSaveClick(view));
    }

    @Override
    public boolean isAutoRotateEnabled() {
        // Keeps the screen from rotating with the device.
        return false;
    }

    /**
     * The fullscreen button does nothing, so the player stays at the size loadVideoSize gives it.
     */
    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getVideoOptionBuilder() {
        // This needs media to be set, which it is whenever initVideoBuilderMode runs from onVideoSelected.
        String videoPath = media.path;
        DebugLogger.d("proxyUrl = " + videoPath);
        // Loads a cover frame from the video path into thumbView, with a gray placeholder while it
        // loads.
        Glide.with(this)
                .load(media.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbView);
        // Called each time the options are built, so every new pick resizes the crop view and the
        // player.
        loadVideoSize();
        // The preview loops, caches while playing and does not go fullscreen on its own.
        return new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setVideoTitle(media.name)
                .setAutoFullWithSize(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setLooping(true)
                .setSeekRatio(1);
    }

    @Override
    public void onBackPressed() {
        // If the player is in window fullscreen, back leaves that mode instead of closing the
        // screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSYVideoManager once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the shared player together with the activity lifecycle.
        GSYVideoManager.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
