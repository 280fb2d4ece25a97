/*
 * Exercises the login paths reachable from the Mine tab and checks the session state each one
 * leaves behind. A successful phone login must fill UserSession and update the tab. The login
 * screen's input checks must fire in a fixed order: phone number, then its format, then the code,
 * then consent. Third-party sign-in without the client app must end in a toast and leave the user
 * id as it was. When a given package is installed, the user row must open a chooser instead of the
 * phone form.
 */
package com.bl.painting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.bl.aisphhcz.aiui.activity.mine.MobileLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.PreLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.UserInfoActivity;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.app.manager.UserSession;
import com.bl.backend.Backend;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging in: by phone number and SMS code from the Mine tab, the code's checks, third-party sign-in. */
public class LoginTest extends AccountTest {

    @Test
    public void aNewUserLogsInWithTheSmsCodeTheServerSent() {
        View mine = mineTab();
        // Before login the name row shows a prompt instead of a name.
        assertEquals("请登录", ((TextView) mine.findViewById(R.id.m_name_tv)).getText().toString());
        tap(mine.findViewById(R.id.m_name_tv));
        screenshot(open(nextStarted()), "account-login");
        // The login screen is only captured here; login does the actual sign-in with this number.
        login("13612345678");

        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("13612345678", UserSession.getInstance().telephone);
        TextView id = mine.findViewById(R.id.m_userinfo_tv);
        // The tab shows the id only after it refreshes, so each poll idles 200 ms to run posted
        // work, for up to 10 s.
        waitUntil("the Mine tab showing the user", 10000, () -> {
            idle(200);
            return id.getText().toString().equals("ID：" + UserSession.getInstance().userId);
        });
        assertEquals("13612345678", ((TextView) mine.findViewById(R.id.m_name_tv)).getText().toString());
        // Once logged in, the same name row opens the user info screen instead of login.
        tap(mine.findViewById(R.id.m_name_tv));
        assertOpens(UserInfoActivity.class, nextStarted());
    }

    @Test
    public void withWeChatOnThePhoneLoggingInStartsAtTheChooserWhosePhoneButtonGoesOnToPhoneLogin() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing this package into the shadow package manager makes the user row open the
        // chooser instead of the phone form.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        View mine = mineTab();
        tap(mine.findViewById(R.id.m_userinfo_ll));
        Intent next = nextStarted();
        assertOpens(PreLoginActivity.class, next);
        PreLoginActivity chooser = open(next);
        screenshot(chooser, "account-prelogin");
        tap(chooser, R.id.sign_other_btn);
        assertOpens(MobileLoginActivity.class, nextStarted());
    }

    @Test
    public void theLoginScreenChecksNumberCodeAndAgreement() {
        startApp();
        MobileLoginActivity login = open(MobileLoginActivity.class, new android.content.Intent());
        // With the phone field empty, the first check fails.
        tap(login, R.id.m_code_tv);
        assertEquals("请输入手机号!", toast());
        // Seven digits cannot pass the format check, so the code request is refused with a toast.
        type(login, R.id.m_phone_et, "1381234");
        tap(login, R.id.m_code_tv);
        assertEquals("手机号格式不正确!", toast());

        type(login, R.id.m_phone_et, "13712345678");
        // With a well-formed number but no code, login is refused before consent is asked.
        tap(login, R.id.m_login_tv);
        assertEquals("请输入验证码!", toast());
        type(login, R.id.m_code_et, "000000");
        tap(login, R.id.m_login_tv);
        // not agreed yet: the consent dialog comes first, agreeing ticks the box
        tap(dialog().findViewById(R.id.tv_ok));
        tap(login, R.id.m_login_tv);
        // No code was ever requested for this number, so 000000 is rejected and the screen stays
        // open.
        assertEquals("验证码不正确!", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartySignInWithNoClientSaysToInstallIt() {
        mineTab();
        // Taken before the attempt so the test can prove that the failed sign-in changed no
        // session state.
        String before = UserSession.getInstance().userId;
        MobileLoginActivity login = open(MobileLoginActivity.class, new android.content.Intent());
        tap(login, R.id.m_choice_iv);
        tap(login, R.id.qq);
        idle(1000);
        // Here no dialog is confirmed before the QQ button, unlike the chooser's WeChat button
        // below.
        assertEquals("请先安装QQ！", toast());
        assertEquals(before, UserSession.getInstance().userId);
        // the Mine tab's "logging in" spinner goes again once the sign-in failed, here and on the chooser
        idle(1100);
        // The 1100 ms idle above gives the spinner time to be dismissed before it is checked.
        assertNoSpinner();
        PreLoginActivity chooser = open(PreLoginActivity.class, new Intent());
        tap(chooser, R.id.sign_weixin_btn);
        tap(dialog().findViewById(R.id.tv_ok));
        idle(1000);
        assertEquals("请先安装微信！", toast());
        idle(1100);
        assertNoSpinner();
        // The xiaomi view must not be visible on this login screen.
        assertNotEquals(View.VISIBLE, login.findViewById(R.id.xiaomi).getVisibility());
    }

    private static void assertNoSpinner() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Fails only on a SpinnerLoadingDialog that is still showing; dialogs already
            // dismissed pass.
            assertFalse(shown instanceof SpinnerLoadingDialog && shown.isShowing());
        }
    }
}
