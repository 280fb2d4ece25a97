/*
 * Shows an editable list of storyboard shots passed in by the caller and submits them as a
 * video-making task. start() packs the shot list, painting style and source tag into the intent,
 * and initView reads them back and hands the list to the adapter. Image picks from the media
 * picker are written into shots starting at selectedIndex, and the menu buttons insert, delete,
 * move or select shots through the adapter. The edit button runs submitStoryboard: it validates
 * the shots, runs a sensitivity check on the narration, then builds nested request maps for
 * HttpClient.requestTools and opens WorkActivity when the server answers with code 200.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.StoryboardRVAdapter;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.BaseSynthesizer;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;

public class StoryboardActivity extends BaseActivity {

    /**
     * The shot list goes in as a parcelable list extra under "key", while the style ("key2") and
     * source tag ("key_index") travel in a Bundle merged into the same extras; initView reads
     * these exact keys back, so renaming one side breaks the other.
     */
    public static void start(Context context, ArrayList<StoryboardBean> storyboardBeans,
                             PaintingStyleBean paintingStyleBean, String sourceTag) {
        Intent intent = new Intent(context, StoryboardActivity.class);
        intent.putParcelableArrayListExtra("key", storyboardBeans);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key2", paintingStyleBean);
        bundle.putString("key_index", sourceTag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    //region getter
    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard;
    }
    //endregion

    //region 变量
    //分镜数据
    private List<StoryboardBean> storyboards;

    //风格数据
    private PaintingStyleBean paintingStyle;

    //控件
    private LinearLayout rootLayout;
    private TextView titleView;
    private RecyclerView recyclerView;
    private LinearLayout menuLayout;
    private View addUpView;
    private View addDownView;
    private View editView;
    private View makeUpView;
    private View makeDownView;
    private View makeDelView;


    private StoryboardRVAdapter adapter;

    //布局管理器
    private LinearLayoutManager layoutManager;

    //图片上传的数据集合
    private StringBuilder imageUrls = new StringBuilder();

    /**
     * Adapter position of the shot that was tapped to add an image; picked images are filled in
     * from this position onward.
     */
    private int selectedIndex = 0;


    private ActivityResultLauncher<Intent> pickerLauncher;

    //来源标记
    public static final String COMIC_SOURCE_TAG = "小说漫画-制作";
    /**
     * Default tag when the caller passes none; only COMIC_SOURCE_TAG changes behaviour, forcing
     * request type 3 in submitStoryboard.
     */
    private final String NOVEL_SOURCE_TAG = "小说推文-制作";

    //是否使用本地绘画设置
    private boolean paintingSettingsLocal;
    /**
     * Also sent with every analytics event below, so failures and successes are attributed to the
     * screen the user came from.
     */
    private String sourceTag = null;

    //endregion

    //region 系统函数
    @Override
    protected void initView() {

        bindViews();

        setupTitleBarDark(rootLayout);

        titleView.setText("分镜脚本");

        //得到上一个界面传递过来的数据
        Intent intent = getIntent();
        storyboards = intent.getParcelableArrayListExtra("key");
        paintingStyle = intent.getParcelableExtra("key2");
        sourceTag = intent.getStringExtra("key_index");

        // A missing style is only logged; the screen still opens and the null style is put into
        // the request as it is.
        if (paintingStyle != null) {
            DebugLogger.d(GsonUtils.beanToJson(paintingStyle));
        } else {
            DebugLogger.d("mPaintingStyleBean is null");
        }

        if (sourceTag == null) {
            sourceTag = NOVEL_SOURCE_TAG;
        }

        //创建适配器,设置到recyclerView中
        adapter = new StoryboardRVAdapter();
        // From here on the menu actions edit the list through adapter.getData() and the adapter's
        // own helpers.
        adapter.setNewInstance(storyboards);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));

        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The launcher is registered once and reused by openImagePicker, since the Activity Result
        // API expects registration before the activity is started, not at click time.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                // Only results carrying this specific result code are handled; any other code,
                // including a cancelled pick, is ignored.
                if (result.getResultCode() == 19901026) {
                    Intent data = result.getData();
                    ArrayList<Media> selectResult = data.getParcelableArrayListExtra("select_result");
                    if (selectResult == null || selectResult.isEmpty()) {
                        return;
                    }

                    //从当前选中的分镜开始依次填入图片
                    for (int i = 0; i < selectResult.size(); i++) {
                        Media media = selectResult.get(i);
                        String path = media.path;
                        // openImagePicker caps the pick count at the shots remaining from
                        // selectedIndex, so this index stays inside the list. Example: 5 shots,
                        // selectedIndex 2, 3 images picked: shots 2, 3 and 4 receive the paths,
                        // and notifyItemRangeChanged(2, 3) redraws exactly those rows.
                        StoryboardBean storyboardBean = adapter.getItem(selectedIndex + i);
                        storyboardBean.setPicUrl(path);
                    }
                    adapter.notifyItemRangeChanged(selectedIndex, selectResult.size());
                }
            }
        });

        // Read once when the screen opens; a change to this setting elsewhere takes effect only
        // the next time the screen is created.
        paintingSettingsLocal = CommonSetting.instance().getIsPaintingSettingsLocal();
    }

    //endregion


    //region 点击事件
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.rv);
        menuLayout = findViewById(R.id.ll_menu);
        addUpView = findViewById(R.id.add_up_tv);
        addDownView = findViewById(R.id.add_down_tv);
        editView = findViewById(R.id.tv_edit);
        makeUpView = findViewById(R.id.make_up_tv);
        makeDownView = findViewById(R.id.make_down_tv);
        makeDelView = findViewById(R.id.make_del_tv);

        // Every menu button goes through a small wrapper into onMenuClick, which dispatches on the
        // view id.
        addUpView.setOnClickListener(this :: onAddUpClick);
        addDownView.setOnClickListener(this :: onAddDownClick);
        editView.setOnClickListener(this :: onEditClick);
        makeUpView.setOnClickListener(this :: onMakeUpClick);
        makeDownView.setOnClickListener(this :: onMakeDownClick);
        makeDelView.setOnClickListener(this :: onMakeDelClick);
    }


    /**
     * Dispatches on the id of the child view tapped inside a row: the delete icon clears that
     * shot's picture, the image area opens the picker for that row, and the row icon marks the row
     * as selected for the menu actions.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.del_iv) {
            StoryboardBean item = adapter.getItem(i);
            item.setPicUrl("");
            DebugLogger.d("del");
            adapter.notifyItemChanged(i);
        } else if (view.getId() == R.id.image_iv) {
            DebugLogger.d("add");
            // Remembered before the picker opens because the result callback arrives later and
            // fills images starting from this position.
            selectedIndex = i;
            openImagePicker();
        } else if (view.getId() == R.id.iv) {
            DebugLogger.d("iv");
            // The selection stored here is what onMenuClick later reads through
            // getSelectedPosition.
            adapter.selectItem(i);
        }
    }

    private void openImagePicker() {
        //存储权限
        if (!PermissionUtils.checkPermission(StoryboardActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> declares = new ArrayList<>();
            declares.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(StoryboardActivity.this, declares, permissions);
            return;
        }

        // Limits the pick to the shots from the tapped one to the end. Example: 5 shots with the
        // third tapped (index 2) allows 3 images.
        int maxSelectCount = storyboards.size() - selectedIndex;

        Intent intent = new Intent();
        intent.setClass(StoryboardActivity.this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", false);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", maxSelectCount);
        pickerLauncher.launch(intent);

    }

    /**
     * 分镜菜单按钮点击
     */
    private void onMenuClick(View view) {
        // -1 stands for "no shot selected"; each editing branch shows a toast and returns early in
        // that case.
        int selectedPosition = -1;
        int id = view.getId();
        if (id == R.id.add_up_tv) {
            selectedPosition = adapter.getSelectedPosition();

            if (selectedPosition >= 0) {
                StoryboardBean storyboardBean = new StoryboardBean();
                // The new blank shot takes the selected position, pushing the selected shot one
                // row down. Example: 4 shots, position 1 selected: the insert is at 1 and rows 1
                // to 4 (count 5 - 1 = 4) are rebound so their positions match again.
                adapter.getData().add(selectedPosition, storyboardBean);
                adapter.notifyItemInserted(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, adapter.getItemCount() - selectedPosition);
                layoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition);
            } else {
                showToast("请选择分镜");
                return;
            }
        } else if (id == R.id.add_down_tv) {
            selectedPosition = adapter.getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition < adapter.getItemCount()) {
                StoryboardBean storyboardBean = new StoryboardBean();
                // The new blank shot goes right after the selected one. Example: 4 shots, position
                // 1 selected: the insert is at 2, then 5 - 1 - 1 = 3 rows from position 2 are
                // rebound and the list scrolls to the new row.
                adapter.getData().add(selectedPosition + 1, storyboardBean);
                adapter.notifyItemInserted(selectedPosition + 1);
                adapter.notifyItemRangeChanged(selectedPosition + 1, adapter.getItemCount() - selectedPosition - 1);
                layoutManager.smoothScrollToPosition(recyclerView, null, selectedPosition + 1);
            } else {
                showToast("请选择分镜");
                return;
            }
        } else if (id == R.id.make_del_tv) {
            if (adapter.getSelectedPosition() != -1) {
                // Delete, move down and move up are left entirely to the adapter helpers, which
                // receive the current selected position.
                adapter.removeAt(adapter.getSelectedPosition());
            } else {
                showToast("请选择分镜");
                return;
            }
        } else if (id == R.id.make_down_tv) {
            if (adapter.getSelectedPosition() != -1) {
                adapter.moveDown(adapter.getSelectedPosition());
            } else {
                showToast("请选择分镜");
                return;
            }
        } else if (id == R.id.make_up_tv) {
            if (adapter.getSelectedPosition() != -1) {
                adapter.moveUp(adapter.getSelectedPosition());
            } else {
                showToast("请选择分镜");
                return;
            }
        } else if (id == R.id.tv_edit) {
            //开始制作，使用本地绘画设置时类型为2，否则为1
            int type = paintingSettingsLocal ? 2 : 1;
            submitStoryboard(type);
        }
    }

    /**
     * Each of these wrappers exists only to be used as a click-listener method reference; all of
     * them share onMenuClick.
     */
    private void onAddUpClick(View view) {
        onMenuClick(view);
    }

    private void onAddDownClick(View view) {
        onMenuClick(view);
    }

    private void onMakeUpClick(View view) {
        onMenuClick(view);
    }

    private void onMakeDownClick(View view) {
        onMenuClick(view);
    }

    private void onEditClick(View view) {
        onMenuClick(view);
    }

    private void onMakeDelClick(View view) {
        onMenuClick(view);
    }
    //endregion

    //region 整理分镜数据
    private List<StoryboardBean> collectValidBeans() {
        // Keeps only shots whose narration text is non-empty, so blank shots added through the
        // menu are dropped from the request.
        List<StoryboardBean> items = new ArrayList<>();
        for (int i = 0; i < storyboards.size(); i++) {
            StoryboardBean item = storyboards.get(i);
            if (StringUtil.isNotEmpty(item.getScreenWords())) {
                // Prompt, narration and role description are cleaned in place on the shot objects
                // themselves, so the cleaned text also stays in the list shown on screen.
                item.setScreenPrompt(BaseSynthesizer.cleanText(item.getScreenPrompt()));
                item.setScreenWords(BaseSynthesizer.cleanText(item.getScreenWords()));
                item.setRoleDesc(BaseSynthesizer.cleanText(item.getRoleDesc()));
                item.setRoleDesclist(item.getRoleDesclist());
                items.add(item);
            }

        }
        return items;
    }
    //endregion

    //region 保存数据
    private void submitStoryboard(int type) {
        // The comic source always uses type 3, whatever the local painting setting says, which
        // also skips the picture check below.
        if (COMIC_SOURCE_TAG.equals(sourceTag)) {
            type = 3;
        }

        //类型1时需要验证图片
        if (1 == type) {
            // The builder is a field reused across submits, so it is cleared first to avoid
            // carrying paths over from an earlier attempt.
            imageUrls.setLength(0);
            for (int i = 0; i < storyboards.size(); i++) {
                StoryboardBean storyboardBean = storyboards.get(i);
                String picUrl = storyboardBean.getPicUrl();
                if (StringUtil.isNotEmpty(picUrl)) {
                    imageUrls.append(picUrl).append(",");
                }
            }

            // With no picture on any shot the submit stops here, before the loading dialog is
            // shown.
            if (imageUrls.length() < 1) {
                showToast("请上传图片");
                return;
            }
            // Drops the trailing comma left by the loop. Example: pictures "a" and "b" build
            // "a,b," and this turns it into "a,b".
            imageUrls.deleteCharAt(imageUrls.length() - 1);
        }

        final List<StoryboardBean> items = collectValidBeans();
        // Checked after the picture check, so type 1 with pictures but no narration still ends
        // here with a toast.
        if (items.isEmpty()) {
            showToast("文案不能为空");
            return;
        }
        // Each callback below dismisses this dialog, both on failure and on success.
        showLoading("正在生成");

        // The narration of every kept shot is joined with no separator; the same text is used for
        // the sensitivity check and again as the speech synthesis text.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            StoryboardBean item = items.get(i);
            String screenWords = item.getScreenWords();
            stringBuilder.append(screenWords);
        }
        String text = stringBuilder.toString();
        //3为小说漫画生成类型
        int requestType = type;
        // requestType holds a copy of type because type may be reassigned above and so cannot be
        // captured by the anonymous callbacks. The type == 3 flag tells the check that this is the
        // comic flow.
        SensitivityCheckUtils.tweetSensitivityCheck(StoryboardActivity.this, text, type == 3, new ResponseCallback() {
            @Override
            public void onFailed(String code, List<String> data) {
                // The first element of data is shown as the flagged word; the try/catch keeps an
                // empty or null list from crashing the screen after loading has been dismissed.
                dismissLoading();
                try {
                    showToast("敏感词：" + data.get(0));
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + data.get(0), sourceTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                Map<String, Object> contentReq = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advanceRequest = new HashMap<>();
                Map<String, Object> fontRequest = new HashMap<>();

                // Background music is added only when it is turned on; otherwise the key is left
                // out of the synthesis request.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }

                // The current anchor and its nested details are dereferenced in a single chain, so
                // one must already be chosen before a submit.
                synthRequest.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", AnchorRepository.getInstance().getAnchorSpeed() + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");

                // Same joined narration as the checked text, taken again from the builder captured
                // from the enclosing method.
                synthRequest.put("text", stringBuilder.toString());
                advanceRequest.put("textInterval", "3");

                advanceRequest.put("musicStartTime", "0");

                advanceRequest.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());

                advanceRequest.put("textVolumeRatio", "1");

                advanceRequest.put("musicEndTime", "-1");
                advanceRequest.put("afterTextTime", "0");
                advanceRequest.put("beforeTextTime", "2");
                advanceRequest.put("loopTime", "1");

                fontRequest.put("fontSize", CommonSetting.instance().getSrtSize());
                fontRequest.put("fontColor", CommonSetting.instance().getSrtColor());
                fontRequest.put("fontName", FontManager.getInstance().getFontName());
                fontRequest.put("fontCode", FontManager.getInstance().getFontCode());
                fontRequest.put("fontPosition", 25);
                fontRequest.put("shadow", "false");
                fontRequest.put("box", "true");

                // The advance parameters are nested inside the synthesis map, while font settings
                // sit at the top level under fontParam next to it.
                synthRequest.put("advance", advanceRequest);
                contentReq.put("synthRequest", synthRequest);
                contentReq.put("fontParam", fontRequest);//添加一个字体字段
                contentReq.put("type", requestType);
                contentReq.put("style", paintingStyle);
                int videoRadioPosition = CommonSetting.instance().getVideoRadioPosition();
                // The stored ratio setting is a position into DataManager's ratio list, and the id
                // of that entry is what gets sent; a position outside the list would throw here.
                TextBean textBean = DataManager.getInstance().getRatioList().get(videoRadioPosition);
                String ratioValue = textBean.id + "";
                contentReq.put("ratio", ratioValue);
                contentReq.put("contentList", items);
                contentReq.put("enableSrt", CommonSetting.instance().getIsSrt());

                // Three outcomes are handled: a failure carrying a list of flagged words, a
                // failure carrying a plain message, and a response body that is parsed here.
                HttpClient.requestTools(StoryboardActivity.this, "1075", contentReq, new ResponseCallback() {
                    @Override
                    public void onFailed(String code, List<String> data) {
                        dismissLoading();
                        try {
                            // Like the sensitivity-check failure, the first entry is reported as
                            // the flagged word, with the same guard against an empty or null list.
                            showToast("注意敏感词：" + data.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + data.get(0), sourceTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        dismissLoading();
                        showToast(data);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, data, sourceTag);
                    }

                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", sourceTag);

                        Gson gson = GsonUtils.buildGson();
                        Type type = new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType();
                        // The body is read as a generic wrapper; only its code and message are
                        // used here, not the contained work info.
                        BaseNetBean<DBWorkInfo> baseNetBean = gson.fromJson(data, type);

                        // Code 200 counts as success even though the HTTP call has already
                        // returned: the work list is told to refresh over RxBus, the work screen
                        // is opened and this screen closes. Any other code only shows the server
                        // message and keeps the shots for another try.
                        if (baseNetBean.getCode() == 200) {
                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(StoryboardActivity.this, WorkActivity.class);
                            startActivity(intent);
                            showToast("任务创建完成");
                            finish();
                        } else {
                            showToast(baseNetBean.getMessage());
                        }
                    }
                });
            }
        });

    }
    //endregion



}
