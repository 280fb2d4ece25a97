/*
 * Screen that checks a piece of text for sensitive words, starting from text passed in the "input"
 * intent extra or typed into the box. The back, delete and check views all route through
 * handleClick. A check first goes through Utils.userTools, and only its login-success callback
 * starts SensitivityCheckUtils.tweetSensitivityCheck2, whose callbacks show toasts and dismiss the
 * loading indicator. Separately, checkText receives a status and keyword list and posts a message
 * code to messageHandler, which does the UI work. Highlighting colours matches in the inputText
 * field and the keywords field, which the click path and checkText fill.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ApiCallbacks.TextCheckCallback;

import androidx.annotation.NonNull;

public class CheckWordsActivity extends BaseActivity implements TextCheckCallback {
    private LinearLayout rootLayout;
    private TextView titleTv;
    private TextView countTv;
    private EditText inputEdit;
    private View backView,deleteView,checkView;
    /**
     * Set from the intent extra in initView and again from the edit box on every check click; the
     * handler's highlighting builds its spannable from this field, not from whatever the box holds
     * at that moment.
     */
    String inputText;
    private final String pageTitle = "敏感词检测";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_words;
    }

    private void bindViews(){
        rootLayout = findViewById( R.id.m_root_ll);
        titleTv = findViewById( R.id.m_title_tv);
        countTv = findViewById( R.id.m_size_tv);
        inputEdit = findViewById( R.id.m_input_et);
        backView = findViewById( R.id.m_back_iv);
        deleteView = findViewById( R.id.m_delete_ll);
        checkView = findViewById( R.id.m_check_tv);

        backView.setOnClickListener(this::onBackClick);
        deleteView.setOnClickListener(  this::onDeleteClick);
        checkView.setOnClickListener(  this::onCheckClick);

    }
    private void onCheckClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onDeleteClick(View view) {
        handleClick(view);
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleTv.setText(pageTitle);
        inputText = getIntent().getStringExtra("input");
        if (!StringUtil.isEmpty(inputText)) {
            inputEdit.setText(inputText);
            // Counter text is the String length over 4500, for example "你好" gives "2/4500";
            // nothing in this class stops input past 4500.
            countTv.setText(inputEdit.getText().toString().length() + "/4500");
        }
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countTv.setText(inputEdit.getText().toString().length() + "/4500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Replaced as a whole by checkText when the status is 1, then read by the handler's 2000 case.
     */
    List<String> keywords = new ArrayList<>();

    /**
     * Created in a field initializer without a Looper argument, so it is bound to the looper of
     * the thread that constructs the activity. Codes: 1000 no sensitive words, 2000 highlight
     * keywords, 3000 failure. Any other code is ignored.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // Drops messages once the activity is finishing, so no toast or setText reaches a
            // closing screen.
            if (isFinishing()) return false;
            switch (msg.what) {
                case 1000:
                    ToastUtil.show(CheckWordsActivity.this, "未检测到敏感词汇!");
                    break;
                case 2000:
                    SpannableStringBuilder builder = new SpannableStringBuilder(inputText);

                    for (int i = 0; i < keywords.size(); i++) {
                        // Every "&" is removed from a keyword before searching, and indexOf from 0
                        // finds only the first occurrence. With inputText "abcab" and keyword
                        // "a&b", the search term is "ab", so start is 0 and count is 2. Only [0,2)
                        // is coloured and underlined; the second "ab" at index 3 is not.
                        int start = inputText.indexOf(keywords.get(i).replaceAll("&", ""));
                        int count = keywords.get(i).replaceAll("&", "").length();
                        // A keyword that does not appear gives -1 and is skipped without a span.
                        if (start >= 0) {
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F4496D"));
                            builder.setSpan(span, start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            UnderlineSpan underlineSpan = new UnderlineSpan();
                            builder.setSpan(underlineSpan, start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    inputEdit.setMovementMethod(LinkMovementMethod.getInstance());
                    inputEdit.setText(builder);
                    ToastUtil.show(CheckWordsActivity.this, "检测到敏感词汇!");
                    break;
                case 3000:
                    ToastUtil.show(CheckWordsActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });

    @Override
    public void checkText(int check, List<String> keywords, String inputText) {
        dismissLoading();
        // dismissLoading runs for every status. Status 0 posts 1000, status 1 stores the list and
        // posts 2000, and any other value posts 3000.
        if (check == 0)
            messageHandler.sendEmptyMessage(1000);
        else if (check == 1) {
            // Assigned before the message is sent, so the handler sees the new list when it runs.
            this.keywords = keywords;
            messageHandler.sendEmptyMessage(2000);
        } else {
            messageHandler.sendEmptyMessage(3000);
        }
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            inputEdit.setText("");
        } else if (view.getId() == R.id.m_check_tv) {
            // The box text is captured here so the callbacks below and the highlighting use the
            // text that was sent.
            inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtil.show(this, "请输入文案!");
                return;
            }
            Utils.userTools(this, new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "敏感词检测");

                    showLoading("检测中...");
                    // Only the two-argument failure with a message string posts code 3000. The
                    // single-message failure just dismisses loading, and the list failure reports
                    // the first word itself.
                    SensitivityCheckUtils.tweetSensitivityCheck2(CheckWordsActivity.this, inputText, new ResponseCallback() {
                        @Override
                        public void onFailed(String message) {
                            dismissLoading();
                        }

                        @Override
                        public void onFailed(String code, String message) {
                            dismissLoading();
                            messageHandler.sendEmptyMessage(3000);

                        }

                        @Override
                        public void onFailed(String code, List<String> aiContent) {

                            dismissLoading();
                            // Anything thrown here is printed and swallowed. An empty or null
                            // aiContent fails at get(0), leaving loading dismissed with no toast.
                            try {
                                showToast("敏感词：" + aiContent.get(0));
                                Utils.illegalMessageCode(aiContent, inputEdit, inputText);
                                Utils.toolUsedSuccessfully();
                                UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + aiContent.get(0), "敏感词检测");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String sensitivityContent) {
                            showToast("无敏感词");
                            dismissLoading();
                            Utils.toolUsedSuccessfully();
                        }
                    });

                }
            });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending handler messages so none are delivered after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
    }
}
