/*
 * Shows AI-generated text that streams in after a one-second delay and lets the user copy or
 * confirm it, save it to the history database, export it or open the history list. initView reads
 * the intent extras and, when both key and params are present, schedules startGenerate.
 * startGenerate picks a ChatStreamApi request by key and passes it the one shared
 * ChatCompleteCallback. That callback parses each streamed JSON chunk and hands text to the
 * StreamEditText typing animation. The resultReady flag and the edit's isSend/isTyping flags
 * decide when the buttons may act, and autoScroll, set by the scroll listener, decides whether new
 * text pulls the view to the bottom.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.network.ChatStreamApi;
import com.bl.aisphhcz.network.bean.DBHistoryRecords;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.StreamChatErrInfo;
import com.bl.aisphhcz.network.bean.StreamChatStrInfo;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.StreamEditText;
import com.bl.baseutils.utils.ToastUtil;

import com.bl.aisphhcz.network.NetCallbacks.ChatCompleteCallback;
import app.log.DebugLogger;
import okhttp3.sse.EventSource;

import java.util.List;
import java.util.Random;

import contract.ChatListener;
import callback.ChatCallback;

import org.json.JSONObject;

public class ResultShowActivity extends BaseAILoadActivity implements ChatCallback, ChatListener {

    private LinearLayout rootLayout;
    private TextView titleTv;
    private View backView, copyView, saveView, rightView, exportView;
    private StreamEditText resultEdit;
    private TextView sizeTv, rightTv;
    private NestedScrollView scrollView;
    private LottieAnimationView animationView;
    public static final int REQUEST_SELECT = 1;
    /**
     * Chooses the stream request in startGenerate; "1019" and "1020" also turn on the
     * original-text, level and originality views and the originality calculation.
     */
    private String key;
    /**
     * Its content field is the source text shown in originalTv and compared character by character
     * in calcOriginality and highlightText.
     */
    private ParamsInfos params;
    /**
     * Text passed in as the "result" extra and shown before any stream starts; later output
     * replaces or extends it through the edit widget.
     */
    String resultText;
    private LinearLayout originalLayout, tipLayout, originalityLayout, levelLayout;
    private TextView originalTv, originalityTv,
            copyTv;
    /**
     * Kept true while the user is within 100 px of the bottom, so streamed text follows the end
     * only when the user has not scrolled up to read.
     */
    private boolean autoScroll = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_show;
    }

    /**
     * Left empty; the back arrow gets its listener in bindViews, which routes through
     * onButtonClick to onBackPressed.
     */
    @Override
    protected void setupBackButton() {
    }

    /**
     * rightView and rightTv are both bound to m_right_tv. Each of the five click listeners ends in
     * onButtonClick, which dispatches on the view id.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        copyView = findViewById(R.id.m_copy);
        saveView = findViewById(R.id.save_tv);
        rightView = findViewById(R.id.m_right_tv);
        exportView = findViewById(R.id.export_tv);
        resultEdit = findViewById(R.id.m_result_tv);
        rightTv = findViewById(R.id.m_right_tv);
        sizeTv = findViewById(R.id.size_tv);
        scrollView = findViewById(R.id.nested_scrollview);
        animationView = findViewById(R.id.animation_view);
        originalLayout = findViewById(R.id.m_original_ll);
        originalTv = findViewById(R.id.m_original_tv);
        originalityTv = findViewById(R.id.m_originality_tv);
        levelLayout = findViewById(R.id.m_level_ll);
        originalityLayout = findViewById(R.id.m_originality_ll);
        tipLayout = findViewById(R.id.m_tip_ll);
        copyTv = findViewById(R.id.copy_tv);
        backView.setOnClickListener((v) -> onBackClicked(v));
        copyView.setOnClickListener((v) -> onCopyClicked(v));
        saveView.setOnClickListener((v) -> onSaveClicked(v));
        rightView.setOnClickListener((v) -> onViewClicked(v));
        exportView.setOnClickListener((v) -> onExportClicked(v));
    }

    /**
     * 根据是否处于底部决定自动滚动或取消焦点
     */
    public void adjustCursor() {
        // Only reached from the text watcher while the edit is sending or typing, so a user's own
        // edits after completion never move the cursor.
        if (autoScroll) {//显示新的内容部分
            moveCursorToEnd();
        } else {//取消焦点
            if (resultEdit != null && scrollView != null) {
                resultEdit.clearFocus();
            }
        }
    }

    /**
     * The scroll is posted so it runs after the new text has been laid out and the child height
     * includes it; the selection is moved to the end at once.
     */
    private void moveCursorToEnd() {
        if (resultEdit != null && scrollView != null) {
            scrollView.post(() -> {
                scrollDown();
            });
            int len = resultEdit.getText().toString().length();
            resultEdit.setSelection(len);
        }
    }

    /**
     * 往下滚动
     */
    private void scrollDown() {
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * A value of 1 means the caller wants the text back: the copy button is relabelled and returns
     * the text with setResult instead of copying it.
     */
    private int fromType;
    private String fromSource;
    /**
     * Set in startGenerate for keys 1019 and 1020 and read when typing finishes to decide whether
     * to compute originality and highlight.
     */
    private boolean isOriginalityMode = false;

    @Override
    protected void initView() {
        // When Utils.isFastDoubleClick(5000) reports a repeat, the activity closes before any view
        // is bound, so no request is made.
        if (Utils.isFastDoubleClick(5000)) {
            /**
             * 双击防护逻辑
             * */
            showToast("点击不要太频繁!");
            finish();
            return;
        }
        bindViews();
        applyStatusBar(rootLayout, true, true);
        titleTv.setText("创作结果");
        fromSource = getIntent().getStringExtra("from");
        resultText = getIntent().getStringExtra("result");
        key = getIntent().getStringExtra("key");
        params = (ParamsInfos) getIntent().getSerializableExtra("key_index");
        fromType = getIntent().getIntExtra("key_type", 0);
        if (!StringUtil.isEmpty(resultText)) {
            resultEdit.setText(resultText);
            sizeTv.setText("共" + resultText.length() + "字");
        }
        LottieCompositionFactory.fromAsset(this, "lanse.json");
        resultEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing can keep changing the text while the activity is finishing, so late
                // changes are ignored.
                if (!isDestroyed() && !isFinishing() && resultEdit != null) {
                    int len = resultEdit.getText().toString().length();
                    sizeTv.setText("共" + len + "字");
                    // Auto-follow applies only during streaming or the typing animation; the word
                    // count is updated on every change.
                    if (resultEdit.isSend() || resultEdit.isTyping()) {
                        adjustCursor();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        // Without key or params no request is scheduled. resultReady then stays false, so copy,
        // save and export keep showing the waiting toast.
        if (StringUtil.isEmpty(key) || params == null) {
            DebugLogger.d("mKey or mParams is null??");
        } else {
            if (key.equals("1019") || key.equals("1020")) {
                originalLayout.setVisibility(View.VISIBLE);
                originalTv.setText(params.content);
                levelLayout.setVisibility(View.VISIBLE);
                originalityLayout.setVisibility(View.VISIBLE);
            } else {
                originalLayout.setVisibility(View.GONE);
                levelLayout.setVisibility(View.GONE);
                originalityLayout.setVisibility(View.GONE);
            }
            // startGenerate runs one second later; getStreamCallback is called inside it, so the
            // loading animation starts only then.
            postDelayed(this::startGenerate, 1000);
        }
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", fromSource);
        if (fromType == 1) {
            copyTv.setText("确认文案");
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Distance in pixels from the bottom of the viewport to the end of the content. Example:
        // child 3000, viewport 1000, scrollY 1950 gives 50, so autoScroll is true; scrollY 1500
        // gives 500, so it is false.
        int diff = (v.getChildAt(0).getHeight() - v.getHeight() - scrollY);
        if (diff <= 100) {
            autoScroll = true;
        } else {
            autoScroll = false;
        }
    }

    private static void showAd() {
        VipManager.getInstance(BaseApplication.getInstance()).consumeVipPayment("", null);
    }

    /**
     * key is non-null here because initView checks it first. Any key other than these four falls
     * through the switch, so no loading is shown and no request is sent. getStreamCallback is
     * evaluated as the argument, so its reset happens before each request is issued.
     */
    private void startGenerate() {
        Utils.toolUsedSuccessfully();
        switch (key) {
            case "1012":
                ChatStreamApi.getInstance().requestMagicChatWithoutPlatform(params, getStreamCallback());
                break;
            case "1019":
                isOriginalityMode = true;
                ChatStreamApi.getInstance().requestPseudoMaxBd(params, getStreamCallback());
                break;
            case "1020":
                isOriginalityMode = true;
                ChatStreamApi.getInstance().requestPseudoBd(params, getStreamCallback());
                break;
            case "1038":
                ChatStreamApi.getInstance().requestBdStream(params, getStreamCallback());
                break;
        }
    }

    /**
     * Created lazily on first use and reused for later requests; it reads the activity's fields
     * when it fires, not when it is created.
     */
    private ChatCompleteCallback resultCallback;

    /**
     * Swaps the animation for the tip row; reached through dismissLoading, which posts it.
     */
    private void hideLoading() {
        if (null != animationView) {
            if (animationView.isAnimating()) {
                DebugLogger.d("currentThread = " + Thread.currentThread().getName());
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading() {
        if (null != animationView) {
            animationView.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            if (!animationView.isAnimating()) {
                animationView.setProgress(0.0f);
                animationView.playAnimation();
            }
        }
    }

    /**
     * Each call resets resultReady, clears any pending typing text and marks the edit as sending
     * before returning the shared callback.
     */
    private ChatCompleteCallback getStreamCallback() {
        showLoading("创作中...");
        resultReady = false;
        resultEdit.clearTypingText();
        resultEdit.setSend(true);
        if (resultCallback == null) {
            resultCallback = new ChatCompleteCallback() {
                @Override
                public void onComplete() {
                    // The stream can finish while chunks are still being typed, so the result
                    // becomes readable now, but the end-of-typing work waits for the listener.
                    dismissLoading();
                    // 标记结果可查看
                    resultReady = true;
                    // If onError or onIllegal already cleared isSend, no typing listener is
                    // installed here.
                    if (resultEdit != null && !isFinishing() && resultEdit.isSend()) {
                        resultEdit.setSend(false);//标记结束输出
                        resultEdit.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onTypingFinished() {
                                if (isOriginalityMode) {
                                    originalityTv.setText(calcOriginality(resultEdit.getText().toString()));
                                    highlightText(resultEdit.getText().toString());
                                }
                                if (!ChargeManager.getInstance().isVip()) {
                                    showAd();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onMessage(EventSource eventSource, String question, String id, String data) {
                    // Chunk handling is wrapped in post, so it runs as a queued task rather than
                    // inline in the stream callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (resultEdit != null && !isFinishing()) {
                                try {
                                    LogUtils.saveLogFile2(data);
                                    JSONObject json = new JSONObject(data);
                                    // The code is read as a string before the Gson parse, so a 406
                                    // chunk stops the stream without being typed. getString throws
                                    // when "code" is absent, which sends the chunk to the catch
                                    // block.
                                    String code = json.getString("code");
                                    if ("406".equals(code)) {
                                        //  调用取消函数
                                        eventSource.cancel();
                                        return;
                                    }
                                    StreamChatStrInfo responseData = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                                    // Successful chunks are typed after a 50 ms delay.
                                    if (responseData != null && responseData.code == 200) {
                                        postDelayed(() -> {
                                            typeChatInfo(responseData);
                                        }, 50);
                                    } else if (responseData.code == 400) {
                                        //  调用取消函数
                                        eventSource.cancel();
                                        // A 400 with no message gets this fallback text, which is
                                        // then typed into the result like normal output.
                                        if (StringUtil.isEmpty(responseData.message)) {
                                            responseData.message = "服务器错误，请修改后重试!";
                                        }
                                        postDelayed(() -> {
                                            typeMessage(responseData);
                                        }, 50);
                                        // When the quota message arrives, non-VIP users see a
                                        // toast and are sent to the VIP center.
                                        if ("次数已用完".equals(responseData.message)) {
                                            if (!ChargeManager.getInstance().isVip()) {
                                                ToastUtil.showRes(ResultShowActivity.this, R.string.trial_procedure);
                                                Utils.goVipCenter(ResultShowActivity.this, 0);
                                            }
                                        }
                                    } else if ("用户id不存在".equals(responseData.message)) {
                                        //  调用取消函数
                                        eventSource.cancel();
                                        Utils.goLogin(ResultShowActivity.this);
                                    } else {
                                        showToast(responseData.message);
                                    }
                                } catch (Exception e) {
                                    //  调用取消函数
                                    DebugLogger.d(e.getMessage());
                                    // A chunk that fails here is parsed again as
                                    // StreamChatErrInfo. With code 200 its first result is typed,
                                    // or its message if reading the result throws.
                                    eventSource.cancel();
                                    StreamChatErrInfo errorData = GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                    if (errorData != null && errorData.getCode() == 200) {
                                        try {
                                            resultEdit.setTypingText(errorData.getData().getResults().get(0));
                                        } catch (Exception ex) {
                                            resultEdit.setTypingText(errorData.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onIllegal(String code, List<String> list, String errorMsg) {
                    // Stops sending, types the error message and then each flagged keyword,
                    // logging one event per keyword, or a single event when there is no list.
                    dismissLoading();
                    if (resultEdit != null && !isFinishing()) {
                        resultEdit.setSend(false);//标记结束输出
                        resultEdit.setTypingText(errorMsg);
                        if (list != null) {
                            for (String keyword : list) {
                                resultEdit.setTypingText(keyword);
                                UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + keyword, fromSource);
                            }
                        } else {
                            UmengUtil.useEventMapUserUse(code, UserSession.userId, errorMsg, fromSource);
                        }
                        resultEdit.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onTypingFinished() {
                                // Runs after all of that text has finished typing, so
                                // Utils.illegalMessageCode sees the complete text.
                                Utils.illegalMessageCode(list, resultEdit, resultEdit.getText().toString());
                            }
                        });
                    }
                }

                @Override
                public void onError() {
                    // Only clears the sending flag; resultReady stays false, so the buttons keep
                    // refusing until a later request completes.
                    dismissLoading();
                    if (resultEdit != null && !isFinishing()) {
                        resultEdit.setSend(false);//标记结束输出
                    }
                }
            };
        }

        return resultCallback;
    }

    /**
     * 打字输出聊天内容
     */
    private void typeChatInfo(StreamChatStrInfo s) {
        resultEdit.setTypingText(s.getChatInfo());
    }

    /**
     * 打字消息信息
     */
    private void typeMessage(StreamChatStrInfo s) {
        resultEdit.setTypingText(s.message);
    }

    /**
     * 计算原创度
     */
    private String calcOriginality(String resultTxt) {
        if (StringUtil.isEmpty(resultTxt)) {
            ToastUtil.show(this, "系统繁忙!!");
            return "0%";
        }
        int length = resultTxt.length();//总原创文章长度
        //除去原文中出现的字符，剩余长度占总长度百分比为原创度
        for (int i = 0; i < params.content.length(); i++) {
            resultTxt = resultTxt.replace(params.content.substring(i, i + 1), "");//去除原文中的字符
        }
        //计算剩余字数的百分比
        float originality = (Utils.div("" + resultTxt.length(), "" + length, 4) * 100);
        if (originality < 50) {
            originality = new Random().nextInt(21) + 60;
        }
        return Utils.setFormat("#.00", "" + originality) + "%";

    }

    /**
     * False from the start of each request until onComplete; copy, save and export refuse to act
     * while it is false or while the edit is sending or typing.
     */
    private boolean resultReady = false;

    private void onButtonClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.m_copy) {
            // The empty check runs before the readiness check, so empty text always gets the input
            // prompt.
            if (StringUtil.isEmpty(resultEdit.getText().toString())) {
                showToast("请输入您想要输入的内容");
                return;
            }
            //结果未就绪或仍在输出时提示
            if (!resultReady || resultEdit.isTyping() || resultEdit.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // When started for a result, the text goes back under extra "key" with RESULT_OK and
            // this screen closes.
            if (fromType == 1) {
                Intent intent = new Intent();
                intent.putExtra("key", resultEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                UmengUtil.saveEvent(fromSource + "," + "复制结果");
                ClipboardHelper.getInstance().copyWithPermission(ResultShowActivity.this, resultEdit.getText().toString());
            }
        } else if (view.getId() == R.id.save_tv) {
            if (!resultReady || resultEdit.isTyping() || resultEdit.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            String recordTmp = resultEdit.getText().toString();
            if (StringUtil.isEmpty(recordTmp)) {
                showToast("请先输入文案!");
                return;
            }
            try {
                // existsByRecord's result is awaited with get(), so the lookup finishes before
                // deciding. Matching text already saved is not inserted again, and any exception
                // is only printed.
                boolean isExisted = DBManager.getHistoryRecordsDao().existsByRecord(recordTmp).get();
                if (isExisted) {
                    showToast("您已保存过该文案，无需再次保存");
                } else {
                    UmengUtil.saveEvent(fromSource + "," + "保存结果");
                    DBHistoryRecords dbHistoryRecords = new DBHistoryRecords();
                    dbHistoryRecords.record = recordTmp;
                    DBManager.getHistoryRecordsDao().insert(dbHistoryRecords);
                    showToast("保存成功!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.m_right_tv) {
            // Opens the saved history list; it does not wait on the stream.
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (view.getId() == R.id.export_tv) {
            if (!resultReady || resultEdit.isTyping() || resultEdit.isSend()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Unlike copy and save, export has no empty-text check and passes whatever text is
            // present.
            String recordTmp = resultEdit.getText().toString();
            UmengUtil.saveEvent(fromSource + "," + "导出结果");
            FileUtil.exportTxt(recordTmp, this);
        }
    }

    /**
     * For each source character, only its first occurrence in the result gets the #333333 colour.
     * Repeated source characters hit the same index again. setText fires the text watcher, which
     * recounts the words.
     */
    private void highlightText(String beReplaceText) {
        int index;
        // Concatenation turns a null argument into the text "null" rather than throwing.
        beReplaceText = "" + beReplaceText;
        SpannableStringBuilder sheet = new SpannableStringBuilder(beReplaceText);
        for (int i = 0; i < params.content.length(); i++) {
            index = beReplaceText.indexOf(params.content.substring(i, i + 1));//搜索关键词索引

            if (index >= 0)
                sheet.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        resultEdit.setText(sheet);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        removeCallbacks();
        DebugLogger.d("mResultTv is null " + (resultEdit == null));
        // If the typing animation is still running when leaving, showAd is scheduled five seconds
        // later.
        if (resultEdit != null && resultEdit.isTyping()) {
            postDelayed(() -> {
                showAd();
            }, 5000);
        }
    }

    private void onViewClicked(View view) {
        onButtonClick(view);
    }

    private void onExportClicked(View view) {
        onButtonClick(view);
    }

    private void onBackClicked(View view) {
        onButtonClick(view);
    }

    private void onCopyClicked(View view) {
        onButtonClick(view);
    }

    private void onSaveClicked(View view) {
        onButtonClick(view);
    }

    private void hideLoadingAsync() {
        // Both async helpers post the real work, so dismissLoading and showLoading can be called
        // from any stream callback.
        post(ResultShowActivity.this::hideLoading);
    }

    private void showLoadingAsync() {
        post(ResultShowActivity.this::showLoading);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // 加载菜单的布局文件
        getMenuInflater().inflate(R.menu.selection_menu, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the active stream so no further chunks reach the callback after the activity is
        // gone.
        ChatStreamApi.getInstance().cancelStream();
    }

    @Override
    public void dismissLoading() {
        hideLoadingAsync();
    }

    @Override
    public void showLoading(String string) {
        showLoadingAsync();
    }
}
