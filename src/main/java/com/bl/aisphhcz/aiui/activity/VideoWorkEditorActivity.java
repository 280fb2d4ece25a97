/*
 * Lets the user revise an already generated video work. It plays the existing video with its
 * cover, lists the work's storyboard frames in a horizontal strip, and lets the user redraw one
 * chosen frame from a typed prompt. Input arrives through two intent extras set by start, which
 * initView reads before setting up the player, the picker launcher and the adapter. A redraw
 * replaces the chosen frame's picture URL in place, and only after a redraw succeeds does the
 * video button submit the whole frame list with the task id. The generateDone flag and the shared
 * requestDisposable link these steps.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.StoryboardAdapter;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.network.bean.VideoEditBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.glide.GlideLoader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;
import com.bl.aisphhcz.network.NetCallbacks;

public class VideoWorkEditorActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    /**
     * Label attached to every analytics event sent from the request callbacks, so redraw and
     * submit outcomes are reported under one label.
     */
    private final String eventLabel = "修改视频-制作";

    /**
     * Gates the video button. It is false at start and while a redraw is in flight, and it becomes
     * true after a successful redraw or a plain-message failure. handleClick ignores video clicks
     * while it is false.
     */
    private boolean generateDone = false;

    private LinearLayout rootLayout;
    private TextView titleView;
    private SampleCoverVideo videoPlayer;
    private ImageView coverImage;
    private RecyclerView imageRecyclerView;
    private ChineseNumberEditText promptEdit;
    private View redrawButton;
    private TextView videoButton;

    /**
     * Holds the frames shown in the strip and the selected position. submitVideo sends the
     * adapter's data, so frames changed through the adapter are what get submitted.
     */
    StoryboardAdapter storyboardAdapter;

    ArrayList<StoryboardBean> storyboards;
    VideoEditBean videoEdit;
    private WorkTaskBean3 workTask;

    /**
     * Handle of the most recently started request. Each new request overwrites it, and
     * dismissLoading and onDestroy dispose it.
     */
    Disposable requestDisposable;

    /**
     * Entry point for opening the editor. The extras must use the keys "key" and "key2", because
     * initView reads them back under those names: the first as a Serializable and the second as a
     * Parcelable.
     */
    public static void start(Context context, WorkTaskBean3 dbWorkInfo, VideoEditBean videoEditBean) {
        Intent intent = new Intent(context, VideoWorkEditorActivity.class);
        intent.putExtra("key", dbWorkInfo);
        intent.putExtra("key2", videoEditBean);
        context.startActivity(intent);
    }

    private ActivityResultLauncher<Intent> pickerLauncher;
    private Media selectedMedia;


    /**
     * Opens the media picker for up to ten images after checking the storage permission. Without
     * that permission the user is sent to the permission screen with a hint, and the picker is not
     * launched. pickerLauncher must already be registered, which initView does.
     */
    private void pickMedia() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> hints = new ArrayList<>();
            hints.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, hints, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    @Override
    protected void initView() {
        bindViews();

        applyStatusBar(rootLayout, true, true);
        titleView.setText("编辑视频");

        // Only videoEdit is checked for null. When it is missing, the activity closes right away,
        // before any of the setup below that reads from it.
        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        videoEdit = getIntent().getParcelableExtra("key2");
        if (videoEdit == null) {
            showToast("数据异常");
            finish();
            return;
        }
        storyboards = videoEdit.getList();

        // The cover view is created in code rather than bound from the layout. It is the same view
        // that getVideoOptionBuilder hands to the player as its thumbnail, and the one the cover
        // load below fills.
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        GlideLoader.with(this)
                .placeholder(R.drawable.default_image)
                .load(workTask.getCoverUrl())
                .into(coverImage);

        initVideo2();

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so registration happens during view setup rather than in pickMedia.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // result code the media picker answers with
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            ArrayList<Media> medias = result.getData()
                                    .getParcelableArrayListExtra("select_result");
                            // Only the first picked item is used, even though up to ten may be
                            // selected. The current video is released, and the picked image then
                            // replaces the picture in the cover view.
                            if (medias != null && !medias.isEmpty()) {
                                videoPlayer.release();
                                selectedMedia = medias.get(0);
                                Glide.with(VideoWorkEditorActivity.this)
                                        .load(selectedMedia.path)
                                        .placeholder(android.R.color.darker_gray)
                                        .into(coverImage);
                            }
                        }
                    }
                });

        promptEdit.setMaxLength(200);

        storyboardAdapter = new StoryboardAdapter();
        storyboardAdapter.setList(storyboards);
        // Tapping a frame only records it as selected. The redraw button acts on that selection
        // later.
        storyboardAdapter.setOnItemClickListener(this::onItemChildClick);

        imageRecyclerView.setAdapter(storyboardAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
    }

    private void onRedrawClick(View view) {
        handleClick(view);
    }

    private void onVideoClick(View view) {
        handleClick(view);
    }

    /**
     * Configures the player with the work's result string as the video URL and the cover view as
     * the thumbnail, caching while playing and with a seek ratio of 1.0. Rotation handling is off,
     * matching isAutoRotateEnabled returning false.
     */
    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        String videoUrl = workTask.getResult();

        DebugLogger.d("proxyUrl = " + videoUrl);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(videoUrl)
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
     * Disposes any pending request and releases every video player when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpClient.disposeQuietly(requestDisposable);
        GSYVideoManager.releaseAllVideos();
    }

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

    /**
     * Overridden so that hiding the loading indicator also disposes the current request. Each
     * request callback goes through here.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        HttpClient.disposeQuietly(requestDisposable);
    }

    /**
     * Dispatches clicks by view id. A redraw requires, in order: no generation running in the
     * app-wide manager (a different HttpClient class from the network one imported above), a
     * non-empty prompt, and a selected frame, where -1 means none. A video submit is silently
     * ignored until a redraw has succeeded, and it is then refused while a generation is running.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.redraw_tv) {
            if (com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating()) {
                showToast("已有作品正在生成");
                return;
            }
            if (StringUtil.isEmpty(promptEdit.getText().toString())) {
                showToast("请输入提示词");
                return;
            }
            if (storyboardAdapter.getSelectedPosition() == -1) {
                showToast("请选择需要调整的分镜");
                return;
            }
            regenerateStoryboard(storyboardAdapter.getSelectedPosition());
        } else if (v.getId() == R.id.tv_video) {
            if (!generateDone) {
                return;
            }
            if (com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating()) {
                showToast("已有作品正在生成");
                return;
            }
            submitVideo();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        storyboardAdapter.setSelectedPosition(i);
    }

    /**
     * Sends the prompt, the frame's screen words and the work's style to request "1080", with the
     * role and size fields as explicit nulls. generateDone is cleared first, so the video button
     * stays inert until this request ends. The frame object and position are captured when the
     * request starts, so the success callback updates that frame even if the selection changes
     * meanwhile.
     */
    private void regenerateStoryboard(int position) {
        final StoryboardBean storyboard = storyboardAdapter.getData().get(position);
        generateDone = false;
        showLoading("正在生成");
        Map<String, Object> param = new HashMap<>();
        param.put("screenPrompt", promptEdit.getText().toString());
        param.put("screenWords", storyboard.getScreenWords());
        param.put("roleDesc", null);
        param.put("roleDesclist", null);
        param.put("size", null);
        param.put("style", videoEdit.getStyle());
        requestDisposable = HttpClient.requestChatDisposableWithBean(
                VideoWorkEditorActivity.this, "1080", param, new NetCallbacks.ResponseCallback() {
                    // Rejection that comes with a list of flagged words. The first word in the
                    // list is shown to the user and reported.
                    @Override
                    public void onFailed(String networkCode, List<String> words) {
                        dismissLoading();
                        showToast("注意敏感词：" + words.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + words.get(0), eventLabel);
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissLoading();
                        // A plain failure sets the flag back to true, so the video button works
                        // again afterwards.
                        generateDone = true;
                        showToast(error);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, error, eventLabel);
                    }

                    @Override
                    public void onSuccess(String result) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", eventLabel);
                        // Parses the reply as a wrapped StoryboardBean. The anonymous TypeToken
                        // subclass lets Gson keep the generic type. Only picUrl is copied onto the
                        // captured frame, and notifyItemChanged(position) redraws just that cell
                        // before the video button is marked selected.
                        com.google.gson.reflect.TypeToken<BaseNetBean<StoryboardBean>> T = new TypeToken<BaseNetBean<StoryboardBean>>() {
                        };
                        BaseNetBean<StoryboardBean> bean = GsonUtils.buildGson().fromJson(result, T.getType());
                        if (bean == null || bean.getData() == null) {
                            showToast("生成失败");
                        } else {
                            storyboard.setPicUrl(bean.getData().getPicUrl());
                            storyboardAdapter.notifyItemChanged(position);
                            generateDone = true;
                            videoButton.setSelected(true);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Submits every frame in the adapter, including redrawn picture URLs, together with the task
     * id, to request "1074". Each of its callbacks calls dismissLoading, which also disposes the
     * request handle.
     */
    private void submitVideo() {
        Map<String, Object> param = new HashMap<>();
        param.put("list", storyboardAdapter.getData());
        param.put("taskId", videoEdit.getTaskId());
        requestDisposable = HttpClient.requestChatDisposableWithBean(
                this, "1074", param, new NetCallbacks.ResponseCallback() {
                    @Override
                    public void onFailed(String networkCode, List<String> words) {
                        dismissLoading();
                        showToast("注意敏感词：" + words.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + words.get(0), eventLabel);
                    }

                    @Override
                    public void onFailed(String error) {
                        dismissLoading();
                        showToast(error);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, error, eventLabel);
                    }

                    @Override
                    public void onSuccess(String result) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", eventLabel);
                        // On success the work list is asked to refresh through RxBus under the
                        // "refresh" tag, and then the work screen is opened on top. This activity
                        // is not finished.
                        RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                        dismissLoading();
                        Intent intent = new Intent(VideoWorkEditorActivity.this, WorkActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Binds the layout views and attaches the click listeners. Both buttons go through
     * handleClick, which tells them apart by id. The cover view is not bound here, because
     * initView creates it in code.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        videoPlayer = findViewById(R.id.video_player);
        imageRecyclerView = findViewById(R.id.img_rv);
        promptEdit = findViewById(R.id.input_et);
        videoButton = findViewById(R.id.tv_video);
        redrawButton = findViewById(R.id.redraw_tv);
        redrawButton.setOnClickListener(this::onRedrawClick);
        videoButton.setOnClickListener(this::onVideoClick);
    }
}
