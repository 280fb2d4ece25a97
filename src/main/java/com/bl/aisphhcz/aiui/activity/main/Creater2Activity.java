/*
 * Builds a form from the field descriptions passed in the launching intent, keeps one string per
 * field, and on submit opens a result screen with those strings. initView reads the intent, sizes
 * inputValues to one slot per field, then inflates a choice row or a free-text row for each field,
 * tagging each row with its promptIndex. Text watchers, the choice dialog and the example list all
 * write into the inputValues slot keyed by promptIndex, and that list is what handleClick
 * validates and startGenerate sends. Submitting runs the per-slot checks, then a login check, then
 * a usage request, and only that request's success callback starts generation.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseAILoadActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.ui.adapter.ExampleAdapter;
import com.bl.aisphhcz.ui.adapter.TableAdapter2;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.CreaterInfo;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ApiCallbacks.WriteRequestCallback;
import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;

/**
 * Screen whose layout and setup come from the getLayoutId and initView overrides of
 * BaseAILoadActivity; every click is routed through handleClick.
 */
public class Creater2Activity extends BaseAILoadActivity {
    private View backView;
    private TextView titleTv;
    private TextView historyTv;
    private LinearLayout container;
    private RecyclerView exampleRv;
    private LinearLayout rootLl;
    String summary;
    String pageTitle;
    String promptId;
    List<CreaterInfo> creaters;
    /**
     * One value per field, indexed by promptIndex rather than by position in creaters, so every
     * promptIndex must be below creaters.size() or set() throws.
     */
    List<String> inputValues = new ArrayList<>();
    private View rightView;
    private View createView;
    List<ExampleBean> examples;

    ExampleAdapter exampleAdapter;
    /**
     * Kept so showChoiceDialog can refuse to open a second dialog while one is already showing.
     */
    BaseDialog.Builder<BaseDialog.Builder<?>> tableDialog;
    /**
     * One-based number of the last tapped example, or -1 when none was tapped; only used to label
     * the analytics event in startGenerate.
     */
    int exampleIndex = -1;

