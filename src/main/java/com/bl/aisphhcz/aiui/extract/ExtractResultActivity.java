/*
 * Shows extracted text, passed in through the "content" intent extra, in an editable field. The
 * user can copy it or send it back. All three buttons go through one click handler that dispatches
 * on the view id. The copy and extract actions read the field's current text, so edits are
 * included. Extract copies the text and, only if the copy succeeds, posts a CustomDialog tagged
 * "textChange" on the RxBus "refresh" channel with the text in its trade-number field, then
 * closes. The activity registers on the bus in initView and unregisters in onDestroy.
 */
package com.bl.aisphhcz.aiui.extract;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.app.manager.ClipboardHelper;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import app.log.DebugLogger;

/**
 * 提取结果
 */
public class ExtractResultActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private EditText contentEditText;
    private View backButton;
    private View copyButton;
    private View extractButton;
    String contentText;
    String currentText;
    private void onBackClick(View view) {
        onClick(view);
    }

    /**
     * When the text can scroll vertically, the parent is told not to steal the gesture until the
     * finger lifts, so the text scrolls instead of the page. Returning false lets the EditText
     * still handle the touch itself, for the cursor and for scrolling.
     */
    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        boolean isScroll = Utils.canVerticalScroll(contentEditText);
        DebugLogger.d(isScroll);

        if (isScroll) {
            /* keep the parent view from intercepting the touch events */
            view.getParent().requestDisallowInterceptTouchEvent(true);

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return false;
    }

    private void onCopyClick(View view) {
        onClick(view);
    }

    private void initViews() {
        this.rootLayout = this.findViewById(R.id.m_root_ll);
        this.titleView = this.findViewById(R.id.m_title_tv);
        this.contentEditText = findViewById(R.id.m_result_et);
        this.backButton = this.findViewById(R.id.m_back_iv);
        this.copyButton = this.findViewById(R.id.m_copy_tv);
        this.extractButton = this.findViewById(R.id.m_extract_tv);

        this.backButton.setOnClickListener(view -> onBackClick(view));
        this.copyButton.setOnClickListener(view -> onCopyClick(view));
        this.extractButton.setOnClickListener(view -> onExtractClick(view));
    }

    private void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            this.finish();
        } else if (view.getId() == R.id.m_copy_tv) {
            // An empty field only shows a toast; otherwise an analytics event is logged and the
            // text is copied.
            currentText = contentEditText.getText().toString();
            if (StringUtil.isEmpty(currentText)) {
                ToastUtil.show(ExtractResultActivity.this, "无效文案");
            } else {
                UmengUtil.useEvent("", "文案提取,本地音视频-复制文案");
                ClipboardHelper.getInstance().copyWithPermission(this, currentText);
            }
        } else if (view.getId() == R.id.m_extract_tv) {
            currentText = contentEditText.getText().toString();
            if (StringUtil.isEmpty(currentText)) {
                ToastUtil.show(ExtractResultActivity.this, "无效文案");
            } else {
                UmengUtil.useEvent("", "文案提取,本地音视频-复制文案");
                // The result of the copy gates the rest: when it returns false, nothing is posted
                // and the screen stays open.
                boolean b = ClipboardHelper.getInstance().copyWithPermission(this, currentText);
                DebugLogger.d("b = " + b);
                if(b){
                    CustomDialog payload = new CustomDialog("textChange");
                    payload.setTradeNo(currentText);
                    com.hwangjr.rxbus.RxBus.get().post("refresh",payload);
                    this.finish();
                }
            }

        }
    }

    private void onExtractClick(View view) {
        onClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_result;

    }

    @Override
    protected void initView() {
        this.initViews();

        this.setupTitleBarDark(rootLayout);

        // Registration is paired with the unregister in onDestroy; without that pairing, the bus
        // would keep a reference to the finished activity.
        com.hwangjr.rxbus.RxBus.get().register(this);

        titleView.setText("提取结果");

        contentText = getIntent().getStringExtra("content");
        contentEditText.setText(contentText);
        contentEditText.setOnTouchListener((view, motionEvent) -> onContentTouch(view, motionEvent));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }
}
