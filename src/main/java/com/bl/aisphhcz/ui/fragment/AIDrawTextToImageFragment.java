/*
 * Builds a text-to-image form: a prompt box with a live 200-character counter, a four-column grid
 * of up to eight styles whose last cell becomes a "more styles" entry, a horizontal list of ratios
 * and a horizontal list of text samples. initViews starts one async load whose success callback
 * builds the style, ratio and sample adapters, so every handler that uses them must cope with them
 * being null before then. The grid adapter and the lazily built dialog adapter hold the same style
 * selection, and the dialog one wins at submit because it covers the full list. The describe icon
 * posts an RxBus "refresh" event that onRefresh turns into a result request, and onActivityResult
 * writes the returned text into the prompt.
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

import androidx.core.widget.NestedScrollView;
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
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.network.bean.AIDrawBean;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ConsumeNetwork;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bl.app.manager.Callbacks.ListCallback;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import anim.DialogAnimations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Views must be bound before initViews runs, because initViews writes to the prompt box and the
 * load callbacks write to the three recyclers.
 */
public class AIDrawTextToImageFragment extends BaseFragment {
    private ChineseNumberEditText promptInput;
    private TextView styleNameText;
    private View clearView;
    private TextView numberText;
    private CartoonTweetStyleAdapter styleAdapter;
    private AiDrawInfo2 drawInfo;
    private RecyclerView scaleRecycler;
    /**
     * Built on the first showStyleDialog call and reused afterwards, so it stays null until the
     * user opens "more styles" or taps a sample.
     */
    BaseDialog.Builder<BaseDialog.Builder<?>> styleDialog;
    /**
     * Created together with the dialog; once non-null, generateImage reads the submitted style
     * from it, since it can select styles past the eighth.
     */
    private CartoonTweetStyleAdapter dialogStyleAdapter;
    private RecyclerView exampleRecycler;
    private NestedScrollView scrollView;
    private View submitView;
    private RecyclerView styleRecycler;
    TextSamplesRVAdapter textSamplesAdapter;
    private AIDrawRatioRVAdapter ratioAdapter;
    private LinearLayoutManager ratioLayoutManager;
    /**
     * Enforced by updateNumber, which cuts longer text down to this many characters.
     */
    private final int maxPromptLength = 200;
    /**
     * Backing list of the grid adapter: the first eight styles at most, with the last slot
     * replaced by the "more styles" entry.
     */
    ArrayList<PaintingStyleBean> displayStyles = new ArrayList<>();
    /**
     * Complete style list, also handed to the dialog adapter, so dialog positions index into this
     * list.
     */
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();

