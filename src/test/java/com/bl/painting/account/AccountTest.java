package com.bl.painting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.ui.fragment.MineFragment;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account screens' tests share: the Mine tab, its menu, dialogs and messages. */
abstract class AccountTest extends AppTest {

    /** The app started and its Mine tab shown; returns the tab's view. */
    static View mineTab() {
        MainActivity main = startApp();
        main.findViewById(R.id.m_mine_ll).performClick();
        idle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps the Mine tab's menu row with this title and returns the screen it opens. */
    static Intent tapMenu(View mine, String title) {
        RecyclerView menu = mine.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(((TextBean) adapter.getItem(i)).title)) {
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
                return nextStarted();
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a screen's control and runs what it posts. */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
        idle(200);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Waits until a message shows (after background work). */
    static void waitToast(String text) {
        try {
            waitUntil("the message " + text, 10000, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last message: " + toast() + ")");
        }
    }
}
