/*
 * Builds the screen where the user writes a script, picks video or image material, and submits a
 * job that turns the script into a dubbed, subtitled video. Three material sources share one
 * horizontal list (materialRv): a saved list of common videos, one video picked from the device,
 * or several picked images. The selected tab decides which adapter is attached. On submit, local
 * files are uploaded first. The submit path then re-enters itself with the returned URLs, runs a
 * sensitive-word check, and sends one request built from the dubbing, music, subtitle and ratio
 * settings. Other screens change those settings and notify this one through RxBus "refresh"
 * events.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.MaterialManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.BaseSynthesizer;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.log.DebugLogger;

import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.binding.ActivityMontageTweetBinding;

/**
 * 文件描述：混剪推文界面<br/>
 */
public class MontageTweetActivity extends BaseVBActivity<ActivityMontageTweetBinding> {
    /**
     * Used as the page name in every analytics event sent from the request callbacks below.
     */
    public static final String pageTitle = "混剪推文";
    /**
     * Read from the "key" extra and passed to the example-text loader; an empty or missing extra
     * falls back to "0".
     */
    private String entryKey = null;
    /**
     * Read once at construction; it caps the input field and is the denominator of the "n/max"
     * counter. The submit path reads the configured limit again instead of this copy.
     */
    private final int maxTextLength = ConfigManager.getInstance().getMaxTextLength();
    /**
     * Material-type tabs; each item's id (1 common videos, 2 device video, 3 images) picks the
     * material area and the request branch.
     */
    List<TextBean> textBeans = null;
    DurationSelectAdapter textTemplateAdapter;//素材类型
    CartoonCopySampleAdapter copySampleAdapter;//文案示例
    MontageTweetMaterialAdapter commonVideoAdapter;//常用视频素材
    /**
     * Backing list of commonVideoAdapter; it is edited directly and then saved as JSON under
     * LIST_OF_COMMONLY_USED_VIDEO_MATERIALS.
     */
    private final List<DBMaterialBean> commonVideoList = new ArrayList<>();

    MontageTweetMaterialAdapter videoAdapter;//相册视频
    /**
     * Holds at most one chosen video at index 0, followed by the "选择视频" picker entry with id -99.
     */
    private final List<DBMaterialBean> videoList = new ArrayList<>();
    /**
     * Every launcher is registered once in initView and reused by each click, because result
     * launchers must be registered before the activity is started.
     */
    private ActivityResultLauncher<Intent> videoPickLauncher;

    MontageTweetMaterialAdapter imageAdapter;//图片
    /**
     * Chosen images followed by one trailing "选择图片" picker entry with id -99, so the image count
     * is always the item count minus one.
     */
    private final List<DBMaterialBean> imageList = new ArrayList<>();
    private ActivityResultLauncher<Intent> imagePickLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    private ActivityResultLauncher<Intent> aiCopyLauncher;

    /**
     * One layout manager is shared by whichever of the three adapters is attached, so switching
     * tabs reuses it instead of creating a new one.
     */
    private LinearLayoutManager layoutManager;

