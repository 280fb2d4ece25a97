/*
 * Collects a topic, optional body text, a video length and a material source (painting style,
 * common material, one album video or album pictures), then turns them into a video-generation
 * job. Submitting first sends topic, text and length to a confirmation screen; the script text it
 * returns enters generateVideo, which uploads album media, is called again from the upload
 * callbacks once remote URLs are cached, runs a sensitive-word check and posts the synthesis
 * request. Anchor, music and ratio labels come from shared settings and are refreshed through
 * RxBus "refresh" events, so the activity registers in initView and unregisters in onDestroy.
 * Every material list shares one RecyclerView whose adapter is swapped when a material tab is
 * chosen.
 */
package com.bl.aisphhcz.aiui.activity.year;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.AiDataManager;
import com.bl.app.manager.MaterialManager;
import com.bl.app.manager.FontManager;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.anchor.tts.BaseSynthesizer;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import app.log.DebugLogger;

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

import app.binding.ActivityYearEndVideoGenerationBinding;

import androidx.activity.result.contract.ActivityResultContracts;

public class YearEndVideoGenerationActivity extends BaseVBActivity<ActivityYearEndVideoGenerationBinding> {

    TextView styleNameText;
    TextView backgroundMusicText;
    TextView anchorNameText;
    TextView speedText;
    /**
     * Holds the binding's materialTabList, the row of material-type tabs, despite its name.
     */
    RecyclerView durationRecyclerView;
    /**
     * The single list that shows whichever material adapter is currently active: styles, common
     * materials, the album video or album pictures.
     */
    RecyclerView materialRecyclerView;
    private final String title12 = "年终视频生成";
    /**
     * Upper bound shown in the character counter as "n/500" and handed to the input's
     * setMaxLength.
     */
    private int maxTextLength = 500;
    /**
     * Prompt id from the "key2" extra; it picks the hint texts set in initView and is sent as
     * promptId when submitting.
     */
    private String promptKey;
    private ActivityResultLauncher<Intent> templateLauncher;
    private String selectedKey;
    /**
     * Holds DataManager's album types, which feed the material tab list; each item's id (0 to 3)
     * chooses the material source in onTypeItemClick and generateVideo.
     */
    List<TextBean> durationOptions = null;
    private List<VideoTextExampleBean> exampleList;
    /**
     * Holds DataManager's length options; the selected item's title becomes parameter3 of the
     * submitted prompt.
     */
    private List<TextBean> ratioOptions;
    CartoonTweetStyleAdapter styleAdapter;
    /**
     * Backing list of commonMaterialAdapter, persisted as JSON under
     * LIST_OF_COMMONLY_USED_VIDEO_MATERIALS; its last entry is the id -99 tile that opens
     * LocalMaterialActivity.
     */
    private final List<DBMaterialBean> commonMaterials = new ArrayList<>();
    CartoonCopySampleAdapter sampleAdapter;

    /**
     * One layout manager shared by the style, common, video and picture adapters as they are
     * swapped into materialRecyclerView; created lazily, and replaced each time styles load.
     */
    LinearLayoutManager horizontalLayoutManager;

    MontageTweetMaterialAdapter commonMaterialAdapter;

    MontageTweetMaterialAdapter videoMaterialAdapter;
    /**
     * Backing list of videoMaterialAdapter: at most one picked video at index 0, followed by the
     * id -99 picker tile.
     */
    private final List<DBMaterialBean> videoMaterials = new ArrayList<>();
    private ActivityResultLauncher<Intent> videoPickerLauncher;

    MontageTweetMaterialAdapter pictureMaterialAdapter;

    /**
     * Backing list of pictureMaterialAdapter: picked pictures in selection order, then the id -99
     * picker tile kept last.
     */
    private final List<DBMaterialBean> pictureMaterials = new ArrayList<>();
    private ActivityResultLauncher<Intent> picturePickerLauncher;

    private DurationSelectAdapter ratioAdapter;

    private DurationSelectAdapter materialTypeAdapter;

