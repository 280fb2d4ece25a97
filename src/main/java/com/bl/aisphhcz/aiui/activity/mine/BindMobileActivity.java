/*
 * Lets the user bind a phone number: an SMS code is requested for the entered number, the typed
 * code is compared with the one returned, and on a match the number is written into UserSession
 * and uploaded. Network callbacks report back by sending MSG_* messages to the shared handler,
 * which shows toasts, starts the resend countdown or finishes the screen. The same handler runs
 * countdownRunnable once a second. authCode and authPhone are only set together by a successful
 * code request, so a bind needs that request first. The "status" extra decides whether the skip
 * button is shown.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.network.SmsCodeRequester;
import com.bl.aisphhcz.network.UserInfoUpload;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;
import com.bl.aisphhcz.network.NetCallbacks;

public class BindMobileActivity extends BaseActivity {
    /**
     * Message codes read by the switch in handler.handleMessage.
     */
    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_TOAST = 1;
    private static final int MSG_FINISH = 3;
    private static final int MSG_FINISH_WITH_TOAST = 4;

    private LinearLayout rootLayout;
    private TextView titleView;
    private EditText phoneEditText, codeEditText;

    private View skipView, backView,codeClickView, bindButton;
    private TextView codeButton;
    private GradientView skipButton;
    /**
     * Seconds left, shown on codeButton. It starts at countdownTotal, set in initView, and is
     * reset to that value when it runs past zero.
     */
    private int countdown;
    private final int countdownTotal = 60;
    /**
     * type and status come from intent extras in initView. phone and inputCode are read again from
     * the fields on every click.
     */
    String phone, inputCode, type, status, authCode;
    /**
     * Number that the current authCode was sent to. A bind requires the field to still equal it,
     * so editing the number after requesting a code fails the check until a new code is requested.
     */
    private String authPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    /**
     * skipButton/skipView and codeButton/codeClickView each look up the same view id, one typed
     * for styling and one for clicks. All four listeners lead into onViewClick.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        phoneEditText = findViewById(R.id.m_phone_et);
        codeEditText = findViewById(R.id.m_code_et);
        codeButton = findViewById(R.id.m_code_tv);
        skipButton = findViewById(R.id.m_skip_tv);
        skipView = findViewById(R.id.m_skip_tv);
        backView = findViewById(R.id.m_back_iv);
        codeClickView = findViewById(R.id.m_code_tv);
        bindButton = findViewById(R.id.m_bind_tv);

        skipView.setOnClickListener(this::onSkipClicked);
        backView.setOnClickListener(this::onBackClicked);
        codeClickView.setOnClickListener(this::onCodeClicked);
        bindButton.setOnClickListener(this::onBindClicked);
    }

    private void onSkipClicked(View v) {
        onViewClick(v);
    }

    /**
     * Dispatches on view id. Skip and back both call consumeVipPayment("", null) before finishing,
     * as onBackPressed and a successful bind also do.
     */
    private void onViewClick(View v) {
        if (v.getId() == R.id.m_skip_tv || v.getId() == R.id.m_back_iv) {
            VipManager.getInstance(BindMobileActivity.this).consumeVipPayment("", null);
            finish();
        } else if (v.getId() == R.id.m_code_tv) {
            phone = phoneEditText.getText().toString();
            // The empty check comes before the format check so each failure gets its own toast. A
            // valid number starts requestAuthCode.
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(BindMobileActivity.this, "请输入手机号!");
            } else {
                if (PhoneUtils.isPhoneNumber(phone)) {
                    requestAuthCode();
                } else {
                    ToastUtil.show(BindMobileActivity.this, "手机号格式不正确!");
                }
            }
        } else if (v.getId() == R.id.m_bind_tv) {
            phone = phoneEditText.getText().toString();
            inputCode = codeEditText.getText().toString();
            // Checks run in the order phone present, phone format, code present. Each returns at
            // the first failure, so only one toast is shown.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(BindMobileActivity.this, "请输入手机号!");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.show(BindMobileActivity.this, "手机号格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtil.show(BindMobileActivity.this, "请输入验证码!");
               return;
            }

            // The code delivered by the server is checked locally
            if (inputCode.equals(authCode) && phone.equals(authPhone)) {
                bindMobile();
            } else {
                ToastUtil.show(BindMobileActivity.this, "验证码不正确!");
            }
        }
    }

    private void requestAuthCode() {
        SmsCodeRequester smsCodeRequester = new SmsCodeRequester(this);
        // Snapshots phone at request time. onSuccess pairs this value with the returned code, so
        // later edits to the field cannot attach the code to another number.
        final String requestedPhone = phone;
        smsCodeRequester.requestSmsCode(new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailed(String result) {
                // The failure text travels as msg.obj and is shown by the MSG_TOAST case.
                Message msg = new Message();
                msg.obj = result;
                msg.what = MSG_TOAST;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String code) {
                authCode = code;
                authPhone = requestedPhone;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phone);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops late messages once finish() has been called, so a reply arriving after the
            // screen is left neither shows a toast nor finishes again.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_CODE_SENT: {
                    ToastUtil.show(BindMobileActivity.this, "验证码已发送!");
                    startCountdown();
                    break;
                }
                case MSG_TOAST: {
                    String tip = (String) msg.obj;
                    ToastUtil.show(BindMobileActivity.this, tip);
                    break;
                }
                case MSG_FINISH: {
                    finish();
                    break;
                }
                case MSG_FINISH_WITH_TOAST: {
                    String tip = (String) msg.obj;
                    ToastUtil.show(BindMobileActivity.this, tip);
                    finish();
                    break;
                }
            }
        }
    };

    private void onBackClicked(View v) {
        onViewClick(v);
    }

    private void onBindClicked(View v) {
        onViewClick(v);

    }

    /**
     * Disables the code button and shows the current count at once. removeCallbacks first keeps a
     * single countdownRunnable pending, so ticks never stack up.
     */
    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText("获取验证码(" + countdown + "s)");
        codeButton.setTextColor(getResources().getColor(R.color.third_color));
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 1000);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the first tick shows 59 and the button reads 0s after 60 ticks.
            // The next tick takes countdown to -1, which resets it to 60 and re-enables the button
            // about 61 seconds after the code was sent.
            countdown--;
            if (countdown >= 0) {
                codeButton.setText("获取验证码(" + countdown + "s)");
                codeButton.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                codeButton.setText("获取验证码");
                countdown = countdownTotal;
                codeButton.setClickable(true);
                codeButton.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    private void onCodeClicked(View v) {
        onViewClick(v);

    }

    private void bindMobile() {
        // The new number is put into UserSession and saved before the upload. onFailed restores
        // and saves previousPhone, so a failed upload leaves the session holding the old number.
        final String previousPhone = UserSession.getInstance().telephone;
        UserSession.getInstance().telephone = phone;
        UserSession.getInstance().save();
        UserInfoUpload userInfoUpload = new UserInfoUpload(this);
        userInfoUpload.uploadUserInfo(new UserInfoUpload.UserInfoCallback() {
            @Override
            public void onFailed(String result) {
                UserSession.getInstance().telephone = previousPhone;
                UserSession.getInstance().save();
                Message msg = new Message();
                msg.what = MSG_TOAST;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String newPhone) {
                // Clears the isBind flag that initView stores when a status extra was given, posts
                // login_complete on the "refresh" RxBus tag, then finishes directly.
                status = "onSuccess";
                SPUtils.put("isBind", false);
                VipManager.getInstance(BindMobileActivity.this).consumeVipPayment("", null);
                RxBus.get().post("refresh", new CustomDialog("login_complete"));
                finish();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message and countdownRunnable from handler so none of them runs
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        VipManager.getInstance(BindMobileActivity.this).consumeVipPayment("", null);
    }

    @Override
    protected void initView() {
        bindViews();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        status = intent.getStringExtra("status");
        Utils.setStatusBar(this, rootLayout);
        titleView.setText("手机绑定");
        countdown = countdownTotal;
        // With no status extra the skip button is shown. With one, isBind is stored as true and
        // skip is hidden, leaving the back view and back key as the ways out.
        if (StringUtil.isEmpty(status)) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            SPUtils.put("isBind", true);
            skipButton.setVisibility(View.GONE);

        }
    }

}
