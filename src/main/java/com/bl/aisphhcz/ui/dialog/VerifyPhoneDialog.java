/*
 * Lets the user attach a phone number to the session after proving it with an SMS code. The code
 * button validates the number and requests a code. On success, it stores the returned code with
 * the number it was sent to and locks the button for a 60-second countdown. The bind button
 * accepts only a matching code for the same number. It then sets the session telephone and uploads
 * user info, keeping the change on success and restoring the old number on failure.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.network.SmsCodeRequester;
import com.bl.aisphhcz.network.UserInfoUpload;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.app.manager.UserSession;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtil;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class VerifyPhoneDialog extends Dialog implements View.OnClickListener {

    /**
     * Handler message codes: 0 shows the sent toast and starts the countdown, and 1 shows msg.obj
     * as a toast.
     */
    private final static int MSG_CODE_SENT = 0, MSG_TOAST = 1;
    private int countdown;

    Context context;
    TextView codeButton;
    TextView cancelButton;
    TextView bindButton;
    EditText phoneEdit;
    EditText codeEdit;

    /**
     * serverCode and codePhone stay null until a code request succeeds, so binding before that
     * always ends in the wrong-code toast.
     */
    String inputCode ,phone,serverCode,codePhone;

    private final int codeTimeout = 60;


    public VerifyPhoneDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone);
        // Width is the screen width minus 80 dp converted to pixels, leaving a side margin; height
        // follows the content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        codeButton = findViewById(R.id.m_code_tv);
        cancelButton = findViewById(R.id.m_cancle_tv);
        bindButton = findViewById(R.id.m_bind_tv);

        // The countdown starts at 60 and is reset to codeTimeout after each run, so every request
        // locks the button for the same span.
        countdown = 60;

        codeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so
     * messages posted from the request callbacks are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VerifyPhoneDialog.MSG_CODE_SENT:
                    ToastUtil.show(context, "验证码已发送!");
                    startCountdown();
                    break;
                case VerifyPhoneDialog.MSG_TOAST:
                    String info = (String) msg.obj;
                    ToastUtil.show(context, info);
                    break;
                default:
                    break;
            }
        }
    };

    private void bindPhone(){
        final String previousPhone = UserSession.getInstance().telephone;
        // The session is changed before the upload starts and is saved only on success;
        // previousPhone lets the failure path undo the change.
        UserSession.getInstance().telephone = phone;
        UserInfoUpload requester = new UserInfoUpload(context);
        requester.uploadUserInfo(new UserInfoUpload.UserInfoCallback() {
            @Override
            public void onSuccess(String result) {
                UserSession.getInstance().save();
                dismiss();
                Message msg = new Message();
                msg.what = VerifyPhoneDialog.MSG_TOAST;
                msg.obj = "认证成功!";
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(String message) {
                UserSession.getInstance().telephone = previousPhone;
                Message msg = new Message();
                msg.what = VerifyPhoneDialog.MSG_TOAST;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Runs once a second: from 60 it shows 59, 58 and so on down to 0. On the next tick, countdown
     * reaches -1, and the task restores the label, resets the count to 60 and makes the button
     * clickable again.
     */
    private Runnable countdownTask = new Runnable() {
        public void run() {
            countdown--;
            if (countdown >= 0) {
                codeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                codeButton.setText("获取验证码");
                countdown = codeTimeout;
                codeButton.setClickable(true);
                codeButton.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        }
    };

    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
        // Removing any pending task first keeps a single countdown chain, so a second success
        // cannot double the tick rate.
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
    }

    private void requestAuthCode() {
        SmsCodeRequester requester = new SmsCodeRequester(context);
        // Captures the number at request time, so a later edit of the field cannot be taken for
        // the number that received the code.
        final String requestedPhone = phone;
        requester.requestSmsCode(new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                serverCode = result;
                codePhone = requestedPhone;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailed(String message) {
                Message msg = new Message();
                msg.what = VerifyPhoneDialog.MSG_TOAST;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        }, phone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_code_tv) {
            phone = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(context, "请输入手机号!");
            } else if (PhoneUtils.isPhoneNumber(phone)) {
                requestAuthCode();
            } else {
                ToastUtil.show(context, "手机号格式不正确!");
            }
        } else if (id == R.id.m_cancle_tv) {
            dismiss();
        } else if (id == R.id.m_bind_tv) {
            phone = phoneEdit.getText().toString();
            inputCode = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(context, "请输入手机号!");
            } else if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.show(context, "手机号格式不正确!");
            } else if (TextUtils.isEmpty(inputCode)) {
                ToastUtil.show(context, "请输入验证码!");
            } else if (!inputCode.equals(serverCode) || !phone.equals(codePhone)) {
                ToastUtil.show(context, "验证码不正确!");
            } else {
                bindPhone();
            }

        }
    }
}
