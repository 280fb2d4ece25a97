/*
 * Lets the user pick one video, preview it in the GSY player, choose a target format from a grid
 * and convert it. initView sets up the player, the picker launcher and the format adapter, then
 * opens the picker straight away. onPickResult stores the chosen media and rebuilds the player
 * through initVideoBuilderMode. The convert button goes through Utils.userTools to
 * ConvertListener, which reads the package-private player, adapter and selectedMedia fields.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextSelectAdapter2;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;

import app.binding.ActivityVideoFormatBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import app.log.DebugLogger;

public class VideoFormatActivity extends GSYBaseBVActivityDetail<SampleCoverVideo,ActivityVideoFormatBinding> {

    SampleCoverVideo player;
    private ImageView thumbImageView;
    /**
     * ConvertListener reads getSelectedExtension from this adapter to choose the output file's
     * suffix, so the selection made in onItemClick decides the target format.
     */
    TextSelectAdapter2 adapter;
    private final String title = "视频格式转换";
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Stays null until the picker returns a video. onConvertClick refuses to convert while it is
     * null, and getVideoOptionBuilder dereferences it, so the player must not be built before a
     * selection exists.
     */
    Media selectedMedia;

    private void onConvertClick(View view) {
        if (this.selectedMedia == null) {
            showToast("请选择视频");
        } else {
            // Conversion starts only when Utils.userTools invokes the listener's onLoginSuccess,
            // not directly from this click.
            Utils.userTools(this, new VideoFormatActivity$ConvertListener(this));
        }
    }

    private void onPickClick(View view) {
        pickVideo();
    }

    /**
     * If the storage permission is missing, the user is sent to the permission screen with a tip
     * and the method returns without opening the picker, so the user has to tap the switch text
     * again afterwards. The picker is limited to videos and to a single selection.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        adapter.updateSelection(position);
    }

    /**
     * Ignores any other result code and a null list. A non-empty list stops the current player
     * before the first item replaces selectedMedia. An empty list closes the screen only when
     * nothing was selected before, because there would be nothing to convert; otherwise the
     * earlier video is kept.
     */
    private void onPickResult(ActivityResult activityResult) {
        // result code the media picker returns with a selection
        if (activityResult.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> parcelableArrayListExtra = activityResult.getData().getParcelableArrayListExtra("select_result");
            if (parcelableArrayListExtra != null) {
                if (!parcelableArrayListExtra.isEmpty()) {
                    player.release();
                    this.selectedMedia = parcelableArrayListExtra.get(0);
                    initVideoBuilderMode();
                } else if (parcelableArrayListExtra.isEmpty() && this.selectedMedia == null) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }

    /**
     * Uses the same media path for the Glide thumbnail and the player URL. The title is the
     * media's name.
     */
    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        String videoPath = this.selectedMedia.path;
        DebugLogger.d("proxyUrl = " + videoPath);


        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbImageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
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
    protected void initView() {
        setupTitleBar(getBinding().titleInclude.titleLayout);
        setTitleText(title);


        RxBus.get().register(this);

        this.player = getBinding().videoPlayer;

        this.thumbImageView = new ImageView(this);
        this.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.player.setThumbImageView(this.thumbImageView);
        this.player.getTitleTextView().setVisibility(View.GONE);
        this.player.getBackButton().setVisibility(View.GONE);


        // The launcher must be assigned before pickVideo runs below, because pickVideo launches
        // through it.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);


        adapter = new TextSelectAdapter2();
        adapter.setNewData(DataManager.getInstance().getVideoFormats());
        adapter.setOnItemClickListener(this::onItemClick);
        // Shows the available formats in three columns.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recyclerView.setAdapter(adapter);

        // Opens the picker as soon as the screen is built. Without a selection the player is never
        // set up.
        pickVideo();


        getBinding().switchText.setOnClickListener(this::onPickClick);
        getBinding().videoText.setOnClickListener(this::onConvertClick);

    }


}
