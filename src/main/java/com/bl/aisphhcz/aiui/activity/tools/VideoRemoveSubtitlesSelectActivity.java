/*
 * Lets the user pick a video, or receive one by URL, and plays it in a player sized to fit its
 * container with a crop overlay of the same size on top. In pick mode, the overlay's rectangle is
 * scaled to the video's own pixels. After the login step and a route choice from a server-fetched
 * list, it checks size and duration limits, asks the server about the latest task, uploads the
 * file, and submits a subtitle-removal request with the rectangle and route. When a URL extra is
 * present, the crop and route UI are hidden and the export button downloads that URL into the temp
 * folder and saves it to the media store. The processing flag blocks overlapping submissions, and
 * progressDialog is shared by the download and upload flows.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityVideoRemoveSubtitlesSelectBinding;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import app.listeners.SelectionListener;
import app.listeners.TransferProgressListener;
import app.log.DebugLogger;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.RouteStatusesAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.BaseNetListBean2;
import com.bl.aisphhcz.network.bean.RouteStatusesBean;
import com.bl.aisphhcz.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import androidx.activity.result.contract.ActivityResultContracts;

import anim.DialogAnimations;

public class VideoRemoveSubtitlesSelectActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, ActivityVideoRemoveSubtitlesSelectBinding> {
    /**
     * Player view taken from the binding in initView. Listeners, layout code and lifecycle methods
     * all use this field, so it must be assigned before bindListeners runs.
     */
    SampleCoverVideo videoPlayer;

    /**
     * Cover image view built in initView; getVideoOptionBuilder loads the selected media path into
     * it with Glide and hands it to the player.
     */
    private ImageView thumbImageView;

    /**
     * Video currently shown, from the picker result or wrapped around the URL extra.
     * getVideoOptionBuilder and adjustVideoLayout read its path, so it must be set before
     * initVideoBuilderMode runs.
     */
    Media selectedMedia;
    /**
     * Value of the "key" extra. When it is non-empty, initView enters download mode, and
     * onRemoveClick downloads from this URL.
     */
    private String videoUrl;

    /**
     * Set to true only after the permission check passes and the picker is launched. initView
     * reads it right after pickVideo and finishes the activity if it is still false.
     */
    private boolean pickingVideo = false;

    /**
     * Registered in initView before any launch; picker results are routed to onPickResult.
     */
    private ActivityResultLauncher<Intent> pickVideoLauncher;
    /**
     * Created lazily by whichever flow needs it first. Its initial text is shown only at creation;
     * later progress calls reuse the same instance.
     */
    SpinnerLoadingDialog progressDialog;
    /**
     * Stays null until the route request succeeds. The confirm flow refuses to continue without
     * it, and the task request reads its selected item.
     */
    RouteStatusesAdapter routeAdapter;

    // 视频原始宽高
    private int videoWidth, videoHeight;

    /**
     * Wires the crop-view touch handling, progress mirroring, seek forwarding, play-icon state and
     * the four button clicks. It relies on videoPlayer already being set.
     */
    private void bindListeners() {
        getBinding().cutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Judges the ID of the controller
                if (v.getId() == R.id.cut_view) {
                    // Disallows the parent Control to block touch events
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // On ACTION_UP the parent control may intercept touch events again
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event unconsumed, so the crop view still handles the
                // touch itself; only the parent's interception is changed.
                return false;
            }
        });
        // Copies the player's progress and current-time text into the page's own seek bar and
        // label. In other states the bar keeps its last value.
        videoPlayer.setGSYVideoProgressListener(new TransferProgressListener() {
            @Override
            public void onTransferProgress(long progress, long secProgress, long currentPosition, long duration) {
                // 2: playing
                if (videoPlayer.getCurrentState() == 2) {
                    getBinding().progressSb.setProgress((int) progress);
                    getBinding().currentTv.setText(videoPlayer.getCurrentTimeTextView().getText());
                }
            }
        });
        // Every seek bar callback is forwarded to the player's matching handler, so dragging this
        // bar seeks the video as the player's own bar would.
        getBinding().progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                videoPlayer.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStopTrackingTouch(seekBar);
            }
        });
        // The icon is selected for any state other than 2. The guard skips callbacks that arrive
        // after the activity is finishing or the binding is gone.
        videoPlayer.setGSYStateUiListener(new SelectionListener() {
            @Override
            public void onSelect(int state) {
                if (!isFinishing() && getBinding() != null) {
                    getBinding().playIv.setSelected(state != 2);
                }
            }
        });
        getBinding().switchTv.setOnClickListener(this::onSelectVideoClick);
        getBinding().videoTv.setOnClickListener(this::onConfirmCutClick);
        getBinding().playIv.setOnClickListener(this::onPlayClick);
        getBinding().exportTv.setOnClickListener(this::onRemoveClick);
    }

    /**
     * Re-entry guard for onConfirmCutClick. It is set when a submission starts and cleared on the
     * failure and completion callbacks further down the chain.
     */
    boolean processing = false;

    private void onPlayClick(View view) {
        videoPlayer.clickStartIcon();
    }

    /**
     * Export in download mode: a non-VIP user is sent to the VIP page, and a missing storage
     * permission sends the user to the permission flow, each returning early. Otherwise playback
     * is released and the URL is downloaded.
     */
    private void onRemoveClick(View view) {
        if (!ChargeManager.getInstance().isVip()) {
            showToast("请开通会员再使用");
            Utils.goVipCenter(VideoRemoveSubtitlesSelectActivity.this, 0);
            return;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> strs = new ArrayList<>();
            strs.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, strs, permissions);
            return;
        }
        videoPlayer.release();
        try {
            // The dialog is created and shown only when none exists yet; download progress then
            // updates the same instance.
            if (progressDialog == null) {
                progressDialog = new SpinnerLoadingDialog(this);
                progressDialog.showWithText("下载中:0%");
            }
            // The timestamp gives each export a fresh file name, such as "<millis>.mp4", in the
            // temp folder.
            String name = System.currentTimeMillis() + ".mp4";
            // A null or malformed videoUrl makes new URL throw, which lands in the catch below and
            // is only logged.
            DownloadUtil.get().download(new URL(videoUrl), CommonConfig.getTmpPath(), name, new DownloadUtil.OnDownloadListener() {

                // file is not read. The path is rebuilt from the tmp path and name, so name must
                // stay the same as the one passed to download.
                private void saveToMediaStore(File file, String name) {
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + name), VideoRemoveSubtitlesSelectActivity.this);
                    dismissLoading();
                }

                @Override
                public void onDownloadSuccess(File file) {
                    // Saving and dismissing touch the UI, so the success callback hops to the main
                    // thread.
                    runOnUiThread(() -> {
                        saveToMediaStore(file, name);
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    // Progress arrives as a whole percentage and is shown as, for example,
                    // "下载中:42%" on the main thread; it is skipped once the activity is finishing.
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    progressDialog.showWithText("下载中:" + progress + "%");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    DebugLogger.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        }
    }

    /**
     * The work list always opens. Only a non-empty tip also sets RESULT_OK and finishes this
     * activity, so after a successful submission (null tip) this screen stays beneath the work
     * list.
     */
    private void onTipConfirmed(String tip, BaseDialog dialog, View view) {
        if (dialog != null) dialog.dismiss();
        startActivity(new Intent(this, WorkListActivity.class));
        if (StringUtil.isNotEmpty(tip)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the OK button is the only way
     * out. The content text is replaced only for a non-empty tip; otherwise the layout's own text
     * shows.
     */
    private void showTipDialog(String tip) {
        BaseDialog.Builder b = new BaseDialog.Builder<>(this);
        b.setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_DEFAULT)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dialog, v) -> onTipConfirmed(tip, dialog, v));
        if (StringUtil.isNotEmpty(tip)) {
            TextView contentTv = (TextView) b.findViewById(R.id.content_tv);
            contentTv.setText(tip);
        }
        b.show();
    }

    private void onSelectVideoClick(View view) {
        pickVideo();
    }

    /**
     * Without the permission it opens the permission flow and returns before pickingVideo is set,
     * which makes initView finish the activity.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> strs = new ArrayList<>();
            strs.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, strs, permissions);
            return;
        }
        pickingVideo = true;
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Exactly one video, capped at the same file-size limit that uploadAndRemoveSubtitles
        // checks again before uploading.
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_select_size", ConfigManager.getInstance().getMaxFileSize());
        pickVideoLauncher.launch(intent);
    }

    /**
     * Converts the crop rectangle to video pixels and hands it, via the login check, to
     * uploadAndRemoveSubtitles. Taps are ignored while processing is true.
     */
    private void onConfirmCutClick(View view) {
        if (processing) return;
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        processing = true;
        DebugLogger.d(Thread.currentThread().getName());

        // 裁剪区域坐标
        float[] mCutArr = getBinding().cutView.getCutArr();
        DebugLogger.d("cutArr:: " + GsonUtils.beanToJson(mCutArr));
        DebugLogger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());

        // The cut array holds left, top, right and bottom in overlay coordinates, so width and
        // height are the differences between them.
        float stitchX = mCutArr[0];
        float stitchY = mCutArr[1];
        float width = mCutArr[2] - mCutArr[0];
        float height = mCutArr[3] - mCutArr[1];

        // 换算为视频实际像素坐标
        stitchX = stitchX / getBinding().cutView.getRectWidth() * videoWidth;
        stitchY = stitchY / getBinding().cutView.getRectHeight() * videoHeight;

        // Worked example: overlay 540×960, video 1080×1920, cut [100, 800, 440, 900] gives x 200,
        // y 1600, width 680 and height 200. If adjustVideoLayout has not yet stored the video
        // size, both fields are 0 and every value becomes 0.
        width = width / getBinding().cutView.getRectWidth() * videoWidth;
        height = height / getBinding().cutView.getRectHeight() * videoHeight;

        DebugLogger.d("cutArr:: width = " + width + ";height = " + height);
        DebugLogger.d("cutArr:: mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
        DebugLogger.d("cutArr:: x = " + stitchX + ";y = " + stitchY);

        // Copied into locals that are never reassigned, so the anonymous listener below can
        // capture them.
        float form2width = width;
        float form2height = height;
        float form2x = stitchX;
        float form2y = stitchY;
        Utils.userTools(this, new LoginSuccessListener() {

            @Override
            public void onFailure(boolean checked) {
                // The flag takes the reported value, so true keeps further taps blocked and false
                // allows a retry.
                processing = checked;
            }

            @Override
            public void onLoginSuccess() {
                // The route list may have failed to load or have no selection. Both cases clear
                // the flag so the user can try again.
                if (routeAdapter == null) {
                    processing = false;
                    showToast("线路未初始化");
                    return;
                }
                if (routeAdapter.getSelectedItem() == null) {
                    processing = false;
                    showToast("线路异常");
                    return;
                }
                uploadAndRemoveSubtitles(
                        selectedMedia.path,
                        form2width,
                        form2height,
                        form2x,
                        form2y
                );
            }
        });

    }

    /**
     * Posts request "1081" with an empty body. A response missing data or the status list returns
     * early and leaves routeAdapter null, which later triggers the "线路未初始化" toast.
     */
    private void loadRouteStatuses() {
        Map<String, Object> requestBody = new HashMap<>();
        HttpClient.requestChatDisposable(this, "1081", GsonUtils.beanToJson(requestBody), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<RouteStatusesBean> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<RouteStatusesBean>>() {
                }.getType());
                if (bean == null || bean.getData() == null || bean.getData().getRouteStatuses() == null) {
                    return;
                }
                routeAdapter = new RouteStatusesAdapter();
                routeAdapter.setList(bean.getData().getRouteStatuses());
                // A click only moves the selection; the selected route is read when the task
                // request is built.
                routeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onItemClick(adapter, view, position);
                });
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(VideoRemoveSubtitlesSelectActivity.this));
                getBinding().recyclerView.setAdapter(routeAdapter);
            }

            private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                routeAdapter.setSelectedPosition(position); // 更新选中位置并刷新UI
            }
        });
    }

    /**
     * Only PickerConfig.RESULT_CODE is handled. A non-empty result replaces the media and restarts
     * playback; an empty one replays the current media, or finishes the activity if there is none.
     * A null list does nothing.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            // The result data is read without a null check once the code matches.
            ArrayList<Media> stringArrayListExtra = result.getData().getParcelableArrayListExtra("select_result");
            if (stringArrayListExtra != null) {
                if (!stringArrayListExtra.isEmpty()) {
                    videoPlayer.release();
                    selectedMedia = stringArrayListExtra.get(0);
                    initVideoBuilderMode();
                } else {
                    if (stringArrayListExtra.isEmpty() && selectedMedia != null) {
                        videoPlayer.release();
                        initVideoBuilderMode();
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * "key" carries the URL that switches the screen to download mode, and "key2" carries the
     * title; an empty title falls back to the default one.
     */
    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivity.class);
        intent.putExtra("key", url);
        intent.putExtra("key2", name);
        context.startActivity(intent);
    }

    /**
     * Fits the video inside its container while keeping the aspect ratio. For example, container
     * 1080×1200 and video 1920×1080 give scale min(0.5625, 1.11) = 0.5625, so 1080×607. The
     * overlay gets the same size, so overlay coordinates map directly onto the frame.
     */
    private void adjustVideoLayout() {
        Utils.getVideoWidthHeight(selectedMedia.path, new LoginSuccessListener() {
            @Override
            public void onResult(int[] sizes) {
                if (isActivityDestroyed()) return;
                // Posting runs the work on the main thread, after the container has been laid out
                // and has real dimensions.
                getBinding().cutView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked again because the posted runnable can run after the activity
                            // has begun closing.
                            if (isFinishing() || getBinding() == null || isActivityDestroyed()) return;
                            videoWidth = sizes[0];
                            videoHeight = sizes[1];
                            DebugLogger.d("mVideoWidth = " + videoWidth);
                            DebugLogger.d("mVideoHeight = " + videoHeight);
                            // 容器尺寸
                            int containerWidth = getBinding().playerContainer.getWidth();
                            int containerHeight = getBinding().playerContainer.getHeight();
                            // 计算缩放比例（基于容器尺寸）
                            double scale = Math.min(
                                    (double) containerWidth / videoWidth,
                                    (double) containerHeight / videoHeight
                            );
                            // 应用缩放后的实际尺寸
                            int scaledWidth = (int) (videoWidth * scale);
                            int scaledHeight = (int) (videoHeight * scale);

                            // 设置播放器尺寸
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                            layoutParams.width = scaledWidth;
                            layoutParams.height = scaledHeight;
                            videoPlayer.setLayoutParams(layoutParams);
                            // 设置裁剪覆盖层尺寸
                            ConstraintLayout.LayoutParams cropLayoutParams = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                            cropLayoutParams.width = scaledWidth;
                            cropLayoutParams.height = scaledHeight;
                            getBinding().cutView.setLayoutParams(cropLayoutParams);

                            getBinding().cutView.refreshCutRect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initVideoBuilderMode() {
        adjustVideoLayout();
        super.initVideoBuilderMode();
        videoPlayer.startPlayLogic();
    }

    /**
     * key is the local file path. It reads the file size, duration in seconds and resolution, then
     * checks both limits. Next it asks for the latest task, uploads the file, and submits request
     * "1062" with the rectangle and route.
     */
    public void uploadAndRemoveSubtitles(String key, float stitchWidth, float stitchHeight, float stitchX, float stitchY) {
        DebugLogger.d(Thread.currentThread().getName());
        long dur = 0;
        long maxDurTime = 0;
        // 获取视频分辨率
        String width = "";
        String height = "";
        Long[] durs = null;
        long len = FileUtil.getFileSize(this, key);
        // 创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Index 0 of the configured durations is the limit for videos whose shorter side is
            // 720 or less; index 1 is the limit for larger videos.
            durs = ConfigManager.getInstance().getMaxDurations();

            // 设置要读取的视频文件路径
            retriever.setDataSource(key);
            // 获取视频时长
            dur = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            // 获取视频宽度和高度
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // 检查视频分辨率是否有效
            if (width != null && height != null) {
                // These locals shadow the fields of the same name, so the limit depends on the
                // file's metadata, not on the layout values.
                int videoWidth = Integer.parseInt(width);
                int videoHeight = Integer.parseInt(height);

                // 判断视频高度和宽度的最小值是否为720p
                if (Math.min(videoWidth, videoHeight) <= 720) {
                    DebugLogger.d("The video is 720p");
                    maxDurTime = durs[0];
                } else {
                    DebugLogger.d("The video resolution is neither 720p");
                    maxDurTime = durs[1];
                }
            } else {
                DebugLogger.e("Failed to retrieve video dimensions");
            }
        } catch (Exception e) {
            DebugLogger.d(e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // A failure while releasing the retriever is rethrown unchecked, which ends the
                // method before any check runs.
                throw new RuntimeException(e);
            }
        }
        if (len > ConfigManager.getInstance().getMaxFileSize()) {
            processing = false;
            showToast("视频文件过大，请重新选择");
            return;
        }
        // The duration is in whole seconds, since 65400 ms becomes 65. If the dimensions were
        // missing, maxDurTime stays 0, so any video of at least one second is rejected. If reading
        // failed before the duration was set, dur is 0 and this check passes.
        if (dur > maxDurTime) {
            processing = false;
            DebugLogger.d("dur = " + dur + ";maxDurTime = " + maxDurTime);
            showToast("视频时长过长，请重新选择");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new SpinnerLoadingDialog(this);
            progressDialog.showWithText("上传中:0%");
        }
        Map<String, Object> requestBody = new HashMap<>();
        // Page 1 with size 1 asks only for the most recent task.
        requestBody.put("page", 1);
        requestBody.put("pageSize", "1");
        HttpClient.requestChatDisposable(this, "1066", GsonUtils.beanToJson(requestBody), new ResponseCallback() {

            @Override
            public void onSuccess(String result) {
                BaseNetListBean2<WorkVideoRemoveSubtitlesBean> baseNetListBean2 = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<WorkVideoRemoveSubtitlesBean>>() {
                }.getType());
                // When the latest task's isNotGenerating() returns true, the upload is skipped and
                // the wait tip is shown; that tip's OK button finishes this activity.
                if (baseNetListBean2.getData() != null && !baseNetListBean2.getData().isEmpty() && baseNetListBean2.getData().get(0).isNotGenerating()) {
                    processing = false;
                    showTipDialog("请等待上次任务完成");
                    dismissLoading();
                    return;
                }
                UUID uuid = UUID.randomUUID();
                // The random UUID names the uploaded object. The url returned by the callback,
                // not the local uuid, is what the task request sends as videoUrl.
                OssFileUploader.getInstance().uploadFile(key, "remove_subtitle", uuid.toString(), "mp4", null, new UploadCallback() {
                    @Override
                    public void onUploadFinish(boolean result, String message, String url) {
                        // Returns without further work once the activity is finishing or no dialog
                        // exists.
                        if (isFinishing() || progressDialog == null) return;
                        if (!result) {
                            processing = false;
                            showToast("上传失败，请重试");
                            dismissLoading();
                            return;
                        }
                        DebugLogger.d(Thread.currentThread().getName());
                        // 创建主请求参数（含subtitlesParam）
                        Map<String, Object> requestBody = new HashMap<>();
                        // 创建子对象subtitlesParam
                        Map<String, Object> subtitlesParam = new HashMap<>();
                        // The rectangle is in video pixels, as computed in onConfirmCutClick, and
                        // is sent under the keys high, width, xAxis and yAxis.
                        subtitlesParam.put("high", stitchHeight);
                        subtitlesParam.put("width", stitchWidth);
                        subtitlesParam.put("xAxis", stitchX);
                        subtitlesParam.put("yAxis", stitchY);
                        requestBody.put("subtitlesParam", subtitlesParam);
                        requestBody.put("videoUrl", url);
                        // The route is read when the upload completes, so a selection changed
                        // during the upload is the one sent.
                        requestBody.put("route", routeAdapter.getSelectedItem().getRoute());
                        // 发送请求
                        if (!isFinishing() && progressDialog != null)
                            progressDialog.showWithText("请稍后");
                        HttpClient.requestChatDisposableWithBean(VideoRemoveSubtitlesSelectActivity.this, "1062", requestBody, new ResponseCallback() {
                            @Override
                            public void onFailed(String code, String info) {
                                // Both onFailed overloads dismiss the dialog, clear the flag and
                                // toast the server's message.
                                if (!isFinishing() && progressDialog != null) progressDialog.dismissDialog();
                                processing = false;
                                showToast(info);
                            }

                            @Override
                            public void onSuccess(String result) {
                                if (!isFinishing() && progressDialog != null) progressDialog.dismissDialog();
                                processing = false;
                                // A null tip keeps the dialog's default text. Its OK button opens
                                // the work list and leaves this activity open.
                                showTipDialog(null);
                            }

                            @Override
                            public void onFailed(String info) {
                                if (!isFinishing() && progressDialog != null) progressDialog.dismissDialog();
                                processing = false;
                                showToast(info);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final float progress) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    if (progressDialog != null) {
                                        // The progress is a fraction from 0 to 1 and is scaled and
                                        // truncated, so 0.427 shows "上传中:42%".
                                        progressDialog.showWithText("上传中:" + (int) (progress * 100.0F) + "%");
                                    }
                                }
                            }
                        });
                    }


                });
            }

            @Override
            public void onFailed(String result) {
                // A failed task query clears the flag and closes the dialog without a toast.
                processing = false;
                dismissLoading();
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        RxBus.get().register(this);
        // The extras decide the mode: a non-empty "key" means download mode; otherwise the picker
        // opens at once.
        videoUrl = getIntent().getStringExtra("key");
        String title = getIntent().getStringExtra("key2");
        if (StringUtil.isEmpty(title)) {
            setTitleText("视频去字幕");
        } else {
            setTitleText(title);
        }

        processing = false;
        videoPlayer = getBinding().videoPlayer;
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // 隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Registered before pickVideo can run, since launching needs the launcher in place.
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickResult(result));
        bindListeners();
        // Download mode hides the overlay, route list, bottom bar and tip, and shows only export.
        // It wraps the URL as the media and starts the player after 600 ms.
        if (StringUtil.isNotEmpty(videoUrl)) {
            getBinding().cutView.setVisibility(View.INVISIBLE);
            getBinding().layoutBottomLl.setVisibility(View.GONE);
            getBinding().lineTv.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().exportTv.setVisibility(View.VISIBLE);
            getBinding().tipTv.setVisibility(View.GONE);
            selectedMedia = new Media(videoUrl);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideoBuilderMode();
                }
            }, 600);
        } else {
            pickVideo();
            // If pickVideo returned at the permission check, pickingVideo is still false and the
            // activity finishes; the route request is still sent.
            if (!pickingVideo) finish();
            loadRouteStatuses();
        }
    }

    @Override
    public boolean isAutoRotateEnabled() {
        // Turns off the base class's automatic rotation for this screen.
        return false;
    }

    @Override
    public void dismissLoading() {
        // Also closes the shared progress dialog unless the activity is finishing.
        super.dismissLoading();
        if (!isFinishing()) {
            if (progressDialog != null) progressDialog.dismissDialog();
        }
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // The path is either a local file or the URL extra; it is used both as the play source and
        // for the Glide cover. Playback caches while playing and loops.
        String proxyUrl = selectedMedia.path;
        DebugLogger.d("proxyUrl = " + proxyUrl);
        Glide.with(this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(thumbImageView);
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
                .setLooping(true)
                .setSeekRatio(1);
    }

    @Override
    public void onFullscreenButtonClick() {

    }

    @Override
    public void onBackPressed() {
        // Back first leaves the player's window fullscreen if it is active, and only then closes
        // the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this player and then every player held by the global manager.
        videoPlayer.release();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the globally managed player together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the globally managed player when the activity returns.
        GSYVideoManager.onResume();
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        // Hands the base class the same player instance the rest of this screen drives.
        return videoPlayer;
    }

}
