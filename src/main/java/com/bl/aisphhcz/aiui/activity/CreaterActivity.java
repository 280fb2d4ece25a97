/*
 * Builds a form screen from a list of CreaterInfo entries passed in the launching intent, and on
 * the create button hands the answers to ResultShowActivity. initView reads the extras and sizes
 * the shared answers list to one slot per entry. It then renders each entry as one of three
 * things: a compact row that opens a bottom picker, an inline option grid, or a text input row.
 * Each row, picker and grid listener writes into answers at the entry's promptIndex. The create
 * path checks that no answer is empty, then checks login, then checks quota through
 * Utils.writeRequestHelp, and only then submits.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.TableAdapter2;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.CreaterInfo;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.WriteRequestCallback;
import anim.DialogAnimations;

import androidx.annotation.NonNull;

public class CreaterActivity extends BaseAILoadActivity {

    private LinearLayout rootLayout;
    private TextView titleTextView;
    private LinearLayout tableContainer;
    private LinearLayout inputContainer;
    private TextView rightTextView;
    private View createView;
    private View rightView;
    private View backView;
    /**
     * Holds one answer per form entry, indexed by each entry's promptIndex. initView fills it with
     * nulls sized to the entry count, so every promptIndex must fall inside that range or set()
     * throws. TableItemClickListener and OnEditLengthListener write into it directly.
     */
    List<String> answers = new ArrayList<>();
    List<CreaterInfo> creaters;
    String pageTitle;
    String resultContent;
    String promptId;
    /**
     * Handles three message codes on the main thread. Code 1000 carries generated text and opens
     * ResultShowActivity with it, or shows a violation tip when the text is empty. Code 2500 shows
     * the carried text as a tip, and code 3000 quotes it as flagged content. Messages that arrive
     * once the activity is finishing are ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String resultContent = (String) msg.obj;
                if (StringUtil.isEmpty(resultContent)) {
                    Utils.showTip(CreaterActivity.this,"创作内容违规，请重试!","取消","知道了",null);
                } else {
                    CreaterActivity.this.resultContent = resultContent;
                    Intent intent = new Intent();
                    intent.setClass(CreaterActivity.this, ResultShowActivity.class);
                    intent.putExtra("result", resultContent);
                    CreaterActivity.this.startActivity(intent);
                }
            } else if (msg.what == 2500) {
                String tip = (String) msg.obj;
                Utils.showTip(CreaterActivity.this,tip,"取消","知道了",null);
            } else if (msg.what == 3000) {
                String tip = (String) msg.obj;
                // Long flagged text is shortened to its first and last six characters: a
                // 20-character tip shows characters 0 to 5, an ellipsis, then characters 14 to 19.
                // Tips of 15 characters or fewer are quoted whole.
                if (tip.length() > 15) {
                    Utils.showTip(CreaterActivity.this,"'"+tip.substring(0,6)+"..."+tip.substring(tip.length()-6,tip.length())+"'以上内容含有违规，请修改后重试!","取消","知道了",null);
                } else {
                    Utils.showTip(CreaterActivity.this,"'"+tip+"'以上内容含有违规，请修改后重试!","取消","知道了",null);
                }
            }
            return false;
        }
    });

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        tableContainer = findViewById(R.id.build_setup_ll);
        inputContainer = findViewById(R.id.layout);
        rightTextView = findViewById(R.id.m_right_tv);
        // rightTextView and rightView are the same view, looked up twice: its label is set in
        // initView and its click listener is set here.
        rightView = findViewById(R.id.m_right_tv);
        backView = findViewById(R.id.m_back_iv);
        createView = findViewById(R.id.m_create_tv);

        rightView.setOnClickListener(view -> onRightClick(view));
        backView.setOnClickListener(view -> onBackClick(view));
        createView.setOnClickListener(view -> onCreateClick(view));
    }

    /**
     * Adds a compact row showing the current choice, used when two or more choice entries exist.
     * The answer slot is preset to the entry's first option, which the row then shows, so infos
     * must hold at least one element or the index throws.
     */
    private void addChoiceRow(int index, CreaterInfo createrInfo) {
        tableContainer.setVisibility(View.VISIBLE);
        View choiceRow = LayoutInflater.from(this).inflate(R.layout.layout_table2, null);
        View divide = choiceRow.findViewById(R.id.space);
        TextView nameTextView = choiceRow.findViewById(R.id.m_name_tv);
        ImageView starImageView = choiceRow.findViewById(R.id.m_star_iv);
        TextView choiceTextView = choiceRow.findViewById(R.id.value_tv);

        // Only the row at overall index 0 shows the top spacer.
        if (index == 0) {
            divide.setVisibility(View.VISIBLE);
        } else {
            divide.setVisibility(View.GONE);
        }
        nameTextView.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            starImageView.setVisibility(View.VISIBLE);
        } else {
            starImageView.setVisibility(View.GONE);
        }
        answers.set(createrInfo.promptIndex, createrInfo.infos[0]);

        choiceTextView.setText(answers.get(createrInfo.promptIndex));
        // Tapping the value opens the bottom picker, which updates both this text and the answer
        // slot.
        choiceTextView.setOnClickListener(v -> onChoiceClick(choiceTextView, createrInfo, v));
        tableContainer.addView(choiceRow);
    }

    private void onChoiceClick(TextView choiceTextView, CreaterInfo createrInfo, View v) {
        showChoiceDialog(choiceTextView, createrInfo);
    }

    /**
     * Renders an entry's options inline as a grid, used when at most one choice entry exists. It
     * hides tableContainer and adds the row to inputContainer instead. Like addChoiceRow it
     * presets the answer to the first option, and TableItemClickListener then keeps the slot in
     * step with taps.
     */
    private void addGridRow(int index, CreaterInfo createrInfo) {
        tableContainer.setVisibility(View.GONE);
        View choiceRow = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View divide = choiceRow.findViewById(R.id.space);
        TextView nameTextView = choiceRow.findViewById(R.id.m_name_tv);
        ImageView starImageView = choiceRow.findViewById(R.id.m_star_iv);
        GridViewForScrollView gridViewForScrollView = choiceRow.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = choiceRow.findViewById(R.id.custom_cl);
        ChineseNumberEditText editText = choiceRow.findViewById(R.id.m_input_et);
        TextView numberTextView = choiceRow.findViewById(R.id.m_size_tv);

        if (index == 0) {
            divide.setVisibility(View.VISIBLE);
        } else {
            divide.setVisibility(View.GONE);
        }
        nameTextView.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            starImageView.setVisibility(View.VISIBLE);
        } else {
            starImageView.setVisibility(View.GONE);
        }
        answers.set(createrInfo.promptIndex, createrInfo.infos[0]);
        TableAdapter2 tableAdapter = new TableAdapter2(this);
        tableAdapter.setItems(createrInfo.infos);
        gridViewForScrollView.setAdapter(tableAdapter);
        gridViewForScrollView.setOnItemClickListener(new TableItemClickListener(this,tableAdapter,createrInfo,customCl,editText,numberTextView));
        inputContainer.addView(choiceRow);
    }

    /**
     * Close-button handler of the picker; the clicked view is not used.
     */
    private static void dismissDialog(BaseDialog customDialog, View v) {
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Dispatches the header buttons and the create button by view id. For create, any empty answer
     * stops with a toast before the login check runs. A logged-out user gets a prompt whose second
     * button opens login instead of a request.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_create_tv) {
            for (int i = 0;i < answers.size();i++) {
                if (StringUtil.isEmpty(answers.get(i))) {
                    ToastUtil.showToast(this,"请输入你想输入的内容！");
                    return;
                }
            }
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(CreaterActivity.this);
                        }
                    }
                });
                return;
            }
            // Quota check before submitting. Success submits the answers. Failure code 3 shows the
            // daily-trial message, and code 5 shows the trial message and opens the VIP center.
            // Any other code shows nothing.
            Utils.writeRequestHelp(1, new WriteRequestCallback() {
                @Override
                public void onSuccess(int categoryId) {
                    submitAnswers();
                }

                @Override
                public void onFailure(int code) {
                    if (code == 3) ToastUtil.showToastRes(CreaterActivity.this, R.string.today_trial_procedure);
                    else if (code == 5) { ToastUtil.showToastRes(CreaterActivity.this, R.string.trial_procedure); Utils.goVipCenter(CreaterActivity.this, 0); }
                }
            });
        }
    }

    private void onRightClick(View v) {
        handleClick(v);
    }

    private void onCreateClick(View v) {
        handleClick(v);
    }

    /**
     * Adds a free-text row whose typing writes straight into the answer slot; until the user
     * types, the slot stays at the null set in initView.
     */
    private void addInputRow(int index, CreaterInfo createrInfo) {
        View inputRow = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View divide = inputRow.findViewById(R.id.space);
        TextView nameTextView = inputRow.findViewById(R.id.m_name_tv);
        ImageView starImageView = inputRow.findViewById(R.id.m_star_iv);
        EditText editText = inputRow.findViewById(R.id.m_input_et);
        TextView numberTextView = inputRow.findViewById(R.id.m_size_tv);
        if (index == 0) {
            divide.setVisibility(View.VISIBLE);
        } else {
            divide.setVisibility(View.GONE);
        }
        nameTextView.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            starImageView.setVisibility(View.VISIBLE);
        } else {
            starImageView.setVisibility(View.GONE);
        }
        editText.setHint(createrInfo.hintStr);
        // With isLimitNumber the counter starts at 0/limit. The length cap is applied only for a
        // positive limit, so with limit 0 the counter reads 0/0 but input is uncapped.
        if (createrInfo.isLimitNumber) {
            numberTextView.setVisibility(View.VISIBLE);
            numberTextView.setText("0/" + createrInfo.limit);
            if (createrInfo.limit > 0) {
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(createrInfo.limit) });
            }
        } else {
            numberTextView.setVisibility(View.GONE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For numeric entries, limit is also the highest allowed value: with limit 100,
                // typing 150 replaces the text with 100 and moves the cursor to the end. That
                // setText fires this listener again with the clamped text. Text that fails to
                // parse, such as an empty field, is caught and left as it is.
                if (createrInfo.isNumber && createrInfo.limit>0) {
                    try {
                        int value = Integer.parseInt(s.toString());
                        if (value>createrInfo.limit) {
                            editText.setText(""+createrInfo.limit);
                            editText.setSelection(editText.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (createrInfo.isLimitNumber) {
                    numberTextView.setText(s.length()+"/"+createrInfo.limit);
                }
                // Storing the field's current text means that after a clamp the slot holds the
                // clamped value.
                answers.set(createrInfo.promptIndex,editText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (createrInfo.isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // inputHeight is in dp and is converted to pixels for the minimum height.
        editText.setMinHeight(Utils.dip2px(this,createrInfo.inputHeight));
        // Returning false leaves the touch to the EditText itself; only the parent's interception
        // is toggled.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utils.canVerticalScroll(editText)) { // 垂直滚动
                    v.getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要夺取触摸事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {//重新让父控件拥有触摸事件
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        inputContainer.addView(inputRow);
    }

    /**
     * Packs the answers into a ParamsInfos request with empty content and the promptId from the
     * intent. It then starts ResultShowActivity with the request as the key_index extra and key
     * set to 1038.
     */
    private void submitAnswers() {
        ParamsInfos request = new ParamsInfos();
        request.content = "";
        request.promptId = promptId;
        // each answer is sent wrapped in quotes; the stored answers stay unquoted
        List<String> conditions = new ArrayList<>();
        for (int i = 0;i < answers.size();i++) {
            String answer = answers.get(i);
            conditions.add("\""+answer+"\"");
        }
        request.conditions = conditions;
        Intent intent = new Intent(CreaterActivity.this, ResultShowActivity.class);
        intent.putExtra("key","1038");
        intent.putExtra("key_index",request);
        startActivity(intent);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    /**
     * Opens a bottom picker for a choice entry and resets an empty slot to the first option.
     * Tapping a normal option stores it at once and updates the row text, so closing without OK
     * still keeps that pick. Tapping the custom option only reveals the input and its length
     * counter; the typed text is stored only when OK runs confirmInput.
     */
    private void showChoiceDialog(TextView valueTv, CreaterInfo createrInfo) {
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_table)
        ;
        TextView title = builder.findViewById(R.id.m_name_tv);
        GridViewForScrollView gridViewForScrollView = builder.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = builder.findViewById(R.id.custom_cl);
        ChineseNumberEditText editText = builder.findViewById(R.id.m_input_et);
        TextView sizeTv = builder.findViewById(R.id.m_size_tv);
        builder.setGravity(Gravity.BOTTOM).setAnimStyle(DialogAnimations.ANIM_BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, v) -> dismissDialog(dialog,v))
                .setOnClickListener(R.id.ok_tv, (dialog, v) -> confirmInput(createrInfo,editText,valueTv,dialog,v));
        title.setText(createrInfo.title);
        if (StringUtil.isEmpty(answers.get(createrInfo.promptIndex))) {
            answers.set(createrInfo.promptIndex, createrInfo.infos[0]);
        }
        TableAdapter2 tableAdapter = new TableAdapter2(this);
        tableAdapter.setType(1);
        tableAdapter.setItems(createrInfo.infos);
        gridViewForScrollView.setAdapter(tableAdapter);
        gridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redraws the grid only when the highlighted position changes.
                if (tableAdapter.selectedPosition != position) {
                    tableAdapter.selectedPosition = position;
                    tableAdapter.notifyDataSetChanged();
                }
                String value = createrInfo.infos[position];
                if ("自定义".equals(value)) {
                    customCl.setVisibility(View.VISIBLE);
                    editText.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int currentLength) {
                            sizeTv.setText(currentLength+"/"+createrInfo.limit);
                        }
                    });
                } else {
                    customCl.setVisibility(View.GONE);
                    answers.set(createrInfo.promptIndex,value);
                }
                // In custom mode the row keeps showing the previous answer until OK is pressed.
                valueTv.setText(answers.get(createrInfo.promptIndex));
            }
        });
        builder.show();
    }

    private void confirmInput(CreaterInfo createrInfo,ChineseNumberEditText editText,TextView valueTv,BaseDialog customDialog, View v) {
        // When the custom input is shown, stores whatever it holds, even if it is empty.
        if (editText.isShown()) {
            answers.set(createrInfo.promptIndex,editText.getText().toString());
        }
        // The row text is refreshed from the slot whether or not the custom input was stored, then
        // the dialog closes.
        valueTv.setText(answers.get(createrInfo.promptIndex));
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        pageTitle = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        titleTextView.setText(pageTitle);
        rightTextView.setText("历史记录");
        // One null slot per entry, so answers.size() equals creaters.size().
        answers.addAll(Arrays.asList(new String[creaters.size()]));
        int choiceCount = 0;
        for (CreaterInfo creater : creaters) {
            if (creater.type == 1) choiceCount++;
        }
        for (int i=0;i<creaters.size();i++) {
            if (creaters.get(i).type == 1) {//选择
                if (choiceCount >= 2) {
                    addChoiceRow(i,creaters.get(i));
                } else {
                    addGridRow(i,creaters.get(i));
                }
            } else {//输入框
                addInputRow(i,creaters.get(i));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so none is delivered to the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
