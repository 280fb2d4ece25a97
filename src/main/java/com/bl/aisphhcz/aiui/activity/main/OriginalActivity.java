/*
 * Collects text to be rewritten, lets the user pick a rewrite mode, an intensity and optional
 * advanced conditions, and then opens ResultShowActivity with those settings packed into a
 * ParamsInfos. The text can be typed or pasted, taken from one of three built-in examples, or
 * delivered by RxBus "refresh" events and the crop preferences after the photo flow. initView
 * wires every view, registers with RxBus and starts three "1197" requests that fill the option
 * lists later forwarded to AdvancedSetupActivity. Both launch buttons go through the same checks
 * (non-empty, valid text, length warning), then login, then the Utils.writeRequestHelp gate,
 * before a launch method builds the request from shared fields. selectedIndex and currentIndex
 * track the highlighted mode chip, and conditions holds the advanced settings that come back
 * through onActivityResult.
 */
package com.bl.aisphhcz.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseAILoadActivity;
import com.bl.aisphhcz.aiui.activity.CropActivity;
import com.bl.aisphhcz.aiui.activity.HistoryRecordsActivity;
import com.bl.aisphhcz.aiui.activity.ResultShowActivity;
import com.bl.aisphhcz.ui.adapter.ExampleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextListRVAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.ArticleTypeBean;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.aisphhcz.network.bean.OriginalExtraInfo;
import com.bl.aisphhcz.network.bean.ParamsInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.aiui.adapter.recyclerview.OriginalExtraAdapter;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallbacks.TextCheckCallback;
import callback.ApiCallbacks.LoginSuccessListener;
import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.WriteRequestCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.DebugLogger;

/**
 * Screen behind the layout returned by getLayoutId. BaseAILoadActivity supplies applyStatusBar,
 * showToast and dismissLoading, and calls initView.
 */
public class OriginalActivity extends BaseAILoadActivity {

    /**
     * Request code for AdvancedSetupActivity. onActivityResult accepts results under it only with
     * RESULT_OK and non-null data.
     */
    private static final int REQUEST_ADVANCED = 99;
    /**
     * Intent extra key for the article-type list sent to AdvancedSetupActivity. It is also sent as
     * the "content" value by loadArticleTypes.
     */
    public static final String ARTICLE_TYPE_EXTRA = "articleType";
    public static final String READER_EXTRA = "reader";
    public static final String STYLE_EXTRA = "styLe";
    /**
     * Inputs shorter than this many characters get a confirmation dialog before any request. For
     * example, 30 characters show the dialog, while exactly 50 go straight to requestWriteHelp.
     */
    private static final int MIN_LENGTH = 50;
    /**
     * Index 1 is the mode entry built with the extra true argument in initView, so both counters
     * start on it.
     */
    private static final int DEFAULT_INDEX = 1;
    /**
     * Position of the chip whose select flag was last set to true. selectItem and the example
     * click handler clear that chip's flag before moving the selection.
     */
    private int selectedIndex = DEFAULT_INDEX;
    /**
     * Mode used by both launch methods and sent to AdvancedSetupActivity as "key_index". Every
     * shown code path keeps it equal to selectedIndex after it returns.
     */
    private int currentIndex = DEFAULT_INDEX;
    private RecyclerView extraFunctionRv;
    /**
     * Adapter for the three mode chips. The launch methods read the current chip's change type and
     * label from it by currentIndex.
     */
    OriginalExtraAdapter extraAdapter;
    /**
     * Horizontal row showing the conditions returned by AdvancedSetupActivity. It is shown only
     * when that list is non-empty and hidden again by extraDeleteClick.
     */
    private RecyclerView extraFunctionRv2;
    private ImageView extraDeleteIv;
    private TextView title_tv, intensity_tv;
    private TextView size_tv;
    /**
     * Snapshot of the editor taken when a launch button is tapped. The launch methods run later,
     * after callbacks, and send this snapshot rather than re-reading the editor.
     */
    String inputText;
    private ChineseNumberEditText inputEt;
    private RecyclerView exampleRv;
    ExampleAdapter exampleAdapter;
    private LinearLayout rootLayout;

