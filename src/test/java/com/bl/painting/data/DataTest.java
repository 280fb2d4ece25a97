/*
 * Tests of the data layer against BACKEND, with Traffic recording what went over the wire and
 * Accounts reading server-side state. Login sends command 1007 as a lowercase-hex body whose
 * decoded form carries the user id and a 32-hex token. Tokens are fetched at start and renewed
 * through 1164 only inside the last hour or when forced. Other tests cover a coin spent on a link
 * extraction, banned users refused with a warning, and downloads. A private Listener records
 * download callbacks and can pause a task at its first bytes; resumed range requests are then
 * summed and compared with the bytes still missing.
 */
package com.bl.painting.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.ChatActivity;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmActivity;
import com.bl.aisphhcz.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoInnovationActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AiChatAdapter;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.aisphhcz.download.TaskInfo;
import com.bl.aisphhcz.network.MusicRepository;
import com.bl.aisphhcz.network.NetCallbacks;
import com.bl.aisphhcz.network.OriginalTextClient;
import com.bl.aisphhcz.network.bean.BgMusicItems;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.TokenManager;
import com.bl.app.manager.UserSession;
import com.bl.backend.Accounts;
import com.bl.backend.Traffic;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The data jobs under the screens: requests encrypted on the wire and answers read into beans, the
 * token the app keeps fresh, coins spent, a banned user stopped, downloads that resume.
 */
public class DataTest extends AppTest {

    /**
     * %08d zero-pads the random value to eight digits, so nextInt 42 gives "13900000042". Each
     * test gets its own 11-digit login.
     */
    private static String phone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * An empty string means no token has been stored yet; tests poll on that.
     */
    private static String token() {
        return (String) SPUtils.get("access_token", "");
    }

    @Test
    public void requestGoesOutEncryptedAndItsAnswerIsReadIntoTheAccountState() throws Exception {
        startApp();
        login(phone());
        // the login asks for the account's state (1007): coins and membership, read into a ConsumeInfo
        waitUntil("the account's state", 10000, () -> "0".equals(CommonSetting.instance().getVipStatus())
                && CoinManager.getInstance().getCoinCount() == 100);
        // The raw body of the last 1007 request must be lowercase hex without the user id in
        // clear. lastRequest gives the decoded JSON, whose base object carries both user id and
        // token.
        String wire = Traffic.lastBody("1007");
        assertTrue(wire, wire.matches("[0-9a-f]+"));
        assertFalse(wire.contains(UserSession.userId));
        JSONObject request = new JSONObject(Traffic.lastRequest("1007"));
        assertEquals(UserSession.userId, request.getJSONObject("base").getString("userid"));
        // the token the app holds rides along (one the backend issued; the login's refresh may have replaced it since)
        assertTrue(request.getJSONObject("base").getString("token").matches("[0-9a-f]{32}"));
    }

    @Test
    public void tokenIsFetchedByItsTimerWhenTheAppStarts() {
        startApp();
        waitUntil("the token", 10000, () -> !token().isEmpty());
        long expires = (Long) SPUtils.get("token_expires_time", 0L);
        // The expiry is stored in epoch seconds. 2 × 3600 = 7200 s ahead of now, give or take 60
        // s.
        assertEquals(System.currentTimeMillis() / 1000 + 2 * 3600, expires, 60);
    }

    @Test
    public void tokenIsRenewedOnlyWithinItsLastHourOrWhenForced() throws Exception {
        startApp();
        waitUntil("the token", 10000, () -> !token().isEmpty());
        String first = token();
        int asked = Traffic.asked("1164");
        // The first call, with the expiry two hours away, sends nothing. Moving the expiry 1800 s
        // ahead puts it in the last hour, so the next call renews. Together with the forced call
        // that makes exactly two 1164 requests.
        TokenManager.getInstance().refreshToken(false);
        SPUtils.put("token_expires_time", System.currentTimeMillis() / 1000 + 1800);
        TokenManager.getInstance().refreshToken(false);
        waitUntil("the renewed token", 10000, () -> !token().equals(first));
        String second = token();
        TokenManager.getInstance().refreshToken(true);
        waitUntil("the forced token", 10000, () -> !token().equals(second));
        assertEquals("two hours left asks nothing", asked + 2, Traffic.asked("1164"));
        JSONObject base = new JSONObject(Traffic.lastRequest("1164")).getJSONObject("base");
        // The forced request carries second, the token held when it was sent, not the one it
        // brought back.
        assertEquals("a request carries the token held then", second, base.getString("token"));
    }

