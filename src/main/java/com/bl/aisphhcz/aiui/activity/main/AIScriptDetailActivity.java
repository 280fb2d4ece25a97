/*
 * Screen where the user fills in one or two text inputs for a writing task chosen by the "title"
 * extra, then sends them off to be generated. initView shapes the form per title: it either shows
 * a second labelled input or hides that input and its label. The create button runs an ordered
 * gate of non-empty text, login, a request check and a user-tools check before generateArticle
 * builds the prompt and opens ResultShowActivity. Picked media is forwarded to CropActivity. A bus
 * "refresh" event of type camera_sysc loads the text stored under crop_txt into the main input.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseAILoadActivity;
import com.bl.aisphhcz.aiui.activity.CropActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.ToastUtil;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import callback.ApiCallbacks.WriteRequestCallback;

/**
 * Holds the form views plus the state that the create flow shares between the click handler and
 * its asynchronous callbacks: handleClick captures submittedText, and generateArticle reads it
 * later.
 */
@Deprecated
public class AIScriptDetailActivity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleText;
    private TextView rightTv;
    private TextView sizeText;
    /**
     * Holds the keywords in two-field mode or the whole request otherwise; its length changes
     * drive the counter in sizeText.
     */
    private ChineseNumberEditText mainInput;
    private ChineseNumberEditText secondaryInput;
    private TextView topicLabel;
    private TextView keywordLabel;
    /**
     * Wraps secondaryInput; initView sets its visibility, and generateArticle checks that
     * visibility to choose the prompt format.
     */
    private LinearLayout secondaryInputLayout;

    private View backView, deleteView, createView, historyView;

    String imagePath;
    ArrayList<Media> selectedMedia;
    String cachedTitle;
    /**
     * Snapshot of mainInput taken when create is pressed; in one-field mode generateArticle sends
     * it as the content.
     */
    String submittedText;
    /**
     * Example number reported in the analytics event; -1 means none, and clearing the text
     * restores it.
     */
    int exampleIndex = -1;

    private void bindViews() {
        rootLayout = this.findViewById(R.id.m_root_ll);
        titleText = this.findViewById(R.id.m_title_tv);
        rightTv = this.findViewById(R.id.m_right_tv);
        sizeText = this.findViewById(R.id.m_size_tv);
        mainInput = this.findViewById(R.id.m_input_et);
        secondaryInput = this.findViewById(R.id.m_input_et1);
        topicLabel = this.findViewById(R.id.tv_title1);
        keywordLabel = this.findViewById(R.id.tv_title);
        secondaryInputLayout = this.findViewById(R.id.ll_et1);
        backView = this.findViewById(R.id.m_back_iv);
        deleteView = this.findViewById(R.id.m_delete_ll);
        createView = this.findViewById(R.id.m_create_tv);
        // historyView and rightTv are the same m_right_tv view, so its clicks reach the history
        // branch of handleClick.
        historyView = this.findViewById(R.id.m_right_tv);
        // All four listeners funnel into handleClick, which tells them apart by view id.
        backView.setOnClickListener(view -> onBackClick(view));
        deleteView.setOnClickListener(view -> onDeleteClick(view));
        createView.setOnClickListener(view -> onCreateClick(view));
        historyView.setOnClickListener(view -> onHistoryClick(view));
    }

    private void onDeleteClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void onHistoryClick(View view) {
        handleClick(view);
    }

    /**
     * Fills the main input from the value stored under crop_txt and puts the cursor at the end. An
     * empty or missing value leaves the current text in place but still moves the cursor.
     */
    private void restoreCropText() {
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            mainInput.setText(cropText);
        }
        int length = mainInput.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        mainInput.setSelection(length);
    }


    /**
     * Launches the screen with the title extra that initView reads to choose the form layout. A
     * title that matches no case keeps the layout's default labels and hints.
     */
    public static void start(Context context, String key) {
        Intent starter = new Intent(context, AIScriptDetailActivity.class);
        starter.putExtra("title", key);
        context.startActivity(starter);
    }


    private void handleClick(View view) {
        if (view.getId() == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            // Asks before clearing. Only position 1 of the tip empties the input, restores the
            // default hint and drops the example index; any other position changes nothing.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        exampleIndex = -1;
                        mainInput.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                        mainInput.setText("");
                    }
                }
            });
        } else if (view.getId() == R.id.m_create_tv) {
            // The text is checked before login, so an empty request never sends the user to the
            // login screen.
            submittedText = mainInput.getText().toString();
            if (StringUtil.isEmpty(submittedText)) {
                ToastUtil.showToast(this, "请输入您的文章需求!");
                return;
            }

            // A logged-out user is sent to login and must press create again; nothing resumes on
            // its own.
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            // Request type 1 is checked first. Only its success runs userTools, and only that
            // call's login-success callback reaches generateArticle, so the article is built after
            // both asynchronous checks pass.
            Utils.writeRequestHelp(1, new WriteRequestCallback() {
                @Override
                public void onSuccess(int type) {
                    Utils.userTools(AIScriptDetailActivity.this, new LoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            generateArticle();
                        }
                    });
                }

                @Override
                public void onFailure(int type) {
                    // Failure type 3 only shows a toast, type 5 shows a toast and opens the VIP
                    // center, and any other type is ignored silently.
                    switch (type) {
                        case 3:
                            showToast(R.string.today_trial_procedure);
                            break;
                        case 5:
                            showToast(R.string.trial_procedure);
                            Utils.goVipCenter(AIScriptDetailActivity.this, 0);
                            break;
                    }
                }
            });
        }
    }


    /**
     * Builds the request and opens the result screen. In two-field mode both inputs must be
     * non-empty and the prompt is built from the labels. With topic 梦想, label 主题, keywords 努力 and
     * label 关键词 under title 励志鸡汤, the content becomes 请以梦想为主题;努力为关键词写励志鸡汤. In one-field mode the
     * snapshot in submittedText is sent unchanged.
     */
    private void generateArticle() {
        // The event label gets the example suffix only when exampleIndex is not -1.
        UmengUtil.useEvent("", "自由创作,创作" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        String keywords = mainInput.getText().toString();
        if (StringUtil.isEmpty(keywords)) {
            showToast("请输入" + keywordLabel.getText());
            return;
        }

        ParamsInfos paramsInfos = new ParamsInfos();
        if (secondaryInputLayout.getVisibility() == View.VISIBLE) {
            String topic = secondaryInput.getText().toString();
            if (StringUtil.isEmpty(topic)) {
                showToast("请输入" + topicLabel.getText());
                return;
            }
            paramsInfos.content = "请以" + topic + "为" + topicLabel.getText() + ";" + keywords + "为" + keywordLabel.getText() + "写" + title;
        } else {
            paramsInfos.content = submittedText;
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        // ResultShowActivity receives the fixed key 1012, the params object under key_index and
        // the source label under from.
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "自由创作");
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_script_detail;
    }


    @Override
    protected void initView() {
        // Views are bound before registering on the bus, because a refresh event writes into
        // mainInput.
        bindViews();
        RxBus.get().register(this);

        Utils.setStatusBar(this, rootLayout);

        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        // Titles fall into two groups. Some relabel the fields and keep both inputs; the others
        // hide the second input and the keyword label, so only mainInput is used.
        switch (title) {
            case "励志鸡汤":
                topicLabel.setText("主题");
                secondaryInput.setHint("输入主题，如：梦想");
                keywordLabel.setText("关键词");
                mainInput.setHint("输入关键词，如：梦想与努力的关系");
                break;
            case "带货文案":
                topicLabel.setText("产品");
                secondaryInput.setHint("请输入产品名称，如：便携充电宝");
                keywordLabel.setText("产品卖点");
                mainInput.setHint("请输入产品卖点，如：超薄小巧，大容量");
                break;
            case "讲解文案":
                secondaryInputLayout.setVisibility(View.GONE);
                keywordLabel.setVisibility(View.GONE);
                mainInput.setHint("请输入你想要讲解的内容，如：人工智能和普通人的关系");
                break;
            case "影视解说":
                secondaryInputLayout.setVisibility(View.GONE);
                keywordLabel.setVisibility(View.GONE);
                mainInput.setHint("请输入你想要解说的内容，如：肖申克的救赎");
                break;
            case "情感语录":
                secondaryInputLayout.setVisibility(View.GONE);
                keywordLabel.setVisibility(View.GONE);
                mainInput.setHint("请输入你想要生成的情感主题，如：学会在孤独中寻找力量");
                break;
            case "恋爱指导":
                topicLabel.setText("主题");
                secondaryInput.setHint("请输入主题，如：爱情");
                keywordLabel.setText("关键词");
                mainInput.setHint("输入关键词，如：经营技巧");
                break;
            case "自由编写":
                secondaryInputLayout.setVisibility(View.GONE);
                keywordLabel.setVisibility(View.GONE);
                mainInput.setHint("输入脚本主题");
                break;
        }

        mainInput.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Shows the length reported by the edit text out of 500, for example 37/500.
                sizeText.setText(length + "/500");
            }
        });
        mainInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the input can scroll, keep the parent from taking the gesture
                if (view.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mainInput)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // Interception goes back to the parent when the finger lifts, so later
                        // gestures outside the input scroll normally.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the edit text's own handling, so typing and
                // cursor placement still work.
                return false;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is passed on to cropping. Empty data does not start a crop,
        // and shows a toast unless the picker was cancelled.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so bus events stop reaching this activity once it
        // is destroyed.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        if (payload.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }
}
