/*
 * Robolectric tests that walk the account screens and check each result both on screen and on the
 * server. Every test that logs in uses its own phone number. UI steps go through the inherited
 * helpers: login, tap, type, open, nextStarted, dialog, toast and waitUntil. Server-side effects
 * are proven by clearing the local session, through logout or UserSession.reset(), and then
 * logging in again with the same number, so any value read afterwards can only have come back from
 * the server.
 */
package com.bl.painting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.mine.BindMobileActivity;
import com.bl.aisphhcz.aiui.activity.mine.MobileLoginActivity;
import com.bl.aisphhcz.aiui.activity.mine.SetActivity;
import com.bl.aisphhcz.aiui.activity.mine.UnregisterActivity;
import com.bl.aisphhcz.aiui.activity.mine.UserInfoActivity;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.app.manager.UserSession;
import com.bl.backend.Backend;
import com.bl.painting.R;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/** The account itself: profile, phone binding, log out, the settings screen, unregistering. */
public class ProfileTest extends AccountTest {

    @Test
    public void theProfileNameIsSavedOnTheServer() {
        View mine = mineTab();
        login("13611110001");
        tap(mine.findViewById(R.id.m_userinfo_ll));
        UserInfoActivity info = open(nextStarted());
        screenshot(info, "account-userinfo");
        // The phone field is filled from the session, so it shows the number just used to log in.
        assertEquals("13611110001", ((EditText) info.findViewById(R.id.m_phone_et)).getText().toString());
        // An empty name is rejected with a toast before anything is saved, and the save screen
        // stays open.
        type(info, R.id.m_username_et, "");
        tap(info, R.id.m_save_tv);
        assertEquals("请输入用户名", toast());
        type(info, R.id.m_username_et, "小明");
        tap(info, R.id.m_save_tv);
        // Saving is asynchronous and the screen finishes only once the save has completed, so the
        // success toast is read after that, within 10 seconds.
        waitUntil("the profile saved", 10000, info::isFinishing);
        assertEquals("保存成功", toast());

        // A fresh screen is opened directly because the first one has already finished; its
        // right-hand button logs out.
        UserInfoActivity again = open(UserInfoActivity.class, new Intent());
        tap(again, R.id.m_right_tv); // 退出
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Logging out cleared the session, so the name read after this login must come back from
        // the server.
        login("13611110001");
        assertEquals("小明", UserSession.getInstance().userName);
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCode() {
        startApp();
        login("13611110002");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        // a bound number is editable: the first tap puts the cursor in it, the next opens the binding
        tap(info, R.id.m_phone_et);
        tap(info, R.id.m_phone_et);
        BindMobileActivity bind = open(nextStarted());
        screenshot(bind, "account-bind-phone");
        type(bind, R.id.m_phone_et, "13611119999");
        // A wrong code is refused with a toast and nothing is bound; only then is the real code
        // for the new number typed in.
        type(bind, R.id.m_code_et, "1");
        tap(bind, R.id.m_bind_tv);
        assertEquals("验证码不正确!", toast());
        type(bind, R.id.m_code_et, askSmsCode(bind, "13611119999"));
        tap(bind, R.id.m_bind_tv);
        // Binding is asynchronous; the screen finishing marks its end, after which the session
        // holds the new number.
        waitUntil("the phone bound", 10000, bind::isFinishing);
        assertEquals("13611119999", UserSession.getInstance().telephone);

        // the server keeps it: the account logs in by its first number and has the new one
        UserSession.getInstance().reset();
        login("13611110002");
        assertEquals("13611119999", UserSession.getInstance().telephone);
    }

    @Test
    public void aPhoneTheServerRefusesToBindIsNotKept() {
        // No session is started, so the bind request below has no user id to attach the phone to.
        MainActivity main = startApp(); // logged out: the server has no profile to put the phone in
        Utils.verifyPhone(main);
        Dialog verify = dialog();
        ((EditText) verify.findViewById(R.id.m_phone_et)).setText("13611118888");
        // The code held before requesting is kept so the wait below can tell a newly issued code
        // from a stale one.
        String before = Backend.smsCode("13611118888");
        pause(900);
        tap(verify.findViewById(R.id.m_code_tv));
        waitUntil("the SMS code", 5000, () -> {
            idle(100);
            // Each pass idles the main looper 100 ms; the wait ends once the code button has been
            // disabled and the backend holds a different code for the number.
            return !verify.findViewById(R.id.m_code_tv).isClickable() && !Objects.equals(before, Backend.smsCode("13611118888"));
        });
        ((EditText) verify.findViewById(R.id.m_code_et)).setText(Backend.smsCode("13611118888"));
        tap(verify.findViewById(R.id.m_bind_tv));
        waitToast("用户id不存在");
        // After the refusal the session's phone is still the empty string.
        assertEquals("", UserSession.getInstance().telephone);
    }

    @Test
    public void eachSettingWorks() throws IOException {
        View mine = mineTab();
        login("13611110003");
        SetActivity set = open(tapMenu(mine, "账户设置"));
        screenshot(set, "account-settings");

        File conf = new File(CommonConfig.getConfPath(), "cached.conf");
        conf.getParentFile().mkdirs();
        // createNewFile returns true only if the file did not exist yet, so the exists check after
        // clearing proves that clearing deleted it.
        assertTrue(conf.createNewFile());
        tap(set, R.id.m_clear_ll);
        tap(dialog().findViewById(R.id.dialog_common_tv_rigth)); // 清除
        assertFalse(conf.exists());
        assertEquals("清除缓存成功!", toast());

        tap(set, R.id.m_reset_ll);
        // Cancelling the reset dialog leaves the user logged in.
        tap(dialog().findViewById(R.id.negative)); // 取消
        assertTrue(UserSession.getInstance().isLoggedIn());

        tap(set, R.id.m_unregister_ll);
        assertOpens(UnregisterActivity.class, nextStarted());

        tap(set, R.id.m_out_login_tv);
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Logging out also finishes the settings screen.
        assertTrue(set.isFinishing());
        SetActivity loggedOut = open(SetActivity.class, new Intent());
        // Reopened with no session, the screen hides both the log-out button and the unregister
        // row.
        assertEquals(View.GONE, loggedOut.findViewById(R.id.m_out_login_tv).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.m_unregister_ll).getVisibility());
    }

