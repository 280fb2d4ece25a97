/*
 * Lets the user place a backdrop behind a cropped video, compose the two with ffmpeg and save the
 * result. initView reads the picked Media and a float array of geometry values from the intent. It
 * loads the backdrop list from the server and, once layout has run, sizes the backdrop, inner
 * frame and player views from those values. Tapping a backdrop only shows it as an image. Applying
 * it downloads the file if needed, then composeBackdrop turns the view geometry into relative
 * numbers for an ffmpeg crop task. The output is shown in a preview dialog whose download action
 * copies it to the works folder and the media store after permission, login and VIP checks.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoBackdropRVAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.TransparentSampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ApiCallbacks.VideoPreviewListener;

import androidx.annotation.NonNull;

import app.binding.ActivityVideoBackdropAddBinding;

import app.download.DownloadListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

/**
 * Screen that hosts a GSY player over a backdrop image. resultPath and lastSelectedIndex remember
 * the last composition, so applying the same backdrop again skips ffmpeg and goes straight to the
 * preview dialog.
 */
public class VideoBackdropAddActivity extends GSYBaseBVActivityDetail<TransparentSampleCoverVideo, ActivityVideoBackdropAddBinding> {
    private ImageView thumbView;

    /**
     * Picked video: cropPath is what the player plays and what loadVideoSize measures, while path
     * is the ffmpeg input. When it is null, initView sends the user back to the cut screen.
     */
    Media media;
    /**
     * Geometry from the previous screen: indices 0 and 1 are the player's left and top margins, 2
     * and 3 the bgVideoIv size, 4 and 5 the player size, and 6 and 7 are passed to the ffmpeg
     * task.
     */
    float[] cropValues;

    private ConstraintLayout.LayoutParams layoutParams;
    /**
     * These three stay null until loadVideoSize's innermost runnable runs, and composeBackdrop
     * reads them, so composing depends on that layout pass having finished.
     */
    ConstraintLayout.LayoutParams bgLayoutParams;
    ConstraintLayout.LayoutParams bgVideoLayoutParams;
    ConstraintLayout.LayoutParams playerLayoutParams;

    TransparentSampleCoverVideo player;
    /**
     * Null until the backdrop list request succeeds with code 200; onApplyClick checks for that
     * before reading a selection.
     */
    VideoBackdropRVAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        getBinding().includeTitle.titleTv.setText("视频背景");
        // getParcelableExtra returns null when the extra is absent, as it is when the screen is
        // opened through start().
        media = getIntent().getParcelableExtra("key");

        cropValues = getIntent().getFloatArrayExtra("key2");
        player = getBinding().videoPlayer;

        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        player.getTitleTextView().setVisibility(View.GONE);//隐藏全屏源名称
        player.getBackButton().setVisibility(View.GONE);//隐藏全屏返回按钮

        // The show type is a static, player-wide setting, which is why onDestroy sets it back as
        // well.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

        bindClickListeners();
        loadBackdropList();
        loadVideoSize();

