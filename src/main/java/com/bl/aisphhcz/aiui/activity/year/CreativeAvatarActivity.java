/*
 * Builds an avatar editor screen. A photo picked from the device becomes the photo sticker on a
 * StickerView, decoration images and one text sticker are layered with it, and the composed view
 * is saved to the gallery as one bitmap. Tabs from DataManager switch between a decoration grid, a
 * font panel and a style grid; fonts and styles are requested when their tab is shown and no
 * adapter exists yet. Image stickers are kept in stickerMap by key (-1 for the photo, adapter
 * positions for decorations), so a new image for a key replaces the old one. Applying a style
 * uploads the photo, requests a stylized image and swaps it in as the photo sticker, caching URLs
 * in stylizedUrls until another photo is picked.
 */
package com.bl.aisphhcz.aiui.activity.year;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityCreativeAvatarBinding;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CreativeAvatarRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.CreativeAvatarStyleRVAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.FontListAdapter;
import com.bl.aisphhcz.ui.dialog.ColorPickerDialog;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UploadManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.network.bean.CreativeAvatarStyleBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.FontBean;
import com.bl.aisphhcz.network.bean.StylizeResultBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.DownloadUtil;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.colorpicker.ColorPickerListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreativeAvatarActivity extends BaseVBActivity<ActivityCreativeAvatarBinding> {
    private ActivityResultLauncher<Intent> pickerLauncher;
    private DurationSelectAdapter tabAdapter;
    private List<TextBean> avatarBeans = new ArrayList<>();
    /**
     * Set by pickImages before the picker opens and read back in the picker result: 0 makes the
     * picked file the main photo under key -1, 1 makes it the custom decoration under key 0.
     */
    private int pickType = 0;
    /**
     * Created by downloadImage on the first download that is not cached, then reused for later
     * downloads; dismissLoading closes it along with the base loading dialog.
     */
    SpinnerLoadingDialog loadingDialog6;
    /**
     * Tab models from DataManager; each tab's id (0, 1 or 2) picks the panel in showTabContent,
     * and the list size sets the tab grid's column count.
     */
    private List<TextBean> tabs;
    /**
     * Created on the first successful decoration response; position 0 holds the add-image cell
     * with id -999, and every other position doubles as that decoration's sticker key.
     */
    private CreativeAvatarRVAdapter avatarAdapter;
    //结果的图片会存留在这个上面
    private StickerView stickerView;
    /**
     * 关联图片键值map
     */
    final HashMap<Integer, Sticker> stickerMap = new HashMap<>();
    /**
     * Stays null until the font list loads; drawText treats a null adapter as no custom font and
     * leaves fontPath null.
     */
    private FontListAdapter fontAdapter;
    /**
     * 暂时保存对象
     */
    private TextSticker textSticker;
    /**
     * Also acts as the loaded flag: loadStyles only sends its request while this is still null.
     */
    private CreativeAvatarStyleRVAdapter styleAdapter;
    /**
     * Built on the first tap of the color row and only shown again on later taps, so the dialog
     * keeps its state between openings.
     */
    private ColorPickerDialog colorDialog;
    /**
     * 定义一个变量来保存用户选择的颜色
     */
    private int selectedColor = Color.WHITE;
    /**
     * Stays false until the dialog reports a selected color, so drawText uses theme_color rather
     * than the initial white of selectedColor.
     */
    private boolean colorChosen = false;
    /**
     * 初始化字体的大小
     */
    private int textSize = 15;
    /**
     * 图片提供者
     */
    private Media selectedMedia = null;
    /**
     * 图库保存的风格化后的图片地址
     */
    private HashMap<String, String> stylizedUrls = new HashMap<>();
    RecyclerView fontList;

    /**
     * Sets up the tab row, the picker result handler, the text input and size slider, then loads
     * the decoration grid and prepares the sticker view, and finally attaches the click listeners.
     */
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLl);
        getBinding().includeTitle.titleTv.setText("创意头像");
        fontList = getBinding().fontRv;

        // 初始化 TabAdapter (单次初始化)
        tabs = DataManager.getInstance().getStyleOptions();
        tabAdapter = new DurationSelectAdapter(com.bl.painting.R.layout.item_creative_avatar_tab);
        tabAdapter.setList(tabs);
        tabAdapter.setOnItemClickListener(this::onTabItemClick);
        getBinding().tabRv.setAdapter(tabAdapter);
        // One column per tab keeps all tabs in a single row; with three tabs the grid has three
        // columns.
        getBinding().tabRv.setLayoutManager(new GridLayoutManager(this, tabs.size()));


        // 注册 Picker 结果处理
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only this result code with data is handled; any other result, such as the
                    // picker being closed without a choice, leaves the screen as it was.
                    if (result.getResultCode() == 19901026 &&
                            result.getData() != null) {
                        ArrayList<Media> selectedList =
                                result.getData().getParcelableArrayListExtra("select_result");
                        if (selectedList == null || selectedList.isEmpty()) return;

                        // The picker is opened with max_select_count 1, so this loop normally runs
                        // once; with more items each later one would replace the earlier one under
                        // the same key.
                        for (int i = 0; i < selectedList.size(); i++) {
                            Media media = selectedList.get(i);
                            DBMaterialBean dbMaterialBean = new DBMaterialBean();
                            dbMaterialBean.setCorverurl(media.path);
                            dbMaterialBean.setLocalPath(media.path);
                            dbMaterialBean.setTitle(media.name);

                            /**
                             * 图片的选择
                             */
                            if (pickType == 0) {//选择主图
                                // applyStyle uploads selectedMedia, and stylizedUrls is cleared
                                // because every cached upload and style result in it belongs to
                                // the previous photo.
                                selectedMedia = media;
                                setImageFromPath(media.path, -1);
                                stylizedUrls.clear();
                                getBinding().addImageTv.setVisibility(View.GONE);
                            } else if (pickType == 1) {//选择装饰图片
                                // Key 0 matches the add-image cell's position, so deselecting that
                                // cell later removes this sticker through selectSticker(0).
                                setImageFromPath(media.path, 0);
                                // The add cell's bean is pointed at the picked file and its imgId
                                // reset, replacing the ic_add_image3 icon it held; deselecting
                                // puts the icon back.
                                TextBean textBean = avatarAdapter.getItem(0);
                                textBean.imgUrl = media.path;
                                textBean.imgId = 0;
                                avatarAdapter.notifyItemChanged(0);
                            }
                        }
                    }
                });

        // 监听文字输入
        getBinding().inputEt.setMaxLength(50);

        // Every edit redraws the text sticker from the whole input; afterTextChanged gives the
        // final text after the change is applied.
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugLogger.d("onTextChanged ::" + s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugLogger.d("afterTextChanged ::" + s.toString());

                drawText(s.toString());
            }
        });

        getBinding().captionSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The raw progress becomes both the minimum and maximum text size in drawText, so
                // the text is drawn at exactly this size, e.g. progress 15 gives size 15.
                textSize = progress;

                getBinding().captionSizeTv.setText(textSize + "");
                drawText(getBinding().inputEt.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the value at the end of a drag is saved to CommonSetting, not each
                // intermediate step.
                CommonSetting.instance().setSrtSize(textSize);

            }
        });

        // If this changes the slider value, the listener calls drawText before initStickerView has
        // run; while the input is empty and textSticker is null, drawText does nothing, so
        // stickerView is not needed yet.
        getBinding().captionSizeSb.setProgress(textSize);

        loadAvatarImages();

        initStickerView();

        setClickListeners();
    }

    /**
     * Requests the decoration image URLs and builds the grid: the add-image cell with id -999
     * comes first, then one cell per URL with ids 0, 1, 2 and so on, so a URL's id is one less
     * than its position, e.g. the third URL has id 2 and sits at position 3.
     */
    private void loadAvatarImages() {
        HttpClient.requestChatDisposable(this,
                "1086",
                "",
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        BaseNetBean<List<String>> baseBean = GsonUtils.buildGson().fromJson(
                                result, new TypeToken<BaseNetBean<List<String>>>() {
                                }.getType()
                        );
                        // A non-200 code or an empty URL list leaves the grid exactly as it was.
                        if (baseBean.getCode() == 200) {
                            List<String> imgUrls = baseBean.getData();
                            if (imgUrls == null || imgUrls.isEmpty()) {
                                return;
                            }
                            avatarBeans.clear();
                            TextBean textBean = new TextBean();
                            textBean.imgId = com.bl.painting.R.mipmap.ic_add_image3;
                            textBean.id = -999;

                            avatarBeans.add(textBean);
                            for (int i = 0; i < imgUrls.size(); i++) {
                                TextBean tempTextBean = new TextBean();
                                tempTextBean.imgUrl = imgUrls.get(i);
                                tempTextBean.id = i;
                                avatarBeans.add(tempTextBean);
                            }

                            // The adapter and its click listener are made only once; a later
                            // successful response refills avatarBeans but does not call setList
                            // again.
                            if (avatarAdapter == null) {
                                avatarAdapter = new CreativeAvatarRVAdapter();
                                avatarAdapter.setList(avatarBeans);
                                avatarAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    // Decorations need a photo first: with nothing in stickerMap
                                    // the tap opens the photo picker instead of toggling the cell.
                                    if (stickerMap.isEmpty()) {
                                        pickImages(0);
                                        showToast("请先选择头像图片");
                                        return;
                                    }
                                    // toggleSelected runs before the bean is read, so selected
                                    // already holds the new state: selected means add the
                                    // decoration, deselected means remove it.
                                    avatarAdapter.toggleSelected(position);
                                    TextBean textBean1 = avatarAdapter.getItem(position);
                                    if (textBean1.selected) {
                                        if (textBean1.id != -999) {
                                            // The adapter position is passed as the sticker key,
                                            // e.g. the cell at position 3 is stored under key 3.
                                            downloadImage(avatarAdapter.getItem(position).getImgUrl(), position);
                                        } else {
                                            pickImages(1);
                                        }
                                    } else {
                                        // Deselecting the add-image cell restores its icon; the
                                        // picked image it showed is removed by selectSticker
                                        // below.
                                        if (textBean1.id == -999) {
                                            textBean1.imgId = com.bl.painting.R.mipmap.ic_add_image3;
                                            avatarAdapter.notifyItemChanged(position);
                                        }
                                        selectSticker(position);
                                    }
                                });
                                getBinding().decorationRv.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                                getBinding().decorationRv.setAdapter(avatarAdapter);
                            }
                        }
                    }
                }
        );
    }

    /**
     * 选择图片
     *
     * @param type 0：是头像图，1：是形象图
     */
    private void pickImages(int type) {
        // pickType is stored before the permission check, so even when the permission flow is
        // shown instead, the next picker result still uses this type.
        pickType = type;
        // 权限检查
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            // Without the permission the picker is not opened; after the permission flow the user
            // has to trigger the pick again.
            Utils.goPermission(this, tips, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // Only one image is picked per launch, which the result handler relies on to fill a single
        // key.
        intent.putExtra("max_select_count",
                1);

        pickerLauncher.launch(intent);
    }

    private void setClickListeners() {
        // 批量设置点击监听
        getBinding().addImageTv.setOnClickListener(this::onPickPhotoClick);
        // Both the add-image prompt and the change-picture button open the picker for the main
        // photo.
        getBinding().changePictureTv.setOnClickListener(this::onPickBackgroundClick);
        getBinding().captionColorLl.setOnClickListener(this::showColorPicker);
        getBinding().tvApply.setOnClickListener(this::saveToGallery);
    }

    /**
     * 点击切换图片
     *
     * @param view
     */
    private void onPickBackgroundClick(View view) {
        pickImages(0);
    }

    /**
     * 移除该键对应的贴纸
     *
     * @param keyId
     */
    private void selectSticker(final int keyId) {
        // Only the view loses the sticker; the map entry is kept, and setStickerDrawable passes it
        // to remove again when the key later gets a new image.
        Sticker sticker = stickerMap.get(keyId);
        if (sticker != null) {
            stickerView.remove(sticker);
        }
    }


    /**
     * 点击照片事件
     *
     * @param view
     */
    private void onPickPhotoClick(View view) {
        pickImages(0);
    }

    /**
     * 用 Sticker 显示图片，替换该键原有的贴纸
     *
     * @param keyId
     */
    private void setStickerDrawable(final int keyId, Drawable drawable) {

        // Any sticker already under this key is passed to remove first, so each key holds one
        // sticker. The photo key -1 is added with addSticker(…, 0); every other key is added with
        // addSticker.
        Sticker oldSticker = stickerMap.get(keyId);
        if (oldSticker != null) {
            stickerView.remove(oldSticker);
        }

        // A null drawable, e.g. a file Drawable.createFromPath cannot decode, only removes the old
        // sticker and leaves the map entry pointing to it.
        if (drawable != null) {
            DrawableSticker newSticker = new DrawableSticker(drawable);
            stickerMap.put(keyId, newSticker);

            if (keyId == -1) {
                stickerView.addSticker(newSticker, 0);
            } else {
                stickerView.addSticker(newSticker);
            }
        }
    }

    /**
     * Configures the shared StickerView: two corner icons with their events, a transparent
     * background, editing unlocked and stickers constrained.
     */
    private void initStickerView() {
        stickerView = getBinding().stickerView;

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                com.xiaopo.flying.sticker.R.drawable.sticker_ic_scale_white_18dp),
                3);
        deleteIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this,
                        com.xiaopo.flying.sticker.R.drawable.sticker_ic_flip_white_18dp),
                1);
        zoomIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));

        stickerView.setBackgroundColor(getColor(com.bl.painting.R.color.transparent));

        // saveToGallery locks the view just for its snapshot and then sets it back to this
        // unlocked state.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // Each callback only writes a debug log; none of them changes stickerMap, textSticker or
        // the adapters.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerAdded");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerFlipped");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerDeleted");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerClicked");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                DebugLogger.d("onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerZoomFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                DebugLogger.d("onStickerTouchedDown");
            }
        });
    }

    /**
     * Marks the tapped tab, then swaps panels using the id of the bean at that position.
     */
    private void onTabItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        tabAdapter.setSelectedPosition(position);
        showTabContent(position);
    }

    private void showTabContent(int position) {
        TextBean curModel = tabAdapter.getItem(position);
        // Ids other than 0, 1 and 2 match no case and leave the panels unchanged.
        switch (curModel.id) {
            case 0: //装饰
                getBinding().decorationRv.setVisibility(View.VISIBLE);
                getBinding().typefaceLl.setVisibility(View.GONE);
                getBinding().stylesRv.setVisibility(View.GONE);

                break;
            case 1: //字体
                getBinding().decorationRv.setVisibility(View.GONE);
                getBinding().typefaceLl.setVisibility(View.VISIBLE);
                getBinding().stylesRv.setVisibility(View.GONE);
                // Only requests fonts while fontAdapter is null, so later visits to this tab just
                // show the loaded list.
                loadFonts();
                break;
            case 2: //风格
                getBinding().decorationRv.setVisibility(View.GONE);
                getBinding().typefaceLl.setVisibility(View.GONE);
                getBinding().stylesRv.setVisibility(View.VISIBLE);

                loadStyles();
                break;
        }
    }

    /**
     * Because styleAdapter is only created in onSuccess, a request that does not succeed leaves it
     * null and the next visit to the tab requests again.
     */
    private void loadStyles() {

        if (styleAdapter == null) {
            DataManager.getInstance()
                    .loadAvatarStyles(CreativeAvatarActivity.this,
                            new ListCallback<BaseNetBean<List<CreativeAvatarStyleBean>>>() {
                                @Override
                                public void onSuccess(BaseNetBean<List<CreativeAvatarStyleBean>> response) {
                                    styleAdapter = new CreativeAvatarStyleRVAdapter();
                                    styleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                            // The click reads from the response list rather than
                                            // the adapter; both were filled from the same
                                            // response.getData().
                                            CreativeAvatarStyleBean bean = response.getData().get(position);
                                            applyStyle(bean);
                                        }
                                    });
                                    styleAdapter.setList(response.getData());
                                    getBinding().stylesRv.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                                    getBinding().stylesRv.setAdapter(styleAdapter);
                                }
                            });
        }

    }

    /**
     * Resolves a style in up to three steps, cheapest first: a cached stylized URL for this style,
     * else the photo's cached upload URL, else a fresh upload followed by the stylize request. For
     * example, the first style tapped uploads, a second style reuses that upload, and going back
     * to the first style only reloads its preview.
     */
    private void applyStyle(CreativeAvatarStyleBean bean) {

        // The photo is the first entry any path can put into stickerMap, so passing this check
        // means selectedMedia has been set.
        if (stickerMap.isEmpty()) {
            pickImages(0);
            showToast("请先选择头像图片");
            return;
        }

        // Style results are cached by style name and uploads by local photo path in the same map;
        // picking a new photo clears both kinds.
        String localUrl = stylizedUrls.get(bean.getDictName());
        if (StringUtil.isNotEmpty(localUrl)) {
            loadPreviewImage(localUrl);
            return;
        }
        localUrl = stylizedUrls.get(selectedMedia.path);
        if (StringUtil.isNotEmpty(localUrl)) {
            requestStylize(localUrl, bean.getDictName());
            return;
        }
        // A random UUID is passed to each upload, so retrying the same photo creates a new upload.
        // A failed upload is logged and shown as a toast; no loading dialog was opened.
        UUID uuid = UUID.randomUUID();
        // Captured so a late reply for an earlier photo is still cached under its own path but
        // only stylized if that photo is still the selected one.
        final String uploadPath = selectedMedia.path;
        UploadManager.getInstance(this).uploadAiDraw(CreativeAvatarActivity.this, uploadPath, uuid.toString(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        DebugLogger.d(result);
                        stylizedUrls.put(uploadPath, result);
                        if (selectedMedia != null && uploadPath.equals(selectedMedia.path)) {
                            requestStylize(result, bean.getDictName());
                        }
                    }

                    @Override
                    public void onFailed(String info) {
                        DebugLogger.d(info);
                        showToast(info);
                    }
                });
    }

    /**
     * Sends the uploaded image URL and style name with the loading dialog up; both callbacks
     * dismiss it, and a status of 1 caches picUrl under the style name and shows it.
     */
    private void requestStylize(String imgUrl, String styleName) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("imgUrl", imgUrl);
        param.put("styleName", styleName);
        this.showLoading("请稍后...");
        HttpClient.requestChatDisposableWithBean(
                this,
                "1087",
                param,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        BaseNetBean<StylizeResultBean> resultBean = GsonUtils.buildGson().fromJson(
                                result, new TypeToken<BaseNetBean<StylizeResultBean>>() {
                                }.getType()
                        );
                        // A null body, missing data or any status other than 1 shows the failure
                        // toast and keeps the current photo sticker.
                        if (resultBean != null && resultBean.getData() != null && resultBean.getData().getStatus() == 1) {
                            stylizedUrls.put(styleName, resultBean.getData().getPicUrl());
                            loadPreviewImage(resultBean.getData().getPicUrl());
                        } else {
                            showToast("风格化失败");
                        }
                    }

                    @Override
                    public void onFailed(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                }
        );


    }

    /**
     * Glide draws the image into bgIv3 and, through onResourceReady, also replaces the photo
     * sticker under key -1 with the same drawable; returning false lets Glide still set its
     * target.
     */
    private void loadPreviewImage(String picUrl) {

        Glide.with(this)
                .load(picUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load nothing replaces the current photo sticker and no
                        // message is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setStickerDrawable(-1, resource);
                        return false;
                    }
                })
                .into(getBinding().bgIv3);
    }

    private void showColorPicker(View view) {
        if (colorDialog == null) {

            // The dialog opens on colorPrimary, not on the last selected color.
            colorDialog = new ColorPickerDialog(this,
                    getResources().getColor(com.bl.painting.R.color.colorPrimary),
                    false,
                    colorPickListener).show();
        } else {
            colorDialog.show();
        }
    }

    /**
     * Only onColorSelected acts; live changes and cancel leave the text color as it was.
     */
    private ColorPickerListener colorPickListener = new ColorPickerListener() {

        @Override
        public void onCancel(ColorPickerDialog dialog) {
        }

        @Override
        public void onColorSelected(ColorPickerDialog dialog, int colorInt) {
            DebugLogger.d(colorDialog.getHexColor());
            selectedColor = colorInt;
            colorChosen = true;
            getBinding().fontColorIv.setBackgroundColor(selectedColor);
            // The text is redrawn at once so the new color shows on the current input.
            drawText(getBinding().inputEt.getText().toString());
        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int colorInt) {
        }
    };

    /**
     * 显示Fonts
     */
    private void loadFonts() {
        // Like loadStyles, the request runs only while fontAdapter is null; a response arriving
        // after the screen starts finishing is dropped.
        if (fontAdapter == null) {
            FontManager.getInstance().loadFontList(this, new ListCallback<BaseNetListBean<FontBean>>() {
                @Override
                public void onSuccess(BaseNetListBean<FontBean> response) {
                    if (fontList != null && !isFinishing()) {
                        if (response != null && response.getCode() == 200) {

                            fontAdapter = new FontListAdapter();
                            // The URL prefix is handed to the adapter, whose selected full URL
                            // drawText uses to download a missing font file.
                            fontAdapter.setUrlPrefix(response.getData().getPrefixUrl());
                            fontAdapter.setList(response.getData().getList());
                            fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    DebugLogger.d(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                                    fontAdapter.setSelectedPosition(position);
                                    // Picking a font redraws the current text at once, downloading
                                    // the font first if its file is not on disk yet.
                                    drawText(getBinding().inputEt.getText().toString());
                                }
                            });
                            // 初始化 RecyclerView
                            fontList.setAdapter(fontAdapter);
                            fontList.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                            // Each cell gets 10dp on its left and top and none on the right or
                            // bottom; this runs once because the adapter is only built once.
                            fontList.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    int offset = Utils.dip2px(CreativeAvatarActivity.this, 10.0F);
                                    outRect.set(offset, offset, 0, 0);
                                }
                            });
                            fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition()); // 恢复保存的选中位置
                        }
                    }
                }
            });
        }
    }

    /**
     * 绘制文字贴纸，字体未下载时先下载
     *
     * @param text
     */
    private void drawText(String text) {

        // fontPath stays null until the font list has loaded, and the text then keeps the
        // sticker's current typeface.
        String fontPath = null;

        if (fontAdapter != null) {
            fontPath = CommonConfig.getFontPath() + fontAdapter.getSelectedFileName();
            DebugLogger.d(fontAdapter.getSelectedFontName());
            DebugLogger.d(fontPath);
            DebugLogger.d(!FileUtil.isExist(fontPath));
            // When a font is selected but its file is missing, drawing waits: the font is
            // downloaded and drawText calls itself with the same text, which now finds the file
            // and falls through. If the download fails, nothing is drawn for this edit.
            if (!StringUtil.isEmpty(fontAdapter.getSelectedFontName()) && !FileUtil.isExist(fontPath)) {
                showLoading("请稍后...");
                FontManager.getInstance().downloadFont(
                        fontAdapter.getSelectedFullUrl(),
                        fontAdapter.getSelectedFileName(),
                        new FileExporter.ExportCallback() {
                            @Override
                            public void onSuccess(String path) {
                                dismissLoading();
                                drawText(text);
                            }

                            @Override
                            public void onError(String message) {
                                dismissLoading();
                                showToast(message);
                            }
                        });
                return;
            }
        }
        if (StringUtil.isNotEmpty(text)) {
            // Created on first use and reused, so there is at most one text sticker; it is kept
            // outside stickerMap and is not affected by the image keys.
            if (textSticker == null) {
                textSticker = new TextSticker(this);
                stickerView.addSticker(textSticker);

            }

            // Without an existing font file the sticker keeps whatever typeface it already had.
            if (StringUtil.isNotEmpty(fontPath) && FileUtil.isExist(fontPath)) {
                Typeface typeface = Typeface.createFromFile(fontPath);
                textSticker.setTypeface(typeface);
            }

            textSticker.setText(text);

            // Equal minimum and maximum sizes pin the text to textSize instead of letting the
            // sticker scale it between two bounds.
            textSticker.setMaxTextSize(textSize);
            textSticker.setMinTextSize(textSize);
            // Until a color is chosen, the text is drawn in theme_color.
            if (colorChosen) {
                textSticker.setTextColor(selectedColor);
            } else {
                textSticker.setTextColor(getColor(com.bl.painting.R.color.theme_color));
            }
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);

            stickerView.invalidate();
            textSticker.resizeText();

        } else if (textSticker != null) {
            stickerView.remove(textSticker);
            textSticker = null;
        }

    }

    /**
     * 下载图片
     *
     * @param downloadUrl 下载地址
     */
    private void downloadImage(String downloadUrl, int layerId) {

        // Negative layer ids are rejected, which keeps the photo key -1 out of this path.
        if (downloadUrl == null || downloadUrl.isEmpty() || layerId < 0) {
            showToast("无效的输入参数");
            return;
        }
        // The cached file is the name extracted from the URL plus .png under
        // CommonConfig.getImagePath(); the download below writes to that same directory and name,
        // so tapping the same decoration again loads the file without downloading.
        String imgPath = buildImagePath(downloadUrl);
        boolean exists = FileUtil.isExist(imgPath);
        //判断文件是否存在
        if (exists) {
            //加载图片
            setImageFromPath(imgPath, layerId);

            return;
        }

        try {
            // Created once and reused; later downloads only change its text.
            if (loadingDialog6 == null) {
                synchronized (this) {
                    if (loadingDialog6 == null) {
                        loadingDialog6 = new SpinnerLoadingDialog(this);
                    }
                }
            }
            loadingDialog6.showWithText("下载中:0%");
            final String targetPath = imgPath;
            DownloadUtil.get()
                    .download(
                            new java.net.URL(downloadUrl),
                            CommonConfig.getImagePath(),
                            toPngFileName(downloadUrl),
                            new DownloadUtil.OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(java.io.File file) {
                                    // Download callbacks are posted with runOnUiThread before they
                                    // touch the dialog, toasts or sticker view.
                                    runOnUiThread(
                                            () -> {
                                                handleSuccess(file,
                                                        targetPath,
                                                        layerId);
                                            });
                                }

                                @Override
                                public void onDownloading(final int progress) {
                                    runOnUiThread(
                                            () -> {
                                                updateProgress(progress);
                                            });
                                }

                                @Override
                                public void onDownloadFailed(final Exception e) {
                                    runOnUiThread(
                                            () -> {
                                                handleFailure(e);
                                            });
                                }

                                private void handleSuccess(java.io.File file, String image,
                                                           int layerId) {
                                    // The sticker is loaded from targetPath, which names the same
                                    // file the download was asked to write.
                                    setImageFromPath(image, layerId);
                                    dismissLoading();
                                }

                                private void handleFailure(Exception e) {

                                    dismissLoading();
                                    showToast("下载失败");
                                    DebugLogger.e(e.getMessage());
                                }

                                private void updateProgress(int progress) {
                                    // Progress updates are dropped once the activity is finishing.
                                    if (!isFinishing()) {
                                        if (loadingDialog6 != null)
                                            loadingDialog6.showWithText("下载中:" + progress + "%");
                                    }
                                }
                            });
        } catch (Exception e) {
            // A malformed address makes the java.net.URL constructor throw, which is reported here
            // with a toast.
            DebugLogger.d(e.getMessage());
            showToast("下载请求失败");
        }
    }

    @NonNull
    private static String toPngFileName(String downloadUrl) {
        // The .png suffix is added to whatever name FileUtil extracts, so the same URL always maps
        // to the same file name.
        return FileUtil.extractFileNameByPath(downloadUrl) + ".png";
    }

    private String buildImagePath(String downloadUrl) {
        final String fileName = toPngFileName(downloadUrl);

        return CommonConfig.getImagePath() + fileName;
    }

    private void setImageFromPath(String imgPath, int layerId) {
        // Drawable.createFromPath returns null for a file it cannot decode, and setStickerDrawable
        // then only removes the old sticker for this key.
        setStickerDrawable(layerId, Drawable.createFromPath(imgPath));
    }

    @Override
    public void dismissLoading() {
        // Extends the base dismissal so every dismissLoading call in this class also closes the
        // download dialog; that part is skipped while finishing.
        super.dismissLoading();

        if (!isFinishing()) {
            if (loadingDialog6 != null) {
                loadingDialog6.dismissDialog();
            }
        }
    }

    /**
     * Uses the same storage permission gate as pickImages; without it nothing is saved and the
     * permission flow is shown.
     */
    private void saveToGallery(View view) {
        // 权限检查
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于存储照片，请同意授予权限!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, tips, permissions);
            return;
        }
        // 导出图片前后切换贴纸视图状态
        stickerView.setLocked(true);
        FileUtil.saveImageToGallery2(this, stickerView.createBitmap());
        stickerView.setLocked(false);
        showToast("成功保存到相册");
    }

}
