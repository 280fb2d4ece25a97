/*
 * Collects a satisfaction score and optional text, then sends them through FeedbackApi. The rating
 * listener keeps `score` as a string, and a text watcher keeps `content` and the character counter
 * up to date. Submitting needs a score and a logged-in session; without a session the user is sent
 * to PreLoginActivity instead. A successful request closes the screen, and a failed one leaves it
 * open for another try.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.FeedbackApi;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class EvaActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleText;

    private SimpleRatingBar ratingBar;
    private EditText inputEdit;
    private TextView limitText;

    private View backView;
    private View submitView;

    /**
     * Latest text of the input field; it stays null until the user types, and submitEvaluation
     * sends "" in that case.
     */
    String content;
    /**
     * Rating as text, e.g. 3.5f becomes "3.5"; it stays null until the rating bar reports a
     * change, which blocks submission.
     */
    String score;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);

        titleText.setText("满意度测评");

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                content = inputEdit.getText().toString();
                // The counter only displays the length, e.g. 12 characters show "12/200"; this
                // watcher does not cap the input.
                limitText.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                score = rating + "";
            }
        });

    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        ratingBar = findViewById(R.id.m_eva_star);
        inputEdit = findViewById(R.id.m_input_et);
        limitText = findViewById(R.id.m_limit_tv);
        backView = findViewById(R.id.m_back_iv);
        submitView = findViewById(R.id.m_eva_tv);

        backView.setOnClickListener(view -> onBackClick(view));
        submitView.setOnClickListener(view -> onSubmitClick(view));
    }

    private void onBackClick(View view) {
        onClick(view);
    }

    private void onSubmitClick(View view) {
        onClick(view);
    }

    /**
     * Both click wrappers route here, and the view id picks the action.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_eva_tv) {
            if (StringUtil.isEmpty(score)) {
                ToastUtil.show(this, "请给满意度打分!");
            } else {
                // With no session the request is not sent and the login screen opens instead.
                if (UserSession.getInstance().isLoggedIn()) {
                    // The loading indicator shown here is dismissed in both callbacks below.
                    showLoading("提交中...");
                    submitEvaluation();
                } else {
                    PreLoginActivity.start(this);
                }
            }
        }
    }

    //提交满意度
    private void submitEvaluation() {

        FeedbackApi api = new FeedbackApi(this);
        // Score and text are joined with "|", e.g. "4.0|fast service", or "4.0|" when nothing was
        // typed.
        api.submitFeedback("满意度测评", "满意度", score + "|" + (content == null ? "" : content),
                "", "", new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();

                        ToastUtil.show(EvaActivity.this, "满意度测评已提交!");

                        // The activity finishes only on success; on failure the user stays on the
                        // screen and can submit again.
                        finish();
                    }

                    @Override
                    public void onFailed(String failedJson) {
                        ToastUtil.show(EvaActivity.this, "满意度提交失败!");

                        dismissLoading();
                    }
                });
    }

}