    private void bindViews() {
        rootLl = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        historyTv = findViewById(R.id.m_right_tv);
        container = findViewById(R.id.layout);
        exampleRv = findViewById(R.id.m_example_rv);
        backView = findViewById(R.id.m_back_iv);
        // Same view id as historyTv, so this click takes the history branch of handleClick.
        rightView = findViewById(R.id.m_right_tv);
        createView = findViewById(R.id.m_create_tv);
        backView.setOnClickListener(this::onBackClick);
        rightView.setOnClickListener(this::onHistoryClick);
        createView.setOnClickListener(this::onCreateClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater3;
    }

    @Override
    protected void initView() {
        bindViews();

        ImmersionBar.with(this)
                .titleBar(rootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        pageTitle = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        // creaters must be present, since its size is read a few lines below with no null check.
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");
        titleTv.setText(pageTitle);
        historyTv.setText("历史记录");
        // Fills every slot with null so the row builders can set() any index; three fields give
        // [null, null, null].
        inputValues.addAll(Arrays.asList(new String[creaters.size()]));

        for (int i = 0; i < creaters.size(); i++) {
            // Type 1 fields become choice rows opened through a dialog; every other type becomes a
            // free-text row.
            if (creaters.get(i).type == 1)
                addTableItem(creaters.get(i));
            else
                addInputItem(creaters.get(i));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        exampleRv.setLayoutManager(layoutManager);
        exampleAdapter = new ExampleAdapter(Creater2Activity.this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(
                new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 0 is stored as example 1, so -1 stays free to mean that no
                        // example was used.
                        exampleIndex = position + 1;
                        fillExampleValues(examples.get(position).examples);
                    }
                }
        );
        exampleRv.setAdapter(exampleAdapter);

    }


    private void addTableItem(final CreaterInfo createrInfo) {
        View view = LayoutInflater.from(Creater2Activity.this)
                .inflate(R.layout.layout_table3, null);
        TextView nameTv = view.findViewById(R.id.m_name_tv);
        TextView valueTv = view.findViewById(R.id.m_value_tv);
        // A choice row starts on its first option and stores it, so infos needs at least one entry
        // and the field is never blank at first.
        valueTv.setText(createrInfo.infos[0]);
        nameTv.setText(createrInfo.title);
        inputValues.set(createrInfo.promptIndex, createrInfo.infos[0]);
        valueTv.setOnClickListener(v -> onTableItemClick(valueTv, createrInfo, v));
        // The tag is a String so fillExampleValues can find the row with findViewWithTag using the
        // same promptIndex + "" form.
        view.setTag(createrInfo.promptIndex + "");
        container.addView(view);
    }

    private void onTableItemClick(TextView valueTv, CreaterInfo createrInfo, View v) {
        showChoiceDialog(valueTv, createrInfo);
    }

    //填充示例
    private void fillExampleValues(List<ExampleBean> examples) {
        for (ExampleBean exampleBean : examples) {
            // Each example's promptIndex must match a built row, and its type must match that
            // row's layout, for the id lookups below to find their views.
            View targetView = container.findViewWithTag(exampleBean.promptIndex + "");
            if (exampleBean.type == 1) {
                TextView valueTv = targetView.findViewById(R.id.m_value_tv);
                valueTv.setText(exampleBean.content);
                inputValues.set(exampleBean.promptIndex, exampleBean.content);
            } else {
                EditText inputEt = targetView.findViewById(R.id.m_input_et);
                inputEt.setText(exampleBean.content);
                // setText also fires the row's TextWatcher, which writes the same slot again, so
                // both paths leave it equal to the content.
                inputValues.set(exampleBean.promptIndex, exampleBean.content);
            }
        }
    }

    private void addInputItem(final CreaterInfo createrInfo) {
        View view = LayoutInflater.from(Creater2Activity.this)
                .inflate(R.layout.layout_input2, null);
        final TextView nameTv = view.findViewById(R.id.m_name_tv);
        final ImageView starIv = view.findViewById(R.id.m_star_iv);
        final EditText inputEt = view.findViewById(R.id.m_input_et);

        //文本
        nameTv.setText(createrInfo.title);
        //更新是否显示*
        if (createrInfo.isShowStar)
            starIv.setVisibility(View.VISIBLE);
        else
            starIv.setVisibility(View.GONE);

        //填写提示
        inputEt.setHint(createrInfo.hintStr);
        // Hints stay in the normal typeface; the watcher turns the text bold only once there is
        // text.
        inputEt.setTypeface(null, Typeface.NORMAL);

        //限制长度
        inputEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(1000)
        });

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有最大值限制
                if (createrInfo.isNumber && createrInfo.limit > 0) {

                    try {
                        // An empty or non-digit string throws here, and the catch puts the field
                        // back in the normal typeface.
                        BigInteger number = new BigInteger(s.toString());
                        if (number.compareTo(BigInteger.valueOf(createrInfo.limit)) > 0) {
                            // With a limit of 100, typing 150 replaces the text with 100 and moves
                            // the cursor to the end; that setText re-enters this watcher with 100,
                            // which is not above the limit.
                            inputEt.setText("" + createrInfo.limit);
                            inputEt.setSelection(inputEt.getText().length());
                        }
                        inputEt.setTypeface(null, Typeface.BOLD);
                    } catch (Exception e) {
                        inputEt.setTypeface(null, Typeface.NORMAL);
                        e.printStackTrace();
                    }

                } else {
                    if (StringUtil.isEmpty(s))
                        inputEt.setTypeface(null, Typeface.NORMAL);
                    else
                        inputEt.setTypeface(null, Typeface.BOLD);
                }
                // Reads the EditText rather than s, so after clamping the stored value is the
                // clamped text.
                inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is added; a number-only keyboard does not replace the parse check
        // above.
        if (createrInfo.isNumber)
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);

        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the field can still scroll, the parent is asked not to steal the gesture
                // so the text scrolls inside the field; the request is lifted when the finger
                // lifts.
                if (Utils.canVerticalScroll(inputEt)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {       //松开事件发生后
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText handle the touch itself, keeping focus and
                // cursor placement.
                return false;
            }
        });
        view.setTag(createrInfo.promptIndex + "");
        container.addView(view);
    }

    /**
     * Back finishes, history opens HistoryRecordsActivity, and create runs validation, then login,
     * then the usage request.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (v.getId() == R.id.m_create_tv) {


            // Slots are checked in promptIndex order. The first empty one, then the first that
            // fails PhoneUtils.isValidText, stops submission with its toast.
            for (int i = 0; i < inputValues.size(); i++)
                //不能为空
                if (StringUtil.isEmpty(inputValues.get(i))) {
                    ToastUtil.show(this, "请输入你想输入的内容！");
                    return;
                }
                //验证格式
                else if (!PhoneUtils.isValidText(inputValues.get(i))) {
                    ToastUtil.show(this, "请输入正确的内容！");
                    return;
                }
            // Validation runs before the login check, so a logged-out user first sees any input
            // error.
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Only position 1 opens the login flow; any other position just lets the
                        // tip close.
                        if (position == 1) {
                            Utils.goLogin(Creater2Activity.this);
                        }
                    }
                });
            } else {
                Utils.userTools(Creater2Activity.this, new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        // Only onSuccess goes on to startGenerate; a failure never starts
                        // generation.
                        Utils.writeRequestHelp(1, new WriteRequestCallback() {
                            @Override
                            public void onFailure(int code) {
                                // Code 5 shows a toast and opens the VIP center with 0; code 3
                                // only shows a toast; any other code is ignored.
                                switch (code) {
                                    case 5:
                                        ToastUtil.showRes(Creater2Activity.this, R.string.trial_procedure);
                                        Utils.goVipCenter(Creater2Activity.this, 0);
                                        break;
                                    case 3:
                                        ToastUtil.showRes(Creater2Activity.this, R.string.today_trial_procedure);
                                        break;
                                }
                            }

                            @Override
                            public void onSuccess(int code) {
                                startGenerate();
                            }
                        });
                    }
                });
            }
        }
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void startGenerate() {
        ParamsInfos paramsInfos = new ParamsInfos();
        // The request carries no free content; every value travels in conditions, in slot order.
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        List<String> conditions = new ArrayList<>();
        for (int i = 0; i < inputValues.size(); i++) {
            String value = inputValues.get(i);
            // Each value is wrapped in double quotes, so abc is sent as "abc" and a slot left as
            // null would be sent as "null".
            conditions.add("\"" + value + "\"");
        }
        paramsInfos.conditions = conditions;

        // With title X and exampleIndex 2 the event label is X,开始生成,示例2; with -1 the example
        // suffix is left off.
        UmengUtil.useEvent("", pageTitle + ",开始生成" + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));

        Intent intent = new Intent(Creater2Activity.this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        // The ParamsInfos object itself goes in the extras under key_index, next to key and the
        // page title under from.
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", pageTitle);
        startActivity(intent);
    }

    private void onHistoryClick(View view) {
        handleClick(view);
    }

    private static void dismissDialog(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    //弹出对话框
    private void showChoiceDialog(final TextView inputTv, final CreaterInfo createrInfo) {
        // A tap on the row while its dialog is showing does nothing.
        if (tableDialog != null && tableDialog.isShowing()) return;

        (tableDialog = new BaseDialog.Builder<BaseDialog.Builder<?>>(this))
                .setContentView(R.layout.dialog_table);
        final TextView nameTv = tableDialog.findViewById(R.id.m_name_tv);
        final GridViewForScrollView gridView = tableDialog.findViewById(R.id.m_table_gv);
        final ConstraintLayout customLayout = tableDialog.findViewById(R.id.custom_cl);

        // Custom text is capped at 20 characters, matching the n/20 counter updated by the edit
        // listener.
        final ChineseNumberEditText inputEt = tableDialog.findViewById(R.id.m_input_et);
        final TextView sizeTv = tableDialog.findViewById(R.id.m_size_tv);
        //限制输入长度
        inputEt.setMaxLength(20);

        // Close only dismisses; OK goes to onCustomConfirm, which decides whether typed custom
        // text overrides the slot.
        tableDialog.setGravity(Gravity.BOTTOM)
                .setAnimStyle(anim.DialogAnimations.ANIM_BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, v) -> dismissDialog(dialog, v))
                .setOnClickListener(R.id.ok_tv, ((dialog, v) -> onCustomConfirm(createrInfo, inputEt, inputTv, dialog, v)));

        nameTv.setText(createrInfo.title);
        // Resyncs the slot with what the row shows before any choice is made, so closing the
        // dialog leaves the old value.
        inputValues.set(createrInfo.promptIndex, inputTv.getText().toString());
        final TableAdapter2 adapter = new TableAdapter2(this);
        adapter.setType(1);
        adapter.setItems(createrInfo.infos);
        //记住之前选的哪一个
        adapter.selectByText(inputTv.getText().toString());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only redraws the grid when the selection really changes.
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
                final String name = createrInfo.infos[position];
                // The custom entry keeps the dialog open and shows the text box; the slot then
                // follows the typed text through the length listener.
                if ("自定义".equals(name)) {
                    customLayout.setVisibility(View.VISIBLE);
                    inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int messageLength) {
                            sizeTv.setText(messageLength + "/20");
                            //更新值
                            inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                        }
                    });
                    //如果重新进入自定义，如果为空
                    if (StringUtil.isEmpty(inputEt.getText().toString()))
                        //还原为空
                        inputValues.set(createrInfo.promptIndex, "");
                } else {
                    //直接关闭
                    if (tableDialog != null)
                        tableDialog.dismiss();
                    // Any ordinary option closes the dialog, hides the custom box and stores the
                    // option text as the value.
                    customLayout.setVisibility(View.GONE);
                    inputValues.set(createrInfo.promptIndex, name);
                }
                // The row always shows the slot value, so choosing custom with an empty box blanks
                // the row too.
                inputTv.setText(inputValues.get(createrInfo.promptIndex));
            }
        });

        tableDialog.show();
    }

    //自定义确定
    private void onCustomConfirm(final CreaterInfo createrInfo, final ChineseNumberEditText inputEt,
                                 final TextView inputTv, final BaseDialog dialog, View v) {
        //直接关闭
        //更新值
        if (inputEt.isShown()) {
            // isShown is true only while the custom box and its parents are visible, so typed text
            // is applied only after custom was chosen.
            inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
        }
        // The row is refreshed from the slot either way, so OK after an ordinary choice just shows
        // that choice.
        inputTv.setText(inputValues.get(createrInfo.promptIndex));
        if(dialog != null) dialog.dismiss();
    }
}
