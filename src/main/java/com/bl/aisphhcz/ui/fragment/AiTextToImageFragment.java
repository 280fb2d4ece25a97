/*
 * Builds the text-to-image screen: the user types a prompt of up to 200 characters, picks a style
 * and an aspect ratio, and submits it as request "1083". On success the result opens
 * AIDrawInfoActivity. onCreateView binds the views, registers with RxBus and then reads the
 * arguments written by newInstance or newInstanceFromInfo, which may restore a previous prompt,
 * style and ratio. Styles load asynchronously into a main grid (the first eight entries, the last
 * one replaced by a "more" cell) and into a full list in a bottom dialog that is created lazily.
 * Tapping an example sentence fills in the prompt and syncs both style adapters and the ratio
 * list.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.AIDrawCursesActivity;
import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AIDrawRatioRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextSamplesRVAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ConsumeNetwork;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.network.bean.AIDrawBean;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bl.app.manager.Callbacks.ListCallback;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.log.DebugLogger;

/**
 * AI 绘画文生图 Fragment
 * 功能：输入文本生成图片
 * 视图：fragment_ai_draw_text_to_image_year_end
 */
public class AiTextToImageFragment extends BaseFragment {

    // ==================== UI 组件 ====================

    /** 提示词输入框 */
    private ChineseNumberEditText inputEditText;

    /** 字数统计显示 */
    private TextView numberTextView;

    /** 例句列表 */
    private RecyclerView exampleRecyclerView;

    /** 主界面风格列表（显示部分风格） */
    private RecyclerView styleRecyclerView;

    /** 画面比例列表 */
    private RecyclerView pictureScaleRecyclerView;

    /** 当前选中风格显示 */
    private TextView styleTextView;

    /** 生成按钮 */
    private View submitButton;

    /** 清空按钮 */
    private View clearButton;

    // ==================== 数据适配器 ====================

    /** 主界面风格适配器 */
    private CartoonTweetStyleAdapter styleAdapter;

    /** 弹窗内风格适配器 */
    private CartoonTweetStyleAdapter dialogStyleAdapter;

    /** 例句适配器 */
    TextSamplesRVAdapter textSamplesAdapter;

    /** 比例适配器 */
    private AIDrawRatioRVAdapter ratioAdapter;

    /** 比例列表布局管理器 */
    private LinearLayoutManager ratioLayoutManager;

    // ==================== 数据源 ====================

    /** 例句数据 */
    List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples;

    /** 比例数据 */
    List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions;

    /** 传入的画作信息（newInstanceFromInfo），恢复其描述、风格和比例 */
    private AiDrawInfo2 drawInfo;

    /** 风格选择弹窗 */
    BaseDialog.Builder<BaseDialog.Builder<?>> styleDialog;

    // ==================== 常量 ====================

    /** 最大输入文本长度 */
    private final int maxTextLength = 200;

    // ==================== 数据列表 ====================

    /** 主界面可见风格列表 */
    ArrayList<PaintingStyleBean> visibleStyles = new ArrayList<>();

    /** 全部风格列表 */
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();

    // ==================== 风格点击处理 ====================