        // Without a video there is nothing to play or compose, so the user is redirected and this
        // activity finishes.
        if (media == null) {
            openCutNextPage();
        } else {
            // Playback starts after a fixed 1.5 second delay; the check inside covers the activity
            // being closed or its binding gone by then.
            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getBinding() == null || isFinishing()) return;
                                initVideoBuilderMode();
                            }
                        },
                    1500);
        }
    }

    private void loadBackdropList() {
        HashMap<String, Object> map = new HashMap<>();
        // One page of up to 999 items is requested so the whole list arrives in a single response.
        map.put("pageNo", 1);
        map.put("pageSize", 999);
        HttpClient.requestWithMap(this,
                "1076",
                map,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The callback can arrive after the screen has closed, so it returns early
                        // instead of touching views.
                        if (getBinding() == null || VideoBackdropAddActivity.this.isFinishing())
                            return;
                        BaseNetListBean<VideoBackdropBean> data = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<VideoBackdropBean>>() {
                        }.getType());
                        // On a non-200 code or unparsable JSON nothing is built: the adapter stays
                        // null and the list stays empty.
                        if (data != null && data.getCode() == 200) {

                            adapter = new VideoBackdropRVAdapter();
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    playBackdropAt(position);
                                }
                            });
                            adapter.setList(data.getData().getList());
                            getBinding().recyclerView.setAdapter(adapter);
                            layoutManager = new LinearLayoutManager(VideoBackdropAddActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            getBinding().recyclerView.setLayoutManager(layoutManager);

                            // The last used backdrop is read back from preferences, with "{}" as
                            // the default when nothing is stored. getItemPosition gives -1 when no
                            // equal item is in the new list, and in that case the first item is
                            // selected instead.
                            VideoBackdropBean lastVideoBackdropBean = GsonUtils.jsonToBean((String) SPUtils.get("BACKGROUND_VIDEO", "{}"), VideoBackdropBean.class);
                            int itemPosition = adapter.getItemPosition(lastVideoBackdropBean);
                            if (itemPosition != -1) {
                                layoutManager.scrollToPositionWithOffset(itemPosition, 0);
                                playBackdropAt(itemPosition);
                            } else if (!adapter.getData().isEmpty()) {
                                playBackdropAt(0);
                            }
                        }
                    }
                });
    }

    /**
     * Marks the item as selected and loads its url into bgIv with Glide; no playback starts here,
     * the backdrop is only shown as an image.
     */
    private void playBackdropAt(int position) {
        VideoBackdropBean item = adapter.getItem(position);
        adapter.setSelectedPosition(position);
        Glide.with(this)
                .load(item.getUrl())
                .into(getBinding().bgIv);
    }

    /**
     * Runs only after Utils.userTools calls back with a successful login. It reads bgLayoutParams,
     * bgVideoLayoutParams and playerLayoutParams, so it needs loadVideoSize to have completed.
     */
    final void composeBackdrop(VideoBackdropBean video) {// 合成视频
        Utils.userTools(VideoBackdropAddActivity.this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                // A cached result for the same selection is reused; onApplyClick clears resultPath
                // when the selection has changed.
                if (StringUtil.isNotEmpty(resultPath)) {
                    exportVideo();
                    return;
                }
                showLoading("请稍后...");

                // 1. 获取 bgLayoutParams 的宽高
                int bgWidth = bgLayoutParams.width;
                int bgHeight = bgLayoutParams.height;

                // 2. 获取 bgVideoLayoutParams 的宽高
                int bgVideoWidth = bgVideoLayoutParams.width;
                int bgVideoHeight = bgVideoLayoutParams.height;

                // 计算 x 和 y 的值
                float x = (bgWidth - bgVideoWidth) / 2f;
                x += cropValues[0];

                float y = (bgHeight - bgVideoHeight) / 2f;
                y += cropValues[1];

                float left = x / bgWidth;
                float top = y / bgHeight;

                // Width and height are taken as fractions of the inner frame: with cropValues[0]
                // 20 and bgVideoWidth 300, width = 20 / 300 ≈ 0.067.
                float width = cropValues[0] / bgVideoWidth;
                float height = cropValues[1] / bgVideoHeight;

                // The output box scales the player's share of the backdrop width by cropValues[6],
                // and scaledHeight keeps the player's aspect ratio. For example, a 300x400 player on a
                // 540-wide backdrop with cropValues[6] = 1080 gives 300 / 540 * 1080 = 600, and
                // scaledHeight = 600 / 300 * 400 = 800. Index 7 is also read, so cropValues needs at
                // least 8 entries.
                float scaledWidth = playerLayoutParams.width * 1f / bgLayoutParams.width * cropValues[6];
                float scaledHeight = scaledWidth / playerLayoutParams.width * playerLayoutParams.height;

                // The result is written to the fixed cache file that exportVideo later previews
                // and copies. The returned handle is kept in ffmpegPlayer.
                ffmpegPlayer = FfmpegTaskFactory.cropVideo(
                        media.path,
                        video.getUniqueNoAndNameExtensionPath(),
                        CommonConfig.getCacheTempImageBackgroundVideoFilePath(),
                        left,
                        top,
                        width,
                        height,
                        scaledWidth,
                        scaledHeight,
                        cropValues[6], cropValues[7],
                        1,
                        new DownloadListener() {

                            @Override
                            public void onError(int reason, String msg) {
                                dismissLoading();
                                showToast("制作失败");
                            }

                            @Override
                            public void onSuccess(int reason, String fileName) {
                                // exportVideo opens the preview from the fixed cache path, so it
                                // does not depend on resultPath being set first. Storing
                                // resultPath and the selected index makes a later apply with the
                                // same backdrop skip this task.
                                dismissLoading();
                                exportVideo();
                                resultPath = fileName;
                                lastSelectedIndex = adapter.getSelectedPosition();
                                Utils.toolUsedSuccessfully();
                            }
                        });

            }
        });
    }

    /**
     * -1 means no composition has finished yet, so the first apply always differs from the
     * selected position.
     */
    private int lastSelectedIndex = -1;
    private String resultPath;

    int videoWidth;
    int videoHeight;
    /**
     * Measures the video, then posts through bgIv, the player and bgVideoIv in turn, so the sizes
     * are applied only after those views have been laid out. The destroyed check is repeated at
     * every step because each post can run after the activity is gone.
     */
    private void loadVideoSize() {
        if (media == null || isActivityDestroyed()) {
            return;
        }
        Utils.getVideoWidthHeight(media.cropPath, new LoginSuccessListener() {
            @Override
            public void onResult(int[] dimensions) {
                if (media == null || isActivityDestroyed()) {
                    return;
                }
                getBinding().bgIv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (media == null || isActivityDestroyed()) {
                            return;
                        }
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                if (media == null || isActivityDestroyed()) {
                                    return;
                                }
                                getBinding().bgVideoIv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (media == null || isActivityDestroyed()) {
                                            return;
                                        }

                                        bgLayoutParams = (ConstraintLayout.LayoutParams) getBinding().bgIv.getLayoutParams();
                                        // Forces a 9:16 portrait backdrop from the measured
                                        // height: a height of 960 gives a width of 540.
                                        bgLayoutParams.width = (int) (getBinding().bgIv.getHeight() * 9f / 16);
                                        bgLayoutParams.height = getBinding().bgIv.getHeight();
                                        getBinding().bgIv.setLayoutParams(bgLayoutParams);
                                        DebugLogger.d("bgIvLayoutParams.width = " + bgLayoutParams.width + ";bgIvLayoutParams.height = " + bgLayoutParams.height);

                                        videoWidth = dimensions[0];
                                        videoHeight = dimensions[1];
                                        DebugLogger.d("mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
                                        DebugLogger.d("bgIvLayoutParams.width = " + bgLayoutParams.width + ";bgIvLayoutParams.height = " + bgLayoutParams.height);


                                        bgVideoLayoutParams = (ConstraintLayout.LayoutParams) getBinding().bgVideoIv.getLayoutParams();
                                        // The inner frame takes its size straight from the
                                        // previous screen's values rather than from the measured
                                        // video dimensions.
                                        bgVideoLayoutParams.width = (int) cropValues[2];
                                        bgVideoLayoutParams.height = (int) cropValues[3];
                                        DebugLogger.d("bgVideoIvLayoutParams.width = " + bgVideoLayoutParams.width + ";bgVideoIvLayoutParams.height = " + bgVideoLayoutParams.height);


                                        getBinding().bgVideoIv.setLayoutParams(bgVideoLayoutParams);

                                        float playerWidth = cropValues[4];
                                        float playerHeight = cropValues[5];
                                        playerLayoutParams = (ConstraintLayout.LayoutParams) player.getLayoutParams();
                                        playerLayoutParams.width = (int) playerWidth;
                                        playerLayoutParams.height = (int) playerHeight;
                                        // The player is placed at the margins given by
                                        // cropValues[0] and cropValues[1], the same offsets
                                        // composeBackdrop adds to x and y.
                                        if (cropValues != null && cropValues.length >= 4) {
                                            DebugLogger.d(GsonUtils.beanToJson(cropValues));
                                            int x = (int) (cropValues[0]);
                                            int y = (int) cropValues[1];
                                            DebugLogger.d("x = " + x + ";y = " + y);
                                            playerLayoutParams.setMargins(x, y, 0, 0);
                                        }
                                        player.setLayoutParams(playerLayoutParams);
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
     * Going back to selection reopens the cut screen and finishes this one, instead of popping the
     * back stack.
     */
    private void onBackClick(View v) {
        openCutNextPage();
    }

    private void openCutNextPage() {
        Intent intent = new Intent(this, VideoCutNextActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Clearing resultPath when the selection has changed forces a new ffmpeg run for the newly
     * chosen backdrop.
     */
    private void onApplyClick(View v) {
        if (adapter == null || adapter.getSelectedItem() == null) {
            showToast("请选择背景");
            return;
        }
        if (lastSelectedIndex != adapter.getSelectedPosition()) {
            resultPath = "";
        }
        VideoBackdropBean item = adapter.getSelectedItem();
        // A backdrop already in the cache folder is composed at once; otherwise it is downloaded
        // there under its unique name first.
        if (FileUtil.isExist(item.getUniqueNoAndNameExtensionPath())) {

            composeBackdrop(item);
        } else {
            showLoading("请稍后...");
            DownloadManager.getInstance().downloadFile(item.getUrl(),
                    CommonConfig.getCacheTempImageBackgroundVideoPath(),
                    item.getUniqueNoAndNameNoExtension(),
                    new FileExporter.ExportCallback() {
                        @Override
                        public void onSuccess(String path) {

                            // On download success the loading dialog stays up, because
                            // composeBackdrop shows its own and dismisses it when ffmpeg ends.
                            item.setLocalPath(item.getUniqueNoAndNameExtensionPath());
                            composeBackdrop(item);
                        }

                        @Override
                        public void onError(String message) {
                            dismissLoading();
                            showToast("创建失败");
                        }
                    });
        }

    }




    private void bindClickListeners() {
        getBinding().selectTv.setOnClickListener(v -> onBackClick(v));
        getBinding().applyTv.setOnClickListener(v -> onApplyClick(v));
    }

    /**
     * Left empty, so the fullscreen button does nothing on this screen.
     */
    @Override
    public void onFullscreenButtonClick() {

    }

    @Override
    public boolean isAutoRotateEnabled() {
        // Returning false keeps the player from rotating with the device.
        return false;
    }

    @Override
    public TransparentSampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * Called by the base class while setting up the player. It also loads the first frame as the
     * thumbnail and runs loadVideoSize again, which reapplies the same view sizes.
     */
    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        String proxyUrl = media.cropPath;
        DebugLogger.d("proxyUrl = " + proxyUrl);
        Glide.with(this)
                .load(media.cropPath)
                .placeholder(android.R.color.darker_gray)
                .into(thumbView);

        loadVideoSize();


        // Looping is on so the preview keeps playing while the user picks a backdrop; the cropped
        // video is played from cropPath and cached while playing.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(proxyUrl)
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
                .setSeekRatio(1);
    }

    /**
     * After the base class applies the option builder, playback is started right away instead of
     * waiting for a tap.
     */
    @Override
    public void initVideoBuilderMode() {
        super.initVideoBuilderMode();
        if (player != null) {
            player.startPlayLogic();
        }
    }

    /**
     * Unregisters this activity from RxBus, releases every GSY player and resets the global show
     * type that initView set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();

        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

    }

    /**
     * Each download request checks storage permission first, then login, then VIP, and each failed
     * check stops the export.
     */
    private void exportVideo() {
        DialogUtils.showVideoPreviewDialog(this, CommonConfig.getCacheTempImageBackgroundVideoFilePath(), new VideoPreviewListener() {
            @Override
            public void onDownload() {

                // 检查是否具有MANAGE_EXTERNAL_STORAGE权限
                if (!PermissionUtils.checkPermission(VideoBackdropAddActivity.this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> permissionDescriptions = new ArrayList<>();
                    permissionDescriptions.add("存储权限用于保存混音后的视频!");
                    ArrayList<String> mustPermissions = new ArrayList<>();
                    mustPermissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(VideoBackdropAddActivity.this, permissionDescriptions, mustPermissions);
                    return;
                }

                if (!UserSession.getInstance().isLoggedIn()) {
                    Utils.goLogin(VideoBackdropAddActivity.this);
                    return;
                }
                if (!ChargeManager.getInstance().isVip()) {
                    // Repeated taps within 500 ms are ignored, so the VIP tip is not stacked
                    // several times.
                    if (!Utils.isFastDoubleClick(500)) {
                        Utils.showTip(VideoBackdropAddActivity.this,
                                "使用此功能需要开通VIP会员!",
                                "取消",
                                "开通",
                                new ItemClickListener() {
                                    @Override
                                    public void onItemsClick(int position) {
                                        // Position 1 is the second button, "开通"; any other choice
                                        // just closes the tip.
                                        if (position != 1) {
                                            return;
                                        }
                                        Utils.goVipCenter(VideoBackdropAddActivity.this, 0);
                                    }
                                });
                    }
                    return;
                }
                showLoading("导出中");
                // 导出视频功能

                FileUtil.copyFile(CommonConfig.getCacheTempImageBackgroundVideoFilePath(), CommonConfig.getWorksPath() + (System.currentTimeMillis() + ".mp4"), new ResponseCallback() {
                    private void onExportSuccess(String oldPath) {
                        // 将视频文件保存到相册
                        FileUtil.saveToMediaStore(VideoBackdropAddActivity.this, oldPath, "video/mp4");
                        dismissLoading();
                        showToast("成功导出到相册");
                    }

                    private void onExportFailed() {

                        dismissLoading();
                        showToast("导出失败");
                    }

                    @Override
                    public void onFailed(String message) {
                        // Both results are posted back to the activity, so loading and toasts are
                        // handled through post rather than directly in the copy callback.
                        post(() -> onExportFailed());
                    }

                    @Override
                    public void onSuccess(String oldPath) {
                        post(() -> onExportSuccess(oldPath));
                    }
                });
            }
        });
    }

    /**
     * Opens the screen without extras, so media is null and initView redirects straight to the cut
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoBackdropAddActivity.class);
        context.startActivity(intent);
    }

}
