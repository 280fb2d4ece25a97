/*
 * Free-writing request screen. The user types a prompt or taps one of six example cards that fill
 * it in. The create button then checks login and calls Utils.writeRequestHelp, and only its
 * success opens ResultShowActivity with the prompt. An image can be picked through DialogUtils; a
 * result with request code 66 sends the first picked path to CropActivity. A "refresh" RxBus event
 * of type "camera_sysc" reloads text cached under "crop_txt". selectedExample and contentText
 * carry state from the clicks into the analytics event and the result intent.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseAILoadActivity;
import com.bl.aisphhcz.aiui.activity.CropActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.ui.adapter.ExampleAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.ExampleBean;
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
import java.util.List;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.WriteRequestCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class CreateActivity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleTv, historyTv;

    private View backView, deleteView,  photoFetchView,createTv, historyView;
    private TextView sizeTv;
    private ChineseNumberEditText inputEt;
    private RecyclerView exampleRv;
    private boolean enabled = false;





    /**
     * 恢复之前缓存的文本
     */
    private void restoreCachedText() {
        // Reads the text cached in SPUtils under "crop_txt", defaulting to an empty string, which
        // leaves the box unchanged.
        String cachedText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cachedText)) {
            inputEt.setText(cachedText);
        }

        int start = inputEt.getText().toString().length();
        start = start < 0 ? 0 : start;
        // Puts the caret after the last character; with 12 characters in the box the selection is
        // 12. This runs even when nothing was cached.
        inputEt.setSelection(start);
    }

    /**
     * -1 means no example was chosen. Otherwise it holds the example's 1-based position, set on a
     * card tap and reset to -1 when the box is cleared.
     */
    int selectedExample = -1;



    /**
     * Builds the six example cards in a fixed order. Adapter position i maps to selectedExample i
     * + 1, so this order decides the number reported in analytics.
     */
    private void loadExamples() {
        ExampleBean folkStoryExample = new ExampleBean();
        folkStoryExample.title = "民间故事";
        folkStoryExample.subtitle = "写一篇民间故事，话题是妖怪";

        ExampleBean salesCopyExample = new ExampleBean();
        salesCopyExample.title = "带货文案";
        salesCopyExample.subtitle = "写一篇电动牙刷的短视频带货推广文案";

        ExampleBean novelExample = new ExampleBean();
        novelExample.title = "小说创作";
        novelExample.subtitle = "写一个短片武侠小说，主人公叫小帅";

        ExampleBean officialDocExample = new ExampleBean();
        officialDocExample.title = "公文写作";
        officialDocExample.subtitle = "写一篇防溺水安全教育报告";

        ExampleBean eventPlanExample = new ExampleBean();
        eventPlanExample.title = "活动方案";
        eventPlanExample.subtitle = "写一个社区活动方案";

        ExampleBean marketingPlanExample = new ExampleBean();
        marketingPlanExample.title = "营销方案";
        marketingPlanExample.subtitle = "给我一份烤串店铺营销方案";

        exampleList.add(folkStoryExample);
        exampleList.add(salesCopyExample);
        exampleList.add(novelExample);
        exampleList.add(officialDocExample);
        exampleList.add(eventPlanExample);
        exampleList.add(marketingPlanExample);
    }

    ExampleAdapter exampleAdapter;
    List<ExampleBean> exampleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        historyTv = findViewById(R.id.m_right_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        inputEt = findViewById(R.id.m_input_et);
        exampleRv = findViewById(R.id.example_rv);
        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        createTv = findViewById(R.id.m_create_tv);
        // Bound to the same m_right_tv view as historyTv, so a tap on the right title text reaches
        // handleClick with that id.
        historyView = findViewById(R.id.m_right_tv);

        backView.setOnClickListener(this::onBackClick);
        deleteView.setOnClickListener(  this::onDeleteClick);

        photoFetchView.setOnClickListener( this::onPhotoFetchClick);
        createTv.setOnClickListener(  this::onCreateClick);
        historyView.setOnClickListener(  this::onHistoryClick);

    }

    private void onHistoryClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onDeleteClick(View view) {
        handleClick(view);
    }
    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void onPhotoFetchClick(View view) {
        handleClick(view);
    }





    @Override
    protected void initView() {
        bindViews();
        // Registration here is paired with unregister in onDestroy; without it onRefresh would
        // never receive events.
        RxBus.get().register(this);

        Utils.setStatusBar(this, rootLayout);
        titleTv.setText("自由创作");
        historyTv.setText("历史记录");
        inputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                sizeTv.setText(length + "/200");
            }
        });
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.m_input_et && Utils.canVerticalScroll(inputEt)) {
                    //  如果当前EditText可以滚动，就让父容器别拦截
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //  EditText抬起的时候，就让父容器拦截（比如支持父容器滑动）
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so cursor
                // placement and scrolling still work.
                return false;
            }
        });
        loadExamples();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRv.setLayoutManager(manager);

        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItems(exampleList);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Tapping the third card (position 2) sets selectedExample to 3 and puts the novel
                // prompt in the box, replacing any typed text.
                selectedExample = position + 1;
                inputEt.setText(exampleList.get(position).subtitle);
            }
        });
        exampleRv.setAdapter(exampleAdapter);
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 from the tip clears the box and resets selectedExample, so a
                    // later creation is not reported as coming from an example.
                    if (position == 1) {
                        selectedExample = -1;
                        inputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                        inputEt.setText("");
                    }
                }
            });
        } else if (view.getId() == R.id.m_create_tv) {
            // Captured before the checks so navigateToResult sends exactly this text.
            contentText = inputEt.getText().toString();
            if (StringUtil.isEmpty(contentText)) {
                ToastUtil.show(this, "请输入您的文章需求!");
                return;
            }
            // A logged-out user is sent to login and the click ends; nothing resumes the request
            // afterwards.
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            // The request proceeds only through onSuccess, and vipAmount is not used. On failure,
            // 3 shows only a toast, 5 shows a toast and opens the VIP centre, and any other amount
            // does nothing visible.
            Utils.writeRequestHelp(1, new WriteRequestCallback() {
                @Override
                public void onSuccess(int vipAmount) {
                    navigateToResult();
                }

                @Override
                public void onFailure(int amount) {
                    if (amount == 3) {
                        showToast(R.string.today_trial_procedure);
                    } else if (amount == 5) {
                        showToast(R.string.trial_procedure);
                        Utils.goVipCenter(CreateActivity.this, 0);
                    }
                }
            });

        } else if (view.getId() == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }

    private void navigateToResult() {

        // The event label is "自由创作,创作" with no example, or "自由创作,创作,示例2" when selectedExample is
        // 2.
        UmengUtil.useEvent("", "自由创作,创作" + (selectedExample == -1 ? "" : (",示例" + selectedExample)));
        ParamsInfos params = new ParamsInfos();
        params.content = contentText;
        Intent intent = new Intent(this, ResultShowActivity.class);
        // Only content is set on the ParamsInfos passed as "key_index". The "key" and "from"
        // values are fixed strings read by the result screen.
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", params);
        intent.putExtra("from", "自由创作");
        startActivity(intent);
    }

    String contentText;

    ArrayList<Media> selectedMedia;
    String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result stops here, with an error unless the picker was cancelled.
        if (requestCode == 66) {
            // A null intent ends handling here; a toast appears only when the result was not a
            // cancel.
            if (data == null) {
                if (resultCode != RESULT_CANCELED) {
                    showToast("视频文件出错，请重新选择文件！");
                }
                return;
            }
            // Only the first picked item's path is forwarded to CropActivity; an empty list does
            // nothing.
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                imagePath = selectedMedia.get(0).path;

                Intent intent = new Intent();
                intent.setClass(this, CropActivity.class);
                intent.putExtra("imagePath", imagePath);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
    /**
     * Delivered on the main thread, so restoreCachedText can update the EditText directly. Only
     * the "camera_sysc" type acts; other "refresh" payloads are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CustomDialog rxPayload) {
        if (rxPayload.type.equals("camera_sysc")) {
            restoreCachedText();
        }
    }
}
