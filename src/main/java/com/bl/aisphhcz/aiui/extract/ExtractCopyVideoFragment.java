/*
 * Lets the user pick a local audio or video file and turns its speech into text, then shows that
 * text in ExtractResultActivity. Picking happens in AddMediaActivity, and the choice comes back
 * through the RxBus "refresh" event in onRefresh (or the confirm button), which posts the file
 * path to messageHandler as message 1000. The handler checks a stored JSON history of path/content
 * pairs and either reuses the saved text or starts transcription through ServerRecordTrans. On
 * success the callback strips bracketed segments, saves the pair, sets content and posts message
 * 2000 to open the result screen. The fields link, content and linkHistoryJson are shared between
 * these steps, so the lookup must run before the save.
 */
package com.bl.aisphhcz.aiui.extract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.ui.fragment.LoadingFragment;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.manager.bean.LocalMusic;
import com.bl.aisphhcz.network.bean.Mp3Info;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.ServerRecordTrans;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;

import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import callback.RecordTransCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class ExtractCopyVideoFragment extends LoadingFragment {

    private LinearLayout addLayout;
    private LinearLayout choiceLayout;
    private TextView nameTv;
    private TextView timeTv;
    private TextView supportTv;
    private TextView tipTv;
    private QCloudFileRecognizer recognizer;
    /**
     * The configured maximum size in bytes, as text, passed to AddMediaActivity as the "maxSize"
     * extra.
     */
    private String maxFileSize;
    private final String eventTag = "文案提取-本地";
    private View addView;
    private View choiceView;
    private View sureView;
    private Mp3Info selectedMp3;
    private boolean flag = false;
    /**
     * Static, and overwritten from ConfigManager on every save, so 10 holds only until the first
     * save in the process.
     */
    private static int  maxHistoryCount = 10;
    //保存解析链接跟解析内容
    private String linkStorageKey="audioLinkData";
    /**
     * Snapshot of the stored history taken by the 1000 handler; saveLinkHistory appends to this
     * snapshot instead of reading storage again.
     */
    String linkHistoryJson = "[]";
    /**
     * Path most recently posted to the handler; saveLinkHistory uses it as the history key.
     */
    String link;
    String content;
    String tempText;
    ServerRecordTrans recordTrans;

     /**
      * Built with no explicit Looper, so it is bound to the looper of the thread that constructs
      * the fragment, and messages run there in order.
      */
     Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj carries the selected file's path or URL as a String.
                case 1000:
                    link = (String) msg.obj;
                    // With nothing stored the default "[]" gives an empty array, so the loop is
                    // skipped and transcription starts.
                    linkHistoryJson = (String) SPUtils.getLink(linkStorageKey, "[]");

                    try {
                        JSONArray historyArray = new JSONArray(linkHistoryJson);
                        //判断link有没有在历史本地获取记录中，如果有，直接跳转，没有再执行解析文本
                        JSONObject matchedObject = null;
                        for (int i = 0; i < historyArray.length(); i++) {
                            JSONObject historyItem = historyArray.getJSONObject(i);

                            String historyLink = historyItem.getString("link");

                            // Both sides are trimmed, so " a.mp4" matches "a.mp4"; the first match
                            // wins. An item without "link" makes getString throw, and the catch
                            // below then abandons both the lookup and the transcription.
                            if (link.trim().equals(historyLink.trim())) {
                                matchedObject = historyItem;
                                break;
                            }
                        }
                        if (matchedObject != null) {
                            // Found the correct link, handle content
                            content = matchedObject.getString("content");
                            startResultActivity();
                        }else {
                            startFileTrans(link);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Posted by the transcription callback only after content has been set.
                case 2000:
                    startResultActivity();

                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @SuppressLint("ClickableViewAccessibility")
    private void initRecordTrans() {
        recordTrans = new ServerRecordTrans(getActivity(), new RecordTransCallback() {
            @Override
            public void onResult(int status, String result) {
                // The result can arrive after the activity is gone; returning here also skips
                // dismissLoading.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 2 means success; 3 or 4 show result as a message; any other status only
                // dismisses the loading view.
                if (status == 2) {//成功
                    if(!TextUtils.isEmpty(result)){
                        // Removes each bracketed run of one or more non-']' characters, e.g.
                        // "[0:01]hi [x]there" becomes "hi there".
                        result = result.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    Utils.toolUsedSuccessfully(); // 使用成功
                    // Saved before content is assigned, under the path held in link, so the next
                    // pick of the same file skips the server.
                    saveLinkHistory(link,result);
                    content = result;
                    // Goes through the handler so the result screen opens on the handler's thread,
                    // not the callback's.
                    messageHandler.sendEmptyMessage(2000);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, result,eventTag);
                } else if(status==3||status==4){
                    showToast(result);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, result,eventTag);
                }
                dismissLoading();

            }
        });
        // Integer division truncates: 52428800 bytes gives 50, and 10485759 gives 9.
        long maxSize = ConfigManager.getInstance().getMaxFileSize() / 1024 / 1024;
        maxFileSize = ConfigManager.getInstance().getMaxFileSize() + "";
        tipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + maxSize + "M");
    }


    private void startFileTrans(String path) {
        // Existence is checked before the login flow, so a missing file never reaches the login
        // step.
        if(FileUtil.isExist(path)){

            Utils.userTools(requireActivity(), new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    // The size is compared in bytes; the toast reports the limit in whole
                    // megabytes, truncated as above.
                    long fileSize =  FileUtil.getFileSize(BaseApplication.getInstance(), path);
                    long maxSize = ConfigManager.getInstance().getMaxFileSize() / 1024 / 1024;
                    if (fileSize > ConfigManager.getInstance().getMaxFileSize()) {
                        ToastUtil.show(getActivity(), "文件不能超过" + maxSize + "M");
                        return;
                    }
                    showLoading("解析中...");
                    recordTrans.startRecordTrans(path,true);
                }
            });
        }else {
            showToast("文件不存在，或不支持");
        }

    }

    /**
     * addLayout and addView are the same view (m_add_ll), as are choiceLayout and choiceView; all
     * three listeners forward to onClick.
     */
    private void bindViews(View view) {
        addLayout = view.findViewById(R.id.m_add_ll);
        choiceLayout = view.findViewById(R.id.m_choice_ll);
        nameTv = view.findViewById(R.id.m_name_tv);
        timeTv = view.findViewById(R.id.m_time_tv);
        supportTv = view.findViewById(R.id.support_tv);
        tipTv = view.findViewById(R.id.m_tip_tv);
        addView = view.findViewById(R.id.m_add_ll);
        choiceView = view.findViewById(R.id.m_choice_ll);
        sureView = view.findViewById(R.id.m_sure_tv);
        addView.setOnClickListener(this::onAddClick);
        choiceView.setOnClickListener(this::onChoiceClick);
        sureView.setOnClickListener(this::onSureClick);

    }

    /**
     * 保存链接到本地记录
     *
     * @param link
     */
    private void saveLinkHistory(String link, String result) {
        // The limit is read from ConfigManager on every save, so a changed limit applies to the
        // next save.
        maxHistoryCount =ConfigManager.getInstance().getMaxHistoryCount() ;

        try {
            JSONArray historyArray = new JSONArray(linkHistoryJson);
            JSONObject newHistoryItem = new JSONObject();
            newHistoryItem.put("link", link);
            newHistoryItem.put("content", result);
            // New entries go at the end and the oldest at index 0 are dropped. With a limit of 10
            // and 11 entries, the first one is removed; with a limit of 0 the array is emptied
            // before it is stored.
            historyArray.put(newHistoryItem);
            while (historyArray.length() > maxHistoryCount) {
                historyArray.remove(0);
            }
            SPUtils.putLink(linkStorageKey, historyArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClick(View view) {
        if (view.getId() == R.id.m_add_ll || view.getId() == R.id.m_choice_ll) {
            // The add and choice areas check three gates in order: storage permission, then login,
            // then VIP or a positive coin count. Only when all three pass does AddMediaActivity
            // open.
            boolean permission = PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (!permission) {
                ArrayList<String> openSetRemarks = new ArrayList<>();
                openSetRemarks.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> openPermissions = new ArrayList<>();
                openPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), openSetRemarks, openPermissions);
                return;
            }
            if (!UserSession.getInstance().isLoggedIn()) {
                showToast("请先登录");
                Utils.goLogin(requireActivity());
                return;
            } else {
                if (!(ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0)) {
                    // The VIP prompt is shown only when isFastDoubleClick(500) returns false.
                    if (!Utils.isFastDoubleClick(500)) {
                        Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                            @Override
                            public void onItemsClick(int i) {
                                // Index 1 of the dialog result opens the VIP center; any other
                                // index does nothing.
                                if (i == 1) {
                                    Utils.goVipCenter(requireActivity(),0);
                                }
                            }
                        });
                    }
                } else {
                    // The "video" type is sent as an extra, and the chosen item returns through
                    // onRefresh as an "update_audio" event.
                    Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                    intent.putExtra("type", "video");
                    intent.putExtra("maxSize", maxFileSize);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.m_sure_tv) {
            // Repeats the steps of onRefresh with the current selection, so the history lookup,
            // and transcription if there is no match, run again.
            if (selectedMp3 != null) {
                nameTv.setText(selectedMp3.getTitle());
                // Duration is cast to int for formatting; the event label divides it by 1000 and
                // tags the result as seconds.
                timeTv.setText("时长：" + LocalMusic.formatTime((int) selectedMp3.getDuration()));
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                UmengUtil.extractEvent("本地短视频-" + selectedMp3.getDuration() / 1000 + "s");
                Message message = new Message();
                message.what = 1000;
                message.obj = selectedMp3.getUrl();
                Log.e("###############", "getUrl==" + selectedMp3.getUrl());
                // 发送消息
                messageHandler.sendMessage(message);
            } else {
                showToast("请选择音频");
            }
        }
    }

    private void onAddClick(View v) {
        onClick(v);
    }

    private void onSureClick(View v) {
        onClick(v);
    }

    private void onChoiceClick(View v) {
        onClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before initRecordTrans, which writes to tipTv. Registration here is
        // undone only in onDestroy.
        View contentView = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        RxBus.get().register(this);
        bindViews(contentView);
        initRecordTrans();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread. Only "update_audio" events whose trade number is "video"
     * update the views and start extraction; a null type or trade number would throw at equals.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("refresh"))

    public void onRefresh(CustomDialog payload) {
        if (payload.type.equals("update_audio")) {
            selectedMp3 = payload.getMp3Info();
            if (payload.getTradeNo().equals("video")) {
                nameTv.setText(selectedMp3.getTitle());
                timeTv.setText("时长：" + LocalMusic.formatTime((int) selectedMp3.getDuration()));
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                UmengUtil.extractEvent("本地短视频-" + selectedMp3.getDuration() / 1000 + "s");
                Message message = new Message();
                message.what = 1000;
                message.obj = selectedMp3.getUrl();
                Log.e("###############", "getUrl==" + selectedMp3.getUrl());
                // 发送消息
                messageHandler.sendMessage(message);
            }
        }
    }
    /**
     * Sends whatever content holds at call time, either cached history text or the latest
     * transcription.
     */
    public void startResultActivity() {
        Intent intent = new Intent(getActivity(), ExtractResultActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }
}
