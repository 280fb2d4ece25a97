/*
 * Builds the video-script request form: a topic box capped at maxTopicLength with a live counter,
 * a 4-column grid of options from getAudienceTypes and a horizontal row of options from
 * getLengthOptions. Picking the grid entry whose id is -999 adds a footer input for custom text,
 * and picking any other entry removes it again. Tapping applyText runs startGenerate, which packs
 * the topic and both selections into a ParamsInfos and opens GalleryFilmConfirmationActivity
 * through the launcher made in initView. The activity is registered on RxBus in initView and
 * unregistered in onDestroy, so onRefresh only receives events between those calls.
 */
package com.bl.aisphhcz.aiui.activity.year;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;

import app.binding.ActivityYearEndVideoScriptBinding;
import callback.ApiCallbacks.LoginSuccessListener;
import app.log.DebugLogger;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 生成视频脚本
 */
public class YearEndVideoScriptActivity extends BaseVBActivity<ActivityYearEndVideoScriptBinding> {
    /**
     * Drives durationRecycler, and its selected item supplies parameter2.
     */
    private DurationSelectAdapter styleAdapter;
    /**
     * Drives audienceRecycler, and its selected item supplies parameter3 unless that item is the
     * custom entry.
     */
    private DurationSelectAdapter durationAdapter;
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Used both as the counter's denominator and as inputEdit's length cap, so changing it keeps
     * the two in step.
     */
    private int maxTopicLength = 500;

    /**
     * The "key" extra: when given it replaces the page title.
     */
    private String titleKey;

    private List<TextBean> styleList;

    private List<TextBean> durationList;

    /**
     * This field, footerView and footerInput are non-null only while the custom footer is
     * attached, and onDurationItemClick sets and clears all of them together.
     */
    private TextView sizeTextView;

    private View footerView;

