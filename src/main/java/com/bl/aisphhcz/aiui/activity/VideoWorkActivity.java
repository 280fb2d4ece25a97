/*
 * Shows one video work task passed in through the starting Intent: it plays the task's result URL
 * in a player resized to the task's aspect ratio, with a code-built cover image as thumbnail.
 * Three buttons lead to requesting an edit session and opening the editor, picking an image as the
 * new cover, or downloading the video into the media store. workTask is shared by every action,
 * and initView must run first because it reads the task and registers the picker launcher that
 * pickMaterial uses. Download progress goes to a lazily made dialog, which dismissLoading closes
 * together with the base loading indicator.
 */
package com.bl.aisphhcz.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.log.DebugLogger;

import com.bl.app.manager.ChargeManager;
import com.bl.painting.R;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.VideoEditBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.baseutils.glide.GlideLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The type argument ties the base detail screen to SampleCoverVideo, which getGSYVideoPlayer
 * returns.
 */
public class VideoWorkActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    private SampleCoverVideo videoPlayer;
    private ImageView coverImage;
    /**
     * Read from the Intent in initView; most methods below use it without a null check, so the
     * extra must be present.
     */
    private WorkTaskBean3 workTask;

    /**
     * Registered in initView and launched by pickMaterial; its callback keeps only the first
     * picked item.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * 已选择的媒体文件（视频或图片）
     */
    private Media selectedMedia;

    private TextView modifyVideoTv;

    /**
     * Copied from the task inside adjustPlayerSize and used only for its scale calculation.
     */
    private float videoWidth;
    private float videoHeight;
    /**
     * Created on the first download and then reused; stays null if no download has started.
     */
    SpinnerLoadingDialog downloadDialog;
    private TextView titleTv;
    private View tvSetFrame;
    private View tvVideo;

    /**
     * All three button listeners forward here, and the view id picks the action.
     */
    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.modify_video_tv) {
            requestEdit();
        } else if (id == R.id.tv_set_frame) {
            pickMaterial();
        } else if (id == R.id.tv_video) {
            // Without storage permission, a rationale and the permission list go to
            // Utils.goPermission, and the click ends there.
            if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                final ArrayList<String> lists = new ArrayList<>();
                lists.add("存储权限用于保存视频到本地sd卡");
                final ArrayList<String> permissions = new ArrayList<>();
                permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, lists, permissions);
                return;
            }
            if (workTask != null) {
                // When isNotGenerating() returns false the download starts; when it returns true,
                // isError() chooses between the broken-resource and still-working toasts.
                if (!workTask.isNotGenerating()) {
                    downloadVideo();
                } else {
                    if (workTask.isError()) {
                        showToast("资源已损坏，请重新制作");
                    } else {
                        showToast("制作中，请耐心等待");
                    }
                }
            }
        }
    }

    private void bindViews() {
        titleTv = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        modifyVideoTv = findViewById(R.id.modify_video_tv);
        tvSetFrame = findViewById(R.id.tv_set_frame);
        tvVideo = findViewById(R.id.tv_video);
        // Each wrapper only calls onViewClick, so dispatch stays in one place.
        modifyVideoTv.setOnClickListener(v -> onModifyClick(v));
        tvSetFrame.setOnClickListener(v -> onSetFrameClick(v));
        tvVideo.setOnClickListener(v -> onVideoClick(v));
    }

    private void onModifyClick(View v) {
        onViewClick(v);
    }

    private void onSetFrameClick(View v) {
        onViewClick(v);
    }

    /**
     * The task is stored under "key" and read back with getSerializableExtra, so it has to travel
     * as a Serializable extra.
     */
    public static void start(Context context, WorkTaskBean3 dbWorkInfo) {
        final Intent intent = new Intent(context, VideoWorkActivity.class);
        intent.putExtra("key", dbWorkInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(findViewById(R.id.include_title));
        // The cast relies on start having put a WorkTaskBean3 under "key".
        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        DebugLogger.d("mDbWorkInfo = " + GsonUtils.beanToJson(workTask));
        titleTv.setText("视频详情");

        // The cover is built in code rather than inflated, and serves both as the player thumbnail
        // and as the Glide target for later cover swaps.
        coverImage = new ImageView(this);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GlideLoader.with(this).placeholder(R.drawable.default_image).load(workTask.getCoverUrl()).into(coverImage);

        // Sets the library-wide display type before the player is configured.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // 防止变形
        coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        adjustPlayerSize();
        initVideo2();

        // Activity Result registration must happen before the activity reaches STARTED, which is
        // why it sits in initView and not in pickMaterial.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the picker's own result code is handled; other results, including a cancel,
                // leave the cover as it was.
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
                    if (medias != null && !medias.isEmpty()) {
                        // The player is released first so the thumbnail, now showing the picked
                        // image, is what stays on screen.
                        videoPlayer.release();
                        selectedMedia = medias.get(0);
                        Glide.with(VideoWorkActivity.this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(coverImage);
                    }
                }
            }
        });
        // The edit entry is shown only for tasks that report they can be edited.
        if (workTask.getCanEdit()) {
            modifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            modifyVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player the library holds once this screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Fullscreen clicks are left empty, so the player stays in its inline size.
     */
    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // The task result is the play URL, and setCacheWithPlay caches it while it plays.
        String proxyUrl = workTask.getResult();
        DebugLogger.d("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workTask.getTaskName())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1.0f);
    }

    /**
     * 调整播放器大小以适配不同屏幕尺寸
     */
    private void adjustPlayerSize() {
        // Posting defers the work until after layout, when getWidth and getHeight return measured
        // sizes instead of 0.
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                videoWidth = workTask.getVideoWidth();
                videoHeight = workTask.getVideoHeight();
                // The smaller ratio fits the video inside the player while keeping its aspect.
                // Example: a 1080x600 player and a 720x1280 video give min(1.5, 0.46875) =
                // 0.46875, so the player becomes 337x600.
                final double scale = Math.min((double) videoPlayer.getWidth() / videoWidth, (double) videoPlayer.getHeight() / videoHeight);
                final float width = (int) (videoWidth * scale);
                final float height = (int) (videoHeight * scale);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                layoutParams.width = (int) width;
                layoutParams.height = (int) height;
                videoPlayer.setLayoutParams(layoutParams);
                // 300ms 后重新加载封面
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can fire after the user leaves, and Glide.with refuses
                        // a destroyed activity, so the load is skipped.
                        if (isFinishing() || isDestroyed()) return;
                        if (coverImage == null) return;
                        Glide.with(VideoWorkActivity.this).
                                asBitmap()
                                .load(workTask.getResult())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).apply(getRequestOptions())
                                .error(R.drawable.default_image).into(coverImage);
                    }
                }, 300);
            }
        });
    }

    /**
     * Reports the task id to endpoint "1094" after a download is saved; the response body is
     * ignored.
     */
    private void reportView() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", workTask.getId());
        HttpClient.requestChatDisposableWithBean(VideoWorkActivity.this, "1094", params, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }

    private void onVideoClick(View v) {
        onViewClick(v);
    }

    /**
     * Only VIP users may download; others are sent to the VIP center before any file or network
     * work.
     */
    private void downloadVideo() {
        try {
            if (!ChargeManager.getInstance().isVip()) {
                showToast("请开通会员再使用");
                Utils.goVipCenter(this, 0);
                return;
            }
            final String id;
            // The file name is the task id plus ".mp4", such as "42" giving "42.mp4"; with no id a
            // millisecond timestamp is used, so each such download gets a new name.
            if (!com.taldenex.sdk.core.utils.StringUtils.isEmpty(workTask.getId())) {
                id = workTask.getId() + ".mp4";
            } else {
                id = System.currentTimeMillis() + ".mp4";
            }
            final File file = new File(CommonConfig.getTmpPath() + id);
            // A file already in the temp folder is saved to the media store again, with no new
            // download.
            if (file.exists()) {
                showToast("视频已存在");
                FileUtil.saveToMediaStore(file, this);
                return;
            }
            // The dialog is created and shown only on the first download; after that,
            // onDownloading updates its text.
            if (downloadDialog == null) {
                downloadDialog = new SpinnerLoadingDialog(this);
                downloadDialog.showWithText("下载中:0%");
            }
            // A malformed result URL throws here and ends in the outer catch, which only logs it.
            DownloadUtil.get().download(new URL(workTask.getResult()), CommonConfig.getTmpPath(), id, new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(final File file) {
                    // Saving, dismissing and reporting run on the UI thread because the listener
                    // may call back from a worker thread.
                    runOnUiThread(() -> saveDownloadedFile(file));
                }

                private void saveDownloadedFile(File file) {
                    FileUtil.saveToMediaStore(file, VideoWorkActivity.this);
                    dismissLoading();
                    reportView();
                }

                @Override
                public void onDownloading(final int progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // Progress that arrives after the activity starts finishing is
                            // dropped.
                            if (isFinishing()) return;
                            if (downloadDialog != null)
                                downloadDialog.showWithText("下载中:" + progress + "%");
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // 下载失败
                    dismissLoading();
                    // A failure closes the loaders, shows a toast and logs the message; reportView
                    // is called only on success.
                    showToast("下载失败");
                    DebugLogger.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The base loading is always dismissed, but this activity's own dialog is skipped once
        // destroyed.
        if (isDestroyed()) return;
        // The dialog is null when no download has run, and then only the base indicator is closed.
        if (downloadDialog != null) {
            downloadDialog.dismissDialog();
        }
    }

    /**
     * Uses the same storage-permission gate as the download button before the picker opens.
     */
    private void pickMaterial() {
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            final ArrayList<String> lists = new ArrayList<>();
            lists.add("存储权限用于选择图片素材");
            final ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, lists, permissions);
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Images only, up to 10, although the result callback uses just the first.
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 10);// 最大可选择数量
        pickerLauncher.launch(intent);
    }

    /**
     * Sends the task id to endpoint "1073" and, on success, opens the editor with the returned
     * VideoEditBean; the loading indicator is dismissed on every outcome.
     */
    private void requestEdit() {
        showLoading("请稍后...");
        final HashMap<String, String> params = new HashMap<>();
        params.put("taskId", workTask.getId());
        HttpClient.requestChatDisposableWithBean(VideoWorkActivity.this, "1073", params, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<VideoEditBean>>() {
                }.getType());
                // A parse that yields null shows the failure toast and does not open the editor.
                if (baseNetBean == null) {
                    showToast("获取数据失败");
                    dismissLoading();
                } else {
                    // getData is cast because baseNetBean is declared as a raw BaseNetBean,
                    // although the TypeToken parsed it as BaseNetBean<VideoEditBean>.
                    VideoWorkEditorActivity.start(VideoWorkActivity.this, workTask, (VideoEditBean) baseNetBean.getData());
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String data) {
                showToast(data);
                dismissLoading();
            }
        });
    }
}
