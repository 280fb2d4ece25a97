/*
 * Runs a login screen that signs the user in by phone number plus SMS code, or through WeChat, QQ
 * or a Xiaomi account. Every route ends in LoginManager, which reports back through onSuccess or
 * onFailed. View clicks all funnel into handleClick, which checks the input and requires the
 * agreement tick (agreed) before any login starts, either through afterConsent or an inline
 * consent dialog. Callback results are wrapped in Messages and sent to a handler built on the
 * activity's own thread, so view work happens there; the same handler drives the 60-second resend
 * countdown. The code returned by the SMS request is kept with the phone it was requested for and
 * compared locally before loginBySms runs.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.bl.painting.AppConstants;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.LoginManager;
import com.bl.aisphhcz.network.SmsCodeRequester;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.Map;

import androidx.annotation.Nullable;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

/**
 * Acts as the LoginCallback that LoginManager reports to, and as the OnLoginProcessListener that
 * receives the Xiaomi SDK's login result in finishLoginProcess.
 */
public class MobileLoginActivity extends BaseActivity implements LoginManager.LoginCallback,
        OnLoginProcessListener {
    private ImageView choiceImage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }
    private View xiaomiView;
    UMShareAPI shareApi;
    private View choiceView;
    private View loginView;

    private View mobileLoginView;

    private View wxView;
    private TextView codeTextView;
    /**
     * Seconds left before another code can be requested. It is set to maxCountdown in initView and
     * again when a countdown runs out.
     */
    private int countdown;
    private final int maxCountdown=60;
    /**
     * Time of the back press that opened the exit window. A value of 0 means no press has been
     * recorded yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Read from the launching intent's "key" extra. When true, back needs a double press to exit
     * the whole app, and the back icon is hidden.
     */
    private boolean exitConfirm = false;
    public final int exitIntervalMs = 2000;//点击退出时间

    private View privacyView;
    private View qqView;
    MiAccountInfo accountInfo;
    private View codeView;
    private EditText codeEdit;
    private EditText phoneEdit;
    private View userStatementView;
    /**
     * The agreement tick. The checkbox toggles it, and the consent dialog sets it to true. Every
     * login route checks it first.
     */
    boolean agreed=false;
    String phone;
    String code;
    /**
     * Holds the code returned by a successful SMS request, while codePhone holds the number it was
     * requested for. Both stay null until a request succeeds, so before then
     * code.equals(verifyCode) is false and a login tap only shows the wrong-code toast.
     */
    String verifyCode;
    String codePhone;
    public final int msgLoginSuccess = 0;
    public final int msgLoginFailed = 1;
    public final int msgCodeSent=2;
    public final int msgToast=3;
    /**
     * Every branch below touches views or finishes the activity, which is why the callbacks post
     * Messages here instead of acting directly. Returning false lets the Handler's own
     * handleMessage run afterwards.
     */
    private final Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case msgCodeSent:
                    ToastUtil.showToast(MobileLoginActivity.this,"验证码已发送!");
                    startCountdown();
                    break;
                case msgLoginSuccess:
                    // Saves the current version code under "version" before closing the screen
                    // after a successful login.
                    SPUtils.put("version", Utils.getVersionCode());
                    dismissLoading();
                    finish();
                    break;
                case msgLoginFailed:
                    // obj carries the failure text that onFailed placed in the message.
                    String response = (String) msg.obj;
                    dismissLoading();
                    Toast.makeText(MobileLoginActivity.this, response, Toast.LENGTH_SHORT).show();
                    break;
                case msgToast:
                    String content = (String) msg.obj;
                    Toast.makeText(MobileLoginActivity.this,content,Toast.LENGTH_SHORT).show();
                    break;
                case 2000:
                    loginByPhone();
                    break;
            }
            return false;}

    });

    /**
     * Locks the code button, shows the seconds left and schedules the first tick one second later.
     * countdown must already be maxCountdown, which initView and the tick's reset both ensure.
     */
    private void startCountdown() {
        codeTextView.setClickable(false);
        codeTextView.setText("获取验证码("+ String.valueOf(countdown)+"s)");
        codeTextView.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownRunnable,1000);
    }

    /**
     * Each tick decrements first. Starting from 60, the label shows 59 down to 0 and reschedules
     * each time. On the tick that makes it -1, the label is restored, countdown goes back to 60
     * and the button is re-enabled.
     */
    private Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            countdown--;
            if(countdown>=0) {
                codeTextView.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                codeTextView.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this,1000);
            }else{
                codeTextView.setText("获取验证码");
                countdown=maxCountdown;
                codeTextView.setClickable(true);
                codeTextView.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    /**
     * Posts to the handler instead of dismissing the loading view here, so that the dismissal and
     * finish() run on the handler's thread.
     */
    @Override
    public void onSuccess() {
        Message message = new Message();
        message.what = msgLoginSuccess;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String info) {
        Message message = new Message();
        message.what = msgLoginFailed;
        message.obj = info;
        handler.sendMessage(message);
    }

    /**
     * These click wrappers all forward the same view to handleClick, which picks the action by
     * view id.
     */
    private void onCodeClick(View view) {
        handleClick(view);
    }

    private void onPrivacyClick(View view) {
        handleClick(view);
    }


    private void onLoginClick(View view) {
        handleClick(view);
    }

    private void onMobileLoginClick(View view) {
        handleClick(view);
    }

    private void onXiaomiClick(View view) {
        handleClick(view);
    }

    private void onUserStatementClick(View view) {
        handleClick(view);
    }

    private void onQqClick(View view) {
        handleClick(view);
    }

    private void onWxClick(View view) {
        handleClick(view);
    }

    private void onChoiceClick(View view) {
        handleClick(view);
    }

    /**
     * Hands the built account parameters to LoginManager, with this activity as the callback that
     * receives the result.
     */
    private void doThirdPartyLogin(ParamsInfos paramInfo){
        LoginManager manager = LoginManager.getInstance(this);
        manager.loginByParams(paramInfo, this);
    }

    /**
     * Sends only the phone number. The SMS code was already checked locally in handleClick.
     */
    private void loginByPhone(){
        LoginManager manager = LoginManager.getInstance(this);
        manager.loginBySms(phone, this);
    }

    /**
     * Receives the result of shareApi.getPlatformInfo. onError and onCancel post "hide_logining"
     * on the "refresh" tag to undo the "logining" post that loginWith makes.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // Only a platform whose name contains "wx" or equals "qq" goes on to login. Any other
            // platform name does nothing.
            if(platform.getName().contains("wx") || platform.getName().equals("qq")){
                ParamsInfos items=new ParamsInfos();
                items.authtype=platform.getName().equals("qq")?"qq":"weixin";
                items.authname=map.get("name");
                // The password is the unionid with "bl" appended, so a unionid of "abc" gives
                // "abcbl".
                items.authpassword=map.get("unionid") +"bl";
                items.authunionid=map.get("unionid");
                items.name= map.get("name");
                // A gender value equal to "男" becomes "m"; any other value becomes "f".
                items.sex= String.valueOf((map.get("gender").equals("男")?"m":"f"));
                items.qq="";
                items.telephone="";
                items.weixin="";
                items.email="";
                items.photo=map.get("iconurl");
                doThirdPartyLogin(items);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            RxBus.get().post("refresh", new CustomDialog("hide_logining"));
            String errorCause=throwable.getMessage();
            // A toast appears only when the error message says the app is not installed. The
            // platform name picks which app the toast asks for.
            if(errorCause.contains("没有安装应用")){
                if(platform.getName().contains("wx")){
                    ToastUtil.showToast(MobileLoginActivity.this,"请先安装微信！");
                }else if(platform.getName().equals("qq")){
                    ToastUtil.showToast(MobileLoginActivity.this,"请先安装QQ！");
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            RxBus.get().post("refresh", new CustomDialog("hide_logining"));
        }
    };

    private void handleClick(View view) {
        // Checks that the phone field is non-empty and well formed before requesting a code. The
        // number is saved in phone for requestAuthCode.
        if(view.getId()==R.id.m_code_tv) {
            phone = phoneEdit.getText().toString();
            if(StringUtil.isEmpty(phone)){
                ToastUtil.showToast(this,"请输入手机号!");
                return;
            }
            if(!PhoneUtils.isPhoneNumber(phone)){
                ToastUtil.showToast(this,"手机号格式不正确!");
                return;
            }
            requestAuthCode();
        } else if (view.getId()==R.id.m_login_tv){
            code = codeEdit.getText().toString();
            phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(this,"请输入手机号!");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.showToast(this,"手机号格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(this,"请输入验证码!");
                return;
            }
            if(!agreed){
                DialogUtils.showConsentDialog(this, new BaseDialog.DialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        agreed=true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                    }
                });
                return;
            }
            // the verification code must match the number it was sent to
            if(!code.equals(verifyCode) || !phone.equals(codePhone)){
                ToastUtil.showToast(this,"验证码不正确!");
                return;
            }
            // The loading view stays up until the handler dismisses it on msgLoginSuccess or
            // msgLoginFailed.
            showLoading("登录中...");
            loginByPhone();
        } else if(view.getId()==R.id.m_choice_iv){
            if(agreed) {
                agreed = false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            }else{
                agreed = true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if(view.getId()==R.id.user_statement){
            HelpActivity.startWithTitle(this,"用户服务条款", Utils.getUserStatementUrl());
        } else if(view.getId()==R.id.privacy){
            HelpActivity.startWithTitle(this,getString(R.string.app_name)+"隐私政策",Utils.getPricacyUrl());
        } else if(view.getId()==R.id.m_mobile_ll){
            Intent intent=new Intent(this, MobileLoginActivity.class);
            startActivity(intent);
            finish();
        } else if(view.getId()==R.id.wx){
            loginWith(SHARE_MEDIA.WEIXIN);
        } else if(view.getId()==R.id.qq){
            loginWith(SHARE_MEDIA.QQ);
        } else if(view.getId()==R.id.xiaomi) {
            // The SDK reports the result to finishLoginProcess on this activity.
            afterConsent(() -> MiCommplatform.getInstance().miLogin(MobileLoginActivity.this,  MobileLoginActivity.this, 0, "mi_sdk", null));
        }
    }

    /** Requests the platform's authorization, once the agreement is ticked. */
    private void loginWith(SHARE_MEDIA platform) {
        afterConsent(() -> {
            // The result arrives in authListener. The "logining" post is made right after the
            // request.
            shareApi.getPlatformInfo(MobileLoginActivity.this, platform, authListener);
            RxBus.get().post("refresh", new CustomDialog("logining"));
        });
    }

    /** Runs next at once when the agreement is ticked; else asks for consent first, ticks it, then runs next. */
    private void afterConsent(Runnable next) {
        // When consent is given in the dialog, the box is ticked and next still runs, so the
        // chosen login continues without a second tap.
        if(agreed) {
            next.run();
            return;
        }
        DialogUtils.showConsentDialog(this, new BaseDialog.DialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                agreed=true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                next.run();
            }
        });
    }

    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo miAccountInfo) {
        switch (code) {
            // Only -3007 with a non-null account leads to a login request. The other codes show a
            // toast, and the default case shows the raw code.
            case -4002:
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                break;
            case -3007:
                accountInfo=miAccountInfo;
                if (accountInfo == null) break;
                ParamsInfos item=new ParamsInfos();
                item.authtype="xiaomi";
                item.authname=accountInfo.getNickName();
                // The Xiaomi session id serves as the password and the uid as the union id. Sex is
                // fixed to "m".
                item.authpassword=accountInfo.getSessionId();
                item.authunionid=accountInfo.getUid();
                item.name=accountInfo.getNickName();
                item.sex="m";
                item.qq="";
                item.telephone="";
                item.weixin="";
                item.email="";
                item.photo=accountInfo.getHeadImg();
                doThirdPartyLogin(item);
                // The uid is saved as soon as the login request is issued, before LoginManager
                // reports any result.
                SPUtils.put("xiaomi_uid",accountInfo.getUid());
                break;
            case -1001:
                Toast.makeText(this, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "返回码:" + code, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * msgCodeSent is posted before the request, so the toast and countdown start without waiting
     * for the server. requestedPhone captures the number now, so a later edit to phone cannot
     * change which number the stored code belongs to.
     */
    private void requestAuthCode(){
        handler.sendEmptyMessage(msgCodeSent);
        final String requestedPhone = phone;
        SmsCodeRequester smsCodeRequester = new SmsCodeRequester(this);
        smsCodeRequester.requestSmsCode(new ResponseCallback() {
            @Override
            public void onFailed(String errorCause) {
                Message message=new Message();
                // Shows this fixed text whatever errorCause says.
                message.obj="短信条数超出每日最大值";
                message.what=msgToast;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String response) {
                verifyCode=response;
                codePhone=requestedPhone;
            }
        },phone);
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(findViewById(R.id.m_root_ll));
        Intent intent=getIntent();
        if(intent!=null){
            exitConfirm=intent.getBooleanExtra("key",false);
        }
        countdown=maxCountdown;
        shareApi=UMShareAPI.get(this);
        Utils.UMInit(this);
        if("xiaomi2".equals(AppConstants.cachedUserId)) {
            findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.xiaomi).setVisibility(View.GONE);
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (MobileLoginActivity.this.exitConfirm) {
                    long currentTime = System.currentTimeMillis();
                    // For example, a first press at 10000 ms stores the time and shows the toast.
                    // A second press at 11500 ms is 1500 ms later, within 2000 ms, so every
                    // activity is finished. A second press at 12500 ms is 2500 ms later, so it
                    // starts a new window instead.
                    if (MobileLoginActivity.this.lastBackPressTime == 0 || currentTime - MobileLoginActivity.this.lastBackPressTime > exitIntervalMs) {
                        MobileLoginActivity.this.lastBackPressTime = currentTime;
                        showToast("再按一次退出程序");
                    } else {
                        BaseApplication.getInstance().finishAllActivities();
                    }
                } else {
                    finish();
                }
            }
        });
        if (exitConfirm) {
            findViewById(R.id.m_back_iv).setVisibility(View.GONE);
        }
    }
    /**
     * codeView and codeTextView are the same view, bound twice: once as a TextView for the
     * countdown label and once for its click listener.
     */
    private void bindViews() {
        phoneEdit = (EditText)findViewById(R.id.m_phone_et);
        codeEdit=(EditText)findViewById(R.id.m_code_et);
        codeTextView=(TextView)findViewById(R.id.m_code_tv);
        choiceImage=(ImageView)findViewById(R.id.m_choice_iv);
        codeView = (View)findViewById(R.id.m_code_tv);
        loginView = (View)findViewById(R.id.m_login_tv);
        choiceView = (View)findViewById(R.id.m_choice_iv);
        userStatementView = (View)findViewById(R.id.user_statement);
        privacyView = (View)findViewById(R.id.privacy);
        mobileLoginView = (View)findViewById(R.id.m_mobile_ll);
        wxView = (View)findViewById(R.id.wx);
        qqView = (View)findViewById(R.id.qq);
        xiaomiView = (View)findViewById(R.id.xiaomi);
        codeView.setOnClickListener(view -> onCodeClick(view));
        loginView.setOnClickListener(view -> onLoginClick(view));
        choiceView.setOnClickListener(view -> onChoiceClick(view));
        userStatementView.setOnClickListener(view -> onUserStatementClick(view));
        privacyView.setOnClickListener(view -> onPrivacyClick(view));
        mobileLoginView.setOnClickListener(view -> onMobileLoginClick(view));
        wxView.setOnClickListener(view -> onWxClick(view));
        qqView.setOnClickListener(view -> onQqClick(view));
        xiaomiView.setOnClickListener(view -> onXiaomiClick(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to UMShareAPI so that the authorization started by
        // getPlatformInfo can complete and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick and queued messages, so none of them touch views or
        // call finish() after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
