/*
 * Turns typed text into a 9:16 scrolling-text video. Text comes back from EditeTextActivity into
 * inputEt, and three bottom dialogs (text style, rolling speed, background) write their choices
 * into the shared textBean. applyStyleToPreview then pushes textBean onto the background image
 * bgIv2 and onto inputEt. Custom backgrounds go from the media picker to a UCrop crop, which
 * returns through the legacy onActivityResult. Generation first passes the gates in
 * onGenerateClick and a server text check in TextCheckCallback. It then captures both preview
 * layers to PNGs, runs a picture check on the background, builds a DBWorkInfo and hands it to the
 * manager HttpClient. RxBus is registered in initView and unregistered in onDestroy.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.dialog.FontSettingDialog;
import com.bl.aisphhcz.ui.dialog.VideoPresetDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.OSSServiceHelper;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.PhoneUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.yalantis.ucrop.UCrop;

import anim.DialogAnimations;
import androidx.annotation.NonNull;
import app.binding.ActivityScrollingTweersBinding;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ApiCallbacks.VideoPreviewListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

/**
 * Screen that turns typed text into a scrolling 9:16 video. The text is styled over a background
 * preview, then both layers are captured as PNGs. The background passes a picture check before
 * The manager HttpClient renders the video. All style choices live in textBean.
 */
public class ScrollingTweetsActivity extends BaseVBActivity<ActivityScrollingTweersBinding> {

    /**
     * All three dialog builders are created lazily on first open and then reused, so slider and
     * selection state inside a dialog stays put between openings.
     */
    private FontSettingDialog.FontSettingBuilder textStyleDialog;
    private VideoPresetDialog.Builder rollingSpeedDialog;
    private BaseDialog.Builder<BaseDialog.Builder<?>> backgroundDialog;
    /**
     * Text from the intent extra "key" or from the editor. While it is empty, cancelling the
     * editor closes this screen.
     */
    private String tweetText;
    private final String titleText = "滚动推文";
    /**
     * Fixed crop destination from CommonConfig. It serves both as the UCrop output file and as the
     * new textBean.imgUrl, so each crop overwrites the one before.
     */
    private String cropPath;
    private ActivityResultLauncher<Intent> editTextLauncher;
    private ActivityResultLauncher<Intent> pickImageLauncher;

    /**
     * A cancelled or failed edit finishes the activity only when no text exists yet. For example,
     * backing out of the first editor launch with no intent text closes the screen, while
     * cancelling a later re-edit keeps the current text. An OK result with null data changes
     * nothing.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                tweetText = data.getStringExtra("key");
                DebugLogger.d(tweetText);
                // Hides the placeholder and shows the text area so the returned text becomes
                // visible in inputEt.
                getBinding().editorialCopyTv.setVisibility(View.GONE);
                getBinding().addTextLl.setVisibility(View.VISIBLE);
                getBinding().inputEt.setText(tweetText);
            }
        } else if (StringUtil.isEmpty(tweetText)) {
            finish();
        }
    }

    /**
     * The editor opens prefilled with the current text, and its result comes back through
     * onEditResult.
     */
    private void startEditActivity() {
        Intent intent = new Intent(this, EditeTextActivity.class);
        intent.putExtra("key", tweetText);
        editTextLauncher.launch(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UCrop is started with start(this, cropRequestCode) rather than a launcher, so its result
        // only arrives here. Setting imgId to -1 makes applyStyleToPreview skip the resource
        // branch and load the cropped file from cropPath.
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            textBean.imgId = -1;
            textBean.imgUrl = cropPath;
            applyStyleToPreview();
        }
    }

    /**
     * Single shared style state. Every dialog listener writes into it, applyStyleToPreview reads
     * it for the preview, and onPictureDetected reads frameRate from it. imgId -1 or 0 means no
     * resource background.
     */
    private TextBean textBean = new TextBean();

    /**
     * Must match the code passed to UCrop in startCrop, or crop results are dropped in
     * onActivityResult.
     */
    private int cropRequestCode = 1000;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        RxBus.get().register(this);

        getBinding().includeTitle.titleTv.setText(titleText);

