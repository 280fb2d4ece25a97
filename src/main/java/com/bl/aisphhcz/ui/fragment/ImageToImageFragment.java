/*
 * Runs an image-to-image drawing screen where the user types a prompt of up to 200 characters,
 * picks one reference image and chooses a style before submitting. Styles load when the listeners
 * are set up. The first eight fill a 4-column grid whose last slot becomes a "more" tile, and that
 * tile opens a bottom dialog listing every style; the two adapters keep their selections in step.
 * Submitting checks login, VIP status or coin balance and the input, uploads the picked image,
 * then posts the prompt, uploaded URL and style id as request "1082" and opens the result screen
 * on a 200 reply. Image picking first checks storage permission, then starts a picker activity
 * whose result comes back through onActivityResult.
 */
package com.bl.aisphhcz.ui.fragment;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.AIDrawInfoActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AIDrawRatioRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UploadManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.network.bean.AIDrawBean;
import com.bl.aisphhcz.network.bean.AiDrawInfo2;
import com.bl.aisphhcz.network.bean.FreeNumBean;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ConsumeNetwork;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.glide.GlideLoader;
import com.bl.baseutils.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import com.bl.app.manager.Callbacks.ListCallback;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import anim.DialogAnimations;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.log.DebugLogger;

public class ImageToImageFragment extends BaseFragment {

    private TextView styleTv;
    private RecyclerView styleRv;
    private CartoonTweetStyleAdapter styleAdapter;
    /**
     * Grid contents: a prefix of allStyles, at most eight entries, with the last one replaced by
     * the "more" tile.
     */
    ArrayList<PaintingStyleBean> visibleStyles = new ArrayList<>();
    /**
     * Every style from the last successful load; the dialog adapter shows this list.
     */
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();
    /**
     * Result of the picker, set in onActivityResult; generateImage uploads only its first entry.
     */
    ArrayList<Media> selectedMedia;
    private AIDrawRatioRVAdapter ratioAdapter;
    private RecyclerView pictureScaleRv;
    private TextView aisleTv,aisleTv2;
    private EditText inputEt;
    private TextView numberTv;
    private final int maxTextLength = 200;
    private NestedScrollView nestedScrollView;
    private TextView addImageTv,addImageTipTv;
    private ImageView upImageView;
    private TextView clearTv;
    private View submitView;

