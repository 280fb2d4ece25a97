/*
 * Lets a logged-in user submit a video for server-side reworking, either by pasting a share link
 * or by uploading a local file, along with one effect and a set of adjustment choices. initView
 * wires the picker result, the click handlers and the RxBus subscription, then loads the effect
 * types; their arrival builds the two adapters that submitVideoUrl later reads. A link is first
 * resolved through fetchUrl and a local file is first uploaded to object storage. Both paths end
 * in submitVideoUrl, which sends request "1084" and, when a task is created, opens a dialog
 * leading to the works screen. The visibility of videoLinkLl is the shared state that decides
 * which path submit takes.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoVfxTypeAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.ui.dialog.VfxInstructionsDialog;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.PlayerManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.manager.bean.LocalMusic;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.UrlRequest;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.SynInfos;
import com.bl.aisphhcz.network.bean.VideoParseInfo;
import com.bl.aisphhcz.network.bean.VideoVfxTypeBeans;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.ServerRecordTrans;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.binding.ActivityVideoSecondCreationBinding;
import app.log.DebugLogger;
import com.bl.app.manager.Callbacks.ListCallback;
import callback.ApiCallbacks.LoginSuccessListener;
import callback.RecordTransCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import anim.DialogAnimations;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

import units.SizeFormatter;

/**
 * 视频二创页面
 */
public class VideoSecondCreationActivity extends BaseVBActivity<ActivityVideoSecondCreationBinding>{

