/*
 * Streams generated text into an editor and lets the user take the result. initView reads the key,
 * key_index and key_type extras, wires the views and listeners, then calls sendByType. sendByType
 * clears the editor and passes the params, with a single shared stream callback, to the
 * ChatStreamApi request chosen by the key. The callback hides the loader, feeds text to the
 * StreamEditText and, once typing finishes, marks the copy and apply buttons as selected. Scroll
 * position sets autoScroll, which decides whether new text keeps the view pinned to the bottom,
 * and onDestroy unregisters from RxBus and cancels the stream.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.StreamChatErrInfo;
import com.bl.aisphhcz.network.bean.StreamChatStrInfo;
import com.bl.aisphhcz.network.ChatStreamApi;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import app.binding.ActivityGalleryFilmConfirmationBinding;
import com.bl.aisphhcz.network.NetCallbacks.ChatCompleteCallback;
import app.log.DebugLogger;

import java.util.List;

import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import okhttp3.sse.EventSource;

public class GalleryFilmConfirmationActivity extends BaseVBActivity<ActivityGalleryFilmConfirmationBinding> {

    /**
     * Comes from the "key" extra and is matched against four request keys in sendByType; any other
     * value sends no request.
     */
    private String contentKey;
    private ActivityResultLauncher<Intent> exportLauncher;
    private ActivityResultLauncher<Intent> resultLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;
    LottieAnimationView loadingView;
    NestedScrollView scrollView;
    private StreamEditText inputView;
    /**
     * Built lazily on the first createStreamCallback call and reused for every later request,
     * including refreshes.
     */
    private ChatCompleteCallback streamCallback;
    public static final String TYPE_VIDEO_SCRIPT = "视频脚本";
    public static final String TYPE_AI_COPYWRITING = "AI写文案-AI写文案";
    private StringBuilder outputBuilder = new StringBuilder();

    /**
     * Comes from the "key_type" extra and is compared with the TYPE_ constants to pick button
     * labels in initView and the action in submitContent.
     */
    private String contentType;
    private ParamsInfos paramsInfos;
    public static final String TYPE_NEW_YEAR = "新年专题";
    public static final String TYPE_MARKETING = "营销推文-AI写文案";
    private String pageTitle;
    public static final String TYPE_IMAGE_TEXT_FILM = "图文成片-AI写文案";
    public static final String TYPE_NOVEL_COMIC = "小说漫画-AI写文案";
    /**
     * Written by updateAutoScroll on each scroll and read by handleFocusChange while text streams
     * in.
     */
    private boolean autoScroll = true;
    private boolean isThinking = false;

    /**
     * Defers hideLoading through post, so the stream callbacks that call this never touch the
     * animation view directly.
     */
    private void postHideLoading() {
        post(() -> {
            hideLoading();
        });
    }

    /**
     * Each call resets the editor's typing state, sets the send flag and shows the loader; the
     * anonymous callback is built only once.
     */
    private ChatCompleteCallback createStreamCallback() {
        // The loader is shown for each request. The first onError, onMessage, onIllegal or
        // onComplete hides it again.
        postShowLoading();
        // Clearing the queued typing text keeps output from an earlier request from mixing into
        // the new one. The send flag marks a request in flight for onComplete and the text
        // watcher.
        inputView.clearTypingText();
        inputView.setSend(true);
        if (streamCallback == null) {
            streamCallback = new ChatCompleteCallback() {
                @Override
                public void onComplete() {
                    postHideLoading();
                    if (inputView!=null&&!isFinishing()) {
                        // The finish listener is added only while the send flag is still set,
                        // meaning onError and onIllegal have not cleared it. The flag is reset
                        // first, so a second onComplete does not add the listener again.
                        if (inputView.isSend()){
                            inputView.setSend(false);
                            inputView.setOnStreamListener(new StreamEditText.OnStreamListener() {
                                @Override
                                public void onTypingFinished() {
                                    boolean thinking = isThinking;
                                    // For non-VIP users, consumeVipPayment runs once each time the
                                    // typed output finishes.
                                    if (!ChargeManager.getInstance().isVip()) {
                                        VipManager.getInstance(BaseApplication.getInstance()).consumeVipPayment("", null);
                                    }
                                    // Typing can finish after the activity starts finishing, so
                                    // the binding and finishing state are checked before the
                                    // buttons are touched.
                                    if (getBinding() != null && !isFinishing()) {
                                        // Selected buttons mark the output as ready; sendByType
                                        // deselects them at the start of each request.
                                        getBinding().applyText.setSelected(true);
                                        getBinding().copyText.setSelected(true);
                                    }
                                }
                            });
                        }
                    }


                }

                @Override
                public void onMessage(EventSource eventSource, String question, String id, String data) {
                    // All handling of a message is posted, so parsing and editor updates run
                    // through post rather than on the calling thread.
                    post(new Runnable() {


                        private void showMessage(StreamChatStrInfo streamChatStrInfo) {
                            inputView.setTypingText(streamChatStrInfo.message);
                        }

                        private void showChatInfo(StreamChatStrInfo streamChatStrInfo) {
                            inputView.setTypingText(streamChatStrInfo.getChatInfo());
                        }

                        @Override
                        public void run() {
                            // Called for every message. hideLoading only cancels a running
                            // animation and sets GONE, so repeated calls are harmless.
                            postHideLoading();

                            if(inputView!=null&&!isFinishing()) {
                                try {
                                    // Data that is not JSON, or has no "code" field, makes the
                                    // constructor or getString throw, and the catch branch handles
                                    // it.
                                    JSONObject dataJson = new JSONObject(data);
                                    // A "406" code cancels the stream and shows nothing.
                                    if ("406".equals(dataJson.getString("code"))) {
                                        eventSource.cancel();
                                        return;
                                    }
                                    StreamChatStrInfo streamChatStrInfo = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                                    // A code-200 chunk goes to the editor after a 50 ms delay and
                                    // the stream stays open.
                                    if (streamChatStrInfo!=null&&streamChatStrInfo.code == 200) {
                                        postDelayed(() -> showChatInfo(streamChatStrInfo), 50);
                                    }else if (streamChatStrInfo.code == 400) {
                                        eventSource.cancel();
                                        if(StringUtil.isEmpty(streamChatStrInfo.message)){
                                            streamChatStrInfo.message = "服务器错误，请修改后重试!";
                                        }
                                        postDelayed(() -> showMessage(streamChatStrInfo), 50);
                                        if ("次数已用完".equals(streamChatStrInfo.message)&&!ChargeManager.getInstance().isVip()){
                                            ToastUtil.showRes(GalleryFilmConfirmationActivity.this, R.string.trial_procedure);
                                            Utils.goVipCenter(GalleryFilmConfirmationActivity.this,0);
                                        }

                                    }else if("用户id不存在".equals(streamChatStrInfo.message)){
                                        eventSource.cancel();
                                        Utils.goLogin(GalleryFilmConfirmationActivity.this);
                                    }else{
                                        // Any other code only toasts the message, and the stream
                                        // keeps running.
                                        showToast(streamChatStrInfo.message);
                                    }
                                } catch (Exception ignored) {
                                    DebugLogger.d(ignored.getMessage());
                                    eventSource.cancel();
                                    StreamChatErrInfo streamChatErrInfo =
                                            GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                    if (streamChatErrInfo != null) {
                                        if (streamChatErrInfo.getCode()==200) {
                                                try {
                                                    // An empty results list, or a null data or results,
                                                    // throws here, and the inner catch shows the message
                                                    // text instead.
                                                    String data = streamChatErrInfo.getData().getResults().get(0);
                                                    inputView.setTypingText(data);
                                                }catch (Exception ignored2){
                                                    inputView.setTypingText(streamChatErrInfo.getMessage());
                                                }
                                        }

                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onIllegal(String code, List<String> words, String message) {
                    postHideLoading();
                    if(inputView!=null&&!isFinishing()) {
                        inputView.setSend(false);
                        inputView.setTypingText(message);
                        if (words != null) {
                            for (String word : words) {
                                inputView.setTypingText(word);
                            }
                        }
                        // This listener replaces any earlier one, so the illegal-content handling
                        // is what runs when typing ends.
                        inputView.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onTypingFinished() {

                                // Receives the flagged words, the editor and the editor's full
                                // typed text.
                                Utils.illegalMessageCode(words,
                                        inputView,inputView.getText().toString());
                                if (getBinding() != null && !isFinishing()) {
                                    getBinding().applyText.setSelected(true);
                                    getBinding().copyText.setSelected(true);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError() {
                    // Only the send flag is cleared. Text already typed stays, and the buttons
                    // stay unselected.
                    postHideLoading();
                    if(inputView!=null&&!isFinishing()){
                        inputView.setSend(false);
                    }
                }
            };
        }
        return streamCallback;
    }

    /**
     * The scroll is posted so it runs after the view has laid out the new text. The caret moves to
     * the end of the text.
     */
    private void ensureInputVisible() {

        if (inputView != null&&scrollView!=null) {

            scrollView.post(() -> scrollDown());

            int length = inputView.getText().toString().length();

            inputView.setSelection(length);
        }
    }

    // Auto-scrolling stays on only while the content is scrolled to within 100px of the bottom.
    private void updateAutoScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NestedScrollView scrollView = v;
        View view = scrollView.getChildAt(0);
        // Distance from the bottom. With a 2000px child, an 800px view and scrollY 1150, dis is
        // 50, so autoScroll is true. At scrollY 1000, dis is 200, so it is false.
        int dis = view.getHeight() - scrollView.getHeight() - scrollY;

        autoScroll = (dis<=100);
    }

    /**
     * Restarts from progress 0 only when the animation is not already playing, so repeated calls
     * do not rewind it.
     */
    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            if (!loadingView.isAnimating()) {
                loadingView.setProgress(0f);
                loadingView.playAnimation();
            }
        }
    }

    /**
     * Copy button handler: refused while text is still being typed, otherwise it copies the whole
     * editor text.
     */
    private void onGenerateClick(View view) {
        if (inputView.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        ClipboardHelper.getInstance().copyWithPermission(this, inputView.getText().toString());
    }
    private void postShowLoading() {
        post(() -> {
            showLoading();
        });
    }

    /**
     * Refresh button handler: reissues the request with the same params, refused while typing.
     */
    private void onResetClick(View view) {
        if (inputView.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        sendByType();
    }

    /**
     * Typing is checked before emptiness, so a request in progress always gets the "thinking"
     * toast.
     */
    private void submitContent() {
        if (inputView.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        if (StringUtil.isEmpty(inputView.getText().toString())) {
            showToast("请先输入文案!");
            return;
        }
        // These four types return the text under "key" as the activity result and close the
        // screen.
        if (TYPE_MARKETING.equals(contentType) || TYPE_NOVEL_COMIC.equals(contentType) || TYPE_NEW_YEAR.equals(contentType) || TYPE_IMAGE_TEXT_FILM.equals(contentType)) {
            Intent intent = new Intent();
            intent.putExtra("key", inputView.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (TYPE_AI_COPYWRITING.equals(contentType)) {
            ClipboardHelper.getInstance().copyWithPermission(this, inputView.getText().toString());

        } else if (TYPE_VIDEO_SCRIPT.equals(contentType)) {
            Intent intent = new Intent(this, GalleryFilmActivity.class);
            intent.putExtra("key", inputView.getText().toString());
            startActivity(intent);
        } else if("爆款复刻-输入文案".equals(contentType)){
            Intent intent = new Intent(this, ExtractInnovationActivity.class);
            intent.putExtra("content", inputView.getText().toString());
            startActivity(intent);
            finish();
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            if (loadingView.isAnimating()) {
                DebugLogger.d("currentThread = " + Thread.currentThread().getName());
                loadingView.cancelAnimation();
            }
            loadingView.setVisibility(View.GONE);
        }
    }

    private void onConfirmClick(View view) {
        submitContent();

    }

    // Clears the editor and starts the stream request that matches the content key.
    private void sendByType() {
        // Clearing the text fires the text watcher, so the counter drops to 0 before new output
        // arrives.
        inputView.setText("");
        getBinding().applyText.setSelected(false);
        getBinding().copyText.setSelected(false);
        // The 1038 request takes a null second argument. The other three take only params and
        // callback.
        switch (contentKey) {
            case "1012":
                ChatStreamApi.getInstance().requestBdStream(paramsInfos, createStreamCallback());
                break;
            case "1019":
                ChatStreamApi.getInstance().requestPseudoBd(paramsInfos, createStreamCallback());
                break;
            case "1020":
                ChatStreamApi.getInstance().requestPseudoMaxBd(paramsInfos, createStreamCallback());
                break;
            case "1038":
                ChatStreamApi.getInstance().requestMagicChat(paramsInfos, null, createStreamCallback());
                break;
        }
    }

    /**
     * fullScroll with FOCUS_DOWN jumps to the end of the scroll content.
     */
    private void scrollDown() {
        if (scrollView != null){
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * While auto-scrolling, keeps the view and caret at the end. Otherwise it only clears the
     * editor's focus and leaves the scroll position where the user put it.
     */
    public void handleFocusChange() {
        if (autoScroll) {
            ensureInputVisible();
        } else if (inputView != null && scrollView != null) {
            inputView.clearFocus();
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText("确认文案");
        RxBus.get().register(this);
        Intent intent = getIntent();
        contentKey = intent.getStringExtra("key");
        paramsInfos = (ParamsInfos) intent.getSerializableExtra("key_index");
        contentType = intent.getStringExtra("key_type");
        loadingView = getBinding().animationView;
        scrollView = getBinding().nestedScrollView;
        inputView = getBinding().editText;
        // The configured maximum both caps input through a LengthFilter and forms the denominator
        // of the "n/max" counter.
        int maxLength = ConfigManager.getInstance().getMaxInputLength();
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isDestroyed() && !isFinishing() && inputView != null && getBinding() != null) {
                    int length = inputView.getText().toString().length();
                    getBinding().textNum.setText(length + "/" + maxLength);
                    // Scrolling is driven only while a request is sent or text is typing, so
                    // manual edits never force the view down.
                    if (inputView.isSend() || inputView.isTyping()) {
                        handleFocusChange();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the counter once, since the watcher fires only on later changes.
        getBinding().textNum.setText(getBinding().editText.getText().length() + "/" + maxLength);
        getBinding().copyText.setOnClickListener(this::onGenerateClick);
        getBinding().applyText.setOnClickListener(this::onConfirmClick);
        getBinding().refreshLayout.setOnClickListener(this::onResetClick);
        // Every scroll updates autoScroll from the distance to the bottom.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateAutoScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Only the image-text-film and copywriting types relabel the apply button; the
        // video-script type shows the copy button.
        if (TYPE_IMAGE_TEXT_FILM.equals(contentType)) {
            getBinding().applyText.setText("使用文案");
        } else if (TYPE_AI_COPYWRITING.equals(contentType)) {
            getBinding().applyText.setText("全文复制");
        } else if (TYPE_VIDEO_SCRIPT.equals(contentType)) {
            getBinding().copyText.setVisibility(View.VISIBLE);
        }
        // The request starts as soon as the screen opens.
        sendByType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        RxBus.get().unregister(this);
        removeCallbacks();
        // Ends any running request together with the activity.
        ChatStreamApi.getInstance().cancelStream();
    }
    /**
     * Receives CustomDialog events posted with the "refresh" tag on the main thread while the
     * activity is registered.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
    }

}