    /**
     * 处理尺寸布局项点击事件
     *
     * @param adapter  适配器
     * @param view     被点击的视图
     * @param position 点击项的位置
     */
    private void onRatioItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The choice lives only in the adapter; generateImage later reads it back through
        // getSelectedResolution.
        ratioAdapter.setSelectedPosition(position);
    }

    /**
     * 创建AIDrawTextToImageFragment的新实例并传递参数。
     *
     * @param listDTO 用于初始化界面的AiDrawInfo2对象。
     * @return AIDrawTextToImageFragment fragment 的新实例。
     */
    public static AIDrawTextToImageFragment newInstance(AiDrawInfo2 listDTO) {
        // The "key" entry is read back by initViews with getParcelable, and the same key carries
        // the result into AIDrawInfoActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", listDTO);

        AIDrawTextToImageFragment fragment = new AIDrawTextToImageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 关闭对话框
     *
     * @param dialog 需要关闭的对话框
     * @param view   被点击的视图，通常是关闭按钮
     */
    private static void dismissDialog(BaseDialog dialog, View view) {
        // Guards the close-button callback, which may be handed no dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 处理视图点击事件
     *
     * @param view 被点击的视图
     */
    private void onViewClick(View view) {
        int viewId = view.getId();
        // Submit flow: a logged-out user goes to login; a logged-in user who is neither VIP nor
        // holding coins gets a toast and the VIP centre; only the remaining case reaches
        // generateImage.
        if (viewId == R.id.gv_submit) {
            if (UserSession.getInstance().isLoggedIn()) {
                if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                    // The adapters exist only after loadStyleData has succeeded, so a tap before
                    // that returns without any message.
                    if (textSamplesAdapter == null || styleAdapter == null || ratioAdapter == null) {
                        return;
                    }
                    // Sample position -1 means none is chosen and adds nothing; with sample 2
                    // chosen the label ends in ",示例2".
                    UmengUtil.useEvent("", "AI绘画,文生图-生成作品" + (textSamplesAdapter.getSelectedPosition() == -1 ? "" : ",示例" + textSamplesAdapter.getSelectedPosition()));
                    generateImage();
                } else {
                    showToast("请开通会员再使用");
                    Utils.goVipCenter(requireActivity(), 0);
                }
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (viewId == R.id.clear_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int pos) {
                    // Only pos 1 clears the text; any other value leaves it unchanged.
                    if (pos == 1) {
                        // Clearing fires the TextWatcher, so the counter drops back to 0/200.
                        promptInput.setText("");
                    }
                }
            });
        }
    }

    /**
     * 向API发送请求生成图片。
     * 该方法首先检查所有输入字段是否有效，然后发送请求到API并根据响应处理结果。
     */
    private void generateImage() {
        // Empty text is checked first and PhoneUtils.isValidText second; failing either shows a
        // toast and sends no request.
        String prompt = promptInput.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }
        if (!PhoneUtils.isValidText(prompt)) {
            showToast("请输入正确的描述");
            return;
        }
        HashMap params = new HashMap<>();
        params.put("prompt", prompt);
        PaintingStyleBean selectedStyle;
        // The dialog adapter covers every style, while the grid holds at most eight cells with one
        // being "more styles", so the dialog selection is preferred whenever it exists.
        if (dialogStyleAdapter != null) {
            selectedStyle = dialogStyleAdapter.getSelectedStyle();
        } else {
            selectedStyle = styleAdapter.getSelectedStyle();
        }
        //风格
        params.put("styles", selectedStyle.getStyleId());
        //风格名称
        params.put("styleName", selectedStyle.getStyleName());
        // Loading is shown only once a request will really be sent, and every callback below
        // dismisses it first.
        if (ratioAdapter.getSelectedResolution() != null) {
            params.put("resolution", ratioAdapter.getSelectedResolution().getPixel());
            showLoading("生成中");
            HttpClient.requestChatDisposableWithBean(requireContext(), "1083", params, new ResponseCallback() {
                @Override
                public void onFailed(String e) {
                    dismissLoading();
                    showToast(e);
                }

                @Override
                public void onFailed(String code, List<String> list) {
                    dismissLoading();
                    showToast("敏感词：" + list.get(0));
                    Utils.illegalMessageCode(list, promptInput, prompt);
                }

                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    AIDrawBean response = GsonUtils.jsonToBean(result, AIDrawBean.class);
                    // On code 200 the result URLs and the prompt are wrapped in a new AiDrawInfo2
                    // and opened in AIDrawInfoActivity under "key".
                    if (response.getCode() == 200) {
                        new ConsumeNetwork(requireActivity()).refresh(4);
                        AiDrawInfo2 listDTO = new AiDrawInfo2();
                        listDTO.setPic_url(response.getData().getResults());
                        listDTO.setPrompt(prompt);
                        listDTO.setId("-999");
                        Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                        intent.putExtra("key", listDTO);
                        startActivity(intent);
                    } else if (response.getCode() == 406) {
                        BanManager.getInstance().showBanDialog(requireActivity(), UserSession.getInstance().userId);
                    }  else {
                        showToast(response.getMessage());
                    }
                }
            });
        } else {
            showToast("请选择图片比例");
        }
    }

    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the dialog adapter, so position indexes the full style list, not the
        // grid.
        PaintingStyleBean paintingStyleBean = dialogStyleAdapter.getItem(position);
        DebugLogger.d("position = " + position);
        //当点击的positon在显示范围内时，选中该位置，否则选中"更多风格"
        if (position < 8) {
            styleAdapter.setSelectedIndex(position);
        } else {
            styleAdapter.setSelectedIndex(7);
        }
        dialogStyleAdapter.setSelectedIndex(position);

        // The label shows the real chosen name even when the grid only highlights "more styles".
        styleNameText.setText(paintingStyleBean.getStyleName());
        styleDialog.dismiss();
    }

    /**
     * 加载风格数据
     * 该方法从数据管理器中获取风格数据，并将其设置到适配器中
     */
    private void loadStyleData() {
        // Styles, resolutions and samples arrive in one response; on error the failure is only
        // logged and all three adapters stay null, so submit returns early.
        DataManager.getInstance().loadCopyWritingStyleScale(new ListCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample currentData) {
                List<PaintingStyleBean> styles = currentData.getStyles();
                List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsBeans = currentData.getResolutions();
                List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans = currentData.getTextSamples();
                DebugLogger.d(GsonUtils.beanToJson(resolutionsBeans));
                DebugLogger.d(GsonUtils.beanToJson(textSamplesBeans));
                // All three adapters are built in one callback, so by the time a sample can be
                // tapped the style and ratio adapters already exist.
                setupStyles(styles);
                setupRatios(resolutionsBeans);
                setupTextSamples(textSamplesBeans);
            }

            @Override
            public void onError(String message) {
                DebugLogger.e("获取绘画风格失败：" + message);
            }
        });
    }

    /**
     * 处理主风格点击事件
     *
     * @param adapter  适配器
     * @param view     点击的视图
     * @param position 点击的位置
     */
    private void onMainStyleClick(BaseQuickAdapter adapter, View view, int position) {
        //判断该风格是否是"更多风格"
        PaintingStyleBean paintingStyleBean = styleAdapter.getItem(position);
        // Grid cells before the last one line up with the same positions in the full list, so one
        // index selects the same style in both adapters.
        if (paintingStyleBean.getId() != -999) {
            styleNameText.setText(paintingStyleBean.getStyleName());
            styleAdapter.setSelectedIndex(position);
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.setSelectedIndex(position);
            }
        } else {
            // Builds the dialog if needed and shows it, since display is true.
            showStyleDialog(requireActivity(), true);
        }
    }

    /**
     * 清空文本框
     *
     * @param view 点击的视图
     */
    private void onClearButtonClick(View view) {
        // Delegates to onViewClick, which branches on the view id.
        onViewClick(view);
    }

    /**
     * 设置风格
     */
    private void setupStyles(List<PaintingStyleBean> styles) {
        // A new adapter is made on each call, and both lists are cleared first so a repeated load
        // does not add duplicate entries.
        styleAdapter = new CartoonTweetStyleAdapter();
        allStyles.clear();
        displayStyles.clear();
        allStyles.addAll(styles);
        // 初始化显示列表，展示前8个风格
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                displayStyles.add(allStyles.get(i));
            }
        } else {
            displayStyles.addAll(allStyles);
        }
        // 添加"更多风格"按钮
        int pos = displayStyles.size() - 1;
        PaintingStyleBean moreStyle = new PaintingStyleBean(-999, "更多风格");
        // 保持第八个风格的图标
        moreStyle.setIcon(displayStyles.get(pos).getIcon());
        displayStyles.set(pos, moreStyle);
        styleAdapter.setList(displayStyles);
        styleAdapter.setOnItemClickListener(this::onMainStyleClick);
        styleRecycler.setAdapter(styleAdapter);
        // Four columns lay eight cells out as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        styleRecycler.setLayoutManager(gridLayoutManager);

        // When opened with an existing drawing, its style is preselected by id.
        if (drawInfo != null && StringUtil.isNotEmpty(drawInfo.getStyle_id())) {
            styleAdapter.selectByStyleId(drawInfo.getStyle_id());
        }
    }

    /**
     * 设置尺寸
     */
    private void setupRatios(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsBean) {
        ratioAdapter = new AIDrawRatioRVAdapter();
        ratioAdapter.setList(resolutionsBean);
        ratioAdapter.setOnItemClickListener(this::onRatioItemClick);
        scaleRecycler.setAdapter(ratioAdapter);
        // Kept in a field because the centring runnables here and in setupTextSamples scroll
        // through it.
        ratioLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        scaleRecycler.setLayoutManager(ratioLayoutManager);
        // When opened with an existing drawing, its resolution is preselected and the list is
        // scrolled to it after layout.
        if (drawInfo != null && StringUtil.isNotEmpty(drawInfo.getResolution())) {
            int selectedPosition = ratioAdapter.selectByResolution(drawInfo.getResolution());
            DebugLogger.d("selectedPosition = " + selectedPosition);
            //将选中的item居中
            scaleRecycler.post(new Runnable() {
                @Override
                public void run() {
                    //measuredWidth--RecyclerView的实际宽度
                    //width--第一个item的宽度
                    int offset = (scaleRecycler.getMeasuredWidth() - (scaleRecycler.getChildCount() > 0 ? scaleRecycler.getChildAt(0).getWidth() : 0)) / 2;
                    DebugLogger.d("selectedPosition offset = " + offset);
                    // With a measured width of 1080 and a first child 200 wide, offset is 440, so
                    // the chosen item's left edge sits 440 px in, which centres it when items
                    // match the first child's width; with no children it is half the width.
                    ratioLayoutManager.scrollToPositionWithOffset(selectedPosition, offset);
                }
            });
        }
    }

    private boolean onPromptTouch(View v, MotionEvent event) {
        // Lets the prompt box scroll its own text instead of the NestedScrollView taking the drag.
        if (Utils.canVerticalScroll(promptInput)) {
            // 输入框内容可滚动时，禁止父布局拦截触摸事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);// 手指放开时恢复默认
            }
        }
        // Returning false leaves the touch to the EditText, so cursor placement and text scrolling
        // still work.
        return false;
    }

    /**
     * 在给定的视图中绑定所有相关的布局元素。
     *
     * @param view 需要绑定的父视图。
     */
    private void bindViews(View view) {
        // Every view used elsewhere in the fragment is looked up here, once, from the inflated
        // root.
        scrollView = view.findViewById(R.id.nested_scrollview);
        promptInput = view.findViewById(R.id.input_et);
        exampleRecycler = view.findViewById(R.id.example_rv);
        styleRecycler = view.findViewById(R.id.style_rv);
        scaleRecycler = view.findViewById(R.id.picture_scale_rv);
        numberText = view.findViewById(R.id.number_tv);
        styleNameText = view.findViewById(R.id.style_tv2);

        submitView = view.findViewById(R.id.gv_submit);
        clearView = view.findViewById(R.id.clear_tv);

        // 设置提交按钮的点击事件监听
        submitView.setOnClickListener(this::onSubmitClick);
        // 设置清除按钮的点击事件监听
        clearView.setOnClickListener(this::onClearButtonClick);
        // The description icon asks onRefresh to open the description generator.
        view.findViewById(R.id.describe_iv).setOnClickListener(v -> RxBus.get().post("refresh", new CustomDialog("draw_desc_generator")));
    }

    // 设置文本样本适配器及布局管理器
    private void setupTextSamples(List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeans) {
        // Samples scroll horizontally; tapping one fills the prompt and selects its style and
        // resolution.
        LinearLayoutManager exampleLayoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(exampleLayoutManager);

        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                textSamplesAdapter.setSelectedPosition(position);

                AICopyWritingStyleScaleExample.TextSamplesBean textSamplesBean = textSamplesAdapter.getItem(position);
                // 更新提示文本框
                String promptText = textSamplesBean.getDesc();
                // Setting the text fires the TextWatcher, so the counter updates and text over 200
                // characters is cut down.
                promptInput.setText(promptText);

                // 选择匹配的风格
                if (styleAdapter != null) {
                    // selectByStyleId returns the matched style; when none matches, the grid is
                    // only redrawn.
                    PaintingStyleBean paintingStyleBean = styleAdapter.selectByStyleId(textSamplesBean.getStyleId());
                    if (paintingStyleBean == null) {
                        //未找到匹配的风格
                        styleAdapter.notifyDataSetChanged();
                    }
                }
                // Builds the dialog without showing it, because display is false, so its adapter
                // can select styles past the eighth and supply the label; from here on
                // generateImage reads the style from it.
                if (dialogStyleAdapter == null) {
                    showStyleDialog(requireActivity(), false);
                }
                PaintingStyleBean paintingStyleBean = dialogStyleAdapter.selectByStyleId(textSamplesBean.getStyleId());
                if (paintingStyleBean != null) {
                    styleNameText.setText(paintingStyleBean.getStyleName());
                }
                // 选择匹配的尺寸
                if (ratioAdapter != null) {
                    // Selects the resolution by id, then centres the chosen index after layout
                    // with the same offset rule as setupRatios.
                    ratioAdapter.selectById(textSamplesBean.getResolutionId());
                    int selectedIndex = ratioAdapter.getSelectedIndex();

                    //将选中的item居中
                    //等 RecyclerView 完成测量和布局后再执行
                    scaleRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            int offset = (scaleRecycler.getMeasuredWidth() - (scaleRecycler.getChildCount() > 0 ? scaleRecycler.getChildAt(0).getWidth() : 0)) / 2;
                            ratioLayoutManager.scrollToPositionWithOffset(selectedIndex, offset);
                        }
                    });
                }
            }
        });

        textSamplesAdapter.setList(textSamplesBeans);
        exampleRecycler.setAdapter(textSamplesAdapter);
    }

    /**
     * 提交表单的点击事件处理
     *
     * @param view 触发点击事件的视图
     */
    private void onSubmitClick(View view) {
        // Delegates to onViewClick, which branches on the view id.
        onViewClick(view);
    }

    /**
     * 初始化视图，设置文本改变监听器，并加载风格和示例数据
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // drawInfo is kept in a field because setupStyles and setupRatios read it later, inside
        // the async load callback.
        Bundle argument1 = getArguments();
        if (argument1 != null) {
            AiDrawInfo2 listDTO = argument1.getParcelable("key");
            drawInfo = listDTO;
            if (listDTO != null) {
                DebugLogger.d(GsonUtils.beanToJson(listDTO));
                // The text is set before the TextWatcher below is attached, so the explicit
                // updateNumber call that follows is what fills the counter.
                promptInput.setText(listDTO.getPrompt());
                // 更新提示字数
                updateNumber();
            }
        }

        // 设置文本变化监听器
        promptInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新提示字数
                updateNumber();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        promptInput.setOnTouchListener(this::onPromptTouch);

        // Started last, after the input box is prepared; the lists fill in later when the data
        // arrives.
        loadStyleData();
    }

    /**
     * 显示风格选择弹窗
     *
     * @param activity 调用此方法的活动实例
     * @param display  是否显示风格选择弹窗
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity, boolean display) {
        // Built only once; later calls just redraw the dialog adapter so it reflects selections
        // made elsewhere.
        if (styleDialog == null) {
            styleDialog = new BaseDialog.Builder<>(activity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);

            RecyclerView dialog_recycler_view = (RecyclerView) styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            dialogStyleAdapter.setList(allStyles);
            if (styleAdapter != null) {
                // List.indexOf returns -1 when the grid selection is not found in the full list,
                // and the dialog then keeps its default selection.
                int selectedIndex = allStyles.indexOf(styleAdapter.getSelectedStyle());
                if (selectedIndex >= 0) {
                    dialogStyleAdapter.setSelectedIndex(selectedIndex);
                }
            }
            dialogStyleAdapter.setOnItemClickListener(this::onStyleItemClick);
            dialog_recycler_view.setAdapter(dialogStyleAdapter);
            GridLayoutManager dialogManager = new GridLayoutManager(getContext(), 4);
            dialog_recycler_view.setLayoutManager(dialogManager);
            // With no item animator, selection changes redraw without change animations.
            dialog_recycler_view.setItemAnimator(null);

            // The close icon routes to the static dismissDialog helper.
            styleDialog.setOnClickListener(R.id.iv_close, AIDrawTextToImageFragment::dismissDialog);
        } else {
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }
        // The sample handler passes false to get the adapter without opening the sheet; "more
        // styles" passes true.
        if (display) {
            styleDialog.show();
        }
    }

    /**
     * 更新输入字数
     */
    private void updateNumber() {
        // Guards calls made before bindViews has set the input box.
        if (promptInput == null) {
            return;
        }
        String prompt = promptInput.getText().toString();
        // A 230-character paste keeps the first 200; setText fires the watcher again, which now
        // sees exactly 200 and does not truncate or warn a second time, so the counter shows
        // 200/200.
        if (prompt.length() > maxPromptLength) {
            prompt = prompt.substring(0, maxPromptLength);
            promptInput.setText(prompt);
            DialogUtils.showMessageDialogWithListener(requireActivity(), null, "您输入的字数超过最大支持字数" + maxPromptLength + "字，已经为您截短！");
        }
        numberText.setText(prompt.length() + "/" + maxPromptLength);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogger.d("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // Request code 1 matches the startActivityForResult call in onRefresh; the text comes from
        // the "TEXT" extra and needs result code 1.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String result = data.getStringExtra("TEXT");
            promptInput.setText(result);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params come from the fragment container.
        View root = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, null);
        bindViews(root);
        // Registered before initViews so that "refresh" events reach onRefresh; unregistered in
        // onDestroy.
        RxBus.get().register(this);
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RxBus from delivering further events to this fragment.
        RxBus.get().unregister(this);
        removeCallbacks();
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        // Only the "draw_desc_generator" type, which the describe icon posts, starts the
        // description activity; other types are ignored.
        if (refresh.type.equals("draw_desc_generator")) {
            Intent intent = new Intent(requireActivity(), AIDrawCursesActivity.class);
            startActivityForResult(intent, 1);
        }
    }
}
