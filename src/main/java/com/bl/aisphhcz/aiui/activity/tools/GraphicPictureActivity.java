/*
 * Turns a piece of text into a row of 9:16 image pages, lets the user style the pages' text and
 * background, and saves every page to the gallery. initView wires the views and opens the text
 * editor straight away. The editor's result sets the page size, and relayoutText splits the text
 * into the pages held in textBeans, which feed both the horizontal page list and the indicator
 * strip. Every styling dialog writes into the one shared textBean and then calls refreshPreview.
 * Custom backgrounds go from the media picker through UCrop and a picture check. Saving passes
 * permission, text, login, VIP and sensitivity checks before publish captures each page off the
 * calling thread.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.IndicatorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.PictureAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.FontSettingDialog;
import com.bl.aisphhcz.ui.dialog.WatermarkSettingDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.OSSServiceHelper;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.yalantis.ucrop.UCrop;

import anim.DialogAnimations;
import androidx.annotation.NonNull;
import app.binding.ActivityGraphicPictureBinding;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.DebugLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class GraphicPictureActivity extends BaseVBActivity<ActivityGraphicPictureBinding> {


    /**
     * Launcher for the text editor, registered in initView; openTextEditor depends on it, so it
     * cannot be called before initView has run.
     */
    private ActivityResultLauncher<Intent> textEditLauncher;

    /**
     * Launcher for the single-image media picker; its result goes to onMediaPicked and from there
     * into UCrop.
     */
    private ActivityResultLauncher<Intent> mediaPickLauncher;


    /**
     * Runs inside the TaskExecutor2 task started by publish. It captures each page of textAdapter
     * from the on-screen RecyclerView as a bitmap and writes the pages to the gallery one after
     * another. A page whose capture returns null is only logged and skipped, so fewer images than
     * pages can be saved with no error shown.
     */
    private void saveAllImages() {
        // 遍历所有 item
        for (int i = 0; i < textAdapter.getItemCount(); i++) {
            Bitmap itemBitmap = textAdapter.captureItemBitmap(
                    getBinding().recyclerView, i // RecyclerView 要截取的 item
            );

            // 保存为图片
            if (itemBitmap != null) {
                FileUtil.saveImageToGallery2(this, itemBitmap);
            } else {
                DebugLogger.d("bitmap is null");
            }
        }
        GraphicPictureActivity activity = this;
        // Posted after the loop, so the success toast and the dismissal of publish's loading view
        // come only once every page has been handled, whether or not some were skipped.
        activity.post(() -> {
            onSaveSuccess();
        });

    }

    /**
     * Built on first use in showBackgroundDialog and reused afterwards, so its grids and seek bar
     * keep their state between openings.
     */
    private BaseDialog.Builder<BaseDialog.Builder<?>> backgroundDialog;


    /**
     * Built on first use in showContentDialog and reused, so the text entered in it persists
     * across openings.
     */
    private WatermarkSettingDialog.WatermarkSettingBuilder contentDialog;

    /**
     * Horizontal manager of the page list. The indicator's click and scroll handlers read it, so
     * initView must set it before relayoutText first builds previewAdapter.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Builds the solid-colour grid from DataManager's colour list. Each tap is forwarded to
     * onColorItemClick together with this adapter, so the tapped TextBean can be read by position.
     */
    @NonNull
    private ColorAdapter createColorAdapter() {
        final ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setList(DataManager.getInstance().getColorList());
        GraphicPictureActivity activity = this;
        colorAdapter.setOnItemClickListener((_adapter, view, position) -> {
            activity.onColorItemClick(colorAdapter, _adapter, view, position);
        });
        return colorAdapter;
    }


    /**
     * Highlights its first label argument with the underline drawable and bold type, resets the
     * second label, and shows the colour grid in place of the image grid.
     */
    private void switchToColorTab(TextView imgBgTv, TextView colorBgTv, RecyclerView recyclerView, RecyclerView recyclerViewColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
        colorBgTv.setCompoundDrawables(null, null, null, null);
        imgBgTv.setTypeface(null, Typeface.BOLD);
        colorBgTv.setTypeface(null, Typeface.NORMAL);
        recyclerView.setVisibility(View.GONE);
        recyclerViewColor.setVisibility(View.VISIBLE);
    }

    private void onContentClick(View view) {
        showContentDialog();
    }


    /**
     * Bound to the OK button. Picks in the dialog are already applied to textBean while it is
     * open, so closing it needs no extra step.
     */
    private static void dismissDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Without the all-files storage permission this only starts the permission flow and returns,
     * so the user must tap the custom-image entry again after granting it. With the permission it
     * opens the picker limited to one selection, and the result reaches onMediaPicked.
     */
    private void pickImage() {
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        boolean hasPermission = PermissionUtils.checkPermission(this, permission);
        if (!hasPermission) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(permission);
            Utils.goPermission(GraphicPictureActivity.this, messages, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        mediaPickLauncher.launch(intent);
    }



    /**
     * Callback of the picture check started in onActivityResult. A failed check sets
     * imageViolation, which makes publish refuse to save. The cropped image is still applied as
     * the background on the UI thread either way, and that step also dismisses the loading view.
     */
    private Unit onImageDetected(Boolean isOK) {
        imageViolation = !isOK;
        GraphicPictureActivity activity = this;
        activity.runOnUiThread(() -> {
            applyImageBackground();
        });
        return null;
    }

    /**
     * File path UCrop writes the crop to and applyImageBackground points the background at. It is
     * set once in initView, so every custom background reuses the same file.
     */
    private String cropPath;

    /**
     * Each listener edits textBean.mTextBean, creating it on the first change, and then relays out
     * the pages, because text, spacing and size all change how content wraps. The dialog cannot be
     * dismissed by back press or an outside touch, so it closes only through its own controls.
     */
    private void showContentDialog() {
        if (contentDialog == null) {
            contentDialog = new WatermarkSettingDialog.WatermarkSettingBuilder(this);
            contentDialog.setCancelable(false);
            contentDialog.setCanceledOnTouchOutside(false);
            contentDialog.setListener(new WatermarkSettingDialog.OnWatermarkSettingListener() {
                @Override
                public void onTextChanged(String text) {
                    TextBean mTextBean = textBean.mTextBean;
                    if (mTextBean == null) {
                        mTextBean = new TextBean();
                    }
                    mTextBean.text = text;
                    textBean.mTextBean = mTextBean;
                    refreshPreview(true);
                }

                @Override
                public void onLineIntervalChanged(int intervalPx) {
                    TextBean mTextBean = textBean.mTextBean;
                    if (mTextBean == null) {
                        mTextBean = new TextBean();
                    }
                    mTextBean.lineInterval = intervalPx;
                    textBean.mTextBean = mTextBean;
                    refreshPreview(true);
                }

                @Override
                public void onFontIntervalChanged(int intervalPx) {
                    TextBean mTextBean = textBean.mTextBean;
                    if (mTextBean == null) {
                        mTextBean = new TextBean();
                    }
                    mTextBean.fontInterval = intervalPx;
                    textBean.mTextBean = mTextBean;
                    refreshPreview(true);
                }

                @Override
                public void onFontSizeChanged(int sizeSp) {
                    TextBean mTextBean = textBean.mTextBean;
                    if (mTextBean == null) {
                        mTextBean = new TextBean();
                    }
                    mTextBean.fontSize = sizeSp;
                    textBean.mTextBean = mTextBean;
                    refreshPreview(true);
                }
            });
        }
        contentDialog.show();
    }

    /**
     * Ends the save flow by closing the loading view that publish opened.
     */
    private void onSaveSuccess() {
        dismissLoading();
        showToast("保存成功，请到相册查看");
    }


    /**
     * Set when the picture check rejects the cropped custom background. Choosing a preset backdrop
     * or a colour clears it, and publish checks it before anything else.
     */
    private boolean imageViolation = false;

    /**
     * Reached only from the success path of the sensitivity check in onSaveClick. The usage event
     * is recorded as soon as the save task is queued, not after the images have been written.
     */
    final void publish() {
        if (imageViolation) {
            showToast("图片违规，请更换图片");
            return;
        }
        showLoading("请稍后...");
        TaskExecutor2.getInstance().execute(() -> {
            saveAllImages();
        });
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", pageTitle);
    }


    /**
     * On OK, this stores the edited text and derives a 9:16 page size from measureView's measured
     * height, then splits the text into pages. Any other result closes the activity only when no
     * text was ever entered. Backing out of the first editor launch from initView therefore leaves
     * the screen, while backing out of a later edit keeps the earlier text.
     */
    private void onTextEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                contentText = data.getStringExtra("key");
                DebugLogger.d(contentText);
                imageHeight = getBinding().measureView.getMeasuredHeight();
                DebugLogger.d("height = " + imageHeight);
                // The division happens before the multiplication. A height of 1600 gives 100 * 9 =
                // 900, while 1000 gives 62 * 9 = 558, a little narrower than an exact 9:16.
                imageWidth = (imageHeight / 16) * 9;
                textAdapter.setSize(imageWidth, imageHeight);
                relayoutText();
            }
        } else if (result.getResultCode() == RESULT_CANCELED) {
            if (StringUtil.isEmpty(contentText)) {
                finish();
            }
        } else {
            if (StringUtil.isEmpty(contentText)) {
                finish();
            }
        }
    }

    /**
     * Indicator strip under the pages. It is created on the first relayoutText result and only
     * refilled afterwards, so its click listener and the page list's scroll listener are each
     * attached once.
     */
    private IndicatorAdapter previewAdapter;

    /**
     * Pushes the shared textBean into the page adapter. Pass true when a change can move line
     * breaks (text, font, size, spacing, margins), which re-splits the pages. Pass false for
     * changes that only repaint, such as colour or alpha.
     */
    private void refreshPreview(boolean isRelayoutText) {
        textAdapter.setTextBean(textBean);
        if (isRelayoutText) {
            relayoutText();
        } else {
            textAdapter.notifyDataSetChanged();
        }
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    /**
     * Restores the saved font size, spacings and margins from SPUtils, each defaulting to 10 when
     * never stored. It runs right after openTextEditor in initView, while contentText is still
     * null, so the relayout returns early and the values take effect once the editor result
     * arrives.
     */
    private void loadSavedStyle() {
        int fontSize = (int) SPUtils.get("FontSize", 10);
        int fontInterval = (int) SPUtils.get("FontInterval", 10);
        int lineInterval = (int) SPUtils.get("LineInterval", 10);
        int top = (int) SPUtils.get("TopMargin", 10);
        int left = (int) SPUtils.get("LeftMargin", 10);
        int right = (int) SPUtils.get("RightMargin", 10);
        textBean.fontSize = fontSize;
        textBean.fontInterval = fontInterval;
        textBean.lineInterval = lineInterval;
        textBean.top = top;
        textBean.left = left;
        textBean.right = right;
        refreshPreview(true);
    }

    /**
     * Built on first use in showSpacingDialog and reused afterwards.
     */
    private FontSettingDialog.FontSettingBuilder spacingDialog;

    /**
     * Font, size, spacing and margin changes relay out the pages, while a colour change only
     * repaints. Style changes are ignored.
     */
    private void showSpacingDialog() {
        if (spacingDialog == null) {

            spacingDialog = new FontSettingDialog.FontSettingBuilder(this);
            spacingDialog.setCancelable(false);
            spacingDialog.setCanceledOnTouchOutside(false);
            spacingDialog.setListener(new FontSettingDialog.FontSettingListener() {
                @Override
                public void onFontSelected(TextBean mTextBean) {
                    // The font file is expected in the cache directory under the selected entry's
                    // title. Only the path is built here; nothing checks that the file exists.
                    textBean.ttfId = mTextBean.ttfId;
                    textBean.fontPath = new File(GraphicPictureActivity.this.getCacheDir(), mTextBean
                            .title).getAbsolutePath();
                    refreshPreview(true);
                }

                @Override
                public void onTitleSelected(String mColorStr) {
                    DebugLogger.d("color = " + mColorStr);
                    textBean.fontColorStr = mColorStr;
                    refreshPreview(false);
                }

                @Override
                public void onFontSizeChanged(int sizeSp) {
                    textBean.fontSize = sizeSp;
                    refreshPreview(true);
                }

                @Override
                public void onFontIntervalChanged(int intervalPx) {
                    textBean.fontInterval = intervalPx;
                    refreshPreview(true);
                }

                @Override
                public void onLineIntervalChanged(int intervalPx) {
                    textBean.lineInterval = intervalPx;
                    refreshPreview(true);
                }

                @Override
                public void onMarginsChanged(int top, int left, int right) {
                    textBean.top = top;
                    textBean.left = left;
                    textBean.right = right;
                    refreshPreview(true);
                }

                @Override
                public void onStyleChanged(int styleIndex) {
                }
            });

        }
        spacingDialog.show();
    }

    /**
     * Holds one entry per page of split text and is rebuilt by relayoutText. The same list object
     * is handed to the page adapter in initView and to the indicator adapter, so both are notified
     * after it changes.
     */
    List<TextBean> textBeans = new ArrayList<>();

    private void showCropFailed() {
        showToast("裁剪失败");
    }

    /**
     * Page height in pixels, read from measureView when the editor returns with OK; it stays zero
     * until then.
     */
    private int imageHeight = 0;

    /**
     * Fills in a default text colour when none has been chosen. It then has Utils split
     * contentText into chunks that fit the current page size and style, measured with measureTv,
     * and the resulting pages arrive in the callback.
     */
    private void relayoutText() {
        // Before the editor has answered there is no text to split (the splitter cannot take null).
        if (contentText == null) {
            return;
        }
        if (StringUtil.isEmpty(textBean.fontColorStr)) {
            textBean.fontColorStr = "#ff333333";
        }
        Utils.splitTextForTextViews2(imageWidth, imageHeight, getBinding().measureTv,
                contentText, textBean, new LoginSuccessListener() {

                    @Override
                    public void onListResult(List<String> strings) {
                        // An empty split leaves the previous pages and the current visibility
                        // unchanged.
                        if (!strings.isEmpty()) {
                            getBinding().addTextLl.setVisibility(View.GONE);
                            getBinding().nestedScrollview.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place rather than replaced,
                            // because both adapters hold this same list object.
                            textBeans.clear();
                            for (int i = 0; i < strings.size(); i++) {
                                TextBean mTextBean = new TextBean(i, strings.get(i));
                                textBeans.add(mTextBean);
                            }
                            textAdapter.notifyDataSetChanged();
                            DebugLogger.d("heightRV = " + getBinding().recyclerView.getMeasuredHeight());
                        }
                        if (previewAdapter == null) {
                            previewAdapter = new IndicatorAdapter(textBeans);
                            previewAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    // Indicator and page positions index the same list, so tapping
                                    // indicator n scrolls the page list to page n.
                                    linearLayoutManager.smoothScrollToPosition(getBinding().recyclerView, null, position);
                                }
                            });
                            getBinding().indicatorRv.setLayoutManager(new LinearLayoutManager(GraphicPictureActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            getBinding().indicatorRv.setAdapter(previewAdapter);
                            getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                                    // 计算中间位置
                                    int middlePosition = (firstVisiblePosition + lastVisiblePosition) / 2;
                                    DebugLogger.d("middlePosition = " + middlePosition);
                                    // When the last two pages fill the screen the middle rounds
                                    // down to the second-to-last page. With 6 pages, first 4 and
                                    // last 5 give 4, which is bumped to 5 so the last indicator
                                    // can become selected.
                                    if (textBeans.size() > 2) {
                                        if (firstVisiblePosition == textBeans.size() - 2 && lastVisiblePosition == textBeans.size() - 1) {
                                            middlePosition = middlePosition + 1;
                                        }
                                    }
                                    DebugLogger.d("middlePosition = " + middlePosition);
                                    previewAdapter.setSelectedIndex(middlePosition);
                                }
                            });
                        } else {
                            previewAdapter.setList(textBeans);
                            previewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Gates saving in this order: storage permission, non-blank text, login, VIP, then a remote
     * sensitivity check whose success calls publish. The blank check applies once text exists, so
     * whitespace-only text such as three spaces trims to empty and is rejected.
     */
    private void onSaveClick(View view) {
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        // 检查权限是否已授予
        boolean hasPermission = PermissionUtils.checkPermission(this, permission);
        if (!hasPermission) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(permission);
            Utils.goPermission(this, messages, permissions);
            return;
        }
        if (contentText != null) {
            if (StringUtil.isEmpty(contentText.trim())) {
                showToast("请输入文案");
                return;
            }
        }
        if (UserSession.getInstance().isLoggedIn()) {
            if (ChargeManager.getInstance().isVip()) {
                GraphicPictureActivity activity = this;
                SensitivityCheckUtils.tweetSensitivityCheck2(this, contentText, new ResponseCallback() {
                    @Override
                    public void onSuccess(String data) {
                        activity.publish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure paths only dismiss the loading view; nothing is saved.
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(String code, List<String> msg) {
                        // Only the first reported sensitive word is shown and logged. The try
                        // block keeps an exception from the toast or the analytics call inside
                        // this callback.
                        dismissLoading();
                        try {
                            if (msg != null && !msg.isEmpty()) {
                                showToast("敏感词：" + msg.get(0));
                                UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + msg.get(0), pageTitle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                showToast("请先开通会员");
                Utils.goVipCenter(this, 0);
            }

        } else {
            Utils.goLogin(this);
        }
    }

    private void onEditTextClick(View view) {
        openTextEditor();
    }

    private void onTextViewClick(View view) {
        openTextEditor();
    }

    private void onSpacingClick(View view) {
        showSpacingDialog();
    }

    /**
     * Builds the preset background grid from DataManager's setting backgrounds. Taps go to
     * onBackdropItemClick together with this adapter.
     */
    @NonNull
    private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        final GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        adapter.setList(DataManager.getInstance().getSettingBackgrounds());
        GraphicPictureActivity activity = this;
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            activity.onBackdropItemClick(adapter, _adapter, view, position);
        });
        return adapter;
    }

    /**
     * Used as the title bar text and sent with each analytics event from this screen.
     */
    private final String pageTitle = "图文推文";

    /**
     * Builds the bottom sheet once. It holds a 3-column image grid and a 12-column colour grid,
     * with the image tab highlighted at first, plus a seek bar for alpha. Later calls only show
     * the existing dialog.
     */
    private void showBackgroundDialog() {
        if (backgroundDialog == null) {
            backgroundDialog = new BaseDialog.Builder<>(GraphicPictureActivity.this);
            backgroundDialog.setContentView(R.layout.dialog_graphic_picture_background_setting).setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true);
            TextView imgBgTv = (TextView) backgroundDialog.findViewById(R.id.img_bg_tv);
            TextView colorBgTv = (TextView) backgroundDialog.findViewById(R.id.color_bg_tv);
            RecyclerView recyclerView = (RecyclerView) backgroundDialog.findViewById(R.id.recycler_view);
            RecyclerView recyclerViewColor = (RecyclerView) backgroundDialog.findViewById(R.id.recycler_view_color);
            final TextView speedTv = (TextView) backgroundDialog.findViewById(R.id.tv_speed);
            final SeekBar sbSpeed = (SeekBar) backgroundDialog.findViewById(R.id.sb_speed);
            final GraphicPictureBackdropRVAdapter adapter = createBackdropAdapter();
            ColorAdapter colorAdapter = createColorAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(GraphicPictureActivity.this, 3));
            recyclerViewColor.setAdapter(colorAdapter);
            recyclerViewColor.setLayoutManager(new GridLayoutManager(GraphicPictureActivity.this, 12));
            Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
            colorBgTv.setCompoundDrawables(null, null, null, null);
            imgBgTv.setTypeface(null, Typeface.BOLD);
            colorBgTv.setTypeface(null, Typeface.NORMAL);
            sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Alpha is progress as a fraction, so progress 50 stores 0.5. The label
                    // updates live, but the pages repaint only when the drag ends.
                    textBean.alpha = progress / 100.f;
                    speedTv.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    refreshPreview(false);
                }
            });
            backgroundDialog.setOnClickListener(R.id.iv_close, (dialog, v) -> {
                        dismissDialogIfShown(dialog, v);
                    })
                    .setOnClickListener(R.id.img_bg_tv, (dialog, v) -> {
                        switchToImageTab(imgBgTv, colorBgTv, recyclerView, recyclerViewColor, dialog, v);
                    })
                    .setOnClickListener(R.id.color_bg_tv, (dialog, v) -> {
                        // Passing colorBgTv as the first label makes switchToColorTab highlight
                        // the colour tab and reset the image tab.
                        switchToColorTab(colorBgTv, imgBgTv, recyclerView, recyclerViewColor, dialog, v);
                    })
                    .setOnClickListener(R.id.tv_ok, (dialog, v) -> {
                        dismissDialog(dialog, v);
                    });
        }
        backgroundDialog.show();
    }

    /**
     * Bound to the close button; the null check guards the dismissal.
     */
    private static void dismissDialogIfShown(BaseDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Mirror of switchToColorTab: it highlights the image label, resets the colour label and shows
     * the image grid.
     */
    private void switchToImageTab(TextView imgBgTv, TextView colorBgTv, RecyclerView recyclerView, RecyclerView recyclerViewColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
        colorBgTv.setCompoundDrawables(null, null, null, null);
        imgBgTv.setTypeface(null, Typeface.BOLD);
        colorBgTv.setTypeface(null, Typeface.NORMAL);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewColor.setVisibility(View.GONE);
    }

    /**
     * Request code for the UCrop screen, whose result comes back through onActivityResult rather
     * than through an ActivityResultLauncher.
     */
    private int cropRequestCode = 1000;

    /**
     * imgId -1 marks the background as a file path rather than a preset, and the path is always
     * cropPath, the latest crop.
     */
    private void applyImageBackground() {
        textBean.imgId = -1;
        textBean.imgUrl = cropPath;
        textAdapter.setTextBean(textBean);
        textAdapter.notifyDataSetChanged();
        dismissLoading();
    }

    /**
     * Text from the editor. It stays null until the first OK result, which is how relayoutText and
     * onTextEditResult tell a never-entered text apart from an entered one.
     */
    private String contentText;

    /**
     * Renders one page per entry of textBeans, styled by textBean, and captures page bitmaps for
     * saving.
     */
    private PictureAdapter textAdapter;

    /**
     * The empty-state add area and the edit-copy button both reopen the same editor, prefilled
     * with the current text.
     */
    private void bindListeners() {
        GraphicPictureActivity activity = this;
        getBinding().includeTitle.rightTv.setOnClickListener(v -> {
            activity.onSaveClick(v);
        });
        getBinding().addTextLl.setOnClickListener(v -> {
            activity.onEditTextClick(v);
        });
        getBinding().editorialCopyTv.setOnClickListener(v -> {
            activity.onTextViewClick(v);
        });
        getBinding().backgroundSettingTv.setOnClickListener(v -> {
            activity.onBackgroundClick(v);
        });
        getBinding().fontSettingTv.setOnClickListener(v -> {
            activity.onSpacingClick(v);
        });
        getBinding().addWatermarkTv.setOnClickListener(v -> {
            activity.onContentClick(v);
        });
    }

    /**
     * The entry with id -1 opens the picker for a custom image and closes this dialog. Any other
     * entry copies its preset image id and URL onto textBean and clears imageViolation, since the
     * checked custom image is no longer the background.
     */
    private void onBackdropItemClick(GraphicPictureBackdropRVAdapter adapter, BaseQuickAdapter _adapter, View view, int position) {
        TextBean mTextBean = adapter.getItem(position);
        if (mTextBean.id == -1) {
            pickImage();
            if (backgroundDialog != null) {
                backgroundDialog.dismiss();
            }
        } else {
            imageViolation = false;
            textBean.imgId = mTextBean.imgId;
            textBean.imgUrl = mTextBean.imgUrl;
            textAdapter.setTextBean(textBean);
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A colour replaces any image background. The colour string is taken from the item's title,
     * and setting imgId to -1 with an empty imgUrl clears the image reference.
     */
    private void onColorItemClick(ColorAdapter colorAdapter, BaseQuickAdapter _adapter, View view, int position) {
        TextBean item = colorAdapter.getItem(position);
        imageViolation = false;
        textBean.colorStr = item.title;
        textBean.imgId = -1;
        textBean.imgUrl = "";
        DebugLogger.d(textBean.colorStr);
        textAdapter.setTextBean(textBean);
        textAdapter.notifyDataSetChanged();
    }

    private int imageWidth;

    /**
     * Shared style and background state that every dialog writes to and refreshPreview pushes into
     * the page adapter. The text of each page lives in textBeans instead.
     */
    private TextBean textBean = new TextBean();

    /**
     * Order matters here. The result launchers are registered before openTextEditor launches one.
     * textAdapter and linearLayoutManager exist before loadSavedStyle and the first relayout use
     * them. cropPath is set before any crop can start.
     */
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        getBinding().includeTitle.titleTv.setText(pageTitle);
        getBinding().includeTitle.rightTv.setText("保存图片");
        getBinding().includeTitle.rightTv.setTextColor(getColor(R.color.white));
        getBinding().includeTitle.rightTv.setBackgroundResource(R.drawable.rect_theme_30);

        textEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onTextEditResult(result)
        );
        mediaPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onMediaPicked(result)
        );

        textAdapter = new PictureAdapter(this);
        textAdapter.setItems(textBeans);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spacing = Utils.dip2px(10);
                // 如果当前 item 的位置为第一个，则添加间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(spacing, 0, 0, 0);
                }
            }
        });
        getBinding().recyclerView.setAdapter(textAdapter);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        bindListeners();
        cropPath = CommonConfig.getCropPath();
        openTextEditor();
        loadSavedStyle();
    }

    /**
     * Passes the current text under the extra "key", which is null on the first launch;
     * onTextEditResult reads the edited text back under the same key.
     */
    private void openTextEditor() {
        Intent intent = new Intent(GraphicPictureActivity.this, EditeTextActivity.class);
        intent.putExtra("key", contentText);
        textEditLauncher.launch(intent);
    }

    /**
     * Handles only the crop request. Success shows a loading view and sends the crop to a remote
     * picture check that is answered in onImageDetected. A UCrop error shows a failure toast, and
     * any other result code does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cropRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading("图片检测中...");
                GraphicPictureActivity activity = this;
                OSSServiceHelper.INSTANCE.detectPicture(this, cropPath, isOk -> activity.onImageDetected(isOk));
            } else if (resultCode == UCrop.RESULT_ERROR) {
                GraphicPictureActivity activity = this;
                activity.runOnUiThread(() -> {
                    showCropFailed();
                });
            }
        }
    }

    /**
     * Crops the picked image to a fixed 9:16 ratio, the same ratio onTextEditResult uses for
     * pages. The result is capped at 750 by 1334 pixels, saved as full-quality JPEG to cropPath,
     * and returned with cropRequestCode.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black)); // 设置工具栏背景色
        options.setStatusBarColor(getResources().getColor(R.color.black)); // 设置状态栏颜色
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG); // 设置格式
        options.setCompressionQuality(100); // 设置图片质量
        options.setFreeStyleCropEnabled(false); // 禁用自由裁剪，强制固定比例

        UCrop.of(uri, Uri.fromFile(new File(cropPath)))
                .withAspectRatio(9, 16) // 固定宽高比为 9:16
                .withMaxResultSize(750, 1334) // 最大裁剪结果大小
                .withOptions(options) // 应用自定义配置
                .start(GraphicPictureActivity.this, cropRequestCode);
    }

    /**
     * Only result code 19901026 is handled, and any other code, including RESULT_CANCELED, is
     * ignored. The first selected item's path is turned into a file Uri and sent to the crop
     * screen.
     */
    private void onMediaPicked(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == 19901026) {
            Intent mIntent = result.getData();
            ArrayList<Media> mediaList = mIntent.getParcelableArrayListExtra("select_result");
            if (mediaList != null && !mediaList.isEmpty()) {
                File file = new File(mediaList.get(0).path);
                Uri imageUri = Uri.fromFile(file);
                startCrop(imageUri);
            }
        }
    }
}
