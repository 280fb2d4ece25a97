/*
 * Builds and shows the app's pop-up dialogs from static helpers: tips, confirmations, the privacy
 * consent sheet, the video preview, the rewrite-intensity slider, the storyboard option picker,
 * the image-source chooser and a full-screen loading indicator. Most helpers either chain a
 * BaseDialog.Builder (layout, gravity, animation, cancel rules, per-view click handlers) or create
 * a plain Dialog or AlertDialog and size its window by hand before wiring views. Click results go
 * back through caller-supplied listeners; the small private helpers at class level skip null
 * listeners and null dialogs. The image chooser also reads and advances a persisted free-use
 * counter in CommonSetting, compared against a limit from ConfigManager and the VIP flag from
 * ChargeManager.
 */
package com.bl.aisphhcz.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.CameraActivity2;
import com.bl.aisphhcz.aiui.activity.LocalMaterialActivity;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.RatioListAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.StoryboardDrawingAdapter;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import anim.DialogAnimations;

import app.log.DebugLogger;

import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.ItemSelectListener;
import callback.ApiCallbacks.SeekBarListener;
import callback.ApiCallbacks.ChoiceListener;
import callback.ApiCallbacks.VideoPreviewListener;

import androidx.annotation.NonNull;

import display.ScreenUtils;

public class DialogUtils {

    /**
     * Opens HelpActivity on the privacy URL, titled with the app name followed by the
     * privacy-policy label; the dialog and view are not used, so the consent sheet stays open
     * underneath.
     */
    private static void openPrivacyPolicy(Activity activity, BaseDialog dialog, View view) {
        HelpActivity.startWithTitle(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
    }

    /**
     * Forwards the third button's click only when a listener was given, so callers may pass null
     * for buttons they don't care about; the dialog is not dismissed here, and the listener
     * receives it so it can close it itself.
     */
    private static void dispatchThirdClick(BaseDialog.DialogClickListener listener, BaseDialog dialog, View view) {
        if (listener != null) {
            listener.onClick(dialog, view);
        }
    }

    /**
     * Centered, cancelable info dialog whose body text is the caller's content and whose single
     * apply button just closes it.
     */
    public static void showHowToEarnDialog(Activity activity, String content) {
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_how_to_earn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.tv_apply, (dialog, view) -> {
                    dialog.dismiss();
                });

        ((TextView) builder.findViewById(R.id.content_tv)).setText(content);

        builder.show();
    }

