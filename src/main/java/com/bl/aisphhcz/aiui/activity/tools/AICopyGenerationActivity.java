/*
 * Screen where the user enters a topic and a body text, may fill both from a sample, and picks a
 * length option before submitting. Submitting requires login. submitGeneration then validates both
 * fields, packs them with the chosen length into ParamsInfos and opens
 * GalleryFilmConfirmationActivity through resultLauncher. An OK result from that screen is passed
 * up, and this screen closes. initView must run first, because it creates the launcher and the
 * length adapter that submitGeneration reads.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.app.manager.AiDataManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityAiCopyGenerationBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import callback.ApiCallbacks.LoginSuccessListener;

public class AICopyGenerationActivity extends BaseVBActivity<ActivityAiCopyGenerationBinding> {
    /**
     * Samples from AiDataManager, given unchanged to sampleAdapter, so a click position indexes
     * straight into this list.
     */
    private List<VideoTextExampleBean> examples;
    /**
     * Cap on the body input, also shown in the counter, e.g. "0/1000".
     */
    private int maxLength = 1000;
    private ActivityResultLauncher<Intent> resultLauncher;
    CartoonCopySampleAdapter sampleAdapter;
    private List<TextBean> wordCountList;
    private DurationSelectAdapter wordCountAdapter;

    // Keeps the parent from taking the touch while the input can scroll itself
    private boolean handleEditTouch(View view, MotionEvent motionEvent) {
        // If the input cannot scroll vertically, the parent handles the gesture as usual.
        if (!Utils.canVerticalScroll(getBinding().inputEt)) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // The parent stays blocked for the whole gesture and gets interception back on release.
        // Returning false lets the input still handle every event.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    private void onUserToolsClick(View view) {
        // A user who is not logged in is sent to login and nothing is submitted. A logged-in user
        // goes through Utils.userTools, whose success callback runs submitGeneration.
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
        } else {
            Utils.userTools(this, new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    AICopyGenerationActivity.this.submitGeneration();
                }
            });
        }
    }

    private void onExampleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Overwrites both fields with the sample. Setting inputEt fires the text watcher, so the
        // counter updates too.
        VideoTextExampleBean selectedItem = this.examples.get(position);
        getBinding().topicsEt.setText(selectedItem.getTitle());
        getBinding().inputEt.setText(selectedItem.getExample_text());
    }

    private void onClearClick(View view) {
        // Clears only the body; the topic stays. The watcher resets the counter to "0/1000".
        getBinding().inputEt.setText("");
    }

    private void onWordCountItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the choice; submitGeneration reads it when the user submits.
        this.wordCountAdapter.setSelectedPosition(position);
    }

    private void bindClickListeners() {
        getBinding().delTv.setOnClickListener(view -> onClearClick(view));
        getBinding().tvApply.setOnClickListener(view -> onUserToolsClick(view));
    }

    final void submitGeneration() {
        String topic = getBinding().topicsEt.getText().toString();
        String content = getBinding().inputEt.getText().toString();
        // isEmpty does not trim, so whitespace-only input passes this check and goes on to
        // isValidText.
        if (topic.isEmpty() || content.isEmpty()) {
            showToast("内容不能为空");
        } else if (!PhoneUtils.isValidText(topic) || !PhoneUtils.isValidText(content)) {
            showToast("请输入正确的内容");
        } else {
            ParamsInfos paramsInfos = new ParamsInfos();
            // The user's text travels in conditions, not in content, and the prompt id is fixed.
            paramsInfos.content = "";
            paramsInfos.promptId = "376";
            ArrayList conditions = new ArrayList();
            // The order is topic, body, then the length option's text, e.g. [topic, body, selected
            // length].
            conditions.add(topic);
            conditions.add(content);
            // Reads the adapter's current selection. In this class setSelectedPosition is called
            // only from onWordCountItemClick.
            conditions.add(this.wordCountAdapter.getSelectedItem().text);
            paramsInfos.conditions = conditions;
            Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
            intent.putExtra("key", "1038");
            intent.putExtra("key_index", paramsInfos);
            intent.putExtra("key_type", "小说漫画-AI写文案");
            // The result comes back to the callback registered in initView.
            this.resultLauncher.launch(intent);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        getBinding().includeTitle.titleTv.setText("AI文案生成");
        // Shows the empty state before any typing, since the watcher fires only on change.
        getBinding().textNumTv.setText("0/" + this.maxLength);
        getBinding().inputEt.setMaxLength(this.maxLength);
        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // here in initView and not when the user submits.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only on RESULT_OK is the data passed up and this screen closed; a cancel leaves
                // the user here.
                if (result.getResultCode() == RESULT_OK) {
                    AICopyGenerationActivity.this.setResult(RESULT_OK, result.getData());
                    AICopyGenerationActivity.this.finish();
                }
            }
        });
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters with String.length, so typing "abc" shows "3/1000".
                AICopyGenerationActivity.this.getBinding().textNumTv.setText(AICopyGenerationActivity.this.getBinding().inputEt.getText().toString().length() + "/" + AICopyGenerationActivity.this.maxLength);
            }
        });
        getBinding().inputEt.setOnTouchListener((view, motionEvent) -> handleEditTouch(view, motionEvent));
        // examples is assigned before setList, so click positions and the list agree.
        this.examples = AiDataManager.getInstance().getTextExamples();
        // Both lists use a horizontal LinearLayoutManager with no reversed layout.
        this.sampleAdapter = new CartoonCopySampleAdapter();
        this.sampleAdapter.setList(this.examples);
        this.sampleAdapter.setOnItemClickListener((adapter, view, position) -> onExampleItemClick(adapter, view, position));
        getBinding().exampleRv.setAdapter(this.sampleAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The options come from DataManager; the selected one supplies the third condition.
        this.wordCountList = DataManager.getInstance().getLengthOptions();
        this.wordCountAdapter = new DurationSelectAdapter();
        this.wordCountAdapter.setList(this.wordCountList);
        this.wordCountAdapter.setOnItemClickListener((adapter, view, position) -> onWordCountItemClick(adapter, view, position));
        getBinding().videoDurationRv.setAdapter(this.wordCountAdapter);
        getBinding().videoDurationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bindClickListeners();
    }
}