    @Test
    public void coinIsSpentOnTheServerForACopyTakenFromALink() {
        startApp();
        login(phone());
        waitUntil("the account's coins", 10000, () -> CoinManager.getInstance().getCoinCount() == 100);
        VideoInnovationActivity screen = open(VideoInnovationActivity.class, new Intent());
        idle(500);
        ((EditText) screen.findViewById(R.id.m_link_et)).setText("【老街小吃】 https://v.example.com/s/Food7/");
        // The extract button sends the link; later the phone polls the server until the copy is
        // ready.
        screen.findViewById(R.id.extract_txt_btn).performClick();
        Intent[] next = {null};
        // the phone asks every few seconds whether the copy is ready; the clock keeps to real time
        waitUntil("the copy", 30000, () -> {
            pause(100);
            idle(100);
            // Each polled intent is kept in next[0]. The loop stops at the first non-null one,
            // which the next line checks.
            return (next[0] = nextStarted()) != null;
        });
        assertEquals(ExtractInnovationActivity.class.getName(), next[0].getComponent().getClassName());
        // Accounts.coins reads the server's count, which must drop from 100 to 99 before the app's
        // own count is compared.
        waitUntil("the coin spent", 10000, () -> {
            idle(100);
            return Accounts.coins(UserSession.userId) == 99;
        });
        assertEquals(99, CoinManager.getInstance().getCoinCount());
    }

