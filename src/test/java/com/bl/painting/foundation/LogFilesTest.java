/*
 * Starts the app and reaches the log screen through About. It then checks that sharing sends the
 * debug log file through the file provider, that clearing deletes both log files, and that a later
 * share only shows a toast.
 */
package com.bl.painting.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.bl.aisphhcz.aiui.activity.LogActivity;
import com.bl.aisphhcz.aiui.activity.mine.AboutActivity;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

/**
 * The app writes its debug log while it runs; the log screen (About, then Log) shares it through
 * the app's file provider and clears it.
 */
public class LogFilesTest extends AppTest {

    /**
     * Reads the whole file as UTF-8 text so the log can be matched line by line.
     */
    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void logScreenSharesTheDebugLogAndClearsIt() throws IOException {
        startApp();
        // Drains every intent the main screen started at launch, so the next nextStarted call
        // returns the one the log screen starts.
        while (nextStarted() != null) {
            // what the main screen started on its own
        }
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.m_log_ll).performClick();
        LogActivity logScreen = open(nextStarted());
        screenshot(logScreen, "foundation-log");

        logScreen.findViewById(R.id.m_al_log_ll).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share goes to one fixed package as a single-item send, with the file as its stream.
        assertEquals("com.tencent.mm", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bl.aisphhcz.fileprovider", stream.getAuthority());
        assertEquals("debug.txt", stream.getLastPathSegment());
        // The log must hold a line made of a date and a time to the second, in the form yyyy-MM-dd
        // HH:mm:ss, followed by "initView:: 0"; (?m) lets ^ and $ match at each line.
        assertTrue(Pattern.compile("(?m)^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d initView:: 0$")
                .matcher(read(new File(LogUtils.alFilePath))).find());

        logScreen.findViewById(R.id.m_clear_ll).performClick();
        // Clearing removes both the alFilePath file and the sFilePath file.
        assertFalse(new File(LogUtils.alFilePath).exists());
        assertFalse(new File(LogUtils.sFilePath).exists());
        assertEquals("日志已清除!", ShadowToast.getTextOfLatestToast());

        // with the logs cleared there is nothing to share
        logScreen.findViewById(R.id.m_log_ll).performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        // No share intent is started once the file is gone.
        assertEquals(null, nextStarted());
    }
}