        getBinding().includeTitle.rightTv.setText("生成视频");
        getBinding().includeTitle.rightTv.setTextColor(getColor(R.color.white));
        getBinding().includeTitle.rightTv.setBackgroundResource(R.drawable.rect_theme_30);

        getBinding().mTipTv.setText("1.字体设置越大，生成视频耗时越长\n2.文本越多，生成视频耗时越长");
        // Starts at 10sp, matching the "FontSize" value of 10 stored below, until the style dialog
        // sets textBean.fontSize.
        getBinding().inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(10));

        Intent data = getIntent();
        if (data != null) {
            tweetText = data.getStringExtra("key");
        }

        // Both launchers are registered here, before startEditActivity runs at the end of
        // initView, because launching needs a registered launcher.
        editTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);

        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickImageResult);

        // The posted runnables run after layout, so the measured heights they read are real sizes
        // rather than 0.
        getBinding().previewLl.post(this::adjustPreviewWidth);

        getBinding().videoPreviewFl.post(this::adjustPreviewSize);

        getBinding().addTextLl.post(this::logPreviewSize);

        SPUtils.put("FontSize", 10);

        bindClickListeners();

        cropPath = CommonConfig.getCropPath();

        // The editor opens on every creation. Cancelling it with no text then finishes the screen
        // through onEditResult.
        startEditActivity();
    }

    private void onRollingSpeedClick(View view) {
        showRollingSpeedDialog();
    }

    private void bindClickListeners() {
        getBinding().includeTitle.rightTv.setOnClickListener(this::onGenerateClick);

        getBinding().previewLl.setOnClickListener(this::onEditButtonClick);

        getBinding().editTv.setOnClickListener(this::onEditTextClick);

        getBinding().backgroundSettingTv.setOnClickListener(this::onBackgroundClick);

        getBinding().fontSettingTv.setOnClickListener(this::onTextStyleClick);

        getBinding().addVideoPresetTv.setOnClickListener(this::onRollingSpeedClick);
    }

    private void onEditButtonClick(View view) {
        startEditActivity();
    }

    private void onEditTextClick(View view) {
        startEditActivity();
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    private void onTextStyleClick(View view) {
        showTextStyleDialog();
    }

    private void showRollingSpeedDialog() {
        if (rollingSpeedDialog == null) {
            rollingSpeedDialog = new VideoPresetDialog.Builder(this);
            rollingSpeedDialog.setSpeedListener(new VideoPresetDialog.OnSpeedChangeListener() {
                @Override
                public void onSpeedChanged(int rollingSpeed) {
                    // The chosen speed is kept as textBean.frameRate, which onPictureDetected
                    // copies into info.frameRate for rendering.
                    textBean.frameRate = (rollingSpeed);
                    refreshPreview(false);
                }
            });
            // The music label is filled once when the dialog is built. Later music or volume
            // changes reach it through onRefresh.
            updateMusicLabel();
        }
        rollingSpeedDialog.show();
    }

    /**
     * Does nothing until the speed dialog exists. The label reads "name | 音量：volume", and the name
     * becomes "无" when it is empty or background music is off. For example, name "bgm1" with
     * volume 50 gives "bgm1 | 音量：50".
     */
    private void updateMusicLabel() {

        if (rollingSpeedDialog == null) return;
        String selectedMusic = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(selectedMusic) || !CommonSetting.instance().getIsBackgroundMusic()) {
            selectedMusic = "无";
        }
        rollingSpeedDialog.setMusicText(String.format("%s | 音量：%s", selectedMusic, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    private void showTextStyleDialog() {
        if (textStyleDialog == null) {
            textStyleDialog = new FontSettingDialog.FontSettingBuilder(this);
            // The dialog is neither cancelable nor closed by an outside touch, so only its own
            // controls dismiss it.
            textStyleDialog.setCancelable(false);
            textStyleDialog.setCanceledOnTouchOutside(false);
            textStyleDialog.setListener(new FontSettingDialog.FontSettingListener() {
                @Override
                public void onMarginsChanged(int vertical, int left, int right) {
                    // Margins are kept in dp and converted by dip2px in applyStyleToPreview.
                    // vertical becomes the top padding only.
                    textBean.top = vertical;
                    textBean.left = left;
                    textBean.right = right;
                    refreshPreview(true);
                }

                @Override
                public void onLineIntervalChanged(int interval) {
                    textBean.lineInterval = interval;
                    refreshPreview(true);
                }

                @Override
                public void onStyleChanged(int position) {

                }

                @Override
                public void onTitleSelected(String data) {
                    DebugLogger.d("color = " + data);
                    // The string is later passed to Color.parseColor, which throws
                    // IllegalArgumentException for text it cannot parse.
                    textBean.fontColorStr = data;
                    refreshPreview(false);
                }

                @Override
                public void onFontIntervalChanged(int interval) {
                    textBean.fontInterval = interval;
                    refreshPreview(true);
                }

                @Override
                public void onFontSizeChanged(int sizeSp) {
                    textBean.fontSize = (sizeSp);
                    refreshPreview(true);
                }

                @Override
                public void onFontSelected(TextBean item) {
                    textBean.ttfId = (item.ttfId);

                    // The font path is built from the app cache directory plus the item title, so
                    // the file is expected under that name there.
                    File file = new File(getCacheDir(), item.title);
                    textBean.fontPath = (file.getAbsolutePath());
                    refreshPreview(true);

                }
            });
        }
        textStyleDialog.show();
    }

    /**
     * The dialog has two tabs: a 3-column grid of backdrop images and a 12-column grid of colours.
     * Only one grid is visible at a time, switched by showImageTab and showColorTab.
     */
    private void showBackgroundDialog() {
        if (backgroundDialog == null) {
            backgroundDialog = new BaseDialog.Builder<>(this);
            backgroundDialog.setContentView(R.layout.dialog_graphic_picture_background_setting)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);

            TextView imgBgTv = backgroundDialog.findViewById(R.id.img_bg_tv);
            TextView colorBgTv = backgroundDialog.findViewById(R.id.color_bg_tv);
            RecyclerView recyclerView = backgroundDialog.findViewById(R.id.recycler_view);
            RecyclerView recyclerViewColor = backgroundDialog.findViewById(R.id.recycler_view_color);
            TextView tvSpeed = backgroundDialog.findViewById(R.id.tv_speed);

            SeekBar sb = backgroundDialog.findViewById(R.id.sb_speed);


            GraphicPictureBackdropRVAdapter adapter = createBackdropAdapter();

            ColorAdapter colorAdapter = createColorAdapter();

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerViewColor.setAdapter(colorAdapter);
            recyclerViewColor.setLayoutManager(new GridLayoutManager(this, 12));

            // The image tab starts selected: underline drawable and bold on imgBgTv, with none and
            // normal weight on colorBgTv.
            Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
            colorBgTv.setCompoundDrawables(null, null, null, null);
            imgBgTv.setTypeface(null, Typeface.BOLD);
            colorBgTv.setTypeface(null, Typeface.NORMAL);

            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Alpha is progress divided by 100, so 40 gives 0.4f. The label updates while
                    // dragging, but the preview only refreshes when tracking stops.
                    textBean.alpha = (progress / 100f);
                    tvSpeed.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    refreshPreview(false);
                }
            });


            // iv_close and tv_ok both just dismiss the dialog. Choices already applied to textBean
            // stay in place either way.
            backgroundDialog.setOnClickListener(R.id.iv_close, (dialog, v) -> hideDialog(dialog, v))
                    .setOnClickListener(R.id.img_bg_tv, (dialog, v) -> showImageTab(imgBgTv, colorBgTv, recyclerView, recyclerViewColor, dialog, v))
                    .setOnClickListener(R.id.color_bg_tv, (dialog, v) -> showColorTab(colorBgTv, imgBgTv, recyclerView, recyclerViewColor, dialog, v))
                    .setOnClickListener(R.id.tv_ok, (dialog, v) -> closeDialog(dialog, v));

        }
        backgroundDialog.show();
    }

    private static void hideDialog(BaseDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Moves the underline and bold weight to the colour tab and swaps which grid is visible.
     * showImageTab below is its mirror.
     */
    private void showColorTab(TextView tvColor, TextView tvImage, RecyclerView rvImage, RecyclerView rvColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, tvColor, R.drawable.rect_black_7, 40, 10);
        tvImage.setCompoundDrawables(null, null, null, null);

        tvColor.setTypeface(null, Typeface.BOLD);
        tvImage.setTypeface(null, Typeface.NORMAL);

        rvImage.setVisibility(View.GONE);
        rvColor.setVisibility(View.VISIBLE);
    }

    private void showImageTab(TextView tvImage, TextView tvColor, RecyclerView rvImage, RecyclerView rvColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, tvImage, R.drawable.rect_black_7, 40, 10);
        tvColor.setCompoundDrawables(null, null, null, null);
        tvImage.setTypeface(null, Typeface.BOLD);
        tvColor.setTypeface(null, Typeface.NORMAL);

        rvImage.setVisibility(View.VISIBLE);
        rvColor.setVisibility(View.GONE);
    }

    private static void closeDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Width is height × 9 / 16 in float and then truncated. For example, a height of 1600 gives
     * 900, and 1000 gives 562 (from 562.5).
     */
    private void adjustPreviewWidth() {
        int preHeight = getBinding().previewLl.getMeasuredHeight();
        int videoWidth = (int) ((float) preHeight / 16 * 9);
        DebugLogger.d(preHeight + "--" + videoWidth);
        ViewGroup.LayoutParams params = getBinding().previewLl.getLayoutParams();
        params.width = videoWidth;
        getBinding().previewLl.setLayoutParams(params);
    }

    /**
     * Uses the same 9:16 rule as adjustPreviewWidth but writes back the height too. This frame is
     * the one captured as the background PNG.
     */
    private void adjustPreviewSize() {
        int height = getBinding().videoPreviewFl.getMeasuredHeight();
        int measuredWidth = getBinding().videoPreviewFl.getMeasuredWidth();
        int videoWidth = (int) ((float) height / 16 * 9);
        DebugLogger.d(height + "--width = " + videoWidth + "--measuredWidth = " + measuredWidth);
        ViewGroup.LayoutParams params = getBinding().videoPreviewFl.getLayoutParams();
        params.width = videoWidth;
        params.height = height;
        getBinding().videoPreviewFl.setLayoutParams(params);
        DebugLogger.d(getBinding().videoPreviewFl.getMeasuredHeight() + "--" + getBinding().videoPreviewFl.getMeasuredWidth());
    }

    private void logPreviewSize() {
        DebugLogger.d("measuredHeight = " + getBinding().addTextLl.getMeasuredHeight() + ";measuredWidth = " + getBinding().addTextLl.getMeasuredWidth());
    }

    @SuppressLint("ResourceType")
    private void applyStyleToPreview() {
        // Background precedence is a resource imgId (neither -1 nor 0), then imgUrl, then
        // colorStr. After onColorSelected sets imgId -1 and imgUrl "", only the colour branch can
        // match.
        DebugLogger.d(getBinding().videoPreviewFl.getMeasuredHeight() + "--" + getBinding().videoPreviewFl.getMeasuredWidth());

        if (textBean.imgId != -1 && textBean.imgId != 0) {
            Glide.with(this)
                    .load(textBean.imgId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(getBinding().bgIv2);

        } else if (StringUtil.isNotBlank(textBean.imgUrl)) {

            // Memory and disk caching are skipped here, so a new crop written to the same cropPath
            // is reloaded rather than served from cache. The error fallback is imgId, which is -1
            // or 0 on this branch.
            Glide.with(this)
                    .load(textBean.imgUrl)
                    .error(textBean.imgId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(getBinding().bgIv2);

        } else if (StringUtil.isNotBlank(textBean.colorStr)) {
            Glide.with(this)
                    .load(new ColorDrawable(Color.parseColor(textBean.colorStr)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(getBinding().bgIv2);
        }

        // Alpha applies to whichever background was loaded, including a plain colour.
        getBinding().bgIv2.setAlpha(textBean.alpha);

        // fontSize is held in sp and converted to px, matching the unit used in initView.
        getBinding().inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(textBean.fontSize));

        if (StringUtil.isNotEmpty(textBean.fontColorStr)) {
            getBinding().inputEt.setTextColor(Color.parseColor(textBean.fontColorStr));
        }

        // -1 marks an unset spacing. Letter spacing is fontInterval / 50 em, so 10 gives 0.2.
        if (textBean.fontInterval != -1) {
            getBinding().inputEt.setLetterSpacing(textBean.fontInterval / 50f);
        }

        if (textBean.lineInterval != -1) {
            // lineInterval is added as extra pixels between lines, with the multiplier kept at 1.
            getBinding().inputEt.setLineSpacing(textBean.lineInterval, 1f);
        }

        // Bottom padding is always 0. Left, top and right come from the style dialog in dp.
        getBinding().inputEt.setPadding(Utils.dip2px(textBean.left), Utils.dip2px(textBean.top), Utils.dip2px(textBean.right), 0);
    }

    private void refreshPreview(boolean isRemeasure) {
        applyStyleToPreview();
    }

    /**
     * Clears imgId and imgUrl so the colour branch in applyStyleToPreview takes effect. The colour
     * value is carried in the item's title.
     */
    private void onColorSelected(ColorAdapter colorAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        TextBean data = colorAdapter.getItem(position);
        textBean.colorStr = data.title;
        textBean.imgId = -1;
        textBean.imgUrl = "";
        DebugLogger.d(textBean.colorStr);
        applyStyleToPreview();
    }

    private void onBackdropSelected(GraphicPictureBackdropRVAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        TextBean data = adapter.getItem(position);
        // An item with id -1 is the pick-from-gallery entry. Any other item copies both imgId and
        // imgUrl, so either a resource or a URL background wins.
        if (data.id == -1) {
            pickImage();
        } else {
            textBean.imgId = (data.imgId);
            textBean.imgUrl = data.imgUrl;
            applyStyleToPreview();
        }
    }

    private void pickImage() {
        // Without the permission, the user is sent to the permission flow and the picker does not
        // open. A new tap is needed after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            // Caps the picker at one image, since onPickImageResult only crops the first item.
            intent.putExtra("max_select_count", 1);
            pickImageLauncher.launch(intent);
        }
    }

    @NonNull
    private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        adapter.setList(DataManager.getInstance().getSettingBackgrounds());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onBackdropSelected(adapter, baseQuickAdapter, view, position));
        return adapter;
    }

    @NonNull
    private ColorAdapter createColorAdapter() {
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setList(DataManager.getInstance().getColorList());
        colorAdapter.setOnItemClickListener((baseAdapter, view, position) -> onColorSelected(colorAdapter, baseAdapter, view, position));
        return colorAdapter;
    }

    private void onPickImageResult(ActivityResult result) {
        // Only PickerConfig.RESULT_CODE is handled; any other result, including cancel, is ignored.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            // The media list is read from the "select_result" extra, and an empty or null list
            // ends the flow without cropping.
            ArrayList<Media> media = result.getData().getParcelableArrayListExtra("select_result");
            if (media != null && !media.isEmpty()) {
                Uri uri = Uri.fromFile(new File(media.get(0).path));
                startCrop(uri);
            }
        }
    }

    /**
     * Crops to a fixed 9:16 ratio with a maximum size of 750×1334 and saves as JPEG at quality 100
     * into cropPath. Free-style cropping is off, so the ratio cannot be changed.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);

        UCrop.of(uri, Uri.fromFile(new File(cropPath)))
                .withAspectRatio(9, 16)
                .withMaxResultSize(750, 1334)
                .withOptions(options)
                .start(this, cropRequestCode);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives RxBus "refresh" events on the main thread. Only the "music" and "music_volume"
     * types are handled, and both re-read the label from CommonSetting.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {
        switch (payload.type) {
            case "music":
            case "music_volume": {
                updateMusicLabel();
                break;
            }

        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // FFmpegKit.cancel() with no argument cancels all running FFmpegKit sessions, so each time
        // loading is hidden, any running session is cancelled too.
        com.arthenica.ffmpegkit.FFmpegKit.cancel();
    }

    /**
     * Called from TextCheckCallback after the server text check passes. Capture and detection run
     * on the UI thread, and the usage event is logged at once, before rendering has finished.
     */
    final void startGeneration(String text) {
        runOnUiThread(() -> saveImagesAndDetect(text));
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", titleText);
    }

    private void saveImagesAndDetect(String text) {
        // The text layer is captured first, then the background frame. Both go to fixed
        // CommonConfig paths, so each generation overwrites the previous PNGs.
        Bitmap bitmap = captureView(getBinding().inputEt);
        if (bitmap != null) {
            FileUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImagePath());
        } else {
            DebugLogger.d("bitmap is null");
        }

        Bitmap backgroundBitmap = captureView(getBinding().videoPreviewFl);
        if (backgroundBitmap != null) {
            FileUtil.saveBitmapToFile(backgroundBitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImageBgPath());
        } else {
            DebugLogger.d("bitmap is null");
        }

        // Hides the "请稍后..." loading started in onGenerateClick before showing the picture-check
        // loading.
        dismissLoading();
        showLoading("图片检测中...");

        // Only the background PNG is sent for picture detection. The text PNG path is later sent
        // as info.imagesUrl.
        OSSServiceHelper.INSTANCE.detectPicture(this, CommonConfig.getChatTweetImageBgPath(), success -> onPictureDetected(text, success));

    }

    /**
     * Returns Unit because detectPicture takes a Kotlin function. A failed check only hides
     * loading, with no message.
     */
    private Unit onPictureDetected(String text, Boolean success) {
        if (success) {
            dismissLoading();

            //生成本地任务数据
            DBWorkInfo info = new DBWorkInfo();
            info.txt = text; //文本内容
            info.userId = UserSession.userId; //用户id
            info.status = "5";
            info.frameRate = textBean.frameRate; //帧率
            // Uses the current time in milliseconds as a string value.
            info.mainIdea = System.currentTimeMillis() + "";


            if (CommonSetting.instance().getIsBackgroundMusic()) {
                String musicInfo = CommonSetting.instance().getBackgroundMusicPath();
                // The stored music setting is split on ';', and the second part is used as the
                // file path, with ".mp3" appended if missing. For example, "a;/sdcard/m" gives
                // "/sdcard/m.mp3". Music and volume are set only if that file exists.
                String[] musicPathAndBgmName = musicInfo.split(";");
                if (musicPathAndBgmName != null && musicPathAndBgmName.length > 1) {
                    String music = musicPathAndBgmName[1];
                    if (!music.endsWith(".mp3")) {
                        music = music + ".mp3";
                    }
                    if (FileUtil.isExist(music)) {
                        info.bgmPath = music; //背景音乐
                        info.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";  //音量
                    }
                }
            }

            // Always takes the first ratio entry. get(0) throws if the list is empty.
            TextBean ratio = DataManager.getInstance().getRatioList().get(0);

            info.videoRatio = ratio.radio;//视频比例
            info.resolution = ratio.resolution;//分辨率

            // Subtitle fields are filled only when subtitles are enabled in CommonSetting.
            if (CommonSetting.instance().getIsSrt()) {
                info.videoSubtitle = FontManager.getInstance().getFontName();
                info.videoSubtitlePosition = ""; //视频字幕位置
                info.videoSubtitleColor = CommonSetting.instance().getSrtColor() + ""; //视频字幕颜色
                info.videoSubtitleSize = CommonSetting.instance().getSrtSize() + ""; //视频字幕大小
            }

            info.imagesUrl = CommonConfig.getChatTweetImagePath();

            info.type = 5;

            showLoading("视频生成中...");

            // The work info is stored on the HttpClient singleton before rendering starts, and the
            // same object is passed to renderChatTweet.
            com.bl.aisphhcz.manager.HttpClient.getInstance().setWorkInfo(info);

            com.bl.aisphhcz.manager.HttpClient.getInstance().renderChatTweet(info, 9f / 16, new ResponseCallback() {

                private void showResultDialog(String value) {
                    DebugLogger.d(value);
                    dismissLoading();
                    DialogUtils.showVideoPreviewDialog(ScrollingTweetsActivity.this, value, new VideoPreviewListener() {
                        @Override
                        public void onDownload() {
                            // Download gates run in order: storage permission, then login, then
                            // VIP or a coin count above 0. Only after all three is the video file
                            // saved to MediaStore.
                            if (!PermissionUtils.checkPermission(ScrollingTweetsActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                ArrayList<String> msg = new ArrayList<>();
                                msg.add("存储权限用于保存混音后的视频!");
                                ArrayList<String> permissions = new ArrayList<>();
                                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                Utils.goPermission(ScrollingTweetsActivity.this, msg, permissions);
                                return;
                            }
                            if (!UserSession.getInstance().isLoggedIn()) {
                                Utils.goLogin(ScrollingTweetsActivity.this);
                                return;
                            }
                            if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                                FileUtil.saveToMediaStore(new File(value), ScrollingTweetsActivity.this);
                            } else {
                                // The 500 ms double-click guard keeps repeated taps from stacking
                                // tip dialogs. Position 1 is the "开通" button, which opens the VIP
                                // centre.
                                if (!Utils.isFastDoubleClick(500)) {
                                    Utils.showTip(ScrollingTweetsActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                        @Override
                                        public void onItemsClick(int position) {
                                            if (position == 1) {
                                                Utils.goVipCenter(ScrollingTweetsActivity.this, 0);
                                            }
                                        }
                                    });
                                }
                            }

                        }
                    });
                }

                private void hideLoadingOnUi() {
                    dismissLoading();
                }

                @Override
                public void onFailed(String errorMsg) {
                    // The loading indicator is hidden through runOnUiThread, so this callback may
                    // come from a non-UI thread.
                    showToast(errorMsg);
                    runOnUiThread(this::hideLoadingOnUi);
                }

                @Override
                public void onSuccess(String value) {
                    // Nothing is shown once the activity is destroyed, so the result dialog never
                    // attaches to a dead window.
                    if (isActivityDestroyed()) {
                        return;
                    }
                    runOnUiThread(() -> showResultDialog(value));
                }

            });
        } else {
            dismissLoading();
        }
        return null;
    }

    /**
     * The bitmap takes the view's measured size, and the view's full draw, background included, is
     * rendered into it. Bitmap.createBitmap throws IllegalArgumentException if either size is 0,
     * for example before layout.
     */
    @NonNull
    private Bitmap captureView(View view) {
        DebugLogger.d(getBinding().videoPreviewFl.getMeasuredHeight() + "--" + getBinding().videoPreviewFl.getMeasuredWidth());
        DebugLogger.d("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        DebugLogger.d("width2=" + width + ",height2=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void onGenerateClick(View view) {
        // Gate order: storage permission, non-empty text, PhoneUtils.isValidText, no work generating,
        // login, then VIP.
        // Only VIP users reach the server text check, whose callback starts generation.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于保存生成的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissions);
            return;
        }

        // Reads what inputEt currently shows rather than tweetText, and this same string is what
        // gets checked and rendered.
        String inputStr = getBinding().inputEt.getText().toString();
        if (StringUtil.isEmpty(inputStr)) {
            showToast("生成失败，请输入内容");
            return;
        }

        if (!PhoneUtils.isValidText(inputStr)) {
            showToast("请输入正确的内容");
            return;
        }

        if (com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating()) {
            showToast("正在生成中，请稍后");
            return;
        }

        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(this);

        } else if (ChargeManager.getInstance().isVip()) {

            showLoading("请稍后...");

            HashMap<String, Object> params = new HashMap<>();
            params.put("text", inputStr);
            // TextCheckCallback keeps the activity and the checked text. On success it calls
            // startGeneration with that same text.
            HttpClient.requestTools(this, "1070", params, new TextCheckCallback(ScrollingTweetsActivity.this, inputStr));
        } else {
            showToast("请开通会员再使用");
            Utils.goVipCenter(ScrollingTweetsActivity.this, 0);
        }
    }

}
