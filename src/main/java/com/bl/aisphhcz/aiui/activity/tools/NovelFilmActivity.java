/*
 * Collects text for a storyboard request, working in novel mode or emoji mode according to the int
 * extra "key", and can be prefilled from the string extra "key2". The settings rows open other
 * screens, and "refresh" events arriving on RxBus rebuild the matching labels or replace the input
 * text. The "下一步" button checks login, then membership, then validates the text and posts it under
 * code "1034". The parsed StoryboardBean list then goes to StoryboardActivity or
 * EmojiStoryBoardActivity, depending on mode. The RxBus registration made in initView is paired
 * with the unregister in onDestroy.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.PaintingSettingActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean2;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import app.log.DebugLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.annotation.RequiresApi;

//小说推文、表情包推文-分镜
public class NovelFilmActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView aiTextView;
    private TextView inputTextView;
    private ChineseNumberEditText inputEdit;
    private TextView textCountView;
    private TextView clearView;
    private LinearLayout dubbingLayout;
    private RelativeLayout inputMenuLayout;
    private LinearLayout menuLayout;
    private TextView oneClickView;
    private TextView editView;
    private LinearLayout bgmLayout;
    private LinearLayout audioSettingsLayout;
    private LinearLayout paintSettingsLayout;
    private TextView dubbingView;
    private TextView musicView;
    private TextView srtView;
    private TextView paintSettingsView;
    private View linkDropView;
    private View dropMenuView;
    private View audioDropView;
    /**
     * The two analytics tags are chosen by mode, so each success or failure event is filed under
     * the novel or the emoji flow.
     */
    private final String novelUmengTag = "小说推文-分镜";
    private final String emojiUmengTag = "表情包-分镜";
    /**
     * Any value other than 0 is treated as emoji mode. Mode decides the title, whether the
     * painting settings row is shown, which storyboard screen opens and which analytics tag is
     * sent.
     */
    private  int mode = 0;//0-小说推文 1-表情包

    /**
     * Used only in initView; a null or empty value leaves the edit box blank.
     */
    private String inputText=null;//编辑的文字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel_film;
    }

    @Override
    protected void initView() {

        bindViews();
        // Registration must happen before onRefresh can receive events; without it, label
        // refreshes sent from the settings screens would never reach this activity.
        RxBus.get().register(this);
        setupTitleBarDark(rootLayout);
        // When the extra is absent, the default of 0 opens the screen in novel mode.
        mode=getIntent().getIntExtra("key",0);
        inputText=getIntent().getStringExtra("key2");
        if (mode == 0) {
            titleView.setText("小说推文");
            paintSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("表情包推文");
            paintSettingsLayout.setVisibility(View.GONE);
        }

        menuLayout.setVisibility(View.GONE);
        inputMenuLayout.setVisibility(View.VISIBLE);
        inputEdit.setHint(getString(R.string.string_input_hint));
        // The same maximum is used as the denominator of the counter, so the limit and the "n/max"
        // display stay consistent.
        inputEdit.setMaxLength(ConfigManager.getInstance().getMaxTextLength());
        oneClickView.setVisibility(View.GONE);
        // The edit button is relabelled and acts as the submit button, while the one-click button
        // is hidden in this flow.
        editView.setText("下一步");
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, so a 120-character text with a maximum of 2000 shows
                // "120/2000".
                textCountView.setText(String.format("%d/%d", inputEdit.getText().toString().length(), ConfigManager.getInstance().getMaxTextLength()));
            }
        });

        if (StringUtil.isNotEmpty(inputText)){
            // setText also fires the watcher above; updateTextCount then writes the same "n/max"
            // text again.
            inputEdit.setText(inputText);
            updateTextCount();
        }
        // These four calls fill the labels from stored settings; later changes arrive through
        // onRefresh.
        refreshAnchorLabel();
        updateMusicLabel();
        updateSrtLabel();
        updatePaintSettingLabel();
    }

    //分镜
    private void requestStoryboard(String value) {
        com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating();
        showLoading("分镜中...");
        Map<String, String> map = new HashMap<>();
        // The type field is "1" in both modes, and the text is the whole input string.
        map.put("type", "1");
        map.put("text", value);
        HttpClient.requestChatDisposableWithBean(this, "1034", map, new ResponseCallback() {
            @Override
            public void onSuccess(String content) {
                // Loading is dismissed first in each of the three callbacks, so the spinner is
                // closed whether the request succeeds or fails.
                dismissLoading();
                Gson gson = GsonUtils.buildGson();
                // The response is parsed into the generic list wrapper with StoryboardBean items,
                // and data.getData() is handed to the next screen as the shot list.
                BaseNetListBean2 data = gson.fromJson(content, new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                }.getType());
                if (mode == 0) {
                    // The novel path passes null for the two trailing arguments.
                    StoryboardActivity.start(NovelFilmActivity.this, data.getData(), null, null);
                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", novelUmengTag);
                } else {
                    EmojiStoryBoardActivity.start(NovelFilmActivity.this, data.getData());
                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", emojiUmengTag);
                }

            }

            @Override
            public void onFailed(String errorDesc) {
                dismissLoading();
                showToast(errorDesc);
                if (mode == 0) {
                    // Failure events put "-1" before the user id and the error text, while success
                    // events start with the user id and "成功".
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, errorDesc, novelUmengTag);
                } else {
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, errorDesc, emojiUmengTag);
                }
            }

            @Override
            public void onFailed(String code, List<String> words) {
                dismissLoading();
                try {
                    // If words is null or empty, the exception is caught and printed, so neither
                    // the toast nor the analytics event is sent, although loading has already been
                    // dismissed.
                    showToast("敏感词：" + words.get(0));
                    if (mode == 0) {
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + words.get(0), novelUmengTag);
                    } else {
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + words.get(0), emojiUmengTag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 初始化控件
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        aiTextView = findViewById(R.id.tv_ai_text);
        inputTextView = findViewById(R.id.tv_input_text);
        inputEdit = findViewById(R.id.et);
        inputMenuLayout = findViewById(R.id.rl_intput_menu);
        textCountView = findViewById(R.id.tv_text_num);
        dubbingLayout = findViewById(R.id.select_dubbing_ll);
        bgmLayout = findViewById(R.id.bgm_ll);
        audioSettingsLayout = findViewById(R.id.audio_settings_ll);
        paintSettingsLayout = findViewById(R.id.paint_settings_ll);
        menuLayout = findViewById(R.id.ll_menu);
        oneClickView = findViewById(R.id.tv_one_click);
        editView = findViewById(R.id.tv_edit);
        dubbingView = findViewById(R.id.dubbing_tv);
        musicView = findViewById(R.id.music_tv);
        srtView = findViewById(R.id.srt_tv);
        paintSettingsView = findViewById(R.id.paint_settings_tv);
        linkDropView = findViewById(R.id.tv_link_drop);
        audioDropView = findViewById(R.id.tv_audio_drop);
        clearView = findViewById(R.id.tv_clear_text);
        // Every listener forwards to handleClick, which dispatches on the view id, so a new button
        // needs both a binding here and a branch there.
        clearView.setOnClickListener(this::onClearClick);
        editView.setOnClickListener(this::onEditClick);
        dubbingLayout.setOnClickListener(this::onDubbingClick);
        linkDropView.setOnClickListener(this::onLinkDropClick);
        audioDropView.setOnClickListener(this::onAudioDropClick);
        bgmLayout.setOnClickListener(this::onBgmClick);
        audioSettingsLayout.setOnClickListener(this::onAudioSettingsClick);
        paintSettingsLayout.setOnClickListener(this::onPaintSettingsClick);


    }

    /**
     * 清空文本
     *
     * @param v
     */
    private void onClearClick(View v) {
        handleClick(v);
    }

    /**
     * 背景音乐设置
     *
     * @param v
     */
    private void onBgmClick(View v) {
        handleClick(v);
    }


    /**
     * 编辑(下一步)
     *
     * @param v
     */
    private void onEditClick(View v) {
        handleClick(v);
    }

    /**
     * 绘画设置
     */
    private void onPaintSettingsClick(View v) {
        handleClick(v);
    }

    /**
     * 配音设置
     *
     * @param v
     */
    private void onAudioSettingsClick(View v) {
        handleClick(v);
    }

    /**
     * 选择主播
     *
     * @param v
     */
    private void onDubbingClick(View v) {
        handleClick(v);
    }

    /**
     * 链接提取
     *
     * @param v
     */
    private void onLinkDropClick(View v) {
        handleClick(v);
    }

    /**
     * 音频提取
     *
     * @param v
     */
    private void onAudioDropClick(View v) {
        handleClick(v);
    }

    /**
     * 点击
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void handleClick(View v) {
        int id = v.getId();
        // The extraction type passed on is 0 for link extraction and 1 for audio or video
        // extraction.
        if (id == R.id.tv_link_drop) {
            //0-链接提取
            openExtractCopy(0);
        } else if (id == R.id.tv_audio_drop) {
            //1-音频视频提取
            openExtractCopy(1);
        } else if (id == R.id.select_dubbing_ll) {
            SelectDubbingActivity.start(this);
        } else if (id == R.id.bgm_ll) {
            SelectBgmActivity.start(this, 0);
        } else if (id == R.id.audio_settings_ll) {
            VideoSettingActivity.start(this);
        } else if (id == R.id.paint_settings_ll) {
            PaintingSettingActivity.launch(this);
        } else if (id == R.id.tv_edit) {
            if (!UserSession.getInstance().isLoggedIn()) {
                // Position 1 is the second button, "登录", which opens login; "取消" at position 0
                // only closes the dialog.
                Utils.showTip(NovelFilmActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1)
                            Utils.goLogin(NovelFilmActivity.this);
                    }
                });
            } else {
                // Login is checked before membership, so a logged-out user sees the login dialog,
                // not the membership prompt.
                if (ChargeManager.getInstance().isVip()) {
                    submitInput();
                } else {
                    showToast("你还不是会员，请开通会员再使用");
                    Utils.goVipCenter(NovelFilmActivity.this, 0);
                }
            }
        } else if (id == R.id.tv_clear_text) {
            // Clearing fires the text watcher, which resets the counter to "0/max".
            inputEdit.setText("");
        }
    }

    /**
     * 进入内容提取
     *
     * @param type
     */
    private void openExtractCopy(int type) {
        Intent accurateCopyIntent = new Intent(NovelFilmActivity.this, ExtractCopyActivity.class);
        // ExtractCopyActivity receives the extraction type under the extra "key".
        accurateCopyIntent.putExtra("key", type);
        startActivity(accurateCopyIntent);
    }

    /**
     * 提交文字
     */
    private void submitInput() {
        String resultStr = inputEdit.getText().toString();
        // PhoneUtils.isValidText runs before the empty check and refuses empty text, so empty text
        // gets this message rather than the mode-specific one.
        if (!PhoneUtils.isValidText(resultStr)) {
            showToast("请输入正确的内容");
            return;
        }
        // Both branches send the same request; they differ only in the toast shown when the text
        // is empty.
        if (mode == 0) {
            if (StringUtil.isEmpty(resultStr)) {
                showToast("请输入小说内容");
                return;
            }
            requestStoryboard(resultStr);
        } else {
            if (StringUtil.isEmpty(resultStr)) {
                showToast("请输入被分镜内容");
                return;
            }
            requestStoryboard(resultStr);
        }

    }


    /**
     * 刷新主播界面
     */
    private void refreshAnchorLabel() {
        TtsVoiceConfig anchorBean = AnchorRepository.getInstance().getCurrentAnchor();
        // Each link of the chain is checked for null before use; if any link is missing, the label
        // keeps its previous text.
        if (anchorBean != null && anchorBean.getAnchorDetail() != null && anchorBean.getAnchorDetail().getAnchor() != null) {
            String name = AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getName();
            // The current anchor's name is looked up again by name, and the label reads "name |
            // 语速：speed".
            String anchorUrl = AnchorRepository.getInstance().findAnchorByName(name).getAnchorDetail().getAnchor().getName();
            dubbingView.setText(String.format("%s | 语速：%s", anchorUrl, AnchorRepository.getInstance().getAnchorSpeed()));
        }

    }

    /**
     * 刷新绘画设置界面
     */
    private void updatePaintSettingLabel() {
        //是否使用本地文件绘画
        if (CommonSetting.instance().getIsPaintingSettingsLocal()) {
            // Shown when painting uses local uploads; otherwise the generic AI painting label is
            // shown.
            paintSettingsView.setText("本地上传");
        } else {
            paintSettingsView.setText("通用｜AI绘画");
        }
    }


    /**
     * 刷新內容长度
     */
    private void updateTextCount() {
        // Produces the same "n/max" format as the watcher, for example "0/2000" on an empty box.
        int resultLength = inputEdit.getText().toString().length();
        int totalLength = ConfigManager.getInstance().getMaxTextLength();
        textCountView.setText(resultLength + "/" + totalLength);
    }

    /**
     * 刷新字幕
     */
    private void updateSrtLabel() {
        // The ratio title is read from the stored ratio list at the saved video ratio position,
        // giving text such as "title | 字幕：开" when subtitles are on.
        String labelContent = CommonSetting.instance().getIsSrt() ? "开" : "关";
        srtView.setText(String.format("%s | 字幕：%s", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).title, labelContent));

    }

    /**
     * 刷新背景音乐
     */
    private void updateMusicLabel() {
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        // An empty name or disabled background music both show "无", but the stored volume is still
        // displayed, for example "无 | 音量：50".
        if (StringUtil.isEmpty(musicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            musicName = "无";
        }
        musicView.setText(String.format("%s | 音量：%s", musicName, CommonSetting.instance().getBackgroundMusicVolume()));

    }

    /**
     * @param event 刷新事件
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog event) {
        // Unrecognised types fall through every branch and change nothing.
        String type = event.type;
        DebugLogger.d("onRefresh: " + type);
        if (type.equals("anchor")) {//刷新主播标签
            refreshAnchorLabel();
        } else if (type.equals("music")) {//刷新背景音乐标签
            // "music" and "music_volume" both rebuild the same label, because it shows the name
            // and the volume together.
            updateMusicLabel();
        }  else if (type.equals("srt")) {//刷新字幕设置
            updateSrtLabel();
        } else if (type.equals("textChange")) {//刷新文本
            // For "textChange" events the new text travels in the tradeNo field.
            setInputText(event.getTradeNo());
        } else if (type.equals("PaintingSettings")) {//刷新绘画设置
            updatePaintSettingLabel();
        } else if (type.equals("music_volume")) {//刷新背景音乐音量
            updateMusicLabel();
        }
    }

    private void setInputText(String text) {
        // setText fires the text watcher, so the counter updates along with the text.
        inputEdit.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so refresh events stop reaching
        // this activity once it is destroyed.
        RxBus.get().unregister(this);
    }
}
