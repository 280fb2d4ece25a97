/*
 * Sets the all-files-access state through the app-op mode on the shadowed AppOpsManager, opens the
 * video tool, and drives the permission screen it starts through its tip dialog. The system page's
 * answer is delivered as an activity result. The tests then read the stored refusal flag and see
 * what the tool starts next. The mode must be set before the tool opens, because the tool checks
 * it on open, and it must be changed before the result arrives so the permission screen sees the
 * new state.
 */
package com.bl.painting.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.aisphhcz.aiui.activity.permission.PermissionActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.painting.R;
import com.bl.painting.testing.AppTest;
import com.dmcbig.mediapicker.PickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * A tool screen that needs storage asks for it through the permission screen, which explains each
 * permission and asks the system; granting lets the tool go on, refusing sends the next request to
 * the app's settings page.
 */
public class PermissionFlowTest extends AppTest {

    /** The app op behind "all files access" (MANAGE_EXTERNAL_STORAGE). */
    private static final int OP_MANAGE_EXTERNAL_STORAGE = 92;

    /**
     * Sets the mode of the all-files op for this app's uid and package; MODE_ERRORED reads as no
     * access and MODE_ALLOWED as granted.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(OP_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Opens the video format tool without storage access; it asks at once. */
    private static PermissionActivity openToolAndAsk(VideoFormatActivity[] tool) {
        // The tool is returned through the one-slot array so that callers get both it and the
        // permission screen; the started intent must carry exactly one entry in "permissions".
        tool[0] = open(VideoFormatActivity.class, new Intent());
        Intent ask = nextStarted();
        assertEquals(Collections.singletonList(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                ask.getStringArrayListExtra("permissions"));
        return open(ask);
    }

    /** The user confirms the tip and is sent to the system's all-files-access page. */
    private static Intent confirmTip() {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定授予读写权限吗", ((TextView) tip.findViewById(R.id.message)).getText().toString());
        tip.findViewById(R.id.positive).performClick();
        idle(100);
        // Confirming must start the system's all-files-access page, and its intent is returned so
        // that its result can be delivered later.
        Intent page = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.getAction());
        return page;
    }

    @Test
    public void grantingStorageLetsTheToolPickAVideo() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        VideoFormatActivity[] tool = new VideoFormatActivity[1];
        PermissionActivity permission = openToolAndAsk(tool);
        ListView list = permission.findViewById(R.id.m_permission_lv);
        TextView tip = list.getChildAt(0).findViewById(R.id.m_tip_tv);
        assertEquals("存储权限用于选择视频素材", tip.getText().toString());
        screenshot(permission, "foundation-permission");

        Intent page = confirmTip();
        // The mode is switched to allowed before the result arrives, as if the user had granted
        // access on that page.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(permission).receiveResult(page, Activity.RESULT_OK, null);
        idle(100);

        assertTrue(permission.isFinishing());
        // The default is true, so this passes only if false was stored.
        assertFalse((Boolean) SPUtils.get("refuse_sdcard", true));
        // With access now granted, the tool's switch button opens the media picker instead of
        // asking again.
        tool[0].findViewById(R.id.switch_tv).performClick();
        assertEquals(PickerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingStorageSendsTheNextRequestToSettings() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        VideoFormatActivity[] tool = new VideoFormatActivity[1];
        PermissionActivity permission = openToolAndAsk(tool);
        Intent page = confirmTip();
        shadowOf(permission).receiveResult(page, Activity.RESULT_CANCELED, null);
        idle(100);
        assertTrue(permission.isFinishing());
        // The default is false, so this passes only if the refusal was stored as true.
        assertTrue((Boolean) SPUtils.get("refuse_sdcard", false));

        // the tool still cannot pick and asks again; this time the user is sent to the settings page
        tool[0].findViewById(R.id.switch_tv).performClick();
        Intent ask = nextStarted();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Built with a controller instead of the shared open helper so that the test can later
        // pause and resume this screen.
        ActivityController<PermissionActivity> controller =
                Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        PermissionActivity again = controller.get();
        // After a refusal, the second request shows an alert dialog with the storage message
        // instead of the tip dialog.
        ShadowAlertDialog settingsDialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("读取手机存储权限", settingsDialog.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // Read from this activity's own shadow, because it was not opened through the shared
        // helper.
        Intent settings = shadowOf(again).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's package details page.
        assertEquals("package:com.bl.aisphhcz", settings.getDataString());

        // back from the settings page, the permission screen closes
        controller.pause().resume();
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancellingTheTipAsksNothingAndAGrantedPermissionIsNotAskedAgain() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        VideoFormatActivity[] tool = new VideoFormatActivity[1];
        PermissionActivity permission = openToolAndAsk(tool);
        // Pressing the tip's negative button starts nothing and closes the permission screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        idle(100);
        assertNull(nextStarted());
        assertTrue(permission.isFinishing());

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        open(VideoFormatActivity.class, new Intent());
        // With access already allowed, the tool goes straight to the picker, and nothing else,
        // such as a permission screen, is started.
        assertEquals(PickerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
