/*
 * Lets the user enter text and a segment length, splits the text into consecutive fixed-size
 * chunks and opens a result screen that lists them. The apply button passes a ConfirmListener to
 * Utils.userTools. When its onLoginSuccess runs, it validates both fields, shows a loading dialog
 * and hands a SegmentTask to TaskExecutor2. The task rebuilds the activity's shared segments list.
 * It then posts back through the activity to dismiss the dialog and send the list to
 * ArticleSegmentationResultActivity as a parcelable extra under "key".
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import app.binding.ActivityArticleSegmentationBinding;
import callback.ApiCallbacks.LoginSuccessListener;

public class ArticleSegmentationActivity extends BaseVBActivity<ActivityArticleSegmentationBinding> {

    int maxLength = ConfigManager.getInstance().getMaxTextLength();
    /**
     * Upper bound on text length divided by segment size; 5000 characters with size 4 gives 1250,
     * which is rejected.
     */
    int maxSegmentCount = 1000;

    /**
     * Shared between the task, which fills it, and navigateToResult, which ships it in the intent.
     */
    ArrayList<TextBean> segments = new ArrayList<>();

    private class ConfirmListener implements LoginSuccessListener {

        /**
         * Holds the outer activity so the static SegmentTask can reach segments, post and
         * startActivity through the listener.
         */
        final ArticleSegmentationActivity activity = ArticleSegmentationActivity.this;

        ConfirmListener() {
        }

        @Override
        public void onLoginSuccess() {
            String text = getBinding().inputEt.getText().toString();
            String sizeStr = getBinding().textSizeTv.getText().toString();

            int size;
            try {
                // Parsing first means an empty or non-numeric size is rejected before the text
                // itself is checked.
                size = Integer.parseInt(sizeStr);
            } catch (NumberFormatException e) {
                showToast("请输入正确的分段长度");
                return;
            }

            if (StringUtil.isEmpty(text)) {
                showToast("请输入文案");
                return;
            }
            if (!PhoneUtils.isValidText(text) || !PhoneUtils.isValidText(sizeStr)) {
                showToast("请输入正确的内容");
                return;
            }
            if (size <= 0) {
                showToast("请输入正确的分段长度");
                return;
            }

            // A text no longer than the size would yield a single segment, so it is reported as a
            // failure; 10 characters with size 10 stops here.
            if (text.length() <= size) {
                showToast("分段失败");
                return;
            }

            // Integer division ignores a trailing partial chunk: 2500 characters with size 2 gives
            // 1250 and is rejected, while 1500 with size 2 gives 750 and passes.
            int count = text.length() / size;
            if (count > maxSegmentCount) {
                showToast("内容过长，请适当调大分段长度");
                return;
            }
            showLoading("分段中");

            TaskExecutor2.getInstance().execute(new SegmentTask(this, text, size));
        }

    }

    private static class SegmentTask implements Runnable {

        final ConfirmListener listener;
        final String text;
        final int size;

        SegmentTask(ConfirmListener listener, String text, int size) {
            this.listener = listener;
            this.text = text;
            this.size = size;
        }

        @Override
        public void run() {
            // Cleared so a repeated run does not append to the previous results.
            listener.activity.segments.clear();

            // cut the text into consecutive chunks of at most size characters
            for (int i = 0; i < text.length(); i += size) {
                // Math.min clamps the last chunk. For 10 characters with size 4 the chunks are
                // [0,4), [4,8) and [8,10), and each TextBean records its start offset i.
                int to = Math.min(text.length(), i + size);
                listener.activity.segments.add(new TextBean(i, text.substring(i, to)));
            }

            // UI work (dialog, navigation) is deferred through the activity's post rather than
            // done inside the task.
            listener.activity.post(this::navigateToResult);
        }

        private void navigateToResult() {
            listener.activity.dismissLoading();
            Intent intent = new Intent(listener.activity, ArticleSegmentationResultActivity.class);
            // The key must match the one the result activity reads.
            intent.putParcelableArrayListExtra("key", listener.activity.segments);
            listener.activity.startActivity(intent);
            Utils.toolUsedSuccessfully();
        }

    }

    private void openUserTools(View v) {
        Utils.userTools(this, new ConfirmListener());
    }

    private void clearText(View v) {
        getBinding().inputEt.setText("");
    }

        @Override
        protected void initView() {
            ImmersionBar.with(this)
                    .titleBar(getBinding().includeTitle.rootLl)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .init();
            setTitleText("文章内容分段");

            getBinding().inputEt.setMaxLength(maxLength);
            getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {

                @Override
                public void onLengthChanged(int length) {
                    // Shows the current length against the configured maximum, for example
                    // "120/2000".
                    getBinding().textNumTv.setText(length + "/" + maxLength);
                }

            });

            getBinding().textSizeTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // Invalid input is replaced with "0", which the size <= 0 check rejects later.
                    if (!PhoneUtils.isValidText(str)) {
                        showToast("请输入数字");
                        getBinding().textSizeTv.setText("0");
                        return;
                    }
                    if (!str.isEmpty()) {
                        try {
                            int v = Integer.parseInt(str);
                            // Sizes above 5000 are clamped. The setText call re-enters this
                            // watcher with "5000", which no longer exceeds the cap, so it does not
                            // loop.
                            if (v > 5000) {
                                getBinding().textSizeTv.setText(5000 + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
            bindClickListeners();
        }

    private void bindClickListeners() {
        // The delete button empties the input and the apply button starts the flow through
        // ConfirmListener.
        getBinding().delTv.setOnClickListener(view -> clearText(view));

        getBinding().tvApply.setOnClickListener(view -> openUserTools(view));
    }
}
