/*
 * Lets the user edit a storyboard list passed in through the intent, attach an image to each shot,
 * and submit the result for video synthesis. Images come from three places: a media picker
 * launched from a chosen row, a network match request that fills rows still lacking a picture, or
 * local paths that are uploaded before submission. Every toolbar click goes through dispatchClick.
 * It either reorders or removes the selected row, or counts the empty rows and then requests
 * matches or calls submitSynthesis. submitSynthesis first uploads each non-http picture; each
 * successful upload decrements the shared pendingUploadCount, and the callback that brings it to
 * zero calls submitSynthesis again to send the request.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.EmojiStoryboardRVAdapter;
import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.StoryboardBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SensitivityCheckUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import app.log.DebugLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EmojiStoryBoardActivity extends BaseActivity {
    private View editView, aiMatchingView, makeDownView, makeUpView, makeDelView;
    private ViewGroup rootLayout;
    private TextView titleTv;
    private TextView aiMatchingTv;
    private RecyclerView recyclerView;
    private EmojiStoryboardRVAdapter adapter;
    private ActivityResultLauncher<Intent> pickerLauncher;
    private List<StoryboardBean> storyboardList;
    private LinearLayout menuLayout;
    /**
     * Label passed with every analytics event this screen reports, on success and on failure
     * alike.
     */
    private final String eventLabel = "表情包推文-制作";
    /**
     * Collects the picture URLs as a comma-separated string in submitSynthesis. Only its length is
     * read, to require at least one picture before submitting.
     */
    private StringBuilder picUrlBuilder = new StringBuilder();
    /**
     * Row where picked images start being written. The image_iv click sets it, and both openPicker
     * and the picker result callback read it.
     */
    private int pickStartIndex = 0;
    /**
     * Uploads still outstanding. uploadLocalPics sets it, each successful upload callback
     * decrements it, and the callback that brings it to zero or below resubmits.
     */
    private int pendingUploadCount = 0;

    public static void start(Context context, ArrayList<StoryboardBean> list) {
        Intent intent = new Intent(context, EmojiStoryBoardActivity.class);
        // The list travels under "key", the same extra name initView reads back.
        intent.putParcelableArrayListExtra("key", list);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emoji_storyboard;
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleTv.setText("分镜脚本");
        // 处理传递过来的数据
        storyboardList = getIntent().getParcelableArrayListExtra("key");
        adapter = new EmojiStoryboardRVAdapter();
        adapter.setList(storyboardList);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Picked media are written to consecutive rows starting at pickStartIndex. For example,
        // picking 3 images after tapping row 2 fills rows 2, 3 and 4 and refreshes that range.
        // openPicker caps the selection at the rows remaining, so these indices stay inside the
        // list.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                // 媒体选择器返回的结果码
                if (activityResult.getResultCode() == 19901026) {
                    ArrayList<Media> result = activityResult.getData().getParcelableArrayListExtra("select_result");
                    if (result != null && !result.isEmpty()) {
                        for (int i = 0; i < result.size(); i++) {
                            String url = result.get(i).path;
                            adapter.getItem(pickStartIndex + i).setPicUrl(url);
                        }
                        adapter.notifyItemRangeChanged(pickStartIndex, result.size());
                    }
                }
            }
        });
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        // aiMatchingTv and aiMatchingView look up the same id, so both refer to one view.
        aiMatchingTv = findViewById(R.id.ai_matching);
        recyclerView = findViewById(R.id.rv);
        menuLayout = findViewById(R.id.ll_menu);
        editView = findViewById(R.id.tv_edit);
        makeUpView = findViewById(R.id.make_up_tv);
        makeDownView = findViewById(R.id.make_down_tv);
        makeDelView = findViewById(R.id.make_del_tv);
        aiMatchingView = findViewById(R.id.ai_matching);
        // All five buttons funnel into dispatchClick, which tells them apart by view id.
        editView.setOnClickListener(v -> onEditClick(v));
        makeUpView.setOnClickListener(v -> onMakeUpClick(v));
        makeDownView.setOnClickListener(v -> onMakeDownClick(v));
        makeDelView.setOnClickListener(v -> onMakeDelClick(v));
        aiMatchingView.setOnClickListener(v -> onAiMatchingClick(v));
    }

    /**
     * picSize is the number of rows without a picture and is sent as "size", so the server returns
     * at most that many URLs. A value of zero or less sends no request.
     */
    private void requestAiMatching(int picSize) {
        if (picSize > 0) {
            showLoading("表情包匹配中...");
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("size", picSize);
            HttpClient.requestChatDisposable(this, "1050", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onFailed(String s) {
                    dismissLoading();
                    showToast(s);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, s, eventLabel);
                }

                @Override
                public void onFailed(String s, List<String> list) {
                    dismissLoading();
                    showToast("注意敏感词：" + list.get(0));
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + list.get(0), eventLabel);
                }

                @Override
                public void onSuccess(String s) {
                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", eventLabel);
                    dismissLoading();
                    BaseNetBean<List<String>> listBaseNetBean = GsonUtils.buildGson().
                            fromJson(s, new TypeToken<BaseNetBean<List<String>>>() {
                            }.getType());
                    // Returned URLs fill the empty rows in order. For example, rows [a, empty, b,
                    // empty, empty] with 2 URLs gives row 1 the first URL and row 3 the second,
                    // while row 4 stays empty.
                    if (listBaseNetBean.getCode() == 200) {
                        List<String> data = listBaseNetBean.getData();
                        List<StoryboardBean> list = adapter.getData();
                        int size = data.size();
                        int listSize = list.size();
                        int index = 0;
                        // 依次填入没有图片的分镜
                        for (int i = 0; i < listSize; i++) {
                            StoryboardBean storyboardBean = list.get(i);
                            if (StringUtil.isEmpty(storyboardBean.getPicUrl())) {
                                if (index < size) {
                                    storyboardBean.setPicUrl(data.get(index++));
                                }
                                // Every empty row is refreshed, including those left unfilled when
                                // the server returned fewer URLs than requested.
                                adapter.notifyItemChanged(i);
                            }
                        }
                        dismissLoading();
                    } else {
                        showToast(listBaseNetBean.getMessage());
                    }
                }
            });
        }
    }

    private void onMakeDownClick(View v) {
        dispatchClick(v);
    }

    private void onAiMatchingClick(View v) {
        dispatchClick(v);
    }

    private void onMakeDelClick(View v) {
        dispatchClick(v);
    }

    private void onEditClick(View v) {
       dispatchClick(v);
    }

    private void onMakeUpClick(View v) {
        dispatchClick(v);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The del button clears the row's picture, image_iv opens the picker starting at that row,
        // and iv marks the row as selected for the move and delete buttons.
        if (view.getId() == R.id.del_iv) {
            this.adapter.getItem(position).setPicUrl("");
            DebugLogger.d("del");
            this.adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.image_iv) {
            DebugLogger.d("add");
            pickStartIndex = position;
            openPicker();
        } else if (view.getId() == R.id.iv) {
            DebugLogger.d("iv");
            this.adapter.selectItem(position);
        }
    }

    /**
     * Receives the count of storyboard rows whose picture URL is empty.
     */
    interface PicSizeCallback {
        void onPicSizeChecked(int picSize);
    }

    // 统计还没有图片的分镜数量
    private void countUploadedPics(PicSizeCallback callback) {
        // The count and the callback run on the UI thread, which owns the adapter's data and
        // shows the dialogs and toasts the callback starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A row counts as missing a picture when StringUtil.isEmpty reports its picUrl
                // empty.
                int picSize = 0;
                List<StoryboardBean> list = adapter.getData();
                for (StoryboardBean storyboardBean : list) {
                    if (StringUtil.isEmpty(storyboardBean.getPicUrl())) {
                        picSize++;
                    }
                }
                callback.onPicSizeChecked(picSize);
            }
        });
    }

    // 本地图片先上传，全部上传完成后再重新提交
    private int uploadLocalPics() {
        // The counter is reset before the loop. Any non-null picUrl that does not start with
        // "http" is taken as a local path, counted, and its upload started at once.
        pendingUploadCount = 0;
        for (int i = 0; i < storyboardList.size(); i++) {
            StoryboardBean storyboardBean = storyboardList.get(i);
            if (storyboardBean.getPicUrl() != null && !storyboardBean.getPicUrl().startsWith("http")) {
                pendingUploadCount++;
                uploadPic(storyboardBean, i);
            }
        }
        // A positive result tells submitSynthesis to stop and wait for the upload callbacks.
        return pendingUploadCount;
    }

    private void dispatchClick(View v) {
        // A negative position means no row is selected, and the move and delete branches then do
        // nothing.
        int focusedPosition = adapter.getSelectedPosition();
        if (v.getId() == R.id.ai_matching) {
            countUploadedPics(new PicSizeCallback() {
                @Override
                public void onPicSizeChecked(int picSize) {
                    if (picSize > 0) {
                        requestAiMatching(picSize);
                    }
                }
            });
        } else if (v.getId() == R.id.make_del_tv) {
            // Deletion is refused while only one row remains, so the list never becomes empty.
            if (adapter.getItemCount() > 1) {
                if (focusedPosition >= 0) {
                    adapter.removeAt(focusedPosition);
                }
            } else {
                showToast("请至少添加一个分镜");
            }
        } else if (v.getId() == R.id.make_down_tv) {
            if (focusedPosition >= 0) {
                adapter.moveDown(focusedPosition);
            }
        } else if (v.getId() == R.id.make_up_tv) {
            if (focusedPosition >= 0) {
                adapter.moveUp(focusedPosition);
            }
        } else if (v.getId() == R.id.tv_edit) {
            // Editing never submits while any row lacks a picture. It requests matches for those
            // rows first, and only when every row has a picture does it submit.
            countUploadedPics(new PicSizeCallback() {
                @Override
                public void onPicSizeChecked(int picSize) {
                    if (picSize > 0) {
                        requestAiMatching(picSize);
                    } else {
                        submitSynthesis();
                    }
                }
            });
        }
    }

    private void openPicker() {
        // Without the storage permission the user is sent to the permission flow and the picker is
        // not opened, so the user must tap the row again afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> reasons = new ArrayList<>();
            reasons.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, reasons, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", true);
        intent.putExtra("select_mode", 100);
        // The limit is the number of rows from the start row to the end. For example, 5 rows with
        // pickStartIndex 3 allow 2 picks.
        intent.putExtra("max_select_count", storyboardList.size() - pickStartIndex);
        pickerLauncher.launch(intent);
    }

    private void submitSynthesis() {
        // Two passes may run. The first uploads local pictures and returns. The second, started by
        // the last upload callback, finds only http URLs and sends the request.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < storyboardList.size(); i++) {
            String url = storyboardList.get(i).getPicUrl();
            if (StringUtil.isNotEmpty(url)) {
                picUrlBuilder.append(url).append(",");
            }
        }
        if (picUrlBuilder.length() < 1) {
            showToast("请上传图片");
            return;
        }
        // Removes the trailing comma left by the loop, for example "u1,u2," becomes "u1,u2".
        picUrlBuilder.deleteCharAt(picUrlBuilder.length() - 1);
        for (StoryboardBean bean : storyboardList) {
            // The screen words of all rows are joined without separators and form both the
            // sensitivity-check input and the speech text.
            stringBuilder.append(bean.getScreenWords());
        }
        showLoading("正在生成");
        // The loading dialog stays up while uploads run; the upload callbacks either dismiss it on
        // failure or resubmit.
        if (uploadLocalPics() > 0) {
            return;
        }
        // The joined text must pass the sensitivity check before the synthesis request is built.
        SensitivityCheckUtils.tweetSensitivityCheck(this, stringBuilder.toString(), false, new ResponseCallback() {

            @Override
            public void onSuccess(String s) {
                // The body nests voice settings in synthRequest, timing in advance (placed inside
                // synthRequest) and subtitle styling in fontParam. contentList carries the whole
                // storyboardList, including the replaced URLs.
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();
                // Background music is included only when it is enabled in the settings.
                if (CommonSetting.instance().getIsBackgroundMusic()) {
                    synthRequest.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                }
                synthRequest.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", "0");
                synthRequest.put("speed", AnchorRepository.getInstance().getAnchorSpeed() + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                synthRequest.put("text", stringBuilder.toString());
                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");
                fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", FontManager.getInstance().getFontName());
                fontParam.put("fontCode", FontManager.getInstance().getFontCode());
                fontParam.put("fontPosition", 25);
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");
                synthRequest.put("advance", advance);
                map.put("synthRequest", synthRequest);
                map.put("fontParam", fontParam);
                map.put("type", 1);
                map.put("style", null);
                // The video ratio id is looked up by the stored position in DataManager's ratio
                // list.
                map.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                map.put("contentList", storyboardList);
                map.put("enableSrt", CommonSetting.instance().getIsSrt());
                HttpClient.requestTools(EmojiStoryBoardActivity.this, "1048", map, new ResponseCallback() {
                    @Override
                    public void onFailed(String s) {
                        dismissLoading();
                        showToast(s);
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, s, eventLabel);
                    }

                    @Override
                    public void onFailed(String s, List<String> list) {
                        dismissLoading();
                        showToast("注意敏感词：" + list.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + list.get(0), eventLabel);
                    }

                    @Override
                    public void onSuccess(String s) {
                        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", eventLabel);
                        BaseNetBean<DBWorkInfo> listBaseNetBean = GsonUtils.buildGson().
                                fromJson(s, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                                }.getType());
                        // On code 200 a "refresh" event is posted on RxBus for the work list, and
                        // the user is taken to WorkActivity.
                        if (listBaseNetBean.getCode() == 200) {
                            dismissLoading();
                            RxBus.get().post("refresh", new CustomDialog("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(EmojiStoryBoardActivity.this, WorkActivity.class);
                            startActivity(intent);
                            showToast("任务创建完成");
                        } else {
                            showToast(listBaseNetBean.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                dismissLoading();
            }

            // All three failure overloads dismiss the loading dialog. Only the overload that
            // carries a word list also shows the first flagged word, and only when that list is
            // non-empty.
            @Override
            public void onFailed(String s, String s1) {
                dismissLoading();
            }

            @Override
            public void onFailed(String s, List<String> list) {
                dismissLoading();
                try {
                    if (list != null && !list.isEmpty()) {
                        showToast("敏感词：" + list.get(0));
                        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + list.get(0), eventLabel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void uploadPic(final StoryboardBean storyboardBean, int position) {
        // A random UUID names the remote object, stored as png under "generate_video".
        UUID uuid = UUID.randomUUID();
        OssFileUploader.getInstance().uploadFile(storyboardBean.getPicUrl(), "generate_video", uuid.toString(), "png", null, new UploadCallback() {
            @Override
            public void onUploadFinish(boolean success, String msg, String url) {
                // Results arriving after the activity has begun finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                // A failed upload leaves pendingUploadCount undecremented, so this batch never
                // calls submitSynthesis again.
                if (!success) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                } else {
                    DebugLogger.d(storyboardBean.getPicUrl() + "::上传成功：" + url);
                    // The bean's local path is replaced by the remote URL. On the next pass
                    // uploadLocalPics sees an http URL and skips this row.
                    storyboardBean.setPicUrl(url);
                    DebugLogger.d(adapter.getItem(position).getPicUrl());
                    pendingUploadCount--;
                    // The callback that brings the counter to zero reruns submitSynthesis, which
                    // then proceeds to the sensitivity check.
                    if (pendingUploadCount <= 0) {
                        submitSynthesis();
                    }
                }
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }
}
