package com.bl.painting.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * What the text tests share: a new user signed in by SMS code (with the coins a new account gets)
 * and storage access granted, a member for the tools the app keeps for members, and the tools tab.
 */
public abstract class TextTest extends AppTest {

    protected static MainActivity signedIn() {
        MainActivity main = startApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("137" + String.format("%08d", new Random().nextInt(100000000)));
        return main;
    }

    /** Taps the tool of that id in a list of the tools tab and returns the screen it opens. */
    protected static Activity tool(MainActivity main, int list, int id) {
        tap(main.findViewById(R.id.tools_ll));
        idle(300);
        RecyclerView tools = main.findViewById(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tools.getAdapter();
        int row = 0;
        while (((TextBean) adapter.getItem(row)).id != id) row++;
        clickRow(tools, row);
        return open(waitForStart("tool " + id, 5000));
    }

    /**
     * Waits until the app asks to start an activity, its clock moving no faster than real time: the
     * app polls the server every few seconds and drops a request like the one before it within
     * 800 ms of real time.
     */
    protected static Intent waitForStartInRealTime(String what, long ms) {
        Intent[] started = new Intent[1];
        waitUntil(what, ms, () -> {
            idle(50);
            pause(50);
            started[0] = nextStarted();
            return started[0] != null;
        });
        return started[0];
    }

    /** Waits until a text view shows all the parts (a streamed answer typed out), and returns it. */
    protected static String waitForText(TextView view, long ms, String... parts) {
        waitUntil("the text " + String.join(", ", parts), ms, () -> {
            idle(100);
            String text = view.getText().toString();
            for (String part : parts) if (!text.contains(part)) return false;
            return true;
        });
        return view.getText().toString();
    }

    /** Width, height and seconds of a video, as ffprobe reads them. */
    protected static String[] probe(File video) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:format=duration", "-of", "default=nw=1:nk=1", video.getPath()).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            assertEquals(true, p.waitFor(30, TimeUnit.SECONDS));
            return out.split("\\s+");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