    SpinnerLoadingDialog uploadDialog;
    /**
     * Remote URL of the album video once uploaded; null or empty means generateVideo must upload
     * first. Cleared whenever the video is replaced or removed.
     */
    private String uploadedVideoUrl = null;
    /**
     * Remote URLs of the pictures, indexed like the adapter; null, or a size that differs from the
     * picture count, makes generateVideo upload again.
     */
    private List<String> uploadedPictureUrls = new ArrayList<>();
    /**
     * Picture uploads still outstanding in the current batch; when it reaches zero the last
     * callback calls generateVideo again.
     */
    int pendingUploadCount = 0;
    private ActivityResultLauncher<Intent> localMaterialLauncher;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleInclude.rootLl);

        // Registration pairs with the unregister in onDestroy; while it holds, onRefresh receives
        // the "refresh" events.
        RxBus.get().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("key");
            promptKey = intent.getStringExtra("key2");
            if (StringUtil.isNotEmpty(title)) {
                getBinding().titleInclude.titleTv.setText(title);
            }
        }
        getBinding().textNumText.setText("0/" + maxTextLength);
        getBinding().inputEdit.setMaxLength(maxTextLength);
        // The tab list picks the material source; the material list below it shows the items of
        // that source.
        durationRecyclerView = getBinding().materialTabList;
        materialRecyclerView = getBinding().materialList;

        styleNameText = getBinding().videoText;
        backgroundMusicText = getBinding().audioText;
        anchorNameText = getBinding().dubbingText;
        speedText = getBinding().paceText;

        // Receives the confirmation screen's result; its "key" string is the script passed to
        // generateVideo.
        templateLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onTemplateResult
        );
        // Returns a material chosen in LocalMaterialActivity; it is added to the common list only
        // when selectItem returns -1 for it.
        localMaterialLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            DBMaterialBean bean = (DBMaterialBean) result.getData().getSerializableExtra("key");
                            if (bean != null) {
                                if (commonMaterialAdapter.selectItem(bean) == -1) {
                                    // Once more than two items exist, the second-to-last entry is
                                    // dropped before the new one goes to the front, so the size
                                    // holds steady: [A, B, C, More] becomes [A, B, More] and then
                                    // [N, A, B, More]. With two or fewer items the list grows,
                                    // e.g. [A, More] becomes [N, A, More].
                                    if (commonMaterialAdapter.getItemCount() > 2) {
                                        commonMaterials.remove(commonMaterialAdapter.getItemCount() - 2);
                                    }
                                    commonMaterials.add(0, bean);

                                    // The new entry at index 0 becomes the selection, and the
                                    // updated list is saved so the next first load reads it from
                                    // preferences instead of the database.
                                    commonMaterialAdapter.setSelectedPosition(0);
                                    commonMaterialAdapter.notifyDataSetChanged();
                                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
                                }
                            }
                        }
                    }
                });

        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The picker's success is recognised by result code 19901026 rather than
                // RESULT_OK, with the chosen items under "select_result"; only the first item is
                // used.
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
                    if (medias != null && !medias.isEmpty()) {
                        Media media = medias.get(0);
                        DBMaterialBean bean = new DBMaterialBean();
                        bean.setVideourl(media.path);
                        bean.setLocalPath(media.path);
                        bean.setTitle(media.name);

                        // With only the tile present (count below 2) the video is inserted ahead
                        // of it; otherwise the video at index 0 is replaced, so at most one video
                        // is ever held.
                        if (videoMaterialAdapter.getItemCount() < 2) {
                            videoMaterialAdapter.addData(0, bean);
                        } else {
                            videoMaterialAdapter.setData(0, bean);
                        }
                        // A new video invalidates any earlier upload, so the next generateVideo
                        // uploads again.
                        uploadedVideoUrl = null;
                    }
                }
            }
        });

        picturePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026 && result.getData() != null) {
                    ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
                    if (medias != null && !medias.isEmpty()) {
                        for (int i = 0; i < medias.size(); i++) {
                            Media media = medias.get(i);
                            DBMaterialBean bean = new DBMaterialBean();
                            bean.setCorverurl(media.path);
                            bean.setLocalPath(media.path);
                            bean.setTitle(media.name);

                            // Each picture is inserted just before the last item, keeping the
                            // picker tile at the end and the picks in selection order.
                            pictureMaterialAdapter.addData(pictureMaterialAdapter.getItemCount() - 1, bean);
                        }
                        // Setting null discards earlier upload results, so the next generateVideo
                        // uploads every picture again.
                        uploadedPictureUrls = null;
                    }
                }
            }
        });

        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the whole current text rather than the changed span, e.g. 12
                // characters shows "12/500".
                int length = getBinding().inputEdit.getText().toString().length();
                getBinding().textNumText.setText(length + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // The listener returns false, so the edit still handles every touch itself.
        getBinding().inputEdit.setOnTouchListener((v, event) -> onTextTouch(v, event));

        // 处理话题案例
        exampleList = AiDataManager.getInstance().getVideoExamples();
        sampleAdapter = new CartoonCopySampleAdapter();
        sampleAdapter.setNewData(exampleList);
        sampleAdapter.setOnItemClickListener((adapter, view, position) -> onExampleClick(adapter, view, position));
        getBinding().exampleList.setAdapter(sampleAdapter);
        getBinding().exampleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ratioOptions = DataManager.getInstance().getLengthOptions();
        ratioAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select4);
        ratioAdapter.setNewData(ratioOptions);
        ratioAdapter.setOnItemClickListener((adapter, view, position) -> onRatioItemClick(adapter, view, position));
        getBinding().videoDurationList.setAdapter(ratioAdapter);
        getBinding().videoDurationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        durationOptions = DataManager.getInstance().getAlbumTypes();
        materialTypeAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select3);
        materialTypeAdapter.setNewData(durationOptions);
        materialTypeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter, view, position));
        durationRecyclerView.setAdapter(materialTypeAdapter);
        durationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Three specific prompt keys each get their own example hints; any other key keeps the
        // layout's default hints.
        if ("11393".equals(promptKey)) {
            getBinding().topicsEdit.setHint("如：阖家欢乐");
            getBinding().inputEdit.setHint("如：家人健康长寿、幸福团圆时刻、财源广进兴旺");
        } else if ("11394".equals(promptKey)) {
            getBinding().topicsEdit.setHint("如：我的2024成长记录");
            getBinding().inputEdit.setHint("如：时间管理方法、学习新技能历程、心态调整经验");
        } else if ("11395".equals(promptKey)) {
            getBinding().topicsEdit.setHint("如：告别2024，展望2025");
            getBinding().inputEdit.setHint("如：健康管理规划、兴趣培养计划、旅行探索愿景");
        }


        // Initial state: painting styles load into the shared list, and the anchor, music and
        // ratio labels are filled from the current settings.
        bindClickListeners();

        loadPaintingStyles();
        refreshAnchorInfo();
        refreshMusicName();
        refreshStyleTitle();


    }

    /**
     * When the edit has text to scroll, the parent is asked not to intercept the gesture so the
     * edit scrolls instead of the page; the request is released on ACTION_UP.
     */
    private boolean onTextTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEdit)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Receives the tradeNo of a "textChange" event from onRefresh; the body is empty, so those
     * events change nothing.
     */
    private void onTextChanged(String text) {
    }

    private void bindClickListeners() {
        getBinding().deleteText.setOnClickListener(v -> clearInput(v));
        getBinding().anchorLayout.setOnClickListener(v -> openDubbing(v));
        getBinding().audioLayout.setOnClickListener(v -> openBgmSelect(v));
        getBinding().videoLayout.setOnClickListener(v -> openVideoSetting(v));
        getBinding().applyText.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Records the chosen length option; submitPrompt reads it back through getSelectedItem.
     */
    private void onRatioItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ratioAdapter.setSelectedPosition(position);
    }

    /**
     * Dispatches on the tab item's id, not its position: 0 reloads styles, 1 shows common
     * materials, 2 the album video list, 3 album pictures; any other id only moves the selection.
     */
    private void onTypeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        materialTypeAdapter.setSelectedPosition(position);
        int id = materialTypeAdapter.getItem(position).id;
        switch (id) {
            case 0:
                loadPaintingStyles();
                break;
            case 1:
                loadCommonMaterials();
                break;
            case 2:
                setupVideoMaterials();
                break;
            case 3:
                setupPictureMaterials();
                break;
        }
    }

    /**
     * Builds the picture adapter once, starting with only the -99 tile, and reuses it on later
     * visits so picks survive tab switches. Selection starts at -1, since pictures are added or
     * deleted rather than selected.
     */
    private void setupPictureMaterials() {
        if (pictureMaterialAdapter == null) {
            pictureMaterials.clear();
            DBMaterialBean bean = new DBMaterialBean();
            bean.setId(-99);
            bean.setTitle("选择图片");
            pictureMaterials.add(bean);

            pictureMaterialAdapter = new MontageTweetMaterialAdapter();
            pictureMaterialAdapter.setSelectedPosition(-1);
            pictureMaterialAdapter.setEditMode(1);
            pictureMaterialAdapter.setNewData(pictureMaterials);
            pictureMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onPictureDeleteClick(adapter, view, position));
            pictureMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onPictureItemClick(adapter, view, position));
        }

        materialRecyclerView.setAdapter(pictureMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        materialRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    private void onPictureDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only a click on the child view R.id.tv removes the item; clearing the cached URLs forces
        // a fresh upload of the remaining pictures.
        if (view.getId() == R.id.tv) {
            pictureMaterialAdapter.remove(position);
            uploadedPictureUrls = null;
        }
    }

    private void onPictureItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DebugLogger.d("initMaterial3");
        DBMaterialBean bean = pictureMaterialAdapter.getItem(position);
        // The -99 tile opens the picker; clicks on real pictures do nothing.
        if (bean.getId() == -99) {
            openPicturePicker();
        }
    }

    /**
     * Same build-once pattern as the picture list, with a "选择视频" tile and a single video slot.
     */
    private void setupVideoMaterials() {
        if (videoMaterialAdapter == null) {
            videoMaterials.clear();
            DBMaterialBean bean = new DBMaterialBean();
            bean.setId(-99);
            bean.setTitle("选择视频");


            videoMaterials.add(bean);

            videoMaterialAdapter = new MontageTweetMaterialAdapter();
            videoMaterialAdapter.setSelectedPosition(-1);
            videoMaterialAdapter.setEditMode(1);
            videoMaterialAdapter.setNewData(videoMaterials);
            videoMaterialAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoDeleteClick(adapter, view, position));
            videoMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onVideoMaterialClick(adapter, view, position));

        }
        materialRecyclerView.setAdapter(videoMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        materialRecyclerView.setLayoutManager(horizontalLayoutManager);
    }

    private void onVideoDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Removing the video also drops its cached remote URL, so a later pick is uploaded anew.
        if (view.getId() == R.id.tv) {
            videoMaterialAdapter.remove(position);
            uploadedVideoUrl = null;
        }
    }

    private void onVideoMaterialClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DebugLogger.d("initMaterial2");
        DBMaterialBean bean = videoMaterialAdapter.getItem(position);
        if (bean.getId() == -99) {
            openVideoPicker();
        }
    }

    /**
     * A first visit reads the saved JSON list; if none is saved, it loads materials from the
     * database through MaterialManager and builds the adapter in the callback. Later visits
     * reattach the existing adapter. A database error leaves the adapter null, so the next visit
     * tries again.
     */
    private void loadCommonMaterials() {
        if (commonMaterialAdapter == null) {
            List<DBMaterialBean> materials = new ArrayList<>();
            String json = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", "");
            if (StringUtil.isEmpty(json)) {
                MaterialManager.getInstance().loadDbMaterials(this, new ListCallback<List<DBMaterialBean>>() {
                    @Override
                    public void onSuccess(List<DBMaterialBean> data) {
                        materials.addAll(data);
                        setupCommonMaterials(materials);
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            } else {
                materials.addAll(GsonUtils.jsonToList(json, DBMaterialBean.class));
                setupCommonMaterials(materials);
            }
        } else {
            materialRecyclerView.setAdapter(commonMaterialAdapter);
            if (horizontalLayoutManager == null) {
                horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            }
            materialRecyclerView.setLayoutManager(horizontalLayoutManager);
        }

    }

    /**
     * Rebuilds the common list from the given materials, attaches a fresh adapter with its click
     * handler, and saves the trimmed list back to preferences.
     */
    private void setupCommonMaterials(List<DBMaterialBean> materials) {
        commonMaterials.clear();
        // At most four materials are kept, and the last one is turned into the "更多视频" tile, so at
        // most three real materials are shown. Example: ten from the database keeps the first four
        // and relabels the fourth. An empty list gets a bare "更多视频" tile.
        if (materials.size() < 4) {
            commonMaterials.addAll(materials);
        } else {
            for (int i = 0; i < 4; i++) {
                commonMaterials.add(materials.get(i));
            }
        }

        if (commonMaterials.isEmpty()) commonMaterials.add(new DBMaterialBean());
        DBMaterialBean bean = commonMaterials.get(commonMaterials.size() - 1);
        bean.setId(-99);
        bean.setTitle("更多视频");

        commonMaterialAdapter = new MontageTweetMaterialAdapter();
        commonMaterialAdapter.setNewData(commonMaterials);
        commonMaterialAdapter.setOnItemClickListener((adapter, view, position) -> onCommonMaterialClick(adapter, view, position));
        materialRecyclerView.setAdapter(commonMaterialAdapter);
        if (horizontalLayoutManager == null) {
            horizontalLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        materialRecyclerView.setLayoutManager(horizontalLayoutManager);

        // 将自定义 List 转换为 JSON 字符串
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", GsonUtils.beanToJson(commonMaterials));
    }

    /**
     * The -99 tile opens LocalMaterialActivity through localMaterialLauncher; any other item
     * becomes the selection that generateVideo reads for tab id 1.
     */
    private void onCommonMaterialClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DebugLogger.d("initMontageTweetBeans");
        DBMaterialBean bean = commonMaterialAdapter.getItem(position);
        if (bean.getId() == -99) {
            Intent intent = new Intent();
            intent.setClass(this, LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonMaterialAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Each successful load creates a new style adapter and layout manager and preselects index 0;
     * an error leaves styleAdapter as it was, which may be null, and generateVideo then stops with
     * a toast.
     */
    private void loadPaintingStyles() {
        DataManager.getInstance().loadPaintingStyles(new ListCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                // 添加风格
                styleAdapter = new CartoonTweetStyleAdapter(R.layout.item_cartoom_tweet_style2);
                styleAdapter.setNewData(data);
                materialRecyclerView.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));

                horizontalLayoutManager = new LinearLayoutManager(YearEndVideoGenerationActivity.this, RecyclerView.HORIZONTAL, false);
                materialRecyclerView.setLayoutManager(horizontalLayoutManager);
                styleAdapter.setSelectedIndex(0);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        styleAdapter.setSelectedIndex(position);
    }

    /**
     * Shows the current anchor's name and speed; the anchor is looked up again by name before its
     * name is displayed. Nothing changes when the current anchor, its detail or its anchor is
     * missing.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAnchorInfo() {
        TtsVoiceConfig config = AnchorRepository.getInstance().getCurrentAnchor();
        if (config != null && config.getAnchorDetail() != null && config.getAnchorDetail().getAnchor() != null) {
            String name = config.getAnchorDetail().getAnchor().getName();
            config = AnchorRepository.getInstance().findAnchorByName(name);
            anchorNameText.setText(config.getAnchorDetail().getAnchor().getName());
            speedText.setText(AnchorRepository.getInstance().getAnchorSpeed() + "");
        }

    }

    private void clearInput(View view) {
        getBinding().inputEdit.setText("");
    }

    private void onSubmitClick(View view) {
        submitPrompt(promptKey);
    }

    /**
     * Only the topic is required; empty content is sent as it is. Topic, content and the chosen
     * length title go into conditionsMap as parameter1 to parameter3, and the confirmation
     * screen's result returns through templateLauncher to onTemplateResult.
     */
    private void submitPrompt(String promptId) {
        // Calls reset on the HttpClient in the manager package, a different class from the
        // imported network HttpClient used for the final request.
        com.bl.aisphhcz.manager.HttpClient.getInstance().reset();
        String topic = getBinding().topicsEdit.getText().toString();
        String content = getBinding().inputEdit.getText().toString();
        if (StringUtil.isEmpty(topic)) {
            showToast("请输入主题");
            return;
        }
        TextBean ratioBean = ratioAdapter.getSelectedItem();
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = promptId;
        HashMap<String, Object> conditions = new HashMap<>();
        conditions.put("parameter1", topic);
        conditions.put("parameter2", content);
        conditions.put("parameter3", ratioBean.title);
        infos.conditionsMap = conditions;
        Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", infos);
        intent.putExtra("key_type", "新年专题");
        templateLauncher.launch(intent);
    }

    private void openDubbing(View view) {
        startActivity(new Intent(this, SelectDubbingActivity.class));
    }

    private void openVideoSetting(View view) {
        startActivity(new Intent(this, VideoSettingActivity.class));
    }

    private void openBgmSelect(View view) {
        startActivity(new Intent(this, SelectBgmActivity.class));
    }

    /**
     * Shows "无" whenever the stored name is empty or background music is switched off.
     */
    private void refreshMusicName() {
        String bgm = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(bgm) || !CommonSetting.instance().getIsBackgroundMusic()) {
            bgm = "无";
        }
        backgroundMusicText.setText(bgm);

    }

    /**
     * The label shows the title of the ratio list entry at the saved ratio position; generateVideo
     * sends the same entry's id.
     */
    private void refreshStyleTitle() {
        String ratioTitle = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).title;
        styleNameText.setText(ratioTitle);
    }

    /**
     * Fills the topic with the example's title and the body with its example text, replacing what
     * was typed.
     */
    private void onExampleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoTextExampleBean bean = exampleList.get(position);
        getBinding().topicsEdit.setText(bean.getTitle());
        getBinding().inputEdit.setText(bean.getExample_text());
    }

    /**
     * Only RESULT_OK with data proceeds; the returned "key" string is kept in selectedKey and
     * starts generation.
     */
    private void onTemplateResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String scriptText = result.getData().getStringExtra("key");
            this.selectedKey = scriptText;
            generateVideo(scriptText);
        }
    }

    /**
     * Without the storage permission it routes to the permission flow and returns; the user has to
     * tap the tile again after granting.
     */
    private void openPicturePicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> textList = new ArrayList<>();
            textList.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, textList, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", 100);
            // The allowance passed to the picker is computed from the adapter's item count, less
            // the trailing "选择图片" tile.
            intent.putExtra("max_select_count", ConfigManager.getInstance().getMaxPictureCount() - (pictureMaterialAdapter.getItemCount() - 1));
            this.picturePickerLauncher.launch(intent);
        }
    }

    private void openVideoPicker() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> textList = new ArrayList<>();
            textList.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, textList, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", 102);
            // Exactly one video may be picked, matching the single video slot.
            intent.putExtra("max_select_count", 1);
            this.videoPickerLauncher.launch(intent);
        }
    }

    /**
     * Reuses one dialog and resets its text to 0% each time an upload starts.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new SpinnerLoadingDialog(this);
        }
        uploadDialog.showWithText("上传中:0%");
    }

    /**
     * This method can run up to three times. The first call starts the uploads and returns, and
     * the upload callbacks call it again. Once the URLs are cached, the request goes ahead.
     * scriptText is the text that is length-checked, screened for sensitive words and spoken.
     */
    private void generateVideo(String scriptText) {
        // The length check runs before any upload, so nothing is sent for an over-long script; the
        // login and style checks come next, so a missing style list blocks every material type.
        if (scriptText.length() > ConfigManager.getInstance().getTextLimit()) {
            showToast("字符超限了");
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        if (styleAdapter == null) {
            showToast("风格加载失败，请重试");
            return;
        }
        // type is sent to the server: 2 for a common or album video, 1 for pictures, and 3 for the
        // style tab (id 0) and any other id.
        int type;

        List<String> fileList = new ArrayList<>();

        // This is the selected tab item's id, matching the ids handled in onTypeItemClick.
        int selectedPosition = materialTypeAdapter.getSelectedItem().id;
        if (selectedPosition == 1) {
            type = 2;
            DBMaterialBean item = commonMaterialAdapter.getSelectedItem();
            if (item == null) {
                showToast("请选择视频素材");
                return;
            }
            fileList.add(item.getVideourl());
        } else if (selectedPosition == 2) {
            type = 2;
            // Index 0 holds the picked video when there is one, since picks are inserted or
            // replaced ahead of the tile.
            DBMaterialBean item = videoMaterialAdapter.getItem(0);
            if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String path = item.getLocalPath();


            // With no cached URL the upload starts and this call returns; the finish callback
            // stores the URL and calls generateVideo again with the same script, which then takes
            // the else branch.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {
                showUploadDialog();
                UUID uuid = UUID.randomUUID();

                OssFileUploader.getInstance().uploadFile(path, "generate_video", uuid.toString(), "mp4", null, new UploadCallback() {
                    @Override
                    public void onProgress(float percent) {
                        // 显示进度
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing() && uploadDialog != null) {
                                    // percent is a fraction, and the cast truncates: 0.456 shows
                                    // "上传中:45%".
                                    uploadDialog.showWithText("上传中:" + ((int) (percent * 100)) + "%");
                                }

                            }
                        });

                    }

                    @Override
                    public void onUploadFinish(boolean success, String errorMsg, String resURL) {
                        // If the activity is finishing or the dialog is gone, the result is
                        // dropped and nothing is retried.
                        if (!isFinishing() && uploadDialog != null) {
                            uploadDialog.dismiss();
                            if (!success) {
                                showToast("上传失败，请重试");
                                dismissLoading();
                                return;
                            }
                            uploadedVideoUrl = resURL;
                            generateVideo(scriptText);
                        }
                    }
                });
                return;
            } else {
                fileList.add(uploadedVideoUrl);
            }

        } else if (selectedPosition == 3) {
            type = 1;

            // The last item is the picker tile, so picNum is one less than the item count: 4 items
            // means 3 pictures.
            int itemCount = pictureMaterialAdapter.getItemCount();
            int picNum = itemCount - 1;
            if (picNum < 1) {
                showToast("请选择图片");
                return;
            }
            // A size mismatch catches pictures added or removed since the last upload; once every
            // URL is in, uploadPictures calls generateVideo again and this check passes.
            if (uploadedPictureUrls == null || uploadedPictureUrls.size() != picNum) {
                uploadPictures(scriptText, picNum);
                return;
            }
            fileList.addAll(uploadedPictureUrls);

        } else {
            type = 3;
        }

        // The loading dialog stays up through the sensitive-word check and the request; every
        // callback path of both dismisses it.
        showLoading("请稍后...");
        // Copied into an effectively final variable so the anonymous callbacks can capture it.
        int finalType = type;
        // The third argument is true only for type 3, the path without uploaded media.
        SensitivityCheckUtils.tweetSensitivityCheck(this, scriptText, type == 3, new ResponseCallback() {
            @Override
            public void onFailed(String code, List<String> word) {
                dismissLoading();
                try {
                    // Only the first flagged word is shown; Utils.illegalMessageCode receives the
                    // whole list along with the input field and the script.
                    if (word != null && !word.isEmpty()) {
                        showToast("敏感词：" + word.get(0));
                        Utils.illegalMessageCode(word, getBinding().inputEdit, scriptText);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + word.get(0), "年终视频生成");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String json) {


                // Request body: group holds synthRequest (voice and text, with advance timing
                // nested inside), fontParam for subtitles, and also style, type, media URLs, ratio
                // and flags.
                Map<String, Object> group = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                // bgMusic is present only when background music is switched on.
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
                // The script goes through BaseSynthesizer.cleanText before it is sent.
                synthRequest.put("text", BaseSynthesizer.cleanText(scriptText));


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

                group.put("synthRequest", synthRequest);
                group.put("fontParam", fontParam);
                group.put("style", styleAdapter.getSelectedStyle());
                group.put("type", finalType);

                // fileList is empty for type 3, holds one URL for type 2, and every picture URL in
                // adapter order for type 1.
                group.put("url", fileList);

                // Same ratio entry that refreshStyleTitle shows; its id is what is sent.
                TextBean ratioBean = (TextBean) DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
                group.put("ratio", ratioBean.id);
                group.put("enableSrt", CommonSetting.instance().getIsSrt());
                group.put("isEffect", true);
                String methods = "1035";
                HttpClient.requestTools(YearEndVideoGenerationActivity.this, methods, group, new ResponseCallback() {
                    @Override
                    public void onSuccess(String content) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "年终视频生成");

                        // Parsed as BaseNetBean<DBWorkInfo>; only its code and message are read
                        // here.
                        BaseNetBean<DBWorkInfo> result = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        LogUtils.saveLogFile2("年终视频生成 " + methods + ":: " + content);
                        dismissLoading();
                        // On code 200 a REFRESH_WORK_LIST event is posted on the "refresh" tag,
                        // the work list opens and this screen finishes; onRefresh here ignores
                        // that type, since no case matches it.
                        if (result.getCode() == 200) {

                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(YearEndVideoGenerationActivity.this, WorkActivity.class);

                            startActivity(intent);

                            showToast("任务创建完成");
                            finish();
                        } else {
                            dismissLoading();
                            showToast(result.getMessage());
                        }

                    }

                    @Override
                    public void onFailed(String code, List<String> word) {
                        dismissLoading();
                        showToast("注意敏感词：" + word.get(0));
                        LogUtils.saveLogFile2("年终视频生成 " + methods + " onFailed 注意敏感词:: " + word.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + word.get(0), "年终视频生成");
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        dismissLoading();
                        showToast(errorMessage);
                        LogUtils.saveLogFile2("年终视频生成 " + methods + " onFailed 注意敏感词:: " + errorMessage);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, errorMessage, "年终视频生成");
                    }
                });


            }
        });

    }

    /**
     * Starts one upload per picture at once. The URL list is pre-filled with picNum nulls so each
     * callback writes its own index whatever the completion order, and pendingUploadCount counts
     * down to the last one.
     */
    private void uploadPictures(String scriptText, int picNum) {
        showLoading("请稍后...");
        this.uploadedPictureUrls = new ArrayList<>(Collections.nCopies(picNum, null));
        this.pendingUploadCount = picNum;
        for (int i = 0; i < picNum; i++) {
            // Indices 0 to picNum-1 are the real pictures, since the tile sits last.
            DBMaterialBean item = pictureMaterialAdapter.getItem(i);
            uploadPicture(scriptText, item, i);
        }


    }

    private void uploadPicture(String scriptText, DBMaterialBean item, int index) {

        UUID uuid = UUID.randomUUID();

        OssFileUploader.getInstance().uploadFile(item.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onUploadFinish(boolean success, String errorMsg, String resURL) {
                // A failure nulls the shared list, which makes later successes of the same batch
                // return early and leaves the count above zero, so generateVideo is not called
                // again.
                if (isFinishing()) return;
                if (!success) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                    uploadedPictureUrls = null;
                    return;
                }
                // another picture of this batch already failed
                if (uploadedPictureUrls == null) return;
                // Example with 3 pictures: list [null, null, null], count 3; if picture 2 finishes
                // first the list becomes [null, null, url2] and the count 2; the third finish
                // drops it to 0 and calls generateVideo, whose size check now passes.
                uploadedPictureUrls.set(index, resURL);

                pendingUploadCount--;
                if (pendingUploadCount <= 0) {
                    generateVideo(scriptText);
                }

            }
        });
    }

    /**
     * Handles "refresh" events on the main thread and updates the matching label; types without a
     * case, such as REFRESH_WORK_LIST, fall through the switch unchanged.
     */
    @Subscribe(
            tags = {@Tag("refresh")}, thread = com.hwangjr.rxbus.thread.EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {

        // payload.type must be non-null, since a switch on a null String throws
        // NullPointerException.
        String type = payload.type;
        switch (type) {
            case "anchor":
                refreshAnchorInfo();
                break;
            case "music":
                refreshMusicName();

                break;
            case "srt":
                refreshStyleTitle();
                break;
            case "textChange":

                String tradeNo = payload.getTradeNo();
                onTextChanged(tradeNo);
                break;

        }
    }

    /**
     * Unregisters from RxBus after the base teardown, matching the register in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
