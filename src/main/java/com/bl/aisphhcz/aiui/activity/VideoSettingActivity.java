/*
 * Lets the user choose a video aspect ratio and subtitle on/off state, font, size and colour,
 * saves each choice through CommonSetting and FontManager, and asks the server for a preview image
 * drawn in the chosen style. initView restores the saved settings into the controls, builds the
 * ratio list from DataManager and starts the font list load; most subtitle actions do their work
 * only once that load has created fontAdapter. Ratio taps and the preview and save buttons write
 * settings before calling applySubtitleStyle, which reads them back from CommonSetting, and each
 * of them posts a "refresh" event on RxBus. A successful preview request stores the returned image
 * path under "video_preview" and shows it in the thumbnail.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.DebugLogger;

import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.adapter.recyclerview.FontListAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.RatioAdapter;
import com.bl.aisphhcz.ui.dialog.ColorPickerDialog;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.FontBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.colorpicker.ColorPickerListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bl.app.manager.Callbacks.ListCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

// 设置
public class VideoSettingActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    private LinearLayout rootLayout;
    private TextView titleText;
    private RecyclerView radioRecyclerView;
    private RecyclerView fontRecyclerView;
    private SeekBar captionSizeSeekBar;
    private TextView captionSizeText;
    private ImageView switchImage;

    /**
     * Replaced in initView by DataManager's ratio list; the ratio adapter shows this list and its
     * positions are the values saved as the video ratio position.
     */
    private List<TextBean> textBeans = new ArrayList<>();

    private LinearLayout captionLayout;
    private SampleCoverVideo videoPlayer;
    private ImageView captionColorImage;
    private ImageView thumbImage;
    /**
     * Parsed from the "video_preview" preference in initView; when it is null, no playback is
     * started and the player gets an empty URL and title.
     */
    private DBWorkInfo workInfo;

    /**
     * Working copy of the subtitle switch: toggling changes only this field and the visibility of
     * views, and it is saved only by a ratio tap, preview or save.
     */
    private boolean subtitleEnabled = true;
    /**
     * Working copy of the subtitle size; initView overwrites the default from CommonSetting, and
     * the seek bar updates it on every move.
     */
    private int fontSize = 30;
    private TextView previewTextView;
    private RatioAdapter radioAdapter;
    /**
     * Stays null until the font list request succeeds with code 200; every caller checks it before
     * reading font selections.
     */
    private FontListAdapter fontAdapter;

    private ColorPickerDialog colorPickerDialog;

    private View saveView;
    private View previewView;
    private View captionColorLayoutView;
    private View switchView;

    /**
     * Passes no extras; the screen restores all of its state from CommonSetting and the
     * preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoSettingActivity.class);
        context.startActivity(intent);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        captionSizeSeekBar = findViewById(R.id.caption_size_sb);
        radioRecyclerView = findViewById(R.id.rv_radio);
        fontRecyclerView = findViewById(R.id.rv_font);
        captionSizeText = findViewById(R.id.caption_size_tv);
        switchImage = findViewById(R.id.m_switch_iv);
        captionLayout = findViewById(R.id.caption_ll);
        videoPlayer = findViewById(R.id.video_player);
        captionColorImage = findViewById(R.id.caption_color_iv);
        previewTextView = findViewById(R.id.tv_preview);
        // These two lookups use the same ids as switchImage and previewTextView, so the listeners
        // below sit on those same views.
        switchView = findViewById(R.id.m_switch_iv);
        previewView = findViewById(R.id.tv_preview);
        saveView = findViewById(R.id.tv_save);
        captionColorLayoutView = findViewById(R.id.caption_color_ll);

        // All four listeners end in handleClick, which tells the buttons apart by view id.
        switchView.setOnClickListener(this::handleSwitchClick);
        previewView.setOnClickListener(this::handlePreviewClick);
        saveView.setOnClickListener(this::handleSaveClick);
        captionColorLayoutView.setOnClickListener(this::handleCaptionColorClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Left empty, so the full-screen button does nothing on this screen.
     */
    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void initVideo2() {
        super.initVideo2();
        // Playback starts right after the base class has set up the player, when a work is stored.
        if (workInfo != null) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        thumbImage = findViewById(R.id.iv);
        setupTitleBarDark(rootLayout);
        titleText.setText("视频设置");

        // The saved switch state drives the caption controls, the thumbnail and the preview button
        // together: all three are shown when it is on and removed from layout (GONE) when it is
        // off.
        subtitleEnabled = CommonSetting.instance().getIsSrt();
        int srtSize = CommonSetting.instance().getSrtSize();
        fontSize = srtSize;

        switchImage.setImageResource(subtitleEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        captionLayout.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);
        thumbImage.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);
        previewTextView.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);

        // Label and progress are set before the listener is attached, so setting the saved size
        // here does not run onProgressChanged.
        captionSizeText.setText("" + srtSize);
        captionSizeSeekBar.setProgress(srtSize);
        captionSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the bar only changes the field and the label; the value is saved when the
                // finger lifts, and the preview is not re-requested.
                fontSize = progress;
                captionSizeText.setText("" + fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommonSetting.instance().setSrtSize(fontSize);
            }
        });

        // The saved ratio position is applied as an index into this list, both for the selection
        // here and in applySubtitleStyle.
        textBeans = DataManager.getInstance().getRatioList();

        int videoRadioPosition = CommonSetting.instance().getVideoRadioPosition();

        radioAdapter = new RatioAdapter();
        radioAdapter.setList(textBeans);
        radioAdapter.setSelectedPosition(videoRadioPosition);
        radioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Settings are saved and the refresh event is posted even when fonts have not
                // loaded yet; only the preview request is skipped then, behind a toast.
                radioAdapter.setSelectedPosition(position);
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());

                // Unlike preview and save, a ratio tap saves the font position but does not copy
                // the font name and code into FontManager.
                if (fontAdapter != null) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                }

                CommonSetting.instance().setIsSrt(subtitleEnabled);
                CommonSetting.instance().setSrtSize(fontSize);
                RxBus.get().post("refresh", new CustomDialog("srt"));

                if (fontAdapter == null) {
                    showToast("字体加载中，请稍后...");
                    return;
                }

                applySubtitleStyle(false);
            }
        });

        radioRecyclerView.setAdapter(radioAdapter);
        radioRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        radioRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8 dp gap to the right of each ratio item in the horizontal row.
                outRect.set(0, 0, Utils.dip2px(VideoSettingActivity.this, 8), 0);
            }
        });
        loadFontList();

        String imgUrl = (String) SPUtils.get("video_preview", "");
        // The same stored string is read as JSON for workInfo and then used as the thumbnail
        // address when not empty.
        workInfo = GsonUtils.jsonToBean(imgUrl, DBWorkInfo.class);
        if (!StringUtil.isEmpty(imgUrl)) {
            // Integer.MIN_VALUE is Glide's original-size marker, so the image is sized to the
            // screen width while keeping its own height.
            Glide.with(this)
                    .load(imgUrl)
                    .override(BaseApplication.screenWidth, Integer.MIN_VALUE)
                    .into(thumbImage);
        }

        // Color.parseColor throws IllegalArgumentException on a malformed string; the catch logs
        // it and the swatch keeps its layout background.
        try {
            String srtColor = CommonSetting.instance().getSrtColor2();
            if (StringUtil.isNotEmpty(srtColor)) {
                captionColorImage.setBackgroundColor(Color.parseColor(srtColor));
            }
        } catch (Exception e) {
            DebugLogger.e("initFont", e.getMessage());
        }
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // With no stored work the URL is empty, so the player has nothing to play.
        String proxyUrl = workInfo != null ? workInfo.getWorksCachePath() : "";
        DebugLogger.d("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo != null ? workInfo.getTitle() : "")
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // The show type is static for the whole video library, so it is set back to 0 when this
        // screen closes.
        GSYVideoType.setShowType(0);
    }

    private void loadFontList() {
        FontManager.getInstance().loadFontList(this, new ListCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> data) {
                // The callback may come after the activity has started finishing; then the result
                // is dropped and fontAdapter stays null.
                if (fontRecyclerView == null || isFinishing()) {
                    return;
                }
                // Any other code, or a null result, leaves fontAdapter null, so preview and save
                // show the "字体异常" toast and ratio taps show the loading toast.
                if (data != null && data.getCode() == 200) {
                    fontAdapter = new FontListAdapter();
                    fontAdapter.setUrlPrefix(data.getData().getPrefixUrl());
                    fontAdapter.setList(data.getData().getList());
                    fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Selecting a font only marks it in the adapter; it is saved by a
                            // ratio tap, preview or save.
                            DebugLogger.d(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                            fontAdapter.setSelectedPosition(position);
                        }
                    });
                    fontRecyclerView.setAdapter(fontAdapter);
                    // Fonts sit in a four-column grid, each cell offset 12 dp from the left and
                    // top.
                    fontRecyclerView.setLayoutManager(new GridLayoutManager(VideoSettingActivity.this, 4));
                    fontRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int spaceSize = Utils.dip2px(VideoSettingActivity.this, 12);
                            outRect.set(spaceSize, spaceSize, 0, 0);
                        }
                    });
                    // After the saved font is selected, a preview is requested at once with the
                    // saved settings, without closing the screen.
                    fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
                    applySubtitleStyle(false);
                }
            }
        });
    }

    private void handleSwitchClick(View view) {
        handleClick(view);
    }

    private void handlePreviewClick(View view) {
        handleClick(view);
    }

    private void handleSaveClick(View view) {
        handleClick(view);
    }

    private void handleCaptionColorClick(View view) {
        handleClick(view);
    }

    /**
     * Switch, preview and save share one rule: settings saved to CommonSetting are what
     * applySubtitleStyle sends, so the fields are written before any request is made.
     */
    private void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.m_switch_iv) {
            // A toggle is not saved here; leaving without preview, save or a ratio tap keeps the
            // old saved state.
            subtitleEnabled = !subtitleEnabled;
            switchImage.setImageResource(subtitleEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
            captionLayout.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);
            thumbImage.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);
            previewTextView.setVisibility(subtitleEnabled ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.tv_preview) {
            // Preview saves everything and requests a new image but keeps the screen open.
            CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
            if (fontAdapter != null) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontManager.getInstance().setName(fontAdapter.getSelectedName());
            }
            CommonSetting.instance().setIsSrt(subtitleEnabled);
            CommonSetting.instance().setSrtSize(fontSize);
            RxBus.get().post("refresh", new CustomDialog("srt"));
            applySubtitleStyle(false);
        } else if (v.getId() == R.id.tv_save) {
            CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
            if (fontAdapter != null) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                FontManager.getInstance().setName(fontAdapter.getSelectedName());
            }
            CommonSetting.instance().setIsSrt(subtitleEnabled);
            CommonSetting.instance().setSrtSize(fontSize);
            RxBus.get().post("refresh", new CustomDialog("srt"));
            // With subtitles on, the screen closes only after the preview request succeeds, and
            // stays open if it fails; with subtitles off it closes at once without a request.
            if (subtitleEnabled) {
                applySubtitleStyle(true);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.caption_color_ll) {
            // onColorSelected reads the hex colour from this field, so it must hold the shown dialog
            // before the user confirms. The picker opens at colorPrimary.
            colorPickerDialog = new ColorPickerDialog(this,
                    getResources().getColor(R.color.colorPrimary), false, colorPickerListener).show();
        }
    }

    // 按当前字幕设置请求预览图，成功后可关闭页面
    public void applySubtitleStyle(boolean finishOnSuccess) {
        // Needs fonts loaded, since the font name and code come from the adapter's current
        // selection, while size, colour and ratio are read back from CommonSetting.
        if (fontAdapter != null) {
            showLoading("请稍后...");
            Map<String, Object> fontParams = new HashMap<>();
            fontParams.put("fontSize", CommonSetting.instance().getSrtSize());
            fontParams.put("fontColor", CommonSetting.instance().getSrtColor());
            fontParams.put("fontName", fontAdapter.getSelectedName());
            fontParams.put("fontCode", fontAdapter.getSelectedCode());
            // Position, shadow and box are fixed values sent with every request, not user
            // settings.
            fontParams.put("fontPosition", 25);
            fontParams.put("shadow", "false");
            fontParams.put("box", "true");

            Map<String, Object> bodyParams = new HashMap<>();
            bodyParams.put("fontParam", fontParams);
            // Assumes the saved ratio position is a valid index into DataManager's list; get
            // throws for a position outside it.
            bodyParams.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
            HttpClient.requestChatDisposableWithBean(this, "1069", bodyParams, new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    // The reply is parsed as a BaseNetBean carrying a WorkTaskBean3, whose server
                    // path becomes both the stored "video_preview" value and the new thumbnail.
                    BaseNetBean netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean3>>() {
                    }.getType());
                    SPUtils.put("video_preview", ((WorkTaskBean3) netBean.getData()).getServerPath());
                    Glide.with(VideoSettingActivity.this)
                            .load(((WorkTaskBean3) netBean.getData()).getServerPath())
                            .override(BaseApplication.screenWidth, Integer.MIN_VALUE)
                            .into(thumbImage);
                    // finishOnSuccess is true only from the save button, so preview and ratio taps
                    // keep the screen open.
                    if (finishOnSuccess) {
                        finish();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // On failure only the loading view is removed; the screen stays open even when
                    // called from save.
                    dismissLoading();
                }
            });
        } else {
            showToast("字体异常");
        }
    }

    /**
     * Only a confirmed selection has an effect; cancelling and live colour changes are ignored.
     */
    private ColorPickerListener colorPickerListener = new ColorPickerListener() {
        @Override
        public void onCancel(ColorPickerDialog dialog) {
        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {
        }

        @Override
        public void onColorSelected(ColorPickerDialog dialog, int selete_color) {
            String colorRBGString = colorPickerDialog.getHexColor();
            DebugLogger.d(colorRBGString);
            // The hex string is saved as the subtitle colour at once, with no new preview request,
            // and the swatch takes the chosen int colour.
            CommonSetting.instance().setSrtColor(colorRBGString);
            captionColorImage.setBackgroundColor(selete_color);
        }
    };
}