    @Test
    public void withdrawingPrivacyConsentLogsOutToTheLoginScreen() {
        startApp();
        login("13611110005");
        SetActivity set = open(SetActivity.class, new Intent());
        tap(set, R.id.withdraw_privacy_ll);
        tap(dialog().findViewById(R.id.dialog_common_tv_rigth)); // 确认撤回
        Intent next = nextStarted();
        assertOpens(MobileLoginActivity.class, next);
        // The login screen is started with the boolean extra "key" set to true.
        assertTrue(next.getBooleanExtra("key", false));
        // The 600 ms idle lets the logout finish before the checks; the stored "version" entry is
        // then gone, so the default -1 comes back.
        idle(600);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(-1, SPUtils.get("version", -1));
    }

    @Test
    public void unregisteringRemovesTheAccountOnTheServer() {
        startApp();
        login("13611110004");
        // The old user id is kept so the next login can be shown to create a different account.
        String account = UserSession.getInstance().userId;
        UnregisterActivity page = open(UnregisterActivity.class, new Intent());
        screenshot(page, "account-unregister");
        WebView web = page.findViewById(R.id.webView1);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("account_unregister.html"));
        tap(page, R.id.confirm);
        tap(dialog().findViewById(R.id.positive)); // 注销
        waitToast("注销成功！");
        assertFalse(UserSession.getInstance().isLoggedIn());

        login("13611110004");
        // Logging in again with the same number gives a new user id, which shows the server
        // removed the old account.
        assertNotEquals(account, UserSession.getInstance().userId);
    }
}
