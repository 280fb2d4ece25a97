/*
 * Shows the personal-information collection checklist as three lists, each with its own
 * PersonalAdapter of type 1. A tap in any list opens Personal2Activity, passing only an int "type"
 * extra. The personal list always maps to 0, the usage list to 1–2 and the device list to 3.
 * initView relies on bindViews running first, because the view fields stay null until then.
 */
package com.bl.aisphhcz.aiui.activity.tools.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.PersonalAdapter;
import com.bl.aisphhcz.utils.Utils;

public class PersonalActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private View backImageView;
    private ListView personalListView;
    private ListView useListView;
    private ListView deviceListView;
   /**
    * Usage titles: position 0 becomes type 1 and position 1 becomes type 2 through openUsagePage's
    * +1 offset.
    */
   String[] LSUseData = new String[]{
            "使用记录", "设备内容读取"
    };
    PersonalAdapter personalAdapter;
    PersonalAdapter useAdapter;
    PersonalAdapter deviceAdapter;
    /**
     * Holds a single title, which is why openDefaultPage can ignore the position and always send
     * type 0.
     */
    String[] LSPersonalData = new String[]{
            "用户基本信息"

    };
    /**
     * Single device title; openDevicePage's +3 offset turns its position 0 into type 3.
     */
    String[] LSDeviceData = new String[]{
            "设备属性信息"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }
    @Override
    protected void initView() {
        // Must come first, since every adapter below is set on a ListView field that bindViews
        // assigns.
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleTextView.setText("个人信息收集清单");
        personalAdapter = new PersonalAdapter(this);
        personalAdapter.setTitles(LSPersonalData);
        personalAdapter.setType(1);
        personalListView.setAdapter(personalAdapter);
        useAdapter = new PersonalAdapter(this);
        useAdapter.setTitles(LSUseData);
        useAdapter.setType(1);
        useListView.setAdapter(useAdapter);
        deviceAdapter = new PersonalAdapter(this);
        deviceAdapter.setTitles(LSDeviceData);
        deviceAdapter.setType(1);
        deviceListView.setAdapter(deviceAdapter);

    }
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        backImageView = findViewById(R.id.m_back_iv);
        personalListView = findViewById(R.id.m_personal_lv);
        useListView = findViewById(R.id.m_use_lv);
        deviceListView = findViewById(R.id.m_device_lv);

        // Each list gets its own handler, so one list's positions can be offset without affecting
        // the others.
        backImageView.setOnClickListener(this::onBackClick);
        personalListView.setOnItemClickListener(this::onPersonalItemClick);
        useListView.setOnItemClickListener(this::onUseItemClick);
        deviceListView.setOnItemClickListener(this::onDeviceItemClick);
    }

    private void onBackClick(View view) {
        finishOnBack(view);
    }

    private void finishOnBack(View view) {
        // Only the back image finishes the screen; any other view passed here is ignored.
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private void onPersonalItemClick(AdapterView<?> parent, View view, int position, long id) {
        openDefaultPage(position);
    }

    private void onUseItemClick(AdapterView<?> parent, View view, int position, long id) {
        openUsagePage(position);
    }

    private void onDeviceItemClick(AdapterView<?> parent, View view, int position, long id) {
        openDevicePage(position);
    }

    public void openDefaultPage(int position) {
        // The position is discarded and type 0 is always sent, which only works while the personal
        // list has one row.
        openPersonal2(0);
    }

    public void openUsagePage(int position) {
        // The +1 shift keeps usage types (1, 2) from colliding with the personal type 0.
        openPersonal2(position + 1);
    }

    public void openDevicePage(int position) {
        // The +3 shift puts the device row after the usage types, so position 0 becomes 3; adding
        // a second usage row would make the two collide.
        openPersonal2(position + 3);
    }

    private void openPersonal2(int i) {
        // A new Intent is built on every tap; "type" is the only value the next screen receives.
        Intent intent = new Intent(this, Personal2Activity.class);
        intent.putExtra("type", i);
        startActivity(intent);
    }
}