    @Test
    public void originalTextCheckThatCannotReachItsServerSaysSo() {
        String[] failure = {null};
        // The client is made with no app start and no login. Only onFailed records anything.
        new OriginalTextClient(RuntimeEnvironment.getApplication()).fetchOriginal("春天来了，花都开了。", new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }
        });
        // its server is not on this machine
        waitUntil("the failure", 10000, () -> failure[0] != null);
        assertEquals("网络错误，请稍后重试", failure[0]);
    }

    @Test
    public void bannedUserGetsNoAnswerButTheWarning() {
        startApp();
        login(phone());
        // The ban is set on the server after login and before the chat screen opens.
        Accounts.ban(UserSession.userId);
        ChatActivity chat = open(searchTool("翻译"));
        AiChatAdapter adapter = (AiChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("秋天的银杏为什么会变黄");
        pause(2100); // a send within 2 s of the last tap is refused
        chat.findViewById(R.id.m_send_iv).performClick();
        // The answer is complete when the last item is from the assistant, typing has stopped, and
        // its content is the ban message. The list always holds at least the sent question when
        // this is read.
        waitUntil("the server's refusal", 20000, () -> {
            idle(200);
            StreamInfo last = adapter.getItem(adapter.getItemCount() - 1);
            return last.isAssistant() && !adapter.isTyping() && "您的账号因违规已被禁言".equals(last.getContent());
        });
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("您的账号存在违规，请注意违规3次后账号即将封禁。",
                ((TextView) warning.findViewById(R.id.m_tip_tv)).getText().toString());
        // The refused question counts as violation number "1", and the coin count stays at 100.
        assertEquals("1", BanManager.getInstance().getBanInfo(UserSession.userId).number);
        assertEquals("no answer, no coin", 100, Accounts.coins(UserSession.userId));

        // the film of a text is refused with the ban's message, not read as too few pictures
        Intent intent = new Intent();
        intent.putExtra("key", "春天来了，花都开了。");
        GalleryFilmActivity gallery = open(GalleryFilmActivity.class, intent);
        RecyclerView styles = gallery.findViewById(R.id.material_rv);
        waitUntil("the painting styles", 10000, () -> styles.getAdapter() != null);
        // Applying with the text extra must end with the ban toast. The loop then checks that no
        // shown dialog displays the not-enough-pictures text instead.
        gallery.findViewById(R.id.tv_apply).performClick();
        waitUntil("the refusal", 10000, () -> {
            idle(100);
            return "您的账号因违规已被禁言".equals(ShadowToast.getTextOfLatestToast());
        });
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tip = dialog.findViewById(R.id.dialog_common_content);
            assertFalse(tip != null && dialog.isShowing() && tip.getText().toString().contains("剩余图片张数不足"));
        }
        assertEquals("no video, no coin", 100, Accounts.coins(UserSession.userId));
    }

    @Test
    public void thirdViolationBansTheAccountAndTheMineTabShowsIt() {
        MainActivity main = startApp();
        login(phone());
        // Three warnings in a row set the ban state to "1" and change the dialog text. idle lets
        // each dialog appear before the next call.
        for (int i = 0; i < 3; i++) {
            BanManager.getInstance().showBanDialog(main, UserSession.userId);
            idle(100);
        }
        assertEquals("1", BanManager.getInstance().getBanInfo(UserSession.userId).state);
        assertEquals("您的账号存在违规，请联系客服解封",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.m_tip_tv)).getText().toString());
        // The Mine tab shows the ban icon once its view is refreshed, so visibility is polled for
        // up to 5 s.
        main.findViewById(R.id.m_mine_ll).performClick();
        waitUntil("the ban shown on the Mine tab", 5000, () -> {
            idle(100);
            return main.findViewById(R.id.m_ban_iv).getVisibility() == View.VISIBLE;
        });
    }

    /**
     * The whole file is read directly, outside DownloadManager, as the reference bytes for the
     * downloads.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Records what the download manager tells its listener. */
    private static final class Listener implements DownloadManager.DownloadListener {
        /**
         * Callbacks fill these fields while the test thread polls them, hence the synchronized
         * list and the volatile flags.
         */
        final List<Float> progress = Collections.synchronizedList(new ArrayList<>());
        volatile boolean pauseAtFirstBytes;
        volatile boolean paused;
        volatile boolean finished;
        volatile boolean failed;
        volatile int failures;

        @Override
        public void onStarted(TaskInfo task, int fileSize, String urlstr, String extension) {
        }

        @Override
        public void onProgress(TaskInfo task, float downloadedSize) {
            // Reports of zero or fewer bytes are dropped, so every entry, and the last one above
            // all, is a real byte count.
            if (downloadedSize <= 0) return;
            progress.add(downloadedSize);
            // The flag is cleared before pauseTask, so only the first report with bytes pauses.
            // The resumed download then runs to the end.
            if (pauseAtFirstBytes) {
                pauseAtFirstBytes = false;
                DownloadManager.getInstance().pauseTask(task);
            }
        }

        @Override
        public void onFinished(TaskInfo taskInfo) {
            finished = true;
        }

        @Override
        public void onPaused(TaskInfo taskInfo) {
            paused = true;
        }

        @Override
        public void onFailed(TaskInfo taskInfo) {
            failed = true;
            // failures counts every onFailed call, which lets the last test tell one failure from
            // repeated retries.
            failures++;
        }

        @Override
        public void onChanged() {
        }
    }

    private static TaskInfo task(String id, String url) {
        TaskInfo task = new TaskInfo();
        task.taskId = id;
        task.url = url;
        task.title = id;
        // filePath is the music folder plus the id, with no ending. The restart test checks that
        // it becomes "music.mp3".
        task.filePath = CommonConfig.getMusicPath() + id;
        return task;
    }

    @Test
    public void downloadReportsProgressAndResumesFromWhereItWasPaused() throws Exception {
        String path = "/files/img/7_2048x2048.png", url = BACKEND + path;
        byte[] whole = fetch(url);
        Listener listener = new Listener();
        listener.pauseAtFirstBytes = true;
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.setListener(listener);
        TaskInfo task = task("big", url);
        downloads.startTask(task);
        waitUntil("the pause", 10000, () -> listener.paused);
        // downloadedSize at the pause must lie strictly between 0 and the full length, showing the
        // pause came mid-file.
        int partial = (int) task.downloadedSize;
        assertTrue(partial + " of " + whole.length, partial > 0 && partial < whole.length);

        // The count of file requests is recorded before resuming, so only requests made after the
        // resume are summed below.
        int asked = Traffic.fileRequests().size();
        downloads.startTask(task);
        waitUntil("the download", 20000, () -> listener.finished);
        assertArrayEquals(whole, Files.readAllBytes(new File(task.filePath).toPath()));
        assertEquals(TaskInfo.TaskStatus.Finished, task.status);
        // The last progress report must equal the full length in bytes, with no tolerance.
        assertEquals(whole.length, listener.progress.get(listener.progress.size() - 1), 0);
        // on going on, only the bytes still missing were asked for, by range
        int rest = 0;
        for (String request : Traffic.fileRequests().subList(asked, Traffic.fileRequests().size())) {
            if (!request.startsWith(path + " bytes=")) continue;
            // A range "bytes=a-b" is inclusive, so it covers b − a + 1 bytes; "bytes=100-199"
            // counts 100. Requests without a range are skipped, and the sum must equal the bytes
            // still missing.
            String[] range = request.substring(request.indexOf("bytes=") + 6).split("-");
            rest += Integer.parseInt(range[1]) - Integer.parseInt(range[0]) + 1;
        }
        assertEquals(whole.length - partial, rest);
    }

    @Test
    public void pausedMusicDownloadGoesOnIntoTheSameFileAfterARestart() throws Exception {
        startApp();
        String[] url = {null};
        new MusicRepository().loadMusic(true, new MusicRepository.MusicCallback() {
            @Override
            public void onMusicLoaded(ArrayList<BgMusicItems> items) {
                // The URL of the first track of the first music category is taken.
                url[0] = items.get(0).item.get(0).url;
            }

            @Override
            public void onMusicFailed() {
            }
        }, RuntimeEnvironment.getApplication());
        waitUntil("the music list", 10000, () -> url[0] != null);
        byte[] whole = fetch(url[0]);
        Listener listener = new Listener();
        listener.pauseAtFirstBytes = true;
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.setListener(listener);
        TaskInfo task = task("music", url[0]);
        downloads.startTask(task);
        waitUntil("the pause", 10000, () -> listener.paused);

        // after a restart the saved task has no downloader yet: a new one goes on with it
        downloads.removeDownloader(task.taskId);
        downloads.startTask(task);
        waitUntil("the download", 20000, () -> listener.finished);
        // The task's extension-less path has gained ".mp3", and the finished file there matches
        // the reference bytes.
        assertEquals(CommonConfig.getMusicPath() + "music.mp3", task.filePath);
        assertArrayEquals(whole, Files.readAllBytes(new File(task.filePath).toPath()));
    }

    @Test
    public void downloadOfAMissingFileFailsAndWaitsToBeTriedAgain() {
        Listener listener = new Listener();
        DownloadManager.getInstance().setListener(listener);
        TaskInfo task = task("missing", BACKEND + "/files/none/nothing.mp3");
        DownloadManager.getInstance().startTask(task);
        waitUntil("the failure", 10000, () -> listener.failed);
        assertEquals(TaskInfo.TaskStatus.Failed, task.status);
        assertFalse(listener.finished);

        // a queued download that fails is not started again by itself, over and over
        listener.failures = 0;
        TaskInfo queued = task("missing-queued", BACKEND + "/files/none/other.mp3");
        DownloadManager.getInstance().addTask(queued);
        waitUntil("the failure", 10000, () -> listener.failures > 0);
        // Ten rounds of idle and real pause, about 2 s in all, give any automatic retry a chance
        // to run. The count must still be 1.
        for (int i = 0; i < 10; i++) {
            idle(100);
            pause(100);
        }
        assertEquals(1, listener.failures);
        assertEquals(TaskInfo.TaskStatus.Failed, queued.status);
    }
}
