/*
 * Collects the text and settings for a text-to-video job and submits it as server request "1035".
 * One edit field serves two modes, manual input and AI prompt; each mode's text is held in
 * inputText or aiText while the other mode is shown, and the texts are swapped on each mode
 * change. Bottom tabs choose the material source (painting styles, common videos, one album video,
 * or album images), and each source has its own adapter that is swapped into materialRv.
 * submitGenerate validates the input, uploads local media when no uploaded URLs are cached, and
 * re-enters itself from the upload callbacks; it then runs a sensitivity check and posts the
 * request. RxBus "refresh" events keep the dubbing, music, ratio and text views current;
 * registration happens in initView and is undone in onDestroy.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.MaterialManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.HttpClient;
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
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import app.log.DebugLogger;

public class GalleryFilmActivity extends BaseActivity {

    /**
     * Page label attached to the Umeng events and the log lines written for each submission
     * outcome in submitGenerate.
     */
    private final String statPageName = "图文成片-输入文案";

    private TextView titleView;
    private TextView inputTextTab;
    private TextView aiTextTab;
    private View aiTextClickView;
    private View inputTextLayout;
    private ChineseNumberEditText inputEditText;
    private RelativeLayout inputMenuLayout;
    private TextView textNumView;
    private View deleteView;
    private TextView oneClickButton;
    private TextView applyButton;
    private RecyclerView materialTabRv;
    private RecyclerView materialRv;
    private View anchorLayout;
    private View audioLayout;
    private TextView paceTextView;
    private TextView audioTextView;
    private TextView dubbingTextView;
    private View linkDropView;
    private View audioDropView;
    private TextView videoTextView;
    private View videoLayout;

    /**
     * Each string holds one mode's text while the other mode owns the edit field. inputText starts
     * from the launching intent's "key" extra, which getStringExtra returns as null when the extra
     * is absent.
     */
    private String inputText = "";
    private String aiText = "";

    /**
     * Fallback limit only; initView replaces it with ConfigManager's value, which is then used for
     * the field's max length and the "n/max" counter.
     */
    private int maxTextLength = 4500;

    /**
     * Tab adapter for the bottom material tabs. The selected item's id (0 to 3) decides which
     * material branch submitGenerate takes.
     */
    DurationSelectAdapter adapter;
    /**
     * Horizontal manager shared by the common-video, video and image adapters, which create it
     * only when it is null; loadCartoonStyles replaces it on every successful load.
     */
    private LinearLayoutManager materialLayoutManager;
    List<TextBean> list = null;
    SpinnerLoadingDialog progressDialog;

    private ActivityResultLauncher<Intent> confirmLauncher;
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    /**
     * Backing list of commonVideoAdapter, at most 4 entries with the "更多视频" entry (id -99) last.
     * It is saved as JSON under "LIST_OF_COMMONLY_USED_VIDEO_MATERIALS" after each change.
     */
    private final List<DBMaterialBean> commonVideoMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter commonVideoAdapter;
    private ActivityResultLauncher<Intent> videoPickerLauncher;
    /**
     * Starts with only the "选择视频" entry (id -99). The video picker callback keeps at most one
     * picked video in front of it.
     */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter videoAdapter;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Picked images followed by the "选择图片" entry (id -99). New images are inserted just before
     * that entry, so item count minus one is the image count.
     */
    private final List<DBMaterialBean> imageMaterials = new ArrayList<>();
    MontageTweetMaterialAdapter imageAdapter;
    CartoonTweetStyleAdapter styleAdapter;

    /**
     * Remote URL of the picked video after a successful upload. Null means submitGenerate must
     * upload first, and a new pick resets it to null.
     */
    private String uploadedVideoUrl = null;
    /**
     * One slot per image index for the current upload batch. Null after a failed upload or an
     * image removal, which makes submitGenerate upload the whole batch again.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Images of the current batch whose upload has not yet succeeded. When a success brings it to
     * zero, submitGenerate is called again.
     */
    int pendingUploadCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_film;
    }

    /**
     * Views are bound first because every later step touches them. The four result launchers are
     * registered here, during creation, as the Activity Result API requires registration before
     * the activity is started. The final update and showInputTextMode calls fill the settings rows
     * and load the intent text into the field.
     */
    @Override
    protected void initView() {
        initViews();

        setupTitleBarDark(findViewById(R.id.include_title));
        titleView.setText("图文成片");

        // Lets onRefresh receive "refresh" events posted by the settings screens; the matching
        // unregister is in onDestroy.
        RxBus.get().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            inputText = intent.getStringExtra("key");
        }

        //确认成片，结果界面
        confirmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTextEditResult);
        //通用素材库返回
        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            // Result from LocalMaterialActivity carrying the chosen material under "key".
            // selectItem returns an index, and -1 leads to inserting the material at the front and
            // saving the list. Any other index is handled inside the adapter.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    DBMaterialBean dbMaterialBean = (DBMaterialBean) result.getData().getSerializableExtra("key");
                    if (dbMaterialBean != null) {
                        int index = commonVideoAdapter.selectItem(dbMaterialBean);
                        if (index == -1) {
                            int count = commonVideoAdapter.getItemCount();
                            // With more than 2 items, the item before "更多视频" is dropped first, so
                            // the list does not grow past its size. Example: [a, b, c, 更多视频] has
                            // count 4, index 2 (c) is removed, then the new item is inserted:
                            // [new, a, b, 更多视频].
                            if (count > 2) {
                                commonVideoMaterials.remove(commonVideoAdapter.getItemCount() - 2);
                            }
                            // The newly added item goes in front and becomes the selection, so
                            // submitGenerate's tab-1 branch uses it.
                            commonVideoMaterials.add(0, dbMaterialBean);
                            commonVideoAdapter.setSelectedPosition(0);
                            commonVideoAdapter.notifyDataSetChanged();
                            SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideoMaterials));
                        }
                    }
                }
            }
        });
        //视频库返回
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The media picker reports success with PickerConfig.RESULT_CODE rather than
                // RESULT_OK, and it returns its choices under "select_result".
                if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                    ArrayList<Media> selectMedia = result.getData().getParcelableArrayListExtra("select_result");
                    if (selectMedia != null && !selectMedia.isEmpty()) {
                        Media media = selectMedia.get(0);
                        DBMaterialBean bean = new DBMaterialBean();
                        bean.setVideourl(media.path);
                        bean.setLocalPath(media.path);
                        bean.setTitle(media.name);

                        // With only the add entry (count 1) the video is inserted before it.
                        // Otherwise slot 0 already holds a video and is replaced, so the list
                        // never exceeds one video plus the entry.
                        if (videoAdapter.getItemCount() < 2) {
                            videoAdapter.addData(0, bean);
                        } else {
                            videoAdapter.setData(0, bean);
                        }
                        // a newly picked video has to be uploaded again
                        uploadedVideoUrl = null;
                    }
                }
            }
        });
        //图片库返回
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                    ArrayList<Media> selectMedia = result.getData().getParcelableArrayListExtra("select_result");
                    if (selectMedia != null && !selectMedia.isEmpty()) {
                        // Every returned image is inserted just before the add entry, keeping the
                        // picker's order. Example: [x, 选择图片] plus picks p, q gives [x, p, q,
                        // 选择图片].
                        for (int i = 0; i < selectMedia.size(); i++) {
                            Media media = selectMedia.get(i);
                            DBMaterialBean bean = new DBMaterialBean();
                            bean.setCorverurl(media.path);
                            bean.setLocalPath(media.path);
                            bean.setTitle(media.name);
                            imageAdapter.addData(imageAdapter.getItemCount() - 1, bean);
                        }
                    }
                }
            }
        });

        maxTextLength = ConfigManager.getInstance().getMaxTextLength();
        inputEditText.setMaxLength(maxTextLength);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter belongs to input mode only; in AI mode inputMenuLayout is gone and
                // the count is not refreshed.
                if (inputMenuLayout.getVisibility() == View.VISIBLE) {
                    textNumView.setText(inputEditText.getText().toString().length() + "/" + maxTextLength);
                }
            }
        });
        maxTextLength = ConfigManager.getInstance().getMaxTextLength();
        // AI-mode buttons are set first; showInputTextMode at the end of initView switches them
        // back to the apply button.
        oneClickButton.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.GONE);

        //底部素材
        list = DataManager.getInstance().getAlbumTypes();
        // The tab list comes from DataManager's album types, and onTabItemClick maps each item's
        // id to a material loader.
        adapter = new DurationSelectAdapter(R.layout.item_video_duration_select2);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(this::onTabItemClick);
        materialTabRv.setAdapter(adapter);
        materialTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Style list loaded up front, the same loader that tab id 0 triggers.
        loadCartoonStyles();

        updateAnchorInfo();
        updateBackgroundMusic();
        updateVideoRatio();
        // Starts in input mode. That call moves the still-empty field into aiText and puts the
        // intent text into the field.
        showInputTextMode();
    }

    /**
     * tv_ai_text and tv_input_text are each looked up twice, so aiTextTab and aiTextClickView are
     * the same view, as are inputTextTab and inputTextLayout.
     */
    private void initViews() {
        titleView = findViewById(R.id.m_title_tv);
        aiTextTab = findViewById(R.id.tv_ai_text);
        inputTextTab = findViewById(R.id.tv_input_text);
        inputEditText = findViewById(R.id.et);
        inputMenuLayout = findViewById(R.id.rl_intput_menu);
        textNumView = findViewById(R.id.tv_text_num);
        oneClickButton = findViewById(R.id.tv_one_click);
        applyButton = findViewById(R.id.tv_apply);
        videoTextView = findViewById(R.id.video_tv);
        audioTextView = findViewById(R.id.audio_tv);
        dubbingTextView = findViewById(R.id.dubbing_tv);
        paceTextView = findViewById(R.id.pace_tv);
        materialTabRv = findViewById(R.id.material_tab_rv);
        materialRv = findViewById(R.id.material_rv);
        deleteView = findViewById(R.id.del_tv);
        aiTextClickView = findViewById(R.id.tv_ai_text);
        inputTextLayout = findViewById(R.id.tv_input_text);
        linkDropView = findViewById(R.id.tv_link_drop);
        audioDropView = findViewById(R.id.tv_audio_drop);
        anchorLayout = findViewById(R.id.anchor_ll);
        audioLayout = findViewById(R.id.audio_ll);
        videoLayout = findViewById(R.id.video_ll);

        deleteView.setOnClickListener(this::onDeleteClick);
        aiTextClickView.setOnClickListener(this::onAiTextClick);
        inputTextLayout.setOnClickListener(this::onInputTextClick);
        linkDropView.setOnClickListener(this::onLinkDropClick);
        audioDropView.setOnClickListener(this::onAudioDropClick);
        oneClickButton.setOnClickListener(this::onOneClickButtonClick);
        applyButton.setOnClickListener(this::onApplyClick);
        anchorLayout.setOnClickListener(this::onAnchorClick);
        audioLayout.setOnClickListener(this::onAudioClick);
        videoLayout.setOnClickListener(this::onVideoClick);
    }

    private void onDeleteClick(View view) {
        dispatchClick(view);
    }

    private void onAiTextClick(View view) {
        dispatchClick(view);
    }

    private void onInputTextClick(View view) {
        dispatchClick(view);
    }

    private void onLinkDropClick(View view) {
        dispatchClick(view);
    }

    private void onAudioDropClick(View view) {
        dispatchClick(view);
    }

    private void onOneClickButtonClick(View view) {
        dispatchClick(view);
    }

    private void onApplyClick(View view) {
        dispatchClick(view);
    }

    private void onAnchorClick(View view) {
        dispatchClick(view);
    }

    private void onAudioClick(View view) {
        dispatchClick(view);
    }

    private void onVideoClick(View view) {
        dispatchClick(view);
    }

    /**
     * All click listeners route through here by view id; each branch below is independent and only
     * one runs per click.
     */
    private void dispatchClick(View v) {
        if (v.getId() == R.id.del_tv) {//删除
            inputText = "";
            inputEditText.setText(inputText);
        } else if (v.getId() == R.id.tv_ai_text) {//AI直接写文案
            // Switching only from the other mode matters, because each switch saves the field into
            // the other mode's string. Pressing the AI tab while already in AI mode would copy the
            // AI text into inputText.
            if (inputMenuLayout.getVisibility() == View.VISIBLE) {
                showAiTextMode();
            }
        } else if (v.getId() == R.id.tv_input_text) {//输入文案
            if (inputMenuLayout.getVisibility() != View.VISIBLE) {
                showInputTextMode();
            }
        } else if (v.getId() == R.id.tv_link_drop) {//链接提取
            openExtractActivity(0);
        } else if (v.getId() == R.id.tv_audio_drop) {//文案提取
            openExtractActivity(1);
        } else if (v.getId() == R.id.anchor_ll) {//选择配音
            Intent intent = new Intent(GalleryFilmActivity.this, SelectDubbingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.audio_ll) {//选择音乐
            Intent intent = new Intent(GalleryFilmActivity.this, SelectBgmActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.video_ll) {//视频设置
            Intent intent = new Intent(GalleryFilmActivity.this, VideoSettingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_one_click) {//AI帮写文案
            // In AI mode the field text is the prompt; it is saved to aiText before the
            // confirmation screen opens.
            aiText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(aiText)) {
                showToast("请输入文本");
                return;
            }
            goToConfirmation();
        } else if (v.getId() == R.id.tv_apply) {//提交生成
            // Stores the field text as inputText even when the submission is later rejected.
            inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                showToast("请输入文本");
                return;
            }
            submitGenerate(inputText);
        }
    }

    /**
     * Order matters: the field, which still holds input-mode text, is saved to inputText before
     * aiText replaces it. The cursor moves to the end only when there is text to move over.
     */
    private void showAiTextMode() {
        aiTextTab.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        aiTextTab.setTextColor(getColor(R.color.white));

        inputTextTab.setBackground(null);
        inputTextTab.setTextColor(getColor(R.color.title_color));

        inputMenuLayout.setVisibility(View.GONE);
        inputEditText.setHint(getString(R.string.string_ai_hint));
        inputText = inputEditText.getText().toString();

        inputEditText.setText(aiText);
        if (!StringUtil.isEmpty(aiText)) {
            inputEditText.setSelection(aiText.length());
        }

        oneClickButton.setVisibility(View.VISIBLE);
        applyButton.setVisibility(View.GONE);
    }

    /**
     * Mirror of showAiTextMode: the field's AI text is saved to aiText before inputText is loaded.
     * The counter is rewritten only for non-empty text, so an empty input keeps the counter's
     * previous value.
     */
    private void showInputTextMode() {
        inputTextTab.setBackgroundResource(R.drawable.rect_ffe4eaf8_r10);
        inputTextTab.setTextColor(getColor(R.color.white));

        aiTextTab.setBackground(null);
        aiTextTab.setTextColor(getColor(R.color.title_color));

        inputMenuLayout.setVisibility(View.VISIBLE);
        inputEditText.setHint(getString(R.string.string_input_hint));
        aiText = inputEditText.getText().toString();

        inputEditText.setText(inputText);
        if (StringUtil.isNotEmpty(inputText)) {
            textNumView.setText(inputText.length() + "/" + maxTextLength);
            if (!StringUtil.isEmpty(inputText)) {
                inputEditText.setSelection(inputText.length());
            }
        }

        oneClickButton.setVisibility(View.GONE);
        applyButton.setVisibility(View.VISIBLE);
    }

    /**
     * The "key" extra carries the extraction mode index chosen in dispatchClick (0 or 1).
     */
    private void openExtractActivity(int index) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key", index);
        startActivity(intent);
    }

    /**
     * Requires non-empty text and a logged-in user; otherwise the user is sent to login. The
     * prompt travels as ParamsInfos under "key_index", and the screen's result returns through
     * confirmLauncher to onTextEditResult.
     */
    private void goToConfirmation() {
        String content = inputEditText.getText().toString();
        if (StringUtil.isEmpty(content)) {
            Toaster.show("请输入文本");
            return;
        }
        com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating();
        if (UserSession.getInstance().isLoggedIn()) {
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.content = content;
            paramsInfos.promptId = "31";
            Intent intent = new Intent(GalleryFilmActivity.this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_type", "图文成片-AI写文案");
            intent.putExtra("key_index", paramsInfos);
            confirmLauncher.launch(intent);
        } else {
            Utils.goLogin(this);
        }
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is stored before loading, so submitGenerate later reads the tab the user
        // last tapped even if that tab's load fails. Ids outside 0 to 3 only move the selection.
        GalleryFilmActivity.this.adapter.setSelectedPosition(position);
        TextBean textBean = GalleryFilmActivity.this.adapter.getItem(position);
        switch (textBean.id) {
            case 0:
                loadCartoonStyles();
                break;
            case 1:
                loadCommonVideoMaterials();
                break;
            case 2:
                showVideoMaterials();
                break;
            case 3:
                showImageMaterials();
                break;
        }
    }

    //加载素材-通用视频
    private void loadCommonVideoMaterials() {
        // Built only once. The first call uses the saved JSON list when present, otherwise
        // materials from MaterialManager. On a load error or an empty result the adapter stays
        // null, so the next tab click tries again. Later calls only reattach the existing adapter.
        if (commonVideoAdapter == null) {
            List<DBMaterialBean> dbMaterialBeans = new ArrayList<>();
            String commonList = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(commonList)) {
                MaterialManager.getInstance().loadDbMaterials(GalleryFilmActivity.this, new ListCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> data) {
                        dbMaterialBeans.addAll(data);
                        showCommonVideos(dbMaterialBeans);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                List<DBMaterialBean> list = GsonUtils.jsonToList(commonList, DBMaterialBean.class);
                dbMaterialBeans.addAll(list);
                showCommonVideos(dbMaterialBeans);
            }
        } else {
            materialRv.setAdapter(commonVideoAdapter);
            if (materialLayoutManager == null) {
                materialLayoutManager = new LinearLayoutManager(GalleryFilmActivity.this, LinearLayoutManager.HORIZONTAL, false);
            }
            materialRv.setLayoutManager(materialLayoutManager);
        }
    }

    /**
     * Takes at most the first 4 materials and turns the last one kept into the "更多视频" entry (id
     * -99). With 6 materials this shows 3 real items plus the entry. An empty list leaves the
     * adapter unset, so the next tab click tries again.
     */
    private void showCommonVideos(List<DBMaterialBean> materials) {
        if (materials.isEmpty()) {
            return;
        }
        commonVideoMaterials.clear();
        if (materials.size() < 4) {
            commonVideoMaterials.addAll(materials);
        } else {
            for (int i = 0; i < 4; i++) {
                commonVideoMaterials.add(materials.get(i));
            }
        }
        // The kept item is changed in place rather than appended. Example: with 2 materials, the
        // second becomes "更多视频", so only 1 real item is shown.
        DBMaterialBean addMaterial = commonVideoMaterials.get(commonVideoMaterials.size() - 1);
        addMaterial.setId(-99);
        addMaterial.setTitle("更多视频");

        commonVideoAdapter = new MontageTweetMaterialAdapter();
        commonVideoAdapter.setNewInstance(commonVideoMaterials);
        commonVideoAdapter.setOnItemClickListener(this::onCommonVideoItemClick);
        materialRv.setAdapter(commonVideoAdapter);
        if (materialLayoutManager == null) {
            materialLayoutManager = new LinearLayoutManager(GalleryFilmActivity.this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(materialLayoutManager);

        // The saved list includes the -99 entry. When it is reloaded from preferences, the same
        // capping and relabeling run again on its last item.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonVideoMaterials));
    }

    private void onCommonVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMontageTweetBeans");
        DBMaterialBean materialBean = commonVideoAdapter.getItem(position);
        // The -99 entry opens the material library instead of being selected; its result arrives
        // in localMaterialLauncher.
        if (materialBean.getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonVideoAdapter.setSelectedPosition(position);
        }
    }

    //加载素材-相册视频
    private void showVideoMaterials() {
        // The adapter and its add entry are created once and then reattached on later tab visits,
        // so a picked video survives switching tabs. Selection -1 starts with no item selected.
        if (videoAdapter == null) {
            videoMaterials.clear();

            DBMaterialBean dbMaterialBean = new DBMaterialBean();
            dbMaterialBean.setId(-99);
            dbMaterialBean.setTitle("选择视频");
            videoMaterials.add(dbMaterialBean);

            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setEditMode(1);
            videoAdapter.setNewInstance(videoMaterials);
            videoAdapter.setOnItemChildClickListener(this::onVideoItemChildClick);
            videoAdapter.setOnItemClickListener(this::onVideoAddClick);
        }
        materialRv.setAdapter(videoAdapter);
        if (materialLayoutManager == null) {
            materialLayoutManager = new LinearLayoutManager(GalleryFilmActivity.this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(materialLayoutManager);
    }

    private void onVideoItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            // Child view R.id.tv on an item removes that item from the adapter.
            videoAdapter.removeAt(position);
        }
    }

    private void onVideoAddClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMaterial2");
        DBMaterialBean addMaterial = videoAdapter.getItem(position);
        if (addMaterial.getId() == -99) {
            pickVideo();
        }
    }

    private void pickVideo() {
        // Without MANAGE_EXTERNAL_STORAGE, Utils.goPermission is given the reason text and the
        // permission, and the picker is not opened; the user has to tap again after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> des = new ArrayList<>();
            des.add("存储权限用于选择视频素材");

            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, des, permission);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Only one video can be picked, matching the single video slot in videoMaterials.
        intent.putExtra("max_select_count", 1);
        videoPickerLauncher.launch(intent);
    }

    //加载素材-相册图片
    private void showImageMaterials() {
        // Same one-time setup as the video tab, with the "选择图片" entry. Images picked earlier stay
        // across tab switches.
        if (imageAdapter == null) {
            imageMaterials.clear();

            DBMaterialBean dbMaterialBean = new DBMaterialBean();
            dbMaterialBean.setId(-99);
            dbMaterialBean.setTitle("选择图片");
            imageMaterials.add(dbMaterialBean);

            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setEditMode(1);
            imageAdapter.setNewInstance(imageMaterials);
            imageAdapter.setOnItemChildClickListener(this::onImageItemChildClick);
            imageAdapter.setOnItemClickListener(this::onImageAddClick);
        }
        materialRv.setAdapter(imageAdapter);
        if (materialLayoutManager == null) {
            materialLayoutManager = new LinearLayoutManager(GalleryFilmActivity.this, LinearLayoutManager.HORIZONTAL, false);
        }
        materialRv.setLayoutManager(materialLayoutManager);
    }

    private void onImageItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            // Removing any image invalidates the cached URL list, because its indexes no longer
            // line up with the adapter's items.
            imageAdapter.removeAt(position);
            uploadedImageUrls = null;
        }
    }

    private void onImageAddClick(BaseQuickAdapter adapter, View view, int position) {
        DebugLogger.d("initMaterial3");
        DBMaterialBean addMaterial = imageAdapter.getItem(position);
        if (addMaterial.getId() == -99) {
            pickImages();
        }
    }

    private void pickImages() {
        // Same permission gate as pickVideo, with an image-specific reason text.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> des = new ArrayList<>();
            des.add("存储权限用于选择图片素材");

            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, des, permission);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // The item count includes the add entry, which is not counted. For example, with a configured
        // maximum of 9 and 3 images already picked (4 items), the picker allows 6 more.
        intent.putExtra("max_select_count", ConfigManager.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        imagePickerLauncher.launch(intent);
    }

    //更新配音信息
    @SuppressLint("SetTextI18n")
    private void updateAnchorInfo() {
        // Each level of the current anchor is null-checked before its name is read. The name is
        // then looked up again through findAnchorByName to fill the dubbing label, and the speed
        // row shows the repository's current speed.
        TtsVoiceConfig config = AnchorRepository.getInstance().getCurrentAnchor();
        if (config != null) {
            if (config.getAnchorDetail() != null) {
                if (config.getAnchorDetail().getAnchor() != null) {
                    String name = config.getAnchorDetail().getAnchor().getName();
                    TtsVoiceConfig selectAnchor = AnchorRepository.getInstance().findAnchorByName(name);
                    dubbingTextView.setText(selectAnchor.getAnchorDetail().getAnchor().getName());
                    paceTextView.setText(AnchorRepository.getInstance().getAnchorSpeed() + "");
                }
            }
        }
    }

    //更新背景音乐
    private void updateBackgroundMusic() {
        String audioName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no music name is stored or background music is switched off, even if a
        // name exists.
        if (StringUtil.isEmpty(audioName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            audioName = "无";
        }
        audioTextView.setText(audioName);
    }

    //更新视频比例
    private void updateVideoRatio() {
        // The saved ratio position indexes DataManager's ratio list, and that entry's title is
        // shown.
        TextBean textBean = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
        videoTextView.setText(textBean.title);
    }

    //加载卡通风格
    private void loadCartoonStyles() {
        // Each call fetches the styles and builds a new adapter and layout manager; the first
        // style is preselected. On error nothing changes, so materialRv keeps whatever adapter it
        // had.
        DataManager.getInstance().loadPaintingStyles(new ListCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(data);
                materialRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener(this::onStyleItemClick);
                materialLayoutManager = new LinearLayoutManager(GalleryFilmActivity.this, LinearLayoutManager.HORIZONTAL, false);
                materialRv.setLayoutManager(materialLayoutManager);
                styleAdapter.setSelectedIndex(0);
            }

            @Override
            public void onError(String error) {

            }

            // Item clicks only move the selected style; submitGenerate reads it through
            // getSelectedStyle.
            private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedIndex(position);
            }
        });
    }

    //确认成片结果
    private void onTextEditResult(ActivityResult result) {
        // Text returned by the confirmation screen under "key" becomes inputText, and
        // showInputTextMode then shows it. The current field, the AI prompt, is saved into aiText
        // during that switch.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                inputText = result.getData().getStringExtra("key");
                showInputTextMode();
            }
        }
    }

    /**
     * Replaces the field text in whichever mode is showing; it is called from onRefresh for
     * "textChange" events.
     */
    private void setInputText(String editText) {
        inputEditText.setText(editText);
    }

    /**
     * Re-entrant: upload callbacks call this again with the same content once media URLs exist,
     * and later passes skip the finished uploads. type 3 is used for tab 0, 2 for the video
     * sources, and 1 for images. The request is sent only after the sensitivity check succeeds.
     */
    private void submitGenerate(String content) {
        int length = content.length();
        // The limit is read again from ConfigManager here rather than using the maxTextLength
        // field.
        if (length > ConfigManager.getInstance().getMaxTextLength()) {
            showToast("字符超限了");
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        List<String> urls = new ArrayList<>();
        // The tab selection decides the branch below. Tab 0 (styles) falls through with an empty
        // url list and type 3.
        TextBean textBean = adapter.getSelectedItem();
        int type = 3;
        if (textBean.id == 2) {
            DBMaterialBean materialBean = videoAdapter.getItem(0);
            if (materialBean != null && !StringUtil.isEmpty(materialBean.getLocalPath())) {
                String filePath = materialBean.getLocalPath();
                // First pass for a picked video: the upload starts and this call returns. The
                // upload callback stores the URL and calls submitGenerate again, which then
                // reaches the urls.add below.
                if (StringUtil.isEmpty(uploadedVideoUrl)) {
                    showUploadProgress();
                    // A random UUID gives each upload its own name under "generate_video".
                    UUID uuid = UUID.randomUUID();
                    OssFileUploader.getInstance().uploadFile(filePath, "generate_video", uuid.toString(), "mp4", null, new UploadCallback() {
                        @Override
                        public void onProgress(float progress) {
                            // Progress is shown through runOnUiThread because the dialog is UI.
                            // Example: progress 0.42 shows "上传中:42%".
                            runOnUiThread(new Runnable() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    if (!isFinishing() && progressDialog != null) {
                                        progressDialog.showWithText("上传中:" + ((int) (progress * 100)) + "%");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onUploadFinish(boolean success, String key, String url) {
                            // A closing screen, or a dialog that was never created, means the
                            // result is dropped.
                            if (isFinishing() || progressDialog == null) {
                                return;
                            }
                            if (!success) {
                                showToast("上传失败，请重试");
                                dismissLoading();
                                return;
                            }
                            // The URL is cached before re-entry, so a later submission with the
                            // same video does not upload again.
                            uploadedVideoUrl = url;
                            submitGenerate(content);
                        }
                    });
                    return;
                }
                urls.add(uploadedVideoUrl);
                type = 2;
            } else {
                showToast("请选择相册视频");
                return;
            }
        } else if (textBean.id == 1) {
            // The common-video tab needs a selected item; if the tab was never loaded the adapter
            // is null and the user is asked to choose.
            DBMaterialBean bean = commonVideoAdapter == null ? null : commonVideoAdapter.getSelectedItem();
            if (bean != null) {
                urls.add(bean.getVideourl());
                type = 2;
            } else {
                showToast("请选择视频素材");
                return;
            }
        } else if (textBean.id == 3) {
            // Item count minus the trailing add entry gives the number of picked images. Example:
            // 3 images plus the entry gives 3.
            int urlCount = imageAdapter.getItemCount() - 1;
            if (urlCount < 1) {
                showToast("请选择图片");
                return;
            }
            // Uploads again when the last batch failed or an image was removed (null), or the number
            // of images differs from the number of cached URLs.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != urlCount) {
                uploadImages(content, urlCount);
                return;
            }
            urls.addAll(uploadedImageUrls);
            type = 1;
        }
        showLoading("请稍后...");
        // type is reassigned above, so this unchanging copy is what the anonymous callback can
        // capture.
        int requestType = type;
        // The last flag passed to the check is whether the style tab (id 0) is selected.
        SensitivityCheckUtils.tweetSensitivityCheck(GalleryFilmActivity.this, content, textBean.id == 0, new ResponseCallback() {
            @Override
            public void onFailed(String code, List<String> desc) {
                dismissLoading();
                // The reporting steps run inside try so that an exception there is printed instead
                // of escaping the callback.
                try {
                    if (desc != null && !desc.isEmpty()) {
                        showToast("敏感词：" + desc.get(0));
                        Utils.illegalMessageCode(desc, inputEditText, content);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词"  +  desc.get(0), statPageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The body has three nested maps: synthRequest (voice, speed, cleaned text, and
                // the advance timing map), fontParam (subtitle look), and top-level keys for
                // style, type, urls, ratio and subtitles.
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();
                // bgMusic is sent only when background music is enabled; otherwise the key is left
                // out.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                synthRequest.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", AnchorRepository.getInstance().getAnchorSpeed() + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                // The text passes through BaseSynthesizer.cleanText before synthesis, while the
                // sensitivity check above used the raw content.
                synthRequest.put("text", BaseSynthesizer.cleanText(content));

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");

                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                fontParam.put("fontPosition", 25);
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");

                synthRequest.put("advance", advance);
                map.put("synthRequest", synthRequest);
                map.put("fontParam", fontParam);
                // styleAdapter is only assigned once the style list has loaded; until then the
                // style is null.
                map.put("style", styleAdapter == null ? null : styleAdapter.getSelectedStyle());
                map.put("type", requestType);
                map.put("url", urls);
                // Sends the id of the ratio entry at the saved position, the same entry whose
                // title updateVideoRatio shows.
                map.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                map.put("enableSrt", CommonSetting.instance().getIsSrt());
                map.put("isEffect", true);

                HttpClient.requestTools(GalleryFilmActivity.this, "1035", map, new ResponseCallback() {
                    @Override
                    public void onFailed(String code, List<String> desc) {
                        dismissLoading();
                        showToast("注意敏感词：" + desc.get(0));
                        LogUtils.saveLogFile2(statPageName + " " + "1035" + " onFailed 注意敏感词:: " + desc.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" +  desc.get(0), statPageName);
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissLoading();
                        showToast(msg);
                        LogUtils.saveLogFile2(statPageName + " " + "1035" + " onFailed 注意敏感词:: " + msg);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, msg, statPageName);
                    }

                    @Override
                    public void onSuccess(String data) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", statPageName);

                        // The TypeToken keeps the generic BaseNetBean<DBWorkInfo> type so Gson can
                        // parse the nested work info.
                        Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType();
                        BaseNetBean<DBWorkInfo> worksNetBean = GsonUtils.buildGson().fromJson(data, type);
                        LogUtils.saveLogFile2(statPageName + " " + "1035" + ":: " + data);
                        dismissLoading();
                        // Only code 200 counts as success: a refresh event goes out on the
                        // "refresh" tag and the work list screen opens. Any other code shows the
                        // server message.
                        if (worksNetBean.getCode() == 200) {
                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(GalleryFilmActivity.this, WorkActivity.class);
                            startActivity(intent);

                            showToast("任务创建完成");
                        } else {
                            dismissLoading();
                            showToast(worksNetBean.getMessage());
                        }
                    }
                });

            }
        });
    }

    /**
     * The list is pre-filled with count nulls so uploads can finish in any order and still write
     * their URL to their own index. Indexes 0 to count-1 are the images, because the add entry is
     * last.
     */
    private void uploadImages(String content, int count) {
        showLoading("请稍后...");
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(count, null));
        pendingUploadCount = count;
        for (int index = 0; index < count; index++) {
            uploadImage(content, imageAdapter.getItem(index), index);
        }
    }

    /**
     * Each image is uploaded under a random UUID name with the "png" extension. A success writes
     * the URL to slot i and lowers the pending count.
     */
    private void uploadImage(String content, DBMaterialBean bean, int i) {
        UUID uuid = UUID.randomUUID();
        OssFileUploader.getInstance().uploadFile(bean.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean success, String key, String url) {
                // Results arriving after the screen starts finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                // The first failure nulls the batch list. Later callbacks of the same batch then
                // stop at the null check, and the next submission re-uploads everything.
                if (!success) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                    uploadedImageUrls = null;
                    return;
                }
                // another upload of this batch already failed
                if (uploadedImageUrls == null) {
                    return;
                }
                uploadedImageUrls.set(i, url);
                // The last successful upload calls submitGenerate again. By then the list size
                // equals the image count, so the cached URLs are used. Example: 3 images take
                // pendingUploadCount from 3 to 0.
                pendingUploadCount--;
                if (pendingUploadCount <= 0) {
                    submitGenerate(content);
                }
            }
        });
    }

    /**
     * The dialog is created once and reused across uploads; dismissLoading also closes it.
     */
    private void showUploadProgress() {
        if (progressDialog == null) {
            progressDialog = new SpinnerLoadingDialog(this);
        }
        progressDialog.showWithText("上传中:0%");
    }


    /**
     * Runs on the main thread for every "refresh" post, including ones this screen sends itself.
     * Types other than the four listed are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
        if (type.equals("anchor")) {
            updateAnchorInfo();
        } else if (type.equals("music")) {
            updateBackgroundMusic();
        } else if (type.equals("srt")) {
            updateVideoRatio();
        } else if (type.equals("textChange")) {
            // For "textChange" the new text travels in the payload's getTradeNo value.
            setInputText(payload.getTradeNo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching this destroyed screen.
        RxBus.get().unregister(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Besides the base loading view, the upload dialog is closed unless the activity is
        // already destroyed.
        if (!isActivityDestroyed()) {
            if (progressDialog != null) {
                progressDialog.dismissDialog();
            }
        }
    }
}
