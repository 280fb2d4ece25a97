/*
 * Collects the text for a short-drama storyboard, offers a painting style, shows the current
 * dubbing, music, video ratio and backdrop settings, and sends the text to request "1034" to open
 * StoryboardActivity with the result. The text can be typed, passed in through the "key2" extra,
 * picked from examples loaded for the "key" extra, or returned by AICopyGenerationActivity.
 * Examples and styles load through separate callbacks, and scrollToSelectedStyle runs from both
 * but acts only once the style adapter and the selected example both exist. The activity registers
 * with RxBus in initView and unregisters in onDestroy; while registered, "refresh" events re-read
 * whichever setting another screen changed.
 */
package com.bl.aisphhcz.aiui.activity.tools;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.aisphhcz.aiui.activity.VideoSettingActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean2;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.binding.ActivityCartoonTweetBinding;

import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.activity.result.contract.ActivityResultContracts;

public class CartoonTweetActivity extends BaseVBActivity<ActivityCartoonTweetBinding> {

    /**
     * Assigned only when the painting styles load; scrollToSelectedStyle reads it inside a posted
     * Runnable, after checking that styleAdapter is set.
     */
    private LinearLayoutManager styleLayoutManager;
    /**
     * Event label passed to UmengUtil for every outcome of the storyboard request.
     */
    public static final String CARTOON_TITLE = "小说漫画-分镜";
    private ActivityResultLauncher<Intent> activityLauncher;
    CartoonCopySampleAdapter copySampleAdapter;
    CartoonTweetStyleAdapter styleAdapter;
    /**
     * First example of the loaded list; its style id picks which painting style is selected and
     * scrolled to.
     */
    VideoTextExampleBean selectedExample;
    /**
     * Example category sent to loadVideoTextExamples; a missing or empty extra becomes "100".
     */
    private String key = null;
    private String initialText = null;
    /**
     * Read once when the activity is built and used both for the input limit and for the "n/max"
     * counter.
     */
    private int maxLength = ConfigManager.getInstance().getMaxLength();

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLayout);
        getBinding().includeTitle.titleTv.setText("短剧推文");

        RxBus.get().register(this);
        getBinding().textNumTv.setText("0/" + maxLength);
        getBinding().inputEt.setMaxLength(maxLength);

        Intent info = getIntent();
        key = info.getStringExtra("key");
        initialText = info.getStringExtra("key2");
        if (StringUtil.isEmpty(key)) {
            key = "100";
        }
        // updateTextCount is called by hand because the TextWatcher is only added further down, so
        // this setText does not update the counter.
        if (StringUtil.isNotEmpty(initialText)) {
            getBinding().inputEt.setText(initialText);
            updateTextCount();
        }

        reserved();

        // The result callback copies the "key" extra of a RESULT_OK result into the input; the
        // TextWatcher then refreshes the counter. Other result codes leave the text as it is.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String aiParagraph = data.getStringExtra("key");
                    getBinding().inputEt.setText(aiParagraph);
                }
            }
        });

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTextCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Lets the input scroll its own text inside a scrolling parent; see onInputTouch.
        getBinding().inputEt.setOnTouchListener((v, event) -> CartoonTweetActivity.this.onInputTouch(v, event));

        // On success a horizontal list of examples is built, and its first entry becomes
        // selectedExample. An empty or null list selects nothing, and errors are ignored, so the
        // style list then keeps its default selection.
        DataManager.getInstance().loadVideoTextExamples(key, new ListCallback<List<VideoTextExampleBean>>() {
            @Override
            public void onSuccess(List<VideoTextExampleBean> data) {
                copySampleAdapter = new CartoonCopySampleAdapter();
                copySampleAdapter.setList(data);
                copySampleAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(data, adapter, view, position));
                getBinding().exampleRv.setAdapter(copySampleAdapter);
                getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(CartoonTweetActivity.this, RecyclerView.HORIZONTAL, false));
                if (data != null && !data.isEmpty()) {
                    selectedExample = data.get(0);
                    scrollToSelectedStyle();
                }
            }
            @Override
            public void onError(String msg) { }

            // Replaces the whole input with the tapped example's text; the position indexes the
            // same list that was given to the adapter.
            private void handleItemClick(List<VideoTextExampleBean> data, BaseQuickAdapter adapter, View view, int position) {
                VideoTextExampleBean bean = data.get(position);
                getBinding().inputEt.setText(bean.getExample_text());
            }
        });

        // A tap only moves the adapter's selected index; the chosen style is read later by
        // generateStoryboard through getSelectedStyle.
        DataManager.getInstance().loadPaintingStyles(new ListCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setList(data);
                getBinding().styleRv.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> handleStyleClick(adapter, view, position));

                styleLayoutManager = new LinearLayoutManager(CartoonTweetActivity.this, RecyclerView.HORIZONTAL, false);
                getBinding().styleRv.setLayoutManager(styleLayoutManager);
                // Covers the case where the examples arrived first; if they have not arrived yet,
                // the examples callback makes this call.
                scrollToSelectedStyle();

            }

            @Override
            public void onError(String msg) { }


            private void handleStyleClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelectedIndex(position);
            }
        });

        bindClickListeners();
        loadAnchor();
        loadSrtTitle();
        showBackgroundMusic();
        loadBackdrop();
    }



    /**
     * Returns early until both lists are in place, so whichever callback finishes second does the
     * scroll. selectById maps the example's style id to a position.
     */
    private void scrollToSelectedStyle() {
        if (styleAdapter == null) return;
        if (selectedExample == null) return;

        int index = styleAdapter.selectById(selectedExample.getStyle_id());

        // Posting waits for the RecyclerView to lay out, so the measured width and the first
        // child's width are known.
        getBinding().styleRv.post(new Runnable() {
            @Override
            public void run() {
                int totalWidth = getBinding().styleRv.getMeasuredWidth();
                int childCount = getBinding().styleRv.getChildCount();
                int itemWidth = childCount > 0 ? getBinding().styleRv.getChildAt(0).getWidth() : 0;

                // Worked example: totalWidth 1080 and itemWidth 200 give (1080 - 200) / 2 = 440 px,
                // which centres the item. With no children the offset is totalWidth / 2.
                int offset = (totalWidth - itemWidth) / 2;
                styleLayoutManager.scrollToPositionWithOffset(index, offset);
            }
        });
    }

    private void reserved() {

    }

    /**
     * Reads the backdrop as JSON stored under "BACKGROUND_VIDEO" and shows its file name without
     * extension in paceTv. An empty value leaves the view untouched. loadAnchor also writes
     * paceTv, and in initView it runs first, so a stored backdrop name replaces the speed shown
     * there.
     */
    private void loadBackdrop() {
        String videoJson = (String) SPUtils.get("BACKGROUND_VIDEO", "");
        if (StringUtil.isNotEmpty(videoJson)) {
            VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(videoJson, VideoBackdropBean.class);
            getBinding().paceTv.setText(videoBackdropBean.getNameNoExtension());
        }
    }

    /**
     * Shows the music name only when one is stored and background music is switched on; otherwise
     * it shows a fixed placeholder.
     */
    private void showBackgroundMusic() {
        String url = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(url) || !CommonSetting.instance().getIsBackgroundMusic()){
            url = "无";
        }
        getBinding().audioTv.setText(url);
    }

    /**
     * Shows the title of the ratio entry at the saved position, so that position must index into
     * getRatioList.
     */
    private void loadSrtTitle() {

        List<TextBean> list = DataManager.getInstance().getRatioList();
        String message = list.get(CommonSetting.instance().getVideoRadioPosition()).title;
        getBinding().videoTv.setText(message);
    }

    /**
     * Acts only when the current anchor and its nested detail and anchor objects are all present.
     * It then looks the anchor up again by name and shows that entry's name and the repository's
     * speed.
     */
    @SuppressLint("SetTextI18n")
    private void loadAnchor() {
        TtsVoiceConfig currentAnchor = AnchorRepository.getInstance().getCurrentAnchor();
        if (currentAnchor != null && currentAnchor.getAnchorDetail() != null && currentAnchor.getAnchorDetail().getAnchor() != null){
            String name = currentAnchor.getAnchorDetail().getAnchor().getName();
            TtsVoiceConfig anchor = AnchorRepository.getInstance().findAnchorByName(name);
            getBinding().dubbingTv.setText(anchor.getAnchorDetail().getAnchor().getName());
            getBinding().paceTv.setText("" + AnchorRepository.getInstance().getAnchorSpeed());
        }
    }

    /**
     * When the input can scroll vertically, the parent is told not to intercept until ACTION_UP,
     * so the drag scrolls the text rather than the page. Returning false keeps the EditText's own
     * touch handling, such as cursor placement.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP ) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }

    private void setInputText(String message) {
        getBinding().inputEt.setText(message);
    }

    /**
     * Counts UTF-16 chars of the input. For example, 12 chars with maxLength 500 shows "12/500".
     */
    private void updateTextCount() {
        if (getBinding() == null) return;
        int currentLength = getBinding().inputEt.getText().toString().length();
        getBinding().textNumTv.setText(currentLength + "/" + maxLength);
    }

    private void bindClickListeners() {
        getBinding().delTv.setOnClickListener(this::clearInput);
        getBinding().aiGenerateTv.setOnClickListener(this::onCopyGenerationClick);
        // Both dubbing rows open the same SelectDubbingActivity.
        getBinding().selectDubbingLl.setOnClickListener(this::onDubbingSettingsClick);
        getBinding().dubbingPaceLl.setOnClickListener(this::onDubbingClick);
        getBinding().audioLl.setOnClickListener(this::onBgmClick);
        getBinding().videoLl.setOnClickListener(this::onVideoSettingClick);
        getBinding().gvApply.setOnClickListener(this::onGenerateClick);

    }

    /**
     * Empty text is rejected before PhoneUtils.isValidText, and only text that passes both checks
     * is sent.
     */
    private void onGenerateClick(View view) {
        String text = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(text)) {
            showToast("请输入文案");
            return;
        }
        if (!PhoneUtils.isValidText(text)) {
            showToast("请输入正确的文案");
            return;
        }
         generateStoryboard(text);

    }

    private void onVideoSettingClick(View view) {
        // Only the video settings screen needs a login; without one, the user is sent to the login
        // flow instead.
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("请先登录");
            Utils.goLogin(this);
            return;
        }
        Intent videoSetting = new Intent(this, VideoSettingActivity.class);
        startActivity(videoSetting);
    }

    private void onBgmClick(View view) {
        Intent selectBgm = new Intent(this, SelectBgmActivity.class);
        startActivity(selectBgm);
    }

    private void onDubbingClick(View view) {
        Intent selectDubbing = new Intent(this, SelectDubbingActivity.class);
        startActivity(selectDubbing);
    }

    private void onDubbingSettingsClick(View view) {
        Intent selectDubbing = new Intent(this, SelectDubbingActivity.class);
        startActivity(selectDubbing);
    }

    private void onCopyGenerationClick(View view) {
        Intent aiCopy = new Intent(this, AICopyGenerationActivity.class);
        // Started through activityLauncher so the generated text comes back to the callback
        // registered in initView.
        activityLauncher.launch(aiCopy);
    }


    private void clearInput(View v) {
        getBinding().inputEt.setText("");
    }

    /**
     * Sends type "1" and the text as request "1034", with a loading dialog that every callback
     * below dismisses.
     */
    private void generateStoryboard(String text) {
        com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating();
        showLoading("分镜中...");
        HashMap<String, String> reqdata = new HashMap<>();
        reqdata.put("type", "1");
        reqdata.put("text", text);
        HttpClient.requestWithMap(this, "1034", reqdata, new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The anonymous TypeToken subclass keeps the generic StoryboardBean type that Gson
                // needs to build the list wrapper.
                Type type = new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                }.getType();
                BaseNetListBean2<StoryboardBean> baseNetListBean2 = GsonUtils.buildGson().fromJson(data, type);
                // Passes null for the style when the style list never loaded.
                StoryboardActivity.start(CartoonTweetActivity.this,baseNetListBean2.getData(),styleAdapter == null ? null : styleAdapter.getSelectedStyle(), "小说漫画-制作");
                UmengUtil.useEventMapUserUse(UserSession.userId, "成功", CARTOON_TITLE);
            }

            // This failure form only hides the loading dialog, with no message and no event.
            @Override
            public void onFailed(String code, String data) {
                dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
                UmengUtil.useEventMapUserUse("-1", UserSession.userId, msg, CARTOON_TITLE);
            }

            // Shows the first flagged word and hands the list, the input and its text to
            // Utils.illegalMessageCode. The try also catches an empty list, whose get(0) would
            // throw.
            @Override
            public void onFailed(String code, List<String> datas) {
                dismissLoading();
                try {
                    showToast("敏感词：" + datas.get(0));
                    Utils.illegalMessageCode(datas, getBinding().inputEt, getBinding().inputEt.getText().toString());
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + datas.get(0), CARTOON_TITLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Unregistering pairs with the register call in initView, so the bus does not keep delivering
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread and re-reads only the setting named by payload.type. "textChange"
     * writes getTradeNo() into the input, and unknown types are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
        if ("anchor".equals(type)){
            loadAnchor();
        }else if ("music".equals(type)) {
            showBackgroundMusic();
        }else if ("srt".equals(type)) {
            loadSrtTitle();
        }else if ("textChange".equals(type)) {
            setInputText(payload.getTradeNo());
        }else if ("VIDEO_BACKDROP".equals(type)) {
            loadBackdrop();
        }
    }
}