    /**
     * Upload progress dialog, created lazily by uploadVideo and also closed by the dismissLoading
     * override; it is not set back to null after being dismissed.
     */
    SpinnerLoadingDialog progressDialog;
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * First item of the latest picker result; it stays set even when reading its duration or
     * updating the label fails.
     */
    private Media selectedMedia;
    VideoVfxTypeAdapter effectAdapter;
    VideoVfxTypeAdapter regulateAdapter;
    /**
     * Filled by loadVfxTypes; the adapters and the effect dialog are handed these same list
     * instances, so refilling them changes what those views show.
     */
    List<VideoVfxTypeBeans.VideoVfxTypeBean> specialEffects = new ArrayList<>();
    List<VideoVfxTypeBeans.VideoVfxTypeBean> regulateList = new ArrayList<>();
    /**
     * Built on the first effect dialog request and reused afterwards; onBackPressed also reads its
     * current key.
     */
    VfxInstructionsDialog.Builder selectDialog;
    ServerRecordTrans  serverRecordTrans;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        getBinding().includeTitle.titleTv.setText("视频二创");
        getBinding().includeTitle.rightTv.setText("我的作品");
        getBinding().includeTitle.rightTv.setTextColor(getColor(R.color.main_color));
        // Registers this activity for the "refresh" tagged events handled by onRefresh.
        RxBus.get().register(this);
        // 初始化ActivityResultLauncher
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 选择结果回调处理
                        if (result.getResultCode() != PickerConfig.RESULT_CODE || result.getData() == null) {
                            return;
                        }
                        // Only a result carrying PickerConfig.RESULT_CODE with a non-null Intent
                        // reaches here; only index 0 of the returned list is used, matching
                        // max_select_count 1 in pickLocalVideo.
                        ArrayList<Media> list = result.getData().getParcelableArrayListExtra("select_result");
                        if (list != null && !list.isEmpty()) {
                            selectedMedia = list.get(0);
                            try {
                                DebugLogger.d(GsonUtils.beanToJson(selectedMedia));
                                // The duration is read from the file path; any exception from this
                                // or from the label update is logged, and the label keeps its
                                // previous text while selectedMedia already holds the new choice.
                                Long durationMs = AudioPlayer.getDuration(selectedMedia.path);
                                getBinding().uploadVideoTv.setText(String.format("%s\n时长：%s",selectedMedia.name,LocalMusic.formatTime(durationMs)));
                                Utils.setLeftDrawable(VideoSecondCreationActivity.this,getBinding().uploadVideoTv,R.mipmap.icon_video_txt,-1,-1);
                            }  catch (Exception e) {
                                DebugLogger.e(e.getMessage());
                            }
                        }
                    }
                }
        );
        // The callback only closes the loading state; status and data are ignored.
        serverRecordTrans = new ServerRecordTrans(this, new RecordTransCallback() {
            @Override
            public void onResult(int status, String data) {
                dismissLoading();
            }
        });
        // Posting defers the anchor label refresh to a later pass of the main thread queue instead
        // of running it inside initView.
        getBinding().getRoot().post(new Runnable() {
            @Override
            public void run() {
                refreshAnchorName();
            }
        });
        bindListeners();
        refreshBgmName();
        // Effect types load asynchronously; until onSuccess runs both adapters stay null, so
        // submitVideoUrl refuses to send and the effect dialog shows a toast instead.
        loadVfxTypes();
    }

    /**
     * 加载视频特效类型
     */
    private void loadVfxTypes() {
        // On success both lists are replaced in full before the adapters are rebuilt; on error
        // only a toast is shown and the lists keep what they held.
        DataManager.getInstance().loadVideoVfxTypes(new ListCallback<VideoVfxTypeBeans>() {
            @Override
            public void onSuccess(VideoVfxTypeBeans vfxTypeBeans) {
                specialEffects.clear();
                specialEffects.addAll(vfxTypeBeans.getSpecialEffect());
                regulateList.clear();
                regulateList.addAll(vfxTypeBeans.getRegulateList());
                setupEffectList();
                setupRegulateList();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    private void setupRegulateList() {
        // The first adjustment entry starts selected and marked required; this reads index 0, so
        // the loaded data must contain at least one adjustment entry.
        regulateList.get(0).setSelected(true);
        regulateList.get(0).setRequired(true);
        regulateAdapter = new VideoVfxTypeAdapter();
        // Single choice is turned off for adjustments; the selection made here later becomes the
        // sn field through getSelectedCode.
        regulateAdapter.setSingleChoice(false);
        regulateAdapter.setNewInstance(regulateList);
        regulateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                regulateAdapter.selectItem(position);
            }
        });
        getBinding().videoRegulateRv.setAdapter(regulateAdapter);
        getBinding().videoRegulateRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 设置特效列表
     */
    private void setupEffectList() {
        effectAdapter = new VideoVfxTypeAdapter();
        effectAdapter.setNewInstance(specialEffects);
        // Pre-selects the first effect so a selection exists before the user taps anything.
        effectAdapter.selectItem(0);
        effectAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                effectAdapter.selectItem(position);
            }
        });
        getBinding().vfxSelectRv.setAdapter(effectAdapter);
        getBinding().vfxSelectRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }
    /**
     * 初始化点击监听
     */
    private void bindListeners() {
        // 打开作品列表
        getBinding().includeTitle.rightTv.setOnClickListener(this::openWorkList);
        // 选择配音
        getBinding().selectDubbingLl.setOnClickListener(this::openDubbing);
        // 选择背景音
        getBinding().audioLl.setOnClickListener(this::openBgmPicker);
        // 切换到链接模式
        getBinding().videoLinkTv.setOnClickListener(this::onFileTabClick);
        // 切换到本地文件模式
        getBinding().videoLocalTv.setOnClickListener(this::onLinkTabClick);
        // 选择本地视频
        getBinding().videoLocalLl.setOnClickListener(this::onPickClick);
        //粘贴链接
        getBinding().copyTv.setOnClickListener(this::pasteUrl);
        //清空链接
        getBinding().delTv.setOnClickListener(this::clearUrlInput);
        //添加特效
        getBinding().vfxInstructionsTv.setOnClickListener(this::onEffectClick);
        //开始上传
        getBinding().gvApply.setOnClickListener(this::onSubmitClick);
    }

    private void clearUrlInput(View v) {
        getBinding().et.setText("");
    }

    /**
     * 粘贴url
     * @param view v
     */
    private void pasteUrl(View view) {
        // Replaces the input only when the clipboard returns non-null text; an empty string still
        // overwrites what was typed.
        if (ClipboardHelper.getInstance().getClipboardText() != null) {
            getBinding().et.setText(ClipboardHelper.getInstance().getClipboardText());
        }
    }

    /**
     * 刷新主播名字（选中音色）
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchorName() {
        if (getBinding() == null) {
            return;
        }
        if (AnchorRepository.getInstance() == null) {
            getBinding().dubbingTv.setText("");
            return;
        }
        TtsVoiceConfig config = AnchorRepository.getInstance().getCurrentAnchor();
        // A disabled repository or any missing link in the current anchor chain blanks the label
        // instead of showing a name.
        if (AnchorRepository.getInstance().isDisabled() || config == null || config.getAnchorDetail() == null || config.getAnchorDetail().getAnchor() == null) {
            getBinding().dubbingTv.setText("");
        } else {
            // The displayed name comes from a fresh lookup by the current anchor's name, and the
            // repository's speed is appended as plain text after the separator.
            TtsVoiceConfig preAnchor = AnchorRepository.getInstance().findAnchorByName(config.getAnchorDetail().getAnchor().getName());
            String anchorName =preAnchor.getAnchorDetail().getAnchor().getName();
            String anchorSpeed = AnchorRepository.getInstance().getAnchorSpeed() + "";
            getBinding().dubbingTv.setText(String.format("%s | 语速：%s",anchorName,anchorSpeed));
        }
    }

    /**
     * 刷新背景名字
     */
    private void refreshBgmName() {
        String bgmName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no name is stored or background music is switched off, even if a name is
        // still stored.
        if (StringUtil.isEmpty(bgmName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            bgmName = "无";
        }
        if (getBinding() != null) {
            getBinding().audioTv.setText(bgmName);
        }
    }

    /**
     * Handles "refresh" tagged events on the main thread; only the "anchor" and "music" types act,
     * and any other type is ignored.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        if (refresh.type.equals("anchor")) {
            refreshAnchorName();
        } else if (refresh.type.equals("music")) {
            refreshBgmName();
        }
    }

    private void openWorkList(View v) {
        Intent intent = new Intent(this, WorkListActivity.class);
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    /**
     * 点击特效配置
     * @param v v
     */
    private void onEffectClick(View v) {
        showEffectDialog();
    }

    private void openBgmPicker(View v) {
        SelectBgmActivity.start(this, 1);
    }

    private void openDubbing(View v) {
        startActivity(new Intent(this, SelectDubbingActivity.class));
    }

    /**
     * 点击本地视频上传
     * @param v v
     */
    private void onPickClick(View v) {
        pickLocalVideo();
    }

    /**
     * 点击开始上传
     * @param v v
     */
    private void onSubmitClick(View v){
        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        // Check login first
        if (!UserSession.getInstance().isLoggedIn()) {
            // Login is checked before any input validation, so a logged-out user is sent to login
            // without seeing input errors.
            Utils.goLogin(this);
            return; // Exit after initiating the login
        }

        // From here, the user is logged in.

        if (getBinding().videoLinkLl.getVisibility() == View.VISIBLE) {
            // The visible layout decides the mode: link mode when videoLinkLl is visible,
            // otherwise local-file mode using the last picked media.
            String url = getBinding().et.getText().toString();
            if (StringUtil.isEmpty(url)) {
                showToast("请输入视频链接");
            } else {
                extractCopy(url);
            }
        } else {
            if (selectedMedia == null) {
                showToast("请选择视频");
            } else {
                uploadVideo(selectedMedia.path);
            }
        }
    }

    /**
     * 切换到链接模式
     */
    private void onFileTabClick(View v) {
        switchToFileMode();
    }

    /**
     * 切换到链接模式
     */
    private void switchToFileMode() {
        // Shows the link input row and hides the local picker row; INVISIBLE keeps the hidden
        // row's space in the layout, and submit reads this visibility to choose the link path.
        getBinding().videoLinkLl.setVisibility(View.VISIBLE);
        getBinding().videoLocalLl.setVisibility(View.INVISIBLE);
        getBinding().videoLinkTv.setBackgroundResource(R.drawable.rect_sff7d3d_r22);
        getBinding().videoLinkTv.setTextColor(getColor(R.color.white));
        getBinding().videoLocalTv.setBackground(null);
        getBinding().videoLocalTv.setTextColor(getColor(R.color.title_color));
    }

    /**
     * 切换到文件上传
     */
    private void onLinkTabClick(View v) {
        switchToLinkMode();
    }

    /**
     * 切换到文件上传
     */
    private void switchToLinkMode() {
        // Local picker row visible and link row hidden, so submit takes the upload path; the tab
        // highlight moves to videoLocalTv.
        getBinding().videoLinkLl.setVisibility(View.INVISIBLE);
        getBinding().videoLocalLl.setVisibility(View.VISIBLE);
        getBinding().videoLocalTv.setBackgroundResource(R.drawable.rect_sff7d3d_r22);
        getBinding().videoLocalTv.setTextColor(getColor(R.color.white));
        getBinding().videoLinkTv.setBackground(null);
        getBinding().videoLinkTv.setTextColor(getColor(R.color.title_color));
    }

    /**
     * 点击复制链接解析
     * @param copyUrl 链接
     */
    private void extractCopy(String copyUrl) {
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                // Returns before any loading state is shown when the copy-extraction limit check
                // reports true.
                if (Utils.limitToRemoveCopyExtraction(VideoSecondCreationActivity.this)) {
                    return;
                }
                showLoading("解析中...");
                UrlRequest urlRequest = new UrlRequest(VideoSecondCreationActivity.this);

                urlRequest.fetchUrl(copyUrl, new ResponseCallback() {

                            @Override
                            public void onSuccess(String body) {

                                // Usage is recorded as soon as fetchUrl succeeds, before the body
                                // is parsed, so a body that fails to parse still counts as a use.
                                Utils.toolUsedSuccessfully();

                                try {
                                    Gson gson = new Gson();
                                    Log.e("#############", "extractCopy  result==" + body);
                                    // A non-null bean with null data throws inside the try; the
                                    // catch then closes loading and reports failure, just as for a
                                    // null bean.
                                    VideoParseInfo bean = gson.fromJson(body, VideoParseInfo.class);
                                    if (null != bean) {
                                        // Loading stays open here; submitVideoUrl shows its own
                                        // loading text and closes it when request "1084"
                                        // completes.
                                        submitVideoUrl(bean.getData().getUrl());
                                    } else {
                                        dismissLoading();
                                        showToast("解析失败");
                                    }

                                } catch (Exception e) {
                                    dismissLoading();
                                    showToast("解析失败");
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                dismissLoading();
                                showToast(error);
                            }
                        });

            }
        });
    }

    /**
     * 提交视频链接
     *
     * @param copyUrl 视频链接
     */
    private void submitVideoUrl(String copyUrl) {
        // Both adapters exist only after loadVfxTypes succeeded; without them there is no
        // selection to send.
        if (regulateAdapter == null || effectAdapter == null) {
            dismissLoading();
            showToast("数据获取失败，请稍后重试");
            return;
        }
        showLoading("请稍后");
        Map<String,String> map = new HashMap<>();
        Map<String,String> form = new HashMap<>();
        // sn is the adjustment adapter's selected code turned into a string, specialEffectCode
        // comes from the selected effect, and videoUrl is either the parsed link or the uploaded
        // file's URL.
        map.put("sn", regulateAdapter.getSelectedCode() + "");
        map.put("specialEffectCode",effectAdapter.getSelectedItem().getCode());
        map.put("videoUrl",copyUrl);

        // The payload is the map serialized to JSON; both callbacks close the loading dialog
        // before anything else.
        HttpClient.requestChatDisposable(this, "1084", GsonUtils.beanToJson(map),new ResponseCallback(){
            @Override
            public void onSuccess(String body) {
                dismissLoading();
                BaseNetBean<SynInfos> baseNetBean = GsonUtils.buildGson().fromJson(body, new TypeToken<BaseNetBean<SynInfos>>() {}.getType());
                // Two status levels: outer code 200 means the request went through, then the inner
                // SynInfos decides. Inner code 400 sends the user to the membership page, a
                // non-empty taskId opens the success dialog, and otherwise the server's message is
                // shown.
                if (baseNetBean != null && baseNetBean.getCode() == 200) {
                    if (baseNetBean.getData() == null) {
                        showToast("创建失败");
                    } else if (baseNetBean.getData().getCode() == 400) {
                        showToast("请开通会员再使用");
                        Utils.goVipCenter(VideoSecondCreationActivity.this,0);
                    } else if (!StringUtil.isEmpty(baseNetBean.getData().getTaskId())) {
                        showSuccessDialog();
                    } else {
                        showToast(baseNetBean.getData().getMessage());
                    }
                } else {
                    showToast("创建失败");
                }
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }

        });
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (!isFinishing() && progressDialog !=null){
            progressDialog.dismissDialog();
        }
    }

    public void uploadVideo(final String path) {
        DebugLogger.d(Thread.currentThread().getName());
        // Files larger than the configured limit are rejected before any dialog appears; a size
        // equal to the limit passes.
        long fileSize = FileUtil.getFileSize(this, path);
        long maxFileSize = ConfigManager.getInstance().getMaxVideoSize();

        if (fileSize > maxFileSize) {
            showToast("文件不能超过" + SizeFormatter.toMegabytes(maxFileSize) + "M");
            return;
        }

        // The dialog is created and shown only when none exists yet.
        if (progressDialog == null) {
            progressDialog = new SpinnerLoadingDialog(this);
            progressDialog.showWithText("上传中:0%");
        }
        // 生成视频名称
        final UUID uuid = UUID.randomUUID();

        // A random UUID names the uploaded object, so two uploads of the same file get distinct
        // names.
        OssFileUploader.getInstance().uploadFile(path, "video_second_creation", uuid.toString(), "mp4", null, new UploadCallback() {

            @Override
            public void onProgress(final float progress) {
                // Progress is applied on the UI thread; a fraction of 0.456 becomes (int) 45.6 =
                // 45 and is shown as 上传中:45%.
                runOnUiThread(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {
                        if (!isFinishing() && progressDialog != null) {
                            progressDialog.showWithText("上传中:" + (int) (progress * 100) + "%");
                        }
                    }
                });
            }

            @Override
            public void onUploadFinish(boolean success,String errorMessage,String fileUrl) {
                // A result that arrives after the activity starts finishing, or when no progress
                // dialog exists, is dropped entirely, including a successful upload.
                if (!isFinishing() && progressDialog != null) {
                    dismissLoading();
                    if (!success) {
                        showToast("上传失败，请重试");
                        return;
                    }
                    // On success the returned storage URL goes through the same submission as a
                    // parsed link.
                    submitVideoUrl(fileUrl);
                }
            }
        });
    }

    // 选择本地视频，未授权时先申请存储权限
    private void pickLocalVideo() {
        // Without the permission, the permission flow is started with a one-line rationale and the
        // picker is not opened; the user must tap again after granting.
        if (!PermissionUtils.checkPermission(VideoSecondCreationActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("存储权限用于选择视频素材");
            ArrayList<String> Permissions = new ArrayList<String>();
            Permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, list, Permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_select_size", 104857600L);// 视频选择最大为100M
        // The result comes back through the pickerLauncher callback registered in initView.
        pickerLauncher.launch(intent);
    }

    private void showSuccessDialog() {
        // The dialog cannot be cancelled by the back key or by an outside touch, so the only way
        // out is the ok button.
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_DEFAULT)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dialog, view) -> navigateToWorks(dialog, view))
                .show();
    }

    private void navigateToWorks(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Posts REFRESH_WORK_LIST on the shared "refresh" tag before opening the works screen,
        // then finishes this activity.
        RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
        startActivity(new Intent(this, WorkActivity.class));
        finish();
    }

    private void showEffectDialog() {
        // The dialog needs loaded effect types; before loadVfxTypes succeeds a toast is shown
        // instead.
        if (null != specialEffects && !specialEffects.isEmpty()) {
            if (selectDialog == null) {
                selectDialog = new VfxInstructionsDialog.Builder(this);
                // Each time the dialog is shown it is handed the current specialEffects list; on
                // dismiss the effect adapter redraws so any change to those shared items is
                // reflected.
                selectDialog.setOnShowListener(dialog -> applyEffect(dialog));
                selectDialog.setOnDismissListener(dialog -> refreshEffectAdapter(dialog));
            }
            selectDialog.show();
        } else {
            showToast("数据获取失败，请稍后重试");
        }
    }

    private void applyEffect(BaseDialog dialog) {
        selectDialog.setVfxList(specialEffects);
    }

    private void refreshEffectAdapter(BaseDialog dialog) {
        if (null != effectAdapter) {
            effectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // PlayerManager gets the back press first, using the dialog's current key; normal back
        // handling runs only when it returns false.
        if (selectDialog != null && PlayerManager.handleBackPress(this, selectDialog.getCurrentKey())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player after the base teardown.
        PlayerManager.releaseAll();
    }
}
