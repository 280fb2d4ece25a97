/*
 * Activity screen where the user enters a script, picks a generation mode, and submits a
 * video-creation task. The generate button opens a mode dialog. The chosen mode either uploads
 * picked images or a video to object storage, takes an already-uploaded local material, or goes
 * straight to text. Each path ends in submitGeneration, then generateVideo. There the text is
 * sensitivity-checked and a "1035" request is built from dubbing, music, subtitle and ratio
 * settings held in shared singletons. Fields imageUrls, pendingUploads, materialUrl and
 * isGenerating carry state between pick results, upload callbacks and submission. RxBus "refresh"
 * events keep the summary labels current.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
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
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import callback.ApiCallbacks.ChoiceListener;
import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ApiCallbacks.SeekBarListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;

//"爆款复刻-输入文案"
public class ExtractInnovationActivity extends BaseActivity {
    /**
     * Used as the label in log-file lines and analytics events; the same literal is also passed as
     * key_type when opening the rewrite screen.
     */
    public static final String FUNCTION_NAME="爆款复刻-输入文案";

    // TextViews
    private TextView dubbingText;
    private TextView bgmText;
    private TextView audioText;
    private TextView intensityLabel;
    private TextView textNumText;

    // EditText
    private EditText inputEdit;

    // Buttons
    private View dubbingButton;
    private View bgmButton;
    private View audioButton;
    private View generateButton;
    private View intensityButton;
    private View rewriteButton;
    private TextView intensityText;
    private ViewGroup rootLayout;

    /**
     * Read once when the activity is built and used only for the counter text; the submit check
     * and the input filter read ConfigManager again.
     */
    private int maxTextLength = ConfigManager.getInstance().getMaxTextLength();
    private final StringBuilder textBuilder = new StringBuilder();

    /**
     * Local path of the picked video, read by uploadVideo.
     */
    private String videoUrl;
    /**
     * Remote URL sent for type 2; set either by a successful video upload or from a chosen local
     * material.
     */
    private String materialUrl = null;
    /**
     * Set true when a pick result starts uploading or submitting, and checked by the generate
     * button to drop repeat taps. It is cleared on upload failure, on an over-limit text, and at
     * the start of generateVideo.
     */
    private boolean isGenerating = false;
    /**
     * Holds local paths first; each upload then replaces the slot at its own index with the remote
     * URL, and type 1 sends the whole list.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ActivityResultLauncher<Intent> pickVideoLauncher, pickImagesLauncher, materialLauncher;
    /**
     * Image uploads not yet finished successfully; set to the selection size and decremented per
     * success, and submission happens when it reaches 0.
     */
    int pendingUploads = 0;
    /**
     * Created lazily by showUploadProgress and used only for video upload progress.
     */
    SpinnerLoadingDialog progressDialog;

    /**
     * First style returned by loadPaintingStyles, sent as the "style" parameter; stays null until
     * that load succeeds.
     */
    PaintingStyleBean paintingStyle;

    /**
     * 处理滚动触摸事件防止输入框滚动冲突
     */
    private boolean handleScrollTouch(View view, MotionEvent event) {
        // While the input can scroll vertically, the parent is asked not to intercept touches so
        // drags scroll the text rather than the outer container. The request is released on
        // ACTION_UP.
        if (Utils.canVerticalScroll(inputEdit)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself (cursor, selection,
        // scrolling).
        return false;
    }

    /**
     * 视频选择
     */
    private void pickVideo() {
        // 检查存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> message = new ArrayList<>();
            message.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, message, permissions);
            return;
        }

        Intent videoIntent = new Intent();
        videoIntent.setClass(this, PickerActivity.class);
        videoIntent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // One video at most; the result callback reads only the first entry.
        videoIntent.putExtra("max_select_count", 1);
        pickVideoLauncher.launch(videoIntent);
    }

    /**
     * 背景音乐按钮点击
     */
    private void onBgmButtonClick(View view) {
        dispatchClick(view);
    }

    /**
     * 提交生成
     */
    private void submitGeneration(int type) {
        String inputText = inputEdit.getText().toString();
        // An empty text returns before any loading dialog is shown.
        if (StringUtil.isEmpty(inputText)) {
            showToast("请先输入文案!");
            return;
        }

        // The limit is read fresh here. For example, with a limit of 2000, a 2001-character text
        // shows the toast, clears isGenerating and closes the loading dialog.
        if (inputText.length() > ConfigManager.getInstance().getMaxTextLength()) {
            showToast("字符超限了");
            isGenerating = false;
            dismissLoading();
            return;
        }

        showLoading("正在生成");
        // type is 1 for images, 2 for video or material, and 3 for text only.
        generateVideo(type);
    }

    /**
     * 显示上传进度
     */
    private void showUploadProgress() {
        // One dialog is reused for every video upload in this activity's life.
        if (progressDialog == null) {
            progressDialog = new SpinnerLoadingDialog(this);
        }
        // Starts the label at 0%; onProgress in uploadVideo then rewrites it.
        progressDialog.showWithText("上传中:0%");


    }

    /**
     * 生成按钮点击
     */
    private void onGenerateClick(View view) {
        dispatchClick(view);
    }

    /**
     * 改写强度按钮点击
     */
    private void onIntensityClick(View view) {
        dispatchClick(view);
    }

    /**
     * 图片选择
     */
    private void pickImages() {
        // 检查存储权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> message = new ArrayList<>();
            message.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, message, permissions);
            return;
        }

        Intent imageIntent = new Intent();
        imageIntent.setClass(this, PickerActivity.class);
        imageIntent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Up to 30 images; the result callback starts one upload per image at the same time.
        imageIntent.putExtra("max_select_count", 30);
        pickImagesLauncher.launch(imageIntent);
    }

    /**
     * 智能改写
     */
    private void startRewriteActivity(String text) {
        if (StringUtil.isEmpty(text)) {
            Toaster.show("请输入文本");
            return;
        }

        com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating();
        if (UserSession.getInstance().isLoggedIn()) {
            ParamsInfos info = new ParamsInfos();
            // Text is trimmed before it is sent; changeType "2", isSecProduce false and the saved
            // intensity make up the rest of the request.
            info.content = text.trim();
            info.changeType = String.valueOf(2);
            info.isSecProduce = false;
            info.intensity = SPUtils.getRewriteIntensity();

            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            // Opens the confirmation screen with key "1020" and the ParamsInfos as key_index;
            // logged-out users go to login instead.
            intent.putExtra("key", "1020");
            intent.putExtra("key_index", info);
            intent.putExtra("key_type", "爆款复刻-输入文案");
            startActivity(intent);

        }else{
            Utils.goLogin(this);
        }
    }

    /**
     * 图片生视频画风数据请求
     */
    private void loadPaintingStyles() {
        DataManager.getInstance().loadPaintingStyles(new ListCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> result) {
                // Keeps only the first style in the returned list; the error callback leaves
                // paintingStyle unchanged.
                paintingStyle = result.get(0);
            }
            @Override
            public void onError(String error) { }
        });
    }

    /**
     * 音频设置按钮点击
     */
    private void onAudioButtonClick(View view) {
        dispatchClick(view);
    }

    /**
     * 统一的点击事件处理
     */
    private void dispatchClick(View view) {
        // All six buttons reach this method through their one-line onXxxClick wrappers, so
        // branching is by view id. R.id.rewrite_intensity is bound both as intensityLabel and as
        // intensityButton.
        int id = view.getId();

        if (id == R.id.smart_rewrite) {//智能改写
            String inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                showToast("请输入文本");
                return;
            }

            startRewriteActivity(inputText);

        } else if (id == R.id.select_dubbing_btn) {//语音配音
            Intent intent = new Intent(this, SelectDubbingActivity.class);
            startActivity(intent);

        } else if (id == R.id.select_bgm_btn) {//选择背景音乐
            Intent intent = new Intent(this, SelectBgmActivity.class);
            startActivity(intent);

        } else if (id == R.id.select_audio_btn) {//音频设置
            Intent intent = new Intent(this, VideoSettingActivity.class);
            startActivity(intent);

        } else if (id == R.id.rewrite_intensity){//改写强度
            // While the dialog is open the label follows the slider. On cancel it goes back to the
            // value stored by SPUtils.
            DialogUtils.showRewriteIntensityDialog(this, new SeekBarListener() {
                @Override
                public void onIntensityChanged(int progress) {
                    intensityText.setText(String.valueOf(progress));
                }

                @Override
                public void onCancel() {
                    intensityText.setText(String.valueOf(SPUtils.getRewriteIntensity()));
                }
            });

        }else if(id == R.id.generate_video_btn) {//开始生成
            // Ignores taps after a pick result has started uploading or submitting, until
            // generateVideo clears the flag.
            if (isGenerating) return;

            if (StringUtil.isEmpty(inputEdit.getText().toString())) {
                showToast("请输入文本");
                return;
            }

            //弹窗选择生成模式
            DialogUtils.showSelectItemsDialog(this, new ChoiceListener() {
                @Override
                public void onChoice(Dialog dialog, int position) {
                    DebugLogger.d("选择模式");

                    List<TextBean> list = DataManager.getInstance().getImportOptions();
                    // -1 means nothing was selected. The dialog is left open so the user can
                    // choose, and the same toast appears if no options were loaded.
                    if (position == -1 || list == null || list.isEmpty()) {
                        showToast("请选择生成方式");
                        return;
                    }

                    // The dialog closes only after a valid choice.
                    dialog.dismiss();  // 关闭弹窗

                    //生成方式 1:多图 2:视频 3:本地素材 4:文本
                    switch (list.get(position).id) {
                        case 1://多图
                            pickImages();
                            break;
                        case 2://视频
                            pickVideo();
                            break;
                        case 3://本地素材
                            Intent intent = new Intent();
                            intent.setClass(ExtractInnovationActivity.this, LocalMaterialActivity.class);
                            // The material result is handled by materialLauncher, which skips
                            // upload and submits type 2 with the material's video URL.
                            materialLauncher.launch(intent);
                            break;
                        case 4://文本
                            // Text-only mode is type 3, so generateVideo sends an empty url list
                            // and passes true to the sensitivity check.
                            submitGeneration(3);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 更新背景音乐文本
     */
    private void refreshMusicText() {
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when there is no name or music is off. For example, with music off and volume
        // 50 the label reads "无 | 音量：50".
        if (StringUtil.isEmpty(musicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            musicName = "无";
        }
        bgmText.setText(String.format("%s | 音量：%s", musicName, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    /**
     * 视频素材上传
     */
    private void uploadVideo() {
        // The progress dialog is shown before the upload starts so the first progress callback has
        // a dialog to update.
        showUploadProgress();

        // 生成UUID
        UUID uuid = UUID.randomUUID();
        // Each upload gets a fresh random UUID as its object name, with extension mp4, under
        // "generate_video".
        OssFileUploader.getInstance().uploadFile(videoUrl, "generate_video", uuid.toString(),
                "mp4", null, new UploadCallback() {
                    @Override
                    public void onProgress(final float progress) {
                        // Progress is posted to the UI thread before touching the dialog. For
                        // example, 0.375 becomes "上传中:37%" because the cast truncates.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    progressDialog.showWithText("上传中:" + (int) (progress * 100) + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadFinish(boolean upLoadSuccess, String errStr, String requestUrl) {
                        // Nothing happens if the activity is finishing or the dialog was never
                        // created.
                        if (isFinishing() || progressDialog == null) return;
                        progressDialog.dismiss();

                        if(upLoadSuccess){
                            // The remote URL replaces the local path as the value sent for type 2.
                            materialUrl=requestUrl;
                            submitGeneration(2);
                        }else{
                            showToast("上传失败，请重试");
                            isGenerating = false;
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * 更新主播信息
     */
    private void refreshAnchorText() {
        TtsVoiceConfig mSelectedAnchor = AnchorRepository.getInstance().getCurrentAnchor();
        // Updates the label only when the current anchor has a full detail chain; otherwise the
        // label keeps its previous text.
        if (mSelectedAnchor!=null&&mSelectedAnchor.getAnchorDetail()!=null&&mSelectedAnchor.getAnchorDetail().getAnchor()!=null) {
            String name =mSelectedAnchor.getAnchorDetail().getAnchor().getName();
            // Looks the anchor up again by name and shows that entry's name with the repository
            // speed, in the form "name | 语速：speed".
            TtsVoiceConfig anchor=AnchorRepository.getInstance().findAnchorByName(name);
            dubbingText.setText(String.format("%s | 语速：%s", anchor.getAnchorDetail().getAnchor().getName(), AnchorRepository.getInstance().getAnchorSpeed()));
        }
    }

    /**
     * 智能改写
     */
    private void onRewriteClick(View view) {
        dispatchClick(view);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Must run before anything else in initView, since every later step uses these fields.
        rootLayout = findViewById(R.id.m_root_ll);
        // 文本视图初始化
        inputEdit = findViewById(R.id.input_text_et);
        dubbingText = findViewById(R.id.dubbing_tv);
        bgmText = findViewById(R.id.bgm_tv);
        audioText = findViewById(R.id.audio_tv);
        intensityLabel = findViewById(R.id.rewrite_intensity);
        intensityText = findViewById(R.id.edit_rewrite_intensity);
        textNumText = findViewById(R.id.text_num_tv);

        // 按钮初始化
        dubbingButton = findViewById(R.id.select_dubbing_btn);
        bgmButton = findViewById(R.id.select_bgm_btn);
        audioButton = findViewById(R.id.select_audio_btn);
        generateButton = findViewById(R.id.generate_video_btn);
        intensityButton = findViewById(R.id.rewrite_intensity);
        rewriteButton = findViewById(R.id.smart_rewrite);

        // 设置按钮点击事件
        dubbingButton.setOnClickListener(v -> onDubbingButtonClick(v));
        bgmButton.setOnClickListener(v -> onBgmButtonClick(v));
        audioButton.setOnClickListener(v -> onAudioButtonClick(v));
        generateButton.setOnClickListener(v -> onGenerateClick(v));
        intensityButton.setOnClickListener(v -> onIntensityClick(v));
        rewriteButton.setOnClickListener(v-> onRewriteClick(v));

    }

    /**
     * type:1:多图生视频 2:视频生视频
     * 生成
     */
    private void generateVideo(int type) {
        // Clearing the guard here means it only covers the span from a pick result to this call.
        isGenerating = false;//重置防抖状态
        String txt = inputEdit.getText().toString();
        List<String> urlList = new ArrayList<>();

        // Type 1 copies every uploaded image URL, type 2 adds the single materialUrl, and type 3
        // leaves the list empty.
        if (type == 1) {
            urlList.addAll(imageUrls);
        } else if (type == 2) {
            urlList.add(materialUrl);
        }

        showLoading("请稍后...");

        // The boolean argument is true only for text-only mode.
        SensitivityCheckUtils.tweetSensitivityCheck(this, txt, type == 3 ? true : false, new ResponseCallback() {
            @Override
            public void onFailed(String code, String msg) {
                // A plain check failure just closes the loading dialog.
                dismissLoading();
            }

            @Override
            public void onFailed(String code, List<String> bbb) {
                dismissLoading();
                try {
                    showToast("敏感词：" + bbb.get(0));
                    Utils.illegalMessageCode(bbb, inputEdit, txt);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + bbb.get(0), FUNCTION_NAME);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                // Builds the nested body: params holds synthRequest (with advance inside),
                // fontParam, style, type, url, ratio, enableSrt and isEffect.
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                // bgMusic is added only when background music is switched on; otherwise the key is
                // absent.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                // Voice id and speed come from the currently selected anchor in AnchorRepository.
                synthRequest.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", ""+AnchorRepository.getInstance().getAnchorSpeed());
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                // The text goes through BaseSynthesizer.cleanText before synthesis.
                synthRequest.put("text", BaseSynthesizer.cleanText(txt));

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                // Only the music volume ratio comes from settings; the other timing values here
                // are fixed.
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());

                //字幕配置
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

                params.put("style", paintingStyle);//文生视频/多图生视频画风
                params.put("type", type);//类型: 1.图片转视频 2.视频转视频 3.文字转视频
                //图片url,1.图生视频不为空 2.视频转视频不为空 3.文字转视频为空
                params.put("url", urlList);
                // Sends the id of the ratio entry at the saved position; refreshSubtitleText shows
                // the title of that same entry.
                params.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);//比例
                params.put("enableSrt", CommonSetting.instance().getIsSrt());//是否启用字幕
                params.put("isEffect", true);//是否启用特效

                // Sends the built map as request code "1035".
                HttpClient.requestTools(ExtractInnovationActivity.this, "1035", params, new ResponseCallback() {
                    @Override
                    public void onFailed(String msg) {
                        // On failure the message is shown, written to the log file and sent to
                        // analytics with "-1" as the first argument.
                        dismissLoading();
                        showToast(msg);
                        LogUtils.saveLogFile2(FUNCTION_NAME+" 1035 onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, msg,FUNCTION_NAME );
                    }

                    @Override
                    public void onFailed(String code, List<String> bbb) {
                        dismissLoading();
                        showToast("注意敏感词：" + bbb.get(0));
                        LogUtils.saveLogFile2(FUNCTION_NAME+" 1035 onFailed 注意敏感词:: " + bbb.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + bbb.get(0),FUNCTION_NAME );
                    }

                    @Override
                    public void onSuccess(String response) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", FUNCTION_NAME);
                        Gson gson = GsonUtils.buildGson();
                        // The raw response is parsed into BaseNetBean<DBWorkInfo>; only code 200
                        // counts as a created task.
                        BaseNetBean<DBWorkInfo> item = gson.fromJson(response, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());

                        LogUtils.saveLogFile2(FUNCTION_NAME+" 1035:: " + response);
                        dismissLoading();

                        if (item.getCode() == 200) {
                            // Asks "refresh" subscribers to reload the work list; this activity's
                            // own onRefresh has no branch for that type.
                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(ExtractInnovationActivity.this, WorkActivity.class);
                            startActivity(intent);
                            showToast("任务创建完成");
                            // Finishes after opening WorkActivity, so going back does not return
                            // to this screen.
                            finish();
                        } else {
                            dismissLoading();
                            // Any non-200 code shows the server message and leaves the user on
                            // this screen.
                            showToast(item.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * 刷新字幕信息
     */
    private void refreshSubtitleText() {
        String subtitleStatus = "关";
        if (CommonSetting.instance().getIsSrt()) {
            subtitleStatus = "开";
        }

        // Uses the same saved ratio position as the "ratio" parameter, giving "ratio title | 字幕：开"
        // or "…：关".
        String text = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).title;
        audioText.setText(String.format("%s | 字幕：%s", text, subtitleStatus));
    }

    /**
     * 配音按钮点击
     */
    private void onDubbingButtonClick(View view) {
        dispatchClick(view);
    }

    /**
     * 图片素材上传
     */
    private void uploadImage(String imageUrl,int position) {
        // 生成UUID
        UUID uuid = UUID.randomUUID();
        // Each image gets its own UUID and the png extension; upload progress is not shown.
        OssFileUploader.getInstance().uploadFile(imageUrl, "generate_video", uuid.toString(),
                "png", null, new UploadCallback() {
                    @Override
                    public void onProgress(final float progress) {
                        // 图片上传不显示进度
                    }

                    @Override
                    public void onUploadFinish(boolean upLoadSuccess, String errStr, String requestUrl) {
                        if (isFinishing()) return;

                        if (upLoadSuccess) {
                            // Guards a list emptied by an earlier failure. Later successes then
                            // return here without decrementing, so no submission follows a
                            // failure.
                            if (position >= imageUrls.size()) return;
                            // Replaces the local path at the same index, so URL order matches
                            // selection order.
                            imageUrls.set(position, requestUrl);
                            pendingUploads--;//减少待上传任务

                            // 如果所有图片上传完成，提交生成
                            if (pendingUploads <= 0) {
                                submitGeneration(1);
                            }
                        } else {
                            showToast("上传失败，请重试");
                            isGenerating = false;
                            // Clearing the list drops both local paths and URLs already uploaded;
                            // a new pick rebuilds it.
                            imageUrls.clear(); // 清空列表以重新开始
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // View binding comes first because every later step uses the bound fields.
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        // Registers onRefresh for "refresh" events; onDestroy unregisters it.
        RxBus.get().register(this);//注册监听

        //刷新主播信息
        refreshAnchorText();
        //刷新背景音乐
        refreshMusicText();
        //刷新字幕
        refreshSubtitleText();
        //获取画风
        loadPaintingStyles();

        // Initial counter. The setText of the passed content below fires the watcher and updates
        // it.
        textNumText.setText("0/" + maxTextLength);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text. For example, 120 characters with a limit of 2000
                // shows "120/2000".
                int textLength = inputEdit.getText().toString().length();
                textNumText.setText(textLength + "/" + maxTextLength);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //视频选择结果
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code is handled; any other code, such as a
                        // back press, does nothing.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            ArrayList<Media> videoList = data.getParcelableArrayListExtra("select_result");
                            if (videoList != null && !videoList.isEmpty()) {
                                // The guard is set before the upload so generate taps are ignored
                                // while it runs.
                                isGenerating = true;
                                videoUrl = videoList.get(0).path;

                                uploadVideo();
                            }
                        }
                    }
                });

        //图片选择结果
        pickImagesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            // The previous list is cleared on every picker result, even when the
                            // new selection is empty.
                            imageUrls.clear();

                            ArrayList<Media> selectedImages = data.getParcelableArrayListExtra("select_result");
                            if (selectedImages!=null&&!selectedImages.isEmpty()) {
                                isGenerating = true;
                                // The count is set before any upload starts, so every finishing
                                // upload decrements it from the full total.
                                pendingUploads=selectedImages.size();

                                for (int i = 0; i < selectedImages.size(); i++) {
                                    imageUrls.add(selectedImages.get(i).path);
                                }

                                // One loading dialog covers the whole batch; it is closed on
                                // failure or by the submission path.
                                showLoading("请稍后...");

                                for (int i = 0; i < imageUrls.size(); i++) {
                                    uploadImage(imageUrls.get(i),i);
                                }
                            }
                        }
                    }
                });

        //本地素材
        materialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Uses RESULT_OK, unlike the picker launchers. The chosen item is read as
                        // a serializable under "key" and submitted directly as type 2.
                        if (result.getResultCode() == RESULT_OK) {
                            DBMaterialBean item = (DBMaterialBean) result.getData().getSerializableExtra("key");
                            if(item!=null){
                                isGenerating = true;
                                materialUrl=item.getVideourl();
                                submitGeneration(2);
                            }
                        }
                    }
                });

        // Shows the saved rewrite intensity on open.
        intensityText.setText(String.valueOf(SPUtils.getRewriteIntensity()));


        // 获取传递过来的文本内容
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            // 限制文本长度最多5000字符
            if (content.length() > 5000) {
                content = content.substring(0, 5000);
                showToast("内容超过5000字符，已截取前5000字符");
            }
        }
        inputEdit.setText(content);

        // The filter is set after setText, so preloaded content above the configured limit is
        // kept; submitGeneration still rejects it on submit.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ConfigManager.getInstance().getMaxTextLength())});
        // 输入框触摸事件，处理滚动冲突
        inputEdit.setOnTouchListener((view, event) -> handleScrollTouch(view, event));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_innovation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus drops this activity.
        RxBus.get().unregister(this);//反注册
    }

    //接收刷新事件
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog refresh) {
        // Runs on the main thread and picks which summary label to refresh by event type.
        String type = refresh.type;

        // "anchor" refreshes the voice label; "music" and "music_volume" both refresh the music
        // label; "srt" refreshes the subtitle label. "textChange" and any other type do nothing.
        if (type.equals("anchor")) {
            refreshAnchorText();
        } else if (type.equals("music")) {
            refreshMusicText();
        } else if (type.equals("srt")) {
            refreshSubtitleText();
        } else if (type.equals("textChange")) {

        } else if (type.equals("music_volume")) {
            refreshMusicText();
        }

    }

}