    private ChineseNumberEditText footerInput;
    private ChineseNumberEditText.OnEditListener footerListener;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.rootLl);
        RxBus.get().register(this);

        setTitleText("视频脚本");
        Intent intent = getIntent();
        if (intent!=null) {
            titleKey = intent.getStringExtra("key");
            if (StringUtil.isNotEmpty(titleKey)) {
                getBinding().titleBar.titleTv.setText(titleKey);
            }
        }
        getBinding().textNumText.setText("0/" + maxTopicLength);
        getBinding().inputEdit.setMaxLength(maxTopicLength);
        // The launcher is registered once here and reused for every launch in startGenerate.
        // AndroidX requires registerForActivityResult to run before the activity is started, so it
        // cannot be created lazily on click.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), YearEndVideoScriptActivity::handleResult);
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is read from the edit's full text, not from the callback arguments.
                // For example, 12 typed characters show "12/500".
                int length = getBinding().inputEdit.getText().toString().length();
                getBinding().textNumText.setText(length + "/" + maxTopicLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Scrolling inside the topic box is handled by onEditTouch.
        getBinding().inputEdit.setOnTouchListener((view, event) -> {
            return onEditTouch(view, event);
        });

        durationList = DataManager.getInstance().getAudienceTypes();
        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select5);
        durationAdapter.setList(durationList);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> {

            onDurationItemClick(adapter, view, position);
        });

        // The options list goes in a 4-column grid, and the footer added in onDurationItemClick
        // goes into this adapter.
        getBinding().audienceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().audienceRecycler.setAdapter(durationAdapter);

        styleList = DataManager.getInstance().getLengthOptions();
        styleAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select4);
        styleAdapter.setList(styleList);
        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStyleItemClick(adapter, view, position);
        });
        getBinding().durationRecycler.setAdapter(styleAdapter);
        getBinding().durationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bindClicks();
    }

    /**
     * The form is only read inside onLoginSuccess, the callback that is handed to Utils.userTools.
     * An empty topic shows a toast and stops before anything is launched. For the custom entry (id
     * -999), the footer's text is sent instead of the entry's title. footerInput is always set in
     * that case because onDurationItemClick builds the footer whenever that entry is selected.
     */
    private void startGenerate(String id) {
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                String atmosphe = getBinding().inputEdit.getText().toString();
                if (StringUtil.isEmpty(atmosphe)) {
                    showToast("请输入主题");
                    return;
                }

                TextBean style = styleAdapter.getSelectedItem();

                TextBean audio = durationAdapter.getSelectedItem();
                String audio_value = audio.title;
                if (audio.id==-999) {
                    audio_value = footerInput.getText().toString();
                }

                // parameter1 to parameter3 carry the topic, the style title and the audience
                // value, and the id passed in becomes promptId.
                ParamsInfos index = new ParamsInfos();
                index.content = "";
                index.promptId = id;
                HashMap<String,Object> map = new HashMap<>();
                map.put("parameter1",atmosphe);
                map.put("parameter2",style.title);
                map.put("parameter3",audio_value);
                index.conditionsMap = map;
                Intent intent = new Intent(YearEndVideoScriptActivity.this, GalleryFilmConfirmationActivity.class);
                intent.putExtra("key", "1038");
                intent.putExtra("key_index", index);
                intent.putExtra("key_type", "视频脚本");
                launcher.launch(intent);
            }
        });
    }

    private static void handleResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Only called while registered on RxBus, which is from initView until onDestroy. Events on the
     * "refresh" tag arrive on the main thread.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = {
                    @com.hwangjr.rxbus.annotation.Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {
        String action = payload.type;
    }


    /**
     * The 20 matches the setMaxLength(20) on footerInput. For example, onLengthChanged(7) shows "7/20".
     */
    private void updateCounter(int i) {
        sizeTextView.setText(i + "/" + 20);
    }

    private void bindClicks() {
        getBinding().deleteText.setOnClickListener(view -> onClearClick(view));
        getBinding().applyText.setOnClickListener(view -> onGenerateClick(view));
    }

    private void onGenerateClick(View view) {
        startGenerate("11392");
    }

    /**
     * The footer is inflated lazily and only once while the custom entry stays selected. Choosing
     * any other entry detaches it, removes its listener and nulls every reference to it, so
     * choosing the custom entry again builds a fresh footer with an empty input and no counter
     * text.
     */
    private void onDurationItemClick(BaseQuickAdapter adapter, View view, int position) {
        TextBean textBean = durationAdapter.getItem(position);
        durationAdapter.setSelectedPosition(position);
        DebugLogger.d("position = " + position + ";" + durationAdapter.getItemCount());
        // -999 marks the custom entry, typed into a footer input
        if (textBean.id == -999) {
            if (footerView == null) {
                footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_layout, getBinding().audienceRecycler, false);
                footerInput = footerView.findViewById(R.id.footer_input_et);
                sizeTextView = footerView.findViewById(R.id.footer_size_tv);
                footerListener = new ChineseNumberEditText.OnEditListener() {
                    @Override
                    public void onLengthChanged(int i) {
                        updateCounter(i);
                    }
                };
                footerInput.setOnEditListener(footerListener);
                // The cap set here must stay equal to the literal in updateCounter.
                footerInput.setMaxLength(20);
                adapter.addFooterView(footerView);
            }
        } else {
            if (footerView != null) {
                adapter.removeFooterView(footerView);
                footerInput.setOnEditListener(null);
                footerView = null;
                footerInput = null;
                sizeTextView = null;
            }
        }
    }

    private void onClearClick(View view) {
        getBinding().inputEdit.setText("");
    }

    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        styleAdapter.setSelectedPosition(position);
    }

    /**
     * While inputEdit can still scroll vertically, the parent is stopped from intercepting the
     * gesture so the text scrolls rather than the page, and on ACTION_UP interception is allowed
     * again. Returning false lets the edit still handle the touch itself, for example to move the
     * cursor or take focus.
     */
    private boolean onEditTouch(View view, MotionEvent event) {
        if (Utils.canVerticalScroll(getBinding().inputEdit)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
