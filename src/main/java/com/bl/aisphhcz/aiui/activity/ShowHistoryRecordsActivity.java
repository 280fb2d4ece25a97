/*
 * Shows the text of one stored history record, looked up by an id passed in the intent. The lookup
 * result is observed through DBManager's history DAO and bound to the activity's lifecycle. The
 * copy button puts the currently shown text on the clipboard through ClipboardHelper. The back
 * button closes the screen.
 */
package com.bl.aisphhcz.aiui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bl.painting.R;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.ClipboardHelper;
import com.gyf.immersionbar.ImmersionBar;

import model.HistoryRecord;
import callback.ChatCallback;

public class ShowHistoryRecordsActivity extends BaseActivity implements ChatCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_history_records;
    }

    private TextView recordsTv;
    private Button showButton;

    /**
     * Callers put the record id under this key as an int, because it is read back with
     * getIntExtra.
     */
    public static final String extraKey = "KEY_SHOW_HISTORY_RECORD";
    private TextView titleTv;
    private View backView;
    private View showView;
    private LinearLayout rootLayout;

    private void onShowClicked(View v) {
        handleClick(v);
    }

    private void handleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.m_back_iv) {
            finish();
        } else if (vid == R.id.show_history_records_btn) {
            // Copies whatever the text view shows at that moment, which stays empty until the
            // record has loaded.
            ClipboardHelper.getInstance().copyWithPermission(this, recordsTv.getText().toString());
        }
    }

    private void onBackClicked(View v) {
        handleClick(v);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        recordsTv = findViewById(R.id.show_history_records_text);
        showButton = findViewById(R.id.show_history_records_btn);
        titleTv = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        showView = findViewById(R.id.show_history_records_btn);
        backView.setOnClickListener(this::onBackClicked);
        showView.setOnClickListener(this::onShowClicked);
    }

    @Override
    protected void initView() {
        bindViews();
        titleTv.setText("历史记录");
        // Sets dark status and navigation icons and resizes the layout when the soft keyboard
        // opens.
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Read as an int and widened to long for the DAO; -1 means no id was given, and nothing is
        // loaded.
        long recordId = getIntent().getIntExtra(extraKey, -1);
        if (recordId != -1) {
            // Observing with this activity as owner delivers results only while it is active and
            // detaches on destroy; a null result, such as no matching row, leaves the text
            // unchanged.
            DBManager.getHistoryRecordsDao().getById(recordId).observe(this, new Observer<HistoryRecord>() {
                @Override
                public void onChanged(HistoryRecord recordResult) {
                    if (recordResult != null) {
                        recordsTv.setText(recordResult.record);
                    }
                }
            });

        }
    }
}
