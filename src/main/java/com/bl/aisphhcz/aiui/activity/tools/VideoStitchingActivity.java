/*
 * Lets the user pick up to two videos, reorder or delete them in a list, and turn them into one
 * merged video. Picker results are added through the adapter. Count checks read selectedMedia, the
 * list handed to the adapter when it is built. On export, after a user check, VideoGenerator
 * processes the adapter's list in its current order and returns URLs. Those URLs are sent as tool
 * request "1005". A 200 reply opens VideoWorkActivity with the returned mp4 URL.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBFfmpegActivity;
import com.bl.aisphhcz.aiui.activity.VideoWorkActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VideoStitchingRVAdapter;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.WorkTaskBean3;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.VideoGenerator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.ActivityVideoStitchingBinding;

import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.activity.result.contract.ActivityResultContracts;

//视频拼接
public class VideoStitchingActivity extends BaseVBFfmpegActivity<ActivityVideoStitchingBinding> {
    private final String pageTitle = "视频拼接";

    private LinearLayoutManager layoutManager;
    /**
     * The limit hides the add button once reached and caps how many more videos the picker may
     * return.
     */
    private final int maxSelectCount = 2; //限制2个
    /**
     * Registered in initView and launched by launchPicker; androidx requires registration before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> pickLauncher;
    VideoStitchingRVAdapter adapter;
    ArrayList<Media> selectedMedia = new ArrayList<>();
    /**
     * Reused for each merge; it reports per-file errors and the final URL list through callbacks.
     */
    VideoGenerator videoMerger = new VideoGenerator();
    protected int pendingPosition = -1;
    protected int currentPosition = -1;

    // 供子类扩展的初始化钩子
    protected void initData() {

    }

    /**
     * initData runs before the adapter is created, so an override sees adapter as null.
     */
    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);
        setTitleText(pageTitle);
        // Subscribes this activity to RxBus events.
        RxBus.get().register(this);
        initData();
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
        adapter = new VideoStitchingRVAdapter(selectedMedia);
        // Child clicks are the move and delete buttons inside a row; taps on the row itself go to
        // onRowClick.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onRowClick(adapter, view, position));
        getBinding().recyclerView.setAdapter(adapter);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().addVideoTv.setOnClickListener(this::onSelectClick);
        getBinding().exportTv.setOnClickListener(this::onMergeClick);
    }

    /**
     * With the limit at 2, a count of 0 or 1 shows the add button and a count of 2 hides it.
     */
    final void refreshAddButton() {
        if (selectedMedia.size() >= maxSelectCount) {//隐藏添加按钮
            getBinding().addVideoTv.setVisibility(View.GONE);
        } else {
            getBinding().addVideoTv.setVisibility(View.VISIBLE);
        }
    }

    private void onPickResult(androidx.activity.result.ActivityResult result) {
        // Only the picker's own result code is accepted; any other code adds nothing.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> resultList = result.getData().getParcelableArrayListExtra("select_result");
            if (resultList != null)
                adapter.addData(resultList);
        }
        // Runs for every result code, so a cancelled pick still leaves the button in the right
        // state.
        refreshAddButton();
    }

    private void launchPicker() {
        // Without the storage permission it opens the permission flow and returns, so the user has
        // to tap add again afterwards.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> notepads = new ArrayList<>();
            notepads.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, notepads, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(VideoStitchingActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Asks only for the remaining quota: with one video already chosen, 2 - 1 = 1 more may be
        // picked.
        intent.putExtra("max_select_count", maxSelectCount - selectedMedia.size());
        pickLauncher.launch(intent);
    }

    private void onMergeClick(View view) {
        // Merging needs at least two videos; zero or one video only shows a toast.
        if (selectedMedia.isEmpty()) {
            showToast("请先添加视频");
            return;
        }
        if (selectedMedia.size() == 1) {
            showToast("单个视频不能进行拼接");
            return;
        }
        // The callback runs only on the user-check success path; startMerge then swaps in its own
        // loading text.
        Utils.userTools(this, new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                showLoading("正在转换中...");
                ArrayList<String> files = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    files.add(selectedMedia.get(i).path);
                }
                startMerge();
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the dialog so its name can appear in the confirmation text.
        Media bean = (Media) adapter.getItem(position);
        int vId = view.getId();
        if (vId == R.id.move_up_tv) {//上移
            this.adapter.moveUp(position);
        } else if (vId == R.id.move_down_tv) {//下移
            this.adapter.moveDown(position);
        } else if (vId == R.id.delete_tv) {
            DialogUtils.showConfirmDialog(this, "温馨提示", "是否要删除视频（" + bean.name + "）？", "删除", "取消", new CommonTipsDialog.ButtonClickListener() {
                @Override
                public void onRightClick() {
                    // Uses the position captured when the delete button was tapped.
                    VideoStitchingActivity.this.adapter.removeAt(position);
                    int lastPosition = pendingPosition;
                    showToast("删除成功");
                    // Stops every player because the removed row may have been the one playing.
                    GSYVideoManager.releaseAllVideos();
                    // Brings the add button back once the count drops below the limit.
                    refreshAddButton();
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }

    private void onSelectClick(View view) {
        launchPicker();
    }

    /**
     * 开始处理视频合并
     */
    final void startMerge() {
        // Guards against a call before initView has created the adapter.
        if (adapter == null) {
            return;
        }
        showLoading("视频合并中...");
        // The adapter's data carries the order set with move up and move down, and that order
        // becomes the URL order.
        videoMerger.start(adapter.getData(), new VideoGenerator.VideoGenerationCallback() {
            @Override
            public void onError(int index, String path, String error) {
                // Any single file's error ends the merge here by dropping the loading dialog.
                showToast("上传失败");
                dismissLoading();
            }

            @Override
            public void onSuccess(int index, String path) {

            }

            @Override
            public void onAllFinished(List<String> urls) {
                // Goes to the server only after every file has finished.
                submitMergeTask(urls);
            }

            @Override
            public void onProgress(int index, String path, float percent) {

            }
        });
    }

    private void submitMergeTask(List<String> urls) {
        Map<String, Object> map = new HashMap<>();
        // Expects at least two URLs. The first is sent as videoSampleUrl and the second as mp3url,
        // so the list order decides which field each video fills.
        map.put("videoSampleUrl", urls.get(0));
        map.put("mp3url", urls.get(1));
        map.put("workType", "15");
        HttpClient.requestTools(this, "1005", map, new ResponseCallback() {
            @Override
            public void onSuccess(String mResponse) {
                // The reply is parsed as BaseNetBean wrapping DBWorkInfo, whose mp4Url holds the
                // result.
                BaseNetBean<DBWorkInfo> data = GsonUtils.buildGson().fromJson(mResponse, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                }.getType());
                // Writes the raw response to the log file before it is checked.
                com.bl.aisphhcz.utils.LogUtils.saveLogFile2("视频拼接 1005:: " + mResponse);
                dismissLoading();
                // On code 200, records the tool use and wraps mp4Url in a WorkTaskBean3 with
                // status 1 for the result screen. Any other code shows the server's message.
                if (data.getCode() == 200) {
                    Utils.toolUsedSuccessfully();
                    WorkTaskBean3 bean = new WorkTaskBean3();
                    bean.setResult(data.getData().mp4Url);
                    bean.setStatus(1);
                    VideoWorkActivity.start(VideoStitchingActivity.this, bean);
                } else {
                    dismissLoading();
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                // A network failure drops the loading dialog and shows the error text.
                dismissLoading();
                showToast(error);
            }
        });

    }

    private void onRowClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps go to onItemTap, which does nothing here.
        onItemTap(position);
    }

    /**
     * 条目点击事件
     */
    protected void onItemTap(int pos) {

    }

    @Override
    public void onBackPressed() {
        //返回键
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players as the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the player's pause and resume in step with the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