    /**
     * URL of the device video after upload. It is reset to null whenever a new video is picked,
     * which forces a fresh upload on the next submit.
     */
    private String uploadedVideoUrl = null;
    /**
     * Upload results in image order. It is null after the image set changes or an upload fails,
     * which forces a fresh upload. During an upload run it holds one null slot for each image
     * until that image's URL arrives.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Counts down as image uploads succeed; when it reaches zero the submit path runs again.
     */
    int pendingUploadCount = 0;// 剩余待上传数量
    /**
     * Script text passed in the "key2" extra; when present, it is written into the input field and
     * the counter is refreshed.
     */
    private String presetText = null;
    /**
     * Sets up the title, the input limit and counter, the result launchers, the example texts, the
     * material tabs and the default common-video list. It then shows the current dubbing, ratio
     * and music settings.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        // 初始化状态栏
        setupTitleBar(((ActivityMontageTweetBinding)getBinding()).includeTitle.titleLayout);
        ((ActivityMontageTweetBinding) getBinding()).includeTitle.titleTv.setText("短剧解说");
        // Subscribes onRefresh to bus events; onDestroy unregisters it, so the two calls must stay
        // paired.
        RxBus.get().register(this);

        ((ActivityMontageTweetBinding) getBinding()).textNumTv.setText("0/" + maxTextLength);
        ((ActivityMontageTweetBinding) getBinding()).inputEt.setMaxLength(maxTextLength);

        Intent intent = getIntent();
        entryKey = intent.getStringExtra("key");
        presetText = intent.getStringExtra("key2");
        // An empty or missing key becomes "0" so the example loader always receives a value.
        if (StringUtil.isEmpty(entryKey)) {
            entryKey = "0";
        }

        if (StringUtil.isNotEmpty(presetText)) {
            ((ActivityMontageTweetBinding) getBinding()).inputEt.setText(presetText);
            updateTextCount();
        }
        // Result of the AI copy screen: on RESULT_OK, the text in its "key" extra replaces the
        // whole input.
        aiCopyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            String text = data.getStringExtra("key");
                            ((ActivityMontageTweetBinding)getBinding()).inputEt.setText(text);
                        }
                    }
                }
        );
        // Result of the local material screen: a material already in the list is only selected. A
        // new one is inserted at the front and made the selection, and the list is saved again.
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            // Returns early when the result carries no material, leaving the list
                            // and the selection as they were.
                            DBMaterialBean material = (DBMaterialBean) data.getSerializableExtra("key");
                            if (material == null)return;
                            // selectItem returns -1 when the material is not found; any other
                            // index means it was found and selected, so nothing more is done.
                            int index =  commonVideoAdapter.selectItem(material);
                            if (index == -1) {
                                // 不在列表中的素材，添加进列表
                                if (commonVideoAdapter.getItemCount() > 2) {
                                    // Removes the entry just before the trailing "更多视频" entry, so
                                    // the size stays the same. With 4 items, index 2 is removed
                                    // and the new one is inserted at 0, leaving 4 items. With 2 or
                                    // fewer items nothing is removed and the list grows by one.
                                    commonVideoList.remove(commonVideoAdapter.getItemCount() - 2);
                                }
                                commonVideoList.add(0, material);
                                commonVideoAdapter.setSelectedPosition(0);
                                commonVideoAdapter.notifyDataSetChanged();
                                // Saves the edited list so the next setupCommonVideos loads it
                                // from storage instead of from MaterialManager.
                                SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideoList));
                            }
                        }
                    }
                }
        );

        // Result of the video picker: only PickerConfig.RESULT_CODE with data is accepted. Because
        // at most one video can be selected, only the first Media is used.
        videoPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> select = result.getData().getParcelableArrayListExtra("select_result");
                            if (select != null && !select.isEmpty()) {
                                Media media = select.get(0);
                                DBMaterialBean bean = new DBMaterialBean();
                                bean.setVideourl(media.path);
                                bean.setLocalPath(media.path);
                                bean.setTitle(media.name);
                                // Fewer than 2 items means only the picker entry is present.
                                // Otherwise position 0 already holds a chosen video and is passed
                                // to setData instead.
                                if (videoAdapter.getItemCount() < 2) {
                                    videoAdapter.addData(0, bean);
                                }else {
                                    videoAdapter.setData(0, bean);
                                }
                                // A newly picked video makes any earlier upload URL stale, so it
                                // is cleared to force a new upload on submit.
                                uploadedVideoUrl = null;
                            }
                        }
                    }
                }
        );

        // Result of the image picker: every selected image is added in pick order, and the stored
        // upload URLs are dropped.
        imagePickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> select = result.getData().getParcelableArrayListExtra("select_result");
                            if (select != null && !select.isEmpty()) {
                                for (int i = 0; i < select.size(); i++) {
                                    Media media = select.get(i);
                                    DBMaterialBean bean = new DBMaterialBean();
                                    bean.setCorverurl(media.path);
                                    bean.setLocalPath(media.path);
                                    bean.setTitle(media.name);
                                    // Inserting at itemCount - 1 keeps the picker entry last. With
                                    // 2 items (one image plus the entry), the new image goes to
                                    // index 1 and the entry moves to index 2.
                                    imageAdapter.addData(imageAdapter.getItemCount() - 1, bean);
                                }
                                uploadedImageUrls = null;
                            }
                        }
                    }
                }
        );
        // 文案可编辑区域监听
        ((ActivityMontageTweetBinding) getBinding()).inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the counter from the field's full text rather than from the change
                // arguments.
                int length = ((ActivityMontageTweetBinding) getBinding()).inputEt.getText().toString().length();
                ((ActivityMontageTweetBinding) getBinding()).textNumTv.setText(length + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((ActivityMontageTweetBinding) getBinding()).inputEt.setOnTouchListener(this::handleEditTouch);
        // 文案示例
        DataManager.getInstance().loadVideoTextExamples(entryKey,new ListCallback<List<VideoTextExampleBean>>(){

            // Clicking an example replaces the whole input with that example's text.
            private void onExampleClick(List<VideoTextExampleBean> beans, BaseQuickAdapter adapter, View view, int position) {
                VideoTextExampleBean item = beans.get(position);
                ((ActivityMontageTweetBinding) getBinding()).inputEt.setText(item.getExample_text());
            }

            @Override
            public void onSuccess(List<VideoTextExampleBean> data) {
                // The examples adapter is created only when loading succeeds; onError does
                // nothing, so the example row stays empty.
                copySampleAdapter = new CartoonCopySampleAdapter();
                copySampleAdapter.setList(data);
                copySampleAdapter.setOnItemClickListener((adapter, view, position) -> onExampleClick(data,adapter, view, position));
                ((ActivityMontageTweetBinding) getBinding()).exampleRv.setAdapter(copySampleAdapter);
                ((ActivityMontageTweetBinding) getBinding()).exampleRv.setLayoutManager(new LinearLayoutManager(MontageTweetActivity.this, LinearLayoutManager.HORIZONTAL, false));
            }

            @Override
            public void onError(String msg) {

            }
        });
        // 素材类型
        textBeans = DataManager.getInstance().getVideoMaterialTypes();
        // The tab item chosen here drives both the material area (onTemplateClick) and the request
        // branch taken in generateVideo.
        textTemplateAdapter = new DurationSelectAdapter();
        textTemplateAdapter.setList(textBeans);
        // 点击条件&动态调整素材区域
        textTemplateAdapter.setOnItemClickListener((adapter, view, position) -> onTemplateClick(adapter, view, position));
        ((ActivityMontageTweetBinding) getBinding()).materialTabRv.setAdapter(textTemplateAdapter);
        ((ActivityMontageTweetBinding) getBinding()).materialTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Common videos are the material shown first; the other two lists are built the first time
        // their tab is clicked.
        setupCommonVideos();
        bindClickListeners();
        refreshAnchor();
        refreshRatioText();
        refreshMusicName();
    }

    /**
     * Connects the clear, AI copy, dubbing, music, video setting and submit controls to the
     * methods below.
     */
    private void bindClickListeners() {
        ((ActivityMontageTweetBinding) getBinding()).delTv.setOnClickListener(this::clearInput); // Clear
        ((ActivityMontageTweetBinding) getBinding()).aiGenerateTv.setOnClickListener(this::openAiCopy); // AI Copy Generation
        ((ActivityMontageTweetBinding) getBinding()).selectDubbingLl.setOnClickListener(this::openDubbingSelect); // Dubbing parameters
        ((ActivityMontageTweetBinding) getBinding()).audioLl.setOnClickListener(this::openBgmSelect); // BGM selection
        ((ActivityMontageTweetBinding) getBinding()).videoLl.setOnClickListener(this::openVideoSettings); // Video settings
        ((ActivityMontageTweetBinding) getBinding()).tvApply.setOnClickListener(this::onSubmitClick); // Submit button
    }

