/*
 * Lets the signed-in user edit their name and phone number and log out, reading and writing the
 * shared UserSession singleton. initView fills the fields from the session. When no number is
 * stored, the phone field shows a placeholder and cannot take focus, and tapping it opens
 * BindMobileActivity. Save checks both fields, writes them and the WeChat text into the session,
 * saves locally, then uploads through UserInfoUpload. On upload success it posts an RxBus
 * "refresh" event and closes. Logout clears the session and VIP settings and posts the same event.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.UserInfoUpload;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

public class UserInfoActivity extends BaseActivity {
    private View backButton;
    private LinearLayout rootLayout;
    private TextView titleView;
    private View logoutButton;
    private TextView logoutText;
    private EditText usernameEdit;
    private EditText phoneEdit;
    private TextView wechatText;
    private View phoneContainer;
    private View saveButton;

    private void onBackClicked(View v) {
        handleClick(v);
    }


    /**
     * Logs out locally. The "1185" reply is ignored except on failure. Compared with account
     * deletion, this keeps files but also clears deviceId.
     */
    private void logout() {
        // The session fields below are cleared immediately, without waiting for this request.
        HttpClient.sendRequest(this, "1185", "", new ResponseCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
            }
        });

        // Removes the stored WeChat authorization, passing no listener.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN , null);

        // Reset values: strings become empty, gender becomes 2, netCoins becomes 0 and musicIds
        // becomes a new empty list; save() then persists them.
        UserSession.getInstance().userName = "";
        UserSession.getInstance().email = "";
        UserSession.getInstance().gender = 2;
        UserSession.getInstance().qq = "";
        UserSession.getInstance().telephone = "";
        UserSession.getInstance().weixin = "";
        UserSession.getInstance().photo = "";
        UserSession.getInstance().netCoins = 0;
        UserSession.getInstance().authName = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().authType = "";
        UserSession.getInstance().authUnionid = "";
        UserSession.getInstance().province = "";
        UserSession.getInstance().city = "";
        UserSession.getInstance().area = "";
        UserSession.getInstance().serverUpdateIndex = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().userId = "";
        UserSession.getInstance().sessionId = "";
        UserSession.getInstance().deviceId = "";
        UserSession.getInstance().musicIds = new ArrayList<>();
        UserSession.getInstance().serverUpdateIndex = "";
        UserSession.getInstance().save();
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Same "refresh" event that a successful save posts, so listeners see one signal for both
        // changes.
        RxBus.get().post("refresh", new CustomDialog("userinfo"));
        finish();
    }

    /**
     * Set by the save branch of handleClick just before saveUserInfo reads them; nothing else
     * assigns them.
     */
    String newPhone;
    String newUsername;
    /**
     * The session is changed and saved before the upload starts, so the local values stay changed
     * even if the upload fails. Only success posts refresh and closes the screen.
     */
    private void saveUserInfo() {
        UserSession.getInstance().userName = newUsername;
        UserSession.getInstance().telephone = newPhone;
        UserSession.getInstance().weixin   = wechatText.getText().toString();
        UserSession.getInstance().save();
        new UserInfoUpload(this).uploadUserInfo(new UserInfoUpload.UserInfoCallback() {
            @Override
            public void onSuccess(String message) {
                RxBus.get().post("refresh", new CustomDialog("userinfo"));
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(String message) {
                showToast("保存失败");
            }
        });
    }

    private void handleClick(View v) {
        int id = v.getId();
        if(id == R.id.m_back_iv) {
            finish();
        }else if(id == R.id.m_right_tv) {
            logout();
        }else if (id == R.id.m_phone_et) {
            // Passes the stored authtype, or "weixin" when none is stored, to the bind screen,
            // then finishes this one.
            String type = (String) SPUtils.get("authtype", "weixin");
            Intent intent = new Intent();
            intent.setClass(this, BindMobileActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        }else if (id == R.id.m_save_tv) {
            newPhone = phoneEdit.getText().toString();
            newUsername = usernameEdit.getText().toString();
            // The placeholder counts as empty. With no number bound, save therefore stops at the
            // enter-phone toast. The phone is checked before the username.
            if (newPhone.equals("绑定手机号"))
                newPhone = "";
            if (StringUtil.isEmpty(newPhone)) {
                ToastUtil.show(this, "请输入手机号");
            } else if (StringUtil.isEmpty(newUsername)) {
                ToastUtil.show(this, "请输入用户名");
            } else {
                saveUserInfo();
            }
        }
    }

    private void onSaveClicked(View v) {
        handleClick(v);
    }

    private void onLogoutClicked(View v) {
        handleClick(v);
    }

    /**
     * logoutText and logoutButton are the same m_right_tv view, and phoneEdit and phoneContainer
     * are the same m_phone_et view, so the phone field itself carries the click listener.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        logoutText = findViewById(R.id.m_right_tv);
        usernameEdit = findViewById(R.id.m_username_et);
        phoneEdit = findViewById(R.id.m_phone_et);
        wechatText = findViewById(R.id.m_wx_tv);
        backButton = findViewById(R.id.m_back_iv);
        logoutButton = findViewById(R.id.m_right_tv);
        phoneContainer = findViewById(R.id.m_phone_et);
        saveButton = findViewById(R.id.m_save_tv);
        backButton.setOnClickListener(this::onBackClicked);
        logoutButton.setOnClickListener(this::onLogoutClicked);
        phoneContainer.setOnClickListener(this::onPhoneClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void onPhoneClicked(View v) {
        handleClick(v);
    }

    @Override
    protected void initView() {

        bindViews();

        Utils.setStatusBar(this,rootLayout);//设置状态栏

        titleView.setText("用户资料");
        logoutText.setText("退出");
        logoutText.setTextColor(ContextCompat.getColor(this, R.color.title_color));


        // A null name or WeChat value is shown as an empty field.
        usernameEdit.setText(UserSession.getInstance().userName == null ? "" : UserSession.getInstance().userName);


        // With no number stored, the field shows "绑定手机号" and is made non-focusable so it cannot be
        // typed into; a tap goes through handleClick to the binding screen.
        if (StringUtil.isEmpty(UserSession.getInstance().telephone)) {
            phoneEdit.setText("绑定手机号");
            phoneEdit.setFocusable(false);
            phoneEdit.setClickable(true);
        } else {
            phoneEdit.setText(UserSession.getInstance().telephone);
        }
        wechatText.setText(UserSession.getInstance().weixin != null ? UserSession.getInstance().weixin : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }
}
