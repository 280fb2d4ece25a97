/*
 * Drives the Mine tab's information screens end to end and checks what each one shows or sends.
 * Each test starts the app, either reaches a screen through tapMenu on the Mine tab or opens it
 * directly, works its controls with tap and type, and then checks toasts, view texts and the
 * Intents the app started. Results that depend on the server are awaited with waitUntil or
 * waitToast, for up to 10 s, rather than read at once. Tests that send anything call login first,
 * and the membership test also calls member, which changes the screen that the feedback row opens.
 */
package com.bl.painting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.mine.AboutActivity;
import com.bl.aisphhcz.aiui.activity.mine.ContactActivity;
import com.bl.aisphhcz.aiui.activity.mine.ContactCustomerServiceActivity;
import com.bl.aisphhcz.aiui.activity.mine.EvaActivity;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackActivity;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackActivity2;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackResultActivity;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackTypeActivity;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.aiui.activity.mine.PublicityActivity;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.app.manager.UserSession;
import com.bl.painting.R;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** About and its pages, contact and customer service, feedback, the satisfaction rating. */
public class InfoTest extends AccountTest {

    @Test
    public void aboutShowsTheVersionAndOpensEachPage() {
        // tapMenu picks the row by its visible title and returns the Intent that row started,
        // which open turns into the About screen.
        AboutActivity about = open(tapMenu(mineTab(), "关于我们"));
        screenshot(about, "account-about");
        assertEquals("版本号：1.0.6", ((TextView) about.findViewById(R.id.m_version_num_tv)).getText().toString());
        // The version row opens no screen, only a toast; tap's 200 ms idle lets that toast appear
        // before it is read.
        tap(about, R.id.m_version_ll);
        assertEquals("已是最新版!", toast());

        // Each later row is tapped on the About screen itself, and the Intent it started is read
        // right away, before the next row is tapped.
        tap(about, R.id.m_user_statement_ll);
        HelpActivity help = open(nextStarted());
        assertEquals("用户服务条款", ((TextView) help.findViewById(R.id.m_title_tv)).getText().toString());
        WebView web = help.findViewById(R.id.webView1);
        // Only the prefix up to the app= parameter is compared, so that parameter's value is left
        // unchecked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.app.example/newapp/default/#/?app="));

        tap(about, R.id.m_contact_ll);
        ContactActivity contact = open(nextStarted());
        assertEquals("400-000-0000", ((TextView) contact.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("service@localhost", ((TextView) contact.findViewById(R.id.mail_tv)).getText().toString());

        tap(about, R.id.m_publicity_ll);
        PublicityActivity publicity = open(nextStarted());
        assertEquals("算法备案公示", ((TextView) publicity.findViewById(R.id.m_title_tv)).getText().toString());
        // The privacy row is checked only by the title extra on its Intent; that screen is never
        // opened.
        tap(about, R.id.m_privacy_ll);
        assertEquals("AI创作隐私政策", nextStarted().getStringExtra("title"));
        tap(about, R.id.m_eva_ll);
        assertOpens(EvaActivity.class, nextStarted());
    }

    @Test
    public void theRatingIsRequiredBeforeItIsSent() {
        startApp();
        login("13622220001");
        // Opened directly with an empty Intent rather than through a menu row.
        EvaActivity eva = open(EvaActivity.class, new Intent());
        // Sending before any star is set must be refused with a toast.
        tap(eva, R.id.m_eva_tv);
        assertEquals("请给满意度打分!", toast());
        ((SimpleRatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
        type(eva, R.id.m_input_et, "很好用");
        // The counter shows typed characters against the 200 limit: the three characters typed
        // give 3/200.
        assertEquals("3/200", ((TextView) eva.findViewById(R.id.m_limit_tv)).getText().toString());
        tap(eva, R.id.m_eva_tv);
        // The rating is submitted to the server, so the toast is awaited; once it shows, the
        // screen must be closing.
        waitToast("满意度测评已提交!");
        assertTrue(eva.isFinishing());
    }

    @Test
    public void customerServiceShowsTheServersQrCode() {
        View mine = mineTab();
        login("13622220002");
        ContactCustomerServiceActivity service = open(tapMenu(mine, "联系客服"));
        // The cache key ends in the logged-in user's id, so it can only be built after login.
        String key = "CreateQyQrCode" + UserSession.getInstance().userId;
        // A non-empty cached value means the server's answer has been stored under that key.
        waitUntil("the QR code", 10000, () -> !"".equals(SPUtils.get(key, "")));
        screenshot(service, "account-customer-service");
        assertTrue(((String) SPUtils.get(key, "")).contains("/files/img/"));

        // saving reads the code back from its cached JSON: still valid, its card goes to the gallery
        Application app = RuntimeEnvironment.getApplication();
        // Marks the manage-external-storage op as allowed for the app's own uid and package before
        // the save is tapped.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap(service, R.id.save_tv);
        waitToast("成功保存到相册");
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app.getContentResolver()).getInsertStatements();
        // Exactly one row must have been inserted, and it must go into the external images
        // collection.
        assertEquals(1, saved.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
    }

    @Test
    public void feedbackWithAPictureIsSent() throws IOException {
        View mine = mineTab();
        login("13622220003");
        FeedBackActivity form = open(tapMenu(mine, "投诉举报")); // not a VIP: the plain form
        screenshot(form, "account-feedback");
        // An empty form is refused with a toast before anything is sent.
        tap(form, R.id.m_commit_tv);
        assertEquals("请留下您的反馈内容!", toast());

        tap(form, R.id.m_pic_iv);
        Intent pick = nextStarted();
        assertOpens(PickerActivity.class, pick);
        // Hands the form the picker's result as if one picture had been chosen, under the
        // select_result key, with 19901026 passed as the result code.
        shadowOf(form).receiveResult(pick, 19901026, new Intent().putParcelableArrayListExtra("select_result", picture()));
        GridView pictures = form.findViewById(R.id.m_pic_gv);
        // The upload counts as done once the picture grid holds exactly one entry.
        waitUntil("the picture uploaded", 10000, () -> pictures.getAdapter().getCount() == 1);

        type(form, R.id.m_feedback_et, "导出的视频没有声音");
        type(form, R.id.m_mobile_et, "13622220003");
        tap(form, R.id.m_commit_tv);
        waitToast("反馈已提交");
        assertTrue(form.isFinishing());
    }

    @Test
    public void aVipPicksTheProblemTypeAndSeesTheResult() {
        View mine = mineTab();
        login("13622220004");
        member();
        // With membership granted, the same menu row opens the problem-type list instead of the
        // plain form.
        FeedBackTypeActivity types = open(tapMenu(mine, "投诉举报"));
        screenshot(types, "account-feedback-types");
        RecyclerView list = types.findViewById(R.id.rv);
        tap(list.findViewHolderForAdapterPosition(1).itemView); // 支付成功会员未到账
        FeedBackActivity2 form = open(nextStarted());
        // The form's description quotes the chosen type's label in brackets.
        assertEquals("描述【支付成功会员未到账】的具体情况",
                ((TextView) form.findViewById(R.id.description_tv)).getText().toString());
        type(form, R.id.m_feedback_et, "付款后会员没有到账");
        type(form, R.id.m_mobile_et, "13622220004");
        tap(form, R.id.m_commit_tv);
        // The form closes before the result screen is read, so the wait for finishing has to come
        // before nextStarted.
        waitUntil("the result screen", 10000, form::isFinishing);
        Activity result = open(nextStarted());
        assertTrue(result instanceof FeedBackResultActivity);
        screenshot(result, "account-feedback-result");
    }

    /** A photo in the phone's Pictures folder, as the picker hands it over. */
    private static ArrayList<Media> picture() throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "screen.png");
        // The Pictures folder may not exist yet, so its directories are created before the file is
        // written.
        file.getParentFile().mkdirs();
        // A small bitmap filled with one opaque colour, written as PNG, gives a real file with a
        // non-zero length.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Media> list = new ArrayList<>();
        // The Media is built from the file's path, name, modification time in seconds
        // (lastModified / 1000), length and parent folder.
        list.add(new Media(file.getPath(), file.getName(), file.lastModified() / 1000, 1, file.length(), 1, file.getParent()));
        return list;
    }
}
