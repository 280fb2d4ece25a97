/*
 * Previews a stored work in a player and lets the user choose a background video from a server
 * list. initView reads the work from the video_preview preference, builds the player if it parses,
 * and requests the backdrop list. The response fills a horizontal RecyclerView and preselects the
 * saved backdrop, or else the first item. Tapping an item marks it selected and shows its image.
 * Applying it saves right away when its file is already on disk, otherwise it downloads the file
 * first and SetBackdropCallback finishes the same save. Either way the item is stored as JSON
 * under BACKGROUND_VIDEO and a VIDEO_BACKDROP refresh is posted on RxBus.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityVideoBackdropSettingBinding;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.log.DebugLogger;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoBackdropRVAdapter;
import com.bl.app.manager.DownloadManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetListBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.lang.reflect.Type;
import java.util.HashMap;

import androidx.annotation.NonNull;

/**
 * 视频背景设置
 */
public class VideoBackdropSettingActivity extends GSYBaseBVActivityDetail<SampleCoverVideo,ActivityVideoBackdropSettingBinding> {

    /**
     * Null until the list request succeeds with code 200; onSetClick guards against that.
     */
    VideoBackdropRVAdapter adapter;
    SampleCoverVideo player;
    private ImageView thumbView;
    private LinearLayoutManager layoutManager;
    /**
     * getVideoOptionBuilder reads this without a null check, so the player is only initialized
     * when parsing produced a value.
     */
    private DBWorkInfo workInfo;

    /**
     * The adapter holds the selection, and onSetClick reads it back through getSelectedItem. This
     * runs for taps and for the automatic preselection after loading.
     */
    private void previewItem(int pos) {
        VideoBackdropBean item = adapter.getItem(pos);
        adapter.setSelectedPosition(pos);
        Glide.with(this).load(item.getUrl()).into(getBinding().bgImage);
    }

    private void onSetClick(View view) {
        if (adapter == null || adapter.getSelectedItem() == null) {
            showToast("请选择背景");
            return;
        }
        VideoBackdropBean selectedItem = adapter.getSelectedItem();
        // The file path is built from the item, so a backdrop downloaded earlier is reused with no
        // network call, and that path becomes localPath.
        if(FileUtil.isExist(selectedItem.getUniqueNoAndNameExtensionPath())){
            selectedItem.setLocalPath(selectedItem.getUniqueNoAndNameExtensionPath());
            SPUtils.put("BACKGROUND_VIDEO",GsonUtils.beanToJson(selectedItem));
            CustomDialog rxPayload = new CustomDialog("VIDEO_BACKDROP");
            // 发送事件（码和负载）
            RxBus.get().post("refresh", rxPayload);
            dismissLoading();
            showToast("设置成功");
            finish();
        }else{
            showLoading("请稍后...");
            // Downloads into the background-video cache folder under the item's name without
            // extension. SetBackdropCallback then performs the same save, event and finish as the
            // branch above.
            DownloadManager.getInstance().downloadFile(selectedItem.getUrl(),CommonConfig.getCacheTempImageBackgroundVideoPath(),selectedItem.getUniqueNoAndNameNoExtension(),new SetBackdropCallback(this, selectedItem));
        }
    }


    private void loadBackdropList() {
        HashMap<String ,Object> params=new HashMap<>();
        // A page size of 999 on page 1 fetches the whole list in a single request.
        params.put("pageNo",1);
        params.put("pageSize",999);
        HttpClient.requestChatDisposableWithBean(this, "1076", params,new ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // The response can arrive after the screen has closed; a null binding or a
                // finishing activity stops all UI work.
                if(getBinding()==null||VideoBackdropSettingActivity.this.isFinishing())return;
                // The TypeToken keeps the generic element type so Gson builds VideoBackdropBean
                // items rather than untyped maps.
                Type objectType = new TypeToken<BaseNetListBean<VideoBackdropBean>>(){}.getType();
                BaseNetListBean<VideoBackdropBean> result = GsonUtils.buildGson().fromJson(data, objectType);
                if (result != null) {
                    if (result.getCode() == 200) {
                        // A new adapter is created for each successful response and stored in the
                        // field that previewItem and onSetClick use.
                        adapter = new VideoBackdropRVAdapter();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                previewItem(position);
                            }
                        });
                        adapter.setList(result.getData().getList());
                        getBinding().recyclerView.setAdapter(adapter);
                        layoutManager = new LinearLayoutManager(VideoBackdropSettingActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        getBinding().recyclerView.setLayoutManager(layoutManager);

                        // The saved backdrop is matched against the list items. If it is not
                        // found, the first item is previewed instead, and an empty list leaves
                        // nothing selected.
                        VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean((String) SPUtils.get("BACKGROUND_VIDEO","{}"), VideoBackdropBean.class);
                        int itemPosition = adapter.getItemPosition(videoBackdropBean);
                        if (itemPosition != RecyclerView.NO_POSITION) {
                            // An offset of 0 scrolls the saved item to the start edge of the
                            // horizontal list.
                            layoutManager.scrollToPositionWithOffset(itemPosition, 0);
                            previewItem(itemPosition);
                        } else if (!adapter.getData().isEmpty()) {
                            previewItem(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs no extras, since the work comes from preferences and the backdrops come from the
     * server.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoBackdropSettingActivity.class));
    }


    private void bindListeners() {
        getBinding().applyText.setOnClickListener(this::onSetClick);
    }

    private void initPlaceholder() {
    }

    @Override
    public void initVideoBuilderMode() {
        super.initVideoBuilderMode();
    }
    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return player;
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        getBinding().includeTitle.titleTv.setText("视频背景");
        player = getBinding().videoPlayer;
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // This sets the player show type globally. onDestroy resets it to the default so later
        // screens are unaffected.
        GSYVideoType.setShowType(4);


        // If this parse yields null, the player is never initialized, which keeps
        // getVideoOptionBuilder from reading a null workInfo.
        workInfo = GsonUtils.jsonToBean((String) SPUtils.get("video_preview",""), DBWorkInfo.class);

        if (workInfo != null) {
            initVideoBuilderMode();
        }


        bindListeners();
        loadBackdropList();
        initPlaceholder();
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // Plays the work's cached file and uses its cover URL for the thumbnail, looping like the
        // extraction screen's preview.
        String proxyUrl = workInfo.getWorksCachePath();
        DebugLogger.d("proxyUrl = " + proxyUrl);
        Glide.with(this)
                .load(workInfo.getCoverUrl())  // 输入图片的URL或文件路径
                .placeholder(android.R.color.darker_gray)
                .into(thumbView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo.getTitle())
                .setIsTouchWiget(true) // 可以拖动
                .setAutoFullWithSize(true) // 根据宽度比计算是否全屏显示
                .setRotateViewAuto(false) // 全屏旋转开关
                .setLockLand(false) // 是否锁定全屏旋转播放方向
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Undoes the global show type set in initView; without this, every later player would keep
        // that setting.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenButtonClick() {

    }
}