    private CartoonTweetStyleAdapter dialogStyleAdapter;
    FreeNumBean freeNumBean;
    /**
     * Remote URL of the last uploaded reference image, set when the upload callback succeeds.
     */
    private String uploadedUrl = null;
    /**
     * Built lazily on first use by showStyleDialog and reused afterwards, so its adapter keeps its
     * selection across openings.
     */
    BaseDialog.Builder<BaseDialog.Builder<?>> styleDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before initListeners, because the listeners use inputEt and
        // loadStyles fills styleRv.
        View view = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, null);
        bindViews(view);
        // Registers the annotated subscriber below; onDestroy unregisters it so the bus keeps no
        // reference to a destroyed fragment.
        RxBus.get().register(this);
        initListeners();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        removeCallbacks();
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@com.hwangjr.rxbus.annotation.Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog refresh) {
        if (refresh.type.equals("userinfo")) {

        }
    }


    private void bindViews(View view) {
        nestedScrollView = view.findViewById(R.id.nested_scrollview);
        styleRv = view.findViewById(R.id.style_rv);
        pictureScaleRv = view.findViewById(R.id.picture_scale_rv);
        aisleTv = view.findViewById(R.id.aisle_tv);
        aisleTv2 = view.findViewById(R.id.aisle_tv2);
        inputEt = view.findViewById(R.id.input_et);
        numberTv = view.findViewById(R.id.number_tv);
        addImageTv = view.findViewById(R.id.add_image_tv);
        addImageTipTv = view.findViewById(R.id.add_image_tip_tv);
        upImageView = view.findViewById(R.id.up_image_iv);
        styleTv = view.findViewById(R.id.style_tv2);
        submitView = view.findViewById(R.id.gv_submit);
        clearTv = view.findViewById(R.id.clear_tv);
        clearTv.setOnClickListener(this::onClearClick);
        submitView.setOnClickListener(this::onSubmitClick);
        upImageView.setOnClickListener(this::onUploadClick);
    }

    /**
     * A tile whose id is -999 is the "more" tile built in setupStyleList, so it opens the full
     * style dialog instead of selecting. Real tiles at grid positions 0..6 sit at the same index
     * in allStyles, so the dialog's selection can be set to the same position.
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PaintingStyleBean styleBean = styleAdapter.getItem(position);
        if (styleBean.getId() != -999) {
            styleTv.setText(styleBean.getStyleName());
            styleAdapter.setSelectedIndex(position);
            if (dialogStyleAdapter != null) dialogStyleAdapter.setSelectedIndex(position);
        } else {
            showStyleDialog(requireActivity(), true);
        }

    }

    private void onClearClick(View v) {
        handleClick(v);
    }

    private void onSubmitClick(View v) {
        handleClick(v);
    }

    private void onUploadClick(View v) {
        handleClick(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity, boolean show) {
        if (styleDialog == null) {
            (styleDialog =
                    new BaseDialog.Builder<>(activity)).setContentView(R.layout.dialog_select_ai_style).setGravity(Gravity.BOTTOM).setAnimStyle(DialogAnimations.ANIM_BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true);
            RecyclerView recyclerView = styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            dialogStyleAdapter.setList(allStyles);
            // indexOf returns -1 when the grid's selected style is not in allStyles, and in that
            // case no dialog item is marked.
            int gridIndex = allStyles.indexOf(styleAdapter.getSelectedStyle());
            if (gridIndex >= 0) dialogStyleAdapter.setSelectedIndex(gridIndex);
            dialogStyleAdapter.setOnItemClickListener(this::onDialogStyleClick);
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // With no item animator, selection changes redraw in place and play no change
            // animation.
            recyclerView.setItemAnimator(null);
            // The static method reference fits the listener's (BaseDialog, View) shape, so the
            // close icon needs no captured fragment state.
            styleDialog.setOnClickListener(R.id.iv_close, ImageToImageFragment::dismissDialog);
        } else {
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }
        if (show) {
            styleDialog.show();
        }
    }

    private static void dismissDialog(BaseDialog baseDialog, View view) {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    private void bindResolutions(List<AICopyWritingStyleScaleExample.ResolutionsBean> data) {
    }

    /**
     * Every registered click goes through this one method and is routed by view id.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.gv_submit) {
            // Submit gate: a user who is not logged in goes to login. A VIP generates at once.
            // Anyone else needs a coin count above zero, so a count of 0 sends them to the VIP
            // center instead.
            if (UserSession.getInstance().isLoggedIn()) {
                if (ChargeManager.getInstance().isVip()) {
                    UmengUtil.useEvent("","AI绘画,图生图-生成作品");
                    generateImage();
                } else {
                    if (CoinManager.getInstance().getCoinCount() <= 0) {
                        showToast("请开通会员再使用");
                        Utils.goVipCenter(requireActivity(), 0);
                    } else {
                        UmengUtil.useEvent("","AI绘画,图生图-生成作品");
                        generateImage();
                    }
                }
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.up_image_iv) {
            // If the storage permission is missing, it asks for it with an explanation and stops.
            // The request code 1000 branch in onActivityResult picks the image again once the
            // permission is granted.
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionExplain = new ArrayList<>();
                permissionExplain.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), permissionExplain, permissions);
                return;
            }
            // Resets the preview to its empty placeholder state (hint texts shown, image cleared,
            // bordered background) before the picker opens.
            addImageTv.setVisibility(View.VISIBLE);
            addImageTipTv.setVisibility(View.VISIBLE);
            upImageView.setImageResource(0);
            upImageView.setBackgroundResource(R.drawable.stoke_reference_drawing_r10);
            pickImage();
        } else if (id == R.id.clear_tv) {
            Utils.showTip(requireActivity(),"是否要清空文本？","取消","清空",new ItemClickListener() {
                @Override
                public void onItemsClick(int i) {
                    // Index 1 is the "清空" button of the tip dialog; any other choice leaves the
                    // text as it is.
                    if (i == 1) inputEt.setText("");
                }
            });
        }
    }

    private void loadStyles() {
        // The response carries both the style list and the resolutions; the grid is rebuilt on
        // each success, and on failure only a log line is written.
        DataManager.getInstance().loadCopyWritingStyleScale(new ListCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample data) {
                List<PaintingStyleBean> styleList = data.getStyles();
                List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions = data.getResolutions();
                setupStyleList(styleList);
                bindResolutions(resolutions);
            }

            @Override
            public void onError(String error) {
                DebugLogger.e("获取绘画风格失败：" + error);
            }
        });
    }

    private void setupStyleList(List<PaintingStyleBean> styleList) {
        // Builds a fresh grid adapter each time, so styleAdapter stays null until the first load
        // succeeds; generateImage checks this.
        styleAdapter = new CartoonTweetStyleAdapter();
        allStyles.clear();
        visibleStyles.clear();
        allStyles.addAll(styleList);
        // Example: with 12 styles the grid takes indices 0..7, and index 7 is then swapped for the
        // "more" tile; with 5 styles it takes all five and index 4 is swapped.
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                visibleStyles.add(allStyles.get(i));
            }
        } else {
            visibleStyles.addAll(allStyles);
        }
        int index = visibleStyles.size() - 1;
        PaintingStyleBean styleBean = new PaintingStyleBean(-999, "更多风格");
        // The "more" tile reuses the icon of the style it replaces, so the grid keeps a thumbnail
        // in that slot.
        styleBean.setIcon(visibleStyles.get(index).getIcon());
        visibleStyles.set(index, styleBean);
        styleAdapter.setList(visibleStyles);
        styleAdapter.setOnItemClickListener(this::onStyleItemClick);
        styleRv.setAdapter(styleAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        styleRv.setLayoutManager(gridLayoutManager);
    }

    /**
     * The picker allows one item with limits of 4096 by 4096; request code 900 must match the
     * branch in onActivityResult that reads "select_result".
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 4096);
        intent.putExtra("max_height", 4096);
        startActivityForResult(intent, 900);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText on text longer than the limit fires this watcher again with
                // exactly 200 characters, which passes the check, so the truncation runs only
                // once. Example: pasting 250 characters keeps the first 200, shows the notice
                // dialog, and the counter reads "200/200".
                String inputStr = inputEt.getText().toString();
                if (inputStr.length() > maxTextLength) {
                    inputStr = inputStr.substring(0, maxTextLength) ;
                    inputEt.setText(inputStr);
                    DialogUtils.showMessageDialogWithListener(requireActivity(), null, "您输入的字数超过最大支持字数" + maxTextLength + "字，已经为您截短！");
                }
                numberTv.setText(inputStr.length() + "/" + maxTextLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputEt.setOnTouchListener(this::handleEditTouch);
        loadStyles();
    }

    /**
     * While the input can scroll vertically, the parent scroll view is told not to intercept, so a
     * drag scrolls the text instead of the page; ACTION_UP gives interception back. Returning
     * false lets the EditText handle the event normally.
     */
    private boolean handleEditTouch(View view, MotionEvent motionEvent) {
        if (Utils.canVerticalScroll(inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void generateImage() {
        // Checks run in order: non-empty text, then a valid description, then loaded styles, then a
        // picked image. Each failure shows a toast and sends no request.
        if(StringUtil.isEmpty(inputEt.getText().toString())){
            showToast("描述文本不能为空");
            return;
        }
        if(!PhoneUtils.isValidText(inputEt.getText().toString())){
            showToast("请输入正确的描述");
            return;
        }
        if (styleAdapter == null) {
            showToast("风格加载失败，请稍后重试");
            return;
        }
        // Only the first picked item is uploaded, under a random UUID as its name; the style
        // request is sent only after the upload callback returns the remote URL.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            showLoading("生成中...");
            //上传至服务器
            UUID uuid = UUID.randomUUID();
            UploadManager.getInstance(requireActivity()).uploadAiDraw(requireActivity(), selectedMedia.get(0).path, uuid.toString(), new ResponseCallback() {
                @Override
                public void onSuccess(String str) {
                    DebugLogger.d(str);
                    uploadedUrl = str;
                    DebugLogger.d(uploadedUrl);
                    String prompt = inputEt.getText().toString();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("prompt", prompt);
                    map.put("inputUrl", uploadedUrl);
                    // Once the dialog has been built, its adapter holds the selection over the
                    // full list, which can point past the eight grid slots; before that, the
                    // grid's selection is used.
                    map.put("styles", dialogStyleAdapter != null ? dialogStyleAdapter.getSelectedStyle().getStyleId() : styleAdapter.getSelectedStyle().getStyleId());
                    map.put("aiType", "2");
                    HttpClient.requestChatDisposable(requireActivity(), "1082", GsonUtils.beanToJson(map), new ResponseCallback() {
                        @Override
                        public void onSuccess(String data) {
                            DebugLogger.d(data);
                            dismissLoading();
                            AIDrawBean aiDrawBean = GsonUtils.jsonToBean(data, AIDrawBean.class);
                            // Code 200 opens the result screen with the returned results as the
                            // picture URL, 406 shows the ban dialog for the current user, and any
                            // other code shows the server message.
                            if (aiDrawBean.getCode() == 200) {
                                new ConsumeNetwork(requireActivity()).refresh(4);
                                AiDrawInfo2 drawInfo = new AiDrawInfo2();
                                drawInfo.setPic_url(aiDrawBean.getData().getResults());
                                drawInfo.setPrompt(prompt);
                                drawInfo.setId("-999");
                                Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                                intent.putExtra("key", drawInfo);
                                startActivity(intent);
                            } else if (aiDrawBean.getCode() == 406) {
                                BanManager.getInstance().showBanDialog(requireActivity(), UserSession.getInstance().userId);
                            } else {
                                showToast(aiDrawBean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            dismissLoading(); // 隐藏进度条
                            showToast("生成失败: " + error);
                            DebugLogger.d(error);
                        }
                    });
                }

                @Override
                public void onFailed(String str) {
                    // An upload failure hides the loader and writes a log line, and no request is
                    // sent.
                    dismissLoading();
                    DebugLogger.d(str);
                }
            });
        } else {
            showToast("请上传参考图！");
        }
    }

    private void onDialogStyleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PaintingStyleBean styleBean = dialogStyleAdapter.getItem(position);
        DebugLogger.d("position = " + position);
        // The grid shows only eight slots, so a dialog choice at position 8 or above highlights
        // slot 7, the "more" tile. Example: choosing position 10 marks grid slot 7 and dialog item
        // 10, and the label shows that style's name.
        if (position < 8)
            styleAdapter.setSelectedIndex(position);
        else
            styleAdapter.setSelectedIndex(7);
        dialogStyleAdapter.setSelectedIndex(position);
        styleTv.setText(styleBean.getStyleName());
        styleDialog.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogger.d("requestCode = " + requestCode + ";resultCode = " + resultCode);
        if (requestCode == 900) {
            if (data != null) {
                // The picker returns its choice as a Parcelable list under "select_result"; an
                // empty or missing list leaves the placeholder as it is.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia != null && !selectedMedia.isEmpty()) {
                    try {
                        dismissLoading();
                        addImageTv.setVisibility(View.GONE);
                        addImageTipTv.setVisibility(View.GONE);
                        // The first picked path is loaded into the preview as a bitmap; any
                        // exception here is logged and not rethrown.
                        GlideLoader.with(requireContext()).asBitmap().load(selectedMedia.get(0).path).into(upImageView);

                    } catch (Exception e) {
                        DebugLogger.e(e.getMessage());
                    }
                }
            }
        } else if (requestCode == 1000) {
            // On returning from the permission flow, the permission is checked again, and the
            // picker opens only if it has been granted.
            if (PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                pickImage();
            } else {
                showToast("本功能需要SD卡写入读取权限");
            }
        }
    }

}
