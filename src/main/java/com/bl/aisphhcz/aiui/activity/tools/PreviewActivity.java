/*
 * Shows the image paths passed in the "previews" extra as a grid through PreviewImageAdapter,
 * under a dark title bar. The back and close controls both finish the screen.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.PreviewImageAdapter;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

    private TextView titleView;
    private GridView gridView;
    private View backButton;
    private View closeButton;

    PreviewImageAdapter adapter;
    ArrayList<String> previewList;

    private void onCloseClick(View v) {
        handleClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    private void bindViews() {
        titleView = findViewById(R.id.m_title_tv);
        gridView = findViewById(R.id.m_pic_gv);
        backButton = findViewById(R.id.m_back_iv);
        closeButton = findViewById(R.id.m_close_tv);
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        closeButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        
    }

    /**
     * Both click routes share this id check, so any other view id does nothing.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv || viewId == R.id.m_close_tv) {
            finish();
        } 
    }


    @Override
    protected void initView() {
        bindViews();
        // The list is handed to the adapter as it comes from the intent, so it is null when the
        // caller omits the extra.
        previewList = getIntent().getStringArrayListExtra("previews");
        titleView.setText("三联封面");
        setupTitleBarDark(findViewById(R.id.m_root_ll));
        adapter = new PreviewImageAdapter(this);
        adapter.setImagePaths(previewList);
        gridView.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }
}