    /**
     * Empties the field; the text watcher then resets the counter to 0.
     */
    private void clearInput(View view) {
        ((ActivityMontageTweetBinding) getBinding()).inputEt.setText("");
    }

    /**
     * Opened through aiCopyLauncher so that the returned text can replace the input.
     */
    private void openAiCopy(View view) {
        Intent intent = new Intent(MontageTweetActivity.this, AICopyGenerationActivity.class);
        aiCopyLauncher.launch(intent);
    }

    /**
     * Opened without waiting for a result; the new dubbing choice comes back as an "anchor"
     * refresh event.
     */
    private void openDubbingSelect(View view) {
        Intent intent = new Intent(MontageTweetActivity.this, SelectDubbingActivity.class);
        startActivity(intent);
    }

    private void openBgmSelect(View view) {
        Intent intent = new Intent(MontageTweetActivity.this, SelectBgmActivity.class);
        startActivity(intent);
    }

    private void openVideoSettings(View view) {
        Intent intent = new Intent(MontageTweetActivity.this, VideoSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Removes this activity from the bus so that refresh events no longer reach it after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Handles "refresh" bus events on the main thread and routes each type to the matching UI
     * update. Types not listed are ignored.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        switch (refresh.type) {
            case "anchor":
                // 刷新主播
                refreshAnchor();
                break;
            case "music":
                refreshMusicName();
                break;
            case "srt":
                refreshRatioText();
                break;
            case "textChange":
                // For "textChange", the payload's getTradeNo value is written into the input as
                // the new text.
                updateInputText(refresh.getTradeNo());
                break;
        }
    }

    /**
     * Shows the title of the ratio at the position stored in CommonSetting; generateVideo sends
     * the id of the same entry.
     */
    private void refreshRatioText() {
        TextBean ratioBean = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
        ((ActivityMontageTweetBinding) getBinding()).videoTv.setText(ratioBean.title);
    }

    private void refreshMusicName() {
        String music = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no music name is stored or background music is turned off, even if a name
        // is stored.
        if (StringUtil.isEmpty(music) || !CommonSetting.instance().getIsBackgroundMusic()) {
            music = "无";
        }
        ((ActivityMontageTweetBinding) getBinding()).audioTv.setText(music);
    }

    /**
     * Besides the base loading view, also closes the upload progress dialog, but only while the
     * activity is not destroyed.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (isActivityDestroyed())return;
        if (uploadDialog != null) {
            uploadDialog.dismissDialog();
        }
    }

    // 上传进度弹窗
    SpinnerLoadingDialog uploadDialog;
    /**
     * The dialog is created lazily and reused, and each upload restarts its text at 0%.
     */
    private void showUploadProgress(){
        if (uploadDialog == null) {
            uploadDialog = new SpinnerLoadingDialog(this);
        }
        uploadDialog.showWithText("上传中:0%");
    }

    /**
     * Shows the current anchor's name and speed. It does nothing before the binding exists, before
     * the repository exists, or when any level of the anchor detail is null.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchor() {
        if (getBinding() == null) return;
        if (AnchorRepository.getInstance() == null) {
            // 未初始化
            return;
        }
        TtsVoiceConfig tvc = AnchorRepository.getInstance().getCurrentAnchor();
        if (tvc != null && tvc.getAnchorDetail() != null && tvc.getAnchorDetail().getAnchor() != null) {
            String anchorName = tvc.getAnchorDetail().getAnchor().getName();
            // The name shown comes from the entry that findAnchorByName returns for the current
            // anchor's name, not from the current anchor object itself.
            TtsVoiceConfig voiceConfig = AnchorRepository.getInstance().findAnchorByName(anchorName);
            // 主播
            ((ActivityMontageTweetBinding) getBinding()).dubbingTv.setText(voiceConfig.getAnchorDetail().getAnchor().getName());
            // 语速
            ((ActivityMontageTweetBinding) getBinding()).paceTv.setText(AnchorRepository.getInstance().getAnchorSpeed() + "");
        }
    }

    /**
     * The first call builds the list, from storage or from MaterialManager; later calls only
     * reattach the existing adapter when the tab is selected again.
     */
    private void setupCommonVideos() {
        if (commonVideoAdapter == null) {
            final List<DBMaterialBean> materials = new ArrayList<>();
            // Saved JSON takes priority; the material database is only loaded when nothing has
            // been saved yet.
            String savedList = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(savedList)) {
                MaterialManager.getInstance().loadDbMaterials(this,new ListCallback<List<DBMaterialBean>>(){
                    @Override
                    public void onSuccess(List<DBMaterialBean> data) {
                        materials.addAll(data);
                        // The list is built inside the callback, so the adapter stays null until
                        // the load succeeds. If it fails nothing is built, and the next tab click
                        // tries again.
                        setupCommonVideoList(materials);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            } else {
                materials.addAll(GsonUtils.jsonToList(savedList, DBMaterialBean.class));
                setupCommonVideoList(materials);
            }

        }else {
            ((ActivityMontageTweetBinding) getBinding()).materialRv.setAdapter(commonVideoAdapter);
            if (layoutManager == null) {
                layoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            }
            ((ActivityMontageTweetBinding) getBinding()).materialRv.setLayoutManager(layoutManager);
        }
    }

    /**
     * Keeps at most four materials. For example, 6 materials become items 0 to 3, and item 3 is
     * turned into the "更多视频" entry, so three videos remain selectable.
     */
    private void setupCommonVideoList(List<DBMaterialBean> materials){
        commonVideoList.clear();
        if (materials.size() < 4) {
            commonVideoList.addAll(materials);
        }else {
            for (int i = 0; i < 4; i++) {
                commonVideoList.add(materials.get(i));
            }
        }
        // With no materials, a blank bean is added so there is always an item to become the "更多视频"
        // entry.
        if (commonVideoList.isEmpty()) commonVideoList.add(new DBMaterialBean());
        // The last kept material is overwritten with id -99 and the "更多视频" title; click handlers
        // treat id -99 as the entry that opens another screen.
        DBMaterialBean last = commonVideoList.get(commonVideoList.size() - 1);
        last.setId(-99);
        last.setTitle("更多视频");
        commonVideoAdapter = new MontageTweetMaterialAdapter();
        commonVideoAdapter.setList(commonVideoList);
        commonVideoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoMaterialClick(adapter, view, position));
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setAdapter(commonVideoAdapter);
        if (layoutManager == null) {
            layoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setLayoutManager(layoutManager);
        // Saves the trimmed list, including the marked entry, so the same four items appear next
        // time.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideoList));
    }

    /**
     * 素材点击事件
     */
    private void onVideoMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMontageTweetBeans");
        // The item comes from commonVideoAdapter, not from the adapter passed in, which is the
        // same list while this listener is attached.
        DBMaterialBean item = commonVideoAdapter.getItem(position);
        // The "更多视频" entry opens the local material screen; its result is handled by
        // localMaterialLauncher.
        if (item.getId() == -99) {
            Intent intent = new Intent(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        }else {
            commonVideoAdapter.setSelectedPosition(position);
        }
    }

    //设置视频
    private void setupVideoList() {
        // Built only once; later tab switches just reattach it, so the chosen video survives
        // switching tabs.
        if (videoAdapter == null) {
            videoList.clear();
            DBMaterialBean item = new DBMaterialBean();
            item.setId(-99);
            item.setTitle("选择视频");
            videoList.add(item);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            // Edit mode 1 is the mode used for both lists that the user picks from the device;
            // their child view R.id.tv removes an item.
            videoAdapter.setEditMode(1);
            videoAdapter.setList(videoList);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoTextClick(adapter, view, position));
            videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoListItemClick(adapter, view, position));
        }
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setAdapter(videoAdapter);
        if (layoutManager == null) {
            layoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setLayoutManager(layoutManager);
    }

    /**
     * Only the picker entry reacts to a tap; a tap on an already chosen video does nothing.
     */
    private void onVideoListItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMaterial2");
        DBMaterialBean item = videoAdapter.getItem(position);
        if (item.getId() == -99) {
            selectVideos();
        }
    }

    /**
     * Without the storage permission, the permission flow starts and no picker is opened on this
     * tap.
     */
    private void selectVideos() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> title = new ArrayList<>();
            title.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, title, permissions);
            return;
        }
        // Opens the video picker limited to one selection; videoPickLauncher handles the result.
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);  //选择数量
        videoPickLauncher.launch(intent);
    }

    /**
     * A tap on the child view R.id.tv removes the item at that position.
     */
    private void onVideoTextClick(BaseQuickAdapter adapter, View view, int position) {
        int vid = view.getId();
        if (vid == R.id.tv) videoAdapter.removeAt(position);
    }

    /**
     * While the input can scroll vertically, the parent is told not to intercept touches so that
     * the text scrolls instead of the page. On ACTION_UP it may intercept again.
     */
    private boolean handleEditTouch(View view, MotionEvent event) {
        if (Utils.canVerticalScroll(((ActivityMontageTweetBinding) getBinding()).inputEt)) {
            // 文本可滚动时，阻止父布局拦截触摸事件
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returns false so the field still receives the touch for cursor placement and scrolling.
        return false;
    }

    // 选择照片
    private void selectImages() {
        // Uses the same permission flow as selectVideos, with a prompt that mentions images.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> title = new ArrayList<>();
            title.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, title, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The item count includes the trailing picker entry, which is not counted. With a configured
        // limit of 9 and 3 chosen images (4 items), the picker allows 6 more.
        int maxCount = ConfigManager.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1);
        intent.putExtra("max_select_count", maxCount);  //选择数量
        imagePickLauncher.launch(intent);
    }

    /**
     * Built once like the video list, so the chosen images survive tab switches.
     */
    private void setupImageList() {
        if (imageAdapter == null) {
            imageList.clear();
            DBMaterialBean item = new DBMaterialBean();
            item.setId(-99);
            item.setTitle("选择图片");
            imageList.add(item);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setList(imageList);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageTextClick(adapter, view, position));
            imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        }
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setAdapter(imageAdapter);
        if (layoutManager == null) {
            layoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        ((ActivityMontageTweetBinding) getBinding()).materialRv.setLayoutManager(layoutManager);

    }

    /**
     * As with videos, only a tap on the picker entry opens the picker.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMaterial3");
        DBMaterialBean item = imageAdapter.getItem(position);
        if (item.getId() == -99) {
            selectImages();
        }
    }

    private void onImageTextClick(BaseQuickAdapter adapter, View view, int position) {
        int vid = view.getId();
        if (vid == R.id.tv) {
            imageAdapter.removeAt(position);
            // Removing an image changes the set, so earlier upload URLs are dropped and the next
            // submit uploads again.
            uploadedImageUrls = null;
        }
    }

    /**
     * Marks the tapped tab as selected before switching; an id other than 1, 2 or 3 leaves the
     * current material list on screen.
     */
    private void onTemplateClick(BaseQuickAdapter adapter, View view, int position) {
        textTemplateAdapter.setSelectedPosition(position);
        TextBean textBean = textTemplateAdapter.getItem(position);
        switch (textBean.id) {
            case 1:
                // 1 常用视频素材
                setupCommonVideos();
                break;
            case 3:
                // 3 图片素材
                setupImageList();
                break;
            case 2:
                // 2 相册视频
                setupVideoList();
                break;
        }
    }

    /**
     * Replaces the whole input with the text from the refresh event.
     */
    private void updateInputText(String body) {
        ((ActivityMontageTweetBinding) getBinding()).inputEt.setText(body);
    }

    /**
     * Refreshes the counter; it can run before the watcher exists, for example for the preset text
     * in initView.
     */
    private void updateTextCount() {
        if (getBinding() == null) return;
        int length = ((ActivityMontageTweetBinding) getBinding()).inputEt.getText().toString().length();
        ((ActivityMontageTweetBinding) getBinding()).textNumTv.setText(length + "/" + maxTextLength);
    }

    /**
     * Checks that the input is not empty and passes PhoneUtils.isValidText before starting
     * generation.
     */
    private void onSubmitClick(View view) {
        String inputStr = ((ActivityMontageTweetBinding) getBinding()).inputEt.getText().toString();
        if (StringUtil.isEmpty(inputStr)) {
            showToast("请输入文案");
        }else if (!PhoneUtils.isValidText(inputStr)) {
            showToast("请输入具体文案");
        }else {
            generateVideo(inputStr);
        }
    }

    /**
     * Runs several times for one submit. If the selected material still needs uploading, it starts
     * the upload and returns. The upload callback calls it again once URLs exist, and that pass
     * goes on to the check and the request.
     */
    private void generateVideo(final String inputStr) {
        // login
        if (!UserSession.getInstance().isLoggedIn()){
            // Users who are not logged in are sent to login, and nothing is uploaded.
            Utils.goLogin(this);
            return;
        }

        // Compares against the value read from config now, not against the cached maxTextLength.
        if (inputStr.length() > ConfigManager.getInstance().getMaxTextLength()) {
            showToast("字符超限了");
            return;
        }

        // URLs sent as the "url" parameter: one video URL, or all image URLs in order.
        final List<String> urls = new ArrayList<>();
        // Request type: 2 for either video source, 1 for images, 3 for any other tab.
        int type = 2;
        TextBean textBean = textTemplateAdapter.getSelectedItem();
        if (textBean.id == 1) {
            // 常用视频素材，1
            DBMaterialBean item = commonVideoAdapter == null ? null : commonVideoAdapter.getSelectedItem();
            // Fails when the common-video list was never built or has no selected item.
            if (item == null) {
                showToast("请选择视频素材");
                return;
            }
            urls.add(item.getVideourl());

        }else if (textBean.id == 2) {
            // 相册视频 --> 视频素材，2
            DBMaterialBean bean = videoAdapter.getItem(0);
            // Index 0 is either the chosen video or the picker entry. The entry has no local path,
            // so it triggers the "请选择相册视频" prompt.
            if (bean == null || StringUtil.isEmpty(bean.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String localPath = bean.getLocalPath();
            // The video is uploaded only when no URL is stored yet; a resubmit with the same video
            // reuses the earlier URL.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                // 上传视频
                showUploadProgress();
                // A random UUID is used as the uploaded file's name, so repeated uploads do not
                // reuse the same name.
                UUID uuid = UUID.randomUUID();
                OssFileUploader.getInstance().uploadFile(localPath,"generate_video",uuid.toString(),"mp4",null, new UploadCallback() {
                    @Override
                    public void onProgress(final float progress) {
                        // Progress is shown through runOnUiThread because the dialog must be
                        // updated on the UI thread. A progress of 0.425 shows as "上传中:42%".
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (isFinishing())return;
                                if (uploadDialog != null) {
                                    uploadDialog.showWithText("上传中:" + (int)(progress * 100) + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadFinish(boolean success, String message, String url) {
                        // The result is ignored once the activity is finishing.
                        if (isFinishing())return;
                        if (uploadDialog != null) {
                            // On success the URL is stored and generateVideo runs again, this time
                            // reaching the request. On failure the dialogs are closed and nothing
                            // is stored.
                            if (success) {
                                uploadedVideoUrl = url;
                                generateVideo(inputStr);
                            } else {
                                showToast("上传失败，请重试");
                                dismissLoading();
                            }
                        }
                    }
                });
                // Returns here; the rest of this pass runs in the re-entered call after the
                // upload.
                return;
            }else {
                urls.add(uploadedVideoUrl);
            }
        }else if (textBean.id == 3) {
            // 图片素材，3
            int count = imageAdapter.getItemCount() - 1;
            // The count leaves out the trailing picker entry, so a list holding only that entry
            // means no images.
            if (count < 1) {
                showToast("请选择图片");
                return;
            }
            // Earlier URLs are reused only when their number matches the current image count;
            // otherwise every image is uploaded again.
            if (uploadedImageUrls != null && uploadedImageUrls.size()== count) {
                urls.addAll(uploadedImageUrls);
                type = 1;
            }else {
                // Uploads all images; generateVideo is called again after the last success.
                uploadImagesThenGenerate(inputStr, count);
                return;
            }
        }else {
            // Any other tab sends no material URLs.
            type = 3;
        }
        showLoading("请稍后...");

        // Copied into a final local so the anonymous callbacks can read it.
        final int requestType = type;
        // The third argument tells the check whether the selected tab has id 0. Only onSuccess
        // continues to the request.
        SensitivityCheckUtils.tweetSensitivityCheck(this, inputStr, textBean.id == 0, new ResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                // The request nests a synthRequest map (holding an advance map) and a fontParam
                // map inside params, next to type, URLs, ratio id and the subtitle switch.
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();
                String musicPath = "";
                // The bgMusic key is set only while background music is on; otherwise the key is
                // left out.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    musicPath = CommonSetting.instance().getBackgroundMusicPath2();
                    synthRequest.put("bgMusic", musicPath);
                }
                // The anchor id comes from the current anchor; its detail and anchor are read
                // without null checks.
                synthRequest.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
                synthRequest.put("isEmotion","0");
                synthRequest.put("degree","0");
                synthRequest.put("style","0");
                synthRequest.put("speed", AnchorRepository.getInstance().getAnchorSpeed() + "");
                synthRequest.put("isNewText","1");
                synthRequest.put("anchorVolume","50");
                synthRequest.put("isSrt","1");
                // Passes the text through BaseSynthesizer.cleanText before sending it for
                // synthesis.
                synthRequest.put("text", BaseSynthesizer.cleanText(inputStr));

                // Fixed timing and volume values go with the music volume ratio from settings.
                advance.put("textInterval", "3");
                advance.put("musicStartTime","0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio","1");
                advance.put("musicEndTime","-1");
                advance.put("afterTextTime","0");
                advance.put("beforeTextTime","2");
                advance.put("loopTime","1");

                // Subtitle size, color and font come from settings and FontManager; the position
                // and the shadow and box flags are fixed.
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                fontParam.put("fontPosition", 25);
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");

                synthRequest.put("advance", advance);
                params.put("synthRequest", synthRequest);
                params.put("fontParam", fontParam);
                params.put("type",requestType);
                params.put("url", urls);
                // Sends the id of the ratio entry whose title refreshRatioText shows.
                params.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                params.put("enableSrt", CommonSetting.instance().getIsSrt());
                params.put("isEffect", true);
                // Sends the assembled parameters through HttpClient.requestTools with the code
                // "1035". Each outcome closes the loading view and either shows an error or moves
                // on to the works screen.
                HttpClient.requestTools(MontageTweetActivity.this, "1035", params, new ResponseCallback() {
                    @Override
                    public void onFailed(String code, List<String> illegalWords) {
                        dismissLoading();
                        // Shows and logs only the first flagged word, or an empty string when no
                        // words are returned.
                        String word = (illegalWords == null || illegalWords.isEmpty()) ? "" : illegalWords.get(0);
                        showToast("注意敏感词：" + word);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + word);
                        // 友盟统计
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + word, pageTitle);
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissLoading();
                        showToast(msg);
                        LogUtils.saveLogFile2("1306 onFailed 注意敏感词:: " + msg);
                        // 友盟统计
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, msg, pageTitle);
                    }
                    @Override
                    public void onSuccess(String msg) {
                        // 友盟统计
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", pageTitle);

                        dismissLoading();
                        // Parses the response body as BaseNetBean<DBWorkInfo>; only code 200
                        // counts as success.
                        BaseNetBean<DBWorkInfo> result = GsonUtils.buildGson()
                                .fromJson(msg, new TypeToken<BaseNetBean<DBWorkInfo>>() {}.getType());
                        LogUtils.saveLogFile2("1035:: " + msg);

                        // On success, the work list is asked to refresh through the bus, the works
                        // screen opens, and this screen finishes. Any other code shows the server
                        // message and keeps the screen open.
                        if (result.getCode() == 200) {
                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent =  new Intent(MontageTweetActivity.this, WorkActivity.class);
                            startActivity(intent);
                            showToast("任务创建完成");
                            finish();
                        }else {
                            showToast(result.getMessage());
                        }
                    }
                });
            }
            @Override
            public void onFailed(String code,List<String> illegalWords) {
                // The loading view is closed first, so every failure leaves the screen usable.
                dismissLoading();
                // When flagged words exist, the first one is shown and reported, and the words,
                // the input field and the text go to Utils.illegalMessageCode. Exceptions from
                // that handling are caught and printed.
                if (illegalWords != null) {
                    try {
                        if (!illegalWords.isEmpty()) {
                            showToast("敏感词：" +illegalWords.get(0));
                            Utils.illegalMessageCode(illegalWords,((ActivityMontageTweetBinding) getBinding()).inputEt,inputStr);
                            // 友盟统计
                            UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + illegalWords.get(0), pageTitle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
    /**
     * Uploads one image and stores its URL at its own index, so the order matches the list even
     * when uploads finish out of order.
     */
    private void uploadImage(final String inputStr,DBMaterialBean item,final int index) {
        // 上传图片
        UUID uuid = UUID.randomUUID();
        OssFileUploader.getInstance().uploadFile(item.getLocalPath(),"generate_video",uuid.toString(),"png",null, new UploadCallback() {
            @Override
            public void onProgress(final float progress) {
            }

            @Override
            public void onUploadFinish(boolean success, String message, String url) {
                // The result is ignored once the activity is finishing.
                if (isFinishing())return;
                // A failure closes the loading view and drops all URLs, so the next submit uploads
                // every image again.
                if (!success) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                    uploadedImageUrls = null;
                    return;
                }
                // 已有图片上传失败时忽略其余结果
                if (uploadedImageUrls == null) return;

                // Fills this image's slot and counts one more success. For example, with 3 images
                // the count goes 3, 2, 1, 0, and only the last success calls generateVideo.
                uploadedImageUrls.set(index, url);
                pendingUploadCount--;
                if (pendingUploadCount <= 0) {
                    // 上传图片全部完成
                    generateVideo(inputStr);
                }
            }
        });
    }

    /**
     * Starts one upload for each chosen image at once and shows a single loading view, with no
     * per-image progress.
     */
    private void uploadImagesThenGenerate(final String inputStr, final int count) {
        showLoading("请稍后...");
        // 初始化占位列表
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(count, null));
        // Set before any upload starts, so each callback counts down from the full number of
        // images.
        pendingUploadCount = count;

        // Items 0 to count - 1 are the chosen images, because the picker entry is always the last
        // item.
        for (int i = 0; i < count; i++) {
            DBMaterialBean bean = imageAdapter.getItem(i);
            uploadImage(inputStr, bean, i);
        }
    }
}
