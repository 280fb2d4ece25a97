/*
 * Lets the user pick one video, plays it on a loop in a preview scaled to fit a 9:16 backdrop, and
 * overlays a crop frame whose aspect ratio comes from a horizontal ratio list. initView registers
 * the picker launcher and calls pickVideo, and a picked video sets media and starts playback.
 * getVideoOptionBuilder builds the player options for media and also starts loadVideoSize, which
 * fills the shared videoWidth, videoHeight and playerParams. On confirm, onCutClick maps the frame
 * from view coordinates to source pixels using those fields. It then runs an ffmpeg crop and hands
 * the cropped media plus the frame geometry to VideoBackdropAddActivity.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityVideoCutNextBinding;
import app.download.DownloadListener;
import app.log.DebugLogger;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.RatioListAdapter;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.TransparentSampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

public class VideoCutNextActivity extends GSYBaseBVActivityDetail<TransparentSampleCoverVideo, ActivityVideoCutNextBinding> {
    public VideoCutNextActivity() {
    }

    TransparentSampleCoverVideo player;
    Media media;
    /**
     * playerParams holds the preview size in pixels that is passed on after a crop; both fields
     * stay null until loadVideoSize's innermost layout callback runs.
     */
    ConstraintLayout.LayoutParams bgParams, playerParams;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Source video size in pixels, written only in loadVideoSize; both stay 0 until then, and
     * onCutClick scales every crop value by them.
     */
    int videoWidth, videoHeight;

    private RatioListAdapter ratioAdapter;
    private List<TextBean> textList = new ArrayList<>();

    /**
     * Acts only on the picker's own result code with a non-null list. A non-empty list replaces
     * the current video, an empty list with no earlier video closes the screen, and an empty list
     * with an existing video keeps it.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
            if (null != list) {
                if (!list.isEmpty()) {
                    // The old player is released before media changes so the rebuilt player starts
                    // from the new path.
                    player.release();
                    media = list.get(0);
                    initVideoBuilderMode();
                } else if (null == media) {
                    finish();
                }
            }
        }
    }

    private void onSwitchClick(View view) {
        pickVideo();
    }


    /**
     * Reads the crop frame as left, top, right, bottom in cutView coordinates and scales each
     * value by source size over frame-rect size. For example, a rect width of 300, a video width
     * of 1080 and a left of 50 give x = 50 / 300 * 1080 = 180.
     */
    private void onCutClick(View view) {
        if (media == null) {
            showToast("请选择视频");
            return;
        }
        if(!UserSession.getInstance().isLoggedIn()){
            Utils.goLogin(this);
            return;
        }
        float[] cutArr = getBinding().cutView.getCutArr();
        DebugLogger.d("cutArr:: " + GsonUtils.beanToJson(cutArr));
        DebugLogger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());
        DebugLogger.d("videoPlayer:: getWidth = " + getBinding().videoPlayer.getWidth() + ";getHeight = " + getBinding().videoPlayer.getHeight());
        //左上角坐标
        float x = (cutArr[0] / getBinding().cutView.getRectWidth()) * videoWidth;
        // The top is scaled by height the same way: a rect height of 400, a video height of 1920
        // and a top of 100 give y = 480.
        float y = (cutArr[1] / getBinding().cutView.getRectHeight()) * videoHeight;
        //剪裁宽度
        float cutWidth = cutArr[2] - cutArr[0];
        //剪裁高度
        float cutHeight = cutArr[3] - cutArr[1];
        //剪裁宽度视频的宽度
        float width = (cutWidth / getBinding().cutView.getRectWidth()) * videoWidth;
        //剪裁高度视频的高度
        float height = (cutHeight / getBinding().cutView.getRectHeight()) * videoHeight;
        // The frame size is scaled like the offsets: a frame 150 wide in a 300-wide rect on a
        // 1080-wide video becomes 540 source pixels.
        DebugLogger.d("转换前cutArr:: cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
        DebugLogger.d("转换后cutArr:: width = " + width + ";height = " + height);

        // The crop runs only when Utils.userTools calls onLoginSuccess; the local values computed
        // above are captured by the callbacks.
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("正在裁剪中...");
                String output = CommonConfig.getCacheTempImageBackgroundVideoCutFilePath();
                // cropVideo takes the size before the offset, both in source pixels, and writes to
                // the cache path; the task is kept in ffmpegPlayer.
                ffmpegPlayer = FfmpegTaskFactory.cropVideo(
                        media.path,
                        width,
                        height,
                        x,
                        y, output,
                        new DownloadListener() {
                            @Override
                            public void onError(int code, String msg) {
                                dismissLoading();
                                showToast("裁剪失败");
                            }

                            @Override
                            public void onSuccess(int code, String outUrl) {
                                // The crop result may arrive after the screen is closing, so UI
                                // work and navigation are skipped then.
                                if (isFinishing() || null == getBinding()) {
                                    return;
                                }
                                dismissLoading();
                                showToast("裁剪成功");
                                Intent intent = new Intent(VideoCutNextActivity.this, VideoBackdropAddActivity.class);
                                // The crop path is set on a clone, which leaves the media field
                                // itself unchanged.
                                Media croppedMedia = media.clone();
                                croppedMedia.cropPath = outUrl;
                                intent.putExtra("key", croppedMedia);

                                DebugLogger.d("x = " + x + ";y" + y);
                                //剪裁框参数组合
                                float[] floats = new float[]{
                                        cutArr[0] + 0.5f,
                                        cutArr[1] + 0.5f,
                                        //预览播放器大小
                                        playerParams.width,
                                        playerParams.height,
                                        //裁剪框宽度
                                        cutWidth + 0.5f,
                                        //裁剪框高度
                                        cutHeight + 0.5f,
                                        //原视频宽高
                                        videoWidth,
                                        videoHeight
                                };
                                // key2 carries eight floats in a fixed order: frame left and top
                                // plus 0.5, preview width and height, frame width and height plus
                                // 0.5, then source width and height. The receiver depends on this
                                // order.
                                intent.putExtra("key2", floats);
                                startActivity(intent);
                                // This screen is closed after launching the next one, so back
                                // navigation skips it.
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * The tapped item becomes selected, its radio value sets the frame aspect, and the frame
     * rectangle is recomputed.
     */
    private void onRatioSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ratioAdapter.setSelectedPosition(position);
        getBinding().cutView.setAspect(ratioAdapter.getSelectedItem().radio);
        getBinding().cutView.refreshCutRect();
    }


    /**
     * Without MANAGE_EXTERNAL_STORAGE, this opens the permission flow with one tip and returns
     * without launching the picker, so the user has to tap the switch text again. With the
     * permission, it asks for a single video, limited to 1920 by 1920.
     */
    private void pickVideo() {
        boolean result = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!result) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 1920);
        intent.putExtra("max_height", 1920);
        resultLauncher.launch(intent);
    }

    /**
     * The nested posts each queue work behind pending layout, so the sizes read in the innermost
     * block are the laid-out ones.
     */
    private void loadVideoSize() {
        Utils.getVideoWidthHeight(media.path, new LoginSuccessListener() {
            @Override
            public void onResult(int[] videoSize) {
                // This check happens before the binding is touched, because the size callback can
                // return after the activity is gone.
                if (isActivityDestroyed()) {
                    return;
                }
                // 等待布局完成后再计算尺寸
                getBinding().contentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        getBinding().bgImage2.post(new Runnable() {
                            @Override
                            public void run() {
                                player.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // videoSize is read as width at index 0 and height at
                                        // index 1.
                                        videoWidth = videoSize[0];
                                        videoHeight = videoSize[1];
                                        //背景布局参数
                                        bgParams = (ConstraintLayout.LayoutParams) getBinding().bgImage2.getLayoutParams();
                                        //父宽度高度比例9:16
                                        bgParams.width = (int) (getBinding().bgImage2.getHeight() * 9f / 16f);
                                        //背景高度
                                        bgParams.height = getBinding().bgImage2.getHeight();
                                        //修改布局
                                        getBinding().bgImage2.setLayoutParams(bgParams);

                                        DebugLogger.d("getBinding().bgIv2.getWidth() = " + getBinding().bgImage2.getWidth() + ";getBinding().bgIv2.getHeight() = " + getBinding().bgImage2.getHeight());
                                        DebugLogger.d("mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
                                        DebugLogger.d("bgIv2LayoutParams.width = " + bgParams.width + ";bgIv2LayoutParams.height = " + bgParams.height);
                                        //取最小缩放比例，保证不超出背景尺寸
                                        double scale = Math.min(
                                                //宽度缩放比例
                                                bgParams.width / (double) videoWidth,
                                                //高度缩放比例
                                                bgParams.height / (double) videoHeight
                                        );
                                        // The preview is fitted inside the backdrop using the
                                        // smaller scale. For example, a backdrop 1600 high becomes
                                        // 900 wide; a 1920x1080 video gets min(900/1920,
                                        // 1600/1080) = 0.46875, giving 900 by (int) 506.25 = 506.
                                        float cutWidth = (int) (videoWidth * scale);
                                        float cutHeight = (int) (videoHeight * scale);
                                        DebugLogger.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                                        playerParams = (ConstraintLayout.LayoutParams) player.getLayoutParams();
                                        playerParams.width = (int) cutWidth;
                                        playerParams.height = (int) cutHeight;
                                        player.setLayoutParams(playerParams);

                                        // cutView is given the same size as the player so the
                                        // frame overlays exactly the visible video.
                                        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                                        params.width = (int) cutWidth;
                                        params.height = (int) cutHeight;
                                        getBinding().cutView.setLayoutParams(params);
                                        // The frame is recomputed for the new cutView size.
                                        getBinding().cutView.refreshCutRect();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Playback starts right after the base setup, with no user tap needed.
     */
    @Override
    public void initVideoBuilderMode() {
        super.initVideoBuilderMode();
        player.startPlayLogic();
    }


    @Override
    public TransparentSampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * The order matters here: player and resultLauncher are set before pickVideo uses them, and
     * the initial aspect is applied before any video is chosen.
     */
    @Override
    protected void initView() {

        setupTitleBar(getBinding().titleBar.titleLayout);
        setTitleText("视频裁剪");

        RxBus.get().register(this);
        player = getBinding().videoPlayer;

        //隐藏标题
        player.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);


        //选择视频结果回调
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);

        //设置切换文本点击
        getBinding().switchText.setOnClickListener(this::onSwitchClick);

        //设置裁剪点击
        getBinding().videoText.setOnClickListener(this::onCutClick);

        //添加比例适配
        textList = DataManager.getInstance().getAspectRatios();
        ratioAdapter = new RatioListAdapter();
        ratioAdapter.setList(textList);
        ratioAdapter.setOnItemClickListener(this::onRatioSelected);
        getBinding().recyclerView.setAdapter(ratioAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each ratio item gets an 8dp gap on its right side.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, Utils.dip2px(VideoCutNextActivity.this, 8), 0);
            }
        });
        // The frame starts with the aspect of the adapter's initially selected item.
        getBinding().cutView.setAspect(ratioAdapter.getSelectedItem().radio);
        pickVideo();
    }


    /**
     * This requires media to be set. Each call also starts loadVideoSize, so the preview and frame
     * are resized for every new video. Playback loops and caches while playing.
     */
    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        String url = media.path;

        DebugLogger.d("proxyUrl = " + url);

        loadVideoSize();

            return new GSYVideoOptionBuilder()
                    .setUrl(url)
                    .setCacheWithPlay(true)
                    .setVideoTitle(media.name)
                    .setIsTouchWiget(true)
                    .setAutoFullWithSize(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setNeedOrientationUtils(false)
                    .setLooping(true)
                    .setSeekRatio(1f);
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * The fullscreen button does nothing on this screen.
     */
    @Override
    public void onFullscreenButtonClick() {

    }

    /**
     * If a window fullscreen is active, the back press only leaves it; otherwise it closes the
     * screen as usual.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players managed by GSYVideoManager are released once the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes together with the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
