/*
 * Shows a log screen from which either of two log files can be shared to one fixed external app,
 * and from which both files can be deleted. Each row's click lambda calls its own small handler,
 * and every handler forwards to onClick, which picks the action by view id. Sharing first checks
 * that the file exists, then wraps it in a FileProvider content URI and starts an explicit send
 * intent.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.baseutils.utils.ToastUtil;

import java.io.File;

public class LogActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private View backView;
    private View clearLayout;
    private View alLogLayout;
    private View logLayout;

    @Override
    protected void initView() {
        // bindViews has to run first, because titleView and rootLayout stay null until it has
        // looked them up.
        bindViews();

        titleView.setText("日志");
        setupTitleBarDark(rootLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    /**
     * Each clickable row needs both a listener here and a matching id branch in onClick; a
     * listener without a branch does nothing.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        alLogLayout = findViewById(R.id.m_al_log_ll);
        logLayout = findViewById(R.id.m_log_ll);
        clearLayout = findViewById(R.id.m_clear_ll);
        backView.setOnClickListener(v -> onBackClick(v));
        alLogLayout.setOnClickListener(v -> onAlLogClick(v));
        logLayout.setOnClickListener(v -> onLogClick(v));
        clearLayout.setOnClickListener(v -> onClearClick(v));
    }

    /**
     * Any view id outside these four branches falls through with no effect.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_al_log_ll) {
            shareFile(LogUtils.alFilePath, "debug.txt");
        } else if (view.getId() == R.id.m_log_ll) {
            shareFile(LogUtils.sFilePath, "log.txt");
        } else if (view.getId() == R.id.m_clear_ll) {
            // Each file is deleted only if it is present, and the toast is shown either way, even
            // when neither file existed.
            if (FileUtil.isExist(LogUtils.alFilePath)) {
                FileUtil.delFile(LogUtils.alFilePath);
            }
            if (FileUtil.isExist(LogUtils.sFilePath)) {
                FileUtil.delFile(LogUtils.sFilePath);
            }
            ToastUtil.showToast(this, "日志已清除!");
        }
    }

    // 通过微信分享日志文件
    private void shareFile(String filePath, String shareTitle) {
        File shareFile = new File(filePath);
        // A missing file ends the method here with a toast, so no intent is built for it.
        if (!shareFile.exists()) {
            ToastUtil.showToast(this, "文件不存在");
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // 获取 FileProvider 提供的 URI
        Uri shareUri = FileProvider.getUriForFile(
                LogActivity.this,
                this.getPackageName() + ".fileprovider",  // 使用包名动态拼接 authority
                shareFile
        );

        // The authority is the package name plus ".fileprovider". It must match the provider this
        // app declares, or getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setPackage("com.tencent.mm");
        // setComponent names the exact target activity, so no chooser is shown. If that package is
        // not installed, startActivity throws ActivityNotFoundException.
        shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        // 直接打开微信分享界面
        startActivity(shareIntent);

    }

    /**
     * This handler and the three below only forward to onClick, where the id decides the action.
     */
    private void onBackClick(View v) {
        onClick(v);
    }

    private void onAlLogClick(View v) {
        onClick(v);
    }

    private void onLogClick(View v) {
        onClick(v);
    }

    private void onClearClick(View v) {
        onClick(v);
    }
}
