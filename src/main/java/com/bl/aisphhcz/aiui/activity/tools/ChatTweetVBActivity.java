/*
 * Lets a user build a chat-style conversation, style its background and avatars, and render it
 * into a video. Typed lines become StreamInfo items in chatAdapter, marked assistant or user by
 * the role switch. Background choices are kept in backdropBean and drawn on backgroundImage.
 * Avatar and backdrop images go through the same chain: picker launcher, onPickResult, startCrop,
 * then onActivityResult, with pickType choosing where the result goes. Generating checks the text
 * on the server, screenshots the chat and background, checks the background image, then builds a
 * DBWorkInfo and renders it into a preview with download.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.activity.SelectBgmActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ChatAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.aisphhcz.ui.dialog.BaseDialog;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.OSSServiceHelper;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.RecyclerViewScreenshotHelper;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import app.binding.ActivityChatTweetsBinding;
import app.log.DebugLogger;

import androidx.activity.result.contract.ActivityResultContracts;

import anim.DialogAnimations;
import contract.LoadingView;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import callback.ApiCallbacks.VideoPreviewListener;

import androidx.annotation.NonNull;

public class ChatTweetVBActivity extends BaseVBActivity<ActivityChatTweetsBinding> implements LoadingView {
    /**
     * Holds the conversation shown in recyclerView. It is created in initView, and every other
     * method here reads it without a null check, so initView must run first.
     */
    ChatAdapter chatAdapter;
    private final String titleText = "聊天推文";
    /**
     * Handed to chatAdapter as its item list in initView. Later additions and removals go through
     * chatAdapter.getItems().
     */
    private List<StreamInfo> streamList = new ArrayList<>();

    /**
     * The avatar view inside the role dialog. It is looked up again on each showRoleDialog call,
     * so it stays null until that dialog is first shown; onActivityResult loads cropped avatars
     * into it.
     */
    private ImageView headImageView;

    /**
     * -1 means the cover frame has not been measured yet. adjustCoverHeight replaces both values,
     * and startCrop falls back to 1280x720 while either is still -1.
     */
    private int cropWidth = -1;
    private int cropHeight = -1;

    /**
     * Brings the newest message into view in two steps. First the RecyclerView jumps to the last
     * position if that item is not already the last visible one. Then the outer NestedScrollView
     * is scrolled to its end, because the list sits inside it. Example: with 5 items and item 2
     * last visible, the list scrolls to position 4.
     */
    private void scrollToLastItem() {
        // Runs from posted callbacks, which can fire after the activity is gone.
        if (isActivityDestroyed()) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // With an empty adapter this is -1. findLastVisibleItemPosition also reports -1 when
        // nothing is visible, so no jump is made.
        int lastItemPosition = chatAdapter.getItemCount() - 1;

        if (lastVisibleItem != lastItemPosition) {
            getBinding().recyclerView.scrollToPosition(lastItemPosition);
        }
        // Posted so the outer scroll happens after the list has laid out its new last item.
        getBinding().nestedScrollView.post(() -> smoothScrollToBottom());
    }

    /**
     * An image choice (resource id or url) takes priority over a color choice. If neither is set,
     * the current background is left unchanged.
     */
    private void refreshBackdrop(boolean isRemeasure) {
        if (backdropBean.imgId != -1 || (backdropBean.imgUrl != null && !backdropBean.imgUrl.isEmpty())) {
            // Caching is off because the crop output is always written to the same cropPath file.
            // A cached bitmap for that path would show the previous crop.
            Glide.with(this)
                    .load(backdropBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(backdropBean.imgId)
                    .into(getBinding().backgroundImage);
            // Transparency for image backgrounds is applied to the whole view. Color backgrounds
            // carry it in the color's alpha instead.
            getBinding().backgroundImage.setAlpha(backdropBean.alpha);
        } else if (backdropBean.colorStr != null && !backdropBean.colorStr.isEmpty()) {
            // setColorBackground bakes backdropBean.alpha into the drawn color.
            setColorBackground(backdropBean.colorStr);
        }
    }

    /**
     * Wires the settings, interface-mode, music and "generate" title button. Called from initView.
     */
    private void bindClickListeners() {
        getBinding().backgroundSetting.setOnClickListener(this::onBackgroundClick);
        getBinding().interfaceModeLayout.setOnClickListener(this::onInterfaceModeClick);
        getBinding().backgroundMusic.setOnClickListener(this::onBgmClick);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onGenerateClick);
    }

    /**
     * Posted from initView so the frame already has a measured width. Sets the frame height to
     * width*9/16 and records both numbers as the maximum backdrop crop size. Example: width 1080
     * gives 1080*9/16 = 607 after integer division.
     */
    private void adjustCoverHeight() {
        ViewGroup.LayoutParams layoutParams = getBinding().contentFrame.getLayoutParams();
        DebugLogger.d("layoutParams.width = " + layoutParams.width + ";layoutParams.height = " + layoutParams.height);
        int containerWidth = getBinding().contentFrame.getMeasuredWidth();
        // Chained assignment: cropWidth takes the container width, then cropHeight and the layout
        // height both take the 16:9 height.
        cropHeight = layoutParams.height = (cropWidth = containerWidth) * 9 / 16;
        DebugLogger.d("layoutParams.width = " + layoutParams.width + ";layoutParams.height = " + layoutParams.height);
        getBinding().contentFrame.setLayoutParams(layoutParams);
    }

    /**
     * An item whose id is -1 opens the gallery in backdrop mode (pickType 0). Any other item is a
     * preset whose resource id and url are copied into backdropBean.
     */
    private void onImageItemClick(GraphicPictureBackdropRVAdapter adapter, BaseQuickAdapter holder, View view, int position) {
        TextBean item = adapter.getItem(position);
        if (item.id == -1) {
            openImagePicker(0);
        } else {
            backdropBean.imgId = item.imgId;
            backdropBean.imgUrl = item.imgUrl;
            DebugLogger.d(GsonUtils.beanToJson(item));
            // Shows the preset resource at once. The view's alpha, set earlier by the seek bar, is
            // left as it was.
            getBinding().backgroundImage.setImageResource(item.imgId);
        }
    }

    /**
     * Marks the image tab as active (underline drawable, bold) and shows only the image grid.
     * showColorTab does the reverse.
     */
    private void showImageTab(TextView imgTab, TextView colorTab, RecyclerView imgRecycler, RecyclerView colorRecycler, BaseDialog dialog, View view) {
        Utils.setBottomDrawable(this, imgTab, R.drawable.rect_black_7, 40, 10);
        colorTab.setCompoundDrawables(null, null, null, null);
        imgTab.setTypeface(null, Typeface.BOLD);
        colorTab.setTypeface(null, Typeface.NORMAL);
        imgRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.GONE);
    }

    /**
     * Changing the role refocuses the input so the keyboard stays up for the next line.
     */
    private void onAssistantToggled(CompoundButton buttonView, boolean isChecked) {
        showSoftInput(getBinding().inputEditText);
    }

    /**
     * Focuses the input and opens the keyboard on it.
     */
    private void showSoftInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Only a hardware or IME Enter key-down event submits. Editor actions that arrive with a null
     * event return false and keep their default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            submitText();
            return true;
        }
        return false;
    }

    /**
     * Long-press delete asks first. The position captured at long-press time is the index removed
     * when the user confirms with the right button.
     */
    private boolean confirmDeleteItem(RecyclerView parent, View view, int position) {
        DialogUtils.showConfirmDialog(this, "温馨提示", "是否要删除？", "删除", "取消", new CommonTipsDialog.ButtonClickListener() {

            @Override
            public void onRightClick() {
                // The item is removed from the adapter's list, then notifyItemRemoved lets the
                // list animate the removal instead of rebuilding.
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyItemRemoved(position);
                showToast("删除成功");
            }

            @Override
            public void onLeftClick() {
                showToast("取消删除");
            }
        });
        // Returns false for the long-press callback no matter what the user later picks in the
        // dialog.
        return false;
    }

    /**
     * Before closing, both role avatar files are overwritten with the default avatar, so the next
     * visit starts from default avatars. onBackPressed does the same.
     */
    private void onBackClick(View view) {
        FileUtil.saveBitmapToFile(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_role_def), Bitmap.CompressFormat.PNG, CommonConfig.getRoleLeftImagePath());
        FileUtil.saveBitmapToFile(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_role_def), Bitmap.CompressFormat.PNG, CommonConfig.getRoleRightImagePath());
        finish();
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    /**
     * Opens background-music selection, passing 0 as its second argument.
     */
    private void onBgmClick(View view) {
        SelectBgmActivity.start(this, 0);
    }

    private void onSubmitClick(View view) {
        submitText();
    }

    /**
     * Same outer scroll as smoothScrollToBottom, but without the destroyed check. Used by
     * autoScrollToBottom.
     */
    private void fullScrollToBottom() {
        getBinding().nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void onInterfaceModeClick(View view) {
        showInterfaceModeDialog();
    }

    /**
     * Posting waits until the newly appended item has been laid out before scrolling to it.
     */
    private void postScrollToLastItem() {
        if (isActivityDestroyed()) return;
        getBinding().recyclerView.post(this::scrollToLastItem);
    }

    /**
     * Builds the color grid adapter from DataManager's color list. Clicks go to onColorItemClick.
     */
    @NonNull
    private ColorAdapter createColorAdapter() {
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setList(DataManager.getInstance().getColorList());
        colorAdapter.setOnItemClickListener((holder, view, position) -> onColorItemClick(colorAdapter, holder, view, position));
        return colorAdapter;
    }

    /**
     * The item title is the color string given to Color.parseColor. The image fields are cleared
     * so refreshBackdrop and the alpha seek bar treat color as the active choice.
     */
    private void onColorItemClick(ColorAdapter adapter, BaseQuickAdapter holder, View view, int position) {
        backdropBean.colorStr = adapter.getItem(position).title;
        backdropBean.imgId = -1;
        backdropBean.imgUrl = "";
        DebugLogger.d(backdropBean.colorStr);
        setColorBackground(backdropBean.colorStr);
    }

    /**
     * Called from the text-check success callback. The screenshot work is moved to the UI thread;
     * the analytics event is logged on the calling thread.
     */
    final void onGenerateSuccess() {

        runOnUiThread(this::captureAndDetect);
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", titleText);
    }

    /**
     * Reset each time the role dialog opens and set by onActivityResult after an avatar crop. The
     * dialog's confirm button refuses to proceed while it is false.
     */
    private boolean hasPickedImage = false;
    /**
     * Built once and reused. Click listeners are set again on every show because they capture the
     * current message.
     */
    private BaseDialog.Builder<BaseDialog.Builder<?>> imageSelectDialog;
    /**
     * Request code passed to UCrop; onActivityResult only handles results carrying it.
     */
    private final int cropRequestCode = 1000;
    /**
     * One crop output file shared by backdrop and avatar crops, so each crop overwrites the last.
     * It is set in initView.
     */
    private String cropPath;

    /**
     * Opens the avatar dialog for the tapped message's role. The assistant side uses the left
     * avatar file and picker mode 1; the user side uses the right file and mode 2.
     */
    private void showRoleDialog(StreamInfo streamInfo) {
        DebugLogger.d(GsonUtils.beanToJson(streamInfo));
        if (streamInfo == null) return;

        hasPickedImage = false;

        if (imageSelectDialog == null) {
            (imageSelectDialog = new BaseDialog.Builder<>(this))
                    .setContentView(R.layout.dialog_image_select)
                    .setGravity(Gravity.CENTER)
                    .setAnimStyle(DialogAnimations.ANIM_SCALE)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        }

        imageSelectDialog.setOnClickListener(R.id.head_iv, new BaseDialog.DialogClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View widget) {
                if (streamInfo.isAssistant()) {
                    openImagePicker(1);
                } else {
                    openImagePicker(2);
                }
            }
        }).setOnClickListener(R.id.cancel_tv, new BaseDialog.DialogClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View widget) {
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.ok_tv, new BaseDialog.DialogClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View widget) {
                DebugLogger.d(GsonUtils.beanToJson(streamInfo));
                // Checked before hasPickedImage. cropPath can still hold an older crop, so
                // existence alone does not prove a new pick.
                if (!FileUtil.isExist(cropPath)) {
                    showToast("图片不存在");
                    return;
                }

                if (!hasPickedImage) {
                    showToast("请选择图片");
                    return;
                }
                showLoading("请稍后...");
                // The chosen avatar is sent for a picture check. The dialog closes either way, but
                // only a true result copies the crop into the role's avatar file.
                OSSServiceHelper.INSTANCE.detectPicture(ChatTweetVBActivity.this, cropPath, success -> {
                    dialog.dismiss();
                    if (success) {
                        dismissLoading();
                        if (streamInfo.isAssistant()) {
                            // Copying to the fixed role path and passing that path to the adapter
                            // updates every message of that role at once.
                            FileUtil.copyFile(cropPath, CommonConfig.getRoleLeftImagePath());
                            chatAdapter.setLeftImagePath(CommonConfig.getRoleLeftImagePath());
                        } else {
                            FileUtil.copyFile(cropPath, CommonConfig.getRoleRightImagePath());
                            chatAdapter.setRightImagePath(CommonConfig.getRoleRightImagePath());
                        }
                    } else {
                        dismissLoading();
                    }
                    // The callback is a Kotlin function type returning Unit, so Java returns null.
                    return null;
                });

            }
        }).setOnClickListener(R.id.select_tv, new BaseDialog.DialogClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View widget) {
                if (streamInfo.isAssistant()) {
                    openImagePicker(1);
                } else {
                    openImagePicker(2);
                }
            }
        });

        // Looked up again on every show and stored in the field, so onActivityResult draws the new
        // crop into the dialog now on screen.
        headImageView = imageSelectDialog.findViewById(R.id.head_iv);

        String imagePath = streamInfo.isAssistant() ?
                CommonConfig.getRoleLeftImagePath() :
                CommonConfig.getRoleRightImagePath();
        // Shows the role's current avatar file, or the default icon if the path is empty. Caching
        // is off because these paths are rewritten in place.
        if (!StringUtil.isEmpty(imagePath)) {
            Glide.with(this)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(headImageView);
        } else {
            Glide.with(this)
                    .load(R.mipmap.ic_role_def)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(headImageView);
        }

        imageSelectDialog.show();
    }

    /**
     * Saves a long screenshot of the whole conversation to the chat image path. It also saves the
     * background view's drawing cache to the background image path. It then checks only the
     * background image, and the result goes to onPictureDetected.
     */
    private void captureAndDetect() {
        Bitmap combinedBitmap = RecyclerViewScreenshotHelper.createLongScreenshot(getBinding().recyclerView);
        if (combinedBitmap != null) {
            FileUtil.saveBitmapToFile(combinedBitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImagePath());
        } else {
            DebugLogger.d("bitmap is null");
        }
        View layout = getBinding().backgroundImage;
        // Drops any old cache so the snapshot shows the current background, not an earlier one.
        if (layout.isDrawingCacheEnabled()) {
            layout.destroyDrawingCache();
        }
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        // Copied out of the drawing cache, whose bitmap the view can recycle or rebuild.
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());

        if (bitmap != null) {
            FileUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImageBgPath());
        } else {
            DebugLogger.d("bitmap is null");
        }

        // Closes the loading shown since the generate request, then opens a new one with a
        // detection message.
        dismissLoading();

        showLoading("图片检测中...");
        OSSServiceHelper.INSTANCE.detectPicture(this, CommonConfig.getChatTweetImageBgPath(), this::onPictureDetected);
    }

    /**
     * Same two-step scroll as scrollToLastItem, without the destroyed check. Triggered from
     * onScrollChanged.
     */
    private void autoScrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int lastItemPosition = chatAdapter.getItemCount() - 1;

        if (lastVisibleItem != lastItemPosition) {
            getBinding().recyclerView.scrollToPosition(lastItemPosition);
        }
        getBinding().nestedScrollView.post(() -> fullScrollToBottom());
    }

    private BaseDialog.Builder<BaseDialog.Builder<?>> interfaceModeDialog;

    /**
     * The white and black choices set the background to a solid color resource and change the tips
     * text color to match. backdropBean is not touched, so releasing the alpha seek bar later can
     * put a stored image or color back. The dialog stays open after a choice.
     */
    private void showInterfaceModeDialog() {
        if (interfaceModeDialog == null) {
            (interfaceModeDialog = new BaseDialog.Builder<>(this))
                    .setContentView(R.layout.dialog_interface_mode)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnClickListener(R.id.close_iv, new BaseDialog.DialogClickListener<View>() {
                        @Override
                        public void onClick(BaseDialog dialog, View widget) {
                            dialog.dismiss();
                        }
                    })
                    .setOnClickListener(R.id.white_tv, new BaseDialog.DialogClickListener<View>() {
                        @Override
                        public void onClick(BaseDialog dialog, View widget) {
                            getBinding().backgroundImage.setImageResource(R.color.white);
                            getBinding().tipsText.setTextColor(getColor(R.color.title_color));
                        }
                    })
                    .setOnClickListener(R.id.black_tv, new BaseDialog.DialogClickListener<View>() {
                        @Override
                        public void onClick(BaseDialog dialog, View widget) {
                            getBinding().backgroundImage.setImageResource(R.color.black);
                            getBinding().tipsText.setTextColor(getColor(R.color.white));
                        }
                    });
        }

        interfaceModeDialog.show();
    }

    /**
     * Null-checked close handler for the background dialog's close icon.
     */
    private static void dismissDialog(BaseDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * When the view is within 100 px of the bottom, it keeps following the newest message.
     * Example: content 2000, view 800, scrollY 1150 gives 50, so it follows. If the content is
     * shorter than the view, the offset is negative and it always follows.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int scrollViewHeight = v.getHeight();
        int contentHeight = v.getChildAt(0).getHeight();
        int scrollOffsetFromBottom = contentHeight - scrollViewHeight - scrollY;

        if (scrollOffsetFromBottom <= 100) { // 可调整阈值
            getBinding().recyclerView.post(this::autoScrollToBottom);
        }
    }

    private BaseDialog.Builder<BaseDialog.Builder<?>> backgroundDialog;

    /**
     * Picker mode shared across the pick, crop and result steps: 0 for the backdrop, 1 for the
     * assistant avatar, 2 for the user avatar. startCrop and onActivityResult only tell 0 apart
     * from the others.
     */
    private int pickType = 0;

    /**
     * pickType is stored before the permission check. Without storage permission the user is sent
     * to the permission flow and nothing launches, so they must tap again. The picker is limited
     * to one image.
     */
    private void openImagePicker(int type) {
        pickType = type;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> info = new ArrayList<>();
            info.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, info, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        // The result arrives in onPickResult through the launcher registered in initView.
        imagePickerLauncher.launch(intent);
    }

    /**
     * Builds the 3-column backdrop grid from DataManager's settings backgrounds. Clicks go to
     * onImageItemClick.
     */
    @NonNull
    private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        adapter.setList(DataManager.getInstance().getSettingBackgrounds());
        adapter.setOnItemClickListener((holder, view, position) -> onImageItemClick(adapter, holder, view, position));
        return adapter;
    }

    /**
     * The dialog, its two grids and the alpha seek bar are created once and reused, so tab, scroll
     * and seek positions carry over between openings. The image tab is the one shown first.
     */
    private void showBackgroundDialog() {
        if (backgroundDialog == null) {
            (backgroundDialog = new BaseDialog.Builder<>(this))
                    .setContentView(R.layout.dialog_graphic_picture_background_setting)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            TextView imgTab = backgroundDialog.findViewById(R.id.img_bg_tv);
            TextView colorTab = backgroundDialog.findViewById(R.id.color_bg_tv);

            RecyclerView imgRecycler = backgroundDialog.findViewById(R.id.recycler_view);
            RecyclerView colorRecycler = backgroundDialog.findViewById(R.id.recycler_view_color);
            TextView alphaText = backgroundDialog.findViewById(R.id.tv_speed);
            SeekBar alphaSeekBar = backgroundDialog.findViewById(R.id.sb_speed);

            GraphicPictureBackdropRVAdapter backdropAdapter = createBackdropAdapter();
            ColorAdapter colorAdapter = createColorAdapter();

            imgRecycler.setAdapter(backdropAdapter);
            imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));

            colorRecycler.setAdapter(colorAdapter);
            // 12 columns for the color grid, against 3 for the image grid.
            colorRecycler.setLayoutManager(new GridLayoutManager(this, 12));

            Utils.setBottomDrawable(this, imgTab, R.drawable.rect_black_7, 40, 10);
            colorTab.setCompoundDrawables(null, null, null, null);
            imgTab.setTypeface(null, Typeface.BOLD);
            colorTab.setTypeface(null, Typeface.NORMAL);

            // While dragging, progress 0..100 becomes alpha 0..1; for example 50 gives 0.5. A
            // color-only background is redrawn with the new alpha. An image background just has
            // its view alpha changed. Releasing the bar reloads the whole backdrop.
            alphaSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    backdropBean.alpha = progress / 100f;
                    alphaText.setText(String.valueOf(progress));
                    // Color counts as active only when a color string is set and both image fields
                    // are empty.
                    if (backdropBean.colorStr != null && !backdropBean.colorStr.isEmpty() && backdropBean.imgId == -1 && (backdropBean.imgUrl == null || backdropBean.imgUrl.isEmpty())) {
                        setColorBackground(backdropBean.colorStr);
                    } else if (backdropBean.imgId != -1 || (backdropBean.imgUrl != null && !backdropBean.imgUrl.isEmpty())) {
                        getBinding().backgroundImage.setAlpha(backdropBean.alpha);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    refreshBackdrop(false);
                }
            });

            // The close icon and the OK button both just dismiss; choices are already applied as
            // they are made.
            backgroundDialog
                    .setOnClickListener(R.id.iv_close, ChatTweetVBActivity::dismissDialog)
                    .setOnClickListener(R.id.img_bg_tv, (dialog, view) -> showImageTab(imgTab, colorTab, imgRecycler, colorRecycler, dialog, view))
                    .setOnClickListener(R.id.color_bg_tv, (dialog, view) -> showColorTab(colorTab, imgTab, imgRecycler, colorRecycler, dialog, view))
                    .setOnClickListener(R.id.tv_ok, ChatTweetVBActivity::dismissDialogOnClick);
        }
        backgroundDialog.show();
    }

    private static void dismissDialogOnClick(BaseDialog dialog, View widget) {
        dialog.dismiss();
    }

    /**
     * Marks the color tab as active and shows only the color grid, the reverse of showImageTab.
     */
    private void showColorTab(TextView colorTab, TextView imgTab, RecyclerView imgRecycler, RecyclerView colorRecycler, BaseDialog dialog, View view) {
        Utils.setBottomDrawable(this, colorTab, R.drawable.rect_black_7, 40, 10);
        imgTab.setCompoundDrawables(null, null, null, null);
        colorTab.setTypeface(null, Typeface.BOLD);
        imgTab.setTypeface(null, Typeface.NORMAL);
        imgRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.VISIBLE);
    }

    // 键盘弹出时隐藏底部布局
    private void onKeyboardChange(boolean isShowing, int keyboardHeight) {
        if (isShowing) {
            // Gives the input row room while typing; the bottom layout comes back when the
            // keyboard hides.
            getBinding().bottomLayout.setVisibility(View.GONE);
        } else {
            getBinding().bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: login, at least one message, no work generating, storage permission,
     * then VIP. Each failing check stops the request before any network call.
     */
    private void onGenerateClick(View view) {
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("请先登录");
            Utils.goLogin(this);
            return;
        }
        if (chatAdapter.getItems() == null || chatAdapter.getItems().isEmpty()) {
            showToast("生成失败，请输入内容");
            return;
        }
        // The in-progress flag is read from the manager-package HttpClient singleton, the same
        // object whose renderChatTweet runs in onPictureDetected. It is not the network HttpClient
        // used for the text request below.
        if (com.bl.aisphhcz.manager.HttpClient.getInstance().isGenerating()) {
            showToast("正在生成中，请稍后");
            return;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> info = new ArrayList<>();
            info.add("存储权限用于保存生成的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, info, permissions);
            return;
        }
        if (ChargeManager.getInstance().isVip()) {
            StringBuilder sb = new StringBuilder();
            // Message contents are joined with no separator; for example "hi" and "there" are sent
            // as "hithere".
            for (int i = 0; i < chatAdapter.getItems().size(); i++) {
                sb.append(chatAdapter.getItems().get(i).getContent());
            }
            showLoading("请稍后...");

            HashMap<String, String> streamParams = new HashMap<>();
            streamParams.put("text", sb.toString());
            // On success, the loading shown here stays up through onGenerateSuccess and
            // captureAndDetect, which replaces it with its own message.
            HttpClient.requestChatDisposableWithBean(this, "1070", streamParams, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    onGenerateSuccess();
                }

                @Override
                public void onFailed(String errorCode, List<String> errorList) {
                    // errorList.get(0) throws on an empty or null list. The catch then shows a
                    // general failure toast after loading has been dismissed.
                    try {
                        dismissLoading();
                        showToast("敏感词：" + errorList.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + errorList.get(0), titleText);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("生成失败");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    dismissLoading();
                    showToast(errorMsg);
                }
            });
        } else {
            // Non-VIP users are sent to the VIP center and no request is made.
            showToast("请开通会员再使用");
            Utils.goVipCenter(this, 0);

        }
    }

    private void smoothScrollToBottom() {
        // Guard for the posted callback from scrollToLastItem.
        if (isActivityDestroyed()) return;
        getBinding().nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Only the picker's own result code is handled. The first selected file goes to cropping, and
     * an empty selection does nothing.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> media = result.getData().getParcelableArrayListExtra("select_result");
            if (media != null && !media.isEmpty()) {
                startCrop(Uri.fromFile(new File(media.get(0).path)));
            }
        }
    }

    /**
     * Returns true for empty input, after a toast, and false once a line has been appended.
     */
    private boolean submitText() {
        String inputText = getBinding().inputEditText.getText().toString();
        if (StringUtil.isEmpty(inputText)) {
            showToast("请输入文案");
            return true;
        }
        boolean isAssistant = getBinding().codeSwitch.isChecked();
        DebugLogger.d("onEditorAction checked = " + isAssistant);
        // A checked switch makes the line an assistant message; otherwise it is a user message.
        StreamInfo query = isAssistant ? new StreamInfo("assistant") : new StreamInfo("user");
        query.setContent(inputText);
        chatAdapter.appendItem(query);
        // The first line replaces the empty-state tip with the list.
        getBinding().nestedScrollView.setVisibility(View.VISIBLE);
        getBinding().tipsText.setVisibility(View.GONE);
        // Clears the input, then scrolls after layout so the new line is visible.
        getBinding().inputEditText.setText("");
        postScrollToLastItem();
        return false;
    }


    // 用于选择图片的 ActivityResultLauncher
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Current background choice. imgId -1 with an empty imgUrl means no image, and colorStr is the
     * fallback. alpha runs from 0 to 1. It is changed by the background dialog and by backdrop
     * crops.
     */
    private TextBean backdropBean = new TextBean();

    /**
     * Color.parseColor throws on a string it cannot parse. Example: "#FF0000" at alpha 0.5 gives
     * argb(127, 255, 0, 0), because (int)(255*0.5) is 127.
     */
    private void setColorBackground(String colorStr) {
        int baseColor = Color.parseColor(colorStr);
        int finalColor = Color.argb((int) (255 * backdropBean.alpha), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        ColorDrawable finalDrawable = new ColorDrawable(finalColor);
        getBinding().backgroundImage.setImageDrawable(finalDrawable);
    }

    @Override
    protected void setupBackButton() {
        View backLayout = findViewById(R.id.m_back_iv);
        if (backLayout != null) {
            // The back icon runs the same avatar reset as the system back key.
            backLayout.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * Detection callback for the background image. On success it builds the work record from the
     * conversation and settings and starts rendering; on failure it only hides the loading. It
     * returns null as the Kotlin Unit result.
     */
    private Unit onPictureDetected(Boolean success) {
        if (success) {
            dismissLoading();

            DBWorkInfo dbWorkInfo = new DBWorkInfo();
            // The whole conversation is stored as JSON in the record's text field.
            dbWorkInfo.txt = GsonUtils.beanToJson(chatAdapter.getItems());
            dbWorkInfo.title = getBinding().titleTipText.getText().toString();
            dbWorkInfo.userId = UserSession.userId;
            dbWorkInfo.status = "5";
            dbWorkInfo.mainIdea = "" + System.currentTimeMillis();
            String title = getBinding().titleTipText.getText().toString();
            // An empty title falls back to the first message. onGenerateClick has already required
            // at least one message.
            dbWorkInfo.title = StringUtil.isEmpty(title) ? chatAdapter.getItems().get(0).getContent() : title;

            // The saved music setting is split on ';' and its second field is the file path.
            // ".mp3" is added if it is missing. Example: "x;/music/a" becomes "/music/a.mp3".
            // Music and volume are attached only if that file exists.
            if (CommonSetting.instance().getIsBackgroundMusic()) {
                String[] info = CommonSetting.instance().getBackgroundMusicPath().split(";");
                if (info != null && info.length > 1) {
                    String path = info[1];
                    if (!path.endsWith(".mp3")) {
                        path = path + ".mp3";
                    }
                    if (FileUtil.isExist(path)) {
                        dbWorkInfo.bgmPath = path;
                        dbWorkInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                    }
                }
            }

            // The ratio and resolution come from the ratio list entry at the saved video ratio
            // position.
            TextBean ratioBean = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
            dbWorkInfo.videoRatio = ratioBean.radio;
            dbWorkInfo.resolution = ratioBean.resolution;

            // Subtitle font, color and size are attached only when subtitles are enabled; the
            // position is left empty.
            if (CommonSetting.instance().getIsSrt()) {
                dbWorkInfo.videoSubtitle = FontManager.getInstance().getFontName();
                dbWorkInfo.videoSubtitlePosition = "";
                dbWorkInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
                dbWorkInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
            }
            // Points the render at the long chat screenshot saved by captureAndDetect.
            dbWorkInfo.imagesUrl = CommonConfig.getChatTweetImagePath();
            dbWorkInfo.type = 4;

            showLoading("视频生成中...");
            // The record is registered on the manager singleton before rendering starts.
            com.bl.aisphhcz.manager.HttpClient.getInstance().setWorkInfo(dbWorkInfo);
            com.bl.aisphhcz.manager.HttpClient.getInstance().renderChatTweet(dbWorkInfo, 1.7777778F, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    // Switched to the UI thread before touching views or showing the dialog. data
                    // serves as the preview source and as the file path saved on download.
                    runOnUiThread(() -> {
                        DebugLogger.d(data);
                        dismissLoading();
                        DialogUtils.showVideoPreviewDialog(ChatTweetVBActivity.this, data, new VideoPreviewListener() {
                            @Override
                            public void onDownload() {
                                // Download requires, in this order, storage permission, a login,
                                // and VIP status or a coin count above 0. Only then is the file at
                                // data copied into the media store.
                                if (!PermissionUtils.checkPermission(ChatTweetVBActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                    ArrayList<String> info = new ArrayList<>();
                                    info.add("存储权限用于保存混音后的视频!");
                                    ArrayList<String> permissions = new ArrayList<>();
                                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                    Utils.goPermission(ChatTweetVBActivity.this, info, permissions);
                                    return;
                                }
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    Utils.goLogin(ChatTweetVBActivity.this);
                                    return;
                                }
                                if (!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoinCount() <= 0) {
                                    // A 500 ms double-click guard stops the VIP tip from stacking
                                    // when tapped repeatedly.
                                    if (!Utils.isFastDoubleClick(500)) {
                                        Utils.showTip(ChatTweetVBActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                            @Override
                                            public void onItemsClick(int pos) {
                                                // Index 1 is the second button of the tip, the one
                                                // that opens the VIP center.
                                                if (pos == 1) {
                                                    Utils.goVipCenter(ChatTweetVBActivity.this, 0);
                                                }
                                            }
                                        });
                                    }
                                    return;
                                }
                                FileUtil.saveToMediaStore(new File(data), ChatTweetVBActivity.this);
                            }
                        });
                    });
                }

                @Override
                public void onFailed(String errorMsg) {
                    showToast(errorMsg);
                    runOnUiThread(() -> {
                        // Loading is closed on the UI thread after the failure toast.
                        dismissLoading();
                    });
                }
            });
        } else {
            dismissLoading();
        }
        return null;
    }

    /**
     * Crops into the shared cropPath file, so each crop overwrites the last. The backdrop
     * (pickType 0) is locked to 16:9 and capped at the measured cover size, or 1280x720 before
     * measurement. Avatars are locked to 1:1 and capped at 120x120. The result comes back through
     * onActivityResult with cropRequestCode.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);

        if (pickType == 0) {
            // Covers a crop started before adjustCoverHeight has run.
            if (cropWidth == -1 || cropHeight == -1) {
                cropWidth = 1280;
                cropHeight = 720;
            }
            UCrop.of(uri, Uri.fromFile(new File(cropPath)))
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(cropWidth, cropHeight)
                    .withOptions(options)
                    .start(this, cropRequestCode);
        } else {
            UCrop.of(uri, Uri.fromFile(new File(cropPath)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(120, 120)
                    .withOptions(options)
                    .start(this, cropRequestCode);
        }

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void initView() {
        // Registers this activity on the RxBus event bus.
        RxBus.get().register(this);
        // Resize mode plus the keyboard listener lets onKeyboardChange hide the bottom layout
        // while typing.
        ImmersionBar.with(this)
                .titleBar(getBinding().includeTitle.rootLl)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener((isKeyboardShowing, keyboardHeight) -> onKeyboardChange(isKeyboardShowing, keyboardHeight))
                .init();
        setTitleText(titleText);
        getBinding().includeTitle.rightTv.setText("生成视频");
        getBinding().includeTitle.rightTv.setTextColor(getColor(R.color.white));
        getBinding().includeTitle.rightTv.setBackgroundResource(R.drawable.rect_theme_30);

        //自动计算图片高度
        getBinding().contentFrame.post(this::adjustCoverHeight);
        getBinding().codeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAssistantToggled(buttonView, isChecked));
        getBinding().sendText.setOnClickListener(view -> onSubmitClick(view));
        getBinding().inputEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        getBinding().nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        chatAdapter = new ChatAdapter(this);
        chatAdapter.setItems(streamList);
        // Swipe-delete removes a message at once, with no confirmation, unlike the long-press
        // path. It then closes the swiped row.
        chatAdapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View widget, int position) {
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyItemRemoved(position);
                getBinding().recyclerView.resetSwipingView();
            }
        });

        // Tapping a message's avatar opens the role dialog for that message's role.
        chatAdapter.setOnChildClickListener(R.id.head_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View widget, int position) {
                DebugLogger.d("head_iv");
                StreamInfo streamInfo = chatAdapter.getItems().get(position);
                showRoleDialog(streamInfo);
            }
        });
        chatAdapter.setOnItemLongClickListener(this::confirmDeleteItem);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(chatAdapter);

        bindClickListeners();
        // Must be set before any crop, because startCrop and the role dialog both use it.
        cropPath = CommonConfig.getCropPath();

        // Registers the picker launcher that openImagePicker uses.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results from this activity's UCrop request.
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            if (pickType == 0) {
                // The backdrop now points at the crop file, and the resource image is cleared, so
                // refreshBackdrop and the seek bar treat it as the active image.
                backdropBean.imgId = -1;
                backdropBean.imgUrl = cropPath;
                Glide.with(this)
                        .load(backdropBean.imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(backdropBean.imgId)
                        .into(getBinding().backgroundImage);
            } else {
                // For avatars the crop is only previewed and marked as picked. It is copied into
                // the role file only after the dialog's confirm passes the picture check.
                hasPickedImage = true;
                Glide.with(this)
                        .load(cropPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.ic_role_def)
                        .into(headImageView);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Resets both avatar files to the default, as onBackClick does, then closes without
        // calling the superclass.
        FileUtil.saveBitmapToFile(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_role_def), Bitmap.CompressFormat.PNG, CommonConfig.getRoleLeftImagePath());
        FileUtil.saveBitmapToFile(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_role_def), Bitmap.CompressFormat.PNG, CommonConfig.getRoleRightImagePath());
        finish();
    }

}
