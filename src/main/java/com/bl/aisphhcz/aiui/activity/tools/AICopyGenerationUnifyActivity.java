/*
 * Collects a theme text, a style and a word-count option, and sends them to
 * GalleryFilmConfirmationActivity as a ParamsInfos under key "1038". initView reads the TextBean
 * passed in under "key". It then fills three lists from AiDataManager and DataManager: example
 * texts, styles and word counts. It also wires the input counter and the buttons. Tapping apply
 * runs generate, which validates the theme and checks login, then builds the request inside the
 * Utils.userTools callback. When the launched screen returns RESULT_OK, its data becomes this
 * activity's result and the activity finishes.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextSelectAdapter2;
import com.bl.app.manager.AiDataManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import app.binding.ActivityAiCopyGenerationUnifyBinding;
import callback.ApiCallbacks.LoginSuccessListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;

import java.util.HashMap;
import java.util.List;

public class AICopyGenerationUnifyActivity extends BaseVBActivity<ActivityAiCopyGenerationUnifyBinding> {
    /**
     * Shows exampleList in a horizontal row; tapping an example replaces the input text with that
     * example's text.
     */
    CartoonCopySampleAdapter sampleAdapter;
    TextSelectAdapter2 styleAdapter;
    private DurationSelectAdapter wordCountAdapter;
    private List<TextBean> wordCountList;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The TextBean received under extra "key" in initView; its title sets the screen title and its
     * id becomes the request's promptId.
     */
    private TextBean selectedText;

    /**
     * The selection is only stored in the adapter; generate reads it back through getSelectedItem.
     */
    private void onWordCountItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        wordCountAdapter.setSelectedPosition(position);
    }

    private void onGenerateClick(View view) {
        generate();
    }

    /**
     * The position indexes exampleList directly, which lines up because sampleAdapter was given
     * that same list.
     */
    private void onSampleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoTextExampleBean item = exampleList.get(position);
        getBinding().inputEt.setText(item.getExample_text());
    }

    /**
     * Checks run in order: empty theme, invalid theme, not logged in. The first two show the same
     * toast, and the third sends the user to login without building a request. Style validation
     * happens later inside the callback, and a failure there returns before anything is launched.
     */
    private void generate() {
        String theme = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(theme)) {
            showToast("请输入具体内容");
        } else if (!PhoneUtils.isValidText(theme)) {
            showToast("请输入具体内容");
        } else if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
        } else {
            Utils.userTools(this, new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    ParamsInfos paramsInfos = new ParamsInfos();
                    paramsInfos.content = "";
                    // The id is turned into a string, so an id of 12 becomes "12".
                    paramsInfos.promptId = selectedText.id + "";
                    HashMap<String, Object> conditionsMap = new HashMap<>();
                    TextBean selectedItem = styleAdapter.getSelectedItem();
                    // The id -999 marks the custom style entry. The footer text is read only while
                    // footerView exists; otherwise the else branch uses the selected item's title.
                    if (selectedItem.id == -999 && footerView != null) {
                        String customStyle = footerInput.getText().toString();
                        if (StringUtil.isEmpty(customStyle)) {
                            showToast("自定义风格不能为空");
                            return;
                        } else if (!PhoneUtils.isValidText(customStyle)) {
                            showToast("请输入正确的风格内容");
                            return;
                        } else {
                            conditionsMap.put("style", customStyle);
                        }
                    } else {
                        conditionsMap.put("style", selectedItem.title);
                    }

                    conditionsMap.put("theme", theme);
                    // Stores the text of the selected word-count option, not its position.
                    conditionsMap.put("wordCount", wordCountAdapter.getSelectedItem().text);

                    paramsInfos.conditionsMap = conditionsMap;

                    Intent intent = new Intent(AICopyGenerationUnifyActivity.this, GalleryFilmConfirmationActivity.class);
                    // Launched through resultLauncher rather than startActivity, so the RESULT_OK
                    // callback registered in initView receives the outcome.
                    intent.putExtra("key", "1038");
                    intent.putExtra("key_index", paramsInfos);
                    intent.putExtra("key_type", "AI写文案-" + "AI写文案");
                    resultLauncher.launch(intent);
                }

            });
        }
    }

    private void onClearClick(View view) {
        getBinding().inputEt.setText("");
    }

    /**
     * Used both as the input's length cap and as the counter denominator, for example "125/3000".
     */
    private int maxLength = 3000;
    private List<VideoTextExampleBean> exampleList;

    private ChineseNumberEditText footerInput;
    private TextView footerSizeText;
    private ChineseNumberEditText.OnEditListener editListener;
    /**
     * Called by footerInput's edit listener with the current count. It shows that count against
     * the 20-character cap set in onStyleItemClick, for example "7/20".
     */
    private void updateFooterCount(int count) {
        footerSizeText.setText(count + "/20");
    }

    private void bindClickListeners() {
        getBinding().delTv.setOnClickListener(view -> {
            onClearClick(view);
        });

        getBinding().tvApply.setOnClickListener(view -> {
            onGenerateClick(view);
        });

    }

    /**
     * Non-null exactly while the custom-style footer is attached; generate relies on this to
     * decide whether to read footerInput.
     */
    private View footerView;

    /**
     * Selecting -999 inflates the footer once and adds it to the adapter, so reselecting it keeps
     * the existing footer and its text. Picking any other style detaches the footer, clears its
     * listener and nulls all footer references, so the next custom selection starts with an empty
     * field.
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TextBean item = styleAdapter.getItem(position);
        styleAdapter.updateSelection(position);
        DebugLogger.d("position = " + position + ";" + styleAdapter.getItemCount());
        if (item.id == -999) {
            if (footerView == null) {
                // Inflated with attachToRoot false because the adapter attaches the footer itself.
                footerView = LayoutInflater.from(this)
                        .inflate(R.layout.item_footer_layout, getBinding().styleRv, false);
                footerInput = footerView.findViewById(R.id.footer_input_et);
                footerSizeText = footerView.findViewById(R.id.footer_size_tv);
                editListener = this::updateFooterCount;
                footerInput.setOnEditListener(editListener);
                footerInput.setMaxLength(20);
                adapter.addFooterView(footerView);
            }
        } else {
            if (footerView != null) {
                adapter.removeFooterView(footerView);
                footerInput.setOnEditListener(null);
                footerView = null;
                footerInput = null;
                footerSizeText = null;
            }

        }

    }

    /**
     * While inputEt can scroll vertically, the parent is told not to intercept touches so the
     * field can scroll its own text. This is released on ACTION_UP. Returning false leaves normal
     * EditText touch handling in place.
     */
    private boolean onTextTouch(View view, MotionEvent motionEvent) {
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // 如果手指离开屏幕则取消禁止，让父scrollView可以正常滚动
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }
        return false;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.rootLl).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        Intent intent = getIntent();
        if (intent != null) {
            selectedText = intent.getParcelableExtra("key");
        }
        getBinding().includeTitle.titleTv.setText(selectedText.title);
        getBinding().textNumTv.setText("0" + "/" + maxLength);
        getBinding().inputEt.setMaxLength(maxLength);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // Other result codes leave this screen open so the user can edit and try again.
                if (activityResult.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK, activityResult.getData());
                    finish();
                }
            }
        });
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the UTF-16 length of the whole field text, so the counter and the 3000
                // cap use the same unit.
                String editString = getBinding().inputEt.getText().toString();
                int length = editString.length();
                getBinding().textNumTv.setText(length + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().inputEt.setOnTouchListener((view, motionEvent) -> onTextTouch(view, motionEvent));

        // 示例
        exampleList = AiDataManager.getInstance().getVideoTextExamples();
        sampleAdapter = new CartoonCopySampleAdapter();
        sampleAdapter.setList(exampleList);
        sampleAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSampleItemClick(adapter, view, position);
        });
        getBinding().exampleRv.setAdapter(sampleAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // Laid out as a four-column grid; one entry with id -999 is the only way to get the
        // custom-style footer.
        List<TextBean> styles = DataManager.getInstance().getEmotionList();
        styleAdapter = new TextSelectAdapter2(R.layout.item_text_select_style);
        styleAdapter.setList(styles);
        styleAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            onStyleItemClick(adapter, view, position);
        });
        getBinding().styleRv.setLayoutManager(
                new GridLayoutManager(this, 4));

        getBinding().styleRv.setAdapter(styleAdapter);


        // Word-count options are shown in a horizontal row, and the adapter's selected item feeds
        // "wordCount" in generate.
        wordCountList = DataManager.getInstance().getLengthOptions();
        wordCountAdapter = new DurationSelectAdapter();
        wordCountAdapter.setList(wordCountList);
        wordCountAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            onWordCountItemClick(adapter, view, position);
        });
        getBinding().videoDurationRv.setAdapter(wordCountAdapter);

        getBinding().videoDurationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        bindClickListeners();
    }
}