    //展示下一条提示
    public static void showNextTipDialog(final Context context, String tip) {
        // The context is cast to Activity, so callers must pass an Activity; nothing is shown when
        // it is finishing or after the user has opted out through the checkbox below.
        if (!((Activity) context).isFinishing() && CommonSetting.instance().getISShowNextTip()) {
            // The AlertDialog is shown first with an empty title and message so its window exists;
            // the window is then resized to 90% of the screen width and its content replaced with
            // the custom layout.
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
            dialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 0.9), WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setContentView(R.layout.dialog_check_next);
            TextView compileContent = dialog.getWindow().findViewById(R.id.compileContent);
            compileContent.setText(tip);
            CheckBox checkBox = dialog.getWindow().findViewById(R.id.checkBoxId);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The checkbox state is saved immediately: checking it clears the flag, so
                    // every later call returns without showing anything, and unchecking it before
                    // closing restores it.
                    if (isChecked) {
                        CommonSetting.instance().setISShowNextTip(false);
                    } else {
                        CommonSetting.instance().setISShowNextTip(true);
                    }
                }
            });
            LinearLayout layout = dialog.getWindow().findViewById(R.id.checknextbtn);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Null-tolerant dismiss used by the image chooser's close button.
     */
    private static void dismissIfPresent(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface TextSelectListener {
        void onTextSelected(String text);
    }

    //全局预览视频提示框
    public static void showVideoPreviewDialog(Activity activity, String playURL, VideoPreviewListener listener) {
        // Shows the URL to play in a centered dialog 80% of the screen wide (a 1080 px screen
        // gives 864 px), starts looping playback right away, and releases the player on cancel or
        // on download.
        Log.e("ddd", "playURL= " + playURL);
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View decorView = View.inflate(activity, R.layout.dialog_preview_video, null);
        dialog.setContentView(decorView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(params.width, params.height);
        }
        //展示
        dialog.show();
        //下载原始视频
        GradientView downloadPreviewVideoBtn = dialog.findViewById(R.id.download_preview_video_btn);
        //播放器
        SampleCoverVideo previewVideo = dialog.findViewById(R.id.preview_video_player);
        //设置封面
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //设置gsy配置
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Playback streams without caching and loops; the title, back and fullscreen controls are
        // hidden below so only the inline player shows.
        gsyVideoOption.setThumbImageView(imageView)
                .setUrl(playURL)
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1)
                .build(previewVideo);
        previewVideo.getTitleTextView().setVisibility(View.GONE);
        previewVideo.getBackButton().setVisibility(View.GONE);
        previewVideo.getFullscreenButton().setVisibility(View.GONE);
        //开始播放
        previewVideo.startPlayLogic();
        // Back press and outside touch cancel the dialog; releasing here stops the looping player
        // when the dialog goes away that way.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                previewVideo.getCurrentPlayer().release();
            }
        });
        downloadPreviewVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() does not trigger the cancel listener, so this path releases the player
                // itself after notifying the caller.
                dialog.dismiss();
                if (listener != null) {
                    listener.onDownload();
                }
                previewVideo.getCurrentPlayer().release();
            }
        });
    }

    /**
     * Dismisses without a null check; used only from the declaration dialog's button, where the
     * builder supplies the dialog.
     */
    private static void dismissOnButton(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Bottom sheet for choosing the rewrite intensity; the slider starts at the stored value, each
     * finished drag is reported live, but the value is persisted only when the OK button is
     * pressed.
     */
    public static void showRewriteIntensityDialog(Activity activity, SeekBarListener seekBarListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View decorView = View.inflate(activity, R.layout.dialog_rewrite_intensity, null);
        dialog.setContentView(decorView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(params.width, params.height);
        }
        //取消监听
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (seekBarListener != null) {
                    seekBarListener.onCancel();
                }
            }
        });
        //展示
        dialog.show();
        //改写强度
        int rewriteIntensity = SPUtils.getRewriteIntensity();
        //展示Seek进度的TextView
        TextView showIntensity = dialog.findViewById(R.id.show_intensity);
        //拖动SeekBar
        AppCompatSeekBar showIntensitySeekBar = dialog.findViewById(R.id.show_intensity_seek_bar);
        //保存改写强度
        GradientView rewriteOkBtn = dialog.findViewById(R.id.rewrite_ok_btn);
        //设置
        showIntensity.setText(String.valueOf(rewriteIntensity));
        // The stored value is used directly as SeekBar progress, so it has to lie within the bar's
        // range set in the layout.
        showIntensitySeekBar.setProgress(rewriteIntensity);
        //保存按钮
        rewriteOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新设置
                int progress = showIntensitySeekBar.getProgress();
                // Saving reads the bar rather than the label, so the value saved is whatever the
                // bar shows even if no drag has finished yet.
                SPUtils.putRewriteIntensity(progress);
                dialog.dismiss();
            }
        });
        // The label is refreshed only here and when a drag ends; values passed through during a
        // drag are not shown, because onProgressChanged is empty.
        showIntensity.setText(String.valueOf(showIntensitySeekBar.getProgress()));
        showIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: a drag released at 70 shows "70" and sends 70 to the listener; nothing
                // is saved until OK is pressed.
                int progress = seekBar.getProgress();
                showIntensity.setText(String.valueOf(progress));
                if (seekBarListener != null) {
                    seekBarListener.onIntensityChanged(progress);
                }
            }
        });
    }


    /**
     * Centered declaration notice that cannot be closed by back press or outside touch; only its
     * apply button dismisses it.
     */
    public static void showDeclarationDialog(Activity activity) {
        new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_declaration_dialog)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setOnClickListener(R.id.tv_apply, (dialog, view) -> {
                    dismissOnButton(dialog, view);
                })
                .show();
    }


    //复数选择弹窗
    public static void showSelectItemsDialog(Activity activity, ChoiceListener listener) {
        // Reuses the storyboard option sheet with the video-ratio row hidden and no ratio
        // listener, which also gives it the shorter 75% height.
        showVideoRatioDialog(activity, false, null, listener);
    }

    /**
     * Bottom sheet listing the import options, plus an optional horizontal row of video ratios;
     * ratio taps are reported at once, while the chosen option is reported only when the apply
     * button is pressed.
     */
    public static void showVideoRatioDialog(Activity activity, boolean isShowVideoRatio, ItemSelectListener listener, ChoiceListener dialogItemsClickListener) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View decorView = View.inflate(activity, R.layout.dialog_select_storyboard_frame_draw_mode3, null);
        dialog.setContentView(decorView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height follows the ratio row: on a 2000 px tall screen it is 1900 px with the
            // row and 1500 px without.
            params.height = (int) (ScreenUtils.getScreenHeight(activity) * (isShowVideoRatio ? 0.95f : 0.75f));
            window.setLayout(params.width, params.height);
        }
        //展示
        dialog.show();
        LinearLayout videoRatioLayout = dialog.findViewById(R.id.video_ratio_layout);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        RecyclerView videoRatioList = dialog.findViewById(R.id.video_ratio_list);
        //判断是否展示视频画幅选择列表

        if (isShowVideoRatio) {
            videoRatioLayout.setVisibility(View.VISIBLE);
        } else {
            videoRatioLayout.setVisibility(View.GONE);
        }

        RatioListAdapter adapter = new RatioListAdapter();
        adapter.setNewInstance(DataManager.getInstance().getVideoRatios());
        videoRatioList.setAdapter(adapter);
        videoRatioList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Puts a 40 dp gap to the left of every ratio item except position 0, so the row starts
        // flush with its container.
        videoRatioList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int margin = Utils.dip2px(activity, 40);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(margin, 0, 0, 0);
                }
            }
        });
        //设置视频比例
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // The adapter tracks the selection itself, and the listener receives only the
                // tapped index into the list from DataManager.getVideoRatios().
                adapter.setSelectedPosition(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        // Option selection lives in this adapter; the apply handler below reads it back through
        // getSelectedPosition().
        StoryboardDrawingAdapter adapter2 = new StoryboardDrawingAdapter(DataManager.getInstance().getImportOptions());
        adapter2.setOnItemClickListener((adapter1, view, position) -> onRatioItemClick(adapter2, adapter1, view, position));
        recyclerView.setAdapter(adapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //确定按钮
        decorView.findViewById(R.id.tv_apply).setOnClickListener(v -> handleApplyClick(dialogItemsClickListener, dialog, adapter2, v));

    }

    /**
     * Centered three-button dialog; any empty title, content or label keeps the layout's default
     * text, and each button forwards to its own listener, which may be null.
     */
    public static void showThreeButtonDialog(Context context, String title, String content, String btn1, String btn2, String btn3,
                                             BaseDialog.DialogClickListener<View> onClickListener1,
                                             BaseDialog.DialogClickListener<View> onClickListener2,
                                             BaseDialog.DialogClickListener<View> onClickListener3) {

        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(context);
        BaseDialog.Builder<?> dialogBuilder = builder
                .setContentView(R.layout.dialog_tip_3btn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_SCALE)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);
        if (StringUtil.isNotEmpty(title)) {
            ((TextView) dialogBuilder.findViewById(R.id.title_tv)).setText(title);
        }
        if (StringUtil.isNotEmpty(content)) {
            ((TextView) dialogBuilder.findViewById(R.id.content_tv)).setText(content);
        }
        if (StringUtil.isNotEmpty(btn1)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply1)).setText(btn1);
        }
        if (StringUtil.isNotEmpty(btn2)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply2)).setText(btn2);
        }
        if (StringUtil.isNotEmpty(btn3)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply3)).setText(btn3);
        }

        // None of these handlers dismiss the dialog; each listener gets the dialog and decides
        // whether to close it.
        dialogBuilder
                .setOnClickListener(R.id.tv_apply1, (dialog, view) -> {
                    dispatchFirstClick(onClickListener1, dialog, view);
                })
                .setOnClickListener(R.id.tv_apply2, (dialog, view) -> {
                    dispatchSecondClick(onClickListener2, dialog, view);
                })
                .setOnClickListener(R.id.tv_apply3, (dialog, view) -> {
                    dispatchThirdClick(onClickListener3, dialog, view);
                });

        if (StringUtil.isNotEmpty(content)) {
            ((TextView) builder.findViewById(R.id.content_tv)).setText(content);
        }

        builder.show();
    }

    private static void dispatchSecondClick(BaseDialog.DialogClickListener listener, BaseDialog dialog, View view) {
        if (listener != null) {
            listener.onClick(dialog, view);
        }
    }

    /**
     * Same null-skipping forwarder as the other two, bound to the first button.
     */
    private static void dispatchFirstClick(BaseDialog.DialogClickListener listener, BaseDialog dialog, View view) {
        if (listener != null) {
            listener.onClick(dialog, view);
        }
    }

    public interface ConfirmCancelListener {
        public void onConfirm();

        public void onCancel2();
    }

    /**
     * Passes the dialog and the adapter's selected option index to the listener without
     * dismissing, so the listener owns closing the sheet; without a listener the tap only logs.
     */
    private static void handleApplyClick(ChoiceListener listener, Dialog dialog, StoryboardDrawingAdapter adapter, View view) {
        DebugLogger.d("tv_apply");
        if (listener != null) {
            listener.onChoice(dialog, adapter.getSelectedPosition());
        }
    }

    /**
     * Only moves the storyboard adapter's selection; the other parameters come from the click
     * callback and are not used.
     */
    private static void onRatioItemClick(StoryboardDrawingAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * Null-tolerant dismiss for the consent sheet's close button; it closes without notifying the
     * caller.
     */
    private static void closeOnClick(BaseDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 全屏加载框，title 非空时显示为提示文字
    public static AlertDialog createProgressDialog(final Context context, final String title) {
        // The dialog is already showing when returned, and the caller must dismiss it; the first
        // two entries of Utils.getDeviceInfo become the window's width and height before the
        // loading layout is set.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
        Window window = dialog.getWindow();
        int[] deviceInfo = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = deviceInfo[0];
        attributes.height = deviceInfo[1];
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar progressBar = dialog.findViewById(R.id.dialog_progress_round);
        TextView tipsView = dialog.findViewById(R.id.dialog_progress_tips);
        // An empty or null title keeps the layout's default tip text.
        if (!TextUtils.isEmpty(title)) {
            tipsView.setText(title);
        }
        return dialog;
    }

    /**
     * Shows a cancelable CommonTipsDialog and returns it so the caller can dismiss it later; with
     * an empty hint the title becomes the body text, otherwise the title is set and the hint is
     * the body, and btNo is passed before btYes.
     */
    public static CommonTipsDialog createConfirmDialog(final Context context, final String title, String hint, String btYes, String btNo, final CommonTipsDialog.ButtonClickListener listener) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context, listener);
        tipsDialog.setCancelable(true);
        if (StringUtil.isEmpty(hint)) {
            tipsDialog.showDialog(title, btNo, btYes);
        } else {
            tipsDialog.setTitle(title);
            tipsDialog.showDialog(hint, btNo, btYes);
        }
        return tipsDialog;
    }

    /**
     * Same setup as createConfirmDialog but the dialog is not returned.
     */
    public static void showConfirmDialog(final Context context, final String title, String hint, String btYes, String btNo, final CommonTipsDialog.ButtonClickListener listener) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context, listener);
        tipsDialog.setCancelable(true);
        if (StringUtil.isEmpty(hint)) {
            tipsDialog.showDialog(title, btNo, btYes);
        } else {
            tipsDialog.setTitle(title);
            tipsDialog.showDialog(hint, btNo, btYes);
        }
    }

    /**
     * Single-button message with a fixed acknowledgment label; both listener callbacks are empty,
     * so the button only closes the dialog.
     */
    public static void showMessageDialog(final Context context, final String content) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context, new CommonTipsDialog.ButtonClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.showConfirm(content, "我知道了");
    }

    /**
     * Same single-button message, but the caller's listener receives the button callbacks.
     */
    public static void showMessageDialogWithListener(final Context context, final CommonTipsDialog.ButtonClickListener listener, final String content) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context, listener);
        tipsDialog.setCancelable(true);
        tipsDialog.showConfirm(content, "我知道了");
    }

    /**
     * Users who are not logged in are sent to login and see no dialog; otherwise a bottom sheet
     * offers album or camera, each gated by its own permission check.
     */
    public static void showSelectImageDialog(Activity activity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(activity);
            return;
        }
        new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_select_image)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, (dialog, view) -> {
                    dismissIfPresent(dialog, view);
                })
                .setOnClickListener(R.id.tv_album_addition, (dialog, view) -> {
                    requestStoragePermission(activity, dialog, view);
                })

                .setOnClickListener(R.id.tv_photo_add, (dialog, view) -> {
                    requestCameraPermission(activity, dialog, view);
                })

                .show();
    }

    /**
     * Without the storage permission the permission flow starts with an explanation and the
     * chooser stays open; with it, VIPs and free users still under the limit go straight to the
     * picker, others see the limit dialog first, and the chooser then closes.
     */
    private static void requestStoragePermission(Activity activity, BaseDialog dialog, View view) {
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList();
            list.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
            ArrayList<String> sAllPermission = new ArrayList();
            sAllPermission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(activity, list, sAllPermission);
            return;
        } else {
            //相机免费张数
            boolean vip = ChargeManager.getInstance().isVip();
            int cameraFreeNums = CommonSetting.instance().getCameraFreeNums();
            int freeLimit = ConfigManager.getInstance().getCameraFreeLimit();
            //1、VIP不限制，免费用户免费期，可使用
            if (vip || cameraFreeNums < freeLimit) {
                launchImagePicker(activity, cameraFreeNums);
            } else {
                //2、免费用户超出，直接弹出接口
                CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(activity);
                cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Choosing an item in the limit dialog still opens the picker and advances
                        // the counter, here one past the value read before the dialog was shown.
                        launchImagePicker(activity, cameraFreeNums);
                    }
                });
                cameraLimitDialog.show();
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Missing camera permission starts the permission flow; a failed token check returns early; in
     * both cases the chooser stays open, and it closes only after CameraActivity2 has been
     * started.
     */
    private static void requestCameraPermission(Activity activity, BaseDialog dialog, View view) {
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            ArrayList<String> list = new ArrayList();
            list.add("相机权限用于拍照模块打开相机进行拍照");
            ArrayList<String> sAllPermission = new ArrayList();
            //相机权限
            sAllPermission.add(Manifest.permission.CAMERA);
            Utils.goPermission(activity, list, sAllPermission);
            return;
        } else {
            if (!Utils.checkTokenStatus()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity, CameraActivity2.class);
            activity.startActivity(intent);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * 相机继续添加图片
     */
    static void launchImagePicker(Activity context, int cameraFreeNums) {
        // Opens the media picker for images only with a single selection; the result comes back to
        // the activity's onActivityResult under request code 66.
        Intent intent = new Intent();
        intent.setClass(context, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        context.startActivityForResult(intent, 66);
        // The counter is advanced as soon as the picker opens, whether or not an image is then
        // chosen.
        CommonSetting.instance().setCameraFreeNums(cameraFreeNums + 1);
    }

    /**
     * Bottom consent sheet; the two links open help pages on top of it, and only the agree button
     * notifies the caller, before the sheet is dismissed.
     */
    public static void showConsentDialog(Activity activity, BaseDialog.DialogClickListener listener) {
        new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                //关闭按钮
                .setOnClickListener(R.id.iv_close, (dialog, view) -> {
                    closeOnClick(dialog, view);
                })

               .setOnClickListener(R.id.user_statement, (dialog, view) -> {
                    openUserStatement(activity, dialog, view);
                })

                .setOnClickListener(R.id.privacy, (dialog, view) -> {
                    openPrivacyPolicy(activity, dialog, view);
                })

                //同意
                .setOnClickListener(R.id.tv_ok, new BaseDialog.DialogClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        if (listener != null) {
                            listener.onClick(dialog, view);
                        }
                        dialog.dismiss();
                    }
                })

                .show();
    }

    /**
     * Opens HelpActivity on the user-terms URL; the consent sheet stays open underneath.
     */
    private static void openUserStatement(Activity activity, BaseDialog dialog, View view) {
        HelpActivity.startWithTitle(activity, "用户服务条款", Utils.getUserStatementUrl());
    }

    @Deprecated
    public static void showStoryboardModeDialog(Activity activity, View.OnClickListener onClickListener, View.OnClickListener brainPowerListener) {
        // Older bottom sheet with two choices: the first opens LocalMaterialActivity and then
        // notifies its listener, the second only notifies; both dismiss first.
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View decorView = View.inflate(activity, R.layout.dialog_select_storyboard_frame_draw_mode, null);
        dialog.setContentView(decorView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(params.width, params.height);
        dialog.show();
        dialog.findViewById(R.id.ll1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LocalMaterialActivity.start(activity);
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        dialog.findViewById(R.id.ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (brainPowerListener != null) {
                    brainPowerListener.onClick(v);
                }
            }
        });
    }

}
