/*
 * Walks the user through the Android permissions passed in the launching intent, one at a time,
 * and shows a list of usage tips while doing so. initView reads the "tips" and "permissions"
 * extras, builds a display label for each permission, fills the list and starts the check at index
 * 0. For each permission, a refuse flag stored in SPUtils decides the path: if it is unset or
 * false, the permission is requested; if it is true, an app-settings dialog is shown instead.
 * Every branch ends in nextPermission, which advances currentIndex or finishes the activity after
 * the last entry. If the user leaves for the settings screen, onResume continues the walk on
 * return.
 */
package com.bl.aisphhcz.aiui.activity.permission;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;

public class PermissionActivity extends BaseActivity {
    PermissionListAdapter adapter;
    /**
     * Index into permissions and the parallel messages list. It starts at 0 in initView, and only
     * nextPermission advances it.
     */
    int currentIndex;
    /**
     * Display label for each permission. Both storage permissions share one label.
     */
    HashMap<String, String> messageMap = new HashMap<>();
    List<String> messages;
    List<String> permissions = new ArrayList<>();
    /**
     * Maps each permission to the SPUtils key that records a refusal. Both storage permissions
     * share refuse_sdcard, so refusing one marks both as refused.
     */
    HashMap<String, String> refuseKeyMap = new HashMap<>();
    // When set, onResume moves on to the next permission
    boolean returnedFromSettings;
    private ListView permissionListView;
    private LinearLayout rootLayout;
    List<String> tips = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    /**
     * Stores the outcome under refuseKey: false on grant and true on denial. Either outcome
     * advances to the next permission. A storage grant also runs Utils.initSDCard first.
     */
    private void requestCurrentPermission(String refuseKey) {
        PermissionUtils.requestPermission(this, this.permissions.get(this.currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                SPUtils.put(refuseKey, false);
                if (refuseKey.equals("refuse_sdcard")) {
                    Utils.initSDCard();
                }
                PermissionActivity.this.nextPermission();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                SPUtils.put(refuseKey, true);
                PermissionActivity.this.nextPermission();
            }
        });
    }

    /**
     * The grant and deny callbacks advance at once. toAppSetting with type 1 only raises the flag,
     * so the advance waits for onResume after the user comes back; any other type advances
     * immediately.
     */
    private void showSettingDialog() {
        PermissionUtils.showToAppSettingDialog(this, this.messages.get(this.currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                PermissionActivity.this.nextPermission();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                PermissionActivity.this.nextPermission();
            }

            @Override
            public void toAppSetting(int type) {
                if (type == 1) {
                    PermissionActivity.this.returnedFromSettings = true;
                } else {
                    PermissionActivity.this.nextPermission();
                }
            }
        });
    }

    /**
     * Finishes when the current entry is the last one. For example, with 3 permissions, after
     * index 2 the check 2+1 == 3 holds and the activity closes. Otherwise it moves on; the flag
     * set here is cleared again by checkCurrentPermission before anything is shown.
     */
    private void nextPermission() {
        if (this.currentIndex + 1 == this.permissions.size()) {
            this.returnedFromSettings = false;
            finish();
            return;
        }
        this.returnedFromSettings = true;
        this.currentIndex++;
        checkCurrentPermission();
    }

    private void checkCurrentPermission() {
        this.returnedFromSettings = false;
        // SPUtils is read with a default of false, so a permission with no stored flag is
        // requested rather than sent to settings.
        String refuseKey = this.refuseKeyMap.get(this.permissions.get(this.currentIndex));
        // A permission refused before is sent to the app settings instead of being requested again
        if (!((Boolean) SPUtils.get(refuseKey, false)).booleanValue()) {
            // Only MANAGE_EXTERNAL_STORAGE gets a confirmation tip before the system request.
            if (this.permissions.get(this.currentIndex).equals("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                Utils.showTip(this, "确定授予读写权限吗", "取消", "确定", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only the second button of the tip requests the permission. The first
                        // button moves on to the next permission.
                        if (position == 1) {
                            PermissionActivity.this.requestCurrentPermission(refuseKey);
                        } else {
                            PermissionActivity.this.nextPermission();
                        }
                    }
                });
            } else {
                requestCurrentPermission(refuseKey);
            }
        } else {
            showSettingDialog();
        }
    }

    private void bindViews() {
        this.rootLayout = findViewById(R.id.layout);
        this.permissionListView = findViewById(R.id.m_permission_lv);
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, this.rootLayout);
        // Both lists come from the intent. tips sets the row count of the list, and permissions
        // sets the request order; the adapter reads messages at each tip index.
        this.tips = getIntent().getStringArrayListExtra("tips");
        this.permissions = getIntent().getStringArrayListExtra("permissions");
        this.messageMap = new HashMap<>();
        this.messageMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "读取手机存储权限");
        this.messageMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "读取手机存储权限");
        this.messageMap.put("android.permission.CAMERA", "相机权限");
        this.messageMap.put("android.permission.RECORD_AUDIO", "录音权限");
        this.refuseKeyMap = new HashMap<>();
        this.refuseKeyMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "refuse_sdcard");
        this.refuseKeyMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "refuse_sdcard");
        this.refuseKeyMap.put("android.permission.CAMERA", "refuse_camera");
        this.refuseKeyMap.put("android.permission.RECORD_AUDIO", "refuse_record");
        this.messages = new ArrayList();
        // messages is built index for index with permissions. A permission missing from messageMap
        // adds null, because HashMap.get returns null for an absent key.
        for (String permission : this.permissions) {
            this.messages.add(this.messageMap.get(permission));
        }
        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(this);
        this.adapter = permissionListAdapter;
        permissionListAdapter.setTips(this.tips);
        this.adapter.setNames(this.messages);
        this.permissionListView.setAdapter(this.adapter);
        this.currentIndex = 0;
        this.returnedFromSettings = false;
        checkCurrentPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only by the type 1 settings path, so an ordinary resume does not skip a permission.
        if (this.returnedFromSettings) {
            nextPermission();
        }
    }
}