    /**
     * Binds the views, attaches click handlers, builds the mode chips and the example list,
     * registers for RxBus events, and starts the three option-list requests. RxBus registration
     * here is paired with unregistration in onDestroy.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        title_tv = findViewById(R.id.m_title_tv);
        rightTv = findViewById(R.id.m_right_tv);
        extraFunctionRv = findViewById(R.id.original_extra_function);
        extraFunctionRv2 = findViewById(R.id.original_extra_function2);
        extraDeleteIv = findViewById(R.id.original_extra_del);
        intensitySeekBar = findViewById(R.id.rewrite_intensity_seek_bar);
        intensity_tv = findViewById(R.id.show_rewrite_intensity);
        size_tv = findViewById(R.id.m_size_tv);
        inputEt = findViewById(R.id.m_input_et);
        frameLayout = findViewById(R.id.m_hign_original_ll);
        exampleRv = findViewById(R.id.m_example_rv);
        backView = findViewById(R.id.m_back_iv);
        rightView = findViewById(R.id.m_right_tv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        aiOriginalView = findViewById(R.id.m_ai_original_tv);
        highOriginalView = findViewById(R.id.m_hign_original_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        advancedSetupView = findViewById(R.id.advanced_setup_tv);
        copyExtractionView = findViewById(R.id.copy_extraction_ll);

        backView.setOnClickListener(this::backClick);
        rightView.setOnClickListener(this::rightClick);
        deleteLayout.setOnClickListener(this::deleteClick);
        aiOriginalView.setOnClickListener(this::aiOriginalClick);
        highOriginalView.setOnClickListener(this::highOriginalClick);
        photoFetchView.setOnClickListener(this::photoFetchClick);
        advancedSetupView.setOnClickListener(this::advancedClick);
        extraDeleteIv.setOnClickListener(this::extraDeleteClick);
        copyExtractionView.setOnClickListener(this::copyClick);

        applyStatusBar(rootLayout, true, true);

        title_tv.setText("剧情改编");

        rightTv.setText("历史记录");
        // The trailing newlines make the hint span many lines. deleteClick sets the same string
        // again after clearing.
        inputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Only displays the length against 5000. No limit is enforced in this listener.
                size_tv.setText(length + "/5000");
            }
        });

        // While the editor itself can scroll vertically, it asks the parent to stop intercepting
        // touches so a drag scrolls the text, not the page, and releases the parent again on
        // ACTION_UP. Returning false lets the EditText still handle the touch normally.
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Needed for onRefresh to receive "refresh" events. It must be undone in onDestroy.
        RxBus.get().register(this);
        extraFunctionRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        extraFunctionRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 14dp gap to the right of every chip and no other offsets.
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 14), 0);
            }
        });
        // Positions 0, 1 and 2 of this list are the indices used by selectItem, currentIndex and
        // the example handler, which always forces position 0.
        List<OriginalExtraInfo> list = new ArrayList<>();
        list.add(new OriginalExtraInfo("润色", R.mipmap.ic_original_extra_1, 1));
        list.add(new OriginalExtraInfo("改写", R.mipmap.ic_original_extra_2, 2, true));
        list.add(new OriginalExtraInfo("创意", R.mipmap.ic_original_extra_3, 3));
        extraAdapter = new OriginalExtraAdapter();
        extraAdapter.setOnItemClickListener(itemClickListener);
        extraAdapter.setNewInstance(list);
        extraFunctionRv.setAdapter(extraAdapter);
        // The listener mirrors progress into intensity_tv, and the launch methods parse that text
        // back as the intensity. The next line syncs the label once before any change happens.
        intensitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        intensity_tv.setText(String.valueOf(intensitySeekBar.getProgress()));

        // Fills examples before the adapter receives the list, so all three example cards exist
        // from the first bind.
        fillExamples();
        LinearLayoutManager ms = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        exampleRv.setLayoutManager(ms);
        exampleAdapter = new ExampleAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                inputEt.setText(examples.get(position).content);
                currentIndex = 0;
                extraAdapter.notifyItemChanged(position);
                exampleIndex = position + 1;
                intensitySeekBar.setProgress(2);
                // When chip 0 is already selected only currentIndex is reset. Otherwise the old
                // chip is cleared, chip 0 is set, both rows are refreshed and selectedIndex
                // follows.
                if (selectedIndex != 0) {
                    currentIndex = 0;
                    OriginalExtraInfo cur = extraAdapter.getItem(0);
                    OriginalExtraInfo old = extraAdapter.getItem(selectedIndex);
                    old.setSelect(false);
                    cur.setSelect(true);
                    extraAdapter.notifyItemChanged(0);
                    extraAdapter.notifyItemChanged(selectedIndex);
                    selectedIndex = 0;
                }
            }
        });
        exampleRv.setAdapter(exampleAdapter);
        // The three requests run independently and fill their lists only on success. If
        // AdvancedSetupActivity is opened before they finish, the lists it receives may still be
        // empty.
        loadArticleTypes();
        loadReaders();
        loadStyles();
    }

    /**
     * Posts {"content":"style"} under request code "1197". On success it replaces the contents of
     * styles with the response's data list. Only onSuccess is handled, so on failure the list
     * keeps its previous contents, empty at first.
     */
    private void loadStyles() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "style");
        HttpClient.sendRequest(this, "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<String>> resp = GsonUtils.buildGson().fromJson(result,
                        new TypeToken<BaseNetBean<List<String>>>() {
                        }.getType());
                styles.clear();
                styles.addAll(resp.getData());
            }
        });
    }

    /**
     * Same request pattern as loadStyles with "reader" as the content value. The response list
     * replaces readers.
     */
    private void loadReaders() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "reader");
        HttpClient.sendRequest(this, "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<String>> resp = GsonUtils.buildGson().fromJson(result,
                        new TypeToken<BaseNetBean<List<String>>>() {
                        }.getType());
                readers.clear();
                readers.addAll(resp.getData());
            }
        });
    }

    /**
     * Same request pattern, but the response is parsed as ArticleTypeBean objects so the list can
     * be sent as a parcelable extra in advancedClick.
     */
    private void loadArticleTypes() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", ARTICLE_TYPE_EXTRA);
        HttpClient.sendRequest(this, "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<ArticleTypeBean>> resp = GsonUtils.buildGson().fromJson(result,
                        new TypeToken<BaseNetBean<List<ArticleTypeBean>>>() {
                        }.getType());
                articleTypes.clear();
                articleTypes.addAll(resp.getData());
            }
        });
    }

    /**
     * Builds the three example cards, each with a title, subtitle, content and degree "2", and
     * appends them in order. Positions 0, 1 and 2 therefore map to exampleIndex 1, 2 and 3.
     */
    private void fillExamples() {
        ExampleBean example = new ExampleBean();
        example.title = "种草文案";
        example.subtitle = "春日樱花季，甜美穿搭指南来啦";
        example.content = "\u6625\u5929\uff0c\u662f\u6a31\u82b1\u76db\u5f00\u7684\u5b63\u8282\uff0c\u4e5f\u662f\u5c55\u73b0\u751c\u7f8e\u98ce\u683c\u7684\u7edd\u4f73\u65f6\u673a\u3002\u4eca\u5929\uff0c\u5c31\u6765\u7ed9\u5927\u5bb6\u5206\u4eab\u4e00\u4e0b\u6625\u65e5\u6a31\u82b1\u5b63\u7684\u751c\u7f8e\u7a7f\u642d\u6307\u5357\uff0c\u8ba9\u4f60\u8f7b\u677e\u6210\u4e3a\u6625\u65e5\u91cc\u7684\u751c\u7f8e\u5c0f\u516c\u4e3b\uff01\n" +
                "        \u9996\u5148\uff0c\u8981\u9009\u62e9\u4e00\u6b3e\u8f7b\u76c8\u98d8\u9038\u7684\u957f\u88d9\u3002\u7c89\u8272\u3001\u767d\u8272\u6216\u6d45\u7d2b\u8272\u7684\u957f\u88d9\u90fd\u662f\u4e0d\u9519\u7684\u9009\u62e9\uff0c\u5b83\u4eec\u4e0e\u6a31\u82b1\u7684\u989c\u8272\u76f8\u5f97\u76ca\u5f70\uff0c\u8ba9\u4f60\u4eff\u4f5b\u7f6e\u8eab\u4e8e\u82b1\u6d77\u4e4b\u4e2d\u3002\n" +
                "        \u978b\u5b50\u65b9\u9762\uff0c\u63a8\u8350\u9009\u62e9\u4e00\u53cc\u7c89\u8272\u6216\u767d\u8272\u7684\u5e73\u5e95\u978b\u6216\u5c0f\u76ae\u978b\uff0c\u65e2\u8212\u9002\u53c8\u767e\u642d\u3002\u5982\u679c\u60f3\u8981\u589e\u52a0\u4e00\u4e9b\u65f6\u5c1a\u611f\uff0c\u4e5f\u53ef\u4ee5\u9009\u62e9\u4e00\u53cc\u5e26\u6709\u6a31\u82b1\u5143\u7d20\u7684\u978b\u5b50\uff0c\u8ba9\u4f60\u7684\u7a7f\u642d\u66f4\u52a0\u51fa\u5f69\u3002\n" +
                "        \u914d\u9970\u4e5f\u662f\u4e0d\u80fd\u5ffd\u89c6\u7684\u4e00\u73af\u3002\u53ef\u4ee5\u9009\u62e9\u4e00\u6b3e\u53ef\u7231\u7684\u6a31\u82b1\u53d1\u9970\uff0c\u6216\u8005\u642d\u914d\u4e00\u6761\u7cbe\u81f4\u7684\u9879\u94fe\u548c\u624b\u94fe\uff0c\u8ba9\u4f60\u7684\u751c\u7f8e\u6c14\u8d28\u66f4\u52a0\u51f8\u663e\u3002\n" +
                "        \u6700\u540e\uff0c\u522b\u5fd8\u4e86\u753b\u4e00\u4e2a\u751c\u7f8e\u7684\u5986\u5bb9\u3002\u6de1\u7c89\u8272\u7684\u816e\u7ea2\u548c\u5507\u5f69\u662f\u6625\u65e5\u6a31\u82b1\u5b63\u7684\u6700\u4f73\u9009\u62e9\uff0c\u5b83\u4eec\u80fd\u8ba9\u4f60\u7684\u808c\u80a4\u770b\u8d77\u6765\u66f4\u52a0\u7c89\u5ae9\u53ef\u4eba\u3002\n" +
                "        \u59d0\u59b9\u4eec\uff0c\u5feb\u6765\u8bd5\u8bd5\u8fd9\u4e9b\u751c\u7f8e\u7a7f\u642d\u5427\uff01\u5728\u6625\u65e5\u6a31\u82b1\u5b63\u91cc\uff0c\u5c55\u73b0\u4f60\u6700\u751c\u7f8e\u7684\u4e00\u9762\uff0c\u6210\u4e3a\u90a3\u4e2a\u6700\u8000\u773c\u7684\u516c\u4e3b\uff01\u3002";
        example.degree = "2";

        ExampleBean example2 = new ExampleBean();
        example2.title = "新闻摘要";
        example2.subtitle = "经济与社会指标积极，体育设施增长显著";
        example2.content = "\u6211\u56fd\u7ecf\u6d4e\u4e0e\u793e\u4f1a\u53d1\u5c55\u53d6\u5f97\u79ef\u6781\u8fdb\u5c55\u3002\u592e\u884c\u63a8\u52a8\u9996\u5957\u623f\u8d37\u5229\u7387\u4e0b\u964d\uff0c\u6bcf\u5e74\u53ef\u4e3a\u8d2d\u623f\u8005\u8282\u7701\u5229\u606f1700\u4ebf\u3002\u8d37\u6b3e\u5229\u7387\u964d\u81f3\u5386\u53f2\u4f4e\u4f4d\uff0c\u94f6\u884c\u51c0\u606f\u5dee\u4e5f\u521b20\u5e74\u65b0\u4f4e\u3002\n" +
                "        \u4f53\u80b2\u573a\u5730\u8bbe\u65bd\u589e\u957f\u8fc5\u901f\uff0c\u4eba\u5747\u4f53\u80b2\u573a\u5730\u9762\u79ef\u8fbe2.89\u5e73\u65b9\u7c73\uff0c\u5065\u8eab\u6b65\u9053\u589e\u957f107%\u3002\n" +
                "        \u65b0\u80fd\u6e90\u9886\u57df\uff0c\u4e2d\u56fd\u6c7d\u8f66\u52a8\u529b\u7535\u6c60\u4ea7\u4e1a\u8868\u73b0\u79ef\u6781\uff0c\u5c3d\u7ba12\u6708\u4ea7\u91cf\u6709\u6240\u4e0b\u964d\uff0c\u4f46\u6574\u4f53\u524d\u666f\u4f9d\u7136\u4e50\u89c2\u3002\n" +
                "        \u6625\u8015\u5b63\u8282\u5316\u80a5\u5e02\u573a\u6d3b\u8dc3\uff0c\u9500\u91cf\u9010\u6b65\u4e0a\u5347\uff0c\u652f\u6301\u519c\u4e1a\u751f\u4ea7\u3002\n" +
                "        \u7efc\u4e0a\uff0c\u6211\u56fd\u5728\u91d1\u878d\u3001\u4f53\u80b2\u3001\u65b0\u80fd\u6e90\u548c\u519c\u4e1a\u7b49\u9886\u57df\u53d6\u5f97\u79ef\u6781\u8fdb\u5c55\uff0c\u4e3a\u672a\u6765\u53d1\u5c55\u5960\u5b9a\u575a\u5b9e\u57fa\u7840\u3002\n" +
                "        \u53d1\u5e03\u65f6\u95f4\uff1aXXXX\u5e74XX\u6708XX\u65e5";
        example2.degree = "2";
        ExampleBean example3 = new ExampleBean();
        example3.title = "小说故事";
        example3.subtitle = "月光";
        example3.content = "\u4e00\u4e2a\u6e29\u6696\u7684\u591c\u665a\uff0c\u6708\u5149\u7167\u8000\u4e0b\uff0c\u98ce\u5e73\u6d6a\u9759\u3002\u6574\u4e2a\u6d77\u6ee8\u53ea\u6709\u4e00\u4e2a\u4eba\u5750\u5728\u4e00\u5757\u5ca9\u77f3\u4e0a\u3002\u4ed6\u662f\u4e00\u4e2a\u6e14\u592b\uff0c\u6b63\u773a\u671b\u7740\u6d77\u3002\n" +
                "        \u8fd9\u4e2a\u6e14\u592b\u662f\u7c73\u6b47\u5c14\uff0c\u4e00\u4e2a\u521a\u52b2\u6709\u529b\u7684\u4eba\uff0c\u4ed6\u7684\u8eab\u4f53\u4f3c\u4e4e\u548c\u5ca9\u77f3\u4e00\u6837\u56fa\u5b9a\u5728\u90a3\u513f\u3002\u4ed6\u7684\u773c\u775b\u91cc\u53cd\u6620\u51fa\u6708\u4eae\u7684\u5149\u8f89\uff0c\u4ed6\u90a3\u6df1\u6df1\u7684\u773c\u775b\u4eff\u4f5b\u5728\u5e7b\u60f3\u4e2d\u63a2\u7d22\u7740\u4ec0\u4e48\u3002\n" +
                "        \u4ed6\u8eab\u540e\uff0c\u79bb\u4ed6\u4e0d\u8fdc\u7684\u5730\u65b9\uff0c\u6709\u4e00\u6240\u5c0f\u623f\u5b50\uff0c\u662f\u4ed6\u7684\u5bb6\u3002\u4ed6\u7684\u59bb\u5b50\u548c\u5b69\u5b50\u6b63\u5728\u90a3\u91cc\u3002\u4ed6\u5f88\u7231\u4ed6\u4eec\uff0c\u4f46\u4ed6\u6b64\u523b\u5e76\u4e0d\u60f3\u4ed6\u4eec\uff0c\u4ed6\u88ab\u5438\u5f15\u5230\u8fd9\u513f\u6765\u4e86\u3002\n" +
                "        \u8fd9\u5730\u65b9\u662f\u4ed6\u5e38\u6765\u7684\uff0c\u6bcf\u6b21\u4ed6\u90fd\u8981\u505c\u4e0b\u6765\uff0c\u5750\u4e0b\u6765\u51dd\u89c6\u7740\u6d77\u3002\u6709\u65f6\u4ed6\u7684\u5fc3\u7eea\u5f88\u96be\u5e73\u9759\u4e0b\u6765\uff0c\u4ed6\u9700\u8981\u5230\u8fd9\u91cc\u6765\u542c\u6d77\u7684\u547c\u5438\u58f0\u3002\n" +
                "        \u6b64\u65f6\u6b64\u523b\uff0c\u6d77\u9762\u4e0a\u4e07\u9053\u6708\u5149\u95ea\u52a8\uff0c\u5929\u7a7a\u4e2d\u65e0\u8fb9\u65e0\u9645\u7684\u661f\u8fb0\u71a0\u71a0\u53d1\u5149\u3002\u9762\u5bf9\u8fd9\u6837\u7684\u666f\u8272\uff0c\u7c73\u6b47\u5c14\u4eff\u4f5b\u611f\u5230\u4e00\u79cd\u4e0d\u53ef\u8a00\u55bb\u7684\u6050\u60e7\u3002\n" +
                "        \u8fd9\u662f\u4ed6\u7684\u591c\u665a\uff0c\u8fd9\u662f\u4ed6\u7684\u6708\u5149\u3002\u4ed6\u4ece\u672a\u60f3\u8fc7\u8981\u548c\u522b\u4eba\u5206\u4eab\u8fd9\u79cd\u666f\u81f4\uff0c\u751a\u81f3\u5305\u62ec\u4ed6\u6df1\u7231\u7684\u59bb\u5b50\u3002\u4ed6\u7ee7\u7eed\u5750\u5728\u90a3\u91cc\uff0c\u4e00\u52a8\u4e0d\u52a8\uff0c\u4eff\u4f5b\u4ed6\u81ea\u5df1\u4e5f\u53d8\u6210\u4e86\u4e00\u5c0a\u96d5\u50cf\u3002\n" +
                "        \u8fd9\u5c31\u662f\u7c73\u6b47\u5c14\u7684\u6708\u5149\u65f6\u523b\uff0c\u8fd9\u5c31\u662f\u4ed6\u7684\u6c89\u601d\uff0c\u4ed6\u7684\u68a6\u5e7b\uff0c\u4ed6\u7684\u9676\u9189\u3002";
        example3.degree = "2";

        examples.add(example);
        examples.add(example2);
        examples.add(example3);
    }

    /**
     * Backing list for exampleAdapter, filled once by fillExamples. readers, styles and
     * articleTypes below are refilled by the load methods and forwarded unchanged in
     * advancedClick.
     */
    List<ExampleBean> examples = new ArrayList<>();
    private ArrayList<String> readers = new ArrayList<>();
    private ArrayList<String> styles = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypes = new ArrayList<>();

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 carries the media-picker result, and only the first selected item is sent on
        // to CropActivity. A null result shows an error message unless the picker was cancelled,
        // and an empty selection does nothing.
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
        } else if (requestCode == REQUEST_ADVANCED && resultCode == RESULT_OK && data != null) {
            if (!conditions.isEmpty()) {
                conditions.clear();
            }
            conditions.addAll(data.getStringArrayListExtra("key"));
            selectItem(data.getIntExtra("key_index", currentIndex));
            // Shows the conditions row and its delete icon only when at least one condition came
            // back. An empty result leaves the row as it was.
            if (conditions != null && !conditions.isEmpty()) {
                extraFunctionRv2.setVisibility(View.VISIBLE);
                extraDeleteIv.setVisibility(View.VISIBLE);

                // The adapter is created on the first non-empty result. Later results only call
                // notifyDataSetChanged, because conditions is cleared and refilled in place rather
                // than replaced.
                if (null == conditionAdapter) {
                    conditionAdapter = new TextListRVAdapter(this, R.layout.item_text2);
                    conditionAdapter.setItems(conditions);
                    extraFunctionRv2.setAdapter(conditionAdapter);
                    extraFunctionRv2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                } else {
                    conditionAdapter.notifyDataSetChanged();
                }
            }
            DebugLogger.d(GsonUtils.beanToJson(conditions));
        }
    }

    /**
     * Shared by the advanced-setup result, the conditions row, analytics and every ParamsInfos
     * built by the launch methods. extraDeleteClick empties it.
     */
    ArrayList<String> conditions = new ArrayList<>();
    /**
     * imagePath is the path of the first picked media item, forwarded to CropActivity.
     */
    String imagePath, pendingPath;
    ArrayList<Media> selectedMedia;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so no tip dialogs or sensitivity checks run after the
        // screen is gone. RxBus is unregistered to match the register call in initView.
        messageHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Handles "refresh" events on the main thread. "camera_sysc" reloads the cropped text from
     * preferences, "textChange" puts the event's getTradeNo value into the editor, and any other
     * type is ignored.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = @com.hwangjr.rxbus.annotation.Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        String type = refresh.type;
        if (type.equals("camera_sysc")) {
            scheduleScanResult();
        } else if (type.equals("textChange")) {
            String text = refresh.getTradeNo();
            inputEt.setText(text);
        }
    }

    /**
     * Reads "crop_txt" from SPUtils and, when it is non-empty, replaces the editor text. The
     * cursor then moves to the end of whatever text is present. The null check skips the work if
     * an event arrives before initView has bound the editor.
     */
    private void scheduleScanResult() {
        if (null == inputEt) {
            return;
        }
        String txt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(txt)) {
            inputEt.setText(txt);
        }
        int length = inputEt.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        inputEt.setSelection(length);
    }

    /**
     * Opens ExtractCopyActivity without passing any data.
     */
    private void copyClick(View view) {
        startActivity(new Intent(this, ExtractCopyActivity.class));
    }

    /**
     * Validates the editor text in order: empty shows a toast, text rejected by
     * PhoneUtils.isValidText shows another toast, and text under MIN_LENGTH asks the user to
     * confirm. Choice 1 in that dialog opens CreateActivity and closes this screen. Otherwise, and
     * for long enough text, it calls requestWriteHelp(2), which ends in launchDefaultResult.
     */
    private void aiOriginalClick(View view) {
        inputText = inputEt.getText().toString();
        if (StringUtil.isEmpty(inputText)) {
            ToastUtil.show(this, "请输入文案!");
            return;
        }
        if (!PhoneUtils.isValidText(inputText)) {
            ToastUtil.show(this, "请输入具体文案!");
            return;
        }
        if (inputText.length() < MIN_LENGTH) {
            Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                        finish();
                    } else {
                        requestWriteHelp(2);
                    }
                }
            });
            return;
        }
        requestWriteHelp(2);
    }

    private void rightClick(View view) {
        startActivity(new Intent(this, HistoryRecordsActivity.class));
    }

    private void backClick(View view) {
        finish();
    }

    /**
     * Clears the editor only when the dialog returns position 1. Resetting exampleIndex to -1
     * stops later analytics events from carrying an example suffix.
     */
    private void deleteClick(View view) {
        Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                if (position == 1) {
                    inputEt.setText("");
                    inputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                    exampleIndex = -1;
                }
            }
        });
    }

    /**
     * Second launch path: checkAndProduce uses type 3, which ends in launchAdvancedResult.
     */
    private void highOriginalClick(View view) {
        checkAndProduce(false);
    }

    /**
     * Utils.userTools runs the listener only after its own gate succeeds, and the image-source
     * dialog opens only then.
     */
    private void photoFetchClick(View view) {
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                DialogUtils.showSelectImageDialog(OriginalActivity.this);
            }
        });
    }

    /**
     * Passes the three option lists as they are at this moment, plus currentIndex so the advanced
     * screen starts on the current mode. The answer comes back in onActivityResult under
     * REQUEST_ADVANCED.
     */
    private void advancedClick(View view) {
        Intent intent = new Intent(this, AdvancedSetupActivity.class);
        intent.putParcelableArrayListExtra(ARTICLE_TYPE_EXTRA, articleTypes);
        intent.putStringArrayListExtra(READER_EXTRA, readers);
        intent.putStringArrayListExtra(STYLE_EXTRA, styles);
        intent.putExtra("key_index", currentIndex);
        startActivityForResult(intent, REQUEST_ADVANCED);
    }

    /**
     * Hides the conditions row and empties conditions, so later launches send an empty list and
     * log the event without the advanced-settings part.
     */
    private void extraDeleteClick(View view) {
        extraFunctionRv2.setVisibility(View.GONE);
        extraDeleteIv.setVisibility(View.GONE);
        conditions.clear();
    }

    /**
     * -1 means the text did not come from an example. Otherwise it holds the 1-based example
     * position, set in the example click handler.
     */
    int exampleIndex = -1;
    private FrameLayout frameLayout;
    private TextView rightTv;
    private View copyExtractionView;
    private View rightView;
    private View deleteLayout;
    private AppCompatSeekBar intensitySeekBar;
    private View aiOriginalView;
    private View backView;
    private View highOriginalView;
    private View photoFetchView;
    private View advancedSetupView;
    TextListRVAdapter conditionAdapter;

    /**
     * Moves the chip highlight and currentIndex to index. When index is already selected it
     * returns early. For example, with selectedIndex 1 and index 2, chip 2 is set, chip 1 is
     * cleared, both rows are redrawn, and selectedIndex becomes 2.
     */
    private void selectItem(int index) {
        if (index == selectedIndex) {
            return;
        }
        currentIndex = index;
        OriginalExtraInfo cur = extraAdapter.getItem(index);
        OriginalExtraInfo old = extraAdapter.getItem(selectedIndex);
        cur.setSelect(true);
        old.setSelect(false);
        extraAdapter.notifyItemChanged(index);
        extraAdapter.notifyItemChanged(selectedIndex);
        selectedIndex = index;
    }

    /**
     * Chip taps go straight to selectItem with the tapped position.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectItem(position);
        }
    };

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            intensity_tv.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Same validation and confirmation flow as aiOriginalClick, but every path that continues
     * calls requestWriteHelp(3), which ends in launchAdvancedResult(false).
     */
    private void checkAndProduce(boolean isSecProduce) {
        inputText = inputEt.getText().toString();
        if (StringUtil.isEmpty(inputText)) {
            ToastUtil.show(this, "请输入文案!");
            return;
        }
        if (!PhoneUtils.isValidText(inputText)) {
            ToastUtil.show(this, "请输入具体文案!");
            return;
        }
        if (inputText.length() < MIN_LENGTH) {
            Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                        finish();
                    } else {
                        requestWriteHelp(3);
                    }
                }
            });
            return;
        }
        requestWriteHelp(3);
    }

    /**
     * Builds the request from the inputText snapshot, the shared conditions list, the current
     * chip's change type and the intensity parsed from intensity_tv. Parsing cannot fail, because
     * that label is only ever set from an int. The analytics string adds the advanced-settings
     * label and conditions.toString(), such as [a, b], only when conditions is non-empty, and adds
     * the example suffix only when exampleIndex is not -1. It starts ResultShowActivity with key
     * "1020" and then dismisses the loading state.
     */
    final void launchDefaultResult() {
        OriginalExtraInfo extraInf = extraAdapter.getItem(currentIndex);
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(extraInf.getChangeType());
        paramsInfos.isSecProduce = false;
        paramsInfos.intensity = Integer.parseInt(intensity_tv.getText().toString());
        if (conditions.isEmpty()) {
            UmengUtil.useEvent("", "伪原创" + "," + "AI伪原创" + "," + extraInf.getExtraText() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        } else {
            UmengUtil.useEvent("", "伪原创" + "," + "AI伪原创" + "," + extraInf.getExtraText() + "," + "高级设置" + conditions.toString() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        }
        Intent intent = new Intent(OriginalActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        dismissLoading();
    }

    /**
     * Same construction as launchDefaultResult, but with the other analytics label, result key
     * "1019", and isSecProduce taken from the argument.
     */
    final void launchAdvancedResult(boolean isSecProduce) {
        OriginalExtraInfo extraInf = extraAdapter.getItem(currentIndex);
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(extraInf.getChangeType());
        paramsInfos.isSecProduce = isSecProduce;
        paramsInfos.intensity = Integer.parseInt(intensity_tv.getText().toString());
        if (conditions.isEmpty()) {
            UmengUtil.useEvent("", "伪原创" + "," + "高级伪原创" + "," + extraInf.getExtraText() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        } else {
            UmengUtil.useEvent("", "伪原创" + "," + "高级伪原创" + "," + extraInf.getExtraText() + "," + "高级设置" + conditions.toString() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        }
        Intent intent = new Intent(OriginalActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1019");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        dismissLoading();
    }

    /**
     * Created with no explicit Looper, so it posts to the thread that constructs the activity. It
     * ignores every message once the activity is finishing. Each case shows one tip or toast,
     * except 4000, which starts a sensitivity check.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            String content;
            if (OriginalActivity.this.isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 2000:
                    dismissLoading();
                    Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 2500:
                    String defTip = (String) message.obj;
                    Utils.showTip(OriginalActivity.this, defTip, "取消", "知道了", null);
                    dismissLoading();
                    break;
                case 3000:
                    content = (String) message.obj;
                    // Long flagged text is shortened to its first 6 and last 6 characters. For
                    // example, a 20-character string shows characters 0 to 5, then "...", then
                    // characters 14 to 19, while 15 characters or fewer are shown in full.
                    if (content.length() > 15) {
                        Utils.showTip(OriginalActivity.this, "'" +
                                content.substring(0, 6) + "..." + content.substring(content.length() - 6, content.length()) +
                                "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" +
                                content + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                case 5000:
                    ToastUtil.show(OriginalActivity.this, "检测失败,请重试或者联系客服");
                    break;
                case 4000:
                    //敏感词检测，结果以 1000 消息发回
                    String checkContent = (String) message.obj;
                    // arg1 carries the caller's type through the asynchronous check so the result
                    // message can return it unchanged.
                    int type = message.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, checkContent, new TextCheckCallback() {
                        @Override
                        public void checkText(int code, List<String> sensitivity, String sensitivityContent) {
                            String resultContent = checkContent;
                            // Codes 1 and 2 blank the result and then fall through to default, so
                            // every code posts exactly one result message. Only codes 1 and 2
                            // replace the checked text with an empty string.
                            switch (code) {
                                case 1:
                                case 2:
                                    resultContent = "";
                                default: {
                                    Message resultMessage = new Message();
                                    resultMessage.what = 1000;
                                    resultMessage.obj = resultContent;
                                    resultMessage.arg1 = type;
                                    messageHandler.sendMessage(resultMessage);
                                    break;
                                }
                            }
                        }
                    });
                    break;
            }
            return false;
        }
    });

    /**
     * Users who are not logged in go to login and nothing else runs. Otherwise
     * Utils.writeRequestHelp decides whether the request may go ahead. On success, after the
     * userTools gate, type 2 launches the default result and any other type launches the advanced
     * one with isSecProduce false.
     */
    private void requestWriteHelp(final int type) {
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        Utils.writeRequestHelp(type, new WriteRequestCallback() {
            @Override
            public void onSuccess(int nextStep) {
                Utils.userTools(OriginalActivity.this, new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (type == 2) {
                            launchDefaultResult();
                        } else {
                            launchAdvancedResult(false);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int ret) {
                // Failure code 3 shows the daily-limit message, and code 5 shows the trial message
                // and then opens the VIP center. Other codes produce no feedback.
                switch (ret) {
                    case 3:
                        showToast(R.string.today_trial_procedure);
                        break;
                    case 5:
                        showToast(R.string.trial_procedure);
                        Utils.goVipCenter(OriginalActivity.this, 0);
                        break;
                }
            }
        });
    }

    /**
     * Layout inflated by the base activity. Every view id looked up in initView must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

}
