/*
 * Screen where the user writes a request for an AI-generated article. It has a main requirement
 * box, an optional detail box, and three pickers for length, audience and tags, whose choices are
 * shown as label text. Six built-in examples in a horizontal list can fill all of these fields at
 * once. Every click listener forwards to onViewClick, which branches on the view id. On create,
 * the input is checked, then login, then Utils.writeRequestHelp runs; only on its success does
 * goToResult pack the label texts into ParamsInfos and open ResultShowActivity, while a "refresh"
 * bus event reloads saved crop text into the input box.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.CropActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.ui.adapter.ExampleAdapter;
import com.bl.aisphhcz.ui.dialog.OptionMarkDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.dialog.OptionNumberDialog;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.baseutils.utils.ToastUtil;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.WriteRequestCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class AllCreateActivity extends BaseActivity {

    // 输入框
    private ChineseNumberEditText mInputEt;
    // 输入框字数
    private TextView mSizeTv;

    // 目标群体
    private TextView mTargetTv;
    // 创作字数
    private TextView mNumberTv;
    // 标签
    private TextView mMarkTv;

    /**
     * Title bar label; initView sets its text to "AI创作" and the right-hand label's text to "历史记录".
     */
    private TextView mTitleTv;
    private TextView mRightTv;

    /**
     * Root layout; initView passes it to Utils.setStatusBar.
     */
    private LinearLayout mRootLl;
    /**
     * Optional detail text; goToResult sends it as the second condition, and a tapped example
     * fills it from its content field.
     */
    private EditText mContentEt;
    private RecyclerView mExampleRv;

    int mExampleIndex = -1; // -1 表示未选示例，否则为 1-6

    private View mBackIv;
    private View mRightView;
    private View mDeleteLl;
    private View mPhotoFetchLl;
    private View mCreateTv;
    private View mNumberLl;
    private View mTargetLl;
    private View mMarkLl;

    /**
     * mExamples holds the six cards built by initExamples, and adapter position i matches
     * mExampleIndex i + 1.
     */
    ExampleAdapter mExampleAdapter;
    List<ExampleBean> mExamples = new ArrayList<>();
    /**
     * The audience picker uses these options as a single choice, and the tag picker uses mMarks as
     * a multiple choice.
     */
    String[] mTargets = {"普通大众", "职场人士", "家长群体", "学生群体", "文化爱好者", "科技爱好者"};
    // 标签选择
    String[] mMarks = {"正式", "友善", "随意", "热情", "专业", "幽默", "严肃", "简洁", "惊悚", "悬疑", "伤感", "浪漫", "校园", "都市", "科幻", "童话", "爽文", "历史", "论文"};

    /**
     * Must run first in initView, because every later step there dereferences these views. It
     * wires each clickable row to a one-line handler that forwards to onViewClick.
     */
    private void bindViews() {

        mRootLl = findViewById(R.id.m_root_ll);
        mTitleTv = findViewById(R.id.m_title_tv);
        mRightTv = findViewById(R.id.m_right_tv);
        mInputEt = findViewById(R.id.m_input_et);
        mSizeTv = findViewById(R.id.m_size_tv);
        mContentEt = findViewById(R.id.m_content_et);
        mNumberTv = findViewById(R.id.m_number_tv);
        mTargetTv = findViewById(R.id.m_target_tv);
        mMarkTv = findViewById(R.id.m_mark_tv);
        mExampleRv = findViewById(R.id.example_rv);

        mBackIv = findViewById(R.id.m_back_iv);
        // Uses the same id as mRightTv, so both fields refer to one view; the onViewClick branch
        // on R.id.m_right_tv is what opens the history screen.
        mRightView = findViewById(R.id.m_right_tv);
        mDeleteLl = findViewById(R.id.m_delete_ll);
        mPhotoFetchLl = findViewById(R.id.photo_fetch_ll);
        mCreateTv = findViewById(R.id.m_create_tv);
        mNumberLl = findViewById(R.id.m_number_ll);
        mTargetLl = findViewById(R.id.m_target_ll);
        mMarkLl = findViewById(R.id.m_mark_ll);


        mBackIv.setOnClickListener(v -> AllCreateActivity.this.onBackClick(v));
        mRightView.setOnClickListener(v -> AllCreateActivity.this.onRightClick(v));
        mDeleteLl.setOnClickListener(v -> AllCreateActivity.this.onDeleteClick(v));
        mPhotoFetchLl.setOnClickListener(v -> AllCreateActivity.this.onPhotoFetchClick(v));
        mCreateTv.setOnClickListener(v -> AllCreateActivity.this.onCreateClick(v));
        mNumberLl.setOnClickListener(v -> AllCreateActivity.this.onNumberClick(v));
        mTargetLl.setOnClickListener(v -> AllCreateActivity.this.onTargetClick(v));
        mMarkLl.setOnClickListener(v -> AllCreateActivity.this.onMarkClick(v));

    }

    /**
     * Called from onRefresh. It copies the text stored under "crop_txt" into the input box only
     * when that text is non-empty. The cursor is then moved to the end of whatever the box now
     * holds, so empty stored text leaves the old input in place with the cursor after it.
     */
    private void restoreCropText() {
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            mInputEt.setText(cropText);
        }
        int index = mInputEt.getText().toString().length();
        if (index < 0) {
            index = 0;
        }
        mInputEt.setSelection(index);
    }


    private void onPhotoFetchClick(View view) {
        onViewClick(view);
    }

    /**
     * Single dispatcher for every button, chosen by view id. An id that matches no branch does
     * nothing.
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            // 删除
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int v) {
                    // Only choice value 1 clears the input and resets mExampleIndex to -1, so
                    // later analytics report no example. The detail box and the three picker
                    // labels keep their values, and any other value leaves everything as it was.
                    switch (v) {
                        case 1:
                            mExampleIndex = -1;
                            mInputEt.setText("");
                            break;

                    }
                }
            });

        } else if (view.getId() == R.id.m_number_ll) {

            // A new dialog is built on each tap, so no earlier choice is carried into it. An empty
            // result shows "自动" in the label.
            OptionNumberDialog mChooseNumberDialog = new OptionNumberDialog(this);
            mChooseNumberDialog.setOnChooseOptionListener(new OptionNumberDialog.OnChooseOptionListener() {
                @Override
                public void onChoose(String number) {
                    if (StringUtil.isEmpty(number)) {
                        mNumberTv.setText("自动");
                    } else {
                        mNumberTv.setText(number);
                    }
                }
            });
            mChooseNumberDialog.show();

            // 文章目标群体
        } else if (view.getId() == R.id.m_target_ll) {
            OptionMarkDialog mChooseOptionDialog = new OptionMarkDialog(this);
            mChooseOptionDialog.setInfos(mTargets);
            mChooseOptionDialog.setTitle("文章目标群体");
            // Single choice for audience. The tag dialog below sets multiple choice, and it still
            // reports its result through one string.
            mChooseOptionDialog.setMultiChoice(false);
            mChooseOptionDialog.setOnChooseOptionListener(new OptionMarkDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(String target) {
                    if (StringUtil.isEmpty(target)) {
                        mTargetTv.setText("自动");
                    } else {
                        mTargetTv.setText(target);
                    }
                }
            });
            mChooseOptionDialog.show();
        } else if (view.getId() == R.id.m_mark_ll) {
            // 文章标签
            OptionMarkDialog markDialog = new OptionMarkDialog(this);
            markDialog.setInfos(mMarks);
            markDialog.setTitle("文章标签");
            markDialog.setMultiChoice(true);
            markDialog.setOnChooseOptionListener(new OptionMarkDialog.OnChooseOptionListener() {
                @Override
                public void onOptionChosen(String mark) {
                    if (StringUtil.isEmpty(mark)) {
                        mMarkTv.setText("自动");
                    } else {
                        mMarkTv.setText(mark);
                    }
                }
            });
            markDialog.show();

        } else if (view.getId() == R.id.m_create_tv) {
            // Stored before validation, because goToResult later reads mInput and not the text
            // box.
            mInput = mInputEt.getText().toString();
            if (StringUtil.isEmpty(mInput)) {
                // 请输入您的文章需求
                ToastUtil.show(this, "请输入您的文章需求!");
                return;
            }

            // Order matters: empty input is rejected before the login redirect, and the usage
            // check runs only for a logged-in user with text.
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            // goToResult runs only from onSuccess. In onFailure, code 3 shows a toast and code 5
            // shows a toast and then opens the VIP center; any other code gives no feedback.
            Utils.writeRequestHelp(1, new WriteRequestCallback() {
                @Override
                public void onSuccess(int type) {
                    goToResult();
                }

                @Override
                public void onFailure(int errorCode) {
                    if (errorCode == 3) {
                        // 今日免费使用已用完
                        showToast(R.string.today_trial_procedure);
                    } else if (errorCode == 5) {
                        showToast(R.string.trial_procedure);
                        Utils.goVipCenter(AllCreateActivity.this, 0);
                    }
                }
            });

        } else if (view.getId() == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }

    private void onMarkClick(View view) {
        onViewClick(view);
    }

    private void onTargetClick(View view) {
        onViewClick(view);
    }

    private void onNumberClick(View view) {
        onViewClick(view);
    }

    private void onCreateClick(View view) {
        onViewClick(view);
    }

    String mContent; // 内容选填
    String mNumber; // 字数选填
    String mMark; // 标签选填
    String mTarget; // 文章目标群体选填
    String mInput;

    /**
     * Builds the request from what the labels and boxes show right now, not from the fields set in
     * initView. Those fields are overwritten here before use.
     */
    private void goToResult() {
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = "11001";
        infos.conditions = new ArrayList<>();

        mContent = mContentEt.getText().toString();
        // The condition list is positional: index 0 is the input, 1 the detail text, 2 the
        // audience, 3 the tags and 4 the length. Reordering the add calls changes what each slot
        // carries to ResultShowActivity.
        infos.conditions.add(mInput);  // 输入内容或者需求

        // The picker labels may hold "自动" or an example's value. Utils.getString converts the
        // label text before it is used in both the analytics string and the conditions.
        mNumber = Utils.getString(mNumberTv.getText().toString()); // 字数
        mTarget = Utils.getString(mTargetTv.getText().toString());  // 目标人群
        mMark = Utils.getString(mMarkTv.getText().toString()); // 标签

        // Empty parts still add their comma. For example, with no example, no detail text, mNumber
        // "800" and the other two empty, the event text is "AI创作,创作,内容不填,字数800,,". Choosing the
        // third example adds ",示例3" after "创作".
        UmengUtil.useEvent("", "AI创作,创作"
                + (mExampleIndex == -1 ? "" : (",示例" + mExampleIndex))
                + "," + (StringUtil.isEmpty(mContent) ? "内容不填" : "内容填")
                + "," + (StringUtil.isEmpty(mNumber) ? "" : "字数" + mNumber)
                + "," + (StringUtil.isEmpty(mMark) ? "" : "标签" + mMark)
                + "," + (StringUtil.isEmpty(mTarget) ? "" : "目标人群" + mTarget));


        infos.conditions.add(mContent);
        infos.conditions.add(mTarget);
        infos.conditions.add(mMark);
        infos.conditions.add(mNumber);

        Intent intent = new Intent(AllCreateActivity.this, ResultShowActivity.class);
        // Fixed values the result screen receives: key "1038", the ParamsInfos under "key_index",
        // and the source label "AI创作".
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", infos);
        intent.putExtra("from", "AI创作");
        startActivity(intent);


    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onRightClick(View view) {
        onViewClick(view);
    }

    private void onDeleteClick(View view) {
        onViewClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_creater;
    }

    @Override
    protected void initView() {

        // Views are bound before RxBus registration, so a "refresh" event delivered later can use
        // mInputEt.
        bindViews();
        // Paired with unregister in onDestroy so the bus does not keep delivering to a destroyed
        // activity.
        RxBus.get().register(this);
        Utils.setStatusBar(this, mRootLl);

        mTitleTv.setText("AI创作");
        mRightTv.setText("历史记录");


        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int value) {
                // Only updates the counter text with the length the edit view reports; nothing
                // here stops input beyond 500.
                mSizeTv.setText(value + "/500");
            }
        });

        mContent = "";
        mTarget = "";
        mMark = "";
        mNumber = "";

        // 初始化示例
        initExamples();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        mExampleRv.setLayoutManager(mLayoutManager);
        mExampleAdapter = new ExampleAdapter(this);
        mExampleAdapter.setItems(mExamples);
        mExampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int i) {
                // Stores position plus one, so the first card gives 1 and the sixth gives 6. This
                // matches the 1-6 range that the analytics text reports.
                mExampleIndex = (i + 1);
                mInputEt.setText(mExamples.get(i).subtitle);
                mContentEt.setText(mExamples.get(i).content);
                // Example length, audience and tag values go straight into the labels. "自动" in an
                // example therefore reads the same as a picker left empty.
                mNumberTv.setText(mExamples.get(i).size);
                mTargetTv.setText(mExamples.get(i).target);
                mMarkTv.setText(mExamples.get(i).mark);

            }
        });
        mExampleRv.setAdapter(mExampleAdapter);

    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0x42 are handled here; all other codes just go to the
        // superclass.
        if (requestCode == 0x42) {
            if (null != data) {
                mSelectMedias = data.getParcelableArrayListExtra("select_result");

                // When several media are returned, only the first path goes to CropActivity and
                // the rest are ignored.
                if (mSelectMedias.size() > 0) {
                    mImagePath = mSelectMedias.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(AllCreateActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", mImagePath);
                    startActivity(intent);

                }
            } else if (resultCode != RESULT_CANCELED) {
                // Reached when the picker returns no data for this request code without being
                // cancelled.
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    ArrayList<Media> mSelectMedias;

    String mImagePath;

    /**
     * Six fixed cards. An empty content means the detail box is cleared when that card is tapped.
     */
    private void initExamples() {

        // 第一个
        ExampleBean exampleBean = new ExampleBean();
        exampleBean.title = "民间故事";
        exampleBean.subtitle = "写一篇民间故事，话题是妖怪";
        exampleBean.content = "需要介绍妖怪的起源来历，妖怪是中国传统民俗中的「年兽」";
        exampleBean.size = "800";
        exampleBean.target = "普通大众";
        exampleBean.mark = "历史";

        // 第二个
        ExampleBean exampleBean1 = new ExampleBean();
        exampleBean1.title = "小说创作";
        exampleBean1.subtitle = "写一个短片武侠小说，主人公叫小帅";
        exampleBean1.content = "主人公是反派，故事中要体现他和正派之间的斗争，故事结局是主人公赢了";
        exampleBean1.size = "1500";
        exampleBean1.target = "自动";
        exampleBean1.mark = "爽文";

        // 第三个
        ExampleBean exampleBean2 = new ExampleBean();
        exampleBean2.title = "活动方案";
        exampleBean2.subtitle = "写一个社区活动方案";
        exampleBean2.content = "引导社区居民关注环境卫生";
        exampleBean2.size = "500";
        exampleBean2.target = "普通大众";
        exampleBean2.mark = "自动";

        // 第四个
        ExampleBean exampleBean3 = new ExampleBean();
        exampleBean3.title = "带货文案";
        exampleBean3.subtitle = "写一篇电动牙刷的短视频带货推广文案";
        exampleBean3.content = "";
        exampleBean3.size = "800";
        exampleBean3.target = "自动";
        exampleBean3.mark = "自动";

        // 第五个
        ExampleBean exampleBean4 = new ExampleBean();
        exampleBean4.title = "公文写作";
        exampleBean4.subtitle = "写一篇防溺水安全教育报告";
        exampleBean4.content = "";
        exampleBean4.size = "500";
        exampleBean4.target = "自动";
        exampleBean4.mark = "自动";

        // 第六个
        ExampleBean exampleBean5 = new ExampleBean();
        exampleBean5.title = "营销方案";
        exampleBean5.subtitle = "给我一份烤串店铺营销方案";
        exampleBean5.content = "";
        exampleBean5.size = "900";
        exampleBean5.target = "自动";
        exampleBean5.mark = "自动";

        // Insertion order sets the list order, and so the index passed to onItemsClick.
        mExamples.add(exampleBean);
        mExamples.add(exampleBean1);
        mExamples.add(exampleBean2);
        mExamples.add(exampleBean3);
        mExamples.add(exampleBean4);
        mExamples.add(exampleBean5);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    // 接收刷新事件，拍照识别后回填输入框文本
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog refresh) {
        // Only "camera_sysc" events refill the input. Other "refresh" events are received and
        // ignored.
        if (refresh.type.equals("camera_sysc")) {
            restoreCropText();
        }
    }
}