    /**
     * 主界面风格点击事件
     * - 点击具体风格：更新选中状态和显示
     * - 点击"更多风格"：显示全部风格弹窗
     */
    private void onMainStyleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes visibleStyles, so it can point at the synthetic "more" cell built
        // in setupStyleList.
        PaintingStyleBean item = styleAdapter.getItem(position);
        // Id -999 is the sentinel given to the "more" cell in setupStyleList, so a real style
        // always takes the first branch.
        if (item.getId() != -999) {
            // 选中具体风格
            styleTextView.setText(item.getStyleName());
            // Real cells in the main grid are the leading entries of allStyles in the same order,
            // so the same position selects the same style in the dialog list.
            styleAdapter.setSelectedIndex(position);
            // The dialog adapter exists only after showStyleDialog has run once, so until then
            // only the main grid holds the selection.
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.setSelectedIndex(position);
            }
        } else {
            // 点击"更多风格"，显示弹窗
            showStyleDialog(requireActivity(), true);
        }
    }

    // ==================== 初始化视图 ====================

    private void bindViews(View rootView) {
        // Every lookup below has to finish before initArgsAndListeners runs, because the listeners
        // and loaders installed there write to these fields.
        inputEditText = rootView.findViewById(R.id.input_et);
        exampleRecyclerView = rootView.findViewById(R.id.example_rv);
        styleRecyclerView = rootView.findViewById(R.id.style_rv);
        pictureScaleRecyclerView = rootView.findViewById(R.id.picture_scale_rv);
        numberTextView = rootView.findViewById(R.id.number_tv);
        styleTextView = rootView.findViewById(R.id.style_tv2);
        submitButton = rootView.findViewById(R.id.submit_gv);
        clearButton = rootView.findViewById(R.id.clear_tv);

        // 设置按钮点击事件
        submitButton.setOnClickListener(this::onSubmitClick);
        // Both buttons go through wrappers into handleButtonClick, which branches on the view id.
        clearButton.setOnClickListener(this::onClearClick);
        // The description icon asks onRefresh to open the description generator.
        rootView.findViewById(R.id.describe_iv).setOnClickListener(v -> RxBus.get().post("refresh", new CustomDialog("draw_desc_generator")));
    }

    // ==================== Fragment 创建 ====================

    /**
     * 创建 Fragment 实例（带例句和比例数据）
     */
    public static AiTextToImageFragment newInstance(ArrayList<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans,
            ArrayList<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsBeans) {
        // The keys "key3" and "key4" are read back in initArgsAndListeners into textSamples and
        // resolutions.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key3", textSamplesBeans);
        bundle.putParcelableArrayList("key4", resolutionsBeans);

        AiTextToImageFragment fragment = new AiTextToImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建 Fragment 实例（带绘画信息）
     *
     * @param data 绘画信息
     */
    public static AiTextToImageFragment newInstanceFromInfo(AiDrawInfo2 data) {
        // "key" is read back as drawInfo, which restores the prompt, the style (setupStyleList)
        // and the resolution (setupRatioList).
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", data);

        AiTextToImageFragment fragment = new AiTextToImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ==================== 按钮点击处理 ====================

    /**
     * 处理按钮点击事件
     * - 生成按钮：验证登录和权限，提交生成请求
     * - 清空按钮：确认后清空输入框
     */
    private void handleButtonClick(View view) {
        // Submitting and clearing share this method, and view.getId() decides which branch runs.
        int id = view.getId();
        if (id == R.id.submit_gv) {
            // 生成按钮
            if (UserSession.getInstance().isLoggedIn()) {
                // 检查会员权限或剩余次数
                if (!ChargeManager.getInstance().isVip()
                        && CoinManager.getInstance().getCoinCount() <= 0) {
                    // This is reached only when the user is not VIP and the coin count is zero or
                    // below. For example, a non-VIP user with 0 coins is sent to the VIP center
                    // and no request is made, while a VIP user passes even with 0 coins.
                    showToast("请开通会员再使用");
                    Utils.goVipCenter(requireActivity(), 0);
                    return;
                }
                // 统计并提交生成请求
            UmengUtil.useEvent("", "AI绘画,文生图-生成作品" + (textSamplesAdapter.getSelectedPosition() == -1 ? "" : ",示例" + textSamplesAdapter.getSelectedPosition()));
                // The analytics label gets ",示例N" only when an example is selected, since -1 means
                // none is. Example 2 gives "AI绘画,文生图-生成作品,示例2".
                submitGeneration();
            } else {
                // A logged-out user is sent to login whatever their membership or coins.
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.clear_tv) {
            // 清空按钮
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only choice index 1 clears the text; any other index leaves it unchanged.
                    if (position == 1) {
                        // Setting empty text fires the TextWatcher, so the counter resets to
                        // "0/200".
                        inputEditText.setText("");
                    }
                }
            });
        }
    }

    // ==================== 比例列表设置 ====================

    /**
     * 设置画面比例列表
     * 初始化适配器，设置点击事件，滚动到默认选中位置
     */
    private void setupRatioList(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions) {
        // The caller must have assigned ratioAdapter beforehand; loadRatios does this on both of
        // its paths.
        ratioAdapter.setList(resolutions);
        ratioAdapter.setOnItemClickListener((adapter, view, position) -> onRatioItemClick(adapter, view, position));
        pictureScaleRecyclerView.setAdapter(ratioAdapter);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the ratios scroll sideways.
        ratioLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        pictureScaleRecyclerView.setLayoutManager(ratioLayoutManager);

        // 选中传入画作的比例，否则找到 ID 为 "8" 的比例（默认选中）
        final int selectedPosition = drawInfo != null && StringUtil.isNotEmpty(drawInfo.getResolution())
                ? ratioAdapter.selectByResolution(drawInfo.getResolution()) : ratioAdapter.selectById("8");
        // A restored drawInfo resolution wins; otherwise the item with id "8" becomes the default
        // selection.
        DebugLogger.d("selectedPosition = " + selectedPosition);

        // 滚动到选中位置并居中显示
        pictureScaleRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 计算居中偏移量
                int offset = (pictureScaleRecyclerView.getMeasuredWidth()
                        - (pictureScaleRecyclerView.getChildCount() > 0 ? pictureScaleRecyclerView.getChildAt(0).getWidth() : 0))
                        / 2;
                DebugLogger.d("selectedPosition offset = " + offset);
                // The scroll runs in post() so that it happens after layout, when widths are
                // known. With a list 1000 px wide and items 200 px wide the offset is (1000-200)/2
                // = 400, which puts the item's left edge at 400 and centres it. With no children
                // yet the offset is half the list width.
                ratioLayoutManager.scrollToPositionWithOffset(selectedPosition, offset);
            }
        });
    }

    /**
     * 取消风格选择弹窗
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        // The view parameter only exists to match the click-listener signature, and the null check
        // guards the dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 加载画面比例数据
     * - 如果传入了比例数据，直接使用
     * - 否则从接口获取
     */
    private void loadRatios() {
        // Ratios passed in through the arguments skip the network call and use the
        // item_ai_draw_img_ratio2 layout, while fetched ratios use the adapter's default
        // constructor.
        if (resolutions != null && !resolutions.isEmpty()) {
            // 使用传入的比例数据
            ratioAdapter = new AIDrawRatioRVAdapter(R.layout.item_ai_draw_img_ratio2);
            setupRatioList(resolutions);
        } else {
            // 从接口获取比例数据
            DataManager.getInstance().loadCopyWritingStyleScale(new ListCallback<AICopyWritingStyleScaleExample>() {
                @Override
                public void onSuccess(AICopyWritingStyleScaleExample scaleExample) {
                    // This local list shadows the field, so the field keeps its earlier value
                    // after a fetch.
                    List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions = scaleExample.getResolutions();
                    ratioAdapter = new AIDrawRatioRVAdapter();
                    setupRatioList(resolutions);
                }

                @Override
                public void onError(String error) {
                    // On failure ratioAdapter stays null. Submissions then omit "resolution", and
                    // example taps skip the ratio sync.
                    DebugLogger.e("获取绘画风格失败：" + error);
                }
            });
        }
    }

    // ==================== 事件处理 ====================

    private boolean onInputTouch(View view, MotionEvent motionEvent) {
        // 处理输入框触摸事件，支持滚动
        if (Utils.canVerticalScroll(inputEditText)) {
            // When the prompt box can scroll itself, the parent is told not to steal the gesture,
            // so the text scrolls instead of the page.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // On finger-up the parent is given back the right to intercept for later gestures.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles cursor
        // placement and focus.
        return false;
    }

    private void onRatioItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the selection index changes here; submitGeneration reads it through
        // getSelectedResolution.
        ratioAdapter.setSelectedPosition(position);
    }

    // ==================== Fragment 生命周期 ====================

    @SuppressLint("ClickableViewAccessibility")
    private void initArgsAndListeners() {
        // 获取传入的参数
        Bundle arguments = getArguments();
        // Without arguments all three fields stay null: no examples are shown, ratios are fetched
        // from the network, and nothing is restored.
        if (arguments != null) {
            textSamples = arguments.getParcelableArrayList("key3");
            resolutions = arguments.getParcelableArrayList("key4");
            drawInfo = arguments.getParcelable("key");
        }

        // 输入框文本变化监听，更新字数统计
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit, including programmatic setText calls, goes through updateTextCount,
                // which can truncate the text.
                updateTextCount();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 输入框触摸事件，支持滚动
        inputEditText.setOnTouchListener((view, motionEvent) -> onInputTouch(view, motionEvent));
        if (drawInfo != null) {
            // The watcher is attached before this call, so a restored prompt updates the counter
            // and is cut to 200 characters if longer. Styles and ratios then load asynchronously,
            // and their callbacks read drawInfo to restore the selection.
            inputEditText.setText(drawInfo.getPrompt());
        }

        // 设置例句列表
        setupExampleList(textSamples);

        // 加载风格数据
        DataManager.getInstance().loadCopyWritingStyleScale(data -> setupStyleList(data.getStyles()));

        // 加载比例数据
        loadRatios();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to the root.
        View view = inflater.inflate(R.layout.fragment_ai_draw_text_to_image_year_end, null);
        // The views are bound before initArgsAndListeners, which dereferences them right away.
        bindViews(view);
        // 注册事件总线
        RxBus.get().register(this);
        // 初始化参数和监听器
        initArgsAndListeners();
        // By this point the RxBus registration is active, so a "refresh" event from the
        // description icon reaches onRefresh.
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册事件总线
        RxBus.get().unregister(this);
        // Unregistering here pairs with the register call made in onCreateView.
        removeCallbacks();
    }

    // ==================== 例句列表设置 ====================

    /**
     * 设置例句列表
     * 初始化适配器，设置点击事件
     * 点击例句后自动填充：描述内容、对应的风格、对应的比例
     */
    private void setupExampleList(List<AICopyWritingStyleScaleExample.TextSamplesBean> data) {
        // 设置横向列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 0, false);
        // This layout manager is horizontal, the same as the ratio list.
        exampleRecyclerView.setLayoutManager(layoutManager);

        // The adapter is created even when data is null; its selected position is read later by
        // the submit analytics.
        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 设置选中状态
                textSamplesAdapter.setSelectedPosition(position);
                // 获取点击项
                AICopyWritingStyleScaleExample.TextSamplesBean example = textSamplesAdapter.getItem(position);
                // 填充描述内容
                String prompt = example.getDesc();
                // Filling the prompt fires the TextWatcher, so the counter updates and long
                // examples are truncated.
                inputEditText.setText(prompt);

                // 根据风格 ID 选中对应的风格
                if (styleAdapter != null) {
                    // The main grid holds only the first few styles, so the example's style may
                    // not be in it.
                    PaintingStyleBean style = styleAdapter.selectByStyleId(example.getStyleId());
                    if (style == null) {
                        // When no main-grid style matches, the whole grid is redrawn to refresh
                        // its selection display.
                        styleAdapter.notifyDataSetChanged();
                    }
                }

                // 同步到弹窗风格（如果弹窗未打开过，先创建）
                if (dialogStyleAdapter == null) {
                    // The dialog is built without being shown so that dialogStyleAdapter exists
                    // and the example's style can be looked up in the full list.
                    showStyleDialog(requireActivity(), false);
                }
                // The style label comes from the full dialog list, because the example's style may
                // lie past the first eight.
                PaintingStyleBean selectedStyle = dialogStyleAdapter.selectByStyleId(example.getStyleId());
                if (selectedStyle != null) {
                    styleTextView.setText(selectedStyle.getStyleName());
                }

                // 根据分辨率 ID 选中对应的比例
                if (ratioAdapter != null) {
                    // ratioAdapter is null while the ratios are still loading or after a failed
                    // fetch, and the ratio sync is skipped then.
                    ratioAdapter.selectById(example.getResolutionId());
                    // The index is captured in a final local so that the posted Runnable scrolls
                    // to this selection.
                    final int index = ratioAdapter.getSelectedIndex();
                    // 滚动到选中位置并居中
                    pictureScaleRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                        // This uses the same centring formula as setupRatioList; for example a
                        // 1000 px list with 200 px items gives an offset of 400.
                        int offset = (pictureScaleRecyclerView.getMeasuredWidth() - (pictureScaleRecyclerView.getChildCount() > 0 ? pictureScaleRecyclerView.getChildAt(0).getWidth() : 0)) / 2;
                        ratioLayoutManager.scrollToPositionWithOffset(index, offset);
                    }
                });
                }
            }
        });

        // The data is set after the listener, and the adapter is attached only once it is ready.
        textSamplesAdapter.setList(data);
        exampleRecyclerView.setAdapter(textSamplesAdapter);
    }

    // ==================== 风格列表设置 ====================

    /**
     * 弹窗风格点击事件
     * 更新选中状态，同步到主界面，并关闭弹窗
     */
    private void onDialogStyleClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes allStyles, which has no "more" cell.
        PaintingStyleBean data = dialogStyleAdapter.getItem(position);
        DebugLogger.d("position = " + position);

        // 同步到主界面
        if (position < 8) {
            // Dialog positions 0–7 map straight onto the main grid, so position 3 highlights main
            // cell 3.
            styleAdapter.setSelectedIndex(position);
        } else {
            // Styles past the eighth are not in the main grid, so cell 7, the "更多风格" cell, is
            // highlighted instead. For example, dialog position 12 highlights cell 7.
            styleAdapter.setSelectedIndex(7);
        }

        // The dialog selection is what submitGeneration reads once the dialog exists.
        dialogStyleAdapter.setSelectedIndex(position);
        styleTextView.setText(data.getStyleName());
        // The dialog closes after every pick, so each pick takes one tap.
        styleDialog.dismiss();
    }

    /**
     * 提交 AI 生成请求
     * 流程：
     * 1. 验证输入内容不为空
     * 2. 显示加载对话框
     * 3. 构建请求参数（提示词、风格、分辨率）
     * 4. 调用 API 生成图片
     * 5. 处理结果：成功跳转详情页，失败显示错误
     */
    private void submitGeneration() {
        // The raw text is sent, already capped at 200 characters by updateTextCount.
        String prompt = inputEditText.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }

        // Every callback path below calls dismissLoading, including failures.
        showLoading("生成中");

        // "styles", "styleName" and "resolution" are added only when a selection exists, so the
        // request can carry the prompt alone.
        HashMap map = new HashMap<>();
        map.put("prompt", prompt);

        // 获取选中的风格
        PaintingStyleBean selectedStyle = null;
        // The dialog adapter covers every style, so it is preferred. The main grid is read only
        // when the dialog was never built.
        if (dialogStyleAdapter != null) {
            selectedStyle = dialogStyleAdapter.getSelectedStyle();
        } else if (styleAdapter != null) {
            selectedStyle = styleAdapter.getSelectedStyle();
        }
        if (selectedStyle != null) {
            map.put("styles", selectedStyle.getStyleId());
            map.put("styleName", selectedStyle.getStyleName());
        }

        // 获取选中的分辨率
        if (ratioAdapter != null && ratioAdapter.getSelectedResolution() != null) {
            // The selected ratio is sent as its pixel value, not its id.
            map.put("resolution", ratioAdapter.getSelectedResolution().getPixel());
        }


        // "1083" selects the text-to-image endpoint for this client; the callbacks below handle
        // the response.
        HttpClient.requestChatDisposableWithBean(requireContext(), "1083", map, new ResponseCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onFailed(String errCode, List<String> msg) {
                dismissLoading();
                // This error form carries the flagged words; the first one is shown, and the list
                // and prompt are passed to Utils.illegalMessageCode.
                showToast("敏感词：" + msg.get(0));
                Utils.illegalMessageCode(msg, inputEditText, prompt);

            }

            @Override
            public void onSuccess(String data) {
                // The loading dialog is dismissed before parsing, so it closes whatever the code
                // turns out to be.
                dismissLoading();
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(data, AIDrawBean.class);
                // The success code is 200 and the ban code is 406; any other code shows the
                // server's message.
                if (aiDrawBean.getCode() == 200) {


                    new ConsumeNetwork(requireActivity()).refresh(4);

                    // 构建画作信息
                    AiDrawInfo2 drawInfo = new AiDrawInfo2();
                    // This local drawInfo shadows the field, so the fragment's restore data stays
                    // as it was.
                    drawInfo.setPic_url(aiDrawBean.getData().getResults());
                    drawInfo.setPrompt(prompt);
                    drawInfo.setId("-999");

                    Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                    // The activity reads the extra under "key", the same key that
                    // newInstanceFromInfo uses.
                    intent.putExtra("key", drawInfo);
                    startActivity(intent);
                } else if (aiDrawBean.getCode() == 406) {
                    // Code 406 shows the ban dialog for the current user id instead of an error
                    // toast.
                    BanManager.getInstance().showBanDialog(requireActivity(), UserSession.getInstance().userId);
                } else {
                    showToast(aiDrawBean.getMessage());
                }
            }
        });
    }

    private void updateTextCount() {
        // The watcher can fire before or after the view binding exists, hence the null check.
        if (inputEditText == null) {
            return;
        }
        String text = inputEditText.getText().toString();
        if (text.length() > maxTextLength) {
            // For example, pasting 250 characters keeps the first 200.
            text = text.substring(0, maxTextLength);
            // This setText re-enters the watcher; on that nested pass the length is 200, so
            // nothing is cut again and the counter reads "200/200".
            inputEditText.setText(text);
            // The notice appears once per truncation, because the nested pass is no longer over
            // the limit.
            DialogUtils.showMessageDialogWithListener(requireActivity(), null, "您输入的字数超过最大支持字数" + maxTextLength + "字，已经为您截短！");
        }
        // The counter shows the current length against the limit, for example "37/200".
        numberTextView.setText(text.length() + "/" + maxTextLength);
    }

    private void onClearClick(View view) {
        // handleButtonClick picks the clear branch from the id clear_tv.
        handleButtonClick(view);
    }

    private void onSubmitClick(View view) {
        // handleButtonClick picks the submit branch from the id submit_gv.
        handleButtonClick(view);
    }

    /**
     * 显示风格选择弹窗
     * 首次调用时创建弹窗和全部风格列表，之后仅刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity, boolean showDialog) {
        if (styleDialog == null) {
            // The dialog and its adapter are built on the first call only; later calls reuse them.
            styleDialog = new BaseDialog.Builder<>(activity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(anim.DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);

            // 设置风格列表
            RecyclerView recyclerView = (RecyclerView) styleDialog.findViewById(R.id.recycler_view);
            // Callers such as the example click handler rely on dialogStyleAdapter being non-null
            // once this method returns.
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            // allStyles is filled by setupStyleList, so a dialog built earlier shows only what had
            // loaded by then, until the refresh below.
            dialogStyleAdapter.setList(allStyles);
            dialogStyleAdapter.setOnItemClickListener((adapter, view, position) -> onDialogStyleClick(adapter, view, position));
            recyclerView.setAdapter(dialogStyleAdapter);
            // The four-column grid matches the main style grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Removing the item animator stops change animations when the selection moves.
            recyclerView.setItemAnimator(null);

            // 关闭按钮
            styleDialog.setOnClickListener(R.id.iv_close, (dialog, view) -> dismissDialog(dialog, view));
        } else {
            // 刷新数据
            if (dialogStyleAdapter != null) {
                // A later call redraws the existing list, which picks up styles added to allStyles
                // since the dialog was built.
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }

        // Passing false only prepares the dialog and its adapter, as the example click handler
        // does.
        if (showDialog) {
            styleDialog.show();
        }
    }

    /**
     * 设置风格列表
     * 主界面最多显示前8个风格，最后一个替换为"更多风格"按钮
     */
    private void setupStyleList(List<PaintingStyleBean> styles) {
        styleAdapter = new CartoonTweetStyleAdapter();
        // allStyles keeps every style in server order, and dialog positions index into it.
        allStyles.addAll(styles);

        // 主界面只显示前8个风格
        if (allStyles.size() >= 8) {
            // With 20 styles this copies entries 0–7, then the last slot becomes "more", so the
            // grid shows 7 real styles and the "more" cell.
            for (int i = 0; i < 8; i++) {
                visibleStyles.add(allStyles.get(i));
            }
        } else {
            // With fewer than eight styles, for example 5, all of them are copied and the fifth
            // becomes "more".
            visibleStyles.addAll(allStyles);
        }

        // 将最后一个位置替换为"更多风格"按钮
        int moreStyleIndex = visibleStyles.size() - 1;
        // The -999 id is the marker that onMainStyleClick checks to open the dialog.
        PaintingStyleBean moreStyle = new PaintingStyleBean(-999, "更多风格");
        // The "more" cell reuses the icon of the style it replaces, and the code needs at least
        // one style here.
        moreStyle.setIcon(visibleStyles.get(moreStyleIndex).getIcon());
        // The replaced style stays reachable only through the dialog list.
        visibleStyles.set(moreStyleIndex, moreStyle);

        styleAdapter.setList(visibleStyles);
        styleAdapter.setOnItemClickListener((adapter, view, position) -> onMainStyleClick(adapter, view, position));
        styleRecyclerView.setAdapter(styleAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        styleRecyclerView.setLayoutManager(layoutManager);
        // A restored drawInfo style is selected in the main grid only; the dialog syncs later
        // through clicks.
        if (drawInfo != null && StringUtil.isNotEmpty(drawInfo.getStyle_id())) {
            styleAdapter.selectByStyleId(drawInfo.getStyle_id());
        }
    }

    // ==================== 页面结果处理 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理 AIDrawCursesActivity 返回的文本
        DebugLogger.d("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // Request code 1 matches the startActivityForResult call in onRefresh, and result code 1
        // plus non-null data means text was returned.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String selectedText = data.getStringExtra("TEXT");
            // The returned text goes through the TextWatcher, so it is counted and truncated like
            // typed input.
            inputEditText.setText(selectedText);
        }
    }

    // ==================== 事件总线监听 ====================

    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@com.hwangjr.rxbus.annotation.Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        // 处理刷新事件
        if (payload.type.equals("draw_desc_generator")) {
            // 打开 AIDrawCursesActivity，等待返回文本
            Intent intent = new Intent(requireActivity(), AIDrawCursesActivity.class);
            // The result comes back through onActivityResult with request code 1, which puts the
            // "TEXT" extra into the prompt box.
            startActivityForResult(intent, 1);
        }
    }
}
