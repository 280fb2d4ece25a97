/*
 * Edits a piece of copy text and returns it to the caller. The "key" extra prefills the input, a
 * LengthFilter caps it at the configured maximum, and a TextWatcher keeps the "n/max" counter
 * current. Two buttons open ExtractCopyActivity with index 0 or 1. Confirm checks the text and
 * finishes with RESULT_OK and the text in the "key" extra, and RxBus "textChange" events replace
 * the input while the screen is open.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.baseutils.utils.PhoneUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.binding.ActivityEditeTextBinding;

public class EditeTextActivity extends BaseVBActivity<ActivityEditeTextBinding> {
    private String initialText;
    /**
     * Re-read in initView before bindListeners uses it for the filter and the counter.
     */
    int maxLength = ConfigManager.getInstance().getMaxLength();

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        RxBus.get().register(this);

        Intent intent = getIntent();
        initialText = intent.getStringExtra("key");

        getBinding().includeTitle.titleTv.setText("编辑文案");
        maxLength = ConfigManager.getInstance().getMaxLength();

        // The counter is set by hand here because the TextWatcher is attached later in
        // bindListeners. With no initial text, it keeps whatever the layout shows.
        if (StringUtil.isNotEmpty(initialText)) {
            getBinding().inputEt.setText(initialText);
            getBinding().textNumTv.setText(initialText.length() + "/" + maxLength);
        }

        bindListeners();
    }

    private void bindListeners() {
        getBinding().delIv.setOnClickListener(this::onClearClick);
        getBinding().submitTv.setOnClickListener(this::onConfirmClick);
        // The filter limits edits made from now on; text placed by setText before this line is not
        // cut.
        getBinding().inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentLength = getBinding().inputEt.getText().toString().length();
                getBinding().textNumTv.setText(currentLength + "/" + maxLength);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().tvLinkDrop.setOnClickListener(this::onExtractCopyClick);
        getBinding().tvAudioDrop.setOnClickListener(this::onExtractAltClick);
    }

    private void onExtractAltClick(View v) {
        openExtract(1);
    }

    private void onExtractCopyClick(View v) {
        openExtract(0);
    }

    /**
     * The index tells ExtractCopyActivity, through the int "key" extra, which of the two extract
     * modes was tapped.
     */
    private void openExtract(int index) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        intent.putExtra("key", index);
        startActivity(intent);
    }

    private void onClearClick(View v) {
        getBinding().inputEt.setText("");
    }

    /**
     * Empty text and text that PhoneUtils.isValidText rejects each show a toast and keep the
     * screen open. Valid text goes back under "key" with RESULT_OK.
     */
    private void onConfirmClick(View v) {
        String inputText = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(inputText)) {
            showToast("请输入文案");
            return;
        }
        if (!PhoneUtils.isValidText(inputText)){
            showToast("请输入正确的文案");
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key", inputText);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    /**
     * Reacts only to "textChange" events and replaces the input with getTradeNo(); the watcher
     * then updates the counter.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog payload) {
        if (payload.type.equals("textChange")) {
            getBinding().inputEt.setText(payload.getTradeNo());
        }

    }

}
